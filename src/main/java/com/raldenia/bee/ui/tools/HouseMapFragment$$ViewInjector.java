/*
 * Binds the house map screen's views to its fragment and wires its locate button. inject looks up
 * each required view in the source by id, casts it to the field's type and stores it on the
 * target, then attaches a debounced click listener to the my_location view that calls myLocation.
 * reset clears the three view fields afterwards.
 */
package com.raldenia.bee.ui.tools;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;

public class HouseMapFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.tools.HouseMapFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_area_view, "field 'mCityAreaView'");
    target.mCityAreaView = (com.raldenia.bee.widget.CityAreaView) view;
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = (com.amap.api.maps2d.MapView) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (com.raldenia.common.widget.SmartSwipeRefreshLayout) view;
    // The my_location view is not kept in a field; only its listener keeps a reference to the
    // target.
    view = finder.findRequiredView(source, R.id.my_location, "method 'myLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.myLocation();
        }
      });
  }

  public static void reset(com.raldenia.bee.ui.tools.HouseMapFragment target) {
    target.mCityAreaView = null;
    target.mMapView = null;
    target.mSwipeRefreshLayout = null;
  }
}
