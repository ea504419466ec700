/*
 * Binds the six text views of a project row to the matching fields of an
 * ItemTabItemsAdapter.ViewHolder, and clears them. inject finds each view by resource id in the
 * row and casts it to TextView. reset sets the same six fields to null.
 */
package com.raldenia.bee.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class ItemTabItemsAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name when the row layout has no view with that
   * id.
   */
  public static void inject(ButterKnife.Finder finder, final ItemTabItemsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.area_textView, "field 'mAreaTextView'");
    target.mAreaTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.itemNameTextView, "field 'mItemNameTextView'");
    target.mItemNameTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.waitingReportTextView, "field 'mWaitingReportTextView'");
    target.mWaitingReportTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.waitingBookingTextView, "field 'mWaitingBookingTextView'");
    target.mWaitingBookingTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.handlingTextView, "field 'mHandlingTextView'");
    target.mHandlingTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.waitingDealTextView, "field 'mWaitingDealTextView'");
    target.mWaitingDealTextView = (android.widget.TextView) view;
  }

  /**
   * Nulls every field that inject sets, so the holder no longer holds the row's views.
   */
  public static void reset(ItemTabItemsAdapter.ViewHolder target) {
    target.mAreaTextView = null;
    target.mItemNameTextView = null;
    target.mWaitingReportTextView = null;
    target.mWaitingBookingTextView = null;
    target.mHandlingTextView = null;
    target.mWaitingDealTextView = null;
  }
}
