/*
 * Binds LoginActivity's account field, password field and version label by id, and attaches the
 * login button's click handler. reset nulls the three fields but does not remove the button
 * listener.
 */
package com.raldenia.bee.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_editText, "field 'mAccountEditText'");
    target.mAccountEditText = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.pwd_editText, "field 'mPwdEditText'");
    target.mPwdEditText = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.version_textView, "field 'mVersionTextView'");
    target.mVersionTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onLoginButtonClick'");
    // Clicks go through ButterKnife's DebouncingOnClickListener, which forwards the clicked view
    // to onLoginButtonClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLoginButtonClick(p0);
        }
      });
  }

  public static void reset(com.raldenia.bee.ui.LoginActivity target) {
    target.mAccountEditText = null;
    target.mPwdEditText = null;
    target.mVersionTextView = null;
  }
}
