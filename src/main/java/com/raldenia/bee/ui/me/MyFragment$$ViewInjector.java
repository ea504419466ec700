/*
 * Binds MyFragment's toolbar and three text views, and wires three rows to its bind-building,
 * password and logout methods. inject runs from onCreateView with the inflated view as the source,
 * and reset runs from onDestroyView.
 */
package com.raldenia.bee.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;

public class MyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.me.MyFragment target, Object source) {
    View view;
    // Each lookup fails with its quoted description when the id is missing from my_fragment's
    // layout, naming the field or method that needed it.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (com.raldenia.common.widget.CenterTitleToolbar) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'mNameTv'");
    target.mNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.account_tv, "field 'mAccountTv'");
    target.mAccountTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mobile_tv, "field 'mMobileTv'");
    target.mMobileTv = (android.widget.TextView) view;
    // The bind-building row is looked up only to attach its click listener; no field keeps a
    // reference to it.
    view = finder.findRequiredView(source, R.id.bind_building_layout, "method 'toBindBuilding'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toBindBuilding();
        }
      });
    view = finder.findRequiredView(source, R.id.modify_pwd_layout, "method 'toModifyPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toModifyPassword();
        }
      });
    // Logout is wired the same way as the two rows above. Its DebouncingOnClickListener filters
    // out repeated taps before logout() is called, and logout() sends a network request.
    view = finder.findRequiredView(source, R.id.logout_btn, "method 'logout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.logout();
        }
      });
  }

  /**
   * Only the view fields are nulled; the click listeners go with the old views.
   */
  public static void reset(com.raldenia.bee.ui.me.MyFragment target) {
    target.mToolbar = null;
    target.mNameTv = null;
    target.mAccountTv = null;
    target.mMobileTv = null;
  }
}
