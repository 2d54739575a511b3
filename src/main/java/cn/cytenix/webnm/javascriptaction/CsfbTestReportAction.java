/*
 * Answers the web page's request for the report of one CSFB test. asyncReport passes the request
 * to testReport, which reads the test id and calls getTestReport. getTestReport loads the stored
 * results for that id, takes the first, gathers a test environment and its last cell information,
 * and sends the base data, signal lines, environment and cell handover details to the page.
 * JsonFormatter holds the two static builders used for the base data and the signal lines.
 */
package cn.cytenix.webnm.javascriptaction;

import android.util.ArrayMap;

import cn.cytenix.mtnetrecordlib.bean.CsfbInstantPoint;
import cn.cytenix.mtnetrecordlib.bean.CsfbTestResultBean;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo;
import cn.cytenix.mtnetrecordlib.db.testhistory.TestEnvironmentDB;
import cn.cytenix.webnm.bean.WifiTestInfo;
import cn.cytenix.webnm.javascriptaction.base.BaseTestReportAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import web.hybrid.HybridResponse;
import cn.cytenix.ui.ToastHelper;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CSFB 测试报告
 *
 */
public class CsfbTestReportAction extends BaseTestReportAction {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getMethodName() {
        return "csfbTestReport";
    }

    @Override
    public void asyncReport(JSONObject param) {
        testReport(param);
    }

    private void testReport(JSONObject requestData) {
        if (getContext() == null)
            return;
        try {
            // JSONObject.get throws when id is missing; the request then goes to testFailed under
            // csfbTestReport without being logged first.
            final String testId = ValueConverter.toStringSafe(requestData.get("id"));
            AppLogger.writeLogFile("csfbTestReport H5-----> Android：" + requestData, 1, "组件改造测试日志");
            getTestReport(testId);
        } catch (Exception e) {
            testFailed(e.getMessage(), "csfbTestReport");
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
    }

    /**
     * 获取 CSFB 的报告
     */
    private void getTestReport(String testId) {
        // Only the first result in start-time order is reported. With no results the page gets no
        // answer, only a toast on the device.
        final List<CsfbTestResultBean> currCsfbTestResultBeanList = CsfbTestResultBean.queryByTestIdOrderByTestStartTime(testId);
        if (!currCsfbTestResultBeanList.isEmpty()) {
            final CsfbTestResultBean currCsfbTestResultBean = currCsfbTestResultBeanList.get(0);

            // An environment stored for this test is preferred and getCreateTestEnvironmentInfo is
            // the fallback. Only that fallback gets the device's current Wi-Fi values filled in.
            TestEnvironmentInfo testEnvironmentInfo = TestEnvironmentDB.getInstance().getTestEnvironment(getContext(), testId);
            boolean storedEnvironment = testEnvironmentInfo != null;

            if (null == testEnvironmentInfo) {
                testEnvironmentInfo = getCreateTestEnvironmentInfo();
            }

            if (null != testEnvironmentInfo) {
                // Wi-Fi信息: a stored environment keeps the values recorded with the test
                if (!storedEnvironment) {
                    testEnvironmentInfo.setBssid(WifiTestInfo.getWifiBssid(getContext()));
                    testEnvironmentInfo.setRssi(WifiTestInfo.getWifiRssi(getContext()) + "");
                    testEnvironmentInfo.setSsid(WifiTestInfo.getWifiSsid(getContext()));
                    testEnvironmentInfo.setIpLocal(WifiTestInfo.getWifiLocalIp(getContext()));
                    testEnvironmentInfo.setIpOuter(WifiTestInfo.getWifiOuterIp(getContext()));
                }

                // A last cell period whose end is not after its start gets a length of 5: a start
                // of 1000 with an end of 1000 or 990 becomes an end of 1005.
                if (0 >= testEnvironmentInfo.getLastCellInfo().getEndTime() - testEnvironmentInfo.getLastCellInfo().getStartTime()) {
                    testEnvironmentInfo.getLastCellInfo().setEndTime(testEnvironmentInfo.getLastCellInfo().getStartTime() + 5);
                }
            }
            JSONObject allList = new JSONObject();
            try {
                JSONObject baseList = JsonFormatter.toBaseJson(currCsfbTestResultBean, getNetWorkType());
                allList.put("baseList", baseList);
                JSONArray baseListArray = JsonFormatter.toLinesJson(currCsfbTestResultBean);
                allList.put("linesList", baseListArray);
                // When no environment could be obtained, both testEnvironmentInfo and
                // cellHandoverInfo are sent as empty text instead of being left out.
                allList.put("testEnvironmentInfo", null == testEnvironmentInfo ? "" : testEnvironmentInfo.getDetailEnvironmentJson());
                allList.put("cellHandoverInfo", null == testEnvironmentInfo ? "" : getCellInfoJson(testEnvironmentInfo));
            } catch (JSONException e) {
                // A JSONException is logged, and whatever allList holds at that point is still
                // sent.
                AppLogger.exception("debug", "", e);
            }
            // The whole report goes under data in the response.
            Map<String, Object> result = new ArrayMap<>();
            result.put("data", allList);

            HybridResponse out = buildWebResponseMessageForH5();
            for (Map.Entry<String, Object> entry : result.entrySet()) {
                out.putData(entry.getKey(), entry.getValue());
            }
            AppLogger.writeLogFile("csfbTestReport Android-----> H5：" + out.data.toString(), 1, "组件改造测试日志");
            callMtJavaScriptOnUiThread(out);
        } else {
            ToastHelper.showToast(getContext(), "未查询到测试报告！");
        }
    }

    /**
     * Static builders for the report. toBaseJson writes the same keys as the history entry in
     * CsfbObtainDataAction, and toLinesJson turns each stored instant point into a sample time, an
     * indicator name and a signal strength.
     */
    public static class JsonFormatter {
        /**
         * 构建历史详情基础测试数据
         */
        public static JSONObject toBaseJson(CsfbTestResultBean currCsfbTestResultBean, String networkType) {
            JSONObject baseList = new JSONObject();
            try {
                baseList.put("address", currCsfbTestResultBean.getAddress());
                baseList.put("carrier", currCsfbTestResultBean.getOperator());
                baseList.put("id", currCsfbTestResultBean.getTestId());
                baseList.put("iphoneCardCode", currCsfbTestResultBean.getPhoneIndex());
                baseList.put("testStartTime", currCsfbTestResultBean.getTestStartTime());
                baseList.put("callStartTime", currCsfbTestResultBean.getCallStartTime());
                baseList.put("callEndTime", currCsfbTestResultBean.getCallEndTime());
                baseList.put("testEndTime", currCsfbTestResultBean.getTestEndTime());

                baseList.put("callPhone", currCsfbTestResultBean.getNumber());
                baseList.put("backTime", currCsfbTestResultBean.getLteDown2GsmTime());
                baseList.put("returnLteTime", currCsfbTestResultBean.getGsmUp2LteTime());
                baseList.put("backDelay", currCsfbTestResultBean.getDown2GsmDelay());
                baseList.put("returnLteDelay", currCsfbTestResultBean.getUp2LteDelay());
                baseList.put("isBackSuccess", currCsfbTestResultBean.isDownSuccess() ? 1 : 0);
                baseList.put("isRecoverySuccess", currCsfbTestResultBean.isUpSuccess() ? 1 : 0);
                baseList.put("networkType", networkType);

            } catch (JSONException e) {
                // A JSONException is logged, and the object is returned with the keys put so far.
                AppLogger.exception("formatHistoryGeneralBean", "", e);
            }
            return baseList;
        }

        /**
         * 构建历史详情即时点数据
         */
        public static JSONArray toLinesJson(CsfbTestResultBean currCsfbTestResultBean) {
            // Points are queried from the database by the result's test id, so the report lists
            // the points stored for that test rather than the in-memory ones.
            final List<CsfbInstantPoint> instantPointList = CsfbInstantPoint.queryByTestIdOrderByTestStartTime(currCsfbTestResultBean.getTestId());
            JSONArray baseListArray = new JSONArray();
            for (CsfbInstantPoint instantPoint : instantPointList) {
                JSONObject instantPointJson = new JSONObject();
                try {
                    instantPointJson.put("sampleTime", instantPoint.getTimeStamp());
                    String netType = instantPoint.getNetType();
                    String signalName;
                    // LTE maps to RSRP, WCDMA to RSCP and any other type to RXLEV, the same as
                    // getSignalNameByNetType in CsfbTestAction.
                    switch (netType) {
                        case "LTE":
                            signalName = "RSRP";
                            break;
                        case "WCDMA":
                            signalName = "RSCP";
                            break;
                        default:
                            signalName = "RXLEV";
                            break;
                    }
                    instantPointJson.put("indicatorName", signalName);
                    instantPointJson.put("signalStrength", instantPoint.getSignal());
                } catch (JSONException e) {
                    AppLogger.exception("formatHistoryDetailBean", "", e);
                }
                // A point whose JSON failed part-way is still added with the keys put before the
                // failure.
                baseListArray.put(instantPointJson);
            }
            return baseListArray;
        }
    }

}
