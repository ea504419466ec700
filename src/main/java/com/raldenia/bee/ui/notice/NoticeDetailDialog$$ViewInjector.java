/*
 * Binds the four views of the notice detail dialog to its fields and clears them again. inject
 * looks each id up in the given source and casts the view to the field's type, and reset nulls the
 * same fields.
 */
package com.raldenia.bee.ui.notice;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class NoticeDetailDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.notice.NoticeDetailDialog target, Object source) {
    View view;
    // The last argument names the field for the error raised when the id is not in the layout. A
    // view of a different class fails at the cast below instead.
    view = finder.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn'");
    target.mCloseBtn = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'mTitleTextView'");
    target.mTitleTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp, "field 'mSp'");
    target.mSp = (android.view.View) view;
    view = finder.findRequiredView(source, R.id.content_textView, "field 'mContentTextView'");
    target.mContentTextView = (android.widget.TextView) view;
  }

  public static void reset(com.raldenia.bee.ui.notice.NoticeDetailDialog target) {
    target.mCloseBtn = null;
    target.mTitleTextView = null;
    target.mSp = null;
    target.mContentTextView = null;
  }
}
