package com.raldenia.common.utils;

import com.raldenia.common.bean.ListBean;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, an empty CharSequence, or a list bean without rows; any other object is not empty.
     */
    public static boolean isEmpty(Object obj) {
        return obj == null || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0)
                || (obj instanceof ListBean && (((ListBean) obj).getDataList() == null
                || ((ListBean) obj).getDataList().isEmpty()));
    }

    /**
     * 0 for null or a value that is not an int.
     */
    public static int toInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Boolean.parseBoolean: true only for "true" in any case; false for null.
     */
    public static boolean toBool(String str) {
        return Boolean.parseBoolean(str);
    }
}
