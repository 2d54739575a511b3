/*
 * Runs an HTTP download speed test that the web page asks for, and reports its progress back to
 * the page. The JSON request read in run() sets the interval, duration, thread count, URL and test
 * id. It then either stops the test, or builds a download component and registers this object as
 * its listener. Each update callback goes to setUpdateResult, which records the sample, computes
 * progress and sends a response to the page. When progress reaches 100 or the component ends,
 * results go to several local tables and a submit record, and the component is stopped. The start,
 * update and end paths all share sbSpeed, sbTime, speedList, startTime and the traffic counters.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.net.TrafficStats;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeData;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomData;
import cn.cytenix.mtnetrecordlib.db.collectdb.InternetData;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.db.collectdb.WifiData;
import cn.cytenix.mtnetrecordlib.db.testhistory.HttpTestHistoryDB;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.HttpTestInfo;
import cn.cytenix.webnm.bean.InstantData;

import app.core.ValueConverter;
import app.core.AppLogger;

import web.hybrid.HybridResponse;
import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;
import speedtest.HttpDownloadComponent;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is both the script action the page calls and the PingTestCallback the download
 * component reports to, so every callback works on the same field state.
 */
@PermissionItem(permissions = {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
})
public class HttpSpeedDownloadAction extends MtJavaNMScriptAction implements PingTestCallback {

    // Replaced with a fresh instance on each request and again on each start; it holds the current
    // speed, average speed, size, time and progress values that are sent to the page.
    private InstantData instantData = new InstantData();
    // maxSpeed and loadSize hold the latest peak speed and transferred size from the component,
    // and both are added to every page notification.
    private long maxSpeed;
    private long loadSize;

    // 测试组件
    private NetTestComponent testingComponent;
    /**
     * 回调计时，每次更新累加测试间隔
     */
    private int time;
    /**
     * 测试间隔，通知回调的间隔
     */
    private int interval;
    /**
     * 测试时间，测试长度
     */
    private int duration;
    /**
     * 测试起始时间
     */
    private long startTime;
    /**
     * 测试结束时间
     */
    private long endTime;
    /**
     * web传来的测试id
     */
    private String id;
    /**
     * 下载线程数
     */
    private int threads;
    /**
     * 下载Url
     */
    private String downloadUrl;
    /**
     * 测试服务器别名
     */
    private String serverAlias;
    /**
     * http下载结果，用于提交
     */
    private JSONObject downloadJson;
    /**
     * Url测试流量起始统计
     */
    private long urlTestStartTraffic;
    /**
     * Url测试流量结束统计
     */
    private long urlTestEndTraffic;

    /**
     * 瞬时速率及对应时间，逗号分隔
     */
    private StringBuilder sbSpeed;
    // Timestamps are appended in step with sbSpeed, so the nth time belongs to the nth speed; both
    // builders end with a trailing comma that saveCustomData strips.
    private StringBuilder sbTime;

    // Set to true on the first update callback and back to false when a test starts.
    private boolean isHttpTestStarted = false;

    // Holds every current-speed sample passed to setInstantData; getSpeedStability measures its
    // spread around the average.
    private List<Integer> speedList = new ArrayList<>();


    @Override
    public String getMethodName() {
        // The name the page uses to call this action; it is also passed to testFailed when the
        // component cannot be created.
        return "httpSpeedDownload";
    }

    @Override
    public void run() {
        // The base run and the server test start before the request is parsed, so they run even
        // when the request then stops the test or fails.
        super.run();
        startServerTest();
        JSONObject jsonObject = getRequestParam().d;
        AppLogger.writeLogFile("httpSpeedDownload H5-----> Android:" + jsonObject.toString(),
                1, "组件改造测试日志");
        testHttpDownloadSpeed(jsonObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the download, base and wifi components when the action is destroyed, whether or
        // not a test is running.
        stopComponent();
    }

    // Returns 0 for an empty list, and negative samples never raise it; for [30, 80, 55] the
    // result is 80.
    private int getMaxSpeed(List<Integer> speedList) {
        int maxSpeed = 0;
        for (Integer speed : speedList) {
            if (speed > maxSpeed) {
                maxSpeed = speed;
            }
        }
        return maxSpeed;
    }

    // Builds one process row for the test history table from a component update, mapping the
    // component's result keys to column names and converting each value with ValueConverter.
    private Map<String, Object> getProcessMap(Map<String, Object> map, String testType) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("phonecardcode", getmPhoneIndex());
        arrayMap.put("url", ValueConverter.toStringSafe(map.get("测试URL")));
        arrayMap.put("httpTestType", testType);
        arrayMap.put("httpSpeedInstantaneous", ValueConverter.toLongOrNull(map.get("当前速率")));
        arrayMap.put("httpTrafficInstantaneous", ValueConverter.toFloat(map.get("下载/上传文件大小")));
        arrayMap.put("sampleTime", ValueConverter.toLongOrNull(map.get("sampleTime")));
        arrayMap.put("httpSpeedInstantaneous_file_save", ValueConverter.toLongOrNull(map.get("httpSpeedInstantaneous_file_save")));
        arrayMap.put("httpTrafficInstantaneous_file_save", ValueConverter.toLongOrNull(map.get("httpTrafficInstantaneous_file_save")));
        arrayMap.put("httpTransferredByteInstantaneous", ValueConverter.toLongOrNull(map.get("httpTransferredByteInstantaneous")));
        arrayMap.put("httpTransferredDuration", ValueConverter.toLongOrNull(map.get("httpTransferredDuration")));
        arrayMap.put("httpTotalTransferredDuration", ValueConverter.toLongOrNull(map.get("httpTotalTransferredDuration")));
        return arrayMap;
    }

    /**
     * 速率稳定性：各瞬时速率相对平均速率的标准差
     */
    private int getSpeedStability(double bAvgSpeed) {
        // Squared deviations are summed into an int, so the compound assignment truncates each
        // running total; samples 100 and 140 with average 120 give 400 + 400 = 800, then 800 / 2 =
        // 400 and sqrt gives 20.
        int Stability = 0;

        for (int i = 0; i < speedList.size(); i++) {
            Stability += Math.pow(speedList.get(i) - bAvgSpeed, 2);
        }

        DecimalFormat df = new DecimalFormat("0");
        if (!speedList.isEmpty()) {
            // Integer division, then sqrt, then DecimalFormat "0" rounds to a whole-number string
            // that is parsed back; an empty list gives 0 and skips the division by zero.
            Stability = Integer.parseInt(df.format(Math.sqrt(Stability / speedList.size())));
        } else {
            Stability = 0;
        }
        return Stability;
    }

    /**
     * 平滑处理：新旧值相差超过二者均值的一半时，把结果限制在新值附近该范围内
     *
     * @param oldValue 之前的数据
     * @param newValue 新的数据
     * @return 平滑处理后的数据
     */
    private int lowpass(double oldValue, double newValue) {
        // With old 100 and new 40 the threshold is (100 + 40) / 2 * 0.5 = 35, the gap of 60
        // exceeds it, and old is larger, so the result is 40 + 35 = 75; with old 100 and new 90
        // the gap of 10 is under 47.5 and 100 is returned.
        double rate = 0.5;
        double deltaThreshold = (oldValue + newValue) / 2 * rate;
        if (Math.abs(newValue - oldValue) > deltaThreshold) {
            if (oldValue > newValue) {
                oldValue = newValue + deltaThreshold;
            } else {
                oldValue = newValue - deltaThreshold;
            }
        }
        return (int) oldValue;
    }

    /**
     * 下载结果数据入库
     */
    private void saveCustomData(Map<String, Object> map) {
        //get the test results
        int downloadTime = ValueConverter.toInt(map.get("下载/上传时延"));
        int downloadSpeed = ValueConverter.toInt(map.get("平均速率"));
        long fileLength = ValueConverter.toLong(map.get("下载/上传文件大小"));
        // Drops the trailing comma, so "120,135," becomes "120,135"; a null builder or one of
        // length 0 or 1 gives an empty string.
        String downloadSpeedArr = sbSpeed != null && sbSpeed.toString().length() > 1 ? sbSpeed.toString().substring(0, sbSpeed.toString().length() - 1) : "";
        String downloadTimeArr = sbTime != null && sbTime.toString().length() > 1 ? sbTime.toString().substring(0, sbTime.toString().length() - 1) : "";
        //入库
        //customdata
        CustomData bDownloadCustomData = new CustomData();
        bDownloadCustomData.setTestId(id);
        bDownloadCustomData.setTestItems("HTTP下载测速");
        bDownloadCustomData.setHttpDownloadDelay(downloadTime);
        bDownloadCustomData.setHttpDownloadSpeed(downloadSpeed);
        bDownloadCustomData.setHttpDownloadSize(fileLength);
        bDownloadCustomData.setHttpDownloadSpeedDetail(downloadSpeedArr);
        bDownloadCustomData.setHttpDownloadTimeDetail(downloadTimeArr);
        bDownloadCustomData.setHttpDownloadUrl(downloadUrl);
        bDownloadCustomData.setHttpDownloadUrlAlias(serverAlias);
        bDownloadCustomData.save();
        //composite
        CompositeData bDownloadCompositeData = new CompositeData();
        bDownloadCompositeData.setTestId(id);
        bDownloadCompositeData.setTestItems("HTTP下载测速");
        bDownloadCompositeData.setHttpDownloadDelay(downloadTime);
        bDownloadCompositeData.setHttpDownloadSpeed(downloadSpeed);
        bDownloadCompositeData.setHttpDownloadSize(fileLength);
        bDownloadCompositeData.setHttpDownloadSpeedDetail(downloadSpeedArr);
        bDownloadCompositeData.setHttpDownloadTimeDetail(downloadTimeArr);
        bDownloadCompositeData.setHttpDownloadUrl(downloadUrl);
        bDownloadCompositeData.save();
        //wifidata
        WifiData bDownloadWifiData = new WifiData();
        bDownloadWifiData.setTestId(id);
        bDownloadWifiData.setTestItems("HTTP下载测速");
        bDownloadWifiData.setHttpDownloadDelay(downloadTime);
        bDownloadWifiData.setHttpDownloadSpeed(downloadSpeed);
        bDownloadWifiData.setHttpDownloadSize(fileLength);
        bDownloadWifiData.setHttpDownloadSpeedDetail(downloadSpeedArr);
        bDownloadWifiData.setHttpDownloadTimeDetail(downloadTimeArr);
        bDownloadWifiData.setHttpDownloadUrl(downloadUrl);
        bDownloadWifiData.save();
    }

    // Writes failure rows to the same three tables, with -1 for delay, speed and size and empty
    // details, so a failed run still leaves rows under its test id.
    private void saveCustomFailData() {
        //入库
        //customdata
        CustomData bDownloadCustomData = new CustomData();
        bDownloadCustomData.setTestId(id);
        bDownloadCustomData.setTestItems("HTTP下载测速");
        bDownloadCustomData.setHttpDownloadDelay(-1);
        bDownloadCustomData.setHttpDownloadSpeed(-1);
        bDownloadCustomData.setHttpDownloadSize(-1L);
        bDownloadCustomData.setHttpDownloadSpeedDetail("");
        bDownloadCustomData.setHttpDownloadTimeDetail("");
        bDownloadCustomData.setHttpDownloadUrl(downloadUrl);
        bDownloadCustomData.setHttpDownloadUrlAlias(serverAlias);
        bDownloadCustomData.save();
        //composite
        CompositeData bDownloadCompositeData = new CompositeData();
        bDownloadCompositeData.setTestId(id);
        bDownloadCompositeData.setTestItems("HTTP下载测速");
        bDownloadCompositeData.setHttpDownloadDelay(-1);
        bDownloadCompositeData.setHttpDownloadSpeed(-1);
        bDownloadCompositeData.setHttpDownloadSize(-1L);
        bDownloadCompositeData.setHttpDownloadSpeedDetail("");
        bDownloadCompositeData.setHttpDownloadTimeDetail("");
        bDownloadCompositeData.setHttpDownloadUrl(downloadUrl);
        bDownloadCompositeData.save();
        //wifidata
        WifiData bDownloadWifiData = new WifiData();
        bDownloadWifiData.setTestId(id);
        bDownloadWifiData.setTestItems("HTTP下载测速");
        bDownloadWifiData.setHttpDownloadDelay(-1);
        bDownloadWifiData.setHttpDownloadSpeed(-1);
        bDownloadWifiData.setHttpDownloadSize(-1L);
        bDownloadWifiData.setHttpDownloadSpeedDetail("");
        bDownloadWifiData.setHttpDownloadTimeDetail("");
        bDownloadWifiData.setHttpDownloadUrl(downloadUrl);
        bDownloadWifiData.save();
    }

    private void saveEndResult(Map<String, Object> map) {
        // Runs only when the request gave a non-empty id; without one, no HttpTestInfo values,
        // submit record or internet row are written.
        if (id != null && !"".equals(id)) {
            // The downstream-rate slot gets the peak-rate entry truncated to int, while the next
            // lines save the peak and average as strings.
            HttpTestInfo.saveAverageDownstreamRate(getContext(), (int) ValueConverter.toLong(map.get("峰值速率")));//下载速率
            HttpTestInfo.saveHttpDownloadSpeedMax(getContext(), ValueConverter.toLong(map.get("峰值速率")) + "");//下载最大速率
            HttpTestInfo.saveHttpDownloadSpeedAvg(getContext(), ValueConverter.toLong(map.get("平均速率")) + "");//下载平均速率
            HttpTestInfo.saveHttpDownloadLoadSize(getContext(), ValueConverter.toLong(map.get("下载/上传文件大小")) + "");//下载文件大小
            saveHttpDownloadResult(map);
            saveInternetTest(map);
        }
    }

    /**
     * 取平均
     */
    public int getAvgSpeedLowPass(List<Integer> speeds) {
        double avgSpeed = 0;
        // An empty list returns 0. With fewer than 8 samples the sum is divided by count + 3, so
        // [10, 20, 30] gives 60 / 6 = 10; with 8 or 9 samples it is the plain mean.
        if (speeds.size() > 0) {
            if (speeds.size() < 10) {//样本数<10时，使用此方法
                for (int i = 0; i < speeds.size(); i++) {
                    avgSpeed += speeds.get(i);
                }
                if (speeds.size() < 8) {
                    avgSpeed = avgSpeed / (speeds.size() + 3);
                } else {
                    avgSpeed = avgSpeed / (speeds.size());
                }
            } else {//样本数>=10时，使用此方法
                // With 10 or more samples, a middle window is averaged that starts 30% in and
                // covers 60% of the samples: 10 samples use indices 3 to 8, and 20 samples use 6
                // to 17. The window ends by 90% of the list, so the index stays in range.
                int startPosition = (int) (speeds.size() * 0.3);//开始位置
                int endPosition = (int) (speeds.size() * 0.6);//取样个数
                for (int k = 0; k < endPosition; k++) {
                    avgSpeed += speeds.get(k + startPosition);
                }
                avgSpeed = avgSpeed / endPosition;
            }
            // The result is rounded to two places with HALF_UP, and the int cast then drops the
            // fraction, so 47.996 becomes 48.00 and returns 48, while 47.5 returns 47.
            BigDecimal bigDecimal = new BigDecimal(avgSpeed);
            avgSpeed = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        return (int) avgSpeed;
    }

    private void saveHttpDownloadResult(Map<String, Object> map) {
        // This local endTime hides the field, so the submit JSON uses this moment, not the end
        // time the caller stored.
        long endTime = System.currentTimeMillis();
        try {
            downloadJson.put("beginTime", startTime);
            downloadJson.put("endTime", endTime);
            downloadJson.put("url", map.get("测试URL"));
            downloadJson.put("ipAddress", getIp());
            downloadJson.put("downloadDelay", map.get("下载/上传时延"));
            downloadJson.put("downloadSpeed", map.get("平均速率"));
            downloadJson.put("downloadPeak", map.get("峰值速率"));
            // The average-speed entry is cast to int from Object, so it has to be an Integer in
            // the map for this cast to succeed.
            downloadJson.put("downloadStability", getSpeedStability(((int) map.get("平均速率"))));
            downloadJson.put("downloadSize", map.get("下载/上传文件大小"));
            downloadJson.put("downloadNumber", map.get("下载/上传文件个数"));
            //传输字节数
            downloadJson.put("transferredBytes", map.get("httpTrafficInstantaneous_file_save"));
            //总传输时长
            downloadJson.put("transferredDuration", map.get("httpTotalTransferredDuration"));
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Because this is in finally, the submit row is saved even if a put throws
            // JSONException, holding whatever fields were added before the throw. Its test id
            // comes from the "testId" preference, which testHttpDownloadSpeed writes from the
            // request id.
            JSONObject submitDownloadJson = assembleSubmitJson(downloadJson, "HTTPDOWN");
            SubmitData bSubmitData = new SubmitData();
            bSubmitData.setTestId(SpUtils.getString(getContext(), "testId", ""));
            bSubmitData.setHttpDownloadResult(submitDownloadJson.toString());
            bSubmitData.save();
        }
    }

    private void saveInternetTest(Map<String, Object> map) {
        //internet表
        InternetData bInternetData = new InternetData();
        bInternetData.setCarrier(getCarrier());
        bInternetData.setTestId(id);
        // Ping delay and route are written as 0; only the URL, times, traffic and speed come from
        // this test.
        bInternetData.setAverPingDelay(0);
        bInternetData.setAverRoute(0);
        bInternetData.setUrl(downloadUrl);
        bInternetData.setStartTime(startTime);
        bInternetData.setEndTime(endTime);
        bInternetData.setDuration(endTime - startTime);
        // The load size is the device-wide TrafficStats sent+received delta between start and end,
        // divided by 1024 and truncated, so 3,145,728 bytes gives 3072. It counts all traffic on
        // the device in that window.
        bInternetData.setLoadSize((long) ((urlTestEndTraffic - urlTestStartTraffic) / 1024F));
        bInternetData.setDownloadSpeed(ValueConverter.toInt(map.get("平均速率")));
        bInternetData.save();
    }

    private void setInstantData(Map<String, Object> map) {
        // fileLength and loadSize read the same key: the local goes into instantData and the field
        // goes into the page notification.
        long fileLength = ValueConverter.toLong(map.get("下载/上传文件大小"));
        int curSpeed = ValueConverter.toInt(map.get("当前速率"));
        long avgSpeed = ValueConverter.toLong(map.get("平均速率"));
        maxSpeed = ValueConverter.toLong(map.get("峰值速率"));
        loadSize = ValueConverter.toLong(map.get("下载/上传文件大小"));
        if (instantData == null) {
            instantData = new InstantData();
        }
        instantData.setSpeed(curSpeed);
        instantData.setAverSpeed(avgSpeed);
        instantData.setCurSize(fileLength);
        // Every call appends the current speed, including updates that setUpdateResult later drops
        // at its progress check.
        speedList.add(curSpeed);
    }

    private void setUpdateResult(Map<String, Object> map, boolean finish) {
        //保存峰值速率、文件大小、当前速率、平均速率
        setInstantData(map);
        //保存过程数据到test_history数据库
        HttpTestHistoryDB.getInstance().insertTestProcess(getContext(), id, getProcessMap(map, "下载"));
        //更新当前时间，并根据时间计算进度
        instantData.setTimeStamp(System.currentTimeMillis());
        // Progress comes from the accumulated time: with interval 500 and duration 10000, a time
        // of 5000 gives 50. When duration was replaced by Integer.MAX_VALUE, progress stays near 0
        // until finish forces it to 100.
        instantData.setTime(instantData.getTime() + interval);
        int progress = (int) (instantData.getTime() / (duration * 1.0f) * 100);
        // Once the accumulated time exceeds duration, the call returns here unless finish is
        // set. Nothing is recorded, saved or sent in that case.
        if (progress > 100 && !finish) {
            return;
        }
        if (finish) {
            progress = 100;
        }
        instantData.setProgress(progress);
        Map<String, Object> notificationData = instantData.generalDataMap();
        notificationData.put("maxSpeed", maxSpeed);
        notificationData.put("loadedSize", loadSize);

        // A null network type is sent as an empty string so the key is always present.
        if (getConnectNet() == null) {
            notificationData.put("networkType", "");
        } else {
            notificationData.put("networkType", getConnectNet());
        }
        int curSpeed = ValueConverter.toInt(map.get("当前速率"));
        long currentTimeMillis = System.currentTimeMillis();
        // Speed and time entries are appended only for updates that pass the progress check, so
        // they can hold fewer entries than speedList.
        sbSpeed.append(curSpeed).append(",");
        sbTime.append(currentTimeMillis).append(",");
        notificationData.put("errorMessage", "");
        int averageDelay = 0;
        // This is reached at 100 either by accumulated time or by finish. The delay is split
        // across threads with integer division, so 900 with 4 threads gives 225, and 0 threads
        // gives 0.
        if (progress >= 100) {
            averageDelay = threads != 0 ? ValueConverter.toInt(map.get("下载/上传时延")) / threads : 0;
            endTime = System.currentTimeMillis();

            //Traffic Stats
            long curTrafficStats = TrafficStats.getTotalTxBytes() + TrafficStats.getTotalRxBytes();
            urlTestEndTraffic = curTrafficStats;

            saveEndResult(map);
            saveCustomData(map);
            setTestEnvironmentInfoEnd();
            setInsertTestEnvironment2DB();
            setInsertTestEnvironment2SubmitDB();

            // Stopping here clears the listener and nulls the component, so the component no
            // longer has this action as its listener.
            stopComponent();
        }
        notificationData.put("delay", averageDelay);
        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> m : notificationData.entrySet()) {
            response.putData(m.getKey(), m.getValue());
        }
        // time was zeroed after the last send and interval is added here, so with a non-negative
        // interval the check passes on each call that reaches it, and every such update is sent to
        // the page.
        time += interval;
        if (finish || time >= interval) {
            time = 0;
            AppLogger.writeLogFile("httpSpeedDownload Android-----> H5：" + response.data.toString(), 1, "组件改造测试日志");
            callMtJavaScriptOnUiThread(response);
        }
    }

    private void startComponents(int monitorTime, int statisticTime) {
        // The server, wifi, start time, traffic baseline and HttpTestInfo start values are set
        // only with a non-empty id; the builders and the component are created either way.
        if (!"".equals(id) && id != null) {
            serverStart();
            startWifiComponent();
            startTime = System.currentTimeMillis();

            //Traffic Stats
            long curTrafficStats = TrafficStats.getTotalTxBytes() + TrafficStats.getTotalRxBytes();
            urlTestStartTraffic = curTrafficStats;

            HttpTestInfo.saveHttpStartTime(getContext(), System.currentTimeMillis() + "");
            HttpTestInfo.saveHttpDownloadUrl(getContext(), downloadUrl);
        }
        sbSpeed = new StringBuilder();
        sbTime = new StringBuilder();
        isHttpTestStarted = false;
        instantData = new InstantData();
        try {
            // The component runs for duration plus monitorTime (abandonDuration). The sum is done
            // in long and clamped, so Integer.MAX_VALUE plus 3000 gives Integer.MAX_VALUE instead
            // of wrapping negative.
            testingComponent = new HttpDownloadComponent((int) Math.min((long) duration + monitorTime, Integer.MAX_VALUE), downloadUrl, threads, monitorTime, statisticTime, interval);
            // The listener is set before start2, so updates sent from the start reach
            // testDidUpdate.
            testingComponent.listener = this;
            testingComponent.start2();
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
            testFailed(e.getMessage(), getMethodName());
            stopComponent();
            return;
        }
        setTesting(true);
    }

    private void stopComponent() {
        // The component is nulled, so a second call, such as onDestroy after a finished test,
        // skips this block but still runs setTesting(false) and the base and wifi stops.
        if (testingComponent != null) {
            testingComponent.listener = null;
            testingComponent.stop2();
            testingComponent = null;
        }
        setTesting(false);
        stopBaseComponent();
        stopWifiComponent();
    }

    private void testHttpDownloadSpeed(JSONObject jsonObject) {
        // Without a context nothing is read and no response is sent.
        if (getContext() == null) {
            return;
        }
        downloadJson = new JSONObject();
        try {
            // action is read with get, so a missing action throws JSONException and goes to the
            // catch, which calls testFailed. The other keys use optString. Action 0 stops, 1
            // starts, and other values only update the fields.
            int flag = ValueConverter.toInt(jsonObject.get("action"));
            interval = ValueConverter.toInt(jsonObject.optString("interval"));
            duration = ValueConverter.toInt(jsonObject.optString("duration"));
            threads = ValueConverter.toInt(jsonObject.optString("threads"));
            id = ValueConverter.toStringSafe(jsonObject.optString("id"));
            int monitorTime = ValueConverter.toInt(jsonObject.optString("abandonDuration"));
            int statisticTime = ValueConverter.toInt(jsonObject.optString("speedCycle"));
            // The test id is stored before the switch, so the submit row in saveHttpDownloadResult
            // picks it up.
            SpUtils.putString(getContext(), "testId", id);
            // A duration of 0 or less becomes effectively unlimited, so progress reaches 100 only
            // through a successful testDidEnd.
            if (duration <= 0) {
                duration = Integer.MAX_VALUE;
            }
            downloadUrl = ValueConverter.toStringSafe(jsonObject.optString("downloadUrl"));
            serverAlias = ValueConverter.toStringSafe(jsonObject.optString("alias"));
            instantData = new InstantData();
            switch (flag) {
                case 0:
                    stopComponent();
                    break;
                case 1:
                    startComponents(monitorTime, statisticTime);
                    break;
            }
        } catch (Exception e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
            testFailed(e.getMessage(), "httpSpeedDownload");
        }
    }

    @Override
    public void testDidUpdate(Map<String, Object> results, NetTestComponent testComponent) {
        // Only the component named "HTTP下载组件" drives updates, but the started flag is set for any
        // component.
        if (testComponent.getName2().equalsIgnoreCase("HTTP下载组件")) {
            setUpdateResult(results, false);
        }
        if (!isHttpTestStarted) {
            isHttpTestStarted = true;
        }
    }

    @Override
    public void testDidOne(Map<String, Object> result, NetTestComponent testComponent) {

    }

    @Override
    public void testDidEnd(Map<String, Object> results, NetTestComponent testComponent) {
        String string = ValueConverter.toStringSafe(results.get("测试组件完成结果"));
        // Any result string other than the success value counts as failure. That path ends the
        // environment, takes the end traffic, saves the end result and failure rows, tells the
        // page and stops. On success, the final map goes through setUpdateResult with finish true,
        // which forces progress to 100 and does the end saves there.
        if (!string.equalsIgnoreCase("测试成功")) {
            setTestEnvironmentInfoEnd();
            setInsertTestEnvironment2DB();
            setInsertTestEnvironment2SubmitDB();

            endTime = System.currentTimeMillis();
            //Traffic Stats
            long curTrafficStats = TrafficStats.getTotalTxBytes() + TrafficStats.getTotalRxBytes();
            urlTestEndTraffic = curTrafficStats;

            saveEndResult(results);
            saveCustomFailData();

            testFailed("下载失败", "httpSpeedDownload");

            stopComponent();
        } else {
            setUpdateResult(results, true);
        }
    }


    /**
     * 获取IP地址
     *
     * @return IP地址
     */
    private String getIp() {
        InetAddress ia;
        String ip = "";
        try {
            ia = InetAddress.getByName(downloadUrl.replace("https://", "").replace("http://", "").split("/")[0].split(":")[0]);
            ip = ia.getHostAddress();
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        }
        return ip;
    }


}
