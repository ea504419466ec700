/*
 * Handles HTTP errors for the whole app: when a failure is a BeanRequest.UserLevelError whose bean
 * status is "404", it clears the stored login through UserHelper, finishes the current Activity if
 * the context is one, and starts LoginActivity. Every other error is left unhandled and returns
 * false.
 */
package com.raldenia.bee.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.raldenia.bee.ui.LoginActivity;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

public class HttpErrorInterceptor implements HttpClient.ErrorInterceptor {

    @Override
    public boolean onError(Context context, Exception exception) {
        boolean handled = false;
        if (exception instanceof BeanRequest.UserLevelError) {
            BeanRequest.UserLevelError error = (BeanRequest.UserLevelError) exception;
            // 404: login expired, clear it and go back to the login screen
            if ("404".equals(error.getBaseBean().getStatus())) {
                handled = true;
                UserHelper.getInstance(context).cleanLogin();

                if(context instanceof Activity){
                    ((Activity) context).finish();
                }
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK lets a context that is not an Activity start the screen; CLEAR_TOP
                // drops any activities above an existing LoginActivity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

        return handled;
    }
}
