/*
 * Lists sign-in records in a RecyclerView, one sign_item row per SignBean showing a sequence
 * number, check-in time and address. setDataCount fixes the total the numbers count down from and
 * their padded width; each bound row reads its bean through getItem.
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
import com.raldenia.bee.bean.SignBean;
import com.raldenia.common.adapter.SwipeRefreshAdapter;

public class SignListAdapter extends SwipeRefreshAdapter<SignBean> {

    private int mDataCount = 0;
    private int mDigit;

    public SignListAdapter(Context context) {
        super(context);

    }

    public void setDataCount(int dataCount) {
        this.mDataCount = dataCount;
        this.mDigit = getDigit(dataCount);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        SignBean sb = getItem(position);
        if (sb != null) {
            ViewHolder vh = (ViewHolder) holder;
            // Numbers count down from mDataCount, zero-padded to mDigit digits: with 120 records,
            // position 0 shows "120. " and position 119 shows "001. ".
            vh.seqTv.setText(String.format("%0" + mDigit + "d. ", mDataCount - position));
            vh.timeTv.setText(sb.getCheckInTime());
            vh.locationTv.setText(sb.getAddress());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.seq_tv)
        TextView seqTv;
        @InjectView(R.id.time_tv)
        TextView timeTv;
        @InjectView(R.id.location_tv)
        TextView locationTv;

        ViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }

    /**
     * Counts decimal digits by dividing by 10 while at least two digits remain: 345 goes to 34
     * then 3, giving 3; anything below 10, including zero and negatives, gives 1.
     */
    private int getDigit(int i) {
        int digit = 1;
        while (i / 10 >= 1) {
            i = i / 10;
            digit ++;
        }
        return digit;
    }
}
