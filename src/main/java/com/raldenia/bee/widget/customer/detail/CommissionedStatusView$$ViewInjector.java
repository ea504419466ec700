/*
 * Binds the state and time text views of CommissionedStatusView's inflated layout to its fields
 * through the finder, which requires both ids to exist; reset sets both fields back to null.
 */
package com.raldenia.bee.widget.customer.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class CommissionedStatusView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CommissionedStatusView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.state_textView, "field 'mStateTextView'");
    target.mStateTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = (TextView) view;
  }

  public static void reset(CommissionedStatusView target) {
    target.mStateTextView = null;
    target.mTimeTextView = null;
  }
}
