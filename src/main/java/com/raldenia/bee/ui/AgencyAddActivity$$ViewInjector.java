/*
 * Binds AgencyAddActivity's form views and click handlers. inject looks up each required view in
 * source and stores it in the activity's field. For the city, area, location and submit views it
 * also installs a listener that calls the matching activity method. reset clears the same ten view
 * fields. AgencyAddActivity.onDestroy reaches reset through ButterKnife.reset, so afterwards a
 * callback can test a field against null to tell that the screen is gone.
 */
package com.raldenia.bee.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;

public class AgencyAddActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field or method when the layout lacks
   * the id, so every id here must exist in activity_agency_add. The cast that follows also fails
   * if the view has a different type.
   */
  public static void inject(ButterKnife.Finder finder, final AgencyAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_select, "field 'mCityView' and method 'selectCity'");
    target.mCityView = (TextView) view;
    // DebouncingOnClickListener swallows extra clicks that arrive in a rapid burst, so one tap
    // runs selectCity once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectCity();
        }
      });
    view = finder.findRequiredView(source, R.id.area_select, "field 'mAreaView' and method 'selectArea'");
    target.mAreaView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectArea();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.store_name_et, "field 'mStoreNameEditView'");
    target.mStoreNameEditView = (EditText) view;
    view = finder.findRequiredView(source, R.id.company_edit, "field 'mCompanyEditView'");
    target.mCompanyEditView = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.in_charge, "field 'mInChargeView'");
    target.mInChargeView = (EditText) view;
    view = finder.findRequiredView(source, R.id.agency_contact, "field 'mContactView'");
    target.mContactView = (EditText) view;
    view = finder.findRequiredView(source, R.id.latitude_et, "field 'mLatitudeEt'");
    target.mLatitudeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.longitude_et, "field 'mLongitudeEt'");
    target.mLongitudeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.store_address_et, "field 'mstoreAddressEt'");
    target.mstoreAddressEt = (EditText) view;
    // get_location and agency_submit only get click handlers; no field keeps these views.
    view = finder.findRequiredView(source, R.id.get_location, "method 'getLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getLocation();
        }
      });
    view = finder.findRequiredView(source, R.id.agency_submit, "method 'submitAgency'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitAgency();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  public static void reset(AgencyAddActivity target) {
    target.mCityView = null;
    target.mAreaView = null;
    target.mToolbar = null;
    target.mStoreNameEditView = null;
    target.mCompanyEditView = null;
    target.mInChargeView = null;
    target.mContactView = null;
    target.mLatitudeEt = null;
    target.mLongitudeEt = null;
    target.mstoreAddressEt = null;
  }
}
