/*
 * Binds the centred-title toolbar and the pull-to-refresh city list of ChangeCityActivity to its
 * fields, and clears both fields in reset. A missing id in the layout makes findRequiredView fail,
 * naming the field.
 */
package com.raldenia.bee.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;
import com.raldenia.common.widget.CenterTitleToolbar;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class ChangeCityActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChangeCityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field \'mToolbar\'");
    target.mToolbar = (CenterTitleToolbar) view;
    view = finder.findRequiredView(source, R.id.pull_refresh_rv, "field \'mPullRefreshRv\'");
    target.mPullRefreshRv = (SmartSwipeRefreshLayout) view;
  }

  /**
   * Only the two field references are nulled.
   */
  public static void reset(ChangeCityActivity target) {
    target.mToolbar = null;
    target.mPullRefreshRv = null;
  }
}
