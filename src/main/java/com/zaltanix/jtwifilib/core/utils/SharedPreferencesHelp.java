package com.zaltanix.jtwifilib.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The kit's SharedPreferences file "jt_wifisdk": the authorisation flag, the page's own values,
 * the device id and the kit's keys.
 */
public class SharedPreferencesHelp {
    private static SharedPreferencesHelp instance;
    private final SharedPreferences sharedPreferences;

    private SharedPreferencesHelp(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences("jt_wifisdk", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesHelp getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesHelp(context);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * The stored text, or "" when there is none.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
