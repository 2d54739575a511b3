// Stand-in for the Xiaomi MiPush SDK: there is no MiPush service here, so registration gets no
// registration id and no message ever arrives. The attempt is written to the SDK logger, if one
// is set.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush(" + appId + "): no MiPush service, not registered");
    }
}
