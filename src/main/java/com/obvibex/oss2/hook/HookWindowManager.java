package com.obvibex.oss2.hook;

import android.app.Activity;
import android.view.Window;

/**
 * Holds the window manager of one activity's own window so that the module's base activities can
 * answer WINDOW_SERVICE lookups with it (getRealWindowManager), also when the activity runs in
 * place of the stand-in activity that HookActivityHelper starts. The manager is the platform's
 * own: dialogs and popups cast it to the platform class, so it is never wrapped.
 */
public class HookWindowManager {

    private Object mRealWindowManager;

    public void init(Activity activity) {
        Window window = activity.getWindow();
        mRealWindowManager = window == null ? null : window.getWindowManager();
    }

    /**
     * Null before init or when the activity has no window yet; callers then use the system
     * service.
     */
    public Object getRealWindowManager() {
        return mRealWindowManager;
    }
}
