/*
 * Runs an FTP upload speed test for the H5 page and stores its results. run reads the request, and
 * testFtpSpeed copies the parameters into fields and the static FtpServerConfig. Action 1 then
 * starts an FtpUploadComponent with this object as its listener, and action 0 stops it. Each
 * testDidUpdate and the final successful testDidEnd pass through setData, which records a progress
 * row and updates instantData, and then through setResult, which sends the response and, on
 * completion, saves every result record and stops the component. startComponent must run before
 * setResult, because it creates sbSpeed, sbTime and startTime, which the callbacks then share.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeData;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomData;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.db.testhistory.FtpTestHistoryDB;
import cn.cytenix.mtnetrecordlib.utils.RecordUtil;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.FtpTestInfo;
import cn.cytenix.webnm.bean.HttpTestInfo;
import cn.cytenix.webnm.bean.InstantData;

import app.core.ValueConverter;
import app.voicetest.NetTestComponent;
import speedtest2.FtpServerConfig;
import net.evberex.PingTestCallback;
import speedtest.FtpUploadComponent;
import web.hybrid.HybridResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ftp上行测试
 */
@PermissionItem(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class FtpSpeedUploadAction extends MtJavaNMScriptAction implements PingTestCallback {
    // Test id from the request; when it is null or empty, serverStart and setFtpResult (with its
    // submit record) are skipped.
    private String id;
    private String ip;
    private String serverAlias;
    private int threads;
    private int duration;
    private int interval;
    // Interval total used to decide when setResult sends to H5; it is reset to 0 after each send.
    private int time = 0;
    // Set in startComponent and written as beginTime in the submit JSON.
    private long startTime;
    // Peak, loaded size and progress time come from the latest setData call and are added to each
    // response map.
    private long maxSpeed;
    private long loadSize;
    private int currentDuration;
    private InstantData instantData = new InstantData();
    private boolean isFtpTestStarted = false;
    // Comma-terminated lists of per-callback speeds and timestamps, recreated in startComponent;
    // saveCustomData strips the final comma.
    private StringBuilder sbSpeed;
    private StringBuilder sbTime;
    private NetTestComponent testingComponent;

    public static final String TAG = "FTP日志-" + "FtpSpeedUploadAction";

    // Cleared and given the id for each request; startComponent adds the start time and "ip:port",
    // and setFtpResult completes it before the general insert.
    private final Map<String, Object> resultMap = new ArrayMap<>();

    // 测试阶段的瞬时测试数据
    private Map<String, Object> getProcessMap(Map<String, Object> resultBundle, String testType) {
        // One progress row per callback; url is only the host from FtpServerConfig, unlike the
        // "ip:port" written elsewhere.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("phonecardcode", getmPhoneIndex());
        data.put("url", FtpServerConfig.ip);

        data.put("ftpTestType", testType);
        data.put("ftpSpeedInstantaneous", ValueConverter.toLongOrNull(resultBundle.get("当前速率")));
        data.put("ftpTrafficInstantaneous", ValueConverter.toFloat(resultBundle.get("下载/上传文件大小")));
        data.put("sampleTime", ValueConverter.toLongOrNull(resultBundle.get("sampleTime")));
        data.put("ftpSpeedInstantaneous_file_save", ValueConverter.toLongOrNull(resultBundle.get("ftpSpeedInstantaneous_file_save")));
        data.put("ftpTrafficInstantaneous_file_save", ValueConverter.toLongOrNull(resultBundle.get("ftpTrafficInstantaneous_file_save")));
        data.put("ftpTransferredByteInstantaneous", ValueConverter.toLongOrNull(resultBundle.get("ftpTransferredByteInstantaneous")));
        data.put("ftpTransferredDuration", ValueConverter.toLongOrNull(resultBundle.get("ftpTransferredDuration")));
        data.put("ftpTotalTransferredDuration", ValueConverter.toLongOrNull(resultBundle.get("ftpTotalTransferredDuration")));
        return data;
    }

    // Writes the same delay, average speed, size and sample lists to a CustomData and a
    // CompositeData record; only the CustomData gets the server alias.
    private void saveCustomData(Map<String, Object> resultBundle) {
        //详情数据
        int delay = ValueConverter.toInt(resultBundle.get("下载/上传时延"));
        int averageSpeed = ValueConverter.toInt(resultBundle.get("平均速率"));
        long size = ValueConverter.toLong(resultBundle.get("下载/上传文件大小"));

        String speedDetail = "";
        // Removes the trailing comma left by setResult, so "120,80," becomes "120,80"; a null or
        // one-character builder gives an empty string.
        if (sbSpeed != null && sbSpeed.toString().length() > 1) {
            speedDetail = sbSpeed.substring(0, sbSpeed.toString().length() - 1);
        }
        String timeDetail = "";
        if (sbTime != null && sbTime.toString().length() > 1) {
            timeDetail = sbTime.substring(0, sbTime.toString().length() - 1);
        }
        CustomData data = new CustomData();
        data.setTestId(this.id);
        data.setTestItems("FTP上传测试");
        data.setFtpUploadDelay(delay);
        data.setFtpUploadSpeed(averageSpeed);
        data.setFtpUploadSize(size);
        data.setFtpUploadSpeedDetail(speedDetail);
        data.setFtpUploadTimeDetail(timeDetail);
        data.setFtpUploadUrl(ip);
        data.setFtpUploadUrlAlias(serverAlias);
        data.save();

        CompositeData compositeData = new CompositeData();
        compositeData.setTestId(this.id);
        compositeData.setTestItems("FTP上传测试");
        compositeData.setFtpUploadDelay(delay);
        compositeData.setFtpUploadSpeed(averageSpeed);
        compositeData.setFtpUploadSize(size);
        compositeData.setFtpUploadSpeedDetail(speedDetail);
        compositeData.setFtpUploadTimeDetail(timeDetail);
        compositeData.setFtpUploadUrl(ip);
        compositeData.save();
    }

    // Failure counterpart of saveCustomData: delay, speed and size are -1 and both sample lists
    // are empty.
    private void saveCustomFailData() {
        CustomData data = new CustomData();
        data.setTestId(this.id);
        data.setTestItems("FTP上传测试");
        data.setFtpUploadDelay(-1);
        data.setFtpUploadSpeed(-1);
        data.setFtpUploadSize(-1);
        data.setFtpUploadSpeedDetail("");
        data.setFtpUploadTimeDetail("");
        data.setFtpUploadUrl(ip);
        data.setFtpUploadUrlAlias(serverAlias);
        data.save();

        CompositeData compositeData = new CompositeData();
        compositeData.setTestId(this.id);
        compositeData.setTestItems("FTP上传测试");
        compositeData.setFtpUploadDelay(-1);
        compositeData.setFtpUploadSpeed(-1);
        compositeData.setFtpUploadSize(-1);
        compositeData.setFtpUploadSpeedDetail("");
        compositeData.setFtpUploadTimeDetail("");
        compositeData.setFtpUploadUrl(ip);
        compositeData.save();
    }

    // Fills uploadJson, which testFtpSpeed creates fresh for each request, wraps it via
    // assembleSubmitJson with type "FTPUP" and saves it as a SubmitData record. A JSONException
    // skips every later step, including the save, and is only printed.
    private void saveFtpUploadResult(Map<String, Object> resultBundle) {
        long endTime = System.currentTimeMillis();
        try {
            uploadJson.put("ftpAddress", String.format(Locale.getDefault(), "%s:%d", FtpServerConfig.ip, FtpServerConfig.port));
            uploadJson.put("beginTime", startTime);
            uploadJson.put("ipAddress", "");
            uploadJson.put("endTime", endTime);
            uploadJson.put("uploadDelay", resultBundle.get("下载/上传时延"));
            uploadJson.put("uploadSpeed", resultBundle.get("平均速率"));
            uploadJson.put("uploadPeak", resultBundle.get("峰值速率"));
            uploadJson.put("uploadStability", "");
            uploadJson.put("uploadSize", resultBundle.get("下载/上传文件大小"));
            uploadJson.put("uploadNumber", resultBundle.get("下载/上传文件个数"));
            uploadJson.put("transferredBytes", resultBundle.get("ftpTrafficInstantaneous_file_save"));
            uploadJson.put("transferredDuration", resultBundle.get("ftpTotalTransferredDuration"));
            JSONObject json = assembleSubmitJson(uploadJson, "FTPUP");
            // Stores the average rate for later use through HttpTestInfo before the submit record
            // is written.
            HttpTestInfo.saveAverageUpstreamRate(getContext(), (Integer) resultBundle.get("平均速率"));
            SubmitData submitData = new SubmitData();
            // Reads back the id that testFtpSpeed wrote to preferences, not the id field.
            submitData.setTestId(SpUtils.getString(getContext(), "testId", ""));
            submitData.setFtpUploadResult(json.toString());
            submitData.save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Runs before every setResult, so each update and the final success each add one process row
    // and refresh the instant values.
    private void setData(Map<String, Object> resultBundle) {
        loadSize = ValueConverter.toLong(resultBundle.get("下载/上传文件大小"));
        int instantaneousRate = ValueConverter.toInt(resultBundle.get("当前速率"));
        int averageRate = ValueConverter.toInt(resultBundle.get("平均速率"));
        float schedule = ValueConverter.toFloatOrNull(resultBundle.get("测试进度"));
        // Progress value scaled by 1000, so 3.5 gives 3500.
        currentDuration = (int) (schedule * 1000);
        // 插入测试进度数据
        Map<String, Object> dataMap = getProcessMap(resultBundle, "上传");
        FtpTestHistoryDB.getInstance().insertTestProcess(getContext(), id, dataMap);
        maxSpeed = ValueConverter.toInt(resultBundle.get("峰值速率"));
        if (instantData != null) {
            instantData.setSpeed(instantaneousRate);
            instantData.setAverSpeed(averageRate);
            instantData.setCurSize(loadSize);
        }
        if (!isFtpTestStarted) {
            isFtpTestStarted = true;
        }
    }

    // Completes resultMap and inserts the general row, then writes the submit record; nothing
    // happens without a non-empty id.
    private void setFtpResult(Map<String, Object> resultBundle) {
        if (id != null && !"".equals(id)) {
            resultMap.put("ftpSpeedUploadSize", ValueConverter.toFloatOrNull(resultBundle.get("下载/上传文件大小")));
            String startTimeString = FtpTestInfo.getHttpStartTime(getContext());
            // Prefers the start time stored by FtpTestInfo and replaces the one set in
            // startComponent; when it is empty, the current time is used.
            resultMap.put("startTime", startTimeString.equals("") ? System.currentTimeMillis() : Long.parseLong(startTimeString));
            // Writes the same "ip:port" that startComponent put under this key.
            resultMap.put("ftpUploadUrl", String.format(Locale.getDefault(), "%s:%d", FtpServerConfig.ip, FtpServerConfig.port));
            // Download size from an earlier download test; an empty value stores the string "0",
            // otherwise a parsed Long.
            resultMap.put("ftpSpeedDownloadSize", FtpTestInfo.getFtpDownloadLoadSize(getContext()).equals("") ? "0" :
                    Long.parseLong(FtpTestInfo.getFtpDownloadLoadSize(getContext())));
            resultMap.put("ftpDownloadDelay", FtpTestInfo.getFtpDelay(getContext()));
            FtpTestHistoryDB.getInstance().insertGeneral(getContext(), getResultMap(resultMap));
            saveFtpUploadResult(resultBundle);
        }
    }

    // Progress is the accumulated time divided by duration. With interval 1 and duration 10, five
    // calls give 50. Once the time passes duration, every later call returns here, except the
    // finishing one, which still saves and sends. If duration is 0 and interval is positive,
    // the cast gives Integer.MAX_VALUE and non-finishing calls return.
    private void setResult(Map<String, Object> resultBundle, boolean isFinish) {
        // Every call adds one interval to the elapsed time before progress is computed, so the
        // progress check relies on this order.
        instantData.setTimeStamp(System.currentTimeMillis());
        instantData.setTime(instantData.getTime() + interval);
        int progress = (int) (instantData.getTime() / (duration * 1f) * 100);
        if (progress > 100 && !isFinish) {
            return;
        }

        // The finishing call always reports 100, whatever the elapsed time gives.
        if (isFinish) {
            progress = 100;
        }
        instantData.setProgress(progress);
        instantData.setNetworkType(getConnectNet());
        Map<String, Object> map = instantData.generalDataMap();
        map.put("maxSpeed", maxSpeed);
        map.put("loadedSize", loadSize);
        map.put("currentDuration", currentDuration);
        map.put("errorMessage", "");
        // Replaces the network type set from instantData with an empty string when no connection
        // type is known.
        if (getConnectNet() == null) {
            map.put("networkType", "");
        } else {
            map.put("networkType", getConnectNet());
        }
        // Samples are appended only for calls that get past the progress check, so they end up in
        // the saved detail lists.
        int curSpeed = ValueConverter.toInt(resultBundle.get("当前速率"));
        long time = System.currentTimeMillis();
        sbSpeed.append(curSpeed).append(",");
        sbTime.append(time).append(",");
        int delay = 0;
        // Also true for an update that lands exactly on 100: with interval 1 and duration 10, the
        // tenth update saves everything and stops the component before testDidEnd.
        if (progress >= 100) {
            if (threads != 0) {
                // The measured delay is divided by the thread count, so 400 with 4 threads gives
                // 100; with 0 threads the delay stays 0.
                delay = ValueConverter.toInt(resultBundle.get("下载/上传时延")) / threads;
            }
            setFtpResult(resultBundle);
            saveCustomData(resultBundle);
            setTestEnvironmentInfoEnd();
            setInsertTestEnvironment2DB();
            setInsertTestEnvironment2SubmitDB();
            stopTestingComponent();
            setTesting(false);
        }
        map.put("delay", delay);
        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        // Adds the interval to the send counter, which is reset whenever a response is sent.
        this.time = this.time + interval;
        if (isFinish || this.time >= interval) {
            this.time = 0;
            writeInfoToFile("ftpSpeedUpload Android-----> H5：" + response.data.toString());
            callMtJavaScriptOnUiThread(response);
        }
    }

    // serverStart runs only when an id is present, but local state is reset in every case. Any
    // earlier component has its listener removed before it is stopped and replaced.
    private void startComponent(int abandonSpeed, int onceSpeed) {
        if (id != null && !"".equals(id)) {
            serverStart();
        }
        sbSpeed = new StringBuilder();
        sbTime = new StringBuilder();
        startTime = System.currentTimeMillis();
        resultMap.put("startTime", System.currentTimeMillis());
        resultMap.put("ftpUploadUrl", String.format(Locale.getDefault(), "%s:%d", FtpServerConfig.ip, FtpServerConfig.port));
        isFtpTestStarted = false;
        instantData = new InstantData();
        if (testingComponent != null) {
            testingComponent.listener = null;
            testingComponent.stopTest();
        }
        // The component runs for the test duration plus the abandoned lead time, so duration 10
        // and abandonDuration 2 give 12.
        testingComponent = new FtpUploadComponent(duration + abandonSpeed, threads, abandonSpeed, onceSpeed, interval);
        testingComponent.listener = this;
        testingComponent.startTest();
        setTesting(true);
    }

    // Called on stop requests, completion, failure and onDestroy, and does nothing to the
    // component when none exists; setTesting(false) and stopBaseComponent still run.
    private void stopTestingComponent() {
        if (testingComponent != null) {
            testingComponent.listener = null;
            testingComponent.stopTest();
            testingComponent = null;
        }
        setTesting(false);
        stopBaseComponent();
    }

    // Result JSON for the submit record, created fresh in each testFtpSpeed call.
    private JSONObject uploadJson;

    // Returns early only when there is no context and a test is already running. Missing optional
    // keys become empty strings before conversion. A missing "action" makes get throw, which the
    // catch reports as a failed test.
    private void testFtpSpeed(JSONObject jsonObject) {
        if (getContext() == null && isTesting()) {
            return;
        }
        uploadJson = new JSONObject();
        try {
            // The testing flag is set before parsing; action values other than 0 and 1 leave it
            // set without starting anything.
            setTesting(true);
            int action = ValueConverter.toInt(jsonObject.get("action"));
            interval = ValueConverter.toInt(jsonObject.optString("interval"));
            duration = ValueConverter.toInt(jsonObject.optString("duration"));
            threads = ValueConverter.toInt(jsonObject.optString("threads"));
            ip = ValueConverter.toStringSafe(jsonObject.optString("ip"));
            serverAlias = ValueConverter.toStringSafe(jsonObject.optString("alias"));
            int port = ValueConverter.toInt(jsonObject.optString("port"));
            String userName = ValueConverter.toStringSafe(jsonObject.optString("userName"));
            String password = ValueConverter.toStringSafe(jsonObject.optString("password"));
            ValueConverter.toStringSafe(jsonObject.optString("uploadFileName"));
            String uploadPath = ValueConverter.toStringSafe(jsonObject.optString("uploadPath"));
            id = ValueConverter.toStringSafe(jsonObject.optString("id"));
            int abandonSpeed = ValueConverter.toInt(jsonObject.optString("abandonDuration"));
            int onceSpeed = ValueConverter.toInt(jsonObject.optString("speedCycle"));
            // Drops the previous test's results so that only this request's values reach the
            // general insert.
            resultMap.clear();
            resultMap.put("id", id);
            // Stored for saveFtpUploadResult, which reads the test id from preferences.
            SpUtils.putString(getContext(), "testId", id);
            instantData = new InstantData();
            // Static server settings; getProcessMap, setFtpResult and saveFtpUploadResult read the
            // host and port from here.
            FtpServerConfig.port = port;
            FtpServerConfig.ip = ip;
            FtpServerConfig.userName = userName;
            FtpServerConfig.password = password;
            FtpServerConfig.uploadPath = uploadPath;
            switch (action) {
                case 1:
                    writeInfoToFile("开始上传");
                    startComponent(abandonSpeed, onceSpeed);
                    break;
                case 0:
                    writeInfoToFile("停止测试");
                    stopTestingComponent();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            writeInfoToFile("测试因发生异常中断：" + e.getMessage());
            testFailed(e.getMessage(), getMethodName());
        }
    }

    private static void writeInfoToFile(String data) {
        RecordUtil.recrord(TAG, "FTP日志", data);
    }

    @Override
    public String getMethodName() {
        return "ftpSpeedUpload";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTestingComponent();
    }

    // Starts the server-side test, logs the request through FtpSpeedDownloadAction's formatter and
    // then hands the params to testFtpSpeed.
    @Override
    public void run() {
        super.run();
        startServerTest();
        JSONObject jsonObject = getRequestParam().params;
        writeInfoToFile("ftpSpeedUpload H5-----> Android：" + FtpSpeedDownloadAction.requestForLog(jsonObject));
        testFtpSpeed(jsonObject);
    }

    @Override
    public void testDidOne(Map<String, Object> map, NetTestComponent o) {

    }

    @Override
    public void testDidEnd(Map<String, Object> resultBundle, NetTestComponent o) {
        // Success is decided by comparing the component's completion result with its success text,
        // ignoring case.
        if (ValueConverter.toStringSafe(resultBundle.get("测试组件完成结果")).equalsIgnoreCase("测试成功")) {
            // Finishing through setResult forces progress to 100, so the success path always saves
            // and stops.
            setData(resultBundle);
            setResult(resultBundle, true);
        } else {
            // On failure the general row and submit record are still written from whatever the
            // bundle holds, and the custom records get -1 values.
            setFtpResult(resultBundle);
            saveCustomFailData();
            testFailed("上传失败", getMethodName());
            setTestEnvironmentInfoEnd();
            setInsertTestEnvironment2DB();
            setInsertTestEnvironment2SubmitDB();
            stopTestingComponent();
        }
    }

    @Override
    public void testDidUpdate(Map<String, Object> map, NetTestComponent o) {
        // Each update records a process row and may send progress to H5; reaching 100 here also
        // finishes the test.
        setData(map);
        setResult(map, false);
    }
}
