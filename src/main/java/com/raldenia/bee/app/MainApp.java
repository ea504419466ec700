package com.raldenia.bee.app;

import com.raldenia.bee.helper.HttpErrorInterceptor;
import com.raldenia.common.app.RaldeniaApp;
import com.raldenia.common.helper.HttpClient;

public class MainApp extends RaldeniaApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // An answer with status "404" (login expired) clears the login and opens LoginActivity.
        HttpClient.setErrorInterceptor(new HttpErrorInterceptor());
    }
}
