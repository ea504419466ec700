/*
 * Lists agencies in a pull-to-refresh list filtered by city and region, and opens the add-agency
 * form from the menu. A SwipeRefreshController ties together the list view, the adapter and one
 * AgencyListApi. Whenever CityAreaView reports a selection, the filter is written into that same
 * api object and the first page is loaded again.
 */
package com.raldenia.bee.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.AgencyListAdapter;
import com.raldenia.bee.api.AgencyListApi;
import com.raldenia.bee.bean.AgencyBean;
import com.raldenia.bee.bean.BeeListBean;
import com.raldenia.bee.widget.CityAreaView;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.helper.SwipeRefreshController;
import com.raldenia.common.utils.L;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class AgencyManagerActivity extends RaldeniaActivity{
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.swipeRefreshLayout)
    SmartSwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.city_area_view)
    CityAreaView mCityAreaView;

    private AgencyListAdapter mAdapter;

    /**
     * Shared with mController, which is why setting city and region on it changes what the next
     * load fetches.
     */
    private AgencyListApi mApi;

    private SwipeRefreshController mController;
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AgencyManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_manager);
        ButterKnife.inject(this);
        mToolbar.setTitle(R.string.agency_manager);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);
        initData();
    }

    private void initData() {
        mAdapter = new AgencyListAdapter(this);
        mApi = new AgencyListApi();
        mSwipeRefreshLayout.setAdapter(mAdapter);
        // The trailing braces make an anonymous subclass that overrides nothing, so the controller
        // keeps its default paging and response handling.
        mController = new SwipeRefreshController<BeeListBean<AgencyBean>>(this, mSwipeRefreshLayout, mApi, mAdapter) {};
        mSwipeRefreshLayout.initWithLinearLayout();
        mAdapter.notifyDataSetChanged();
        mCityAreaView.setOnCityAreaSelectListner(new CityAreaView.OnCityAreaSelectListner() {
            @Override
            public void select(String city, String region) {
                L.d("xs", "city="+city+",area="+region);
                mApi.setCity(city);
                mApi.setRegion(region);
                // Starts paging again from the first page for the new filter.
                mController.loadFirstPage();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The agency_add menu supplies the add item handled below.
        getMenuInflater().inflate(R.menu.agency_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        // Only the add item is handled here. Any other item, the home-up arrow among them, falls
        // through to the parent's handling.
        switch (item.getItemId()) {
            case R.id.menu_item_add_agency: {
                AgencyAddActivity.startActivity(this);
                ret = true;
                break;
            }
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
