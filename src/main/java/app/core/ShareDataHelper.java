/*
 * Reads and writes typed values by calling IShareDataManager in a utility library through
 * Loader.loadClass. Arguments go in a map keyed "key", "value", "type" or "defaultValue". Writers
 * call setValue with a type name, and their reply is converted and dropped. Readers call getValue,
 * getIntValue or getBooleanValue and convert the reply with ValueConverter, so a null or malformed
 * reply becomes "", 0 or false.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;

/**
 * 共享数据读写包装器：
 * - 统一通过 Loader 调用 cn.cytenix.encutils.IShareDataManager 的各类型读写
 */
public class ShareDataHelper {


    /** 写入字符串。 */
    public static void putString(Context context, String key, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("value", value);
        // The type tag tells setValue how to store the value; putBoolean and putInt send Boolean
        // and Integer.
        map.put("type", "String");
        ValueConverter.toStringSafe(cn.cytenix.loader.Loader.loadClass(context, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IShareDataManager", "setValue", map));
    }

    /** 写入布尔值。 */
    public static void putBoolean(Context context, String key, boolean value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("value", value);
        map.put("type", "Boolean");
        ValueConverter.toStringSafe(cn.cytenix.loader.Loader.loadClass(context, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IShareDataManager", "setValue", map));
    }

    /** 读取字符串，不存在返回空串。 */
    public static String getString(Context context, String key) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        Object invoke = cn.cytenix.loader.Loader.loadClass(context, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IShareDataManager", "getValue", map);
        // Both null and the text "null" in any case come back as "", which DbPassCodeProvider
        // treats as absent.
        return ValueConverter.toStringSafe(invoke);

    }

    /** 读取整型，带默认值。 */
    public static int getInt(Context context, String key, int defaultValue) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        // defaultValue goes only to the store; a reply that is not a plain integer, such as null
        // or " 5", still gives 0.
        map.put("defaultValue", defaultValue);
        Object invoke = cn.cytenix.loader.Loader.loadClass(context, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IShareDataManager", "getIntValue", map);
        return ValueConverter.toInt(invoke);
    }

    /** 写入整型。 */
    public static void putInt(Context context, String key, int value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("value", value);
        map.put("type", "Integer");
        ValueConverter.toStringSafe(cn.cytenix.loader.Loader.loadClass(context, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IShareDataManager", "setValue", map));
    }

    /** 读取布尔值，不存在时返回 false。 */
    public static boolean getBoolean(Context context, String key) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        Object invoke = cn.cytenix.loader.Loader.loadClass(context, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IShareDataManager", "getBooleanValue", map);
        // Only true, yes or 是 give true; anything else, including null, gives false.
        return ValueConverter.toBoolean(invoke, false);
    }

    /** 读取整型，不存在时返回 0。 */
    public static int getInt(Context context, String key) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        Object invoke = cn.cytenix.loader.Loader.loadClass(context, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IShareDataManager", "getIntValue", map);
        return ValueConverter.toInt(invoke);
    }


    /** 读取布尔值，带默认值。 */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("defaultValue", defaultValue);
        Object invoke = cn.cytenix.loader.Loader.loadClass(context, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IShareDataManager", "getBooleanValue", map);
        // The fallback here is false, not defaultValue, so defaultValue takes effect only through
        // the store's reply.
        return ValueConverter.toBoolean(invoke, false);
    }
}
