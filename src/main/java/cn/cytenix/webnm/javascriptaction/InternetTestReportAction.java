/*
 * Answers an H5 request for one internet-test report. testReport reads the id and name with opt,
 * so a missing key does not throw, and calls getTestReport. getTestReport scans all stored
 * InternetReport records and sends the first match's report JSON, with the name added, as the
 * whole response data. If nothing matches, it asks the base class's getWebResponseMessage for a
 * response. It sends that response only when it is non-null, so otherwise the page gets no reply.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.InternetReport;
import cn.cytenix.webnm.javascriptaction.base.BaseTestReportAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import web.hybrid.HybridResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据测试id查询上网测试报告并返回给H5前端
 */
@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class InternetTestReportAction extends BaseTestReportAction {

    private void getTestReport(String testId, String name) throws JSONException {

        List<InternetReport> reports = InternetReport.queryAllOrderByTestId();
        if (reports != null) {
            for (InternetReport report : reports) {
                // Exact, case-sensitive comparison; the first matching record in test-id order is
                // used.
                if (report.getTestId().equals(testId)) {
                    HybridResponse webResponse = buildWebResponseMessageForH5();
                    JSONObject jsonObject = new JSONObject(report.getTestReport());
                    jsonObject.put("name", name);
                    // Replaces the response data outright, so the page receives the stored report
                    // itself with the name added.
                    webResponse.data = jsonObject;
                    AppLogger.writeLogFile("internetTestReport Android----->" + " H5：" + webResponse.data.toString(), 1, "组件改造测试日志");
                    callMtJavaScriptOnUiThread(webResponse);
                    return;
                }
            }
        }
        // Reached when the query returns null or no record matches the id.
        HybridResponse webResponseMessage = getWebResponseMessage(testId);
        if (webResponseMessage != null) {
            AppLogger.writeLogFile("internetTestReport Android----->" + " H5：" + webResponseMessage.data.toString(), 1, "组件改造测试日志");
            callMtJavaScriptOnUiThread(webResponseMessage);
        }

    }

    /**
     * @param parameters h5前端传过来的参数
     */
    private void testReport(JSONObject parameters) {
        if (getContext() == null) {
            return;
        }
        try {
            // Unlike the intelligent-test report action, this uses opt and does not save the id to
            // preferences.
            String testId = ValueConverter.toStringSafe(parameters.opt("id"));
            String rat = ValueConverter.toStringSafe(parameters.opt("name"));
            getTestReport(testId, rat);
        } catch (Exception e) {
            testFailed(e.getMessage(), "internetTestReport");
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
    }

    @Override
    public void asyncReport(JSONObject parameters) {
        // Forwards the H5 parameters unchanged to testReport.
        testReport(parameters);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getMethodName() {
        return "internetTestReport";
    }
}
