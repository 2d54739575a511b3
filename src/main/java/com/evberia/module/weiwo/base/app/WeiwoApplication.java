package com.evberia.module.weiwo.base.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.com.brivara.weiwo.BuildConfig;

/**
 * The program's Application: keeps the app context and version for the modules and runs the
 * set-up that their own code expects.
 */
public class WeiwoApplication extends Application {

    public static String versionName = BuildConfig.VERSION_NAME;
    public static String packageName = BuildConfig.APPLICATION_ID;
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        packageName = getPackageName();
        try {
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = BuildConfig.VERSION_NAME;
        }
        ARouter.init(this);
        // The resource module (com.obvibex.oss2) keeps this context for its screens.
        com.obvibex.oss2.App.init(this);
    }
}
