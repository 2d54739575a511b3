package cn.cytenix.encutils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cytenix.loader.ICall;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 共享数据(由 Loader 按类名调用): 持久的键值保存在 SharedPreferences "cytenix_share_data" 中,
 * 另有只在进程内存中保存的键值。参数 map 中: "key" 键名, "value" 值, "defaultValue" 读取不到时的默认值。
 * 方法: setValue / getValue(字符串, 不存在为 null) / getIntValue / getBooleanValue / remove /
 * setValueInMemory / getValueFromMenmory。没有 context 时持久数据不可用, 读取返回默认值。
 */
public class IShareDataManager implements ICall {
    private static final String PREFS_NAME = "cytenix_share_data";
    private static final Map<String, Object> memory = new ConcurrentHashMap<>();

    @Override
    public Object classLoaderCall(Context context, String method, Map<String, Object> map) {
        String key = map == null ? null : (String) map.get("key");
        if (key == null) {
            return null;
        }
        Object value = map.get("value");
        Object defaultValue = map.get("defaultValue");
        switch (method) {
            case "setValueInMemory":
                if (value == null) {
                    memory.remove(key);
                } else {
                    memory.put(key, value);
                }
                return null;
            case "getValueFromMenmory":
                return memory.get(key);
            default:
                break;
        }
        SharedPreferences prefs = context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Object stored = prefs == null ? null : prefs.getAll().get(key);
        switch (method) {
            case "setValue":
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong(key, (Long) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(key, (Float) value);
                    } else if (value == null) {
                        editor.remove(key);
                    } else {
                        editor.putString(key, String.valueOf(value));
                    }
                    editor.apply();
                }
                return null;
            case "getValue":
                return stored == null ? null : String.valueOf(stored);
            case "getIntValue":
                if (stored instanceof Number) {
                    return ((Number) stored).intValue();
                }
                if (stored != null) {
                    try {
                        return Integer.parseInt(stored.toString().trim());
                    } catch (NumberFormatException ignored) {
                    }
                }
                return defaultValue instanceof Integer ? defaultValue : 0;
            case "getBooleanValue":
                if (stored instanceof Boolean) {
                    return stored;
                }
                if (stored != null) {
                    return Boolean.parseBoolean(stored.toString().trim());
                }
                return defaultValue instanceof Boolean ? defaultValue : false;
            case "remove":
                if (prefs != null) {
                    prefs.edit().remove(key).apply();
                }
                return null;
            default:
                return null;
        }
    }
}
