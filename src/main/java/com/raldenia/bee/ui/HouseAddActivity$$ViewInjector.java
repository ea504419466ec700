/*
 * Wires HouseAddActivity's form views to its fields and its click handlers to their views. Fields
 * come first: city and area selectors, toolbar, latitude, longitude, name, address, developer,
 * price and contact. Then five room views, the location view and the submit view get click
 * listeners only. Every listener is a DebouncingOnClickListener, so rapid repeated taps are
 * dropped instead of each reaching the handler. reset nulls the fields but leaves the listeners on
 * the views.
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

public class HouseAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HouseAddActivity target, Object source) {
    View view;
    // This view is both stored in a field and given a click handler. Tapping the city view opens
    // the city picker through selectCity.
    view = finder.findRequiredView(source, 2131558509, "field \'mCityView\' and method \'selectCity\'");
    target.mCityView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectCity();
        }
      });
    // Tapping the area view runs selectArea, which first checks that a city was chosen.
    view = finder.findRequiredView(source, 2131558511, "field \'mAreaView\' and method \'selectArea\'");
    target.mAreaView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectArea();
        }
      });
    // Plain field bindings follow, with no click handlers. Each one fails if its id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field \'mToolbar\'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.latitude_et, "field \'mLatitudeEt\'");
    target.mLatitudeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.longitude_et, "field \'mLongitudeEt\'");
    target.mLongitudeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.store_name_et, "field \'mStoreNameEt\'");
    target.mStoreNameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.store_address_et, "field \'mStoreAddressEt\'");
    target.mStoreAddressEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.company_et, "field \'mCompanyEditView\'");
    target.mCompanyEditView = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.average_price_et, "field \'mAveragePriceEt\'");
    target.mAveragePriceEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.contact_et, "field \'mContactEt\'");
    target.mContactEt = (EditText) view;
    // The five room views share one handler. Each passes the tapped view along, so selectRooms
    // toggles only that one.
    view = finder.findRequiredView(source, 2131558545, "method \'selectRooms\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectRooms(p0);
        }
      });
    view = finder.findRequiredView(source, 2131558546, "method \'selectRooms\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectRooms(p0);
        }
      });
    view = finder.findRequiredView(source, 2131558547, "method \'selectRooms\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectRooms(p0);
        }
      });
    view = finder.findRequiredView(source, 2131558548, "method \'selectRooms\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectRooms(p0);
        }
      });
    view = finder.findRequiredView(source, 2131558549, "method \'selectRooms\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectRooms(p0);
        }
      });
    // The location view has no field. Its tap fills the latitude and longitude inputs through
    // location.
    view = finder.findRequiredView(source, 2131558540, "method \'location\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.location();
        }
      });
    // The submit view is bound only to submit, which checks the form and sends it.
    view = finder.findRequiredView(source, 2131558551, "method \'submit\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
  }

  /**
   * Only field references are cleared. The room, location and submit views keep their listeners,
   * which still point at the target.
   */
  public static void reset(HouseAddActivity target) {
    target.mCityView = null;
    target.mAreaView = null;
    target.mToolbar = null;
    target.mLatitudeEt = null;
    target.mLongitudeEt = null;
    target.mStoreNameEt = null;
    target.mStoreAddressEt = null;
    target.mCompanyEditView = null;
    target.mAveragePriceEt = null;
    target.mContactEt = null;
  }
}
