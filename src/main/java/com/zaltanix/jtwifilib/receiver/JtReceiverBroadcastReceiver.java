package com.zaltanix.jtwifilib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaltanix.jtwifilib.jtcommon.MessageManager;
import com.zaltanix.jtwifilib.jtcommon.model.JtInitBean;

/**
 * Receives the host app's messages for an FTTH page (MessageManager.ACTION_SDK) and hands their
 * text to onResult.
 */
public class JtReceiverBroadcastReceiver extends BroadcastReceiver {
    protected final JtInitBean bean;

    public JtReceiverBroadcastReceiver(JtInitBean bean) {
        this.bean = bean;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (MessageManager.ACTION_SDK.equals(intent.getAction())) {
            String data = intent.getStringExtra(MessageManager.EXTRA_DATA);
            onResult(data == null ? "" : data);
        }
    }

    public void onResult(String data) {
    }
}
