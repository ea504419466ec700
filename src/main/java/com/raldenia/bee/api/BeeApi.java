package com.raldenia.bee.api;

import android.content.Context;

import com.raldenia.bee.helper.AppConfig;
import com.raldenia.common.helper.Api;

import java.util.Map;

/**
 * Base of the app's request classes. The server address comes from the "bee.server" system
 * property, and the stored login token goes with every request that does not carry its own.
 */
public abstract class BeeApi extends Api {

    @Override
    protected String getHost() {
        return System.getProperty("bee.server", "http://127.0.0.1:8080");
    }

    @Override
    public Map<String, String> getParams(Context context) {
        Map<String, String> params = super.getParams(context);
        // MyHouseApi sets its own token field; that one is kept.
        if (!params.containsKey("token")) {
            params.put("token", AppConfig.getAppConfig(context).getPrivateToken());
        }
        return params;
    }
}
