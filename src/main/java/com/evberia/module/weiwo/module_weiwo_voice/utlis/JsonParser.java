package com.evberia.module.weiwo.module_weiwo_voice.utlis;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the speech engine's dictation JSON.
 */
public class JsonParser {

    /**
     * Joins the first candidate word ("w" of cw[0]) of every entry of "ws". Text that isn't such
     * JSON gives what was joined before the failure.
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
