package com.raldenia.bee.helper;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.raldenia.bee.ui.LoginActivity;

public class UIHelper {

    public static void ToastMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void ToastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the login screen in a new task, so no screen of the old login stays below it.
     */
    public static void showLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
