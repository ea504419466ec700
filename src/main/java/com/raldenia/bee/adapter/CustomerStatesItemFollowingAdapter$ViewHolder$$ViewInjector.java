/*
 * Copies the three text views of an inflated visit row into a ViewHolder and clears them again;
 * ButterKnife.inject in the holder's constructor leads here.
 */
package com.raldenia.bee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class CustomerStatesItemFollowingAdapter$ViewHolder$$ViewInjector {
  /**
   * Binds the three text views of a visit row; findRequiredView fails when an id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final CustomerStatesItemFollowingAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.begin_textView, "field 'mBeginTextView'");
    target.mBeginTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.end_textView, "field 'mEndTextView'");
    target.mEndTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_long_textView, "field 'mTimeLongTextView'");
    target.mTimeLongTextView = (TextView) view;
  }

  /**
   * Nulls the three fields so the holder stops holding the row's views; inject must run again
   * before they are read.
   */
  public static void reset(CustomerStatesItemFollowingAdapter.ViewHolder target) {
    target.mBeginTextView = null;
    target.mEndTextView = null;
    target.mTimeLongTextView = null;
  }
}
