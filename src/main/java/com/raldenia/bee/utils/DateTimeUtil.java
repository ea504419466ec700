/*
 * Turns a remaining duration in seconds into a localized string of days and hours, of hours only,
 * or of zero days.
 */
package com.raldenia.bee.utils;

import android.content.Context;

import com.raldenia.bee.R;

/**
 * 格式化时间
 */
public class DateTimeUtil {

    public static String dayLeft(Context context, int disTime){
        String dinDaySec;
        if (disTime >= 3600 * 24) {
            // For example, 90000 seconds gives 1 day (90000 / 86400) and 1 hour (remainder 3600 /
            // 3600).
            dinDaySec = context.getString(R.string.x_day_x_hour,disTime / (3600 * 24), Math.abs(disTime % (3600 * 24)) / 3600);
        } else if (disTime <= 0) {
            dinDaySec = context.getString(R.string.zero_day);
        } else {
            dinDaySec = context.getString(R.string.x_hour,disTime / 3600);
        }

        return dinDaySec;
    }
}
