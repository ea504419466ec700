/*
 * Shows the report-validated step of a customer's detail page and, for users allowed to, lets them
 * pick and submit an appointment time. setData stores the data and inflates the layout, and
 * onInflate chooses the look from data.filingR.status and data.maAp. Picking a time is a chain of
 * two dialogs: the edit button opens a date picker, onDateSet opens a time picker, and onTimeSet
 * formats the chosen moment into time. The submit button sends that time and, on success, calls
 * refresh() on the hosting CustomerDetailActivity.
 */
package com.raldenia.bee.widget.customer.detail;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.api.ClientDetailAppointApi;
import com.raldenia.bee.bean.CustomerDetailBean;
import com.raldenia.bee.helper.UserHelper;
import com.raldenia.bee.ui.items.CustomerDetailActivity;
import com.raldenia.bee.widget.ViewLayoutStub;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

import java.util.Calendar;

public class ReportValidStatusView extends ViewLayoutStub implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    @InjectView(R.id.state_textView)
    TextView mStateTextView;

    @InjectView(R.id.time_textView)
    TextView mTimeTextView;

    @InjectView(R.id.appoint_time_textView)
    TextView mAppointTimeTextView;

    @InjectView(R.id.appoint_layout)
    LinearLayout mAppointLayout;

    @InjectView(R.id.op_layout)
    RelativeLayout mOpLayout;

    @InjectView(R.id.edit_btn)
    ImageView mEditBtn;

    private CustomerDetailBean.Data data;


    public ReportValidStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.customer_status_item_report_valid);
    }

    @Override
    protected void onInflate(View inflated) {
        ButterKnife.inject(this, inflated);

        CustomerDetailBean.FilingR cur = data.filingR;

        mTimeTextView.setText(cur == null ? "" : cur.processDate);
        // The appointment text is cleared first, so only the branch with a saved appointment shows
        // one.
        mAppointTimeTextView.setText("");

        if (cur != null && cur.status == 1) {

            mStateTextView.setTextColor(getResources().getColor(R.color.state_done_time));

            // A saved appointment time locks the step: the time is shown and neither edit nor
            // submit is offered.
            if (data.maAp != null && data.maAp.apTime != null) {
                inflated.setBackgroundResource(R.drawable.state_up_y_down_y);
                mOpLayout.setVisibility(View.GONE);
                mEditBtn.setVisibility(View.GONE);
                mAppointTimeTextView.setText(data.maAp.apTime);
            } else {
                // only the big bee may set an appointment
                if (UserHelper.getInstance(inflated.getContext()).isBigBee()) {
                    mOpLayout.setVisibility(View.VISIBLE);
                    mEditBtn.setVisibility(View.VISIBLE);
                    mAppointLayout.setVisibility(View.VISIBLE);
                } else {
                    mOpLayout.setVisibility(View.GONE);
                    mEditBtn.setVisibility(View.GONE);
                    mAppointLayout.setVisibility(View.GONE);
                }
                inflated.setBackgroundResource(R.drawable.state_up_y_down_y);
            }
        } else if (cur != null && cur.status == 2) {
            // Status 2 marks the report invalid, so the text turns red and the end-of-flow
            // background is used.
            mOpLayout.setVisibility(View.GONE);
            mAppointLayout.setVisibility(View.GONE);
            mTimeTextView.setTextColor(Color.RED);
            mStateTextView.setTextColor(Color.RED);
            mStateTextView.setText(R.string.report_invalid);
            inflated.setBackgroundResource(R.drawable.state_end_y);


        } else {
            mOpLayout.setVisibility(View.GONE);
            mAppointLayout.setVisibility(View.GONE);
            inflated.setBackgroundResource(R.drawable.state_up_n_down_n);
            mStateTextView.setTextColor(getResources().getColor(R.color.client_detail_gray_status));
        }
    }

    /**
     * data is assigned before inflate() because onInflate reads data.filingR without a null check.
     */
    public void setData(CustomerDetailBean.Data data) {
        this.data = data;
        inflate();
    }

    @OnClick(R.id.edit_btn)
    protected void onEditButtonClick(View view) {
        Calendar calendar = Calendar.getInstance();

        // The picker opens on today's date. This view is the listener, so the chosen date arrives
        // in onDateSet.
        DatePickerDialog dialog = new DatePickerDialog(
                getContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dialog.show();
    }

    /**
     * The time picker that is currently open, or null when none is; onDateSet checks it so that it
     * never opens a second one.
     */
    private TimePickerDialog timePickerDialog;

    /**
     * The chosen appointment in year/MM/dd HH:mm:ss form. It stays null until onTimeSet runs, and
     * while it is empty submit opens the date picker instead of sending.
     */
    private String time;
    private int year;
    private int month;
    private int day;

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // While a time picker is open a new date is ignored, so year, month and day keep the
        // earlier choice.
        if (timePickerDialog == null) {
            this.year = year;
            // DatePicker months start at 0, so a picked month of 0 is stored as 1 and later
            // printed as 01.
            this.month = month + 1;
            this.day = day;

            Calendar calendar = Calendar.getInstance();
            timePickerDialog = new TimePickerDialog(
                    getContext(),
                    this,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
            );
            // Clearing the field on dismiss lets the next date choice open a fresh picker, even
            // when the user closes this one without setting a time.
            timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    timePickerDialog = null;
                }
            });
            timePickerDialog.show();
        }
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Seconds are always 0; for example, hour 9 and minute 5 end in 09:05:00.
        time = String.format("%d/%02d/%02d %02d:%02d:%02d", year, month, day, hour, minute, 0);
        mAppointTimeTextView.setText(time);
        // The field is also cleared here, so a new date choice is accepted after a time has been
        // set.
        timePickerDialog = null;
    }

    @OnClick(R.id.valid_btn)
    protected void onSubmitButtonClick(View view) {
        if (TextUtils.isEmpty(time)) {
            // With no time chosen yet, submit starts the picker chain instead. null is passed
            // because onEditButtonClick does not use its view.
            onEditButtonClick(null);
        } else {
            ClientDetailAppointApi api = new ClientDetailAppointApi();
            api.setClientId(data.clientDetailVO.id);
            api.setTime(time);
            // Only a success listener is passed, so after a failure the view is not refreshed from
            // here.
            HttpClient.newInstance(getContext()).loadingRequest(api,
                    new BeanRequest.SuccessListener<BaseBean>() {
                        @Override
                        public void onResponse(BaseBean response) {
                            ((CustomerDetailActivity) ReportValidStatusView.this.getContext()).refresh();
                        }
                    });
        }
    }


}
