/*
 * Backs a dropdown with a list of key/value Items: the value is shown, and the key stays with the
 * Item for whoever reads getItem. The list comes in through setData and is held by reference.
 */
package com.raldenia.bee.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldenia.bee.R;

import java.util.List;

/**
 * Key/value rows for a DropdownMenu. Each row is a TextView showing the value.
 */
public class ToolbarSpinnerAdapter extends BaseAdapter {

    private List<Item> mData;

    /**
     * Does not call notifyDataSetChanged; a list already shown changes only when the caller
     * notifies.
     */
    public void setData(List<Item> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // Before setData, or after setData(null), the dropdown is empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Item getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_item_view, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).value);
        return convertView;
    }

    public static class Item {
        public String key;
        public String value;

        public Item(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
