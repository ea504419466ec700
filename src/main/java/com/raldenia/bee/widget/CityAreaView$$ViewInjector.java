/*
 * Binds the city and area text views of a CityAreaView and sends clicks on its city and area rows
 * to the matching popup methods. It looks each view up by id in the given source. reset clears
 * only the two field references, and the click listeners stay on their views.
 */
package com.raldenia.bee.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;

public class CityAreaView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CityAreaView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_tv, "field 'mCityView'");
    target.mCityView = (TextView) view;
    view = finder.findRequiredView(source, R.id.area_tv, "field 'mAreaView'");
    target.mAreaView = (TextView) view;
    view = finder.findRequiredView(source, R.id.city_layout, "method 'showCityPopup'");
    // ButterKnife's debouncing listener ignores a click that follows too quickly, so a quick
    // double tap calls showCityPopup only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showCityPopup();
        }
      });
    view = finder.findRequiredView(source, R.id.area_layout, "method 'showAreaPopup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showAreaPopup();
        }
      });
  }

  public static void reset(CityAreaView target) {
    target.mCityView = null;
    target.mAreaView = null;
  }
}
