/*
 * Turns Wi-Fi radio state broadcasts into calls on a WifiStateCallback. One receiver per monitor
 * is registered either on an Activity or on any other Context. For an Activity, startAuto adds an
 * Application lifecycle hook that unregisters the receiver when that Activity is destroyed. For
 * any other Context, the caller must call unRegister later. start routes Activity contexts to
 * startAuto, which is why unRegister skips them, and each start call replaces the stored context
 * and callback.
 */
package com.cc.networkmonitor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.util.Log;

/**
 * WIFI状态监听
 */
public class WifiStateMonitor {
    private static final String TAG = "WifiStateMonitor";
    private Context context;
    private WifiStateCallback wifiStateCallback;

    /**
     * 获取变化信息可在ACTION_WIFI_STATE_CHANGED广播中进行
     */
    @interface WifiStateDef {

    }

    /**
     * 自动关闭版wifi变化监听，当activity销毁时自动结束监听，需要在oncreate里注册
     */

    public void startAuto(final Activity activity, WifiStateCallback wifiStateCallback) {
        this.context = activity;
        this.wifiStateCallback = wifiStateCallback;
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Registered on the Activity itself, so it must be unregistered from that same Activity,
        // which the destroy hook does.
        activity.registerReceiver(receiver, filter);
        activity.getApplication().registerActivityLifecycleCallbacks(new SimpleLifeCycleCallBack() {
            @Override
            public void onActivityDestroyed(Activity act) {
                // The hook sees every Activity's destruction in the app, so only the Activity
                // passed in triggers cleanup.
                if (act == activity) {
                    act.unregisterReceiver(receiver);
                    act.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    /**
     * 需要在合适的时机结束监听，否则容易造成资源泄漏
     */
    public void start(Context context, WifiStateCallback wifiStateCallback) {
        // Any Activity, even one passed as a plain Context, takes the auto-unregistering path.
        if (context instanceof Activity) startAuto((Activity) context, wifiStateCallback);
        else {
            this.context = context;
            this.wifiStateCallback = wifiStateCallback;
            IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 解注册
     * 当为activity注册时自动解注册，所以无需该方法
     */
    public void unRegister() {
        // Activity registrations are skipped because their destroy hook already removes the
        // receiver, and unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        if (!(context instanceof Activity)) {
            context.unregisterReceiver(receiver);
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // A missing extra yields -1, which matches no case below, so only
                // onWifiStateChanged fires, with -1.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                Log.i(TAG, "wifiState:" + wifiState);
                // The generic callback runs first with the raw value, and at most one specific
                // callback follows; for example, WIFI_STATE_ENABLED calls onWifiStateChanged and
                // then onWifiEnabled.
                if (wifiStateCallback != null) wifiStateCallback.onWifiStateChanged(wifiState);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLING:
                        Log.i(TAG, "wifiState:WIFI_STATE_DISABLING");
                        if (wifiStateCallback != null) wifiStateCallback.onWifiDisabling();
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        Log.i(TAG, "wifiState:WIFI_STATE_DISABLED");
                        if (wifiStateCallback != null) wifiStateCallback.onWifiDisable();
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        Log.i(TAG, "wifiState:WIFI_STATE_ENABLING");
                        if (wifiStateCallback != null) wifiStateCallback.onWifiEnabling();
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        Log.i(TAG, "wifiState:WIFI_STATE_ENABLED");
                        if (wifiStateCallback != null) wifiStateCallback.onWifiEnabled();
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        Log.i(TAG, "wifiState:WIFI_STATE_UNKNOWN");
                        if (wifiStateCallback != null) wifiStateCallback.onWifiStateUnknown();
                }
            }
        }
    };

    /**
     * Every method has an empty body, so subclasses override only the transitions they care about.
     */
    public static abstract class WifiStateCallback {
        /**
         * 当wifi状态改变时，与其他回调方法同时执行
         */
        public void onWifiStateChanged(@WifiStateDef int wifiState) {
        }

        /**
         * wifi正在开启
         */
        public void onWifiEnabling() {
        }

        /**
         * wifi已开启
         */
        public void onWifiEnabled() {
        }

        /**
         * wifi正在关闭
         */
        public void onWifiDisabling() {
        }

        /**
         * wifi已关闭
         */
        public void onWifiDisable() {
        }

        /**
         * 获取不到信息
         */
        public void onWifiStateUnknown() {
        }
    }
}
