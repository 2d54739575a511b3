/*
 * Receiver identical to Receiver1: onReceive is empty, so delivered broadcasts have no effect.
 */
package com.evberia.module.weiwo.base.keepAlive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
