/*
 * Lists agencies as numbered text rows and opens an agency's detail screen when its row is tapped.
 * Each bind writes the position field and the name, so getPosition() of 3 with the name Hill shows
 * "3.Hill". It also sets a click listener that passes that row's AgencyBean to
 * AgencyDetailActivity.startActivity.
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
import com.raldenia.bee.bean.AgencyBean;
import com.raldenia.bee.ui.tools.AgencyDetailActivity;
import com.raldenia.common.adapter.SwipeRefreshAdapter;

public class AgencyMapListAdapter extends SwipeRefreshAdapter {

    public AgencyMapListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.map_agency_list_item_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        final AgencyBean agencyBean = (AgencyBean) getItem(position);
        // The text is only written when the inflated root is itself a TextView; any other root is
        // left as inflated.
        if (vh.itemView instanceof TextView) {
            ((TextView) vh.itemView).setText(agencyBean.getPosition() + "." + agencyBean.getAgentName());
        }

        // The listener is set on every bind, so a recycled row opens the agency it now shows, not
        // the one it showed before.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgencyDetailActivity.startActivity(context, agencyBean);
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
