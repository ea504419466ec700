/*
 * Binds the twelve views of the agency detail screen to the activity's fields and clears them
 * again. inject looks each id up in the given source, failing with the field name in the message
 * when one is missing. It casts each view to its field's declared type: a toolbar, the content
 * container, the empty-state view and nine text views. reset sets all twelve fields to null so the
 * activity stops referencing its views.
 */
package com.raldenia.bee.ui.tools;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class AgencyDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.tools.AgencyDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mContentLayout = (android.view.ViewGroup) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = (com.raldenia.bee.widget.EmptyView) view;
    // The text fields have names that differ from their ids, so city_tv fills mCityView. The
    // message string names the field, not the id.
    view = finder.findRequiredView(source, R.id.city_tv, "field 'mCityView'");
    target.mCityView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.area_tv, "field 'mAreaView'");
    target.mAreaView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sign_state_tv, "field 'mSignStateView'");
    target.mSignStateView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.channel_bee_tv, "field 'mChannelBeeView'");
    target.mChannelBeeView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.contact_tv, "field 'mContactView'");
    target.mContactView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.store_chief_tv, "field 'mStoreChiefView'");
    target.mStoreChiefView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.company_tv, "field 'mCompanyView'");
    target.mCompanyView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.store_name_tv, "field 'mStoreNameView'");
    target.mStoreNameView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.store_address_tv, "field 'mStoreAddressView'");
    target.mStoreAddressView = (android.widget.TextView) view;
  }

  /**
   * Clears the same fields that inject sets, in the same order. A field added to inject but not
   * here would keep its view after the activity is destroyed.
   */
  public static void reset(com.raldenia.bee.ui.tools.AgencyDetailActivity target) {
    target.mToolbar = null;
    target.mContentLayout = null;
    target.mEmptyView = null;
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
