package com.qihoo360.replugin;

import android.content.Context;

import com.evberia.module.weiwo.base.app.WeiwoApplication;

/**
 * Stand-in for RePlugin: the plug-in framework's entry point. Nothing here runs as a plug-in; the
 * host is this app itself, so the host context is the app's own context.
 */
public class RePlugin {

    public static Context getHostContext() {
        return WeiwoApplication.getAppContext();
    }
}
