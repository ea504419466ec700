/*
 * Lists notices, each row showing its title, publish time and a badge when the status is "N". A
 * tap on a row opens a dialog with that notice's detail, looked up by its id. Rows are inflated
 * from one layout and all views come from the holder's injected fields.
 */
package com.raldenia.bee.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.bean.NoticeBean;
import com.raldenia.bee.ui.notice.NoticeDetailDialog;
import com.raldenia.common.adapter.SwipeRefreshAdapter;

public class NoticeListAdapter extends SwipeRefreshAdapter<NoticeBean> {

    public NoticeListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(context).inflate(R.layout.notice_list_item, parent, false);

        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int pos) {

        // getItem is typed by the adapter's NoticeBean parameter, so no cast is needed.
        final NoticeBean bean = getItem(pos);

        ViewHolder vh = (ViewHolder) holder;
        vh.mTitleTextView.setText(bean.getTitle());
        vh.mTimeTextView.setText(bean.getPublishTime());

        // Only the exact status "N" shows the badge; any other status, including null, hides it,
        // and hiding is needed so a recycled row does not keep an earlier notice's badge.
        vh.mNewIcon.setVisibility("N".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter to be built with a FragmentActivity as its
                // context; any other Context fails with ClassCastException at click time.
                NoticeDetailDialog.showDialog((FragmentActivity) context, bean.getId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.title_text_view)
        TextView mTitleTextView;

        @InjectView(R.id.time_textView)
        TextView mTimeTextView;

        @InjectView(R.id.newIcon)
        TextView mNewIcon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
