/*
 * Holds device facts in static members. initialize must run first: it stores the Android ID in
 * uuid and installs a network detector bound to the given context, which isNetworkAvailable then
 * relies on. The other getters read Build and Environment directly. getUUID makes a new random
 * value on each call, separate from the uuid field.
 */
package com.evberia.module.weiwo.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device info class.
 */
public class Device {

    /**
     * network state detector interface.
     */
    public interface NetworkStateDetector {
        boolean isNetworkAvailable();
    }

    public static String os = "Android";
    public static String sdkversion;
    public static int sdklevel = 0;
    public static String uuid = null;
    public static String DEFAULT_KEYSTORE_PATH;
    public static String phoneNo = "1";

    private static NetworkStateDetector netDetector;

    public static void initialize(final Context ctx) {
        uuid = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The anonymous detector keeps ctx in a static field for as long as the class stays
        // loaded.
        Device.netDetector = new NetworkStateDetector() {

            @Override
            public boolean isNetworkAvailable() {
                ConnectivityManager connMgr = (ConnectivityManager) ctx
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connMgr == null)
                    return false;

                NetworkInfo[] netInfo = connMgr.getAllNetworkInfo();
                // Returns true as soon as any listed network is connected; a missing connection
                // manager, or no connected network, gives false.
                for (NetworkInfo net : netInfo) {
                    if (net.isConnected()) {
                        return true;
                    }
                }

                return false;
            }

        };
    }

    public static boolean isSdCardPresent() {
        // Only a fully mounted volume counts; a read-only mount returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProductName() {
        return Build.PRODUCT;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSDKVersion() {
        // Build.VERSION.SDK is the API level as a string, the same number getSDKLevel returns as
        // an int.
        return Build.VERSION.SDK;
    }

    public static int getSDKLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getUUID() {
        // Removing the dashes from a random UUID leaves 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "");
    }


    public static boolean isNetworkAvailable() {
        if (Device.netDetector == null) {
            // Throws when initialize was never called, instead of reporting that no network is
            // available.
            throw new RuntimeException("NetworkStateDetector is null, maybe Device is not initialized.");
        }

        return Device.netDetector.isNetworkAvailable();
    }
}
