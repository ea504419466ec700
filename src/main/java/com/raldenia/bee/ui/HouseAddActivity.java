/*
 * Collects the details of a new housing estate in a form and submits them. The form holds city and
 * area, developer, name, address, price, contact, room types and coordinates. The city comes back
 * from ChangeCityActivity, and the area from AreaActivity, which needs the chosen city. The
 * developer must be picked from a dropdown filled by an async list request. Room views toggle
 * their selected state, and location fills the coordinates from the current position. submit
 * checks the required inputs in a fixed order, parses the optional numbers with fallbacks, and
 * sends one HouseAddApi request. The screen closes on success.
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.api.DevelopListApi;
import com.raldenia.bee.api.HouseAddApi;
import com.raldenia.bee.bean.AreaBean;
import com.raldenia.bee.bean.CityListBean;
import com.raldenia.bee.bean.DataListBean;
import com.raldenia.bee.bean.DeveloperBean;
import com.raldenia.bee.helper.UIHelper;
import com.raldenia.bee.utils.GeoUtil;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;
import com.raldenia.common.utils.StringUtils;

import java.util.Locale;

public class HouseAddActivity extends RaldeniaActivity {

    @InjectView(R.id.city_select)
    TextView mCityView;
    @InjectView(R.id.area_select)
    TextView mAreaView;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.latitude_et)
    EditText mLatitudeEt;
    @InjectView(R.id.longitude_et)
    EditText mLongitudeEt;
    @InjectView(R.id.store_name_et)
    EditText mStoreNameEt;
    @InjectView(R.id.store_address_et)
    EditText mStoreAddressEt;
    @InjectView(R.id.company_et)
    AutoCompleteTextView mCompanyEditView;
    @InjectView(R.id.average_price_et)
    EditText mAveragePriceEt;
    @InjectView(R.id.contact_et)
    EditText mContactEt;

    /**
     * The two request codes let onActivityResult tell a city result from an area result.
     */
    private static final int REQUEST_CODE_CITY = 1;
    private static final int REQUEST_CODE_AREA = 2;
    /**
     * Set only by picking an entry from the dropdown and cleared by any text edit, so a typed name
     * that was not picked from the list fails submit.
     */
    private DeveloperBean mDeveloper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_add);
        ButterKnife.inject(this);
        mToolbar.setTitle(R.string.add_house);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);

        // The request is async. Until its response arrives, mAdapter stays null and the dropdown
        // offers nothing.
        getDevelopListData();
        mCompanyEditView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Guards against a click before the developer list has loaded.
                if (mAdapter != null) {
                    mDeveloper = mAdapter.getItem(position);
                }
            }
        });
        mCompanyEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit drops the current developer, so the text and mDeveloper cannot disagree
                // after typing.
                mDeveloper = null;
            }
        });
    }

    /**
     * Null until the developer list response arrives. The item click reads from it by position.
     */
    private ArrayAdapter<DeveloperBean> mAdapter;

    private void getDevelopListData() {
        DevelopListApi api = new DevelopListApi();
        HttpClient httpClient = HttpClient.newInstance(this);
        httpClient.request(api, new BeanRequest.SuccessListener<DataListBean<DeveloperBean>>() {
            @Override
            public void onResponse(DataListBean<DeveloperBean> dataListBean) {
                // Ignores an empty response, and a response that arrives after reset has nulled
                // the view.
                if (dataListBean == null || dataListBean.getDataList() == null || mCompanyEditView == null)
                    return;
                // The default ArrayAdapter shows each DeveloperBean through its toString.
                mAdapter = new ArrayAdapter<DeveloperBean>(HouseAddActivity.this, android.R.layout.simple_dropdown_item_1line, dataListBean.getDataList());
                mCompanyEditView.setAdapter(mAdapter);
            }
        },null);
    }

    public static void startActivity(Context context) {
        Intent i = new Intent();
        i.setClass(context, HouseAddActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.city_select)
    public void selectCity() {
        ChangeCityActivity.startActivity(this, REQUEST_CODE_CITY);
    }

    @OnClick(R.id.area_select)
    public void selectArea() {
        //首先应该检查是否选择了City
        String city = mCityView.getText().toString();
        // The area picker is opened for one city, so an empty city text stops here with a hint.
        if (TextUtils.isEmpty(city)) {
            UIHelper.ToastMessage(this, getString(R.string.choose_city_first));
            return;
        }
        AreaActivity.startActivityResult(this, city, REQUEST_CODE_AREA);
    }

    @OnClick({R.id.one_room_tv, R.id.two_room_tv, R.id.three_room_tv, R.id.four_room_tv, R.id.five_room_tv})
    public void selectRooms(View view) {
        // Only the selected flag changes here. getHouseType reads it back when submitting.
        view.setSelected(!view.isSelected());
    }

    @OnClick(R.id.location_tv)
    public void location() {

        // The fix arrives later through the listener, possibly after the screen has closed.
        GeoUtil.getCurrentGeoInfo(this, new GeoUtil.LocationListener() {
            @Override
            public void onReceiveLocation(double latitude, double longitude, String province, String city, String district, String street) {
                // A fix that comes after the form closed is dropped.
                if (mLatitudeEt == null) {
                    return;
                }
                // Locale.US keeps a dot as the decimal separator, so Double.parseDouble in submit
                // can read it back. For example, 31.2304 is shown as "31.230400".
                mLatitudeEt.setText(String.format(Locale.US, "%.6f", latitude));
                mLongitudeEt.setText(String.format(Locale.US, "%.6f", longitude));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A city result also blanks the area, which forces a new area pick.
        if (requestCode == REQUEST_CODE_CITY && resultCode == RESULT_OK) {
            CityListBean.CityBean cityBean = ChangeCityActivity.getCity(data);
            if (cityBean != null) {
                mCityView.setText(cityBean.getCityName());
                // The area picked before belongs to the previous city.
                mAreaView.setText("");
            }
        }
        // Area results count only with RESULT_OK and a non-null AreaBean. Otherwise the shown area
        // stays.
        if (requestCode == REQUEST_CODE_AREA && resultCode == RESULT_OK) {
            AreaBean areaBean = AreaActivity.getArea(data);
            if (areaBean != null) {
                mAreaView.setText(areaBean.getName());
            }

        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        HttpClient httpClient = HttpClient.newInstance(this);
        String city = mCityView.getText().toString();
        // The checks run in order: city, area, name, address, developer. Only the first failure is
        // shown.
        if (TextUtils.isEmpty(city)) {
            UIHelper.ToastMessage(this, getString(R.string.select_city));
            return;
        }
        String area = mAreaView.getText().toString();
        if (TextUtils.isEmpty(area)) {
            UIHelper.ToastMessage(this, getString(R.string.select_area));
            return;
        }
        String villageName = mStoreNameEt.getText().toString();
        // The length is measured on the trimmed text. " A " trims to "A", length 1, and is
        // rejected, but the untrimmed text is what gets sent.
        if (StringUtils.isEmpty(villageName) || villageName.trim().length() < 2) {
            UIHelper.ToastMessage(this, getString(R.string.house_name_invalid));
            return;
        }

        String address = mStoreAddressEt.getText().toString();
        if (StringUtils.isEmpty(address)) {
            UIHelper.ToastMessage(this, getString(R.string.house_address_invalid));
            return;
        }
        if (mDeveloper == null) {
            UIHelper.ToastMessage(this, getString(R.string.house_developer_invalid));
            return;
        }
        String devName = mDeveloper.getDevName();
        int devId = mDeveloper.getId();
        // An empty or unparsable price leaves -1. For example, "" throws NumberFormatException,
        // and -1 is sent.
        float avPrice = -1f;
        try {
            avPrice = Float.parseFloat(mAveragePriceEt.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String roomType = getHouseType();
        String contactName = mContactEt.getText().toString();
        // An empty or bad coordinate is sent as 0. The same holds for latitude below.
        double longitude = 0;
        try {
            longitude = Double.parseDouble(mLongitudeEt.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        double latitude = 0;
        try {
            latitude = Double.parseDouble(mLatitudeEt.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HouseAddApi api = new HouseAddApi();
        api.setAddress(address);
        api.setAveragePrice(avPrice);
        api.setBuildingName(villageName);
        api.setCity(city);
        api.setRegion(area);
        api.setContact(contactName);
        api.setDevelopId(devId);
        api.setDevelopByCompany(devName);
        api.setLatitude(latitude);
        api.setLongitude(longitude);
        api.setHouseType(roomType);
        // Shows the submit_loading message while the request runs. On success the screen closes,
        // then the success toast is shown. Errors go to the client's own error listener.
        httpClient.loadingRequest(api, new BeanRequest.SuccessListener<BaseBean>() {

            @Override
            public void onResponse(BaseBean baseBean) {
                finish();
                UIHelper.ToastMessage(HouseAddActivity.this, getString(R.string.add_house_ok));
            }
        }, httpClient.getErrorListener(), getString(R.string.submit_loading));

    }

    /**
     * Joins the tags of the selected room views with commas, in the fixed one-to-five order. With
     * only the first and third selected, tagged T1 and T3, the result is "T1,T3". With none
     * selected it is "".
     */
    private String getHouseType() {
        StringBuffer stringBuffer = new StringBuffer();
        int[] ids = {R.id.one_room_tv, R.id.two_room_tv, R.id.three_room_tv, R.id.four_room_tv, R.id.five_room_tv};
        for (int id : ids) {
            View view = findViewById(id);
            boolean isSelected = view.isSelected();
            if (isSelected) {
                Object s = view.getTag();
                stringBuffer.append(s).append(",");
            }
        }
        // Removes the trailing comma left by the last append.
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }
}
