/*
 * Answers an H5 request for one HTTP test report. asyncReport hands the request parameters to
 * testReport, which reads the test id and calls getTestReport. getTestReport reads the summary
 * record and the per-direction speed lists from HttpTestHistoryDB and adds derived fields to the
 * summary. It then loads the test environment stored for that id, or builds one from current Wi-Fi
 * readings. Everything goes back to the page through one callMtJavaScriptOnUiThread call; JSON
 * errors while filling the summary are only logged, so a partly filled detail is still sent.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;
import android.util.Log;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo;
import cn.cytenix.mtnetrecordlib.db.testhistory.HttpTestHistoryDB;
import cn.cytenix.mtnetrecordlib.db.testhistory.TestEnvironmentDB;
import cn.cytenix.webnm.bean.HttpTestInfo;
import cn.cytenix.webnm.javascriptaction.base.BaseTestReportAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import web.hybrid.HybridResponse;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据测试id查询HTTP测试报告并返回给H5前端
 */
@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class HttpTestReportAction extends BaseTestReportAction {

    // Builds the response from three sources: the summary JSON, the speed data for each direction
    // and the environment record. All three are keyed by the same testId.
    private void getTestReport(String testId) {
        Map<String, Object> params = new ArrayMap<>();

        // If queryTestGeneral returns null, the first put below throws a NullPointerException. The
        // JSONException handler does not catch it, so it reaches the catch in testReport and is
        // reported through testFailed.
        JSONObject jsonObjectDetail = HttpTestHistoryDB.getInstance().queryTestGeneral(getContext(), testId);
        // The direction label must match the one passed to getSpeedMax for the same direction. The
        // download list ends up under httpDownloadProcess and the upload list under
        // httpUploadProcess.
        JSONArray downloadList = HttpTestHistoryDB.getInstance().getSpeedList(getContext(), testId, "下载");
        JSONArray uploadList = HttpTestHistoryDB.getInstance().getSpeedList(getContext(), testId, "上传");

        try {
            jsonObjectDetail.put("environmentalType", HttpTestInfo.getEnvironmentalType(getContext()));
            // opt returns null when httpDownloadDelay is absent, and org.json's put with a null
            // value removes the key, so firstPackageDelay is then simply missing.
            jsonObjectDetail.put("firstPackageDelay", jsonObjectDetail.opt("httpDownloadDelay"));
            jsonObjectDetail.put("startTime", jsonObjectDetail.opt("startTime"));
            jsonObjectDetail.put("httpDownloadProcess", downloadList);
            jsonObjectDetail.put("httpUploadProcess", uploadList);
            jsonObjectDetail.put("httpSpeedDownloadMax", HttpTestHistoryDB.getInstance().getSpeedMax(getContext(), testId, "下载"));
            jsonObjectDetail.put("httpSpeedUploadMax", HttpTestHistoryDB.getInstance().getSpeedMax(getContext(), testId, "上传"));
        } catch (JSONException e) {

            // A JSONException stops the remaining puts. Fields added before the failing one stay
            // in the detail that is sent.
            AppLogger.writeLogFile("HttpTestReportAction ----" +
                    " > getTestReport 数据读取失败 Exception e = " + e.getMessage(), 1, "无线测速err日志");
            AppLogger.writeLogFile("HttpTestReportAction ----" +
                    " > getTestReport 数据读取失败 Exception.getStackTraceString = " + Log.getStackTraceString(e), 1, "无线测速err日志");
            AppLogger.exception(getClass().getName(), "", e);
        }

        TestEnvironmentInfo environmentInfo = TestEnvironmentDB.getInstance().getTestEnvironment(getContext(), testId);
        // Captured before the fallback below, because afterwards environmentInfo is non-null in
        // both cases.
        boolean storedEnvironment = environmentInfo != null;
        if (environmentInfo == null) {
            // May also return null, which the checks below and the "" placeholders allow for.
            environmentInfo = getCreateTestEnvironmentInfo();
        }

        // Only a freshly created environment gets the Wi-Fi fields from the device's current
        // readings; a stored environment keeps the values recorded with the test.
        if (!storedEnvironment && environmentInfo != null) {
            environmentInfo.setBssid(cn.cytenix.webnm.bean.WifiTestInfo.getWifiBssid(getContext()));
            // Concatenating with "" turns the numeric RSSI into the String the setter takes.
            environmentInfo.setRssi(cn.cytenix.webnm.bean.WifiTestInfo.getWifiRssi(getContext()) + "");
            environmentInfo.setSsid(cn.cytenix.webnm.bean.WifiTestInfo.getWifiSsid(getContext()));
            environmentInfo.setIpLocal(cn.cytenix.webnm.bean.WifiTestInfo.getWifiLocalIp(getContext()));
            environmentInfo.setIpOuter(cn.cytenix.webnm.bean.WifiTestInfo.getWifiOuterIp(getContext()));
        }

        params.put("errorMessage", "");
        params.put("detail", jsonObjectDetail);
        // Without an environment, both keys are still sent, holding empty strings instead of
        // objects.
        params.put("testEnvironmentInfo", environmentInfo == null ? "" : environmentInfo.getDetailEnvironmentJson());//环境要素
        params.put("cellHandoverInfo", environmentInfo == null ? "" : getCellInfoJson(environmentInfo));//小区要素

        HybridResponse webResponse = buildWebResponseMessageForH5();
        // Copies each entry into the response data. The page reads the keys by name, so the
        // ArrayMap's ordering has no effect.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            webResponse.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("httpTestReport Android----->" + " H5：" + webResponse.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(webResponse);
    }

    /**
     * @param parameters h5前端传过来的参数
     */
    private void testReport(JSONObject parameters) {
        // With no context the request is dropped silently, and the page gets neither data nor a
        // failure.
        if (getContext() == null) {
            return;
        }
        try {
            AppLogger.writeLogFile("httpTestReport H5----->" + " Android：" + getRequestParam().toString(), 1, "组件改造测试日志");

            String testId = ValueConverter.toStringSafe(parameters.opt("id"));
            getTestReport(testId);
        } catch (Exception e) {
            // Catches any exception thrown out of getTestReport, including runtime ones. It
            // reports the exception under the same method name that getMethodName returns.
            testFailed(e.getMessage(), "httpTestReport");
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
    }

    // Entry point inherited from BaseTestReportAction. It forwards the H5 parameters unchanged.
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
        // Must stay equal to the literal passed to testFailed in testReport.
        return "httpTestReport";
    }
}
