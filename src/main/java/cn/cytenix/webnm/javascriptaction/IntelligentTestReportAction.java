/*
 * Answers an H5 request for one intelligent-test report. testReport reads the id and name, saves
 * the id to shared preferences under "testId" and calls getTestReport. getTestReport scans all
 * stored IntelligentReport records for the first matching id. It sends that record's report JSON,
 * with the name added, as the entire response data. When no record matches, the request goes to
 * the base class's getIntelligentWebResponseMessage.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.IntelligentReport;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.javascriptaction.base.BaseTestReportAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import web.hybrid.HybridResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据测试id查询智能测试报告并返回给H5前端
 */
@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class IntelligentTestReportAction extends BaseTestReportAction {

    // Linear scan over every record in test-id order. The first exact, case-sensitive id match
    // wins.
    private void getTestReport(String testId, String name) throws JSONException {

        List<IntelligentReport> reports = IntelligentReport.queryAllOrderByTestId();
        if (reports != null) {
            for (IntelligentReport report : reports) {
                if (report.getTestId().equals(testId)) {
                    HybridResponse webResponse = buildWebResponseMessageForH5();
                    JSONObject jsonObject = new JSONObject(report.getTestReport());
                    jsonObject.put("name", name);
                    // Replaces the response data outright instead of using putData, so the page
                    // receives the stored report itself and no errorMessage key.
                    webResponse.data = jsonObject;
                    AppLogger.writeLogFile("intelligentTestReport Android----->" + " H5：" + webResponse.data.toString(), 1, "组件改造测试日志");
                    callMtJavaScriptOnUiThread(webResponse);
                    return;
                }
            }
        }
        // Reached when the query returns null or no record matches the id.
        getIntelligentWebResponseMessage(testId);


    }

    /**
     * @param parameters h5前端传过来的参数
     */
    private void testReport(JSONObject parameters) {
        if (getContext() == null) {
            return;
        }
        try {
            // get throws when id or name is absent, so testFailed runs before anything is saved to
            // preferences.
            String testId = ValueConverter.toStringSafe(parameters.get("id"));
            String rat = ValueConverter.toStringSafe(parameters.get("name"));
            // Saved before the lookup, so the id is stored even when no report is found.
            SpUtils.putString(getContext(), "testId", testId);
            getTestReport(testId, rat);
        } catch (Exception e) {
            testFailed(e.getMessage(), "intelligentTestReport");
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
    }

    @Override
    public void asyncReport(JSONObject parameters) {
        testReport(parameters);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getMethodName() {
        return "intelligentTestReport";
    }
}
