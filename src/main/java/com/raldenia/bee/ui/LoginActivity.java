/*
 * Login screen that shows the app name and version, checks the typed account and password, and
 * sends them with LoginApi through HttpClient. On a successful response the returned user is
 * stored with UserHelper, and MainActivity is started in place of this screen.
 */
package com.raldenia.bee.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.api.LoginApi;
import com.raldenia.bee.bean.UserBean;
import com.raldenia.bee.helper.UserHelper;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;
import com.raldenia.common.utils.L;

public class LoginActivity extends RaldeniaActivity {

	@InjectView(R.id.version_textView)
	TextView mVersionTextView;
	@InjectView(R.id.account_editText)
	EditText mAccountEditText;
	@InjectView(R.id.pwd_editText)
	EditText mPwdEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_actvity);
		ButterKnife.inject(this);
		try {
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			// Example: versionName 1.3 gives the app name, a blank line, then V1.3. If the package
			// lookup fails, the error is only logged and the label keeps its layout text.
			mVersionTextView.setText(getString(R.string.app_name) + "\n\nV" + version);
		} catch (PackageManager.NameNotFoundException e) {
			L.e(e);
		}
	}

	@OnClick(R.id.login_btn)
	protected void onLoginButtonClick(View v) {
		String account = mAccountEditText.getText().toString().trim();
		String pwd = mPwdEditText.getText().toString().trim();
		// Both inputs are trimmed first, so whitespace-only input counts as empty. The first empty
		// field gets focus and no request is sent.
		if (account.length() == 0) {
			mAccountEditText.requestFocus();
		} else if (pwd.length() == 0) {
			mPwdEditText.requestFocus();
		} else {
			LoginApi api = new LoginApi();
			api.setAccount(account);
			api.setPassword(pwd);
			// Only a success listener is passed here; the shown code reacts to nothing else.
			HttpClient.newInstance(LoginActivity.this).loadingRequest(api, new BeanRequest.SuccessListener<UserBean>() {
				@Override
				public void onResponse(UserBean response) {
					// The user is saved before MainActivity starts, because MainActivity's
					// onCreate checks UserHelper.hasLogin and sends the user back here when it is
					// false.
					UserHelper.getInstance(LoginActivity.this).saveBean(response);
					finish();
					Intent it = new Intent(LoginActivity.this, MainActivity.class);
					it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(it);
				}
			});
		}
	}
}
