/*
 * Stand-in for Tencent XG push (com.tencent.android.tpush, not served by any registry):
 * XGPushManager. There is no push service behind it: registering only records the registration
 * (with its account, or none), unregistering clears it, and a run reads it with isRegistered()
 * and getAccount().
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    private static boolean registered;
    private static String account;

    public static void registerPush(Context context) {
        registered = true;
        account = null;
    }

    public static void registerPush(Context context, String account) {
        registered = true;
        XGPushManager.account = account;
    }

    public static void unregisterPush(Context context) {
        registered = false;
        account = null;
    }

    public static boolean isRegistered() {
        return registered;
    }

    /** The account of the current registration, or null (none given, or not registered). */
    public static String getAccount() {
        return account;
    }
}
