package com.evberia.lib.common.sp.spUtils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.sp.SPInterface;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences store, one instance per preferences file: getInstance() is the app's default
 * file, getInstance(name) the file of that name (e.g. "security_prefs", or a user id). Missing
 * keys read as "", an empty set, 0 or false; objects are kept as JSON.
 */
public class SPUtils implements SPInterface {

    private static final Map<String, SPUtils> instances = new HashMap<>();

    private final SharedPreferences sp;

    private final Gson gson = new Gson();

    private SPUtils(String name) {
        Context context = ContextCommon.getCommom().getContext();
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance(ContextCommon.getCommom().getContext().getPackageName() + "_preferences");
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils instance = instances.get(name);
        if (instance == null) {
            instance = new SPUtils(name);
            instances.put(name, instance);
        }
        return instance;
    }

    @Override
    public void put(@NonNull String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    @Override
    public void put(@NonNull String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }

    @Override
    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    @Override
    public String getString(@NonNull String key, @NonNull String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    @Override
    public Set<String> getStringSet(@NonNull String key) {
        return getStringSet(key, Collections.<String>emptySet());
    }

    @Override
    public Set<String> getStringSet(@NonNull String key, @NonNull Set<String> defaultValue) {
        return sp.getStringSet(key, defaultValue);
    }

    @Override
    public int getInt(@NonNull String key) {
        return getInt(key, 0);
    }

    @Override
    public int getInt(@NonNull String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    @Override
    public long getLong(@NonNull String key) {
        return getLong(key, 0L);
    }

    @Override
    public long getLong(@NonNull String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    @Override
    public float getFloat(@NonNull String key) {
        return getFloat(key, 0f);
    }

    @Override
    public float getFloat(@NonNull String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    @Override
    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    @Override
    public void put(@NonNull String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    @Override
    public void put(@NonNull String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    @Override
    public void put(@NonNull String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    @Override
    public void put(@NonNull String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean contains(@NonNull String key) {
        return sp.contains(key);
    }

    @NonNull
    @Override
    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    @Override
    public void remove(@NonNull String key) {
        sp.edit().remove(key).apply();
    }

    @Override
    public void clear() {
        sp.edit().clear().apply();
    }

    @Override
    public void setObject(String key, Object obj) {
        put(key, obj == null ? null : gson.toJson(obj));
    }

    @Override
    public <T> T getObject(String key, Class<T> clz) {
        String json = sp.getString(key, null);
        return json == null ? null : gson.fromJson(json, clz);
    }
}
