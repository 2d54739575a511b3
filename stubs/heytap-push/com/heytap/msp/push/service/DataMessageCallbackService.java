// Stand-in for the HeyTap (OPPO) push SDK: the base of the app's data-message services. No push
// connection exists here, so processMessage runs only when a test calls it on the service; the
// base version does nothing.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage dataMessage) {
    }
}
