/*
 * Answers the H5 "ftpTestReport" request with a stored FTP test report. asyncReport passes the
 * request to testReport, which reads its "id", and getTestReport loads the general row and the
 * download and upload process rows for that id from FtpTestHistoryDB. It adds environment and cell
 * data and sends everything back through callMtJavaScriptOnUiThread.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo;
import cn.cytenix.mtnetrecordlib.db.testhistory.FtpTestHistoryDB;
import cn.cytenix.mtnetrecordlib.db.testhistory.TestEnvironmentDB;
import cn.cytenix.webnm.bean.HttpTestInfo;
import cn.cytenix.webnm.bean.WifiTestInfo;
import cn.cytenix.webnm.javascriptaction.base.BaseTestReportAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import web.hybrid.HybridResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@PermissionItem(permissions ={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class FtpTestReportAction extends BaseTestReportAction {
    @Override
    public String getMethodName() {
        return "ftpTestReport";
    }

    private void getTestReport(String testId) {
        // The general row is the one inserted by the upload action's setFtpResult, including its
        // "ip:port" under ftpUploadUrl.
        JSONObject queryGeneral = FtpTestHistoryDB.getInstance().queryGeneral(getContext(), testId);
        JSONArray queryDownloadProcess = FtpTestHistoryDB.getInstance().queryProcess(getContext(), testId, "下载");
        JSONArray queryUploadProcess = FtpTestHistoryDB.getInstance().queryProcess(getContext(), testId, "上传");

        TestEnvironmentInfo mTestEnvironmentInfo = TestEnvironmentDB.getInstance().getTestEnvironment(getContext(), testId);
        // Records whether the environment came from the database before a fallback is created,
        // which decides below whether current Wi-Fi values are applied.
        boolean storedEnvironment = mTestEnvironmentInfo != null;
        if (mTestEnvironmentInfo == null) {
            mTestEnvironmentInfo = getCreateTestEnvironmentInfo();
        }
        try {
            // The H5 keys are filled from stored ones: firstPackageDelay from ftpDownloadDelay and
            // ftpDownloadUrl from ftpUploadUrl. A failing get, for example on a missing key, is
            // only logged and skips the remaining puts.
            queryGeneral.put("environmentalType", HttpTestInfo.getEnvironmentalType(getContext()));
            queryGeneral.put("firstPackageDelay", queryGeneral.get("ftpDownloadDelay"));
            queryGeneral.put("startTime", queryGeneral.get("startTime"));
            queryGeneral.put("ftpDownloadUrl", queryGeneral.get("ftpUploadUrl"));
            queryGeneral.put("ftpDownloadProcess", queryDownloadProcess);
            queryGeneral.put("ftpUploadProcess", queryUploadProcess);
        } catch (Exception e) {
            AppLogger.exception("wxx", "", e);
        }

        if (!storedEnvironment && mTestEnvironmentInfo != null) {
            // Only a freshly created environment shows the device's current Wi-Fi values; a
            // stored one keeps those stored with the test.
            mTestEnvironmentInfo.setBssid(WifiTestInfo.getWifiBssid(getContext()));
            mTestEnvironmentInfo.setRssi(WifiTestInfo.getWifiRssi(getContext()) + "");
            mTestEnvironmentInfo.setSsid(WifiTestInfo.getWifiSsid(getContext()));
            mTestEnvironmentInfo.setIpLocal(WifiTestInfo.getWifiLocalIp(getContext()));
            mTestEnvironmentInfo.setIpOuter(WifiTestInfo.getWifiOuterIp(getContext()));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("detail", queryGeneral);
        // Still checks for null because the fallback creation may not return an environment; empty
        // strings are sent in that case.
        map.put("testEnvironmentInfo", mTestEnvironmentInfo == null ? "" : mTestEnvironmentInfo.getDetailEnvironmentJson());
        map.put("cellHandoverInfo", mTestEnvironmentInfo == null ? "" : getCellInfoJson(mTestEnvironmentInfo));
        map.put("errorMessage", "");
        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("ftpTestReport Android-----> H5：" + response.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(response);
    }

    // Returns with no response when there is no context. A missing "id" makes get throw, and the
    // catch reports the failure to H5.
    private void testReport(JSONObject jsonObject) {
        if (getContext() == null) {
            return;
        }
        try {
            AppLogger.writeLogFile("ftpTestReport H5-----> Android：" + jsonObject.toString(), 1, "组件改造测试日志");
            String id = ValueConverter.toStringSafe(jsonObject.get("id"));
            getTestReport(id);
        } catch (Exception e) {
            testFailed(e.getMessage(), getMethodName());
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
    }

    @Override
    public void asyncReport(JSONObject jsonObject) {
        testReport(jsonObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
