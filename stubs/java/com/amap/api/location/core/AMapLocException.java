/*
 * Stand-in for the AMap location SDK, old API (com.amap.api.location, not served by any registry):
 * AMapLocException, which carries a fix's error code. Every fix the stand-in delivers came from
 * Android's LocationManager, so its code is 0 (success).
 */
package com.amap.api.location.core;

public class AMapLocException extends Exception {
    private static final long serialVersionUID = 1L;

    private int errorCode;

    public AMapLocException(int errorCode) {
        super("error code " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
