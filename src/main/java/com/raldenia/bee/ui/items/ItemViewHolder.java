/*
 * A header shown above the item list, with counts per customer status and a bar holding the latest
 * notice and an unread badge. refreshData stores the project id and sends three independent
 * requests on the caller's HttpClient. Each request renders its own part when it succeeds, so the
 * parts can update in any order. A tap on a count opens the customer list for that status and the
 * stored project id; a tap on the notice bar opens the notice list.
 */
package com.raldenia.bee.ui.items;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.api.ItemSummaryApi;
import com.raldenia.bee.api.NoticeListApi;
import com.raldenia.bee.api.NoticeUnreadApi;
import com.raldenia.bee.bean.BeeListBean;
import com.raldenia.bee.bean.ItemSummaryBean;
import com.raldenia.bee.bean.NoticeBean;
import com.raldenia.bee.bean.NoticeUnreadBean;
import com.raldenia.bee.ui.notice.NoticeListActivity;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

import java.util.List;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.notice_content_textView)
    TextView mNoticeContentTextView;
    @InjectView(R.id.notice_date_textView)
    TextView mNoticeDateTextView;
    @InjectView(R.id.notice_num_textView)
    TextView mNoticeNumTextView;
    @InjectView(R.id.notice_layout)
    LinearLayout mNoticeLayout;
    @InjectView(R.id.waitingReportTextView)
    TextView mWaitingReportTextView;
    @InjectView(R.id.reportedTextView)
    TextView mReportedTextView;
    @InjectView(R.id.waitingBookingTextView)
    TextView mWaitingBookingTextView;
    @InjectView(R.id.handlingTextView)
    TextView mHandlingTextView;
    @InjectView(R.id.waitingDealTextView)
    TextView mWaitingDealTextView;
    @InjectView(R.id.commissionCalculatingTextView)
    TextView mCommissionCalculatingTextView;
    @InjectView(R.id.commissionPayedTextView)
    TextView mCommissionPayedTextView;
    @InjectView(R.id.abnormalTextView)
    TextView mAbnormalTextView;
    /**
     * Project id from the latest refreshData, read by the click handlers; "0" until the first
     * refresh.
     */
    private String projectId = "0";

    public ItemViewHolder(View view) {
        super(view);
        // Views must be bound before refreshData, since the response handlers write to them.
        ButterKnife.inject(this, view);
    }

    public void refreshData(HttpClient httpClient, String region, String city, String itemId) {
        // Stored before the requests go out, so a tap during loading already uses the new project.
        this.projectId = itemId;
        ItemSummaryApi itemSummaryApi = new ItemSummaryApi();
        itemSummaryApi.setRegion(region);
        itemSummaryApi.setCity(city);
        itemSummaryApi.setProjectId(itemId);
        // Only success is handled here; if the request fails, the counts keep their previous text.
        httpClient.request(itemSummaryApi, new BeanRequest.SuccessListener<ItemSummaryBean>() {
            @Override
            public void onResponse(ItemSummaryBean response) {
                renderItemSummary(response);
            }
        });

        // The unread count ignores the filters, as the notice list below does. The badge is hidden
        // at 0; otherwise it shows the number, so 3 shows "3".
        httpClient.request(new NoticeUnreadApi(), new BeanRequest.SuccessListener<NoticeUnreadBean>() {
            @Override
            public void onResponse(NoticeUnreadBean bean) {
                if (bean.data == 0) {
                    mNoticeNumTextView.setVisibility(View.GONE);
                } else {
                    mNoticeNumTextView.setVisibility(View.VISIBLE);
                    mNoticeNumTextView.setText(String.valueOf(bean.data));
                }
            }
        });

        NoticeListApi noticeListApi = new NoticeListApi();
        // Page size 1, because the bar only needs the newest notice.
        noticeListApi.setPageSize(1);
        httpClient.request(noticeListApi, new BeanRequest.SuccessListener<BeeListBean<NoticeBean>>() {
            @Override
            public void onResponse(BeeListBean<NoticeBean> response) {
                renderNoticeBar(response);
            }
        });
    }

    private void renderItemSummary(ItemSummaryBean bean) {
        ItemSummaryBean.Data data = bean.data;
        // A response without data leaves the counts as they were.
        if (data != null) {
            mWaitingReportTextView.setText(data.waitingReport);
            mReportedTextView.setText(data.reported);
            mWaitingBookingTextView.setText(data.waitingBooking);
            mHandlingTextView.setText(data.handling);
            mWaitingDealTextView.setText(data.waitingDeal);
            mCommissionCalculatingTextView.setText(data.commissionCalculating);
            mCommissionPayedTextView.setText(data.commissionPayed);
            mAbnormalTextView.setText(data.abnormal);
        }
    }


    private void renderNoticeBar(BeeListBean<NoticeBean> listBean) {
        // A null response, a null list or an empty list all show the no-notice text and hide the
        // date and badge. This can hide a badge that the unread request showed if that request
        // finished first.
        if (listBean == null || listBean.getDataList() == null || listBean.getDataList().size() == 0) {
            mNoticeLayout.setVisibility(View.VISIBLE);
            mNoticeContentTextView.setText(R.string.no_notoce);
            mNoticeDateTextView.setVisibility(View.GONE);
            mNoticeNumTextView.setVisibility(View.GONE);
        } else {
            List<NoticeBean> list = listBean.getDataList();
            // Only the first entry is used; the badge stays as the unread request set it.
            NoticeBean bean = list.get(0);
            mNoticeContentTextView.setText(bean.getTitle());
            mNoticeDateTextView.setText(bean.getPublishTime());
            mNoticeDateTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each count opens the customer list with its own status string and the stored projectId; this
     * one passes "0".
     */
    @OnClick(R.id.waitingReportTextView)
    protected void waitingReportTextViewClick(View v) {
        CustomerListActivity.startActivity(v.getContext(), "0", projectId);
    }

    @OnClick(R.id.reportedTextView)
    protected void reportedTextViewClick(View v) {
        CustomerListActivity.startActivity(v.getContext(), "1", projectId);
    }

    @OnClick(R.id.waitingBookingTextView)
    protected void waitingBookingTextViewClick(View v) {
        CustomerListActivity.startActivity(v.getContext(), "2", projectId);
    }

    @OnClick(R.id.handlingTextView)
    protected void handlingTextViewClick(View v) {
        CustomerListActivity.startActivity(v.getContext(), "3", projectId);
    }

    @OnClick(R.id.waitingDealTextView)
    protected void waitingDealTextViewClick(View v) {
        CustomerListActivity.startActivity(v.getContext(), "4", projectId);
    }

    @OnClick(R.id.commissionCalculatingTextView)
    protected void commissionCalculatingTextViewClick(View v) {
        CustomerListActivity.startActivity(v.getContext(), "5", projectId);
    }

    @OnClick(R.id.commissionPayedTextView)
    protected void commissionPayedTextViewClick(View v) {
        CustomerListActivity.startActivity(v.getContext(), "6", projectId);
    }

    @OnClick(R.id.abnormalTextView)
    protected void abnormalTextViewClick(View v) {
        // This one passes three codes joined by commas instead of a single code.
        CustomerListActivity.startActivity(v.getContext(), "7,8,9", projectId);
    }

    @OnClick(R.id.notice_layout)
    protected void onNoticeLayoutClick(View v) {
        // Starts the notice list from the tapped view's context; no filters are passed.
        v.getContext().startActivity(new Intent(v.getContext(), NoticeListActivity.class));
    }
}
