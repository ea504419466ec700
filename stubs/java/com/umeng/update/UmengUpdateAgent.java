/*
 * Stand-in for Umeng update (com.umeng.update, not served by any registry): UmengUpdateAgent.
 * There is no update server behind it: forceUpdate's check always finds no update, so nothing is
 * shown or downloaded.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
    private static boolean deltaUpdate = true;

    public static void setDeltaUpdate(boolean delta) {
        deltaUpdate = delta;
    }

    public static void forceUpdate(Context context) {
        Log.i("UmengUpdateAgent", "update check (delta=" + deltaUpdate + "): no update");
    }
}
