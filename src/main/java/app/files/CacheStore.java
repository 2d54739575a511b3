/*
 * Keeps named string caches, each backed by its own private SharedPreferences file, with values
 * encrypted by AesCrypt on write and decrypted on read. getInstance hands out one shared store per
 * name. put either writes at once or, when batched is set, parks plaintext in pending and lets
 * flush write all pending entries together. In batched mode get checks pending first, so an
 * unflushed value is visible before it reaches disk.
 */
package app.files;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.AesCrypt;
import app.core.AppLogger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One store per name over SharedPreferences file "cn.cytenix.web.cache" + name. Values are
 * encrypted on write. When batched, writes wait in pending, which holds plaintext.
 */
public class CacheStore {
    /**
     * Created lazily inside the synchronized getInstance and keyed by the normalized name, so null
     * and "" share one store.
     */
    public static Map<String, CacheStore> instances; // 缓存实例
    public final Map<String, String> pending = new HashMap<String, String>();
    /**
     * Zero means no batched flush has happened yet, so the next batched put flushes at once.
     */
    public long lastSaveTime = 0L;
    public String name;
    public boolean batched = false;

    /**
     * Reads the JSON list stored under the package name plus "_time" through get, so it is
     * decrypted and pending entries are honoured.
     */
    public List<String> getTimeList(Context ct) {
        String result = get(ct, ct.getPackageName() + "_time");
        return new Gson().fromJson(result, new TypeToken<List<String>>() {
        }.getType());
    }

    public final void flush(Context ct) {
        if (pending.isEmpty()) {
            return;
        }
        // Sum of the encrypted value lengths, logged in whole kilobytes: 3000 characters are
        // logged as 2.
        long total = 0;
        Set<Map.Entry<String, String>> entrySet = pending.entrySet();
        SharedPreferences.Editor editor = getPreferences(ct).edit();
        for (Map.Entry<String, String> entry : entrySet) {
            String value = entry.getValue();
            // If encryption throws, the plaintext is stored unchanged.
            try {
                value = AesCrypt.encrypt("CACHE_SECRET_KEY", value);
            } catch (Exception ex) {
            }
            int len = value.length();
            total = total + len;
            editor.putString(entry.getKey(), value);
        }
        // commit writes synchronously, and pending is cleared only after it, so a later get reads
        // the encrypted copy back from disk.
        editor.commit();
        pending.clear();
        if (AppLogger.logEnabled) {
            AppLogger.info("WebSDK", "执行保存内存" + ",数据大小:" + total / 1024 + " (k)");
        }
    }

    /**
     * Synchronized so concurrent first calls for a name create a single store; the name field is
     * set on every call, always to the key the store is kept under.
     */
    public static synchronized CacheStore getInstance(String name) {
        if (name == null) {
            name = "";
        }
        if (instances == null) {
            instances = new HashMap<String, CacheStore>();
        }
        CacheStore instance = instances.get(name);
        if (instance == null) {
            instance = new CacheStore();
            instances.put(name, instance);
        }
        instance.name = name;
        return instance;
    }

    public void put(Context ct, String key, String value) {
        if (batched) {
            pending.put(key, value);
            // The first batched put flushes immediately; later ones flush only once more than
            // 20000 ms have passed since the last flush done here, so entries can wait in pending
            // until then.
            if (lastSaveTime <= 0 || ((System.currentTimeMillis() - lastSaveTime) > (20 * 1000))) { // 20s写入一次
                flush(ct);
                lastSaveTime = System.currentTimeMillis();
            }
        } else {
            SharedPreferences.Editor editor = getPreferences(ct).edit();
            try {
                value = AesCrypt.encrypt("CACHE_SECRET_KEY", value);
            } catch (Exception ex) {
            }
            editor.putString(key, value).commit();
        }
    }

    public String get(Context ct, String key) {
        if (batched && pending.containsKey(key)) {
            String p = pending.get(key);
            // An empty pending value falls back to the stored copy, and a non-empty result is
            // parked back in pending, so it is written again on the next flush.
            if (TextUtils.isEmpty(p)) {
                // 待保存内容为空
                p = getPreferences(ct).getString(key, "");
                try {
                    p = AesCrypt.decrypt("CACHE_SECRET_KEY", p);
                } catch (Exception ex) {
                }
                if (!TextUtils.isEmpty(p)) {
                    pending.put(key, p);
                }
            }
            return p;
        } else {
            // Missing keys read as ""; if decryption throws, the raw stored string is returned.
            String result = getPreferences(ct).getString(key, "");
            try {
                result = AesCrypt.decrypt("CACHE_SECRET_KEY", result);
            } catch (Exception ex) {
            }
            return result;
        }
    }

    public SharedPreferences getPreferences(Context context) {
        // The file name is the fixed prefix with the store name appended, so the "" store uses the
        // bare prefix.
        return context.getSharedPreferences("cn.cytenix.web.cache" + this.name, Context.MODE_PRIVATE);
    }
}
