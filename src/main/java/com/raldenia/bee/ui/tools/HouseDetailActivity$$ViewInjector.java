/*
 * Binds HouseDetailActivity's ten view fields, one for each injected id. Each lookup is required,
 * so a missing id fails with the field named in the description. reset sets the same ten fields
 * back to null.
 */
package com.raldenia.bee.ui.tools;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldenia.bee.R;
import com.raldenia.bee.widget.EmptyView;

public class HouseDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HouseDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // The cast is unchecked until it runs, so a view of another type under this id throws
    // ClassCastException here.
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mContentLayout = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = (EmptyView) view;
    view = finder.findRequiredView(source, R.id.city_tv, "field 'mCityView'");
    target.mCityView = (TextView) view;
    view = finder.findRequiredView(source, R.id.area_tv, "field 'mAreaView'");
    target.mAreaView = (TextView) view;
    view = finder.findRequiredView(source, R.id.house_adrress_tv, "field 'mHouseAddressView'");
    target.mHouseAddressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.developers_tv, "field 'mDevelopersView'");
    target.mDevelopersView = (TextView) view;
    view = finder.findRequiredView(source, R.id.average_price_tv, "field 'mAveragePriceView'");
    target.mAveragePriceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.house_type_tv, "field 'mHouseTypeView'");
    target.mHouseTypeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.house_tel_tv, "field 'mHouseTelView'");
    target.mHouseTelView = (TextView) view;
  }

  /**
   * Only the fields are cleared; the views themselves are left as they are.
   */
  public static void reset(HouseDetailActivity target) {
    target.mToolbar = null;
    target.mContentLayout = null;
    target.mEmptyView = null;
    target.mCityView = null;
    target.mAreaView = null;
    target.mHouseAddressView = null;
    target.mDevelopersView = null;
    target.mAveragePriceView = null;
    target.mHouseTypeView = null;
    target.mHouseTelView = null;
  }
}
