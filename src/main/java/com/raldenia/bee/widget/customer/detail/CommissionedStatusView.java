/*
 * Renders the commission step of a customer's detail page from the bargain details in the bean.
 * setData stores the bean and inflates the layout, and onInflate clears the time text and picks
 * the background and state colour.
 */
package com.raldenia.bee.widget.customer.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.bean.CustomerDetailBean;
import com.raldenia.bee.widget.ViewLayoutStub;

@SuppressWarnings("ConstantConditions")
public class CommissionedStatusView extends ViewLayoutStub {

    @InjectView(R.id.state_textView)
    TextView mStateTextView;

    @InjectView(R.id.time_textView)
    TextView mTimeTextView;

    private CustomerDetailBean.Data data;

    public CommissionedStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.customer_states_item_commissioned);
    }

    @Override
    protected void onInflate(View view) {
        ButterKnife.inject(this, view);
        // data is dereferenced here, so setData must assign it before inflation.
        CustomerDetailBean.BargainDetail cur = data.bargainDetail;
        mTimeTextView.setText("");
        // Grey is the default, and only a bargain with status 1 switches to the done colour. A
        // bargain with any other status keeps the layout's own background.
        mStateTextView.setTextColor(getResources().getColor(R.color.client_detail_gray_status));
        if (cur == null) {
            view.setBackgroundResource(R.drawable.state_end_n);
        } else if (cur.status == 1) {
            view.setBackgroundResource(R.drawable.state_end_y);
            mStateTextView.setTextColor(getResources().getColor(R.color.state_done_time));
        }
    }

    public void setData(CustomerDetailBean.Data bean) {
        data = bean;
        inflate();
    }


}
