/*
 * Serves the page's key-value cache requests, with the action param choosing set, get, add or
 * delete on a CacheStore. A request without a time param uses one static shared store. A request
 * with a time uses the store for that time, and the time is also added to a list kept in the
 * shared store under the package name plus "_time". onDestroy flushes every CacheStore instance so
 * that batched writes are written out.
 */
package cn.cytenix.web.javascriptaction.impl.appbase;

import android.text.TextUtils;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import com.google.gson.Gson;

import app.core.ValueConverter;

import app.files.CacheStore;
import app.files.FileUtilsHelper;

import web.hybrid.HybridResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机端接收H5的缓存处理请求
 *
 */

public class AppCacheQuery extends MtJavaScriptAction {
    /**
     * Read again from the request params on every run.
     */
    public String action, key, value, time;
    public boolean isJson;
    /**
     * Static, so every AppCacheQuery instance reuses the same shared store.
     */
    public static CacheStore sharedCache;

    @Override
    public void onDestroy() {
        // Flushes while holding the CacheStore class lock, the same lock run holds while creating
        // sharedCache.
        BaseActivity context = getContext();
        // 把所有缓存实例写回
        synchronized (CacheStore.class) {
            Map<String, CacheStore> instances = CacheStore.instances;
            if (instances != null) {
                for (Map.Entry<String, CacheStore> entry : instances.entrySet()) {
                    entry.getValue().flush(context);
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void run() {
        action = ValueConverter.toStringSafe(getRequestParam().eventParams != null ? getRequestParam().eventParams.optString("action") : null);
        key = ValueConverter.toStringSafe(getRequestParam().eventParams != null ? getRequestParam().eventParams.optString("key") : null);
        value = ValueConverter.toStringSafe(getRequestParam().eventParams != null ? getRequestParam().eventParams.optString("value") : null);
        time = ValueConverter.toStringSafe(getRequestParam().eventParams != null ? getRequestParam().eventParams.optString("time") : null);
        CacheStore cacheStore = CacheStore.getInstance(time);
        // Created lazily on first use, with batched set to false.
        if (sharedCache == null) {
            synchronized (CacheStore.class) {
                sharedCache = CacheStore.getInstance("");
            }
            sharedCache.batched = false;
        }
        // An empty time selects the shared store and skips the time-list update below.
        if (TextUtils.isEmpty(time)) {
            cacheStore = sharedCache;
        }
        // Example: time "t2" with stored list ["t1"] stores ["t1","t2"] as JSON, and a time
        // already in the list is not added again. From here on the shared store is marked batched.
        if (!TextUtils.isEmpty(time)) {
            List<String> times = sharedCache.getTimeList(getContext());
            if (times == null)
                times = new ArrayList<>();
            if (!times.contains(time)) {
                times.add(time);
            }
            sharedCache.batched = true;
            sharedCache.put(getContext(), getContext().getPackageName() + "_time", new Gson().toJson(times));
        }
        // Falls back to false, the default passed to toBoolean.
        isJson = ValueConverter.toBoolean(getRequestParam().eventParams != null ? getRequestParam().eventParams.optString("isJson") : null, false);
        // Any action other than these four does nothing.
        switch (action) {
            case "set":
                cacheStore.put(getContext(), key, value);
                break;
            case "get":
                String temp = cacheStore.get(getContext(), key);
                HybridResponse response = buildWebResponseMessageForH5();
                // Tries to return the stored text as a JSON object; text that fails to parse is
                // logged and sent as a plain string instead.
                if (isJson) {
                    try {
                        response.putData("value", new JSONObject(temp));
                    } catch (JSONException e) {
                        FileUtilsHelper.logError(e);
                        response.putData("value", temp);
                    }
                } else {
                    response.putData("value", temp);
                }
                callMtJavaScriptOnUiThread(response);
                break;
            case "add":
                // Appends to the stored string: stored "ab" with value "c" stores "abc".
                String afterAdd = cacheStore.get(getContext(), key) + value;
                cacheStore.put(getContext(), key, afterAdd);
                break;
            case "delete":
                // Drops any pending batched write for the key so flush does not write it again,
                // then removes the key from the preferences directly with commit.
                if (cacheStore.batched) {
                    cacheStore.pending.remove(key);
                }
                cacheStore.getPreferences(getContext()).edit().remove(key).commit();
                break;
        }
    }

    @Override
    public String getMethodName() {
        return "appCacheQuery";
    }
}
