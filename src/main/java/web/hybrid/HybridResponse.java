/*
 * Response sent back to the web page: an action, a message, an extra code and a JSON data object
 * that putData fills key by key.
 */
package web.hybrid;

import app.files.FileUtilsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class HybridResponse {
    public String action;
    public String message;
    public String extra;
    public JSONObject data;
    /**
     * Starts with empty strings and an empty JSON object, so putData works without setData; extra
     * stays null.
     */
    public HybridResponse() {
        this.setAction("");
        this.setData(new JSONObject());
        this.setMessage("");
    }
    public void setAction(String action) {
        this.action = action;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void putData(String key, Object value){
        try {
            data.put(key, value);
        } catch (JSONException e) {
            FileUtilsHelper.logError(e);
        }
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
