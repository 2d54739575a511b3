/*
 * Runs a repeated TCP port reachability test for H5 and streams each result back. testTcping reads
 * the request and either stops the test (action 0) or resets the counters and starts it (action
 * 1). startComponent uses a Timer that fires every interval milliseconds, and each tick starts one
 * TcpingTest only when isTestOver shows that the previous probe has ended. Each finished probe
 * arrives in testDidEnd, which hands it to updataResult to add up success, delay and progress and
 * to report to H5. After the times-th result the totals are saved both locally and for submission,
 * and the timer is cancelled. The fields are read and written by the timer task as well as by the
 * result callbacks.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.IntelligentData;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.voicetest.NetTestComponent;
import app.nettest.TcpingTest;
import net.evberex.PingTestCallback;

import web.hybrid.HybridResponse;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

// 执行Tcping测试
@PermissionItem(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class TcpingTestAction extends MtJavaNMScriptAction implements PingTestCallback {
    // testCount counts results received in updataResult, while testTimes counts probes started by
    // the timer. A run ends when testCount reaches times.
    private int testCount = 0;//测试第几条
    private int testTimes = 0;//已测次数
    private int times;//测试次数
    private Timer timer;
    private NetTestComponent testingComponent;
    // URL，次数，超时(ms)等
    private String url;
    private long duration, interval;
    private int port;
    private String id;
    private int successRate;
    // 单次测试是否结束、是否终止测试
    private boolean isTestOver = true;
    // isTestOver is cleared when the timer launches a probe and set again in testDidEnd, so only
    // one probe is launched until its result arrives. isStop makes both the timer task and
    // testDidEnd return early.
    private boolean isStop = false;
    // 最大时延
    private int maxDelay = Integer.MIN_VALUE;
    // 最小时延
    private int minDelay = Integer.MAX_VALUE;
    // 开始时间、结束时间
    private long startTime;
    private long endTime;
    // 成功率和、时延和
    private int successRateSum;
    private int delaySum;
    // 成功次数
    private long successNumberCard = 0;

    private void saveIntelligentTest(){
        IntelligentData intelligentData = new IntelligentData();
        intelligentData.setTestId(this.id);
        intelligentData.setTestIp(this.url);
        intelligentData.setTcpingTestNumber(this.times);
        intelligentData.setTestTypes("Tcping");
        // Averages use integer division by testCount. For example, a successRateSum of 300 over 4
        // results stores 75, and since each result adds 100 or 0, the average is a percentage.
        intelligentData.setTcpingSuccessRate(this.successRateSum / this.testCount);
        intelligentData.setTcpingAvgDelay(this.delaySum / this.testCount);
        intelligentData.setTcpingMaxDelay(this.maxDelay);
        intelligentData.setTcpingMinDelay(this.minDelay);
        intelligentData.setTcpingStartTime(this.startTime);
        intelligentData.setTcpingEndTime(this.endTime);
        intelligentData.setTcpingPort(port);
        intelligentData.save();
    }

    private void saveResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("beginTime", this.startTime);
            jsonObject.put("endTime", this.endTime);
            jsonObject.put("testCountCard", this.times);
            jsonObject.put("testInterval", this.interval);
            jsonObject.put("singleTimeLimitCard", this.duration);
            jsonObject.put("testPort", this.port);
            jsonObject.put("successNumberCard", successNumberCard);
            jsonObject.put("successRateCard", this.successRateSum / this.testCount);
            jsonObject.put("averageDelay", this.delaySum / this.testCount);
            jsonObject.put("maxDelay", this.maxDelay);
            jsonObject.put("minDelay", this.minDelay);
            // The summary is wrapped by assembleSubmitJson under the TCPING type. It is stored
            // with the testId that testTcping put into SpUtils, which links it to the request that
            // started the run.
            JSONObject submitJson = this.assembleSubmitJson(jsonObject, "TCPING");
            SubmitData submitData = new SubmitData();
            submitData.setTestId(SpUtils.getString(this.getContext(),"testId",""));
            submitData.setTcpingResult(submitJson.toString());
            submitData.save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 开始组件
    private void start() {
        // A new TcpingTest is created for each probe with the current url, port and duration.
        // Setting listener before start2 routes its end callback to testDidEnd.
        this.testingComponent = new TcpingTest(this.url, this.port, this.duration);
        this.testingComponent.listener = this;
        this.testingComponent.start2();
    }

    // 开始测试
    private void startComponent() {
        // serverStart is called only when the request carried a non-empty id.
        if (id != null && !"".equals(id)) {
            this.serverStart();
        }
        startTime = System.currentTimeMillis();
        timer = new Timer();
        // The first tick runs at once (delay 0), and later ticks run every interval ms. A tick
        // that finds a probe still running does nothing, so probes are spaced at least interval
        // apart and can be spaced further.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (isStop) {
                        // 停止测试
                        stopTimer();
                        return;
                    }

                    if (isTestOver) {
                        isTestOver = false;
                        if (testTimes < times) {
                            start();
                            testTimes++;
                        } else {
                            // This branch is reached once testTimes equals times, so the timer
                            // stops itself after launching the last probe.
                            stopTimer();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, this.interval);
        setTesting(true);
    }

    // 停止测试
    private void stopComponent() {

        stopTimer();
        if (this.testingComponent != null && isTesting()) {
            // The listener is detached before stop2 so that a stopped probe cannot reach
            // testDidEnd. The component is stopped only while isTesting is true.
            this.testingComponent.listener = null;
            this.testingComponent.stop2();
            this.testingComponent = null;
        }
        setTesting(false);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void testTcping(JSONObject requestParam) {
        if (getContext() == null && isTesting()) {
            return;
        }
        try {
            setTesting(true);

            // requestParam.get throws when a key is missing. The exception lands in the catch and
            // is reported through testFailed, so every key must be present, including the ones a
            // stop does not use.
            int action = ValueConverter.toInt(requestParam.get("action"));
            this.url = ValueConverter.toStringSafe(requestParam.get("url"));
            this.id = ValueConverter.toStringSafe(requestParam.get("id"));
            this.duration = ValueConverter.toLong(requestParam.get("duration"));
            this.interval = ValueConverter.toLong(requestParam.get("interval"));
            this.port = ValueConverter.toInt(requestParam.get("port"));
            this.times = ValueConverter.toInt(requestParam.get("times"));
            // The id is kept in SpUtils for saveResult, which reads it back as testId.
            SpUtils.putString(this.getContext(),"testId",this.id);
            switch (action) {
                case 0:
                    // For a stop, isTestOver is set to false so that a pending tick cannot launch
                    // another probe.
                    isStop = true;
                    isTestOver = false;
                    stopComponent();
                    break;
                case 1:
                    // A start resets the counters and sets the delay extremes to opposite ends of
                    // the int range, so the first delay becomes both the minimum and the maximum.
                    testCount = 0;
                    testTimes = 0;
                    isStop = false;
                    isTestOver = true;
                    delaySum = 0;
                    successRateSum = 0;
                    maxDelay = Integer.MIN_VALUE;
                    minDelay = Integer.MAX_VALUE;
                    startComponent();
                    break;
            }
        } catch (Exception e) {
            testFailed(e.getMessage(), getMethodName());
        }
    }

    // 更新进度
    private boolean updataResult(Map<String, Object> bundle) {
        testCount++;
        int delay = ValueConverter.toInt(bundle.get("时延"));
        String status = ValueConverter.toStringSafe(bundle.get("status"));
        // Progress is an integer percentage of the results received. For example, times 4 gives
        // 25, 50, 75 and 100. A result beyond times gives more than 100 and is dropped before the
        // sums are updated.
        int progress = testCount * 100 / this.times;
        if (progress > 100) {
            return true;
        }
        // Only the status text "Port is open" counts as a success, and each result adds either 100
        // or 0 to successRateSum.
        if ("Port is open".equals(status)) {
            successRate = 100;
            successNumberCard += 1;
        } else {
            successRate = 0;
        }
        successRateSum += successRate;
        delaySum = delaySum + delay;
        if (delay < minDelay) {
            minDelay = delay;
        }
        if (delay > maxDelay) {
            maxDelay = delay;
        }
        // On the last expected result, the environment info is closed out and stored and endTime
        // is taken. The local and submission records are then written and the timer is cancelled,
        // and this final result is still sent to H5 below.
        if (testCount == this.times) {
            setTestEnvironmentInfoEnd();
            setInsertTestEnvironment2DB();
            setInsertTestEnvironment2SubmitDB();
            endTime = System.currentTimeMillis();
            // 存入单个测试结果
            this.saveIntelligentTest();
            // 保存提交结果
            this.saveResult();
            // 停止测试
            stopTimer();
        }
        ArrayMap<String, Object> componentResult = new ArrayMap<>();
        componentResult.put("delay", delay);
        componentResult.put("status", status);
        componentResult.put("progress", progress);
        componentResult.put("errorMessage", "");
        HybridResponse webResponseMessageForH5 = this.buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : componentResult.entrySet()) {
            webResponseMessageForH5.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("tcpingTest Android-----> H5："+webResponseMessageForH5.data.toString(), 1, "组件改造测试日志");
        this.callMtJavaScriptOnUiThread(webResponseMessageForH5);
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopComponent();
    }

    @Override
    public void run() {
        super.run();
        JSONObject requestParam = this.getRequestParam().params;
        AppLogger.writeLogFile("tcpingTest H5-----> Android:"+requestParam.toString(), 1, "组件改造测试日志");
        testTcping(requestParam);
    }

    @Override
    public void testDidOne(Map<String, Object> data, NetTestComponent component) {

    }

    @Override
    public void testDidUpdate(Map<String, Object> bundle, NetTestComponent component) {

    }

    @Override
    public void testDidEnd(Map<String, Object> bundle, NetTestComponent component) {
        // isTestOver is set before the checks, so the timer may start the next probe even when
        // this result is then ignored.
        isTestOver = true;
        if (isStop) {
            return;
        }
        if (updataResult(bundle)) {//进度已超过100时不再处理
            return;
        }
        setTesting(false);
    }

    @Override
    public String getMethodName() {
        return "tcpingTest";
    }
}
