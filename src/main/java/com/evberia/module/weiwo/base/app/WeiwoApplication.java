package com.evberia.module.weiwo.base.app;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arialyy.aria.core.Aria;
import com.evberia.lib.base.arouter.RouterTable;

import cn.com.brivara.weiwo.BuildConfig;
import cn.cytenix.dubhe.MtSpeedTest;
import cn.cytenix.mtnetrecordlib.MTNRBaseApplication;

/**
 * The program's Application: keeps the app context and version for the modules and runs the
 * set-up that their own code expects. It extends the network-test kit's Application chain
 * (MTNRBaseApplication, MtnosCommonApplication, MtnosBaseApplication, LitePalApplication), so the
 * kit's checks and set-up run first, and then starts the kit's SDK.
 */
public class WeiwoApplication extends MTNRBaseApplication {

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
        RouterTable.prepare(this);
        ARouter.init(this);
        Aria.init(this);
        // the home banner and the pictures of the news are Fresco views
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        RouterTable.register();
        // The resource module (com.obvibex.oss2) keeps this context for its screens.
        com.obvibex.oss2.App.init(this);
        // Push registration picks the provider by ROM (cn.com.brivara.pushbaselibrary).
        cn.com.brivara.pushbaselibrary.utils.PushUtils.getInstance().init(this);
        // The network-test kit (cn.cytenix): web container, X5, LitePal, Baidu and its caches.
        MtSpeedTest.getIntance().initSdk(this);
    }
}
