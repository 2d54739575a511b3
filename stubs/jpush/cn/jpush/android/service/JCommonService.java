// Stand-in for the JPush SDK: the base of the app's JPush common service. It offers no binding and
// does no work; no push connection exists here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
