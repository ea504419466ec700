/*
 * Shows a list of clients, one row each with a type mark, the last modification text, the
 * remaining time, mobile number, status and name, and opens the client's detail screen on tap.
 * Items are ClientBean values from the typed superclass. Each bind sets every view, so a recycled
 * row keeps nothing from its earlier client.
 */
package com.raldenia.bee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.bean.ClientBean;
import com.raldenia.bee.ui.items.CustomerDetailActivity;
import com.raldenia.bee.utils.DateTimeUtil;
import com.raldenia.common.adapter.SwipeRefreshAdapter;

public class CustomerListAdapter extends SwipeRefreshAdapter<ClientBean> {
    public CustomerListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_client_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder vh, int position) {
        final ClientBean bean = getItem(position);
        ViewHolder holder = (ViewHolder) vh;
        // A type of zero or less hides the mark but keeps its space, since an INVISIBLE view still
        // takes part in layout. A positive type is passed as the image level, so type 2 sets level
        // 2 on the mark's drawable.
        if (bean.getClientType() <= 0) {
            holder.mClientMarkImageView.setVisibility(View.INVISIBLE);
        } else {
            holder.mClientMarkImageView.setImageLevel(bean.getClientType());
            holder.mClientMarkImageView.setVisibility(View.VISIBLE);
        }
        holder.mDateTextView.setText(bean.getLastModifyTime());
        // A getDayLeft() of 86400 or more picks remain_x_days_blue and anything smaller picks
        // remain_x_days, so 90000 takes the blue string and 3600 the plain one. The chosen string
        // is formatted with DateTimeUtil.dayLeft's text and parsed by Html.fromHtml, so its markup
        // shows as styled text.
        holder.mDayTextView.setText(Html.fromHtml(context.getString(bean.getDayLeft() >= 86400 ? R.string.remain_x_days_blue
                : R.string.remain_x_days, DateTimeUtil.dayLeft(context, bean.getDayLeft()))));
        holder.mPhoneTextView.setText(bean.getMobile());
        holder.mStatusTextView.setText(bean.getStatus());
        holder.mUserNameTextView.setText(bean.getClientName());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the client id is passed, taken from the bean captured at this bind, and the
                // clicked view's context starts the screen.
                CustomerDetailActivity.startActivity(v.getContext(), bean.getId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.client_mark_imageView)
        ImageView mClientMarkImageView;
        @InjectView(R.id.user_name_textView)
        TextView mUserNameTextView;
        @InjectView(R.id.phone_textView)
        TextView mPhoneTextView;
        @InjectView(R.id.day_textView)
        TextView mDayTextView;
        @InjectView(R.id.status_textView)
        TextView mStatusTextView;
        @InjectView(R.id.date_textView)
        TextView mDateTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
