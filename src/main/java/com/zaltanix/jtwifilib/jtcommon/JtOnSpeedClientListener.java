package com.zaltanix.jtwifilib.jtcommon;

import android.app.Activity;

/**
 * Upload speed test events (JtUploadSpeedClient, through XWIFI.startSpeedByUrl), delivered on the
 * main thread; each does nothing unless overridden.
 */
public class JtOnSpeedClientListener implements JtOnSpeedListener {
    protected final Activity activity;

    public JtOnSpeedClientListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpeed(float current, float min, float max, float average) {
    }

    @Override
    public void onFinish(int beanCount, int beanFiledCount, int count) {
    }

    @Override
    public void onCurrentSpeed(String data) {
    }

    @Override
    public void onAverageSpeed(String data) {
    }

    @Override
    public void onMaxSpeed(String data) {
    }

    @Override
    public void onMinSpeed(String data) {
    }

    @Override
    public void onFiled(String filed) {
    }
}
