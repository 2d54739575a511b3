/*
 * Answers the web page's request for a composite test report. It finds the stored composite report
 * whose test id matches the request, adds the requested name to that report's JSON and sends it to
 * the page. It then starts the Wi-Fi test and calls getCompositeWebResponseMessage with the same
 * id. asyncReport is the entry point: it hands the request to testReport, which drives
 * getTestReport and catches failures.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeReport;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.javascriptaction.base.BaseTestReportAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import web.hybrid.HybridResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组件评估测试报告
 */
@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class CompositeTestReportAction extends BaseTestReportAction {

    // Scans every stored report and answers with the first one whose test id equals testId. If
    // none matches, or the query gives null, nothing is sent to the page. The stored report text
    // must be valid JSON; otherwise the JSONException reaches the catch in testReport.
    private void getTestReport(String testId, String name) throws JSONException {
        List<CompositeReport> compositeReports = CompositeReport.queryAllOrderByTestId();
        if (compositeReports != null) {
            for (CompositeReport report : compositeReports) {
                //找到与测试id一致的那条记录
                if (report.getTestId().equals(testId)) {
                    HybridResponse out = buildWebResponseMessageForH5();
                    JSONObject jsonObject = new JSONObject(report.getTestReport());
                    jsonObject.put("name", name);
                    out.data = jsonObject;

                    AppLogger.writeLogFile("compositeTestReport Android-----> H5：" + out.data.toString(), 1, "组件改造测试日志");
                    callMtJavaScriptOnUiThread(out);
                    break;
                }
            }
        }
    }

    private void testReport(JSONObject requestData) {
        if (getContext() == null)
            return;
        try {
            AppLogger.writeLogFile("compositeTestReport H5-----> Android：" + requestData, 1, "组件改造测试日志");
            // JSONObject.get throws when id or name is missing, so such a request goes to
            // testFailed with no report and no Wi-Fi test.
            String id = ValueConverter.toStringSafe(requestData.get("id"));
            String name = ValueConverter.toStringSafe(requestData.get("name"));
            SpUtils.putString(getContext(), "testId", id);
            getTestReport(id, name);
            // Runs even when no stored report matched, but is skipped when getTestReport threw.
            startWifiTest();
            try {
                // A JSONException here is only printed, so it never reaches testFailed.
                getCompositeWebResponseMessage(id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            testFailed(e.getMessage(), "compositeTestReport");
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
    }

    @Override
    public void asyncReport(JSONObject paramJSONObject) {
        testReport(paramJSONObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getMethodName() {
        return "compositeTestReport";
    }


}
