/*
 * Binds the eleven views of a house list row to the matching fields of a
 * HouseListAdapter.ViewHolder, and clears them again. inject looks up each view by its resource id
 * inside the row and casts it to the field's type. reset sets every one of those fields back to
 * null. Both methods work on one holder at a time and keep no state of their own.
 */
package com.raldenia.bee.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class HouseListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which fails with the quoted field name when
   * the row layout lacks that id. The lookups also end in casts, so a view of another class under
   * one of these ids fails here too, not later in the adapter.
   */
  public static void inject(ButterKnife.Finder finder, final HouseListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleView'");
    target.mTitleView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mContentLayout = (android.view.ViewGroup) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = (com.raldenia.bee.widget.EmptyView) view;
    view = finder.findRequiredView(source, R.id.detail_layout, "field 'mDetailLayout'");
    target.mDetailLayout = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.city_tv, "field 'mCityView'");
    target.mCityView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.area_tv, "field 'mAreaView'");
    target.mAreaView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.house_adrress_tv, "field 'mHouseAddressView'");
    target.mHouseAddressView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.developers_tv, "field 'mDevelopersView'");
    target.mDevelopersView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.average_price_tv, "field 'mAveragePriceView'");
    target.mAveragePriceView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.house_type_tv, "field 'mHouseTypeView'");
    target.mHouseTypeView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.house_tel_tv, "field 'mHouseTelView'");
    target.mHouseTelView = (android.widget.TextView) view;
  }

  /**
   * Nulls the same eleven fields that inject fills, so the holder stops referring to the row's
   * views; any field later added to inject needs a matching line here.
   */
  public static void reset(HouseListAdapter.ViewHolder target) {
    target.mTitleView = null;
    target.mContentLayout = null;
    target.mEmptyView = null;
    target.mDetailLayout = null;
    target.mCityView = null;
    target.mAreaView = null;
    target.mHouseAddressView = null;
    target.mDevelopersView = null;
    target.mAveragePriceView = null;
    target.mHouseTypeView = null;
    target.mHouseTelView = null;
  }
}
