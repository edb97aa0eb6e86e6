/*
 * Stand-in for AMap's location SDK (its servers can't be reached here): one report of the client, a place with
 * AMap's error code (0 when located) and its reason.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** AMap's code for a report made when its servers can't be reached. */
    public static final int ERROR_CODE_FAILURE_CONNECTION = 4;

    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
