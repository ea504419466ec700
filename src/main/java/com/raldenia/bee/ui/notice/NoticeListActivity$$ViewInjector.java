/*
 * Binds the toolbar and the swipe-refresh list of the notice list screen to its fields. Both ids
 * are required in the layout and cast to the widget types the activity declares, and reset sets
 * both fields back to null.
 */
package com.raldenia.bee.ui.notice;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class NoticeListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.notice.NoticeListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (com.raldenia.common.widget.CenterTitleToolbar) view;
    view = finder.findRequiredView(source, R.id.ssrl, "field 'mSsrl'");
    target.mSsrl = (com.raldenia.common.widget.SmartSwipeRefreshLayout) view;
  }

  public static void reset(com.raldenia.bee.ui.notice.NoticeListActivity target) {
    target.mToolbar = null;
    target.mSsrl = null;
  }
}
