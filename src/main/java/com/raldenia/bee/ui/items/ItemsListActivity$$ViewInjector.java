/*
 * Binds ItemsListActivity's four views from the layout and wires the filter label's click to
 * toggleFilter; reset nulls the same fields. inject runs from ButterKnife.inject in onCreate and
 * reset runs from onDestroy, so the fields are usable only between those two calls.
 */
package com.raldenia.bee.ui.items;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;

public class ItemsListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.items.ItemsListActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (com.raldenia.common.widget.CenterTitleToolbar) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (com.raldenia.common.widget.SmartSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.filter_view, "field 'mFilterView'");
    target.mFilterView = (com.raldenia.bee.widget.CustomerFilterTableView) view;
    // This view gets both a field and a click handler. DebouncingOnClickListener filters out
    // repeated taps before toggleFilter is called.
    view = finder.findRequiredView(source, R.id.filter_tv, "field 'mFilterTv' and method 'toggleFilter'");
    target.mFilterTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toggleFilter();
        }
      });
  }

  public static void reset(com.raldenia.bee.ui.items.ItemsListActivity target) {
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mFilterView = null;
    target.mFilterTv = null;
  }
}
