/*
 * Binds the toolbar and the swipe-refresh list of BindBuildingActivity to its fields from the
 * given source, then nulls those fields again in reset. findRequiredView fails with the quoted
 * field name when the layout lacks the id, so the activity's layout must contain both ids.
 */
package com.raldenia.bee.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class BindBuildingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindBuildingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field \'mToolbar\'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_building, "field \'smartSwipeRefreshLayout\'");
    target.smartSwipeRefreshLayout = (SmartSwipeRefreshLayout) view;
  }

  /**
   * Only the field references are cleared; the views themselves are left as they are.
   */
  public static void reset(BindBuildingActivity target) {
    target.mToolbar = null;
    target.smartSwipeRefreshLayout = null;
  }
}
