/*
 * Sends the stored HTTP test history to the H5 page for the httpObtainData request. run() logs the
 * incoming data and calls obtainData. obtainData returns silently when there is no context;
 * otherwise getObtainData builds the reply. Any exception in that step is reported through
 * testFailed with the method name instead of a data reply.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.testhistory.HttpTestHistoryDB;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

import web.hybrid.HybridResponse;

@PermissionItem(permissions = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE })
public class HttpObtainDataAction extends MtJavaNMScriptAction {

    private void getObtainData(){
        JSONArray list = HttpTestHistoryDB.getInstance().getHistoryList(getContext());
        // The reply carries the history under list and an empty errorMessage. Each map entry is
        // copied into the response data in turn.
        Map<String, Object> public_map = new ArrayMap<>();
        public_map.put("list",list);
        public_map.put("errorMessage","");

        HybridResponse update_response = buildWebResponseMessageForH5();
        Set<Map.Entry<String, Object>> js_data = public_map.entrySet();
        for(Map.Entry<String, Object> s : js_data){
            update_response.putData(s.getKey(),s.getValue());
        }
        AppLogger.writeLogFile("httpObtainData Android-----> H5："+update_response.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(update_response);
    }

    private void obtainData() {
        if (getContext() == null) {
            return;
        }

        try {
            getObtainData();
        } catch (Exception e) {
            // The exception message is logged under the context's class name and then reported to
            // the page as the failure text.
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
            testFailed(e.getMessage(), this.getMethodName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getMethodName() {
        return "httpObtainData";
    }

    @Override
    public void run() {
        AppLogger.writeLogFile("httpObtainData H5-----> Android:"+getRequestParam().data.toString(), 1, "组件改造测试日志");
        obtainData();
    }
}
