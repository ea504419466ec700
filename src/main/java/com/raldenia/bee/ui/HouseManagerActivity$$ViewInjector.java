/*
 * Binds the three views HouseManagerActivity uses to its fields and clears them again. inject
 * looks up each id in source through the finder and casts the view to the field's type. reset sets
 * the same fields back to null.
 */
package com.raldenia.bee.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class HouseManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.HouseManagerActivity target, Object source) {
    View view;
    // findRequiredView gets the view for the id; the quoted text names the field that view is
    // meant for.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (com.raldenia.common.widget.SmartSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.city_area_view, "field 'mCityAreaView'");
    target.mCityAreaView = (com.raldenia.bee.widget.CityAreaView) view;
  }

  public static void reset(com.raldenia.bee.ui.HouseManagerActivity target) {
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mCityAreaView = null;
  }
}
