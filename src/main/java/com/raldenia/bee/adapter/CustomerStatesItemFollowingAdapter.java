/*
 * Shows a client's visits in a ListView, one row per CustomerDetailBean.Looks entry. getView
 * inflates a row only when there is none to recycle, stores a ViewHolder in the row's tag and
 * reuses it afterwards, then fills begin, end and length from the entry at that position.
 */
package com.raldenia.bee.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.bean.CustomerDetailBean;

/**
 * The visits of a client: begin, end and length. A null array gives an empty list.
 */
public class CustomerStatesItemFollowingAdapter extends BaseAdapter {

    private CustomerDetailBean.Looks[] mLooks;

    public CustomerStatesItemFollowingAdapter(CustomerDetailBean.Looks[] looks) {
        mLooks = looks;
    }

    @Override
    public int getCount() {
        // With a null array the count is 0, so the list asks getItem and getView for no position.
        return mLooks == null ? 0 : mLooks.length;
    }

    @Override
    public CustomerDetailBean.Looks getItem(int position) {
        return mLooks[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Passing parent with false takes layout params from the list without attaching the
            // row; the list adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_states_item_following_look, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        CustomerDetailBean.Looks look = getItem(position);
        // Each text is set on every call, the empty length included, so a recycled row never keeps
        // the previous visit's values; for example timeLong 150 shows 2 minutes and 59 shows 0.
        vh.mBeginTextView.setText(look.bVisit);
        vh.mEndTextView.setText(look.eVisit);
        // timeLong is in seconds and shown in whole minutes; an open visit has no length yet.
        vh.mTimeLongTextView.setText(TextUtils.isEmpty(look.eVisit) ? ""
                : parent.getContext().getString(R.string.x_minute, look.timeLong / 60));
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.begin_textView)
        TextView mBeginTextView;
        @InjectView(R.id.end_textView)
        TextView mEndTextView;
        @InjectView(R.id.time_long_textView)
        TextView mTimeLongTextView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
