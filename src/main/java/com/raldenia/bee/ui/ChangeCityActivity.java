/*
 * Lets the user pick a city from a list loaded from the server and returns it to the caller. A
 * caller opens it with startActivity and a request code. A SwipeRefreshController loads the city
 * list into ChangeCityAdapter, and a tap on a row comes back through selectCity, which puts the
 * city into the result Intent under the CITY key and closes the screen. The caller reads that city
 * back with getCity in its onActivityResult.
 */
package com.raldenia.bee.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.ChangeCityAdapter;
import com.raldenia.bee.api.CityListApi;
import com.raldenia.bee.bean.CityListBean;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.helper.HttpClient;
import com.raldenia.common.helper.SwipeRefreshController;
import com.raldenia.common.widget.CenterTitleToolbar;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

import java.util.ArrayList;

public class ChangeCityActivity extends RaldeniaActivity implements ChangeCityAdapter.ChangeCityItemClick {

    /**
     * The extra key is shared by selectCity, which writes it, and getCity, which reads it.
     */
    private static final String CITY = "city";

    @InjectView(R.id.toolbar)
    CenterTitleToolbar mToolbar;

    @InjectView(R.id.pull_refresh_rv)
    SmartSwipeRefreshLayout mPullRefreshRv;

    private ChangeCityAdapter adapter;
    private HttpClient httpClient;
    private CityListApi api;
    private ArrayList<CityListBean.CityBean> cityList;
    private CityListBean.CityBean cityBean;


    /**
     * The result comes back to the caller's onActivityResult under this requestCode.
     */
    public static void startActivity(Activity activity,int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, ChangeCityActivity.class);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_city_activity);
        // Views are bound only after setContentView, because the ids live in that layout.
        ButterKnife.inject(this);

        initView();
        // initController must run after initView, since the controller is given the adapter that
        // initView creates.
        initController();
    }

    private void initView(){

        mToolbar.setTitle(R.string.city);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);


        mPullRefreshRv.initWithLinearLayout();
        adapter = new ChangeCityAdapter(this,this);
        mPullRefreshRv.setAdapter(adapter);

    }

    private void initController(){
        if(httpClient == null){
            httpClient = HttpClient.newInstance(this);
        }
        api = new CityListApi();

        SwipeRefreshController<CityListBean> controller = new SwipeRefreshController<CityListBean>(this,mPullRefreshRv,api,adapter) {
            @Override
            public boolean onSuccessResponse(CityListBean response) {
                // Returning true without calling super skips the controller's own handling once
                // the adapter is gone.
                if (ChangeCityActivity.this.adapter == null) return true;
                // Keeps the latest list in cityList, replacing the list from any earlier load.
                cityList = response.getDataList();
                // The adapter gets the whole response and is refreshed before the controller's
                // default handling runs.
                ChangeCityActivity.this.adapter.setData(response);
                ChangeCityActivity.this.adapter.notifyDataSetChanged();

                return super.onSuccessResponse(response);
            }
        };
        controller.loadFirstPage();
    }

    @Override
    public void selectCity(CityListBean.CityBean bean) {
        Intent intent = new Intent();
        intent.putExtra(CITY,bean);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Returns null when the Intent has no CITY extra. The Intent itself must not be null.
     */
    public static CityListBean.CityBean getCity(Intent data){
        return  (CityListBean.CityBean)data.getSerializableExtra(CITY);
    }

}
