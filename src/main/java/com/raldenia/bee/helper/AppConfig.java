/*
 * Keeps app settings and login state in the default SharedPreferences through one process-wide
 * instance built on the application Context. Login is stored as a token, a user id and a JSON user
 * object, and isLogin only checks that the token is non-empty. Every write calls commit, so it is
 * stored synchronously. Location is kept as two floats, and a pair near zero reads back as no
 * location.
 */
package com.raldenia.bee.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.raldenia.bee.bean.UserBean;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.utils.StringUtils;

import java.io.File;

/**
 * 应用程序配置类：用于保存用户相关信息及设置
 */
public class AppConfig {
    public final static String CONF_CITYNAME = "perf_cityname";// city model
    public final static String CONF_CITYID = "perf_cityid";// city model
    public final static String CONF_PUSH = "perf_push";// push model
    public final static String CONF_PUSH_COUNT = "conf_push_count";// 推送消息数量
    public final static String MYLOACTION_LATITUDE = "myloaction_latitude";// 当前地址
    public final static String MYLOACTION_LONGITUDE = "myloaction_longitude";
    public final static String ACCOUNT_TOKEN = "user.token";
    public final static String ACCOUNT_USERID = "user.userid";
    public final static String ACCOUNT_ACCOUNT = "user.account";
    public final static String ACCOUNT_PWD = "user.pwd";
    public final static String PROP_KEY_USER = "user";

    /**
     * Both paths are built once at class load from the external storage root; the second is the
     * download folder under the first.
     */
    public final static String DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory() + File.separator + "TuiKe" + File.separator;
    public final static String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "TuiKe" + File.separator + "download" + File.separator;


    /**
     * Holds the application Context, not the caller's, so the shared instance does not keep an
     * Activity alive.
     */
    private Context mContext;
    private static AppConfig appConfig;

    /**
     * Creates the instance on the first call; later calls return it and ignore their context
     * argument.
     */
    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
            appConfig.mContext = context.getApplicationContext();
        }
        return appConfig;
    }

    private SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * 用户登录信息相关操作--》begin
     */

    public void cleanLoginInfo() {
        // Removes only the token, the user id and the user JSON; ACCOUNT_ACCOUNT and ACCOUNT_PWD
        // stay, so isLogin turns false while the saved account and password remain.
        removeProperty(ACCOUNT_TOKEN);
        removeProperty(ACCOUNT_USERID);
        removeProperty(PROP_KEY_USER);
    }

    /**
     * 获取登录用户信息
     *
     * @return Account
     */
    public UserBean getLoginInfo() {
        // Returns null when the stored text fails to parse, because parseUserJson drops the
        // exception.
        return parseUserJson(UserBean.class, getProperty(PROP_KEY_USER));
    }

    public void saveAccountInfo(String account, String pwd) {
        getSharedPreferences().edit()
                .putString(ACCOUNT_ACCOUNT, account)
                .putString(ACCOUNT_PWD, pwd)
                .commit();
    }

    public void saveTokenId(String token, String id) {
        getSharedPreferences().edit()
                .putString(ACCOUNT_TOKEN, token)
                .putString(ACCOUNT_USERID, id)
                .commit();
    }

    /**
     * 获取LoginId
     *
     * @return Account
     */
    public String getId() {
        return getProperty(ACCOUNT_USERID);
    }

    public String getPrivateToken() {
        return getProperty(ACCOUNT_TOKEN);
    }

    public boolean isLogin() {
        // Login is judged by the token alone; a missing key reads as the empty string through
        // getProperty.
        return !StringUtils.isEmpty(getPrivateToken());
    }

    /**
     * 用户登录信息相关操作--》end
     */

    /**
     * getNeedPush     推送
     *
     * @return boolean
     */
    public boolean getNeedPush() {
        String str = getSharedPreferences().getString(CONF_PUSH, "");

        // An empty or missing value gives true, so push counts as on until a value is stored.
        return !StringUtils.isEmpty(str) ? StringUtils.toBool(str) : true;
    }

    public void setPushCount(String value) {
        getSharedPreferences().edit().putString(CONF_PUSH_COUNT, value).commit();
    }

    public int getConfPushCount() {
        // A missing key reads as "0", which gives a count of 0.
        String str = getSharedPreferences().getString(CONF_PUSH_COUNT, "0");
        return StringUtils.toInt(str);
    }

    public void setProperties(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value).commit();
    }

    public String getProperty(String key) {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getString(key, "");
    }

    public void removeProperty(String key) {
        SharedPreferences.Editor ed = getSharedPreferences().edit();
        ed.remove(key).commit();
    }

    private <T extends BaseBean> String creatUserJson(T account) {
        String jsonString = null;
        try {
            jsonString = JSON.toJSONString(account);
        } catch (Exception e) {

        }
        return jsonString;
    }

    public <T extends BaseBean> T parseUserJson(Class<T> clazz, String str) {
        T t = null;
        try {
            // Any parse exception is dropped and t stays null, so callers must check for null.
            t = JSON.parseObject(str, clazz);
        } catch (Exception e) {
        }
        return t;
    }


    public LatLng getMyLocation() {
        SharedPreferences preferences = this.getSharedPreferences();
        double latitude = preferences.getFloat(MYLOACTION_LATITUDE, 0);
        double longitude = preferences.getFloat(MYLOACTION_LONGITUDE, 0);
        // Both coordinates within 0.01 of zero count as unset, which is what missing keys give;
        // for example 0.005 and -0.003 return null, while 0.005 and 31.2 return a LatLng.
        return Math.abs(latitude) < 0.01 && Math.abs(longitude) < 0.01 ? null : new LatLng(latitude, longitude);
    }

    public void setMyLocation(AMapLocation aMapLocation) {
        // A null location is ignored, and the last stored position is kept.
        if (aMapLocation != null) {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            // Casting to float keeps about seven significant digits, so 31.2304567 may come back
            // as about 31.230457.
            editor.putFloat(MYLOACTION_LATITUDE, (float) aMapLocation.getLatitude()).putFloat(MYLOACTION_LONGITUDE, (float) aMapLocation.getLongitude()).commit();
        }
    }


}
