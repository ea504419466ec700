/*
 * Binds the state, time and button-container views of the deal-review card to
 * DealReviewingStatusView fields and wires its edit and valid buttons to the view's handlers.
 * inject must run before the view reads these fields, and reset clears only the fields.
 */
package com.raldenia.bee.widget.customer.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class DealReviewingStatusView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.widget.customer.detail.DealReviewingStatusView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.state_textView, "field 'mStateTextView'");
    target.mStateTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.op_layout, "field 'mOpLayout'");
    target.mOpLayout = (android.widget.LinearLayout) view;
    // Uses ButterKnife's debouncing listener, which drops a repeated tap before the previous one
    // is handled, so a double tap sends one request.
    view = finder.findRequiredView(source, R.id.edit_btn, "method 'onEditButtonClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onEditButtonClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.valid_btn, "method 'onValidButtonClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onValidButtonClick(v);
        }
      });
  }

  /**
   * Nulls only the three fields; the click listeners stay attached to the buttons and still call
   * the target.
   */
  public static void reset(com.raldenia.bee.widget.customer.detail.DealReviewingStatusView target) {
    target.mStateTextView = null;
    target.mTimeTextView = null;
    target.mOpLayout = null;
  }
}
