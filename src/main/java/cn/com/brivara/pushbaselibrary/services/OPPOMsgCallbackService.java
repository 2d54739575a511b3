/*
 * Receives OPPO data messages, lets the base callback service handle each one first, then logs the
 * message's string form.
 */
package cn.com.brivara.pushbaselibrary.services;

import android.content.Context;

import com.evberia.lib.common.log.Logger;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OPPOMsgCallbackService extends DataMessageCallbackService {
    private static final String TAG = "OPPOMsgCallbackService";

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        // Logging comes after super, so it runs only if the base handling returns without
        // throwing.
        Logger.e(TAG, "Receive SptDataMessage:" + dataMessage.toString());
    }
}
