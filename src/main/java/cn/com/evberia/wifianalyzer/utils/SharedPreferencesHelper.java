package cn.com.evberia.wifianalyzer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * One SharedPreferences file of the Wi-Fi analyser ("wifiConfig": the configuration JSON under
 * "config" and the theme colour under "colorCode"). Values are stored with their own type and read
 * back with the type of the default.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        return sharedPreferences.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * The stored colour, or the default when none is stored or the stored text is no colour that
     * Color.parseColor reads (the screens parse it directly).
     */
    public String getSharedPreferenceColorCode(String key, String defaultColor) {
        String color = sharedPreferences.getString(key, defaultColor);
        try {
            Color.parseColor(color);
            return color;
        } catch (Exception e) {
            return defaultColor;
        }
    }
}
