/*
 * Shows the deal-review step of a customer's detail screen and offers edit and approve actions
 * while the review is pending. setData stores the bean and calls inflate(), and onInflate picks
 * gray, done or pending styling from the pending entry's status. The edit button loads signing
 * details and opens the signing dialog, and the valid button submits an approval and then asks the
 * hosting CustomerDetailActivity to refresh.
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
import com.raldenia.bee.api.DealReviewApi;
import com.raldenia.bee.api.DealSignDetailApi;
import com.raldenia.bee.bean.CustomerDetailBean;
import com.raldenia.bee.bean.DealSignDetailBean;
import com.raldenia.bee.ui.items.CustomerDetailActivity;
import com.raldenia.bee.ui.items.DealSignDialog;
import com.raldenia.bee.widget.ViewLayoutStub;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

public class DealReviewingStatusView extends ViewLayoutStub {

	@InjectView(R.id.state_textView) TextView mStateTextView;
	@InjectView(R.id.time_textView) TextView mTimeTextView;
	@InjectView(R.id.op_layout) LinearLayout mOpLayout;
	
	private CustomerDetailBean.Data data;

	public DealReviewingStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutResource(R.layout.customer_states_item_deal_reviewing);
	}

	@Override
	protected void onInflate(View inflated) {
		ButterKnife.inject(this, inflated);
		// Dereferences data directly, so setData must have set it before inflation.
		CustomerDetailBean.Pending cur = data.pending;
		if(cur == null) {
			mTimeTextView.setText("");
		}
		else {
			mTimeTextView.setText(cur.time);
		}
		
		// A missing entry, a missing time or status 2 all give the gray card with the action
		// buttons hidden.
		if(cur == null || cur.time == null 
				|| cur.status == 2) {
			mStateTextView.setTextColor(getResources().getColor(R.color.client_detail_gray_status));
			mOpLayout.setVisibility(View.GONE);
			inflated.setBackgroundResource(R.drawable.state_up_n_down_n);
		}
		else if(cur.status == 1) {
			inflated.setBackgroundResource(R.drawable.state_up_y_down_y);
			mStateTextView.setTextColor(getResources().getColor(R.color.state_done_time));
			mOpLayout.setVisibility(View.GONE);
		}
		else if(cur.status == 0) {
			mOpLayout.setVisibility(View.VISIBLE);
			inflated.setBackgroundResource(R.drawable.state_up_y_down_y);
			mStateTextView.setTextColor(getResources().getColor(R.color.state_done_time));
		}
	}

	public void setData(CustomerDetailBean.Data data) {
		this.data = data;
		inflate();
	}

	/**
	 * The host context is cast to CustomerDetailActivity in the success callback, so hosting this
	 * view in another context throws there; failures get no handling in this code.
	 */
	@OnClick(R.id.edit_btn) protected void onEditButtonClick(View v) {
		// 获取成交签约详情.
		DealSignDetailApi api = new DealSignDetailApi();
		api.setClientId(data.clientDetailVO.id);
		HttpClient.newInstance(getContext())
				.loadingRequest(api, new BeanRequest.SuccessListener<DealSignDetailBean>() {
			
			@Override
			public void onResponse(DealSignDetailBean response) {
				// 弹出成交签约.
				DealSignDialog.showDialog((CustomerDetailActivity) getContext(), 
						data.clientDetailVO.id, response.data);
			}
		});
	}
	
	/**
	 * Sends approved = 1 with the client detail id as the deal id, then refreshes the screen only
	 * when the request succeeds.
	 */
	@OnClick(R.id.valid_btn) protected void onValidButtonClick(View v) {
		// 提交有效.
		DealReviewApi api = new DealReviewApi();
		api.setDealId(data.clientDetailVO.id);
		api.setApproved(1);
		HttpClient.newInstance(getContext())
				.loadingRequest(api, new BeanRequest.SuccessListener<BaseBean>() {
			
			@Override
			public void onResponse(BaseBean response) {
				// 更新页面显示.
				((CustomerDetailActivity) getContext()).refresh();
			}
		});
	}
}
