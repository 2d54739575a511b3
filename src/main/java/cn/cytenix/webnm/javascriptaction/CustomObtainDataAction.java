/*
 * Returns every stored custom test report to the H5 page as a summary list. run logs the incoming
 * request and calls obtainData, which stops if there is no context and otherwise runs
 * getObtainData. Any exception there, including a key missing from a stored report, is turned into
 * testFailed for "customObtainData", and no list is sent. getObtainData reads all CustomReport
 * rows, parses each row's saved report JSON, copies selected fields into a new object and posts
 * the array back on the UI thread.
 */
package cn.cytenix.webnm.javascriptaction;

import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomReport;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

import web.hybrid.HybridResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@PermissionItem(permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
public class CustomObtainDataAction extends MtJavaNMScriptAction {

    // 获取数据测试
    private void obtainData() {
        if (null == this.getContext()) {
            return;
        }
        try {
            getObtainData();
        } catch (Exception e) {
            this.testFailed(e.getMessage(), getMethodName());
            AppLogger.info(this.getContext().getClass().toString(), e.getMessage());
        }
    }

    private void getObtainData() throws JSONException {
        // Rows come back ordered by test id, and the output array keeps that order.
        List<CustomReport> reportList = CustomReport.queryAllOrderByTestId();
        JSONArray jsonArray = new JSONArray();
        for (CustomReport cr : reportList) {
            JSONObject json = new JSONObject();
            // The report is stored as a JSON string; getString, getInt and getLong throw
            // JSONException when a key is absent, so one incomplete row aborts the whole reply.
            JSONObject testReportJson = new JSONObject(cr.getTestReport());
            json.put("networkType", testReportJson.getString("networkType"));
            json.put("address", testReportJson.getString("address"));
            json.put("source", testReportJson.getString("source"));
            // Fields are renamed on the way out: "title" becomes "name" and "testDate" becomes
            // "endTime", while the id comes from the row rather than from the JSON.
            json.put("name", testReportJson.getString("title"));
            json.put("id", cr.getTestId());
            json.put("loop", testReportJson.getInt("loop"));
            json.put("endTime", testReportJson.getLong("testDate"));
            jsonArray.put(json);
        }
        // H5
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("list", jsonArray);
        // An empty errorMessage is sent alongside the list.
        map.put("errorMessage", "");
        final HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> m : map.entrySet()) {
            response.putData(m.getKey(), m.getValue());
        }

        AppLogger.writeLogFile(getMethodName() + " Android-----> H5：" + response.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(response);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void run() {
        JSONObject j = this.getRequestParam().data;
        AppLogger.writeLogFile(getMethodName() + " H5-----> Android:" + j.toString(), 1, "组件改造测试日志");
        obtainData();
    }

    @Override
    public String getMethodName() {
        return "customObtainData";
    }
}
