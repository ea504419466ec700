/*
 * Binds the one area text view of a region row to RegAreaListAdapter.ViewHolder.mAreaTv through a
 * required lookup and a cast, and reset clears it.
 */
package com.raldenia.bee.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class RegAreaListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegAreaListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.area_tv, "field 'mAreaTv'");
    target.mAreaTv = (android.widget.TextView) view;
  }

  public static void reset(RegAreaListAdapter.ViewHolder target) {
    target.mAreaTv = null;
  }
}
