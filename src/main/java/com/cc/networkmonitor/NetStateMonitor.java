/*
 * Watches network connectivity in two ways that share one monitor's state. start and startAuto
 * hand a platform NetworkCallback to ConnectivityManager. startCompat and startAutoCompat instead
 * register one BroadcastReceiver that turns each connectivity broadcast into an
 * onChanged(available, isWifi) call. The latest callback of either kind sits in a single field.
 * The Auto variants add a lifecycle hook that unregisters when the given Activity is destroyed,
 * while the others leave unregistering to the caller.
 */
package com.cc.networkmonitor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

/**
 * 网络变更监听
 */
public class NetStateMonitor {
    private Context context;
    /**
     * Holds whichever callback was set last, so a later start or startAuto call stops the receiver
     * from forwarding to an earlier compat callback.
     */
    private Object networkCallBack;

    /**
     * 静默监听，需要自己在合适时机注销{@link NetworkCallback}
     *
     * @param context
     * @param networkCallback
     */
    public void start(Context context, NetworkCallback networkCallback) {
        this.context = context;
        // Below Lollipop neither branch runs, so the callback is neither stored nor registered.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //注册默认网络监听
            networkCallBack = networkCallback;
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //注册网络监听
            NetworkRequest request = new NetworkRequest.Builder().build();
            networkCallBack = networkCallback;
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    /**
     * 自动版监听，会在activity结束时自动关闭
     * @param activity
     * @param networkCallback
     */
    public void startAuto(Activity activity, NetworkCallback networkCallback) {
        this.context = activity;
        start(activity, networkCallback);
        // The hook is registered on the Application, so it gets destroy events for every Activity
        // and must compare by identity before acting; it then removes itself.
        activity.getApplication().registerActivityLifecycleCallbacks(new SimpleLifeCycleCallBack() {
            @Override
            public void onActivityDestroyed(Activity act) {
                if (act == activity) {
                    act.getApplication().unregisterActivityLifecycleCallbacks(this);
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // This unregisters the callback given to startAuto, not whatever the
                        // last start stored in the field.
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                    }
                }
            }
        });
    }

    /**
     * 兼容广播监听，如无需立马监听，建议放到onResume里，尤其是监听到变化后需要刷新界面的情况
     *
     * @param context
     * @param compatNetWorkCallback
     */
    public void startCompat(Context context, CompatNetWorkCallback compatNetWorkCallback) {
        this.context = context;
        this.networkCallBack = compatNetWorkCallback;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context, so unregisterCompat and the destroy hook in
        // startAutoCompat remove it through an application context as well.
        context.getApplicationContext().registerReceiver(receiver, intentFilter);
    }

    /**
     * 移除compat监听器
     */
    public void unregisterCompat() {
        // context is null only when no start method has run, in which case the receiver cannot be
        // registered.
        if (context != null) {
            try {
                // Removes only the broadcast receiver; NetworkCallbacks registered by start or
                // startAuto stay registered.
                context.getApplicationContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // The receiver is not registered, so there is nothing to unregister.
            }
        }
    }

    /**
     * 自动关闭兼容监听器
     * @param activity
     * @param networkCallback
     */
    public void startAutoCompat(Activity activity, CompatNetWorkCallback networkCallback) {
        this.context = activity;
        this.networkCallBack = networkCallback;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.getApplicationContext().registerReceiver(receiver, intentFilter);
        activity.getApplication().registerActivityLifecycleCallbacks(new SimpleLifeCycleCallBack() {
            @Override
            public void onActivityDestroyed(Activity act) {
                if (act == activity) {
                    act.getApplication().unregisterActivityLifecycleCallbacks(this);
                    act.getApplicationContext().unregisterReceiver(receiver);
                }
            }
        });
    }

    /**
     * Shared by both compat start methods; on every broadcast it re-reads the active network
     * rather than reading the intent's extras.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Does nothing when the field last received a NetworkCallback from start or startAuto.
            if (networkCallBack instanceof CompatNetWorkCallback) {
                // No active network reports (false, false), Wi-Fi reports (true, true) and mobile
                // reports (true, false); any other type, such as ethernet, produces no callback.
                if (networkInfo == null) {
                    ((CompatNetWorkCallback) networkCallBack).onChanged(false, false);
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    ((CompatNetWorkCallback) networkCallBack).onChanged(true, true);
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    ((CompatNetWorkCallback) networkCallBack).onChanged(true, false);
                }
            }
        }
    };

    public interface CompatNetWorkCallback {
        /**
         * @param available 是否可用(没网络则不可用)
         * @param isWifi    是否wifi网络
         */
        void onChanged(boolean available, boolean isWifi);
    }
}
