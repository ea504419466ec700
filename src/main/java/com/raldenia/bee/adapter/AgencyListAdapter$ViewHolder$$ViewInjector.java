/*
 * Binds the agency list row's views into the holder and clears them again. inject looks up
 * thirteen views by resource id in the source and casts each one into the matching holder field,
 * and reset sets the same thirteen fields back to null. The holder's constructor calls
 * ButterKnife.inject, which runs inject here, so the fields are set before any bind code reads
 * them.
 */
package com.raldenia.bee.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldenia.bee.R;
import com.raldenia.bee.widget.EmptyView;

public class AgencyListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which throws an exception naming the quoted field
   * when the layout lacks that id. A row layout missing any of these views therefore fails when
   * the holder is created rather than with a null later, and a view of the wrong type fails at the
   * cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.adapter.AgencyListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleView'");
    target.mTitleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mContentLayout = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = (EmptyView) view;
    view = finder.findRequiredView(source, R.id.detail_layout, "field 'mDetailLayout'");
    target.mDetailLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.city_tv, "field 'mCityView'");
    target.mCityView = (TextView) view;
    view = finder.findRequiredView(source, R.id.area_tv, "field 'mAreaView'");
    target.mAreaView = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_state_tv, "field 'mSignStateView'");
    target.mSignStateView = (TextView) view;
    view = finder.findRequiredView(source, R.id.channel_bee_tv, "field 'mChannelBeeView'");
    target.mChannelBeeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.contact_tv, "field 'mContactView'");
    target.mContactView = (TextView) view;
    view = finder.findRequiredView(source, R.id.store_chief_tv, "field 'mStoreChiefView'");
    target.mStoreChiefView = (TextView) view;
    view = finder.findRequiredView(source, R.id.company_tv, "field 'mCompanyView'");
    target.mCompanyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.store_name_tv, "field 'mStoreNameView'");
    target.mStoreNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.store_address_tv, "field 'mStoreAddressView'");
    target.mStoreAddressView = (TextView) view;
  }

  /**
   * Nulls the same thirteen fields that inject sets, so after it any code reading them gets null.
   */
  public static void reset(com.raldenia.bee.adapter.AgencyListAdapter.ViewHolder target) {
    target.mTitleView = null;
    target.mContentLayout = null;
    target.mEmptyView = null;
    target.mDetailLayout = null;
    target.mCityView = null;
    target.mAreaView = null;
    target.mSignStateView = null;
    target.mChannelBeeView = null;
    target.mContactView = null;
    target.mStoreChiefView = null;
    target.mCompanyView = null;
    target.mStoreNameView = null;
    target.mStoreAddressView = null;
  }
}
