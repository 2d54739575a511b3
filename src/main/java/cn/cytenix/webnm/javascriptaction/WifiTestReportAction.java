/*
 * Answers the page's wifiTestReport request. It saves the request's id under testId in shared
 * preferences, then looks for a stored Wi-Fi report with that test id. The first match is returned
 * to the page with the request's name added. When nothing matches, getWifiWebResponseMessage
 * builds the reply instead.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.WifiReport;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.javascriptaction.base.BaseTestReportAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import web.hybrid.HybridResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WIFI测试结果查询
 *
 */
@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class WifiTestReportAction extends BaseTestReportAction {

    @Override
    public void asyncReport(JSONObject jsonObject) {
        testReport(jsonObject);
    }

    private void testReport(JSONObject jsonObject) {
        if (getContext() == null) {
            return;
        }
        try {
            startWifiTest();
            // get throws if "id" or "name" is missing; the catch below reports this as a
            // wifiTestReport failure.
            String testId = ValueConverter.toStringSafe(jsonObject.get("id"));
            String workorderNum = ValueConverter.toStringSafe(jsonObject.get("name"));
            SpUtils.putString(getContext(), "testId", testId);
            getTestReport(testId, workorderNum);
        } catch (Exception e) {
            testFailed(e.getMessage(), "wifiTestReport");
        }

    }

    private void getTestReport(String testId, String workorderNum) throws JSONException {
        // Reports are checked in the order the query returns them, and the first one whose test id
        // matches is sent.
        List<WifiReport> wifiReports = WifiReport.queryAllOrderByTestId();
        if (wifiReports != null) {
            for (WifiReport wifiReport : wifiReports) {
                if (wifiReport.getTestId().equals(testId)) {
                    HybridResponse hybridResponse = buildWebResponseMessageForH5();
                    // The stored report must be valid JSON text; otherwise JSONException reaches
                    // testReport's catch and a failure is reported.
                    JSONObject jsonObject = new JSONObject(wifiReport.getTestReport());
                    // The request's name overwrites any "name" already in the stored report.
                    jsonObject.put("name", workorderNum);
                    hybridResponse.data = jsonObject;
                    AppLogger.writeLogFile("wifiTestReport Android-----> H5："+hybridResponse.data.toString(),1,"组件改造测试日志");
                    callMtJavaScriptOnUiThread(hybridResponse);
                    return;
                }
            }
        }
        // Reached when there are no reports or none match the id.
        getWifiWebResponseMessage(testId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getMethodName() {
        return "wifiTestReport";
    }
}
