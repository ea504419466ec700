/*
 * Stand-in for Tencent XG push (com.tencent.android.tpush, not served by any registry):
 * XGPushManager. There is no push service behind it: registering only records that the app is
 * registered, unregistering clears it, and a run reads it with isRegistered().
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    private static boolean registered;

    public static void registerPush(Context context) {
        registered = true;
    }

    public static void registerPush(Context context, String account) {
        registered = true;
    }

    public static void unregisterPush(Context context) {
        registered = false;
    }

    public static boolean isRegistered() {
        return registered;
    }
}
