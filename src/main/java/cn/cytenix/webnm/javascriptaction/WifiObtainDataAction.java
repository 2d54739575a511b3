/*
 * Lists every stored Wi-Fi test report for the web page. getObtainData reads all WifiReport rows
 * ordered by test id and parses each row's stored report text as JSON. It replies with one entry
 * per row, holding the test id, address and test date, plus an empty errorMessage.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.WifiReport;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

import web.hybrid.HybridResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取wifi数据
 */
@PermissionItem(permissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
})
public class WifiObtainDataAction extends MtJavaNMScriptAction {
    @Override
    public void run() {
        JSONObject data = getRequestParam().d;
        AppLogger.writeLogFile("wifiObtainData H5-----> Android:" + data.toString(), 1, "组件改造测试日志");
        obtainData();
    }

    /**
     * 获取数据
     */
    private void obtainData() {
        if (null == getContext()) {
            return;
        }
        try {
            getObtainData();
        } catch (Exception e) {
            testFailed(e.getMessage(), getMethodName());
        }
    }

    /**
     * 获取wifi报告列表
     */
    private void getObtainData() throws JSONException {
        // With no stored reports, the page still receives an empty list.
        List<WifiReport> list = WifiReport.queryAllOrderByTestId();
        JSONArray array = new JSONArray();
        for (WifiReport wifiReport : list) {
            JSONObject json2 = new JSONObject();
            // Invalid JSON, or a missing "address" or "testDate", throws. One bad row aborts the
            // whole list: the exception reaches testFailed in obtainData and no reply is sent.
            JSONObject reportObject = new JSONObject(wifiReport.getTestReport());
            String address = reportObject.getString("address");
            long testDate = reportObject.getLong("testDate");
            //id
            json2.put("id", wifiReport.getTestId());
            //地址
            json2.put("address", address);

            //结束时间
            json2.put("endTime", testDate);
            // Each entry's endTime is the report's testDate value, unchanged.
            array.put(json2);
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("list", array);
        map.put("errorMessage", "");
        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("wifiObtainData Android-----> H5：" + response.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(response);
    }

    @Override
    public String getMethodName() {
        return "wifiObtainData";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
