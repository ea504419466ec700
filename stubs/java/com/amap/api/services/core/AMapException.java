/*
 * Stand-in for the AMap search SDK (com.amap.api.services, not served by any registry):
 * AMapException, which carries a search's error code (0 = success, 27 = network error).
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    private static final long serialVersionUID = 1L;

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NETWORK_ERROR = 27;

    private int errorCode;

    public AMapException(int errorCode) {
        super("error code " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
