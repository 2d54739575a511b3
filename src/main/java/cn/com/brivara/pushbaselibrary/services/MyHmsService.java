/*
 * Handles HMS push callbacks by deferring to the base service, logging that each event arrived,
 * and storing each non-empty new token through PushUtils.
 */
package cn.com.brivara.pushbaselibrary.services;

import android.text.TextUtils;

import cn.com.brivara.pushbaselibrary.utils.PushUtils;

import com.evberia.lib.common.log.Logger;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class MyHmsService extends HmsMessageService {
    private static final String TAG = "MyHmsService";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Logs only that a message arrived; none of its content is written.
        Logger.e(TAG, "onMessageReceived = ");
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token value itself is not logged, only whether one arrived.
        Logger.e(TAG, "token = " + (TextUtils.isEmpty(token) ? "empty" : "received"));
        if (!TextUtils.isEmpty(token)) {
            PushUtils.getInstance().setPushToken(token);
        }

    }
}
