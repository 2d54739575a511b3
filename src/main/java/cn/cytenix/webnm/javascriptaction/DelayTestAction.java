/*
 * Runs a ping-based delay test against a URL at the H5 page's request and stores the results. run
 * passes the request data to testDelay: action 1 starts a PingTestComponent with this object as
 * its callback, and action 0 stops the timer and the component. The component reports back through
 * testDidUpdate, testDidOne and testDidEnd. testDidEnd sends the figures to H5 on success or
 * reports failure, then in both cases saves a ping record and an internet record and shuts the
 * component down. Start time, start traffic, url and id are kept in fields so the end callback can
 * finish the records begun in startComponent.
 */
package cn.cytenix.webnm.javascriptaction;

import android.net.TrafficStats;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.InternetData;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.HttpTestInfo;

import app.core.ValueConverter;
import app.core.AppLogger;

import app.voicetest.NetTestComponent;
import app.voicetest.PingTestComponent;

import net.evberex.PingTestCallback;

import web.hybrid.HybridResponse;

import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

@PermissionItem(permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
public class DelayTestAction extends MtJavaNMScriptAction implements PingTestCallback {


    private String url;
    private NetTestComponent testingComponent;
    private Timer timer;

    private long startTime;
    private long urlTestStartTraffic;
    private long urlTestEndTraffic;
    private String id;
    // 保存ping结果
    private JSONObject delayJson;
    // Cleared on each start and set by the first progress callback.
    private boolean isDelayTestStarted = false;


    // Fills delayJson from the component's result map, wraps it with assembleSubmitJson under the
    // "ping" type, saves it as a SubmitData row and then saves the InternetData row. delayJson
    // must already exist, which testDelay ensures before any start. A JSONException is only
    // printed, and it also skips saveInternetTest.
    private void saveDelayResult(Map<String, Object> map) {
        long endTime = System.currentTimeMillis();
        // TrafficStats totals cover every interface and app on the device, so the measured
        // difference includes any other traffic during the test.
        urlTestEndTraffic = TrafficStats.getTotalTxBytes() + TrafficStats.getTotalRxBytes();
        try {
            delayJson.put("beginTime", startTime);
            delayJson.put("endTime", endTime);
            delayJson.put("url", url);
            delayJson.put("ipAddress", map.get("IP地址"));
            delayJson.put("firstPackageDelay", map.get("首包时延"));
            delayJson.put("averageDelay", map.get("时延"));
            delayJson.put("shakeDelay", map.get("抖动"));
            delayJson.put("packetLossRate", map.get("丢包率"));
            delayJson.put("pingText", map.get("ping文本"));
            delayJson.put("maxDelay", map.get("最大时延"));
            delayJson.put("minDelay", map.get("最小时延"));

            JSONObject pingData = assembleSubmitJson(delayJson, "ping");

            SubmitData httpData = new SubmitData();
            // The test id here is read back from the "testId" preference, while saveInternetTest
            // uses the id field; testDelay sets both from the same request.
            String id = SpUtils.getString(getContext(), "testId", "");
            httpData.setTestId(id);
            httpData.setHttpDelayResult(pingData.toString());
            httpData.save();

            saveInternetTest(map, endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveInternetTest(Map<String, Object> map, long endTime) {
        InternetData internetData = new InternetData();
        internetData.setTestId(id);
        // Average delay is stored as an int; route count and download speed are fixed at zero for
        // this test.
        internetData.setAverPingDelay(ValueConverter.toInt(map.get("时延")));
        internetData.setAverRoute(0);
        internetData.setUrl(url);
        internetData.setStartTime(startTime);
        internetData.setEndTime(endTime);
        internetData.setDuration(endTime - startTime);
        long sizeB = urlTestEndTraffic - urlTestStartTraffic;
        // Bytes are divided by 1024 and truncated; for example, 3000 bytes gives 2.
        long sizeM = (long) (sizeB / 1024f);
        internetData.setLoadSize(sizeM);
        internetData.setDownloadSpeed(0);
        internetData.save();
    }

    // 开启组件
    private void startComponent() {
        // The timestamp and traffic baseline are taken before the component starts, so the end
        // callback can work out the duration and the bytes transferred.
        startTime = System.currentTimeMillis();
        urlTestStartTraffic = TrafficStats.getTotalTxBytes() + TrafficStats.getTotalRxBytes();
        isDelayTestStarted = false;
        testingComponent = new PingTestComponent(5, url);
        // The listener is attached before start2, so callbacks raised as soon as the test starts
        // reach this object.
        testingComponent.listener = this;
        testingComponent.start2();
        setTesting(true);
    }

    // 停止组件
    private void stopTestingComponent() {
        // A component is torn down only if it exists while the testing flag is on;
        // stopBaseComponent and clearing the flag happen every time.
        if (testingComponent != null && isTesting()) {
            // The listener is detached first, so callbacks after the stop no longer reach this
            // action through it.
            testingComponent.listener = null;
            testingComponent.stop2();
            testingComponent = null;
        }
        stopBaseComponent();
        setTesting(false);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // 本地定制化Http测试
    private void testDelay(JSONObject param) {

        if (null == this.getContext() && isTesting()) {
            return;
        }

        // A fresh result object is created for every request, before the action switch, so
        // saveDelayResult always has one to fill.
        delayJson = new JSONObject();

        try {
            setTesting(true);
            // Action 0 stops and 1 starts; any other value does nothing but leaves the testing
            // flag set from the line above.
            int action = ValueConverter.toInt(param.get("action"));
            url = ValueConverter.toStringSafe(param.get("url"));
            id = ValueConverter.toStringSafe(param.get("id"));
            SpUtils.putString(getContext(), "testId", id);

            switch (action) {
                case 0:
                    stopTimer();
                    stopTestingComponent();
                    break;
                case 1:
                    startComponent();
                    break;
            }
        } catch (Exception e) {
            this.testFailed(e.getMessage(), getMethodName());
            // If reading params or starting fails, the component is stopped so no half-started
            // test keeps running.
            stopTestingComponent();
            AppLogger.info(this.getContext().getClass().toString(), e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the component and the timer are stopped when the action is destroyed.
        stopTestingComponent();
        stopTimer();
    }

    @Override
    public void run() {
        super.run();
        JSONObject j = this.getRequestParam().data;
        AppLogger.writeLogFile(getMethodName() + " H5-----> Android:" + j.toString(), 1, "组件改造测试日志");
        testDelay(j);
    }

    @Override
    public String getMethodName() {
        return "httpDelayTest";
    }

    @Override
    public void testDidUpdate(Map<String, Object> map, NetTestComponent netTestComponent) {
        if (!isDelayTestStarted) {
            isDelayTestStarted = true;
        }
    }

    @Override
    public void testDidOne(Map<String, Object> map, NetTestComponent netTestComponent) {

    }

    @Override
    public void testDidEnd(Map<String, Object> map, NetTestComponent netTestComponent) {

        // Anything other than "测试成功" (compared ignoring case) counts as a failure, and the text
        // under the failure-reason key is passed to testFailed.
        String str = ValueConverter.toStringSafe(map.get("测试组件完成结果"));
        if (!str.equalsIgnoreCase("测试成功")) {
            stopTimer();
            this.testFailed(ValueConverter.toStringSafe(map.get("测试失败原因")), getMethodName());
        } else {
            Map map1 = new ArrayMap();
            // Delay is read as a long and also saved as text through HttpTestInfo; for example, 35
            // becomes "35".
            long delay = ValueConverter.toLong(map.get("时延"));
            map1.put("delay", delay);
            map1.put("shake", map.get("抖动"));
            map1.put("maxDelay", map.get("最大时延"));
            map1.put("minDelay", map.get("最小时延"));
            map1.put("packetLossRate", map.get("丢包率"));
            map1.put("firstPackageDelay", map.get("首包时延"));
            map1.put("networkType", getNetWorkType());
            map1.put("errorMessage", "");
            // Http时延测试保存结果
            HttpTestInfo.saveHttpDownloadDelay(getContext(), delay + "");
            // H5
            final HybridResponse response = buildWebResponseMessageForH5();
            for (Map.Entry<String, Object> m : ((Map<String, Object>) map1).entrySet()) {
                response.putData(m.getKey(), m.getValue());
            }

            AppLogger.writeLogFile(getMethodName() + " Android-----> H5：" + response.data.toString(), 1, "组件改造测试日志");
            callMtJavaScriptOnUiThread(response);
        }

        // 本地存储每条ping结果
        saveDelayResult(map);
        // After saving, the component is stopped and the flag cleared, so a later action 1 request
        // builds a new component.
        stopTestingComponent();
        setTesting(false);
    }
}
