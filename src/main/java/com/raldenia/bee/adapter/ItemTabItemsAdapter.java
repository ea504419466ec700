/*
 * Lists projects beneath one fixed header row. The header occupies position 0 with its own view
 * type and is a single holder handed in from outside, so getCount adds one row for it. Data rows
 * are shifted by one, so position n binds item n - 1. Each data row shows a project's region, name
 * and four status counts, and a tap opens the list for that project.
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
import com.raldenia.bee.bean.ItemListBean;
import com.raldenia.bee.ui.items.ItemViewHolder;
import com.raldenia.bee.ui.items.ItemsListActivity;
import com.raldenia.common.adapter.SwipeRefreshAdapter;

public class ItemTabItemsAdapter extends SwipeRefreshAdapter<ItemListBean> {

    /**
     * The one holder shown at position 0; it is supplied from outside and reused instead of being
     * inflated.
     */
    private ItemViewHolder headerViewHolder;

    public ItemTabItemsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // One extra row for the header, so an empty list still counts 1 and the header stays
        // visible.
        return super.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Integer.MIN_VALUE marks the header; any other position keeps the base class's view type.
        return position == 0 ? Integer.MIN_VALUE : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        // Returns the holder given to setHeaderViewHolder, which must be called before the list
        // first shows, or this returns null.
        if (viewType == Integer.MIN_VALUE) {
            return headerViewHolder;
        }

        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_item, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The header holder is bound by its owner, so the adapter leaves it untouched.
            return;
        }

        // Shifts past the header: position 1 reads data index 0 and position 3 reads index 2.
        final ItemListBean bean = data.get(position - 1);

        ViewHolder vh = (ViewHolder) holder;
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemsListActivity.startActivity(v.getContext(), bean.getProjectId(), bean.getBuildingName());
            }
        });
        // The region is shown in square brackets before the project name.
        vh.mAreaTextView.setText("[" + bean.getRegion() + "]");
        vh.mItemNameTextView.setText(bean.getBuildingName());

        vh.mHandlingTextView.setText(bean.getHandling());
        vh.mWaitingBookingTextView.setText(bean.getWaitingBooking());
        vh.mWaitingDealTextView.setText(bean.getWaitingDeal());
        vh.mWaitingReportTextView.setText(bean.getWaitingReport());
    }

    /**
     * Sets the holder that onCreateViewHolder2 returns for the header type.
     */
    public void setHeaderViewHolder(ItemViewHolder headerViewHolder) {
        this.headerViewHolder = headerViewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.area_textView)
        TextView mAreaTextView;

        @InjectView(R.id.itemNameTextView)
        TextView mItemNameTextView;

        @InjectView(R.id.waitingReportTextView)
        TextView mWaitingReportTextView;

        @InjectView(R.id.waitingBookingTextView)
        TextView mWaitingBookingTextView;

        @InjectView(R.id.handlingTextView)
        TextView mHandlingTextView;

        @InjectView(R.id.waitingDealTextView)
        TextView mWaitingDealTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
