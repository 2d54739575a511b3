package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for Tencent X5 (TBS): answers a page's location request; hands on to
 * android.webkit.GeolocationPermissions.Callback.
 */
public interface GeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
