package org.litepal;

import android.app.Application;

/**
 * Stand-in for LitePal 1.x: an Application that gives LitePal its context when it starts.
 */
public class LitePalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
