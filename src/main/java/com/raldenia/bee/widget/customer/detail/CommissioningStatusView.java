/*
 * Shows the commissioning step of a customer's detail screen as a card whose look depends on the
 * bargain detail in the customer bean. setData stores the bean and calls inflate() on the layout
 * stub; onInflate then binds the views and takes one of three branches. With no bargain detail the
 * card is gray and collapsed, a status of -1 turns it red and marks the deal invalid, and any
 * other status expands it and fills the agent, property and client lines from formatted string
 * resources.
 */
package com.raldenia.bee.widget.customer.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.bean.CustomerDetailBean;
import com.raldenia.bee.widget.ViewLayoutStub;

/**
 * Inherits lazy inflation from ViewLayoutStub and sets the layout resource in the constructor,
 * before any inflate() call can use it.
 */
public class CommissioningStatusView extends ViewLayoutStub {
	
	@InjectView(R.id.state_textView) TextView mStateTextView;
	@InjectView(R.id.time_textView) TextView mTimeTextView;
	@InjectView(R.id.sp1) View mSp1;
	@InjectView(R.id.comm_prog_text) TextView mCommProgText;
	@InjectView(R.id.sp2) View mSp2;
	@InjectView(R.id.agent_text) TextView mAgentText;
	@InjectView(R.id.sp3) View mSp3;
	@InjectView(R.id.agent_name_textView) TextView mAgentNameTextView;
	@InjectView(R.id.agent_phone_textView) TextView mAgentPhoneTextView;
	@InjectView(R.id.sp4) View mSp4;
	@InjectView(R.id.agent_id_textView) TextView mAgentIdTextView;
	@InjectView(R.id.sp5) View mSp5;
	@InjectView(R.id.agent_bank_name_textView) TextView mAgentBankNameTextView;
	@InjectView(R.id.agent_bank_addr_textView) TextView mAgentBankAddrTextView;
	@InjectView(R.id.sp6) View mSp6;
	@InjectView(R.id.agent_bank_id_textView) TextView mAgentBankIdTextView;
	@InjectView(R.id.sp7) View mSp7;
	@InjectView(R.id.client_text) TextView mClientText;
	@InjectView(R.id.sp8) View mSp8;
	@InjectView(R.id.confirm_id_textView) TextView mConfirmIdTextView;
	@InjectView(R.id.sp9) View mSp9;
	@InjectView(R.id.house_addr_textView) TextView mHouseAddrTextView;
	@InjectView(R.id.sp10) View mSp10;
	@InjectView(R.id.house_area_textView) TextView mHouseAreaTextView;
	@InjectView(R.id.total_price_textView) TextView mTotalPriceTextView;
	@InjectView(R.id.sp11) View mSp11;
	@InjectView(R.id.client_name_textView) TextView mClientNameTextView;
	@InjectView(R.id.client_phone_textView) TextView mClientPhoneTextView;
	@InjectView(R.id.sp12) View mSp12;
	@InjectView(R.id.client_idcard_textView) TextView mClientIdcardTextView;
	@InjectView(R.id.sp13) View mSp13;
	@InjectView(R.id.client_reg_date_textView) TextView mClientRegDateTextView;
	@InjectView(R.id.sp14) View mSp14;
	@InjectView(R.id.client_memo_textView) TextView mClientMemoTextView;
	@InjectView(R.id.typeDescTextView) TextView mTypeDescTextView;
	@InjectView(R.id.info_layout) RelativeLayout mInfoLayout;

	/**
	 * Must be non-null by the time onInflate runs, because onInflate reads its bargainDetail
	 * without a null check.
	 */
	private CustomerDetailBean.Data data;

	public CommissioningStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutResource(R.layout.customer_states_item_commissioning);
	}

	/**
	 * Runs once the layout exists, binding the fields first so every later line can use them.
	 */
	@Override
	protected void onInflate(View inflated) {
		ButterKnife.inject(this, inflated);
		// A null bargain detail means this step has not been reached, and it decides both the time
		// text and which of the three branches runs.
		CustomerDetailBean.BargainDetail cur = data.bargainDetail;
		mTimeTextView.setText(cur == null ? "" : cur.time);

		// Gray, collapsed card: the info block and the first separator are hidden, and the state
		// text keeps its layout string.
		if(cur == null) {
			inflated.setBackgroundResource(R.drawable.state_up_n_down_n);
			mInfoLayout.setVisibility(View.GONE);
			mSp1.setVisibility(View.GONE);
			mStateTextView.setTextColor(getResources().getColor(R.color.client_detail_gray_status));
		}
		else if(cur.status == -1) {
			inflated.setBackgroundResource(R.drawable.state_end_y);
			mInfoLayout.setVisibility(View.GONE);
			mSp1.setVisibility(View.GONE);
			mStateTextView.setTextColor(Color.RED);
			mTimeTextView.setTextColor(Color.RED);
			mStateTextView.setText(R.string.deal_invalid);
		}
		else {
			// Any other status value, including 0 or positive codes, gives the expanded card and
			// sets both views to VISIBLE, so a card collapsed by an earlier inflate is shown
			// again.
			inflated.setBackgroundResource(R.drawable.state_up_y_down_y);
			mSp1.setVisibility(View.VISIBLE);
			mInfoLayout.setVisibility(View.VISIBLE);
			mStateTextView.setTextColor(getResources().getColor(R.color.state_done_time));
			
			// Replaces a missing data block with an empty one, so the field reads below cannot
			// throw and the lines show that object's default values.
			if(cur.data == null) cur.data = new CustomerDetailBean.BargainDetail.Data();
			
			// 成交类型
			mTypeDescTextView.setText(cur.data.typeDec);
			
			// 委托人信息
			mAgentNameTextView.setText(getString(R.string.name_x, cur.data.aName));
			// Both phone lines pass through Html.fromHtml, so their string resources may hold
			// markup that shows as styled text.
			mAgentPhoneTextView.setText(Html.fromHtml(
					getString(R.string.phone_x, cur.data.aMobile)));
			mAgentIdTextView.setText(getString(R.string.idcard_x, cur.data.aIDCard));
			mAgentBankNameTextView.setText(getString(R.string.bank_name_x, cur.data.aBank));
			// The bank address line is always hidden in this branch, so it never shows data even
			// though the other agent lines are filled.
			mAgentBankAddrTextView.setVisibility(View.GONE);
			mAgentBankIdTextView.setText(getString(R.string.bank_id_x, cur.data.aCard));
			
			// 房源信息
			mConfirmIdTextView.setText(getString(R.string.confirm_id_x, cur.data.tBill));
			mHouseAddrTextView.setText(getString(R.string.house_addr_x, cur.data.tUnit));
			mHouseAreaTextView.setText(getString(R.string.house_area_x, cur.data.tArea));
			mTotalPriceTextView.setText(getString(R.string.total_price_x, cur.data.tPrice));
			
			// 客户信息
			mClientNameTextView.setText(getString(R.string.client_name_x, cur.data.cName));
			mClientPhoneTextView.setText(Html.fromHtml(
					getString(R.string.client_phone_x, cur.data.cMobile)));
			mClientIdcardTextView.setText(getString(R.string.idcard_x, cur.data.cIDCard));
			mClientRegDateTextView.setText(getString(R.string.reg_date_x, cur.data.cDate));
			mClientMemoTextView.setText(getString(R.string.memo_x, cur.data.tRemark));
		}
	}

	/**
	 * Formats the resource through the view's Context, filling the resource's placeholders with
	 * params in order.
	 */
	private String getString(int id, Object... params) {
		return getContext().getString(id, params);
	}

	/**
	 * Assigns before inflating, so onInflate sees the new bean.
	 */
	public void setData(CustomerDetailBean.Data data) {
		this.data = data;
		inflate();
	}
}
