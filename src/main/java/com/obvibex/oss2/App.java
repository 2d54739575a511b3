/*
 * Starts up shared app services from one entry point, always using the application context rather
 * than the caller's context. The steps run in a fixed order, and the crash handler is installed
 * only after the first three steps. An exception thrown by an earlier step therefore never reaches
 * CrashHandler's report.
 */
package com.obvibex.oss2;

import android.app.Application;
import android.content.Context;

import com.obvibex.oss2.crash.CrashHandler;
import com.obvibex.oss2.hook.HookActivityHelper;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.lifecycle.AppLifecycleObservable;

public class App {

    public static void init(Context context) {
        com.mc.resourcesv2.app.App.init(context.getApplicationContext());
        // The cast needs the application context to be an Application instance, or it throws
        // ClassCastException.
        AppLifecycleObservable.getInstance().initApplication((Application) context.getApplicationContext());
        // The activity is passed by its fully qualified class name as a string, so renaming or
        // moving SubActivity means changing this literal too.
        HookActivityHelper.hookActivity(context.getApplicationContext(),"com.obvibex.oss2.SubActivity");
        CrashHandler.getInstance().init();
        httpconnect.routeGlide(context.getApplicationContext());
    }
}
