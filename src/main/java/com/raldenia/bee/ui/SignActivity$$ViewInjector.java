/*
 * Binds SignActivity's views from a layout source: inject casts each required view into its field
 * on the target and attaches debounced click handlers for the locate and sign buttons, while reset
 * nulls the stored fields. inject has to run before the activity touches the map, the list or the
 * counters.
 */
package com.raldenia.bee.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.raldenia.bee.R;
import com.raldenia.common.widget.CenterTitleToolbar;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class SignActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.SignActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (CenterTitleToolbar) view;
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.pull_refresh_rv, "field 'smartSwipeRefreshLayout'");
    target.smartSwipeRefreshLayout = (SmartSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.month_sign_tv, "field 'mMonthSignView'");
    target.mMonthSignView = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_sign_tv, "field 'mDaySignView'");
    target.mDaySignView = (TextView) view;
    // The two buttons only get listeners and are not stored on the target, so reset leaves them
    // alone; debouncing keeps a quick double tap from sending two sign requests.
    view = finder.findRequiredView(source, R.id.my_location, "method 'myLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.myLocation();
        }
      });
    view = finder.findRequiredView(source, R.id.sign_layout, "method 'sign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sign();
        }
      });
  }

  /**
   * Called from SignActivity.onDestroy; after it, every bound view field is null.
   */
  public static void reset(com.raldenia.bee.ui.SignActivity target) {
    target.mToolbar = null;
    target.mMapView = null;
    target.smartSwipeRefreshLayout = null;
    target.mMonthSignView = null;
    target.mDaySignView = null;
  }
}
