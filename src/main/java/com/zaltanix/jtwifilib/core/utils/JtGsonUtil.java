package com.zaltanix.jtwifilib.core.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for the kit's JSON.
 */
public class JtGsonUtil {
    private static final JtGsonUtil INSTANCE = new JtGsonUtil();
    private final Gson gson = new Gson();

    public static JtGsonUtil getInstance() {
        return INSTANCE;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
