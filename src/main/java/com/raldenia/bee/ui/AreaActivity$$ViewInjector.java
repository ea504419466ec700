/*
 * Binds AreaActivity's centred-title toolbar and its swipe-refresh list. inject finds both
 * required views by id and stores them in the activity's fields, and reset nulls them once the
 * activity is destroyed.
 */
package com.raldenia.bee.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;
import com.raldenia.common.widget.CenterTitleToolbar;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class AreaActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AreaActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (CenterTitleToolbar) view;
    view = finder.findRequiredView(source, R.id.pull_refresh_rv, "field 'mPullRefreshRv'");
    target.mPullRefreshRv = (SmartSwipeRefreshLayout) view;
  }

  public static void reset(AreaActivity target) {
    target.mToolbar = null;
    target.mPullRefreshRv = null;
  }
}
