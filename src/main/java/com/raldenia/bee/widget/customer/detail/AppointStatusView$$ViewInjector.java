/*
 * Binds the views of AppointStatusView's inflated layout to its fields and wires its three buttons
 * to its click handlers. inject looks up each id through the finder, which requires the view to
 * exist, casts it to the field's type and stores it; reset clears the same seven fields. The edit,
 * valid and invalid buttons each get a debouncing click listener that forwards the clicked view to
 * the matching handler.
 */
package com.raldenia.bee.widget.customer.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;

public class AppointStatusView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AppointStatusView target, Object source) {
    View view;
    // The text argument names the field or method in the error the finder raises when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.state_textView, "field 'mStateTextView'");
    target.mStateTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.appoint_time_textView, "field 'mAppointTimeTextView'");
    target.mAppointTimeTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.appoint_layout, "field 'mAppointLayout'");
    target.mAppointLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.op_layout, "field 'mOpLayout'");
    target.mOpLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.edit_btn, "field 'mEditBtn' and method 'onEditButtonClick'");
    target.mEditBtn = (ImageView) view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap calls
    // the handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onEditButtonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sp, "field 'mSp'");
    target.mSp = view;
    // Only a listener is attached; the valid and invalid buttons have no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.valid_btn, "method 'onValidButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onValidButtonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.invalid_btn, "method 'onInValidButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onInValidButtonClick(p0);
        }
      });
  }

  public static void reset(AppointStatusView target) {
    target.mStateTextView = null;
    target.mTimeTextView = null;
    target.mAppointTimeTextView = null;
    target.mAppointLayout = null;
    target.mOpLayout = null;
    target.mEditBtn = null;
    target.mSp = null;
  }
}
