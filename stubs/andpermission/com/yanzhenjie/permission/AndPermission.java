/*
 * Stand-in for AndPermission: asks the platform, from an activity, for the runtime permissions not
 * yet granted; from a context that is not an activity nothing can be asked. The onGranted action
 * runs when all of them are held: at once if they already are, else when the asking activity comes
 * back to the front after the platform's prompt (as the library's own prompt activity reports once
 * it closes). Denials are not reported.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {
    private static final int REQUEST_CODE = 0x414e;

    public static Request with(Context context) {
        return new Request(context);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class Request {
        private final Context context;
        private String[] permissions = new String[0];
        private Action granted;

        Request(Context context) {
            this.context = context;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request onGranted(Action granted) {
            this.granted = granted;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty() && granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
            if (!missing.isEmpty() && context instanceof Activity) {
                if (granted != null) {
                    reportOnReturn((Activity) context);
                }
                ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
            }
        }

        /** The prompt pauses the activity; when it is resumed after that, the answer is in the platform's permission state. */
        private void reportOnReturn(Activity activity) {
            Application application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                private boolean prompted;

                @Override
                public void onActivityPaused(Activity paused) {
                    prompted |= paused == activity;
                }

                @Override
                public void onActivityResumed(Activity resumed) {
                    if (resumed == activity && prompted) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        if (hasPermissions(activity, permissions)) {
                            granted.onAction(Arrays.asList(permissions));
                        }
                    }
                }

                @Override
                public void onActivityDestroyed(Activity destroyed) {
                    if (destroyed == activity) {
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle state) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle state) {
                }
            });
        }
    }
}
