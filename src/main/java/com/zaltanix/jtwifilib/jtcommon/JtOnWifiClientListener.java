package com.zaltanix.jtwifilib.jtcommon;

import android.app.Activity;

/**
 * JtWifiClient's result for a page's screen; does nothing unless overridden.
 */
public class JtOnWifiClientListener implements JtOnConnectWifiListener {
    protected final Activity activity;

    public JtOnWifiClientListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnect(String notificationState) {
    }
}
