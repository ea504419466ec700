/*
 * Builds the Me tab. It binds the account views, asks AccountDetailApi for the logged-in user's
 * details and fills them in, and routes three rows to bind buildings, change password and logout.
 * Views are bound in onCreateView and released in onDestroyView, so the request callback checks
 * that they still exist. Logout waits for LogoutApi to succeed before it clears the stored login,
 * resets the push id through MainActivity and reopens the login screen in a fresh task.
 */
package com.raldenia.bee.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.api.AccountDetailApi;
import com.raldenia.bee.api.LogoutApi;
import com.raldenia.bee.bean.UserBean;
import com.raldenia.bee.helper.AppConfig;
import com.raldenia.bee.helper.UIHelper;
import com.raldenia.bee.helper.UserHelper;
import com.raldenia.bee.ui.BindBuildingActivity;
import com.raldenia.bee.ui.MainActivity;
import com.raldenia.bee.ui.ModifyPasswordActivity;
import com.raldenia.common.app.RaldeniaFragment;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;
import com.raldenia.common.widget.CenterTitleToolbar;

/**
 * Me tab. Shows the account's details and leads to the bound buildings, the password change and
 * the logout.
 */
public class MyFragment extends RaldeniaFragment {

    @InjectView(R.id.toolbar)
    CenterTitleToolbar mToolbar;
    @InjectView(R.id.name_tv)
    TextView mNameTv;
    @InjectView(R.id.account_tv)
    TextView mAccountTv;
    @InjectView(R.id.mobile_tv)
    TextView mMobileTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment, container, false);
        // The inflated view is passed as the source because getView() is still null inside
        // onCreateView.
        ButterKnife.inject(this, view);
        mToolbar.setTitle(R.string.my_title);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This runs on every view creation, so a recreated view requests the account details
        // again.
        loadAccount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * The details are only shown; the stored login (and its token) stays as saved at login.
     */
    private void loadAccount() {
        // MainActivity builds its pages even when it finishes for lack of a login; nothing is
        // requested then.
        if (!UserHelper.getInstance(getActivity()).hasLogin()) {
            return;
        }
        AccountDetailApi api = new AccountDetailApi();
        // The id is the one that AppConfig.saveTokenId stored at login.
        api.setId(AppConfig.getAppConfig(getActivity()).getId());
        HttpClient.newInstance(getActivity()).request(api, new BeanRequest.SuccessListener<UserBean>() {
            @Override
            public void onResponse(UserBean response) {
                // The null check covers a response arriving after onDestroyView.
                if (mNameTv != null) {
                    // Only name, account and mobile are read from the answer's data; its token and
                    // other fields are ignored.
                    mNameTv.setText(response.data.getName());
                    mAccountTv.setText(response.data.getAccount());
                    mMobileTv.setText(response.data.getMobile());
                }
            }
        });
    }

    //绑定楼盘
    @OnClick(R.id.bind_building_layout)
    public void toBindBuilding() {
        startActivity(new Intent(getActivity(), BindBuildingActivity.class));
    }

    //修改密码
    @OnClick(R.id.modify_pwd_layout)
    public void toModifyPassword() {
        ModifyPasswordActivity.startActivity(getActivity());
    }

    //退出登录
    @OnClick(R.id.logout_btn)
    public void logout() {
        // The activity is captured before the request because the callback runs later and needs
        // it. The cast in the callback requires the host to be MainActivity.
        final Activity activity = getActivity();
        // loadingRequest shows a dialog that BeanRequest closes before delivering. On any error
        // the success listener is not called, so the login stays stored.
        HttpClient.newInstance(activity).loadingRequest(new LogoutApi(), new BeanRequest.SuccessListener<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                // The login is cleared first so that hasLogin() is false for anything started
                // afterwards.
                UserHelper.getInstance(activity).cleanLogin();
                ((MainActivity) activity).setPushId(false, "");
                // showLogin clears the task, and finish() also ends this activity explicitly.
                UIHelper.showLogin(activity);
                activity.finish();
            }
        });
    }
}
