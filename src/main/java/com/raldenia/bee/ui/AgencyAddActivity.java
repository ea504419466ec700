/*
 * Collects a new agency (store) record and posts it to the server. The user picks a city and then
 * an area in child screens whose results come back through onActivityResult. Typing a company name
 * drives an agent search that feeds the dropdown, and coordinates can be filled from the device
 * location. submitAgency checks the fields in order, then sends them all in one AgencyAddApi
 * request. cityBean, areaBean and mAgentBean are shared state: a new city clears the area, and any
 * edit of the company text clears the agent, so only a picked dropdown entry can be submitted.
 */
package com.raldenia.bee.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.AgentListAdapter;
import com.raldenia.bee.api.AgencyAddApi;
import com.raldenia.bee.api.AgentListApi;
import com.raldenia.bee.bean.AgentBean;
import com.raldenia.bee.bean.AreaBean;
import com.raldenia.bee.bean.BeeListBean;
import com.raldenia.bee.bean.CityListBean;
import com.raldenia.bee.helper.UIHelper;
import com.raldenia.bee.utils.GeoUtil;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;
import com.raldenia.common.utils.StringUtils;

import java.util.Locale;

public class AgencyAddActivity extends RaldeniaActivity {
    /**
     * Request codes sent with the city and area pickers; onActivityResult uses them to tell the
     * two results apart.
     */
    private static final int REQUEST_CODE_CITY = 1;
    private static final int REQUEST_CODE_AREA = 2;
    @InjectView(R.id.city_select)
    TextView mCityView;
    @InjectView(R.id.area_select)
    TextView mAreaView;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.store_name_et)
    EditText mStoreNameEditView;
    @InjectView(R.id.company_edit)
    AutoCompleteTextView mCompanyEditView;
    @InjectView(R.id.in_charge)
    EditText mInChargeView;
    @InjectView(R.id.agency_contact)
    EditText mContactView;
    @InjectView(R.id.latitude_et)
    EditText mLatitudeEt;
    @InjectView(R.id.longitude_et)
    EditText mLongitudeEt;
    @InjectView(R.id.store_address_et)
    EditText mstoreAddressEt;

    /**
     * Set from the pickers' results. submitAgency reads their id and code, while the text views
     * hold only the names shown.
     */
    private CityListBean.CityBean cityBean;
    private AreaBean areaBean;
    private AgentListAdapter adapter;

    /**
     * Agent chosen from the company dropdown; null until a pick is made and again after any edit
     * of the company text.
     */
    private AgentBean mAgentBean;
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AgencyAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_add);
        ButterKnife.inject(this);
        mToolbar.setTitle(R.string.add_agency);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_cancel);

        mCompanyEditView.addTextChangedListener(textWatcher);
        mCompanyEditView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dropdown row's tag supplies the bean, so AgentListAdapter must tag each row
                // view with its AgentBean. AutoCompleteTextView writes the chosen text before
                // calling this listener, so the watcher's reset runs first and the pick survives.
                mAgentBean = (AgentBean) view.getTag();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
    /**
     * Looks up agents matching s, first page only, and swaps a fresh adapter into the company
     * dropdown. An empty string sends no request and leaves the old list in place. No error
     * listener is given.
     */
    public void getAgentData ( String s) {
        if (!TextUtils.isEmpty(s)) {
            AgentListApi api = new AgentListApi();
            api.setS(s);
            api.setPage(1);
            HttpClient httpClient = HttpClient.newInstance(this);
            httpClient.request(api, new BeanRequest.SuccessListener<BeeListBean<AgentBean>>() {
                @Override
                public void onResponse(BeeListBean<AgentBean> response) {
                    // mCompanyEditView is null once reset has run, so a reply that lands after the
                    // screen closed is ignored.
                    if (response != null && response.getDataList() != null && mCompanyEditView != null) {
                        adapter = new AgentListAdapter(AgencyAddActivity.this, android.R.layout.simple_dropdown_item_1line, response.getDataList());
                        mCompanyEditView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }, null);
        }
    }
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit starts a new search, including the text written when a dropdown entry is
            // chosen.
            getAgentData(s.toString());
            mAgentBean = null;
        }
    };


    @OnClick(R.id.city_select)
    public void selectCity() {
        ChangeCityActivity.startActivity(this, REQUEST_CODE_CITY);
    }
    @OnClick(R.id.area_select)
    public void selectArea() {
        // Areas are looked up by city name, so the area picker can't open before a city is chosen.
        String cityName = mCityView.getText().toString();
        if (TextUtils.isEmpty(cityName)) {
            UIHelper.ToastMessage(this, getString(R.string.choose_city_first));
            return;
        }
        AreaActivity.startActivityResult(this, cityName, REQUEST_CODE_AREA);
    }
    @OnClick(R.id.get_location)
    public void getLocation() {
        GeoUtil.getCurrentGeoInfo(this, new GeoUtil.LocationListener() {
            @Override
            public void onReceiveLocation(double lat, double lon, String province, String city, String district, String street) {
                // A fix that comes after the form closed is dropped.
                if (mLatitudeEt == null) {
                    return;
                }
                // Locale.US keeps a dot as the decimal mark, so Double.parseDouble in submitAgency
                // can read the text back. For example, 31.2304167 shows as 31.230417.
                mLatitudeEt.setText(String.format(Locale.US, "%.6f", lat));
                mLongitudeEt.setText(String.format(Locale.US, "%.6f", lon));
            }
        });
    }
    @OnClick(R.id.agency_submit)
    public void submitAgency() {
        // Checks run in on-screen order, and the first failure shows its toast and stops, so at
        // most one message appears per tap.
        HttpClient httpClient = HttpClient.newInstance(this);
        String cityName = mCityView.getText().toString();
        if (TextUtils.isEmpty(cityName)) {
            UIHelper.ToastMessage(this, getString(R.string.select_city));
            return;
        }
        String area = mAreaView.getText().toString();
        if (TextUtils.isEmpty(area)) {
            UIHelper.ToastMessage(this, getString(R.string.select_area));
            return;
        }
        String shopName = mStoreNameEditView.getText().toString();
        // Length is measured after trim: " a " trims to "a" (length 1) and is rejected, while "ab"
        // passes.
        if (StringUtils.isEmpty(shopName) || shopName.trim().length() < 2) {
            UIHelper.ToastMessage(this, getString(R.string.agent_name_invalid));
            return;
        }
        String address = mstoreAddressEt.getText().toString();
        String agentName;
        int shopId;

        // Typed company text alone is not enough; an entry must have been picked from the dropdown
        // since the last edit.
        if (mAgentBean == null) {
            UIHelper.ToastMessage(this, getString(R.string.agent_name_null));
            return;
        }
        agentName = mAgentBean.getAgentName();
        shopId = mAgentBean.getId();

        String inCharge = mInChargeView.getText().toString();
        if (TextUtils.isEmpty(inCharge)) {
            UIHelper.ToastMessage(this, getString(R.string.agent_in_charge));
            return;
        }
        String contact = mContactView.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            UIHelper.ToastMessage(this, getString(R.string.agent_contact));
            return;
        }
        // Coordinates are optional. An empty or malformed field makes parseDouble throw, the catch
        // logs it, and 0 is sent for that value.
        double lon = 0;
        try {
            lon = Double.parseDouble(mLongitudeEt.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        double lat = 0;
        try {
            lat = Double.parseDouble(mLatitudeEt.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AgencyAddApi api = new AgencyAddApi();
        // Ids come from the picked beans and names from the views. The area code string is parsed
        // to an int, so "12" becomes 12.
        api.setCityId(cityBean.getId());
        api.setCity(cityName);
        api.setRegionId(Integer.parseInt(areaBean.getCode()));
        api.setRegion(area);
        api.setShopId(shopId);
        api.setAgentName(agentName);
        api.setShopName(shopName);
        api.setLatitude(lat);
        api.setLongitude(lon);
        api.setInCharge(inCharge);
        api.setContact(contact);
        api.setAddress(address);

        // loadingRequest shows the submit_loading text while the request runs. On success the
        // server's message is toasted and the form closes; errors go to the client's own error
        // listener.
        httpClient.loadingRequest(api, new BeanRequest.SuccessListener<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                UIHelper.ToastMessage(AgencyAddActivity.this, response.getMessage());
                finish();
            }
        }, httpClient.getErrorListener(), getString(R.string.submit_loading));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new city clears the area text and areaBean, since an area belongs to the city it was
        // picked under. A null city result changes nothing.
        if (requestCode == REQUEST_CODE_CITY && resultCode == RESULT_OK) {
            cityBean = ChangeCityActivity.getCity(data);
            if(cityBean != null ) {
                mCityView.setText(cityBean.getCityName());
                mAreaView.setText("");
                areaBean = null;
            }
        }
        // A cancelled pick, or a result without an area, keeps the previous area.
        if(requestCode == REQUEST_CODE_AREA && resultCode == RESULT_OK) {
            areaBean = AreaActivity.getArea(data);
            if (areaBean != null) {
                mAreaView.setText(areaBean.getName());
            }
        }
    }
}
