/*
 * Binds ItemFragment's four view fields to views found by id, casting each to the field's type,
 * and reset sets them back to null once the fragment's view is gone.
 */
package com.raldenia.bee.ui.items;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;
import com.raldenia.bee.widget.ToolbarSpinner;
import com.raldenia.common.widget.CenterTitleToolbar;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class ItemFragment$$ViewInjector {
  /**
   * findRequiredView reports the quoted field name when an id is absent, so one missing view stops
   * the binding at that point.
   */
  public static void inject(ButterKnife.Finder finder, final ItemFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.citySpinner, "field 'mCitySpinner'");
    target.mCitySpinner = (ToolbarSpinner) view;
    view = finder.findRequiredView(source, R.id.itemsSpinner, "field 'mItemsSpinner'");
    target.mItemsSpinner = (ToolbarSpinner) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (CenterTitleToolbar) view;
    view = finder.findRequiredView(source, R.id.smartSwipeRefreshLayout, "field 'mSmartSwipeRefreshLayout'");
    target.mSmartSwipeRefreshLayout = (SmartSwipeRefreshLayout) view;
  }

  public static void reset(ItemFragment target) {
    target.mCitySpinner = null;
    target.mItemsSpinner = null;
    target.mToolbar = null;
    target.mSmartSwipeRefreshLayout = null;
  }
}
