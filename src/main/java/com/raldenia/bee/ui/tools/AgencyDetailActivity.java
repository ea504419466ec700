/*
 * Shows the details of one agency, given its summary object in the launching intent. startActivity
 * puts the summary under "data", and onCreate sets up the toolbar, reads the summary back and
 * calls loadDetail. loadDetail hides the content behind a loading view and requests the detail by
 * the summary's id. On success it reveals the content and fills it through bindData. On failure
 * the loading view stays up and shows the error message.
 */
package com.raldenia.bee.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raldenia.bee.R;
import com.raldenia.bee.api.AgencyDetailApi;
import com.raldenia.bee.bean.AgencyBean;
import com.raldenia.bee.bean.AgencyDetailBean;
import com.raldenia.bee.widget.EmptyView;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

public class AgencyDetailActivity extends RaldeniaActivity {

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.content_layout)
    ViewGroup mContentLayout;
    @InjectView(R.id.empty_view)
    EmptyView mEmptyView;
    @InjectView(R.id.city_tv)
    TextView mCityView;
    @InjectView(R.id.area_tv)
    TextView mAreaView;
    @InjectView(R.id.sign_state_tv)
    TextView mSignStateView;
    @InjectView(R.id.channel_bee_tv)
    TextView mChannelBeeView;
    @InjectView(R.id.contact_tv)
    TextView mContactView;
    @InjectView(R.id.store_chief_tv)
    TextView mStoreChiefView;
    @InjectView(R.id.company_tv)
    TextView mCompanyView;
    @InjectView(R.id.store_name_tv)
    TextView mStoreNameView;
    @InjectView(R.id.store_address_tv)
    TextView mStoreAddressView;

    /**
     * Intent extra key written by startActivity and read by onCreate.
     */
    private static final String DATA = "data";
    private AgencyBean mAgencyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_detail);
        ButterKnife.inject(this);

        mToolbar.setTitle(getString(R.string.agency_detail));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);

        // Expects the extra written by startActivity. A missing extra gives null here, and
        // loadDetail then has no id to read.
        mAgencyBean = (AgencyBean) getIntent().getSerializableExtra(DATA);

        loadDetail(mAgencyBean);
    }

    public static void startActivity(Context context, AgencyBean bean) {
        Intent intent = new Intent();
        intent.putExtra(DATA, bean);
        intent.setClass(context, AgencyDetailActivity.class);
        context.startActivity(intent);
    }

    private void loadDetail(AgencyBean agencyBean) {
        // INVISIBLE keeps the content laid out but unseen while the empty view shows loading. The
        // success listener swaps these two visibilities.
        mContentLayout.setVisibility(View.INVISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showLoading(true);

        HttpClient httpClient = HttpClient.newInstance(this);
        AgencyDetailApi api = new AgencyDetailApi();
        api.setId(agencyBean.getId());
        httpClient.request(api, new BeanRequest.SuccessListener<AgencyDetailBean>() {
            @Override
            public void onResponse(AgencyDetailBean baseBean) {
                mContentLayout.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                bindData(baseBean);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the description changes: the content stays hidden and this activity makes
                // no further request.
                mEmptyView.setDesc(error.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets every injected view field to null once the activity is destroyed.
        ButterKnife.reset(this);
    }

    /**
     * When the response or its data is null, every text view is left unchanged, even though the
     * content has already been made visible.
     */
    private void bindData(AgencyDetailBean detailBean) {
        if (detailBean != null && detailBean.data != null) {
            AgencyDetailBean.Data data = detailBean.data;
            mCityView.setText(getString(R.string.agency_list_city, data.getCity()));
            mAreaView.setText(getString(R.string.agency_list_area, data.getRegion()));
            String signState = getString(R.string.not_signed);
            // Only a status of exactly "1" counts as signed. Any other value, including null,
            // gives the not-signed label, so "1" shows signed while "0" or "01" shows not signed.
            // Each label is passed as the single argument of a format string.
            if ("1".equals(data.getStatus())) {
                signState = getString(R.string.signed);
            }
            mSignStateView.setText(getString(R.string.agency_list_sign_state, signState));
            mChannelBeeView.setText(getString(R.string.agency_list_channel_bee, data.getChannel()));
            mStoreChiefView.setText(getString(R.string.agency_list_store_chief, data.getInCharge()));
            mContactView.setText(getString(R.string.agency_list_contact, data.getContact()));
            mCompanyView.setText(getString(R.string.agency_list_company, data.getAgentName()));
            mStoreNameView.setText(getString(R.string.agency_list_store_name, data.getShopName()));
            mStoreAddressView.setText(getString(R.string.agency_list_store_address, data.getAddress()));

            // Replaces the generic title set in onCreate with the shop name once the details
            // arrive.
            mToolbar.setTitle(data.getShopName());
        }
    }

}
