/*
 * Receives either a located AMapLocation result or a failure message.
 */
package com.evberia.module.weiwo.base.location;

import com.amap.api.location.AMapLocation;

public interface AMapCallback {
    void onGetLocation(AMapLocation aMapLocation);

    void onLocationFailed(String error);
}
