/*
 * Runs a ping test for the page's "pingTest" request and streams each result back as progress. run
 * reads the request; action 1 resets the aggregates and start launches packageCount PingTester
 * components, all reporting to this action, while action 0 marks the test stopped and tears the
 * components down. Every result that arrives through testDidEnd goes to sendResult, which folds it
 * into running sums, minimum and maximum and posts an update to the page. When progress reaches
 * 100 the aggregates are saved to several tables and the submit record, and all components are
 * stopped. The aggregate fields are shared by every component's callbacks, so the totals combine
 * results from all of them.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeData;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomData;
import cn.cytenix.mtnetrecordlib.db.collectdb.IntelligentData;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.db.collectdb.WifiData;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.HttpTestInfo;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.nettest.PingTester;
import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;
import web.hybrid.HybridResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@PermissionItem(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class PingTestAction extends MtJavaNMScriptAction implements PingTestCallback {

    // Running sums and count over all results received; averages are these sums divided by
    // testCount.
    private int delaySum;
    private int testCount = 0;
    private int packetLossRateSum;
    // Start at the opposite extremes so the first counted delay replaces both.
    private int maxDelay = Integer.MIN_VALUE;
    private int minDelay = Integer.MAX_VALUE;
    // Passed to each PingTester and stored as "singleTimeLimitCard".
    private int duration;  // webNM 配置参数
    private int interval;  // webNM 配置参数
    private int pingCount; // webNM 配置参数
    private String id;     // webNM 配置参数
    private int packageCount; // webNM 配置参数
    private long startTime;
    private long endTime;
    private String url;
    // Set by action 0 so that results arriving after a stop are ignored.
    private boolean isStop = false;
    // The most recently started component; components keeps every one so stopPing can stop them
    // all.
    private NetTestComponent component;
    private final List<NetTestComponent> components = new ArrayList<>();
    // Comma-separated raw delays in arrival order, stored in the submitted JSON.
    private String pingText = "";

    @Override
    public void testDidUpdate(Map<String, Object> map, NetTestComponent testComponent) {

    }

    @Override
    public void testDidOne(Map<String, Object> map, NetTestComponent testComponent) {

    }

    @Override
    public void testDidEnd(Map<String, Object> map, NetTestComponent testComponent) {

        // After a stop request, results are dropped without updating aggregates or replying.
        if (isStop) {
            return;
        }
        sendResult(map);
    }

    // Writes the final result's delay, loss rate and URL into three tables and the aggregates into
    // an IntelligentData row; delay and loss are read again from the map here, so a -1 is stored
    // as -1 rather than the 0 that sendResult substitutes.
    private void saveCustomData(Map<String, Object> map, int maxDelay, int minDelay, int avgDelay) {

        String testUrl = ValueConverter.toStringSafe(map.get("测试URL"));
        int delay = ValueConverter.toInt(map.get("时延"));
        int confirmationData = ValueConverter.toInt(map.get("丢包率"));


        CustomData customData = new CustomData();
        customData.setTestId(id);
        customData.setTestItems("PING测试");
        customData.setPingDelay(delay);
        customData.setPingPacketLossRate(confirmationData);
        customData.setPingUrl(testUrl);
        customData.save();

        CompositeData compositeData = new CompositeData();
        compositeData.setTestId(id);
        compositeData.setTestItems("PING测试");
        compositeData.setPingDelay(delay);
        compositeData.setPingPacketLossRate(confirmationData);
        compositeData.setPingUrl(testUrl);
        compositeData.save();


        WifiData wifiData = new WifiData();
        wifiData.setTestId(id);
        wifiData.setTestItems("PING测试");
        wifiData.setPingDelay(delay);
        wifiData.setPingPacketLossRate(confirmationData);
        wifiData.setPingUrl(testUrl);
        wifiData.save();


        IntelligentData intelligentData = new IntelligentData();
        intelligentData.setTestId(id);
        intelligentData.setTestIp(url);  //填写测试地址
        intelligentData.setTestTypes("Ping");
        intelligentData.setPingTestNumber(packageCount);
        intelligentData.setPingLossRate(confirmationData);
        intelligentData.setPingMaxDelay(maxDelay);
        intelligentData.setPingMinDelay(minDelay);
        intelligentData.setPingAvgDelay(avgDelay);
        intelligentData.setPingStartTime(startTime);
        intelligentData.setPingEndTime(endTime);
        intelligentData.save();

    }

    // Builds the submitted JSON; the delay argument is stored as "firstPackageDelay", and a
    // JSONException only prints the trace, so no SubmitData row is saved.
    private void savePingResult(int delay, int averageDelay, int minDelay, int maxDelay, int packetLossRate, String sourceIP, int shake, String pingText) {
        try {
            JSONObject json = new JSONObject();
            json.put("beginTime", startTime);
            json.put("endTime", endTime);
            json.put("url", url);
            json.put("ipAddress", sourceIP);
            json.put("averageDelay", averageDelay);
            json.put("packetLossRate", packetLossRate);
            json.put("maxDelay", maxDelay);
            json.put("minDelay", minDelay);
            json.put("firstPackageDelay", delay);
            json.put("shakeDelay", shake);
            json.put("pingText", pingText);
            json.put("testCountCard", packageCount);
            json.put("testInterval", interval);
            json.put("singleTimeLimitCard", duration);

            // The object returned by assembleSubmitJson under the "ping" tag replaces json before
            // it is stored.
            json = assembleSubmitJson(json, "ping");
            SubmitData data = new SubmitData();
            data.setTestId(SpUtils.getString(getContext(), "testId", ""));
            data.setPingResult(json.toString());
            data.save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Folds one result into the aggregates, replies to the page with the current figures, and on
    // the last expected result saves everything and stops the test.
    private void sendResult(Map<String, Object> map) {
        int delay = ValueConverter.toInt(map.get("时延"));
        int confirmationData = ValueConverter.toInt(map.get("丢包率"));
        int ttl = ValueConverter.toInt(map.get("ttl"));
        int size = ValueConverter.toInt(map.get("size"));
        String sourceIP = ValueConverter.toStringSafe(map.get("IP地址"));
        int shake = ValueConverter.toInt(map.get("抖动"));
        // Appended before the -1 substitution below, so failed replies appear as -1 in pingText.
        pingText = pingText + (pingText.length() > 0 ? "," : "") + delay;
        int one = 0;
        // A value of -1 is counted as 0 in the sums, the minimum and maximum, and the reply.
        if (delay == -1) {
            delay = 0;
        }
        if (confirmationData == -1) {
            confirmationData = 0;
        }

        if (ttl == -1) {
            ttl = 0;
        }
        if (size == -1) {
            size = 0;
        }
        if (shake == -1) {
            shake = 0;
        }
        delaySum += delay;
        packetLossRateSum += confirmationData;
        testCount++;
        // Integer percent of the expected results, e.g. with packageCount 3 the results give 33,
        // 66 and 100.
        int progress = testCount * 100 / packageCount;
        if (testCount == 1) {
            one = delay;
        }
        // A result past the expected count has already been added to the sums but is not used for
        // minimum, maximum or a reply.
        if (progress > 100) {
            return;
        }

        if (delay < minDelay) {
            minDelay = delay;
        }
        if (delay > maxDelay) {
            maxDelay = delay;
        }

        Map<String, Object> str = new ArrayMap<>();
        str.put("delay", delay);
        // Integer averages, e.g. delays 10 and 15 give 25 / 2 = 12.
        str.put("packetLossRate", packetLossRateSum / testCount);
        str.put("averDelay", delaySum / testCount);
        str.put("networkType", getNetWorkType());
        str.put("progress", progress);
        str.put("minDelay", minDelay);
        str.put("maxDelay", maxDelay);
        str.put("TTL", ttl);
        str.put("size", size);
        str.put("sourceIP", sourceIP);
        str.put("shake", shake);

        // Only the result that makes progress exactly 100 saves the data and ends the test.
        if (progress == 100) {
            endTime = System.currentTimeMillis();
            saveCustomData(map, maxDelay, minDelay, delaySum / testCount);
            // The average delay is also stored as a string through HttpTestInfo.
            HttpTestInfo.saveHttpDownloadDelay(getContext(), "" + delaySum / testCount);
            savePingResult(one, delaySum / testCount, minDelay, maxDelay, packetLossRateSum / testCount, sourceIP, shake, pingText);
            setTestEnvironmentInfoEnd();
            setInsertTestEnvironment2DB();
            setInsertTestEnvironment2SubmitDB();

            // The test is stopped before the final update, which still goes to the page with
            // progress 100.
            stopPing();
        }
        HybridResponse rp = this.buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : str.entrySet()) {
            rp.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("pingTest Android-----> H5：" + rp.data.toString(), 1, "组件改造测试日志");
        this.callMtJavaScriptOnUiThread(rp);
    }

    @Override
    public String getMethodName() {
        return "pingTest";
    }

    // serverStart runs only for a non-empty id; then packageCount components start together, and
    // each overwrites startTime, so it ends as the last component's start time.
    private void start(int duration) {
        if (getContext() == null) {

            return;
        }
        if(id != null && !"".equals(id)) {
            serverStart();
        }
        for (int i = 0; i < packageCount; i++) {
            startComponent(url, duration);
        }
    }

    private void startComponent(String url, int duration) {
        startTime = System.currentTimeMillis();
        // Each tester gets the same url, pingCount and duration; all are kept in components
        // because this field holds only the newest.
        this.component = new PingTester(url, pingCount, duration);
        this.component.listener = this;
        components.add(this.component);
        this.component.start2();
    }

    private void stopPing() {
        // The check uses only the newest component and the testing flag; when either fails, the
        // listed components are left as they are, but the flag is still cleared and base cleanup
        // runs.
        if (this.component == null || !isTesting()){


        }
        else{
            for (NetTestComponent c : components) {
                // Each listener is detached before stop2, so stopped testers no longer report to
                // this action.
                c.listener = null;
                c.stop2();
            }
            components.clear();
            this.component = null;
        }
        setTesting(false);
        stopBaseComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPing();
    }

    @Override
    public void run() {
        super.run();

        startServerTest();
        JSONObject requestParam = this.getRequestParam().params;
        AppLogger.writeLogFile("pingTest H5-----> Android:" + requestParam.toString(), 1, "组件改造测试日志");
        // Set before parsing, so the flag is on for every action value.
        this.setTesting(true);

        try {
            // Values are read as strings through optString and converted; pingCount alone uses
            // optInt and falls back to 1.
            int action = ValueConverter.toInt(requestParam.optString("action"));
            duration = ValueConverter.toInt(requestParam.optString("duration"));
            interval = ValueConverter.toInt(requestParam.optString("interval"));
            pingCount = requestParam.optInt("pingCount", 1);
            id = ValueConverter.toStringSafe(requestParam.optString("id"));

            SpUtils.putString(getContext(), "testId", id);
            url = ValueConverter.toStringSafe(requestParam.optString("url"));
            packageCount = ValueConverter.toInt(requestParam.optString("packageCount"));

            // Resets every aggregate so that a new run does not mix with results from an earlier
            // one.
            if (action == 1) {
                pingText = "";
                testCount = 0;
                isStop = false;
                delaySum = 0;
                packetLossRateSum = 0;
                maxDelay = Integer.MIN_VALUE;
                minDelay = Integer.MAX_VALUE;
                start(duration);
            }
            if (action == 0) {
                // Set before stopping, so results still in flight are dropped by testDidEnd.
                isStop = true;
                stopPing();
            }
        } catch (Exception e) {
            // Parsing or start failures are reported to the page through testFailed.
            testFailed(e.getMessage(), "pingTest");
            e.printStackTrace();
        }
    }
}
