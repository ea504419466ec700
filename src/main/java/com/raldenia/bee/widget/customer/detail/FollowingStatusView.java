/*
 * Shows the following step of a customer's detail page and lets the user start a visit, end it or
 * register a deal, all driven by the data given to setData. setData stores the customer data and
 * inflates the layout. onInflate then chooses background, colors, visibility and button states
 * from data.lookM.status and fills the list with its looks. A visit's begin time is held both in
 * startTime and in default shared preferences under begin_look_time, so an open visit can still be
 * ended after the view is rebuilt. Each network result, success or failure, ends in
 * CustomerDetailActivity.refresh(), so the hosting context must be that activity.
 */
package com.raldenia.bee.widget.customer.detail;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.raldenia.bee.R;
import com.raldenia.bee.adapter.CustomerStatesItemFollowingAdapter;
import com.raldenia.bee.api.LookEndApi;
import com.raldenia.bee.api.LookStartApi;
import com.raldenia.bee.bean.CustomerDetailBean;
import com.raldenia.bee.ui.items.CustomerDetailActivity;
import com.raldenia.bee.ui.items.DealSignDialog;
import com.raldenia.bee.widget.ViewLayoutStub;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;
import com.raldenia.common.widget.StaticListView;

public class FollowingStatusView extends ViewLayoutStub {

    @InjectView(R.id.state_textView)
    TextView mStateTextView;

    @InjectView(R.id.op_layout)
    RelativeLayout mOpLayout;

    @InjectView(R.id.listView)
    StaticListView mListView;

    @InjectView(R.id.start_look_textView)
    TextView mStartLookTextView;

    @InjectView(R.id.end_look_textView)
    TextView mEndLookTextView;

    /**
     * Customer data from setData. It must be non-null before inflation, because onInflate and
     * every click handler dereference it.
     */
    private CustomerDetailBean.Data data;
    /**
     * Begin time of the current visit in yyyy/MM/dd HH:mm:ss form. It is read from preferences on
     * inflate, so it is null when nothing was stored, and the end handler refuses to run while it
     * is empty.
     */
    private String startTime;

    public FollowingStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.customer_states_item_following);
    }

    @Override
    protected void onInflate(View inflated) {
        ButterKnife.inject(this, inflated);

        // start time of a visit in progress, kept across restarts
        startTime = PreferenceManager.getDefaultSharedPreferences(inflated.getContext()).getString("begin_look_time", null);

        CustomerDetailBean.LookM cur = data.lookM;
        // Defaults are start enabled and end disabled; only the open-visit case below reverses
        // them.
        enabledStartLook(true);
        enabledEndLook(false);

        // A missing lookM and status -1 are treated alike: the step is drawn as not reached, with
        // no operation row and no list.
        if (cur == null || cur.status == -1) {
            inflated.setBackgroundResource(R.drawable.state_up_n_down_n);
            mOpLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mStateTextView.setTextColor(getResources().getColor(R.color.client_detail_gray_status));
        } else {

            if (cur.status == 0) {
                mStateTextView.setTextColor(getResources().getColor(R.color.state_done_time));
                inflated.setBackgroundResource(R.drawable.state_up_y_down_y);

                mOpLayout.setVisibility(data.pending == null ? View.VISIBLE : View.GONE);
                mListView.setVisibility(View.VISIBLE);

                // last visit started but not ended: only allow ending it
                if (cur.looks != null && cur.looks.length > 0 && !TextUtils.isEmpty(startTime)) {
                    CustomerDetailBean.Looks lastLook = cur.looks[cur.looks.length - 1];
                    // Both sides must agree before ending is offered: the server's last look has
                    // bVisit set and eVisit empty, and this device holds a stored start time. For
                    // example, that last look together with a stored begin_look_time gives start
                    // disabled and end enabled, while the same look without a stored time keeps
                    // the defaults.
                    if (!TextUtils.isEmpty(lastLook.bVisit) && TextUtils.isEmpty(lastLook.eVisit)) {
                        enabledStartLook(false);
                        enabledEndLook(true);
                    }
                }
            } else if (cur.status == 1) {
                // With status 1 the list of looks stays visible, but no operation row is shown.
                inflated.setBackgroundResource(R.drawable.state_up_y_down_y);
                mOpLayout.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                mStateTextView.setTextColor(getResources().getColor(R.color.client_detail_gray_status));

            } else {

                // Any status other than -1, 0 or 1 keeps the list but uses the not-reached
                // background.
                mStateTextView.setTextColor(getResources().getColor(R.color.client_detail_gray_status));
                inflated.setBackgroundResource(R.drawable.state_up_n_down_n);
                mOpLayout.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);

            }

            CustomerStatesItemFollowingAdapter adapter = new CustomerStatesItemFollowingAdapter(cur.looks);
            mListView.setAdapter(adapter);
        }
    }

    /**
     * data is assigned before inflate() because onInflate reads data.lookM without a null check.
     */
    public void setData(CustomerDetailBean.Data data) {
        this.data = data;
        inflate();
    }

    /**
     * Enabling restores the active color and play icon, and disabling swaps both for gray
     * versions, so the state is visible and not only clickable. enabledEndLook does the same with
     * the pause icons.
     */
    private void enabledStartLook(boolean enabled) {
        mStartLookTextView.setEnabled(enabled);
        if (enabled) {
            mStartLookTextView.setTextColor(Color.parseColor("#0124ee"));
            mStartLookTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play, 0, 0, 0);
        } else {
            mStartLookTextView.setTextColor(getResources().getColor(R.color.client_detail_gray_status));
            mStartLookTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_gray, 0, 0, 0);
        }
    }

    private void enabledEndLook(boolean enabled) {
        mEndLookTextView.setEnabled(enabled);
        if (enabled) {
            mEndLookTextView.setTextColor(Color.parseColor("#0124ee"));
            mEndLookTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pause, 0, 0, 0);
        } else {
            mEndLookTextView.setTextColor(getResources().getColor(R.color.client_detail_gray_status));
            mEndLookTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pause_gray, 0, 0, 0);
        }
    }

    @OnClick(R.id.start_look_textView)
    protected void onStartLookTextViewClick(View view) {
        // Only the start button is disabled here. The end button is not enabled here; its state
        // comes from onInflate when the view is set up again.
        enabledStartLook(false);
        startTime = DateFormat.format("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis()).toString();
        // The time is saved with commit(), a synchronous write, before the request is sent, so it
        // is already stored while the request is in flight.
        PreferenceManager.getDefaultSharedPreferences(view.getContext()).edit().putString("begin_look_time", startTime).commit();

        LookStartApi api = new LookStartApi();
        api.setClientId(data.clientDetailVO.id);
        api.setBeginTime(startTime);

        // Success and error both call refresh(). The default error listener's handling runs first,
        // so its own reaction to the failure is kept.
        HttpClient.newInstance(getContext()).loadingRequest(
                api,
                new BeanRequest.SuccessListener<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        ((CustomerDetailActivity) FollowingStatusView.this.getContext()).refresh();
                    }
                }, new HttpClient.DefaultErrorListener(getContext()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        ((CustomerDetailActivity) FollowingStatusView.this.getContext()).refresh();
                    }
                });
    }

    @OnClick(R.id.end_look_textView)
    protected void onEndLookTextViewClick(View view) {
        // Without a recorded start there is no begin time to send, so the user is told to start
        // first and no request is made.
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(getContext(), R.string.please_start_look_first, Toast.LENGTH_SHORT).show();
            return;
        }
        enabledEndLook(false);

        LookEndApi api = new LookEndApi();
        api.setClientId(data.clientDetailVO.id);
        // The begin time sent is the one stored at start, not the current time, so the request
        // carries the visit's whole span.
        api.setBeginTime(startTime);
        api.setEndTime(DateFormat.format("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis()).toString());


        // The stored begin time is removed only on success. After a failure it stays, so the visit
        // can be ended again.
        HttpClient.newInstance(getContext()).loadingRequest(
                api,
                new BeanRequest.SuccessListener<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        // The visit is over, so its begin time is no one's to send again.
                        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().remove("begin_look_time").commit();
                        ((CustomerDetailActivity) FollowingStatusView.this.getContext()).refresh();
                    }
                }, new HttpClient.DefaultErrorListener(getContext()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        ((CustomerDetailActivity) FollowingStatusView.this.getContext()).refresh();
                    }
                });


    }

    @OnClick(R.id.deal_reg_textView)
    protected void onDealRegTextViewClick(View view) {
        // Opens the deal-signing dialog for this customer. The cast fails if the view sits in any
        // context other than CustomerDetailActivity.
        DealSignDialog.showDialog((CustomerDetailActivity) getContext(), data.clientDetailVO.id, null);
    }
}
