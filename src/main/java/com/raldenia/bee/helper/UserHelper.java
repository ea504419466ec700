package com.raldenia.bee.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.raldenia.bee.bean.UserBean;

/**
 * Login state, kept in AppConfig: the user's JSON, token and id. Nothing is cached in memory, so
 * every call reads what AppConfig holds at that moment.
 */
public class UserHelper {

    private AppConfig appConfig;

    private UserHelper(Context context) {
        appConfig = AppConfig.getAppConfig(context);
    }

    public static UserHelper getInstance(Context context) {
        return new UserHelper(context);
    }

    /**
     * Stores the login answer. AppConfig commits synchronously, so hasLogin() is true on return.
     */
    public void saveBean(UserBean bean) {
        appConfig.setProperties(AppConfig.PROP_KEY_USER, JSON.toJSONString(bean));
        appConfig.saveTokenId(bean.data.getToken(), String.valueOf(bean.data.getId()));
    }

    public boolean hasLogin() {
        return appConfig.isLogin();
    }

    /**
     * The stored user, or null when nobody is logged in.
     */
    public UserBean.Data getUserBean() {
        UserBean bean = appConfig.getLoginInfo();
        return bean == null ? null : bean.data;
    }

    public boolean isBigBee() {
        UserBean.Data data = getUserBean();
        return data != null && data.isBigBee();
    }

    public void cleanLogin() {
        appConfig.cleanLoginInfo();
    }
}
