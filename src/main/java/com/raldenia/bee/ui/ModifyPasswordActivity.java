/*
 * Screen where a logged-in user changes their password: onCreate binds the views, focuses the
 * old-password field and toggles the keyboard, pwdHide flips the new-password field between masked
 * and plain text, and submitClick validates both inputs before sending them through ChangePwdApi.
 * On success the stored login is cleared and the login screen replaces this one, so the user has
 * to sign in again. isHide is the only state carried between calls, and it tracks what the
 * new-password field currently shows.
 */
package com.raldenia.bee.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.api.ChangePwdApi;
import com.raldenia.bee.helper.UIHelper;
import com.raldenia.bee.helper.UserHelper;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;
import com.raldenia.common.utils.StringUtils;
import com.raldenia.common.widget.ClearableEditText;

public class ModifyPasswordActivity extends RaldeniaActivity {

    @InjectView(R.id.toolbar)
    Toolbar        mToolbar;
    @InjectView(R.id.old_pwd)
    ClearableEditText mOldPwd;
    @InjectView(R.id.new_pwd)
    EditText       mNewPwd;

    @InjectView(R.id.pwd_hide)
    ImageView      mPwdHide;

    private boolean          isHide = true;     // 初始密码为隐藏显示

    /**
     * 启动修改密码界面
     * @param context
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // Binding has to come before any field use below; every view field is null until this
        // call.
        ButterKnife.inject(this, this);
        mToolbar.setTitle(R.string.change_pwd_title);
        setSupportActionBar(mToolbar);
        setUpButton(mToolbar);
        mOldPwd.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so typing can start in the old-password field focused just
        // above.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    protected void setUpButton(Toolbar toolbar) {
        // 添加 返回键
        toolbar.setNavigationIcon(R.drawable.home_up_indicator);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the keyboard through the old-password field's window token before
                // finish() leaves the screen.
                imm.hideSoftInputFromWindow(mOldPwd.getWindowToken(), 0); //强制隐藏键盘
                finish();
            }
        });
    }

    /**
     * 是否隐藏密码
     */
    @OnClick(R.id.pwd_hide)
    public void pwdHide() {
        // Starting from isHide true, the first tap shows the new password as plain text and
        // selects the eye icon, and the next tap masks it again; the icon's selected state always
        // equals !isHide.
        if (isHide) {
            mNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPwdHide.setSelected(true);
            isHide = false;
        } else {
            mNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPwdHide.setSelected(false);
            isHide = true;
        }

    }

    @OnClick(R.id.change_submit)
    public void submitClick() {
        String oldPwd = mOldPwd.getText().toString();
        String newPwd = mNewPwd.getText().toString();
        // Checks run in order and stop at the first failure, each with its own toast: old password
        // empty, new password empty, then new password length.
        if (StringUtils.isEmpty(oldPwd)) {
            UIHelper.ToastMessage(this, R.string.change_pwd_old_title);
        } else if (StringUtils.isEmpty(newPwd)) {
            UIHelper.ToastMessage(this, R.string.change_pwd_new_title);
        } else if (newPwd.trim().length() < 6 || newPwd.trim().length() > 12) {
            UIHelper.ToastMessage(this, R.string.change_pwd_length_title);
        } else {
            // When no user is logged in, the click ends silently, with no request and no message.
            if (UserHelper.getInstance(getApplicationContext()).hasLogin()) {
                ChangePwdApi api = new ChangePwdApi();
                api.setOldPwd(oldPwd);
                api.setNewPwd(newPwd);
                api.setRequestType(1);
                HttpClient httpClient = HttpClient.newInstance(this);
                // Failures go to the HTTP client's own error listener; only the success case is
                // handled here.
                httpClient.loadingRequest(api, new BeanRequest.SuccessListener<BaseBean>() {
                                              @Override
                                              public void onResponse(BaseBean baseBean) {
                                                  UIHelper.ToastMessage(ModifyPasswordActivity.this, baseBean.getMessage()); //修改密码成功
                                                  // Login data is cleared before the login screen
                                                  // opens, so that screen starts with no signed-in
                                                  // user.
                                                  UserHelper.getInstance(getApplicationContext()).cleanLogin(); //成功后清空用户信息
                                                  UIHelper.showLogin(ModifyPasswordActivity.this);
                                                  finish();
                                              }
                                          }, httpClient.getErrorListener(),
                        getString(R.string.submit_loading));
            }
        }
    }

}
