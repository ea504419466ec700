/*
 * Binds the six views of a customer list row into CustomerListAdapter's holder by resource id, and
 * clears them again. inject looks each view up with findRequiredView, which throws naming the
 * field when the id is missing, then casts it to the field's type; reset nulls the same six
 * fields.
 */
package com.raldenia.bee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class CustomerListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.adapter.CustomerListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.client_mark_imageView, "field 'mClientMarkImageView'");
    target.mClientMarkImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.user_name_textView, "field 'mUserNameTextView'");
    target.mUserNameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_textView, "field 'mPhoneTextView'");
    target.mPhoneTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_textView, "field 'mDayTextView'");
    target.mDayTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.status_textView, "field 'mStatusTextView'");
    target.mStatusTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.date_textView, "field 'mDateTextView'");
    target.mDateTextView = (TextView) view;
  }

  /**
   * After reset the holder no longer refers to the row's views, so any bind that reads a field
   * gets null.
   */
  public static void reset(com.raldenia.bee.adapter.CustomerListAdapter.ViewHolder target) {
    target.mClientMarkImageView = null;
    target.mUserNameTextView = null;
    target.mPhoneTextView = null;
    target.mDayTextView = null;
    target.mStatusTextView = null;
    target.mDateTextView = null;
  }
}
