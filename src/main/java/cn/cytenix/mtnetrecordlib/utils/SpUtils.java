/*
 * Stores app settings and small JSON-encoded collections through ShareDataHelper, building every
 * key as package name, a middle segment and the caller's key, joined by underscores. The generic
 * accessors use mPreferencesName as the middle segment, while the night-mode and theme accessors
 * use an empty one, so their keys live apart from the rest. The map and list helpers serialize to
 * one JSON array string under a single key and parse it back on read, returning whatever was
 * collected before any parse error. remove deletes a key by handing the built key to a class
 * loaded at runtime via Loader.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.content.Context;
import android.text.TextUtils;

import app.core.ShareDataHelper;

import cn.cytenix.loader.Loader;
import cn.cytenix.util.UtilsLibLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpUtils {

	/**
	 * Static, so one middle segment is shared by every caller and every generic accessor.
	 */
	private static String mPreferencesName = "share_preference_default";

	public static String buildShareDataKey(Context context, String name, String key) {
		String pkgName = context.getPackageName();
		// For package "com.demo", name "share_preference_default" and key "token" this gives
		// "com.demo_share_preference_default_token"; an empty name gives "com.demo__pNightMode"
		// with a double underscore.
		String realKey = String.format("%s_%s_%s", pkgName, name, key);
		return realKey;
	}

	public static void putString(Context context, String name, String value) {
		name = buildShareDataKey(context, mPreferencesName, name);
		ShareDataHelper.putString(context, name, value);
	}

	public static String getString(Context context, String name, String name2) {
		name = buildShareDataKey(context, mPreferencesName, name);
		String ret = ShareDataHelper.getString(context, name);
		// The fallback applies only when the default is non-empty and the stored value is empty;
		// with a null or empty default the stored value, possibly null or "", is returned as is.
		if (!TextUtils.isEmpty(name2)) {
			if (TextUtils.isEmpty(ret)) {
				ret = name2;
			}
		}
		return ret;
	}

	public static void putInt(Context context, String name, int value) {
		name = buildShareDataKey(context, mPreferencesName, name);
		ShareDataHelper.putInt(context, name, value);
	}

	public static int getInt(Context context, String name, int defValue) {
		name = buildShareDataKey(context, mPreferencesName, name);
		return ShareDataHelper.getInt(context, name, defValue);
	}

	public static void putBoolean(Context context, String name, boolean value) {
		name = buildShareDataKey(context, mPreferencesName, name);
		ShareDataHelper.putBoolean(context, name, value);
	}

	public static boolean getBoolean(Context context, String name, boolean defValue) {
		name = buildShareDataKey(context, mPreferencesName, name);
		return ShareDataHelper.getBoolean(context, name, defValue);
	}

	public static boolean getNightModel(Context context) {
		// The empty middle segment makes this key independent of mPreferencesName, and
		// setNightModel must build the identical key to be read here.
		String name = buildShareDataKey(context, "", "pNightMode");
		return ShareDataHelper.getBoolean(context, name);
	}

	public static int getThemeIndex(Context context) {
		String name = buildShareDataKey(context, "", "ThemeIndex");
		// Returns 5 when no theme index has been stored.
		return ShareDataHelper.getInt(context, name, 5);
	}

	public static void setThemeIndex(Context context, int num) {
		String name = buildShareDataKey(context, "", "ThemeIndex");
		ShareDataHelper.putInt(context, name, num);
	}

	public static void setNightModel(Context context, boolean NightModel) {
		String name = buildShareDataKey(context, "", "pNightMode");
		ShareDataHelper.putBoolean(context, name, NightModel);
	}

	public static void setMap(Context context, String name, LinkedHashMap<String, JSONObject> entries) {
		JSONArray jsonArray = new JSONArray();
		Iterator<Map.Entry<String, JSONObject>> iterator = entries.entrySet().iterator();
		// All entries go into one JSONObject wrapped as a single-element array, e.g. {"a":{...}}
		// is stored as [{"a":{...}}]; an entry whose put throws is skipped without logging.
		JSONObject obj = new JSONObject();
		while ((iterator.hasNext())) {
			Map.Entry<String, JSONObject> entry = iterator.next();
			try {
				obj.put(entry.getKey(), entry.getValue());
			} catch (JSONException e) {
			}
		}
		jsonArray.put(obj);
		name = buildShareDataKey(context, mPreferencesName, name);
		ShareDataHelper.putString(context, name, jsonArray.toString());
	}

	public static LinkedHashMap<String, JSONObject> getMap(Context context, String name) {
		LinkedHashMap<String, JSONObject> entries = new LinkedHashMap<>();
		name = buildShareDataKey(context, mPreferencesName, name);
		String jsonStr = ShareDataHelper.getString(context, name);
		try {
			// Every object in the array is read, so keys from several elements merge and a later
			// duplicate overwrites an earlier one; a JSONException stops parsing and returns the
			// entries so far.
			JSONArray array = new JSONArray(jsonStr);
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				JSONArray names = json.names();
				if (names != null) {
					for (int ii = 0; ii < names.length(); ii++) {
						String key = names.getString(ii);
						// Each value is read as text and reparsed, so a value that is not a JSON
						// object throws and ends parsing.
						String value = json.getString(key);
						entries.put(key, new JSONObject(value));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return entries;
	}

	public static void saveInfo(Context context, String name, List<Map<String, Object>> listdata) {
		JSONArray array = new JSONArray();
		// One JSONObject per map, kept in list order; a put that throws is logged and that entry
		// is left out.
		for (int i = 0; i < listdata.size(); i++) {
			Map<String, Object> map = listdata.get(i);
			Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
			JSONObject obj = new JSONObject();
			while (it.hasNext()) {
				Map.Entry<String, Object> entry = it.next();
				try {
					obj.put(entry.getKey(), entry.getValue());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			array.put(obj);
		}
		name = buildShareDataKey(context, mPreferencesName, name);
		ShareDataHelper.putString(context, name, array.toString());
	}

	public static List<Map<String, Object>> getInfo(Context context, String name) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		name = buildShareDataKey(context, mPreferencesName, name);
		String jsonStr = ShareDataHelper.getString(context, name);
		try {
			JSONArray array = new JSONArray(jsonStr);
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				// A HashMap, so the key order of the saved map is not kept.
				Map<String, Object> data = new HashMap<String, Object>();
				JSONArray names = json.names();
				if (names != null) {
					for (int ii = 0; ii < names.length(); ii++) {
						String key = names.getString(ii);
						// Values come back as strings whatever type was saved, e.g. an Integer 3
						// returns as "3".
						String value = json.getString(key);
						data.put(key, value);
					}
				}
				list.add(data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static void remove(Context context, String name) {
		name = buildShareDataKey(context, mPreferencesName, name);
		HashMap<String, Object> args = new HashMap<>();
		args.put("key", name);
		// The key is built the same way as in putString, so the same stored entry is targeted; it
		// is passed under "key" to the loaded remove method.
		Loader.loadClass(context, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IShareDataManager", "remove", args);
	}

	private void setPreferencesName(String name) {
		// Changes the prefix for all later calls, so values stored under the old prefix are no
		// longer found.
		mPreferencesName = name;
	}

}
