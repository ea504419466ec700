/*
 * Binds AgencyManagerActivity's toolbar, swipe-refresh list and city/area selector. inject looks
 * up each required view by id and casts it into the matching field, failing if the layout lacks
 * one. reset nulls the three fields when the activity is destroyed.
 */
package com.raldenia.bee.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;
import com.raldenia.bee.widget.CityAreaView;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class AgencyManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AgencyManagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SmartSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.city_area_view, "field 'mCityAreaView'");
    target.mCityAreaView = (CityAreaView) view;
  }

  public static void reset(AgencyManagerActivity target) {
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mCityAreaView = null;
  }
}
