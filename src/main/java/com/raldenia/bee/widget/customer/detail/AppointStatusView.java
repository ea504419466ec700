/*
 * Renders the appointment-review step of a customer's detail page and lets the user approve or
 * reject the appointment. setData stores the bean and inflates the layout, and onInflate then
 * picks one of three looks: grey with no rows when there is no appointment time, the review
 * buttons and edit icon when there is a time but no look records, and a read-only time when look
 * records exist. The edit icon opens a date picker and then a time picker, and the chosen moment
 * is stored in time and shown. The valid and invalid buttons send a review request carrying that
 * time, and both success and failure ask the hosting activity to refresh.
 */
package com.raldenia.bee.widget.customer.detail;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.raldenia.bee.R;
import com.raldenia.bee.api.AppointReviewApi;
import com.raldenia.bee.bean.CustomerDetailBean;
import com.raldenia.bee.ui.items.CustomerDetailActivity;
import com.raldenia.bee.widget.ViewLayoutStub;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

import java.util.Calendar;

public class AppointStatusView extends ViewLayoutStub implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    @InjectView(R.id.state_textView)
    TextView mStateTextView;

    @InjectView(R.id.time_textView)
    TextView mTimeTextView;

    @InjectView(R.id.appoint_time_textView)
    TextView mAppointTimeTextView;

    @InjectView(R.id.appoint_layout)
    LinearLayout mAppointLayout;

    @InjectView(R.id.op_layout)
    LinearLayout mOpLayout;

    @InjectView(R.id.edit_btn)
    ImageView mEditBtn;

    @InjectView(R.id.sp)
    View mSp;

    /**
     * Set by setData and read by onInflate and doReviewRequest, so it must be assigned before
     * inflation.
     */
    private CustomerDetailBean.Data data;


    public AppointStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.customer_status_item_appoint_reviewing);
    }

    @Override
    protected void onInflate(View view) {
        ButterKnife.inject(this, view);
        CustomerDetailBean.MaAp cur = data.maAp;
        mTimeTextView.setVisibility(GONE);
        // An absent appointment shows an empty time text.
        mAppointTimeTextView.setText(cur == null ? "" : cur.apTime);
        // Grey case: no appointment or no appointment time, so the operation and appointment rows
        // are both hidden.
        if (cur == null || cur.apTime == null) {
            mOpLayout.setVisibility(GONE);
            mAppointLayout.setVisibility(GONE);
            view.setBackgroundResource(R.drawable.state_up_n_down_n);
            mStateTextView.setTextColor(getResources().getColor(R.color.client_detail_gray_status));
        } else {
            // With no look records the operation row appears, and the spacer takes its height from
            // a dimension resource.
            if (data.lookM == null || data.lookM.looks == null) {
                mOpLayout.setVisibility(VISIBLE);
                ViewGroup.LayoutParams lp = mSp.getLayoutParams();
                lp.height = getResources().getDimensionPixelOffset(R.dimen.client_detail_appoint_status_sp_height);
                mSp.setLayoutParams(lp);
                mAppointLayout.setVisibility(VISIBLE);
                view.setBackgroundResource(R.drawable.state_up_y_down_y);
                mStateTextView.setTextColor(getResources().getColor(R.color.state_done_time));
            } else {
                // With look records the time is shown read-only: the operation row and the edit
                // icon are hidden.
                mOpLayout.setVisibility(GONE);
                mAppointLayout.setVisibility(VISIBLE);
                mAppointTimeTextView.setText(cur.apTime);
                mTimeTextView.setVisibility(GONE);
                mEditBtn.setVisibility(GONE);
                view.setBackgroundResource(R.drawable.state_up_y_down_y);
                mStateTextView.setTextColor(getResources().getColor(R.color.state_done_time));
            }
        }
    }

    public void setData(CustomerDetailBean.Data bean) {
        data = bean;
        inflate();
    }

    @OnClick(R.id.edit_btn)
    protected void onEditButtonClick(View v) {
        // The date picker opens on today's date, and its result arrives in onDateSet.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(getContext(), this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    private int year;
    private int month;
    private int day;

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // At most one time picker is open: a date result arriving while one is showing is ignored,
        // and the field is cleared on dismiss or in onTimeSet so the next date can open a new
        // picker.
        if (timePickerDialog == null) {
            this.year = year;
            // DatePicker months are zero-based, so picking March arrives as 2 and is stored as 3.
            this.month = monthOfYear + 1;
            this.day = dayOfMonth;
            Calendar now = Calendar.getInstance();
            timePickerDialog = new TimePickerDialog(getContext(), this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
            timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    timePickerDialog = null;
                }
            });
            timePickerDialog.show();
        }
    }


    private TimePickerDialog timePickerDialog;

    private String time;

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // With month 3, day 7, hour 9 and minute 5 the text ends in "/03/07 09:05:00"; the year is
        // printed unpadded and the seconds are always 00.
        time = String.format("%d/%02d/%02d %02d:%02d:%02d", this.year, this.month, this.day, hourOfDay, minute, 0);
        mAppointTimeTextView.setText(time);
        timePickerDialog = null;
    }

    @OnClick(R.id.valid_btn)
    protected void onValidButtonClick(View v) {
        // The approved flag is 1 for the valid button and 0 for the invalid one.
        doReviewRequest(1);
    }

    @OnClick(R.id.invalid_btn)
    protected void onInValidButtonClick(View v) {
        doReviewRequest(0);
    }

    private void doReviewRequest(int approved) {
        // The progress id comes from the bean's client detail, and the time is whatever onTimeSet
        // last stored.
        AppointReviewApi api = new AppointReviewApi();
        api.setProgressId(data.clientDetailVO.id);
        api.setApproved(approved);
        api.setTime(time);
        // Both the success and the error path call refresh on the host, so this view's context
        // must be a CustomerDetailActivity; the error path first lets the default listener handle
        // the error.
        HttpClient.newInstance(getContext()).loadingRequest(api, new BeanRequest.SuccessListener<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                ((CustomerDetailActivity)AppointStatusView.this.getContext()).refresh();
            }
        }, new HttpClient.DefaultErrorListener(getContext()){
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                ((CustomerDetailActivity)AppointStatusView.this.getContext()).refresh();
            }
        });
    }
}
