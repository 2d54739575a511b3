// Stand-in for Huawei AppGallery Connect: the configuration values. None is configured here, so
// every path (such as "client/app_id") reads as null.
package com.huawei.agconnect;

public class AGConnectOptions {
    public String getString(String path) {
        return null;
    }
}
