package com.raldenia.common.utils;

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
     * True for null or an empty CharSequence; any other object is not empty.
     */
    public static boolean isEmpty(Object obj) {
        return obj == null || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0);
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
