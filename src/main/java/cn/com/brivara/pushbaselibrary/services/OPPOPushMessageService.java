/*
 * Receives OPPO data messages through the compatible callback base, forwarding each one to it
 * before logging the message's string form.
 */
package cn.com.brivara.pushbaselibrary.services;

import android.content.Context;

import com.evberia.lib.common.log.Logger;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OPPOPushMessageService extends CompatibleDataMessageCallbackService {
    private static final String TAG = "OPPOPushMessageService";

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // The base is given the application context instead of the context passed in.
        super.processMessage(context.getApplicationContext(), dataMessage);
        Logger.e(TAG, "Receive SptDataMessage:" + dataMessage.toString());
    }
}
