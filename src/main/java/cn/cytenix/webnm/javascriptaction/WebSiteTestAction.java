/*
 * Runs a web page loading test for the URL the page sends and reports the result back. run calls
 * the base startServerTest and passes the request to testWebSite, where action 1 starts a
 * WebSiteTestComponent and action 0 stops it. The component's testDidOne callback leads to
 * sendResult, which saves the result to several stores, stops the component and then replies. The
 * fields carry the request values and the start time from startComponent to those callbacks.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeData;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomData;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.db.collectdb.WifiData;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.ValueConverter;
import app.core.AppLogger;

import app.voicetest.NetTestComponent;

import net.evberex.PingTestCallback;

import web.hybrid.HybridResponse;

import web.test.WebSiteTestComponent;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页呈现测试
 */
@PermissionItem(permissions = {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
})
public class WebSiteTestAction extends MtJavaNMScriptAction implements PingTestCallback {
    // Set by startComponent and cleared by stopComponent.
    private NetTestComponent testingComponent;
    private String url;
    private String id;
    private int duration;
    // Wall-clock milliseconds at start, written as beginTime in the submitted record.
    private long startTime;
    // Created fresh in startComponent and filled in by saveDnsResult, so each run submits its own
    // object.
    private JSONObject json;
    @Override
    public String getMethodName() {
        return "webSiteTest";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping here detaches this action from any running component when the action is
        // destroyed.
        stopComponent();
    }


    @Override
    public void run() {
        super.run();
        startServerTest();
        JSONObject data = getRequestParam().d;
        AppLogger.writeLogFile("webSiteTest H5-----> Android:" + data.toString(), 1, "组件改造测试日志");
        testWebSite(data);
    }

    private void testWebSite(JSONObject data) {
        if (null == getContext() && isTesting()) {
            return;
        }
        try {
            setTesting(true);
            // get throws for any missing key, so action, interval, duration, url and id must all
            // be present; otherwise the exception goes to testFailed.
            int action = ValueConverter.toInt(data.get("action"));
            int interval = ValueConverter.toInt(data.get("interval"));
            duration = ValueConverter.toInt(data.get("duration"));
            url = ValueConverter.toStringSafe(data.get("url"));
            id = ValueConverter.toStringSafe(data.get("id"));
            // An action other than 0 or 1 only leaves the testing flag set.
            switch (action) {
                case 0:
                    stopComponent();
                    break;
                case 1:
                    startComponent(interval);
                    break;
            }
        } catch (Exception e) {
            testFailed(e.getMessage(), getMethodName());
        }
    }

    /**
     * 开始测试
     */
    private void startComponent(int interval) {
        //保存到本地
        SpUtils.getString(getContext(), "testId", "");
        // The id is saved under "testId" so that saveDnsResult can read it back for the submit
        // record. A null or empty id skips serverStart.
        SpUtils.putString(getContext(), "testId", id);
        if (id != null && !("").equals(id)) {
            //自动测试
            serverStart();
        }
        json = new JSONObject();
        startTime = System.currentTimeMillis();
        // The component gets a one-URL list plus the interval and duration from the request, and
        // this action is registered as its listener before start2 runs.
        testingComponent = new WebSiteTestComponent(getContext(), WebSiteTestComponent.singletonList(url), 1, interval, duration);
        testingComponent.listener = this;
        testingComponent.start2();
        setTesting(true);
    }

    /**
     * 结束测试
     */
    private void stopComponent() {
        // The component is stopped only when one exists and the testing flag is on, but the flag
        // is cleared and the base component stopped in every case.
        if (null != testingComponent && isTesting()) {
            // Clearing the listener first keeps any later callbacks from reaching this action.
            testingComponent.listener = null;
            testingComponent.stop2();
            testingComponent = null;
        }
        setTesting(false);
        stopBaseComponent();
    }


    @Override
    public void testDidOne(Map<String, Object> data, NetTestComponent comp) {
        // Each finished measurement goes to sendResult, which stops the component, so one start
        // reports once.
        sendResult(data);
    }
    @Override
    public void testDidEnd(Map<String, Object> data, NetTestComponent comp) {
        // The end of the test only clears the flag; no reply is sent from here.
        setTesting(false);
    }

    @Override
    public void testDidUpdate(Map<String, Object> data, NetTestComponent comp) {

    }

    private void sendResult(Map<String, Object> data) {
        // The four measurements are read by fixed keys and converted to long. saveCustomData reads
        // three of the same keys again, as int.
        long loadDelay = ValueConverter.toLong(data.get("\u52a0\u8f7d\u5b8c\u7b2c\u4e00\u4e2a\u5143\u7d20\u7684\u65f6\u5ef6"));
        long completeDelay = ValueConverter.toLong(data.get("\u52a0\u8f7d\u5b8c\u6210\u8017\u65f6"));
        long size = ValueConverter.toLong(data.get("\u4e0b\u8f7d/\u4e0a\u4f20\u6587\u4ef6\u5927\u5c0f"));
        long avg = ValueConverter.toLong(data.get("\u5e73\u5747\u901f\u7387"));
        Map<String, Object> sendMap = new ArrayMap<>();
        sendMap.put("finishTime", completeDelay);
        sendMap.put("loadedSize", size);
        sendMap.put("averSpeed", avg);
        sendMap.put("firstPackageDelay", loadDelay);
        sendMap.put("networkType", getNetWorkType());
        // Progress is fixed at 100 and errorMessage is empty because this reply is only built from
        // a finished measurement.
        sendMap.put("progress", 100);
        sendMap.put("errorMessage", "");
        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : sendMap.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        // Saving and the environment updates run before stopComponent and the reply, so the
        // records exist before the page hears of the result.
        saveDnsResult(loadDelay, completeDelay, size, avg);
        saveCustomData(data);
        setTestEnvironmentInfoEnd();
        setInsertTestEnvironment2DB();
        setInsertTestEnvironment2SubmitDB();
        stopComponent();
        AppLogger.writeLogFile("webSiteTest Android-----> H5：" + response.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(response);
    }

    /**
     * 保存dns数据
     */
    private void saveDnsResult(long loadDelay, long completeDelay, long size, long avg) {
        long nowTime = System.currentTimeMillis();
        try {
            // beginTime and endTime are the startComponent time and the current time, both epoch
            // milliseconds. The object is then wrapped as a "browser" submission.
            json.put("beginTime", startTime);
            json.put("endTime", nowTime);
            json.put("url", url);
            json.put("rate", avg);
            json.put("initLoadDelay", loadDelay);
            json.put("finishLoadDelay", completeDelay);
            json.put("totalFlow", size);
            JSONObject jsonObj = assembleSubmitJson(json, "browser");
            SubmitData submitData = new SubmitData();
            submitData.setTestId(SpUtils.getString(getContext(), "testId", ""));
            submitData.setWebSiteResult(jsonObj.toString());
            submitData.save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存数据
     */
    private void saveCustomData(Map<String, Object> data) {
        int firstPacketDelaya = ValueConverter.toInt(data.get("\u52a0\u8f7d\u5b8c\u7b2c\u4e00\u4e2a\u5143\u7d20\u7684\u65f6\u5ef6"));
        int averageSpeeda = ValueConverter.toInt(data.get("\u5e73\u5747\u901f\u7387"));
        int fileSizea = ValueConverter.toInt(data.get("\u4e0b\u8f7d/\u4e0a\u4f20\u6587\u4ef6\u5927\u5c0f"));
        // The same test id, item label, delay, speed, size and URL go into three record types,
        // each saved separately.
        CustomData customData = new CustomData();
        customData.setTestId(id);
        customData.setTestItems("浏览器呈现测试");
        customData.setPageDownloadDelay(firstPacketDelaya);
        customData.setPageDownloadSpeed(averageSpeeda);
        customData.setPageDownloadSize(fileSizea);
        customData.setPageUrl(url);
        customData.save();
        CompositeData compositeData = new CompositeData();
        compositeData.setTestId(id);
        compositeData.setTestItems("浏览器呈现测试");
        compositeData.setPageDownloadDelay(firstPacketDelaya);
        compositeData.setPageDownloadSpeed(averageSpeeda);
        compositeData.setPageDownloadSize(fileSizea);
        compositeData.setPageUrl(url);
        compositeData.save();
        WifiData wifiData = new WifiData();
        wifiData.setTestId(id);
        wifiData.setTestItems("浏览器呈现测试");
        wifiData.setPageDownloadDelay(firstPacketDelaya);
        wifiData.setPageDownloadSpeed(averageSpeeda);
        wifiData.setPageDownloadSize(fileSizea);
        wifiData.setPageUrl(url);
        wifiData.save();
    }
}
