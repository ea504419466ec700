/*
 * Binds the description text and progress bar of an EmptyView by id, failing when either is
 * missing from the layout, and reset clears both references.
 */
package com.raldenia.bee.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class EmptyView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EmptyView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'mDescTv'");
    target.mDescTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
  }

  public static void reset(EmptyView target) {
    target.mDescTv = null;
    target.mProgressBar = null;
  }
}
