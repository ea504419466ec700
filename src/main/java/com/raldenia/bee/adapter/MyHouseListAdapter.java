/*
 * Binds the user's house list to a RecyclerView: onCreateViewHolder2 and onBindViewHolder2
 * override SwipeRefreshAdapter's hooks, the first inflating me_bind_building_item and injecting
 * its name view, the second taking the inherited getItem(position) and setting that house's name.
 */
package com.raldenia.bee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.bean.MyHouseBean;
import com.raldenia.common.adapter.SwipeRefreshAdapter;

/**
 * The user's bound houses, one name per row.
 */
public class MyHouseListAdapter extends SwipeRefreshAdapter<MyHouseBean> {

    public MyHouseListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_bind_building_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only while onCreateViewHolder2 returns this ViewHolder for every view
        // type.
        ViewHolder vh = (ViewHolder) holder;
        vh.mHouseNameTextView.setText(getItem(position).getHouseName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.house_name_textView)
        TextView mHouseNameTextView;

        ViewHolder(View itemView) {
            super(itemView);
            // The view lookup happens once per holder, so each rebind only sets text.
            ButterKnife.inject(this, itemView);
        }
    }
}
