/*
 * Answers an H5 request for one custom test report and then starts a follow-up test. asyncReport
 * forwards the params to testReport, which logs them and records the request's id under the
 * "testId" preference. It then sends back the stored report whose test id equals taskId, with the
 * request's name put into it. Finally it calls the inherited startWifiTest and
 * getCustomWebResponseMessage; a JSONException from the last call is only printed, and any other
 * exception becomes testFailed.
 */
package cn.cytenix.webnm.javascriptaction;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomReport;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.javascriptaction.base.BaseTestReportAction;

import app.core.ValueConverter;
import app.core.AppLogger;

import web.hybrid.HybridResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@PermissionItem(permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
public class CustomTestReportAction extends BaseTestReportAction {

    @Override
    public void asyncReport(JSONObject param) {
        testReport(param);
    }

    // Scans all custom reports in test-id order and replies only for the first match; if none
    // matches or the list is null, nothing is sent and testReport carries on.
    private void getTestReport(String id, String taskId, String name) throws JSONException {
        List<CustomReport> reportList = CustomReport.queryAllOrderByTestId();
        if (reportList != null) {
            for (CustomReport c : reportList) {
                if (c.getTestId().equals(taskId)) {
                    JSONObject json = null;
                    final HybridResponse response = buildWebResponseMessageForH5();
                    json = new JSONObject(c.getTestReport());
                    // The name from the request overrides any name in the stored report JSON
                    // before that JSON becomes the response data.
                    json.put("name", name);
                    response.data = json;
                    AppLogger.writeLogFile(getMethodName() + " Android-----> H5：" + response.data.toString(), 1, "组件改造测试日志");
                    callMtJavaScriptOnUiThread(response);
                    break;
                }
            }
        }
    }

    private void testReport(JSONObject param) {

        if (null == this.getContext()) {
            return;
        }

        try {
            AppLogger.writeLogFile(getMethodName() + " H5-----> Android：" + param, 1, "组件改造测试日志");
            String id = ValueConverter.toStringSafe(param.get("id"));
            String name = ValueConverter.toStringSafe(param.get("name"));
            String taskId = ValueConverter.toStringSafe(param.get("taskId"));
            // Stored before the lookup runs, so the id is kept even if the lookup fails.
            SpUtils.putString(getContext(), "testId", id);
            getTestReport(id, taskId, name);
            startWifiTest();
            try {
                getCustomWebResponseMessage(id, taskId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            this.testFailed(e.getMessage(), getMethodName());
            AppLogger.info(this.getContext().getClass().toString(), e.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void run() {
        // Delegates straight to the base class run.
        super.run();
    }

    @Override
    public String getMethodName() {
        return "customTestReport";
    }
}
