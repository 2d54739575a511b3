package com.zaltanix.jtwifilib.jtcommon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Messages between an FTTH page and its host app, as broadcasts inside the app: the page sends
 * ACTION_APP to the host (sendApp), the host sends ACTION_SDK to the page's receiver. The text is
 * the extra "data".
 */
public class MessageManager {
    public static final String ACTION_APP = "com.zaltanix.jtwifilib.ACTION_APP";
    public static final String ACTION_SDK = "com.zaltanix.jtwifilib.ACTION_SDK";
    public static final String EXTRA_DATA = "data";

    public static void sendApp(Context context, String msg) {
        Intent intent = new Intent(ACTION_APP);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_DATA, msg);
        context.sendBroadcast(intent);
    }

    public static void registerSDKReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(ACTION_SDK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unRegisterSDKReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}
