/*
 * Main screen behind the login check, with a three-page tab pager, push registration and a
 * two-step back-press exit. onCreate redirects to LoginActivity when no user is logged in.
 * Otherwise it builds the tabs, turns off Umeng delta updates before forcing an update check, and
 * registers for XG push. Tab clicks flow through onClick, which switches the pager page and then
 * has selectTab mark the matching label. lastTabId and tabClickTime persist between clicks so
 * repeats can be dropped.
 */
package com.raldenia.bee.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.helper.UserHelper;
import com.raldenia.bee.ui.items.ItemFragment;
import com.raldenia.bee.ui.me.MyFragment;
import com.raldenia.bee.ui.tools.ToolFragment;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.utils.StringUtils;
import com.raldenia.common.view.TabViewPager;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends RaldeniaActivity implements View.OnClickListener {

	@InjectView(R.id.viewPager)
	TabViewPager mViewPager;
	@InjectView(R.id.tab_house_tv)
	TextView mTabHouseTv;
	@InjectView(R.id.tab_customer_tv)
	TextView mTabCustomerTv;
	@InjectView(R.id.tab_my_tv)
	TextView mTabMyTv;

	private long mExitTime;
	private int lastTabId;
	private long tabClickTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a login the activity finishes before setContentView. The return keeps the rest
		// of onCreate from touching views that were never injected.
		if (!UserHelper.getInstance(this).hasLogin()) {
			finish();
			Intent it = new Intent(this, LoginActivity.class);
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(it);
			return;
		}
		setContentView(R.layout.main_activity);
		ButterKnife.inject(this);
		initTab();
		// Delta updates are switched off before forceUpdate, so the check it triggers runs with
		// that setting.
		UmengUpdateAgent.setDeltaUpdate(false);
		UmengUpdateAgent.forceUpdate(this);
		// Registers push with no account id; see setPushId.
		setPushId(true, "");
	}

	/**
	 * 需要推送时注册推送（id 非空时按该 id 注册），否则注销推送
	 * 
	 * @param needPush 是否开启推送
	 * @param id 注册推送使用的账号，可为空
	 */
	public void setPushId(boolean needPush, String id) {
		if (needPush) {
			if (StringUtils.isEmpty(id)) {
				XGPushManager.registerPush(getApplicationContext());
			} else {
				XGPushManager.registerPush(getApplicationContext(), id);
			}
		} else {
			XGPushManager.unregisterPush(getApplicationContext());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the first event of a press counts; repeat events from a held key go straight to
		// super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// mExitTime starts at 0, so the first back press always shows the toast. Example:
			// presses at 10000 and 11500 ms differ by 1500, so the second falls through to
			// super.onKeyDown. A press at 12500 ms instead would show the toast again.
			if (System.currentTimeMillis() - mExitTime > 2000) {
				Toast.makeText(this, R.string.press_again_will_exit, Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
				handled = true;
			}
		}
		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	private void initTab() {
		// Fragments are added in the order items, tools, my, which gives the page indices 0, 1 and
		// 2 used in onClick.
		TabViewPager.PagerAdapter adapter = new TabViewPager.PagerAdapter(getSupportFragmentManager());

		ItemFragment itemFragment = new ItemFragment();
		mTabHouseTv.setOnClickListener(this);
		adapter.addFragment(itemFragment);

		ToolFragment toolFragment = new ToolFragment();
		adapter.addFragment(toolFragment);

		mTabCustomerTv.setOnClickListener(this);

		MyFragment myFragment = new MyFragment();
		adapter.addFragment(myFragment);

		mTabMyTv.setOnClickListener(this);

		mViewPager.setAdapter(adapter);
		// Selects the first tab at start; both guards in onClick pass because tabClickTime and
		// lastTabId are still 0.
		onClick(mTabHouseTv);
	}

	@Override
	public void onClick(View v) {
		// Clicking the tab that is already selected does nothing.
		if (lastTabId == v.getId()) {
			return;
		}
		long now = System.currentTimeMillis();
		// A click on another tab within 300 ms of the last accepted one is dropped. Example: after
		// a click accepted at 5000 ms, one at 5200 ms is ignored and one at 5300 ms goes through.
		if (now - tabClickTime < 300) {
			return;
		}
		tabClickTime = now;
		switch (v.getId()) {
		case R.id.tab_house_tv:
			mViewPager.setCurrentItem(0, false);
			break;
		// The customer label maps to page 1, which holds ToolFragment.
		case R.id.tab_customer_tv:
			mViewPager.setCurrentItem(1, false);
			break;
		case R.id.tab_my_tv:
			mViewPager.setCurrentItem(2, false);
			break;
		default:
			break;
		}
		lastTabId = v.getId();
		selectTab(lastTabId);
	}

	private void selectTab(int id) {
		// Every label whose id differs from the given one is cleared, so at most the matching
		// label stays selected.
		TextView[] list = new TextView[] { mTabHouseTv, mTabCustomerTv, mTabMyTv };
		for (TextView tv : list) {
			if (tv.getId() == id) {
				tv.setSelected(true);
			} else {
				tv.setSelected(false);
			}
		}
	}
}
