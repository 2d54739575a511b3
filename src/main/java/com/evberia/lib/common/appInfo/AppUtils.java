package com.evberia.lib.common.appInfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This app's name, package, version and signing certificate fingerprints, handed out through
 * AppCommom.getCommom(). Fingerprints read "AB:CD:..." (SHA-1 and MD5 of the first signature).
 */
public class AppUtils implements AppInterface {

    private static final AppUtils instance = new AppUtils();

    private AppUtils() {
    }

    public static AppUtils getInstance() {
        return instance;
    }

    @Override
    public String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    @Override
    public String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    @Override
    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context, 0);
        return info == null ? null : info.versionName;
    }

    @Override
    public int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context, 0);
        return info == null ? 0 : info.versionCode;
    }

    @Override
    public String getAppSignSha1(Context context) {
        return fingerprint(context, "SHA1");
    }

    @Override
    public String getAppSignKey(Context context) {
        return fingerprint(context, "MD5");
    }

    @Override
    public String byte2HexFormatted(byte[] arr) {
        StringBuilder builder = new StringBuilder(arr.length * 3);
        for (int i = 0; i < arr.length; i++) {
            if (i > 0) {
                builder.append(':');
            }
            builder.append(String.format("%02X", arr[i] & 0xff));
        }
        return builder.toString();
    }

    @SuppressWarnings("deprecation")
    private String fingerprint(Context context, String algorithm) {
        PackageInfo info = packageInfo(context, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        Signature signature = info.signatures[0];
        try {
            return byte2HexFormatted(MessageDigest.getInstance(algorithm).digest(signature.toByteArray()));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static PackageInfo packageInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
