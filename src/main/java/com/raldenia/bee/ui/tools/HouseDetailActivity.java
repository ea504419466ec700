/*
 * Shows the detail of one house. The HouseBean comes in as a serializable extra put by
 * startActivity, and its id is sent through HouseDetailApi while a loading EmptyView covers the
 * hidden content. On success the content replaces the empty view and bindData fills the text
 * fields and toolbar title. On error the empty view shows the message. House types arrive as
 * comma-separated codes and are turned into descriptions through HouseType.
 */
package com.raldenia.bee.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raldenia.bee.R;
import com.raldenia.bee.api.HouseDetailApi;
import com.raldenia.bee.bean.HouseBean;
import com.raldenia.bee.bean.HouseDetailBean;
import com.raldenia.bee.widget.EmptyView;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

public class HouseDetailActivity extends RaldeniaActivity {

    /**
     * The same key is used to write the extra in startActivity and to read it in onCreate.
     */
    private static final String DATA = "data";
    private HouseBean mHouseBean;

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

    @InjectView(R.id.house_adrress_tv)
    TextView mHouseAddressView;

    @InjectView(R.id.developers_tv)
    TextView mDevelopersView;

    @InjectView(R.id.average_price_tv)
    TextView mAveragePriceView;

    @InjectView(R.id.house_type_tv)
    TextView mHouseTypeView;

    @InjectView(R.id.house_tel_tv)
    TextView mHouseTelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        ButterKnife.inject(this);
        // This title holds only until bindData replaces it with the building name.
        mToolbar.setTitle(getString(R.string.house_detail));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);

        // The activity must be started with a non-null HouseBean, because loadDetail reads its id
        // directly.
        mHouseBean = (HouseBean) getIntent().getSerializableExtra(DATA);
        loadDetail(mHouseBean);
    }

    public static void startActivity(Context from, HouseBean houseBean) {
        Intent intent = new Intent();
        intent.putExtra(DATA, houseBean);
        intent.setClass(from, HouseDetailActivity.class);
        from.startActivity(intent);
    }

    private void loadDetail(HouseBean houseBean) {
        // INVISIBLE keeps the content's layout space while the empty view shows loading.
        mContentLayout.setVisibility(View.INVISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showLoading(true);
        HttpClient httpClient = HttpClient.newInstance(this);
        HouseDetailApi api = new HouseDetailApi();
        api.setId(houseBean.getId());
        httpClient.request(api, new BeanRequest.SuccessListener<HouseDetailBean>() {
            @Override
            public void onResponse(HouseDetailBean baseBean) {
                mContentLayout.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                bindData(baseBean);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The content stays hidden, and the empty view shows the request's error message
                // instead.
                mEmptyView.setDesc(volleyError.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }


    private void bindData(HouseDetailBean houseDetailBean) {
        // The content is already visible by this point, so a response without data leaves the
        // fields as laid out.
        if (houseDetailBean == null || houseDetailBean.data == null) {
            return;
        }
        HouseDetailBean.Data data = houseDetailBean.data;
        mCityView.setText(getString(R.string.agency_list_city, data.getCity()));
        mAreaView.setText(getString(R.string.agency_list_area, data.getRegion()));
        mHouseAddressView.setText(getString(R.string.house_list_store_address, data.getAddress()));
        mDevelopersView.setText(getString(R.string.house_list_developers, data.getDevelopByCompany()));
        mAveragePriceView.setText(getString(R.string.house_list_average_price, data.getAveragePrice()));
        mHouseTypeView.setText(getString(R.string.house_list_house_type, getHouseType(data.getHouseType())));
        mHouseTelView.setText(getString(R.string.house_list_house_tel, data.getContact()));
        mToolbar.setTitle(data.getBuildingName());
    }

    /**
     * 格式化户型
     */
    private String getHouseType(String houseType) {
        // houseTypeStr is taken from the still-empty buffer and is the result for blank input.
        StringBuffer buffer = new StringBuffer();
        String houseTypeStr = buffer.toString();
        if (TextUtils.isEmpty(houseType)) {
            return houseTypeStr;
        }
        // For example, "1,3,9" gives "一室,三室": code 9 matches no type and is skipped.
        String[] strings = houseType.split(",");
        if (strings == null) {
            return houseTypeStr;
        }
        for (String typeStr : strings) {
            HouseType type = HouseType.valueByType(typeStr);
            if (type != null) {
                buffer.append(type.mDesc).append(",");
            }
        }
        // Removes the trailing comma, but only if at least one code matched.
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Maps each numeric house-type code to its display text.
     */
    public enum HouseType {

        Unlimited(0, "不限"), ONE_ROOM(1, "一室"), TWO_ROOM(2, "二室"),
        THREE_ROOM(3, "三室"), FOUR_ROOM(4, "四室"), FIVE_ROOM(5, "五室及以上");

        public int mType;
        public String mDesc;

        private HouseType(int type, String desc) {
            mType = type;
            mDesc = desc;
        }

        public static HouseType valueByType(String type) {
            HouseType[] houseTypes = HouseType.values();
            for (HouseType houseType : houseTypes) {
                // Compares the code's decimal form to the input without trimming, so " 2" matches
                // nothing.
                String typeStr = houseType.mType + "";
                if (typeStr.equalsIgnoreCase(type)) {
                    return houseType;
                }
            }
            // Unknown codes return null, which getHouseType skips.
            return null;
        }
    }

}
