// Stand-in for Huawei HMS Push: the base of the app's HMS service. No push connection exists here,
// so nothing calls these hooks except a test's own call on the service (onNewToken delivers a
// token, onMessageReceived a message); the base versions do nothing.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }
}
