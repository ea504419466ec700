/*
 * Binds MapManagerActivity's toolbar, tab pager, house and agency tab labels, and the two
 * indicator views under those labels, all looked up by id in source. reset nulls all six fields.
 */
package com.raldenia.bee.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class MapManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.MapManagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (com.raldenia.common.view.TabViewPager) view;
    view = finder.findRequiredView(source, R.id.tab_house_tv, "field 'mTabHouseTv'");
    target.mTabHouseTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tab_agency_tv, "field 'mTabAgencyTv'");
    target.mTabAgencyTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (android.support.v7.widget.Toolbar) view;
    // The indicator views are assigned without a cast because their fields are declared as plain
    // View.
    view = finder.findRequiredView(source, R.id.tab_agency_bottom, "field 'mTabAgencyBottom'");
    target.mTabAgencyBottom = view;
    view = finder.findRequiredView(source, R.id.tab_house_bottom, "field 'mTabHouseBottom'");
    target.mTabHouseBottom = view;
  }

  /**
   * Only field references are cleared; click listeners set on the views stay attached.
   */
  public static void reset(com.raldenia.bee.ui.MapManagerActivity target) {
    target.mViewPager = null;
    target.mTabHouseTv = null;
    target.mTabAgencyTv = null;
    target.mToolbar = null;
    target.mTabAgencyBottom = null;
    target.mTabHouseBottom = null;
  }
}
