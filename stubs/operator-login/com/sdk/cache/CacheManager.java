// Stand-in for the operator one-tap login SDK (com.sdk): the cache of sign-in results. One-tap
// login never succeeds here, so nothing is kept: a read finds nothing and a save is dropped. A
// cache entry is the JSON {"session":..., "data":...}.
package com.sdk.cache;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheManager {
    public static String readCache(Context context, int serviceType, int operator) {
        return null;
    }

    public static void saveCache(Context context, int serviceType, String cache, int operator) {
    }

    public static void prepareMobileByCode(Context context) {
    }

    public static void prepareMobileByAccessCode(Context context) {
    }

    public static String buildCache(Object data, String session) {
        try {
            return new JSONObject().put("session", session).put("data", String.valueOf(data)).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getSession(String cache) {
        try {
            return new JSONObject(cache).optString("session");
        } catch (JSONException e) {
            return null;
        }
    }

    public static Object getData(String cache) {
        try {
            return new JSONObject(cache).opt("data");
        } catch (JSONException e) {
            return null;
        }
    }
}
