/*
 * Thin wrappers over android.util.Log; a null message or throwable is logged as the text "null".
 */
package com.raldenia.common.utils;

import android.util.Log;

/**
 * Log helpers over android.util.Log.
 */
public class L {

    private static final String TAG = "Raldenia";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
