/*
 * Application entry point that sets global flags and shared services at process start.
 * attachBaseContext publishes the static instance and installs MultiDex before onCreate runs.
 * onCreate ends the process when the app is debuggable or TracerDetector reports tracing, and it
 * starts a DebuggerWatchdog thread. It then runs the parent onCreate, reads the logging flags from
 * resources and loads the native libraries. Last, it creates the SingletonHolder, loads the LTE
 * config and registers the test-data observer and HTTPS setup.
 */
package cn.cytenix.mtnetrecordlib;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.multidex.MultiDex;

import cn.cytenix.dubhe.R;
import cn.cytenix.mtnetrecordlib.db.testhistory.TestDataSubmitObserver;
import cn.cytenix.util.HttpsUtil;
import cn.cytenix.commonbase.MtnosCommonApplication;
import cn.cytenix.util.UtilsLibLoader;

import provider.ProviderCompat;

import app.core.AppLogger;
import speedtest.SpeedTestBase;
import app.core.DebuggerWatchdog;
import app.core.LteConfigLoader;
import app.core.SingletonHolder;
import app.core.TracerDetector;

import event.EventBus2;

public class MTNRBaseApplication extends MtnosCommonApplication
{

    /**
     * Set in attachBaseContext, before onCreate, so it is non-null for any code that runs during
     * application creation.
     */
    public static MTNRBaseApplication instance;

    @Override
    public void attachBaseContext(Context base)
    {
        instance = this;
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback)
    {
        super.unregisterActivityLifecycleCallbacks(callback);
    }

    @Override
    public void onCreate()
    {
        // These statics are assigned before super.onCreate() and before the exit checks.
        SpeedTestBase.componentType = 2;
        SpeedTestBase.debuggable = true;
        ProviderCompat.compatEnabled = false;
        AppLogger.info("launch", "------APK启动!!---------");
        int tracerState = TracerDetector.defaultValue;
        boolean isDebugable;
        try
        {
            // Tests the FLAG_DEBUGGABLE bit; if reading the application info throws, the app is
            // treated as not debuggable and keeps starting.
            isDebugable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e)
        {
            isDebugable = false;
            AppLogger.exception("o", e.getMessage(), e);
        }
        // refuse to run as a debuggable build
        if (isDebugable)
        {
            // System.exit(0) ends the process here, so super.onCreate() and all later setup never
            // run in a debuggable build.
            System.exit(0);
        }
        new DebuggerWatchdog("SafeGuardThread").start();
        if (TracerDetector.isTraced())
        {
            // Also exits before super.onCreate(); the watchdog thread has already been started by
            // this point.
            System.exit(0);
        }
        super.onCreate();
        // Read after super.onCreate() from boolean resources, so the log lines above run with the
        // flags' earlier values.
        AppLogger.logSuppressed = getResources().getBoolean(R.bool.isDefaultLogType);
        AppLogger.logEnabled = getResources().getBoolean(R.bool.logEnable);
        UtilsLibLoader.loadNativeLibraries(this);
        MultiDex.install(this);
        // 初始化 Singleton
        if (app.core.SingletonHolder.instance == null)
        {
            // Created only when no instance exists, so a holder created earlier is kept rather
            // than replaced.
            SingletonHolder.instance = new SingletonHolder(this);
        }
        LteConfigLoader.initLteConfig(this);
        // The observer is added to the EventBus2 singleton and is not removed in this class, so it
        // stays registered for the process lifetime.
        TestDataSubmitObserver observer = new TestDataSubmitObserver(this);
        EventBus2.getInstance().addObserver(observer);
        HttpsUtil.initHttpsUrlConnection(MTNRBaseApplication.this);
    }

}
