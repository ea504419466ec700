/*
 * Looks up the three text views of a sign-list row by id and stores them in the holder's fields;
 * reset nulls those fields again.
 */
package com.raldenia.bee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class SignListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SignListAdapter.ViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the field given in the last argument.
    view = finder.findRequiredView(source, R.id.seq_tv, "field 'seqTv'");
    target.seqTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.location_tv, "field 'locationTv'");
    target.locationTv = (TextView) view;
  }

  public static void reset(SignListAdapter.ViewHolder target) {
    target.seqTv = null;
    target.timeTv = null;
    target.locationTv = null;
  }
}
