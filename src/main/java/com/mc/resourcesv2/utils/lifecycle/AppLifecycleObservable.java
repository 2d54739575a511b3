package com.mc.resourcesv2.utils.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Observable;

/**
 * Follows the app's activities from initApplication on and tells its observers when the app as a
 * whole comes to the foreground (Boolean.TRUE: the first activity started) or goes to the
 * background (Boolean.FALSE: the last one stopped).
 */
public class AppLifecycleObservable extends Observable implements Application.ActivityLifecycleCallbacks {

    private static final AppLifecycleObservable INSTANCE = new AppLifecycleObservable();

    private Application application;
    private int startedActivities;

    public static AppLifecycleObservable getInstance() {
        return INSTANCE;
    }

    /**
     * Registers once; later calls with the same application change nothing.
     */
    public void initApplication(Application application) {
        if (this.application == application) {
            return;
        }
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
        }
        this.application = application;
        startedActivities = 0;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            setChanged();
            notifyObservers(Boolean.TRUE);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            setChanged();
            notifyObservers(Boolean.FALSE);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
