/*
 * Answers the page's report request for one video test id. asyncReport passes the message to
 * testReport, which reads the id and calls getTestReport. getTestReport loads every stored video
 * record for that id, plus the stored test environment or a newly created one. It sends them to
 * the page as a videoList array with environment and cell handover sections. When no record
 * exists, only a toast is shown and the page gets no data.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo;
import cn.cytenix.mtnetrecordlib.bean.TestInfoVideo;
import cn.cytenix.mtnetrecordlib.db.testhistory.TestEnvironmentDB;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.webnm.bean.WifiTestInfo;
import cn.cytenix.webnm.javascriptaction.base.BaseTestReportAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import web.hybrid.HybridResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class VideoTestReportAction extends BaseTestReportAction {
    @Override
    public String getMethodName() {
        return "videoTestReport";
    }

    // Builds one list entry from a stored record. If a put fails, the exception is logged and the
    // entries added so far are returned.
    private JSONObject createResultJson(TestInfoVideo video, String id) {
        JSONObject content = new JSONObject();
        try {
            // 保存到JSON对象中
            content.put("id", id);
            content.put("name", video.getName());
            content.put("duration", video.getDuration());
            content.put("startTime", video.getStarttime());
            content.put("networkType", video.getNetType());
            content.put("carrier", video.getMobileOperator());

            // 测试结果
            content.put("score", video.getScore());
            content.put("firstPackageDelay", video.getDelay());
            content.put("averSpeed", video.getDl_speed());
            content.put("downloadDuration", video.getElapse());
            content.put("totalSize", video.getDownloadSize());
            content.put("fluency", video.getFluency());
        } catch (JSONException e) {
            AppLogger.exception("dev", "", e);
        }
        // 返回
        return content;
    }

    // An empty result list stops here with a toast, so the page receives no response to that
    // request.
    private void getTestReport(String pId) {
        // 查询所有视频测试结果
        List<TestInfoVideo> videoTestResultList = TestInfoVideo.queryByTestIdOrderByStartTime(pId);
        if (videoTestResultList.isEmpty()) {
            ToastHelper.showToast(this.getContext(), "查询测试报告失败！");
            return;
        }
        // 查询环境信息、小区切换信息
        TestEnvironmentInfo testEnvironmentInfo = TestEnvironmentDB.getInstance().getTestEnvironment(this.getContext(), pId);
        // Recorded before the fallback so that the Wi-Fi block below can tell a stored environment
        // from a newly created one.
        boolean storedEnvironment = testEnvironmentInfo != null;
        if (testEnvironmentInfo == null) {
            testEnvironmentInfo = this.getCreateTestEnvironmentInfo();
        }
        // 补充环境信息
        if (!storedEnvironment && testEnvironmentInfo != null) {
            // Only a freshly created environment takes the Wi-Fi fields from the device now; a
            // stored one keeps those recorded with the test.
            testEnvironmentInfo.setBssid(WifiTestInfo.getWifiBssid(this.getContext()));
            testEnvironmentInfo.setRssi("" + WifiTestInfo.getWifiRssi(this.getContext()));
            testEnvironmentInfo.setSsid(WifiTestInfo.getWifiSsid(this.getContext()));
            testEnvironmentInfo.setIpLocal(WifiTestInfo.getWifiLocalIp(this.getContext()));
            testEnvironmentInfo.setIpOuter(WifiTestInfo.getWifiOuterIp(this.getContext()));
        }

        JSONArray resultJsonArray = new JSONArray();
        for (TestInfoVideo item : videoTestResultList) {
            resultJsonArray.put(createResultJson(item, pId));
        }
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("videoList", resultJsonArray);
            // Both sections become empty strings when neither the lookup nor the creation produced
            // an environment.
            dataObject.put("testEnvironmentInfo", testEnvironmentInfo == null ? "" : testEnvironmentInfo.getDetailEnvironmentJson());
            dataObject.put("cellHandoverInfo", testEnvironmentInfo == null ? "" : getCellInfoJson(testEnvironmentInfo));
        } catch (JSONException e) {
            AppLogger.exception("dev", "", e);
        }
        // The map holds a single data entry, which the loop copies into the response.
        Map<String, Object> userInfoDataMap = new ArrayMap<>();
        userInfoDataMap.put("data", dataObject);

        HybridResponse webResponseMessage = this.buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> i : userInfoDataMap.entrySet()) {
            webResponseMessage.putData(i.getKey(), i.getValue());
        }
        AppLogger.writeLogFile("videoTestReport Android-----> H5：" + webResponseMessage.data.toString(), 1, "组件改造测试日志");
        this.callMtJavaScriptOnUiThread(webResponseMessage);
    }

    private void testReport(JSONObject messageData) {
        if (this.getContext() == null) {
            return;
        }
        try {
            // get throws JSONException when id is absent; the catch reports it through testFailed.
            // Any present value is turned into text by ValueConverter.
            String testId = ValueConverter.toStringSafe(messageData.get("id"));
            this.getTestReport(testId);
        } catch (Exception e) {
            testFailed(e.getMessage(), this.getMethodName());
        }
    }

    @Override
    public void asyncReport(JSONObject messageData) {
        testReport(messageData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
