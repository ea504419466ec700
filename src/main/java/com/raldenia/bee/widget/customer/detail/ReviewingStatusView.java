/*
 * Shows the reviewing step of a customer's detail page and lets the reviewer approve or reject a
 * filed report. setData stores the data and inflates the layout. onInflate picks the background,
 * the state color and whether the operation row shows from data.filingR.status. Both buttons go
 * through op, whose success calls refresh() on the hosting CustomerDetailActivity.
 */
package com.raldenia.bee.widget.customer.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.api.ClientDetailReportReviewApi;
import com.raldenia.bee.bean.CustomerDetailBean;
import com.raldenia.bee.ui.items.CustomerDetailActivity;
import com.raldenia.bee.widget.ViewLayoutStub;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

public class ReviewingStatusView extends ViewLayoutStub {

    @InjectView(R.id.state_textView)
    TextView mStateTextView;

    @InjectView(R.id.time_textView)
    TextView mTimeTextView;

    @InjectView(R.id.op_layout)
    LinearLayout mOpLayout;

    private CustomerDetailBean.Data data;

    public ReviewingStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.customer_states_item_reviewing);
    }

    @Override
    protected void onInflate(View inflated) {
        ButterKnife.inject(this, inflated);

        // A null filingR leaves the time blank and the step grayed out, with no operations
        // offered.
        CustomerDetailBean.FilingR cur = data.filingR;

        mTimeTextView.setText(cur == null ? "" : cur.filingDate);

        if (cur == null) {
            mOpLayout.setVisibility(View.GONE);
            inflated.setBackgroundResource(R.drawable.state_start_n);
            mStateTextView.setTextColor(getResources().getColor(R.color.client_detail_gray_status));
        } else if (cur.status == 2) {
            mOpLayout.setVisibility(View.GONE);
            inflated.setBackgroundResource(R.drawable.state_start_y);
            mStateTextView.setTextColor(getResources().getColor(R.color.state_done_time));
        } else if (cur.status == 0) {
            // Only status 0 shows the review buttons; status 2 and any other value are drawn as
            // reached, with no operations.
            mOpLayout.setVisibility(View.VISIBLE);
            inflated.setBackgroundResource(R.drawable.state_start_n);
            mStateTextView.setTextColor(getResources().getColor(R.color.state_done_time));
        } else {
            mOpLayout.setVisibility(View.GONE);
            inflated.setBackgroundResource(R.drawable.state_start_y);
            mStateTextView.setTextColor(getResources().getColor(R.color.state_done_time));
        }
    }

    /**
     * data is set before inflate() because onInflate reads data.filingR without a null check.
     */
    public void setData(CustomerDetailBean.Data data) {
        this.data = data;
        inflate();
    }

    @OnClick(R.id.valid_btn)
    protected void onValidButtonClick(View view) {
        op(1);
    }

    @OnClick(R.id.invalid_btn)
    protected void onInvalidButtonClick(View view) {
        op(0);
    }

    // sends the review result: 1 approves the report, 0 rejects it
    private void op(int value) {
        ClientDetailReportReviewApi api = new ClientDetailReportReviewApi();
        api.setApproved(value);
        api.setProgressId(data.clientDetailVO.id);
        // Only a success listener is passed, so after a failure nothing is refreshed here and the
        // buttons remain for another try.
        HttpClient.newInstance(getContext())
                .loadingRequest(api,
                        new BeanRequest.SuccessListener<BaseBean>() {
                            @Override
                            public void onResponse(BaseBean response) {
                                ((CustomerDetailActivity) ReviewingStatusView.this.getContext()).refresh();
                            }
                        }
                );
    }
}
