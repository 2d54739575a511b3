package com.zaltanix.jtwifilib.jtcommon;

import android.app.Activity;

/**
 * JtClient's events for a page's screen, all delivered on the main thread; each does nothing
 * unless overridden.
 */
public class JtOnClientListener implements JtOnConnectListener {
    protected final Activity activity;

    public JtOnClientListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String s) {
    }

    @Override
    public void onDeleteOldFile() {
    }

    @Override
    public void downloadHtmlFiled(Exception e) {
    }

    @Override
    public void downLoadHtmlProgress(int i) {
    }

    @Override
    public void dowloadHtmlSuccess(String path) {
    }

    @Override
    public void startDowloadHtml() {
    }

    @Override
    public void unZipFiled(Exception e) {
    }

    @Override
    public void unZipSuccess() {
    }

    @Override
    public void unZipStat() {
    }

    @Override
    public void onError(String s) {
    }

    @Override
    public void onClose(String s) {
    }

    @Override
    public void finish() {
    }

    @Override
    public void downloadFiledInfo(String filed) {
    }

    @Override
    public void openLoalPage() {
    }

    @Override
    public void openOnlinePage() {
    }
}
