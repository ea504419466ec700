/*
 * Binds a notice row's title, time and "new" badge views to NoticeListAdapter.ViewHolder fields,
 * and clears them. inject finds each by id and casts it to TextView, and reset nulls all three.
 */
package com.raldenia.bee.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class NoticeListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NoticeListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'mTitleTextView'");
    target.mTitleTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.newIcon, "field 'mNewIcon'");
    target.mNewIcon = (android.widget.TextView) view;
  }

  /**
   * Nulls the three fields that inject sets.
   */
  public static void reset(NoticeListAdapter.ViewHolder target) {
    target.mTitleTextView = null;
    target.mTimeTextView = null;
    target.mNewIcon = null;
  }
}
