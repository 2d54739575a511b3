// Stand-in for the JPush SDK: the base of the app's JPush receiver. Nothing sends it broadcasts
// here, and a broadcast that does reach it is ignored, as a receiver without overrides would.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
