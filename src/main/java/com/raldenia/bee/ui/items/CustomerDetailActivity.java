/*
 * Shows one customer's details, fetched by id, and lets the user give the customer a type tag.
 * startActivity puts the id in the intent, and onCreate binds the views, hides the scroll view and
 * calls refresh. refresh sends ClientDetailApi and passes the response data to initView, which
 * fills the text fields and the chain of status views. onCreateOptionsMenu stores the tag menu
 * item, and both initView and the tag dropdown set icons on it, so those icon updates depend on
 * the menu having been created first.
 */
package com.raldenia.bee.ui.items;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.ClientDetailTagAdapter;
import com.raldenia.bee.adapter.ToolbarSpinnerAdapter;
import com.raldenia.bee.api.ClientDetailApi;
import com.raldenia.bee.api.SetClientTypeApi;
import com.raldenia.bee.bean.CustomerDetailBean;
import com.raldenia.bee.utils.DateTimeUtil;
import com.raldenia.bee.widget.DropdownMenu;
import com.raldenia.bee.widget.customer.detail.AppointStatusView;
import com.raldenia.bee.widget.customer.detail.CommissionedStatusView;
import com.raldenia.bee.widget.customer.detail.CommissioningStatusView;
import com.raldenia.bee.widget.customer.detail.DealReviewingStatusView;
import com.raldenia.bee.widget.customer.detail.FollowingStatusView;
import com.raldenia.bee.widget.customer.detail.ReportValidStatusView;
import com.raldenia.bee.widget.customer.detail.ReviewingStatusView;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;
import com.raldenia.common.widget.CenterTitleToolbar;

import java.util.ArrayList;

public class CustomerDetailActivity extends RaldeniaActivity {

    @InjectView(R.id.toolbar)
    CenterTitleToolbar mToolbar;
    @InjectView(R.id.id_textView)
    TextView mIdTextView;
    @InjectView(R.id.name_textView)
    TextView mNameTextView;
    @InjectView(R.id.user_phone_textView)
    TextView mUserPhoneTextView;
    @InjectView(R.id.addr_textView)
    TextView mAddrTextView;
    @InjectView(R.id.tuike_textView)
    TextView mTuikeTextView;
    @InjectView(R.id.tuike_phone_textView)
    TextView mTuikePhoneTextView;
    @InjectView(R.id.reviewingStatusView)
    ReviewingStatusView mReviewingStatusView;
    @InjectView(R.id.reportValidStatusView)
    ReportValidStatusView mReportValidStatusView;
    @InjectView(R.id.appointStatusView)
    AppointStatusView mAppointStatusView;
    @InjectView(R.id.followingStatusView)
    FollowingStatusView mFollowingStatusView;
    @InjectView(R.id.dealReviewingStatusView)
    DealReviewingStatusView mDealReviewingStatusView;
    @InjectView(R.id.commissioningStatusView)
    CommissioningStatusView mCommissioningStatusView;
    @InjectView(R.id.commissionedStatusView)
    CommissionedStatusView mCommissionedStatusView;
    @InjectView(R.id.scrollView)
    ScrollView mScrollView;
    @InjectView(R.id.day_textView)
    TextView mDayTextView;

    /**
     * This is the customer id read from the intent extra "id", or 0 when the extra is absent. Both
     * the detail request and the set-type request send it.
     */
    private int clientId;
    /**
     * This is null until onCreateOptionsMenu runs. A detail response that arrives earlier
     * therefore cannot set the icon, which is why initView checks for null.
     */
    private MenuItem tagMenuItem;

    /**
     * The extra key "id" must match the key read in onCreate, or clientId silently falls back to
     * 0.
     */
    public static void startActivity(Context context, int id) {
        Intent it = new Intent(context, CustomerDetailActivity.class);
        it.putExtra("id", id);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_detail);
        ButterKnife.inject(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.customer_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);

        clientId = getIntent().getIntExtra("id", 0);
        // The content stays invisible until initView receives a non-null clientDetailVO. If the
        // response lacks one, the screen stays blank.
        mScrollView.setVisibility(View.INVISIBLE);

        refresh();
    }

    /**
     * Every field is filled from one response, and only when clientDetailVO is present. The status
     * views each receive the whole Data bean rather than just the client part.
     */
    private void initView(CustomerDetailBean.Data bean) {
        CustomerDetailBean.ClientDetailVO client = bean.clientDetailVO;
        if (client != null) {
            // A clientType of 0 or less leaves the icon as it is. Otherwise the number is turned
            // into the same string key used by the tag dropdown, for example 2 becomes "2".
            if(client.clientType > 0 && tagMenuItem != null){
                tagMenuItem.setIcon(ClientDetailTagAdapter.getIcon(String.valueOf(client.clientType)));
            }
            mScrollView.setVisibility(View.VISIBLE);
            mIdTextView.setText(getString(R.string.id_x, client.sequenceNumber));
            mNameTextView.setText(getString(R.string.username_x, client.name));
            mUserPhoneTextView.setText(client.mobile);
            // The day count from DateTimeUtil.dayLeft is placed in an HTML string resource. When
            // dayLeft is 0 or negative, toString drops the spans so the text shows without the
            // markup styling, while a positive value keeps the styled Spanned.
            Spanned daySpanned = Html.fromHtml(getString(R.string.remain_x_days_blue, DateTimeUtil.dayLeft(this, client.dayLeft)));
            if (client.dayLeft <= 0) {
                mDayTextView.setText(daySpanned.toString());
            } else {
                mDayTextView.setText(daySpanned);
            }
            // Java string concatenation shows a null city, region or building name as the text
            // null.
            mAddrTextView.setText(client.city + " " + client.region + " " + client.buildingName);
            mTuikeTextView.setText(getString(R.string.tuike_x, client.tuikeName));
            mTuikePhoneTextView.setText(client.tuikeMobile);
            // These first two status views always receive the bean. Whether the five later ones
            // get data depends on filingR and bargainDetail.
            mReviewingStatusView.setData(bean);
            mReportValidStatusView.setData(bean);
            // 隐藏接下来所有的状态
            if (bean.filingR != null && bean.filingR.status == 2
                    ) {
                mAppointStatusView.setVisibility(View.GONE);
                mFollowingStatusView.setVisibility(View.GONE);
                mDealReviewingStatusView.setVisibility(View.GONE);
                mCommissioningStatusView.setVisibility(View.GONE);
                mCommissionedStatusView.setVisibility(View.GONE);

            } else {
                mAppointStatusView.setData(bean);
                mFollowingStatusView.setData(bean);
                mDealReviewingStatusView.setData(bean);
                mCommissioningStatusView.setData(bean);
                // A bargainDetail status of -1 hides only the commissioned view, while the four
                // views above still receive the bean.
                if (bean.bargainDetail != null && bean.bargainDetail.status == -1) {
                    mCommissionedStatusView.setVisibility(View.GONE);
                } else {
                    mCommissionedStatusView.setData(bean);
                }
            }
        }
    }

    @OnClick(R.id.jump_to_top_btn)
    protected void onJumpTopButtonClick(View v) {
        // The current horizontal offset is kept and only the vertical offset is reset to 0, which
        // brings the view back to the top.
        mScrollView.scrollTo(mScrollView.getScrollX(), 0);
    }

    /**
     * Each call builds a new request for the current clientId. A null bean or null data leaves the
     * views as they were, including the hidden scroll view on the first load.
     */
    public void refresh() {
        ClientDetailApi api = new ClientDetailApi();
        api.setId(clientId);
        HttpClient.newInstance(this).loadingRequest(api, new BeanRequest.SuccessListener<CustomerDetailBean>() {
            @Override
            public void onResponse(CustomerDetailBean bean) {
                if (bean != null && bean.data != null)
                    initView(bean.data);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.client_detail, menu);
        // The item is kept so its icon can be swapped later from initView and from the tag request
        // callback.
        tagMenuItem = menu.findItem(R.id.tag);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The tag item opens the dropdown and consumes the event. Every other item, including
        // home-up, goes to the base class.
        switch (item.getItemId()) {
            case R.id.tag:
                showTagMenu();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * The dropdown offers three fixed entries keyed "1", "2" and "3". The chosen key is sent as
     * the type and also picks the icon, using the same key form that initView builds from
     * clientType.
     */
    private void showTagMenu() {
        DropdownMenu dropdownMenu = new DropdownMenu();
        final ClientDetailTagAdapter adapter = new ClientDetailTagAdapter();
        ArrayList<ToolbarSpinnerAdapter.Item> list = new ArrayList<ToolbarSpinnerAdapter.Item>();
        list.add(new ToolbarSpinnerAdapter.Item("1", getString(R.string.client_type_a)));
        list.add(new ToolbarSpinnerAdapter.Item("2", getString(R.string.client_type_b)));
        list.add(new ToolbarSpinnerAdapter.Item("3", getString(R.string.client_type_c)));
        adapter.setData(list);
        dropdownMenu.setAdapter(adapter);
        dropdownMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The key is final so the response listener can still use it after the request
                // returns, to show the icon of the type that was sent.
                final String key = adapter.getItem(position).key;
                SetClientTypeApi api = new SetClientTypeApi();
                api.setClientId(clientId);
                api.setType(key);
                HttpClient.newInstance(CustomerDetailActivity.this).loadingRequest(api, new BeanRequest.SuccessListener<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        // The icon changes only in this success callback, so a failed request
                        // leaves the old tag icon showing.
                        tagMenuItem.setIcon(ClientDetailTagAdapter.getIcon(key));
                    }
                });
            }
        });
        // The dropdown opens anchored below the toolbar.
        dropdownMenu.showAsDropDown(mToolbar);
    }
}
