/*
 * Receives a BDLocation result from Baidu location, or a failure message.
 */
package com.evberia.module.weiwo.base.location;

import com.baidu.location.BDLocation;

public interface BaiduCallback {
    void onGetLocation(BDLocation bdLocation);

    void onLocationFailed(String error);
}
