// Stand-in for the AMap search SDK: search error codes. 1000 is success; the searches here have
// no service to ask (GeocodeSearch aside: it finds names in a table), so they answer with
// CODE_AMAP_CLIENT_UNKNOWN_ERROR and an empty result.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
