/*
 * Shows a house map page and an agency map page in a tab pager, with two tab labels and an
 * indicator under the selected one. The two static starters put a type extra into the intent to
 * choose the starting page. onCreate reads that extra, builds the tabs and sets a matching toolbar
 * title. Tab clicks go through onClick, which moves the pager, retitles the toolbar and calls
 * selectTab. lastTabId and tabClickTime persist between clicks so repeats can be dropped.
 */
package com.raldenia.bee.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.ui.tools.AgencyMapFragment;
import com.raldenia.bee.ui.tools.HouseMapFragment;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.view.TabViewPager;

public class MapManagerActivity extends RaldeniaActivity implements View.OnClickListener {

	@InjectView(R.id.toolbar)
	Toolbar mToolbar;
	@InjectView(R.id.viewPager)
	TabViewPager mViewPager;
	@InjectView(R.id.tab_house_tv)
	TextView mTabHouseTv;
	@InjectView(R.id.tab_agency_tv)
	TextView mTabAgencyTv;
	@InjectView(R.id.tab_agency_bottom)
	View mTabAgencyBottom;
	@InjectView(R.id.tab_house_bottom)
	View mTabHouseBottom;

	private int lastTabId;
	private long tabClickTime;

	private static final String TYPE = "type";
	private static final String TYPE_HOUSE = "type_house";
	private static final String TYPE_AGENCY = "type_agency";

	public static void startActivityForAgency(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MapManagerActivity.class);
		intent.putExtra(TYPE, TYPE_AGENCY);
		context.startActivity(intent);
	}

	public static void startActivityForHouse(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MapManagerActivity.class);
		intent.putExtra(TYPE, TYPE_HOUSE);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_manager);
		ButterKnife.inject(this);
		// The extra is null when the activity starts without it. equalsIgnoreCase then returns
		// false, so both initTab and the title fall back to the house page.
		String type = getIntent().getStringExtra(TYPE);
		initTab(type);
		String title = getString(R.string.house_map);
		if (TYPE_AGENCY.equalsIgnoreCase(type)) {
			title = getString(R.string.agency_map);
		}
		// initTab has already set this same title through onClick; it is set again before the
		// toolbar becomes the action bar.
		mToolbar.setTitle(title);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);
	}

	private void initTab(String type) {
		TabViewPager.PagerAdapter adapter = new TabViewPager.PagerAdapter(getSupportFragmentManager());
		HouseMapFragment houseMapFragment = new HouseMapFragment();
		// The house fragment is added first and the agency fragment second, giving the pager
		// indices 0 and 1 used in onClick.
		adapter.addFragment(houseMapFragment);
		mTabAgencyTv.setOnClickListener(this);
		AgencyMapFragment agencyMapFragment = new AgencyMapFragment();
		adapter.addFragment(agencyMapFragment);
		mTabHouseTv.setOnClickListener(this);
		mViewPager.setAdapter(adapter);
		if (TYPE_AGENCY.equalsIgnoreCase(type)) {
			onClick(mTabAgencyTv);
		} else {
			onClick(mTabHouseTv);
		}
	}

	@Override
	public void onClick(View v) {
		// Re-clicking the selected tab is ignored, and a click within 300 ms of the last accepted
		// one is dropped.
		if (lastTabId == v.getId()) {
			return;
		}
		long now = System.currentTimeMillis();
		if (now - tabClickTime < 300) {
			return;
		}
		tabClickTime = now;
		switch (v.getId()) {
		case R.id.tab_agency_tv:
			mViewPager.setCurrentItem(1, false);
			// The title follows the tab, so switching tabs replaces the title chosen in onCreate.
			mToolbar.setTitle(R.string.agency_map);
			break;
		case R.id.tab_house_tv:
			mViewPager.setCurrentItem(0, false);
			mToolbar.setTitle(R.string.house_map);
			break;
		default:
			break;
		}
		lastTabId = v.getId();
		selectTab(lastTabId);
	}

	private void selectTab(int id) {
		// The two arrays are parallel: index 0 holds the agency label and its indicator, index 1
		// the house pair, the reverse of the pager order. The selected label's indicator becomes
		// VISIBLE and the other INVISIBLE, which keeps its space in the layout.
		TextView[] list = new TextView[] { mTabAgencyTv, mTabHouseTv };
		View[] bottomViwes = new View[] { mTabAgencyBottom, mTabHouseBottom };
		for (int i = 0; i < list.length; i++) {
			TextView tv = list[i];
			if (tv.getId() == id) {
				tv.setSelected(true);
				bottomViwes[i].setVisibility(View.VISIBLE);
			} else {
				tv.setSelected(false);
				bottomViwes[i].setVisibility(View.INVISIBLE);
			}
		}
	}
}
