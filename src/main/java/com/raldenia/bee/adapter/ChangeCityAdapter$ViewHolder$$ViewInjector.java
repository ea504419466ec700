/*
 * Binds the city name TextView into ChangeCityAdapter's holder by id, and reset nulls it again.
 * findRequiredView throws when the row layout has no city_name view.
 */
package com.raldenia.bee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class ChangeCityAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.adapter.ChangeCityAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_name, "field 'mCityName'");
    target.mCityName = (TextView) view;
  }

  public static void reset(com.raldenia.bee.adapter.ChangeCityAdapter.ViewHolder target) {
    target.mCityName = null;
  }
}
