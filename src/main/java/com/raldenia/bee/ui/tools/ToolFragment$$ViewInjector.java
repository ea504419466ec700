/*
 * Binds the tools screen's toolbar and its entry views to the fragment. inject stores the required
 * toolbar in mToolbar and gives each of the five entry views a debounced click listener that calls
 * the matching method on the target. reset only clears mToolbar, the one view kept in a field.
 */
package com.raldenia.bee.ui.tools;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;

public class ToolFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.tools.ToolFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (com.raldenia.common.widget.CenterTitleToolbar) view;
    view = finder.findRequiredView(source, R.id.sign_layout, "method 'toSign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toSign();
        }
      });
    // Both map entries call toMapManger and pass the clicked view, so that method can tell which
    // one was tapped by its id.
    view = finder.findRequiredView(source, R.id.agency_map_layout, "method 'toMapManger'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toMapManger(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.house_map_layout, "method 'toMapManger'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toMapManger(p0);
        }
      });
    // The agency and house manager entries call methods that take no view, since each has only one
    // source.
    view = finder.findRequiredView(source, R.id.agency_manager_layout, "method 'toAgencyManager'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toAgencyManager();
        }
      });
    view = finder.findRequiredView(source, R.id.house_manager_layout, "method 'toHouseManager'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toHouseManager();
        }
      });
  }

  public static void reset(com.raldenia.bee.ui.tools.ToolFragment target) {
    target.mToolbar = null;
  }
}
