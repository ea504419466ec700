/*
 * Lists the house type names from a string array resource for a popup, each row a single TextView.
 * The array is read once in the constructor, so getCount, getItem and getView all index that same
 * array.
 */
package com.raldenia.bee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldenia.bee.R;

/**
 * The house types of R.array.house_types. A row's id is its 1-based type code: position 0 is
 * type 1.
 */
public class HouseTypeAdapter extends BaseAdapter {

    private String[] mTypes;

    public HouseTypeAdapter(Context context) {
        mTypes = context.getResources().getStringArray(R.array.house_types);
    }

    @Override
    public int getCount() {
        return mTypes.length;
    }

    @Override
    public String getItem(int position) {
        return mTypes[position];
    }

    @Override
    public long getItemId(int position) {
        return position + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast below needs popup_item_view's root to be a TextView; a recycled row is
            // simply relabelled.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_item_view, parent, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
