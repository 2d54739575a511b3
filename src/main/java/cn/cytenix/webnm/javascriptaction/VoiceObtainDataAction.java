/*
 * Lists every stored voice report for the page. run logs the request, and obtainData calls
 * getObtainDataNew. That method parses each report's stored JSON text, keeps six summary fields
 * plus the test id, and sends them as one list with an empty errorMessage.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.VoiceReport;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import web.hybrid.HybridResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class VoiceObtainDataAction extends MtJavaNMScriptAction {

    @Override
    public String getMethodName() {
        return "voiceObtainData";
    }

    // A report whose text is not valid JSON, or lacks one of the keys read, throws and aborts the
    // whole list. obtainData then reports the exception message through testFailed, and no list is
    // sent.
    private void getObtainDataNew() throws JSONException {
        List<VoiceReport> allVoiceReportList = VoiceReport.queryAllOrderByTestId();
        JSONArray listJsonArray = new JSONArray();
        for (VoiceReport item : allVoiceReportList) {
            JSONObject itemJson = new JSONObject();
            JSONObject content = new JSONObject(item.getTestReport());
            itemJson.put("networkType", content.getString("networkType"));
            itemJson.put("carrier", content.getString("carrier"));
            // startTestTime is read as a long and sent under the startTime key.
            itemJson.put("startTime", content.getLong("startTestTime"));
            itemJson.put("score", content.getInt("score"));
            itemJson.put("satisfaction", content.getString("satisfaction"));
            itemJson.put("signalStrength", content.getInt("signalStrength"));
            itemJson.put("id", item.getTestId());
            listJsonArray.put(itemJson);
        }
        Map<String, Object> userInfoDataMap = new ArrayMap<>();
        userInfoDataMap.put("list", listJsonArray);
        userInfoDataMap.put("errorMessage", "");
        HybridResponse webResponseMessage = this.buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> i : userInfoDataMap.entrySet()) {

            webResponseMessage.putData(i.getKey(), i.getValue());
        }
        AppLogger.writeLogFile("voiceObtainData Android-----> H5：" + webResponseMessage.data.toString(), 1, "组件改造测试日志");
        this.callMtJavaScriptOnUiThread(webResponseMessage);
    }

    private void obtainData() {
        if (this.getContext() == null) {
            return;
        }
        try {
            this.getObtainDataNew();
        } catch (Exception e) {
            testFailed(e.getMessage(), this.getMethodName());
        }
    }

    @Override
    public void run() {
        AppLogger.writeLogFile("voiceObtainData H5-----> Android:" + this.getRequestParam().params.toString(), 1, "组件改造测试日志");
        this.obtainData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
