/*
 * Area picker started for a result. The caller passes a city name, the screen loads that city's
 * areas into a refreshable list, and the tapped area is sent back as the result before the screen
 * closes. startActivityResult and getArea are the two ends of that exchange and share the extra
 * keys below. A caller reads the chosen AreaBean with getArea in its onActivityResult.
 */
package com.raldenia.bee.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.RegAreaListAdapter;
import com.raldenia.bee.api.AddressListApi;
import com.raldenia.bee.bean.AreaBean;
import com.raldenia.bee.bean.AreaListBean;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.helper.SwipeRefreshController;
import com.raldenia.common.utils.StringUtils;
import com.raldenia.common.widget.CenterTitleToolbar;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends RaldeniaActivity implements RegAreaListAdapter.RegAreaItemClick {
    /**
     * Extra keys: CITYNAME carries the request's city name in, and AREA carries the chosen bean
     * out.
     */
    private static final String CITYNAME = "city";
    private static final String AREA = "area";

    @InjectView(R.id.pull_refresh_rv)
    SmartSwipeRefreshLayout mPullRefreshRv;

    @InjectView(R.id.toolbar)
    CenterTitleToolbar mToolbar;
    private RegAreaListAdapter adapter;
    private String cityName;

    public static void startActivityResult(Activity context, String cityName, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, AreaActivity.class);
        intent.putExtra(CITYNAME, cityName);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reg_area_activity);
        ButterKnife.inject(this);
        mToolbar.setTitle(R.string.reg_address);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);
        cityName = getIntent().getStringExtra(CITYNAME);
        initView();
    }

    private void initView() {
        mPullRefreshRv.initWithLinearLayout();
        adapter = new RegAreaListAdapter(this, this);
        mPullRefreshRv.setAdapter(adapter);
        initController();

    }

    private void initController() {
        // One request, made once when the screen opens, filtered by the city name from the intent.
        AddressListApi api  = new AddressListApi();
        api.setName(cityName);
        api.setRequestType(1);

        SwipeRefreshController<AreaListBean> controller = new SwipeRefreshController<AreaListBean>(AreaActivity.this, mPullRefreshRv,api, adapter) {
            @Override
            public boolean onSuccessResponse(AreaListBean response) {
                // When StringUtils.isEmpty reports the response empty, a single placeholder area
                // with code "-1" is put in its list, so the user still has one row to tap.
                if(StringUtils.isEmpty(response)) {
                    List<AreaBean> dataList = new ArrayList<>();
                    AreaBean areaBean = new AreaBean();
                    areaBean.setName("全市");
                    areaBean.setCode("-1");
                    dataList.add(areaBean);
                    response.setDataList(dataList);
                }
                // The adapter is filled here before super handles the response, and super's result
                // is passed back unchanged.
                adapter.setData(response);
                adapter.notifyDataSetChanged();
                return super.onSuccessResponse(response);
            }
        };
        controller.loadFirstPage();
    }

    @Override
    public void selectArea(AreaBean bean) {
        Intent intent = new Intent();
        intent.putExtra(AREA, bean);
        // RESULT_OK with the bean is what AgencyAddActivity.onActivityResult checks for; leaving
        // by back sends no result.
        setResult(RESULT_OK, intent);
        finish();
    }

    public static AreaBean getArea(Intent intent) {
        // Reads the bean that selectArea stored under AREA.
        return (AreaBean)intent.getSerializableExtra(AREA);
    }
}
