/*
 * Builds the voice-test report for one test id and sends it to the web page. asyncReport passes
 * the request to testReport, and getTestReport loads the first stored call result, that call's
 * process records and the test environment. It sends four fields: GPS points, the report body,
 * environment details and cell handover information. The report body combines the call record with
 * the satisfaction and score saved by VoiceOtherAction, a derived dial-to-ring delay and a CGI
 * string.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo;
import cn.cytenix.mtnetrecordlib.db.collectdb.history.VoiceTestHistory;
import cn.cytenix.mtnetrecordlib.db.collectdb.history.VoiceTestHistoryProcess;
import cn.cytenix.mtnetrecordlib.db.testhistory.TestEnvironmentDB;
import cn.cytenix.mtnetrecordlib.db.testhistory.VoiceTestHistoryDB;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.webnm.bean.VoiceTestInfo;
import cn.cytenix.webnm.bean.WifiTestInfo;
import cn.cytenix.webnm.javascriptaction.base.BaseTestReportAction;

import app.core.ValueConverter;
import app.core.AppLogger;

import web.hybrid.HybridResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音报告
 */
@PermissionItem(permissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
})
public class VoiceTestReportAction extends BaseTestReportAction {
    @Override
    public String getMethodName() {
        return "voiceTestReport";
    }

    @Override
    public void asyncReport(JSONObject jsonObject) {
        testReport(jsonObject);
    }

    private void testReport(JSONObject jsonObject) {
        if (null == getContext()) {
            return;
        }
        try {
            // optString gives an empty string for a missing id, which is then looked up like any
            // other id.
            String id = ValueConverter.toStringSafe(jsonObject.optString("id"));
            getTestReport(id);
        } catch (Exception e) {
            testFailed(e.getMessage(), getMethodName());
        }
    }

    /**
     * 获取语音测试报告
     */
    private void getTestReport(String testId) {
        List<VoiceTestHistory> voiceResultList = VoiceTestHistoryDB.getInstance().getVoiceResultList(getContext(), testId);
        // With no stored result the page gets no reply, only a toast.
        if (voiceResultList == null || voiceResultList.size() == 0) {
            ToastHelper.showToast(getContext(), "测试数据生成失败");
            return;
        }
        // Only the first result for the id is reported, and its call ID selects the process
        // records used for both lists.
        VoiceTestHistory testHistory = voiceResultList.get(0);
        //处理列表
        List<VoiceTestHistoryProcess> processList = VoiceTestHistoryDB.getInstance().getProcessByCallId(getContext(), testHistory.getCallId());
        //测试环境信息
        TestEnvironmentInfo environmentInfo = TestEnvironmentDB.getInstance().getTestEnvironment(getContext(), testId);
        boolean storedEnvironment = environmentInfo != null;
        if (environmentInfo == null) {
            environmentInfo = getCreateTestEnvironmentInfo();
        }
        if (!storedEnvironment && environmentInfo != null) {
            // Only a freshly created environment takes the Wi-Fi fields from the device's state at
            // report time; a stored one keeps the state during the test.
            environmentInfo.setBssid(WifiTestInfo.getWifiBssid(getContext()));
            environmentInfo.setRssi("" + WifiTestInfo.getWifiRssi(getContext()));
            environmentInfo.setSsid(WifiTestInfo.getWifiSsid(getContext()));
            environmentInfo.setIpLocal(WifiTestInfo.getWifiLocalIp(getContext()));
            environmentInfo.setIpOuter(WifiTestInfo.getWifiOuterIp(getContext()));
        }

        //封装报告
        Map<String, Object> map = new ArrayMap<>();
        JSONObject reportObject = getVoiceReportJson(testHistory, processList);
        map.put("gpsList", getGpsProcessJson(processList));
        map.put("report", reportObject);
        // When no environment could be obtained, both environment fields are sent as empty strings
        // rather than left out.
        map.put("testEnvironmentInfo", environmentInfo == null ? "" : environmentInfo.getDetailEnvironmentJson());
        map.put("cellHandoverInfo", environmentInfo == null ? "" : getCellInfoJson(environmentInfo));
        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("voiceTestReport Android-----> H5：" + response.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(response);
    }

    /**
     * 语音测试报告 JSON
     */
    private JSONObject getVoiceReportJson(VoiceTestHistory voiceTestHistory, List<VoiceTestHistoryProcess> processList) {
        // A JSONException is only logged, so the page receives whatever fields were put before the
        // failure.
        JSONObject report = new JSONObject();
        try {
            //语音满意度
            String satisfaction = VoiceTestInfo.getVoiceSatisfaction(getContext());
            //语音评分
            int score = VoiceTestInfo.getVoiceScore(getContext());
            report.put("satisfaction", satisfaction);
            report.put("score", score);
            //开始测试时间
            report.put("startTestTime", voiceTestHistory.getStartTime());
            //测试持续时间
            report.put("testDuration", voiceTestHistory.getCallLength());
            //网络类型
            report.put("networkType", voiceTestHistory.getNetType());
            //接通时延
            report.put("connectDelay", voiceTestHistory.getTurnOnDelay());
            //拨号至振铃时延
            long dialUpDelay = voiceTestHistory.getTurnOnDelay();

            // The dial-to-ring delay is the connect delay minus a fixed offset chosen by the first
            // flag set, checked in the order VoNR, EPSFB, VoLTE, CSFB. For example, 6000 with VoNR
            // set gives 3500 even when VoLTE is also set. With CSFB or no flag set the value is
            // unchanged, and nothing clamps it at zero.
            if (voiceTestHistory.getVonr() == 1) {
                dialUpDelay = dialUpDelay - 2500;
            } else if (voiceTestHistory.getEpsfb() == 1) {
                dialUpDelay = dialUpDelay - 1500;
            } else if (voiceTestHistory.getVolte() == 1) {
                dialUpDelay = dialUpDelay - 2000;
            } else if (voiceTestHistory.getCsfb() == 1) {
                dialUpDelay = dialUpDelay - 0;
            }

            report.put("dialUpDelay", dialUpDelay);
            //callId
            SpUtils.getString(getContext(), "callId", "");
            //信号强度
            report.put("signalStrength", voiceTestHistory.getSignal());
            //运营商
            report.put("carrier", voiceTestHistory.getOperator());
            //百度地址
            String address = ValueConverter.toStringSafe(voiceTestHistory.getAddress());
            report.put("baiduAddress", address);
            //cgi
            report.put("cgi", getCgi(voiceTestHistory.getNetType(), voiceTestHistory.getLac(), voiceTestHistory.getCi()));
            //每次测试 信号强度列表
            JSONArray processArray = getCallSignalListJson(processList);
            report.put("eachTestList", processArray);


            // The raw call-type flags behind the offset above are sent as well.
            report.put("VoNR", voiceTestHistory.getVonr());
            report.put("EPSFB", voiceTestHistory.getEpsfb());
            report.put("VoLTE", voiceTestHistory.getVolte());
            report.put("CSFB", voiceTestHistory.getCsfb());
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return report;
    }

    // For LTE the ci string is parsed to an int and split by 256 into a quotient and a remainder
    // joined by a hyphen, so "1000" gives "3-232". For any other network type lac and ci are
    // concatenated as given, so "12" and "34" give "1234". The LTE comparison ignores case.
    private String getCgi(String netType, String lac, String ci) {
        String result = "";
        if (netType.equalsIgnoreCase("LTE")) {
            int ci2Pci = ValueConverter.toInt(ci);
            int pci = ci2Pci / 256;
            int ci2 = ci2Pci % 256;
            result = pci + "-" + ci2;
        } else {
            result = lac + ci;
        }

        return result;
    }

    /**
     * 每次通话 测试信号强度列表
     */
    private JSONArray getCallSignalListJson(List<VoiceTestHistoryProcess> processList) {
        // Produces one entry per process record, in list order, holding its signal and time. A
        // record that fails to serialise is skipped and the rest still appear.
        JSONArray processArray = new JSONArray();
        for (int i = 0; i < processList.size(); i++) {
            JSONObject eachNetJson = new JSONObject();
            try {
                eachNetJson.put("signalStrength", processList.get(i).getSignal());
                eachNetJson.put("date", processList.get(i).getTime());
                processArray.put(eachNetJson);
            } catch (JSONException e) {
                AppLogger.exception("wxx", "", e);
            }
        }
        return processArray;
    }


    /**
     * 语音 gps过程
     */
    private JSONArray getGpsProcessJson(List<VoiceTestHistoryProcess> processList) {
        // Unlike the signal list, a failure here stops the loop, leaving only the points added
        // before it.
        JSONArray gpsArray = new JSONArray();
        try {
            for (VoiceTestHistoryProcess processBean : processList) {
                JSONObject gpsObj = new JSONObject();
                gpsObj.put("longitude", processBean.getLng());
                gpsObj.put("latitude", processBean.getLat());
                gpsObj.put("time", processBean.getTime());
                gpsArray.put(gpsObj);
            }
        } catch (Exception e) {
            AppLogger.exception("wxx", "", e);
        }
        return gpsArray;
    }
}
