package com.raldenia.bee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class MyHouseListAdapter$ViewHolder$$ViewInjector {
  /**
   * Binds the row's house name view; findRequiredView fails when the id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final MyHouseListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.house_name_textView, "field 'mHouseNameTextView'");
    target.mHouseNameTextView = (TextView) view;
  }

  public static void reset(MyHouseListAdapter.ViewHolder target) {
    target.mHouseNameTextView = null;
  }
}
