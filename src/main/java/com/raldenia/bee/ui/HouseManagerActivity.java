/*
 * Shows a pull-to-refresh list of houses that can be narrowed by city and area, with a toolbar
 * menu item that opens HouseAddActivity. onCreate inflates the layout, injects the views and sets
 * up the toolbar, then calls initData. initData links one HouseListApi and one HouseListAdapter
 * through a SwipeRefreshController. Picking a city and area writes both into that shared api
 * object, then reloads the first page through the controller, which holds the same api.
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
import com.raldenia.bee.adapter.HouseListAdapter;
import com.raldenia.bee.api.HouseListApi;
import com.raldenia.bee.bean.BeeListBean;
import com.raldenia.bee.bean.HouseBean;
import com.raldenia.bee.widget.CityAreaView;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.helper.SwipeRefreshController;
import com.raldenia.common.utils.L;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class HouseManagerActivity extends RaldeniaActivity{

	@InjectView(R.id.toolbar)
	Toolbar mToolbar;
	@InjectView(R.id.swipeRefreshLayout)
	SmartSwipeRefreshLayout mSwipeRefreshLayout;
	@InjectView(R.id.city_area_view)
	CityAreaView mCityAreaView;

	private SwipeRefreshController mController;
	private HouseListAdapter mAdapter;
	private HouseListApi mApi;

	public static void startActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, HouseManagerActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agency_manager);
		// Injection must run before mToolbar is used on the next line, because the annotated
		// fields are null until then.
		ButterKnife.inject(this);
		mToolbar.setTitle(R.string.house_manager);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);
		initData();
	}

	private void initData() {
		mAdapter = new HouseListAdapter(this);
		mApi = new HouseListApi();
		mSwipeRefreshLayout.setAdapter(mAdapter);
		// The controller receives the layout, the api and the adapter; the trailing empty braces
		// make an anonymous subclass of it.
		mController = new SwipeRefreshController<BeeListBean<HouseBean>>(this, mSwipeRefreshLayout, mApi,
				mAdapter) {};
		mSwipeRefreshLayout.initWithLinearLayout();
		mAdapter.notifyDataSetChanged();
		mCityAreaView.setOnCityAreaSelectListner(new CityAreaView.OnCityAreaSelectListner() {
			@Override
			public void select(String city, String area) {
				L.d("xs", "city=" + city + ",area=" + area);
				// City and region are stored on the api before loadFirstPage, so the reload starts
				// only after both values are in place.
				mApi.setCity(city);
				mApi.setRegion(area);
				mController.loadFirstPage();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the injected view fields once the activity is destroyed.
		ButterKnife.reset(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.house_add, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the add-house item is handled here; every other item, including home-up, is passed
		// to the superclass.
		if (item.getItemId() == R.id.menu_item_add_house) {
			HouseAddActivity.startActivity(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
