/*
 * Binds ModifyPasswordActivity's views from a layout source: inject looks up each id, casts it
 * into the matching target field and wires the click handlers, and reset clears the fields again.
 * inject must run after the layout is set, because every lookup is required.
 */
package com.raldenia.bee.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;
import com.raldenia.common.widget.ClearableEditText;

public class ModifyPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.ModifyPasswordActivity target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the source, so the
    // cast below receives a real view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.old_pwd, "field 'mOldPwd'");
    target.mOldPwd = (ClearableEditText) view;
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'mNewPwd'");
    target.mNewPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.pwd_hide, "field 'mPwdHide' and method 'pwdHide'");
    target.mPwdHide = (ImageView) view;
    // The debouncing listener drops a click that follows too soon after another, so a double tap
    // cannot run pwdHide or submitClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.pwdHide();
        }
      });
    view = finder.findRequiredView(source, R.id.change_submit, "method 'submitClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submitClick();
        }
      });
  }

  /**
   * Only the fields are nulled; the listeners stay on their views, and the submit button was never
   * stored, so there is nothing of it to clear.
   */
  public static void reset(com.raldenia.bee.ui.ModifyPasswordActivity target) {
    target.mToolbar = null;
    target.mOldPwd = null;
    target.mNewPwd = null;
    target.mPwdHide = null;
  }
}
