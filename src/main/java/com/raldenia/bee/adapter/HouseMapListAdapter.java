/*
 * Shows houses as single-line rows, for a map search, that open a house's detail screen when
 * tapped. Each row's text is the house's position value, a dot and the building name.
 */
package com.raldenia.bee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldenia.bee.R;
import com.raldenia.bee.bean.HouseBean;
import com.raldenia.bee.ui.tools.HouseDetailActivity;
import com.raldenia.common.adapter.SwipeRefreshAdapter;

/**
 * 地图找房列表适配器
 */
public class HouseMapListAdapter extends SwipeRefreshAdapter {

    public HouseMapListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup viewGroup, int viewType) {
        // The row layout's root view is the label itself; there are no child views to look up.
        View convertView = LayoutInflater.from(context).inflate(R.layout.map_agency_list_item_view, viewGroup, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int pos) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final HouseBean bean = (HouseBean) getItem(pos);

        // Sets the text only when the inflated root is a TextView, so a layout with another kind
        // of root leaves the row blank without failing.
        if (viewHolder.itemView instanceof TextView) {
            ((TextView) viewHolder.itemView).setText(bean.getPosition() + "." + bean.getBuildingName());
        }

        // A new listener on every bind captures the bean of the current position, so a recycled
        // row opens the house it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseDetailActivity.startActivity(context, bean);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
