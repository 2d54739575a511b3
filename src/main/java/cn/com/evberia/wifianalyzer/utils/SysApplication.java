package cn.com.evberia.wifianalyzer.utils;

import android.app.Activity;

import app.files.ActivityLifecycleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the analyser's open screens so that the close button can leave all of them at once.
 */
public class SysApplication {
    private static SysApplication instance;
    private final List<Activity> activities = new ArrayList<>();
    private boolean watching;

    public static synchronized SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
        if (!watching) {
            watching = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    activities.remove(a);
                }
            });
        }
    }

    /**
     * Finishes every kept screen that is still open and forgets them all.
     */
    public void exit() {
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
