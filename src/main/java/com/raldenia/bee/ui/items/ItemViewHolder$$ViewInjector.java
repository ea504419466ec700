/*
 * Connects ItemViewHolder's twelve view fields to views in a header layout and clears them again.
 * inject looks up each view by id and casts it to the field's type. For nine of them it also
 * attaches a click listener that forwards to the matching handler on the holder. reset nulls all
 * twelve fields. The description strings name the field and handler for the error findRequiredView
 * reports when an id is missing, so a missing view stops inject at that point.
 */
package com.raldenia.bee.ui.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;

public class ItemViewHolder$$ViewInjector {
  /**
   * target is final so the anonymous listeners can still call its handlers after inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final ItemViewHolder target, Object source) {
    View view;
    // Plain text fields get no listener; only fields whose description also names a method do.
    view = finder.findRequiredView(source, R.id.notice_content_textView, "field 'mNoticeContentTextView'");
    target.mNoticeContentTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.notice_date_textView, "field 'mNoticeDateTextView'");
    target.mNoticeDateTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.notice_num_textView, "field 'mNoticeNumTextView'");
    target.mNoticeNumTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.notice_layout, "field 'mNoticeLayout' and method 'onNoticeLayoutClick'");
    target.mNoticeLayout = (LinearLayout) view;
    // DebouncingOnClickListener drops clicks that come after one has fired until a posted task
    // re-enables it, so a quick double tap triggers the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNoticeLayoutClick(p0);
        }
      });
    // Each status tile follows the notice layout's pattern: bind the field, then forward debounced
    // clicks to its handler.
    view = finder.findRequiredView(source, R.id.waitingReportTextView, "field 'mWaitingReportTextView' and method 'waitingReportTextViewClick'");
    target.mWaitingReportTextView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.waitingReportTextViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reportedTextView, "field 'mReportedTextView' and method 'reportedTextViewClick'");
    target.mReportedTextView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.reportedTextViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.waitingBookingTextView, "field 'mWaitingBookingTextView' and method 'waitingBookingTextViewClick'");
    target.mWaitingBookingTextView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.waitingBookingTextViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.handlingTextView, "field 'mHandlingTextView' and method 'handlingTextViewClick'");
    target.mHandlingTextView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.handlingTextViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.waitingDealTextView, "field 'mWaitingDealTextView' and method 'waitingDealTextViewClick'");
    target.mWaitingDealTextView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.waitingDealTextViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.commissionCalculatingTextView, "field 'mCommissionCalculatingTextView' and method 'commissionCalculatingTextViewClick'");
    target.mCommissionCalculatingTextView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.commissionCalculatingTextViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.commissionPayedTextView, "field 'mCommissionPayedTextView' and method 'commissionPayedTextViewClick'");
    target.mCommissionPayedTextView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.commissionPayedTextViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.abnormalTextView, "field 'mAbnormalTextView' and method 'abnormalTextViewClick'");
    target.mAbnormalTextView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.abnormalTextViewClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views and keep the holder
   * reachable through them while those views live.
   */
  public static void reset(ItemViewHolder target) {
    target.mNoticeContentTextView = null;
    target.mNoticeDateTextView = null;
    target.mNoticeNumTextView = null;
    target.mNoticeLayout = null;
    target.mWaitingReportTextView = null;
    target.mReportedTextView = null;
    target.mWaitingBookingTextView = null;
    target.mHandlingTextView = null;
    target.mWaitingDealTextView = null;
    target.mCommissionCalculatingTextView = null;
    target.mCommissionPayedTextView = null;
    target.mAbnormalTextView = null;
  }
}
