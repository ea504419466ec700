/*
 * Binds the agency map fragment's views once its layout exists. Each view is looked up by id as a
 * required view, cast to the field's type and stored in the target. The my-location view gets a
 * debouncing click listener that calls target.myLocation(). reset clears the three view fields,
 * but the click listener stays on the view.
 */
package com.raldenia.bee.ui.tools;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.raldenia.bee.R;
import com.raldenia.bee.widget.CityAreaView;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class AgencyMapFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AgencyMapFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_area_view, "field 'mCityAreaView'");
    target.mCityAreaView = (CityAreaView) view;
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SmartSwipeRefreshLayout) view;
    // The debounced listener drops further taps that come in before the current click is done, so
    // rapid taps recenter the map only once.
    view = finder.findRequiredView(source, R.id.my_location, "method 'myLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.myLocation();
        }
      });
  }

  public static void reset(AgencyMapFragment target) {
    target.mCityAreaView = null;
    target.mMapView = null;
    target.mSwipeRefreshLayout = null;
  }
}
