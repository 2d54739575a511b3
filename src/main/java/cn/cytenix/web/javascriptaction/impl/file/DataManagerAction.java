/*
 * Gives the web page a key-value store. run reads actionType, key and value, sends "set" and "get"
 * to ShareDataHelper, and routes "remove" through Loader.loadClass. Only "get" replies to the
 * page, with the stored value; set and remove send nothing back.
 */
package cn.cytenix.web.javascriptaction.impl.file;

import android.text.TextUtils;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.loader.Loader;
import cn.cytenix.util.UtilsLibLoader;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.ShareDataHelper;
import app.core.ValueConverter;

import java.util.HashMap;

import web.hybrid.HybridResponse;

import org.json.JSONObject;

public class DataManagerAction extends MtJavaScriptAction {

    private static final String ACTION_TYPE = "actionType";
    private static final String KEY = "key";
    private static final String VALUE = "value";

    private void sendValueToH5(String value) {
        HybridResponse response = buildWebResponseMessageForH5();
        response.putData(VALUE, value);
        callMtJavaScriptOnUiThread(response);
    }

    public String getValue(String key) {
        return ShareDataHelper.getString(getContext(), key);
    }

    /**
     * Removal does not go through ShareDataHelper. It passes the library name, a class name, the
     * method name "remove" and a map holding the key to Loader.loadClass.
     */
    public void remove(String key){
        BaseActivity context = getContext();
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        Loader.loadClass(context,UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IShareDataManager", "remove",map);
    }

    @Override
    public void run() {
        JSONObject jsonObject = getRequestParam().data;
        String actionType = ValueConverter.toStringSafe(jsonObject != null ? jsonObject.optString(ACTION_TYPE) : null);
        String key = ValueConverter.toStringSafe(jsonObject != null ? jsonObject.optString(KEY) : null);
        // value is parsed for every action but used only by "set", so a set without value stores
        // whatever toStringSafe returns for the empty optString result.
        String value = ValueConverter.toStringSafe(jsonObject != null ? jsonObject.optString(VALUE) : null);
        // An empty actionType or key ends the call with no reply, so a "get" with an empty key
        // leaves the page without an answer.
        if(TextUtils.isEmpty(actionType) || TextUtils.isEmpty(key))
            return;
        switch (actionType) {
            case "set":
                setValue(key, value);
                break;
            case "get":
                sendValueToH5(getValue(key));
                break;
            case "remove":
                remove(key);
                break;
            // An unknown actionType is ignored and gets no reply.
            default:
                break;
        }
    }

    public void setValue(String key, String value) {
        ShareDataHelper.putString(getContext(), key, value);
    }
    @Override
    public String getMethodName() {
        return "dataManager";
    }
}
