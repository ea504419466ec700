/*
 * Stand-in for Umeng update (com.umeng.update, not served by any registry): UmengUpdateAgent.
 * There is no update server behind it: forceUpdate's check always finds no update, so nothing is
 * shown or downloaded, and the delta setting has nothing to apply to.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void setDeltaUpdate(boolean delta) {
    }

    public static void forceUpdate(Context context) {
    }
}
