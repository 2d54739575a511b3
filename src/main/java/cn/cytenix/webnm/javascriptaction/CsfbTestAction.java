/*
 * Runs a CSFB voice test for the web page and reports its progress and results. run starts the
 * server test; testVoice then reads action, interval, duration, id and dialNumber from the request
 * and either starts a MTNRCsfbTestServer or stops the current one. The server reports through
 * CsfbTestActionHandler, which calls countDown, updateCSFBResult, interruptCSFBTest and
 * saveCsfbResult here; these send a response through callMtJavaScriptOnUiThread or store the
 * result. The testing flag is shared state: it is set when a request arrives and cleared on stop,
 * on SIM failure, on interruption or at the final result.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.text.TextUtils;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.bean.CsfbInstantPoint;
import cn.cytenix.mtnetrecordlib.bean.CsfbTestResultBean;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.server.voice.MTNRCsfbTestServer;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.device.SimUtils;
import web.hybrid.HybridResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CSFB 测试
 *
 */
@PermissionItem(permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_CALL_LOG})
public class CsfbTestAction extends MtJavaNMScriptAction {

    //拨打的电话号码
    private String dialNumber = "10086";
    //服务器开始测试，H5页面返回的一些参数
    private MTNRCsfbTestServer server;
    // Sampling interval and test duration from the latest request. Both are read only when
    // startComponent builds a new server.
    private int interval;
    private int duration;
    // Test id of the latest request. It is public because CsfbTestActionHandler stores the final
    // result under it, and a non-empty value also makes startComponent call serverStart.
    public String id;

    /**
     * 倒计时,给H5返回的数据
     */
    public final void countDown(int cutTime) {
        // Countdown messages carry cutTime as count and a null data value, while result messages
        // from updateCSFBResult use a count of -1.
        HybridResponse out = buildWebResponseMessageForH5();
        JSONObject jsonObject = out.data;
        try {
            jsonObject.put("networkType", getNetWorkType());
            jsonObject.put("data", null);
            jsonObject.put("errorMessage", "");
            jsonObject.put("count", cutTime);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        AppLogger.writeLogFile("csfbTest Android-----> H5:" + out.data, 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(out);
    }

    /**
     * 格式化基础数据
     */
    private JSONObject getBaseList(final CsfbTestResultBean currentCsfbTestResultBean, boolean isHangUp) {
        // Unlike the formatter in CsfbTestReportAction, this adds isHangUp and leaves out id and
        // networkType. Any exception is logged and the partly filled object is returned.
        JSONObject baseList = new JSONObject();
        try {
            baseList.put("address", currentCsfbTestResultBean.getAddress());
            baseList.put("carrier", currentCsfbTestResultBean.getOperator());
            baseList.put("iphoneCardCode", currentCsfbTestResultBean.getPhoneIndex());
            baseList.put("testStartTime", currentCsfbTestResultBean.getTestStartTime());
            baseList.put("testEndTime", currentCsfbTestResultBean.getTestEndTime());
            baseList.put("callStartTime", currentCsfbTestResultBean.getCallStartTime());
            baseList.put("callEndTime", currentCsfbTestResultBean.getCallEndTime());

            baseList.put("callPhone", currentCsfbTestResultBean.getNumber());
            baseList.put("backTime", currentCsfbTestResultBean.getLteDown2GsmTime());
            baseList.put("returnLteTime", currentCsfbTestResultBean.getGsmUp2LteTime());
            baseList.put("backDelay", currentCsfbTestResultBean.getDown2GsmDelay());
            baseList.put("returnLteDelay", currentCsfbTestResultBean.getUp2LteDelay());
            baseList.put("isBackSuccess", currentCsfbTestResultBean.isDownSuccess() ? 1 : 0);
            baseList.put("isRecoverySuccess", currentCsfbTestResultBean.isUpSuccess() ? 1 : 0);
            baseList.put("isHangUp", isHangUp);
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return baseList;
    }

    private JSONArray getLinesList(final CsfbTestResultBean currentCsfbTestResultBean) {
        JSONArray linesList = new JSONArray();
        // Points come from the in-memory result rather than from a database query, as they do in
        // the report action.
        final List<CsfbInstantPoint> instantPointList = currentCsfbTestResultBean.getPoints();
        for (final CsfbInstantPoint instantPoint : instantPointList) {
            JSONObject instantPointJson = new JSONObject();
            try {
                instantPointJson.put("sampleTime", instantPoint.getTimeStamp());
                String signalName = getSignalNameByNetType(instantPoint.getNetType());
                instantPointJson.put("indicatorName", signalName);
                instantPointJson.put("signalStrength", instantPoint.getSignal());
            } catch (JSONException e) {
                AppLogger.exception(getClass().getName(), "", e);
            }
            linesList.put(instantPointJson);
        }
        return linesList;
    }

    // Maps a network type to its signal indicator name: LTE gives RSRP, WCDMA gives RSCP, and any
    // other value, for example GSM, gives RXLEV.
    private static String getSignalNameByNetType(String netType) {
        String signalName;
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
        return signalName;
    }

    public final void interruptCSFBTest() {
        // Clearing the flag first lets a later start request run instead of being ignored as a
        // duplicate.
        setTesting(false);
        HybridResponse out = buildWebResponseMessageForH5();
        //当前网络不是LTE的测试处理
        try {
            out.data.put("errorMessage", "测试手机卡在拨号前不是LTE网络，测试失败！");
        } catch (JSONException e) {
            AppLogger.info(getClass().getName(), e.getMessage());
        }
        AppLogger.writeLogFile("csfbTest Android-----> H5:" + out.data, 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(out);
    }

    public final void updateCSFBResult(CsfbTestResultBean currentCsfbTestResultBean, boolean isHangUp) {
        // The final result (isHangUp) ends the test, so the page may start another one.
        if (isHangUp) {
            setTesting(false);
        }
        // A JSONException while building the result is logged, and nothing is sent to the page.
        JSONObject allList = new JSONObject();
        try {
            JSONObject baseList = getBaseList(currentCsfbTestResultBean, isHangUp);
            allList.put("baseList", baseList);
            JSONArray baseListArray = getLinesList(currentCsfbTestResultBean);
            allList.put("linesList", baseListArray);

            HybridResponse out = buildWebResponseMessageForH5();
            JSONObject jsonObject = out.data;
            jsonObject.put("errorMessage", "");
            jsonObject.put("networkType", getNetWorkType());
            jsonObject.put("data", allList);
            jsonObject.put("count", -1);

            AppLogger.writeLogFile("csfbTest Android-----> H5:" + out.data, 1, "组件改造测试日志");
            callMtJavaScriptOnUiThread(out);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
    }

    // Persists each instant point, then the result itself, then a submit record keyed by testId
    // that holds the result in the csfb format of assembleSubmitJson.
    public final void saveCsfbResult(CsfbTestResultBean csfbTestResultBean, String testId) {
        //依次保存即时点
        final List<CsfbInstantPoint> instantPointList = csfbTestResultBean.getPoints();
        for (CsfbInstantPoint instantPoint : instantPointList) {
            instantPoint.save();
        }
        csfbTestResultBean.save();
        //保存到提交库中
        JSONObject csfbJsonObject = getSubmitJson(csfbTestResultBean);
        final JSONObject paramsJson = assembleSubmitJson(csfbJsonObject, "csfb");
        SubmitData submitData = new SubmitData();
        submitData.setTestId(testId);
        submitData.setCsfbResult(paramsJson.toString());
        submitData.save();
    }

    private void startComponent() {
        // With no active SIM card the test fails at once and the flag is cleared, so no server is
        // created.
        if (SimUtils.getActiveSimCount(getContext()) == 0) {
            setTesting(false);
            testFailed("未检测到有效手机卡", "csfbTest");
            return;
        }
        if (null != id && !"".equals(id)) {
            serverStart();
        }

        // A server left over from an earlier start is stopped before the new one replaces it, so
        // only one is kept.
        if (server != null) {
            server.stopCollecting();
        }
        // The server uses the current dialNumber, duration and interval fields, and its callbacks
        // reach this object through CsfbTestActionHandler.
        server = new MTNRCsfbTestServer(getContext(), dialNumber, duration, interval);
        server.actionCallback = new CsfbTestActionHandler(this);
        server.startLocating();

    }

    public final void stopTestingComponent() {
        if (server != null) {
            server.stopCollecting();
            server = null;
        }
        setTesting(false);
    }

    private void testVoice(JSONObject requestData) {
        if (getContext() == null)
            return;
        // The flag value from before this request is kept, so a second start during a test can be
        // ignored and a failure can restore it.
        final boolean wasTesting = isTesting();
        try {
            setTesting(true);
            int action = ValueConverter.toInt(requestData.get("action"));
            // A start request while a test is already running returns here without touching the
            // fields or the running server.
            if (action == 1 && wasTesting) {
                return;
            }
            // JSONObject.get throws when a key is missing, so interval, duration, id and
            // dialNumber must all be present, even for a stop request. A missing key ends in the
            // catch below.
            interval = ValueConverter.toInt(requestData.get("interval"));
            duration = ValueConverter.toInt(requestData.get("duration"));
            id = ValueConverter.toStringSafe(requestData.get("id"));

            final String dialNumber1 = ValueConverter.toStringSafe(requestData.get("dialNumber"));
            // An empty dialNumber keeps the previous number, which starts as 10086, so a number
            // set by one request stays for later ones.
            if (!TextUtils.isEmpty(dialNumber1)) {
                this.dialNumber = dialNumber1;
            }

            SpUtils.putString(getContext(), "testId", id);


            // Action 1 starts a test and 0 stops it. Any other value only updates the fields and
            // the stored testId.
            switch (action) {
                case 1:
                    //开始组件测试
                    startComponent();
                    break;
                case 0:
                    stopTestingComponent();
                    break;
                default:
                    break;
            }
        } catch (Exception e1) {
            // On failure the flag returns to its value from before the request, and the error is
            // reported under csfbTest.
            setTesting(wasTesting);
            AppLogger.info(getContext().getClass().toString(), e1.getMessage());
            testFailed(e1.getMessage(), "csfbTest");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A running server is stopped and dropped when the action is destroyed.
        stopTestingComponent();
    }

    @Override
    public void run() {
        super.run();
        //开始调用服务器测试
        startServerTest();
        JSONObject requestData = getRequestParam().dataJson;
        AppLogger.writeLogFile("csfbTest H5-----> Android:" + requestData.toString(), 1, "组件改造测试日志");
        testVoice(requestData);
    }


    //获取csfb计算的参数
    public JSONObject getSubmitJson(CsfbTestResultBean currentCsfbTestResultBean) {
        JSONObject allList = new JSONObject();
        try {
            allList.put("endTime", currentCsfbTestResultBean.getTestEndTime());
            allList.put("startTime", currentCsfbTestResultBean.getTestStartTime());
            allList.put("startCallTime", currentCsfbTestResultBean.getCallStartTime());
            allList.put("endCallTime", currentCsfbTestResultBean.getCallEndTime());
            allList.put("calledNumber", currentCsfbTestResultBean.getNumber());
            allList.put("downTo2Gtime", currentCsfbTestResultBean.getLteDown2GsmTime());
            allList.put("upTo4GTime", currentCsfbTestResultBean.getGsmUp2LteTime());
            // Both card success flags are set to 1 for every result, independent of isDownSuccess
            // and isUpSuccess.
            allList.put("downIsSuccessCard", 1);
            allList.put("upIsSuccessCard", 1);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }

        return allList;
    }

    @Override
    public String getMethodName() {
        return "csfbTest";
    }
}
