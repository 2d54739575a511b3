// Stand-in for Huawei HMS Push: token registration. There is no HMS core here, so a token request
// answers with no token (""), as HMS does when the token is to come later through onNewToken.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) {
        return "";
    }
}
