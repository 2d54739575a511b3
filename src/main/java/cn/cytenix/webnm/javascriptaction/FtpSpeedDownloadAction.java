/*
 * Runs an FTP download speed test that the web page requests, and reports its progress back to
 * that page. run logs the request with the credentials removed and passes it to testFtpSpeed.
 * testFtpSpeed reads the test settings, writes the server settings into the static
 * FtpServerConfig, then starts or stops an FtpDownloadComponent according to the action value. The
 * component calls back testDidUpdate and testDidEnd. Each sample goes through setData, which
 * stores it in fields and in the history database. It then goes through setResult, which builds
 * the message for the page and, once progress reaches 100, saves the results and stops the test.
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
import speedtest2.FtpServerConfig;
import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;
import speedtest.FtpDownloadComponent;
import web.hybrid.HybridResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@PermissionItem(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class FtpSpeedDownloadAction extends MtJavaNMScriptAction implements PingTestCallback {

    // Log tag that writeInfoToFile passes to RecordUtil for every line this action records.
    public static final String TAG = "FTP日志" + "-" + FtpSpeedDownloadAction.class.getSimpleName();

    // The running component. startComponent replaces it and stopTestingComponent clears it. Its
    // listener is set to null before stop2, so the old component no longer holds this action as
    // its listener.
    private NetTestComponent testingComponent;
    //开始时间
    private long testBeginTime;

    // Sampling interval taken from the request. setResult adds it to instantData's time on each
    // call, so progress is counted in interval steps against duration.
    private int interval;
    private int threads;
    // Peak rate of the latest sample, copied into each message sent to the page.
    private long maxSpeed;
    // Test progress value of the latest sample multiplied by 1000, so a value of 2.5 is stored as
    // 2500.
    private int currentDuration;
    //总时长
    private int duration;
    // Transferred size reported by the latest sample.
    private long loadSize;
    // Counts interval steps since the last message to the page, and is reset to 0 each time a
    // message is sent.
    private int time = 0;

    // Holds the counted time, the speeds and the progress sent to the page. testFtpSpeed and
    // startComponent both build a new one, so counted time starts again from zero for each run.
    private InstantData instantData = new InstantData();
    private String id;
    // Cleared by startComponent and set true by the first sample in setData.
    private boolean isFtpTestStarted = false;

    // Server address taken from the request. The result records save it as the download URL.
    private String ip;
    private String serverAlias;
    // Built fresh for each request in testFtpSpeed and filled in saveFtpDownloadResult.
    private JSONObject downloadJson;

    // Comma-separated current rates and matching timestamps, one entry per setResult call.
    // startComponent creates them, and setResult appends to them without a null check, so a
    // component must be started before any sample arrives.
    private StringBuilder sbSpeed;
    private StringBuilder sbTime;


    // Turns one sample into a row for the test history. The url comes from FtpServerConfig.ip,
    // which testFtpSpeed has set to the requested ip.
    private Map<String, Object> getProcessMap(Map<String, Object> mResultDic, String transportType) {
        Map<String, Object> process = new ArrayMap<>();
        process.put("phonecardcode", getmPhoneIndex());
        process.put("url", FtpServerConfig.ip);
        process.put("ftpTestType", transportType);
        process.put("ftpSpeedInstantaneous", ValueConverter.toLongOrNull(mResultDic.get("当前速率")));
        process.put("ftpTrafficInstantaneous", ValueConverter.toFloat(mResultDic.get("下载/上传文件大小")));
        process.put("sampleTime", ValueConverter.toLongOrNull(mResultDic.get("sampleTime")));
        process.put("ftpSpeedInstantaneous_file_save", ValueConverter.toLongOrNull(mResultDic.get("ftpSpeedInstantaneous_file_save")));
        process.put("ftpTrafficInstantaneous_file_save", ValueConverter.toLongOrNull(mResultDic.get("ftpTrafficInstantaneous_file_save")));
        process.put("ftpTransferredByteInstantaneous", ValueConverter.toLongOrNull(mResultDic.get("ftpTransferredByteInstantaneous")));
        process.put("ftpTransferredDuration", ValueConverter.toLongOrNull(mResultDic.get("ftpTransferredDuration")));
        process.put("ftpTotalTransferredDuration", ValueConverter.toLongOrNull(mResultDic.get("ftpTotalTransferredDuration")));


        return process;
    }

    // Saves the finished run twice, as a CustomData record and as a CompositeData record. Both
    // hold the delay, the average rate, the size and the per-sample detail lists.
    private void saveCustomData(Map<String, Object> mResultDic) {
        int ftpDownloadDelay = ValueConverter.toInt(mResultDic.get("下载/上传时延"));
        int ftpDownloadSpeed = ValueConverter.toInt(mResultDic.get("平均速率"));
        long ftpDownloadSize = ValueConverter.toLong(mResultDic.get("下载/上传文件大小"));
        String speedDetail;
        // Drops the trailing comma that setResult appends, so "512,640," becomes "512,640". A null
        // buffer, or one of length 0 or 1, gives an empty string.
        if (sbSpeed != null && sbSpeed.toString().length() > 1) {
            speedDetail = sbSpeed.substring(0, sbSpeed.toString().length() - 1);
        } else {
            speedDetail = "";
        }
        String timeDetail;
        if (sbTime != null && sbTime.toString().length() > 1) {
            timeDetail = sbTime.substring(0, sbTime.toString().length() - 1);
        } else {
            timeDetail = "";
        }
        // Only CustomData also gets the server alias. The CompositeData record below gets the same
        // values without it.
        CustomData customData = new CustomData();
        customData.setTestId(id);
        customData.setTestItems("FTP下载测试");
        customData.setFtpDownloadDelay(ftpDownloadDelay);
        customData.setFtpDownloadSpeed(ftpDownloadSpeed);
        customData.setFtpDownloadSize(ftpDownloadSize);
        customData.setFtpDownloadSpeedDetail(speedDetail);
        customData.setFtpDownloadTimeDetail(timeDetail);
        customData.setFtpDownloadUrl(ip);
        customData.setFtpDownloadUrlAlias(serverAlias);
        customData.save();

        CompositeData data = new CompositeData();
        data.setTestId(id);
        data.setTestItems("FTP下载测试");
        data.setFtpDownloadDelay(ftpDownloadDelay);
        data.setFtpDownloadSpeed(ftpDownloadSpeed);
        data.setFtpDownloadSize(ftpDownloadSize);
        data.setFtpDownloadSpeedDetail(speedDetail);
        data.setFtpDownloadTimeDetail(timeDetail);
        data.setFtpDownloadUrl(ip);
        data.save();


    }

    // Saves the same two records for a failed run, with -1 for the delay, speed and size and with
    // empty detail lists.
    private void saveCustomFailData() {
        int ftpDownloadDelay = -1;
        int ftpDownloadSpeed = -1;
        long ftpDownloadSize = -1L;
        String speedDetail = "";
        String timeDetail = "";
        CustomData customData = new CustomData();
        customData.setTestId(id);
        customData.setTestItems("FTP下载测试");
        customData.setFtpDownloadDelay(ftpDownloadDelay);
        customData.setFtpDownloadSpeed(ftpDownloadSpeed);
        customData.setFtpDownloadSize(ftpDownloadSize);
        customData.setFtpDownloadSpeedDetail(speedDetail);
        customData.setFtpDownloadTimeDetail(timeDetail);
        customData.setFtpDownloadUrl(ip);
        customData.setFtpDownloadUrlAlias(serverAlias);
        customData.save();

        CompositeData data = new CompositeData();
        data.setTestId(id);
        data.setTestItems("FTP下载测试");
        data.setFtpDownloadDelay(ftpDownloadDelay);
        data.setFtpDownloadSpeed(ftpDownloadSpeed);
        data.setFtpDownloadSize(ftpDownloadSize);
        data.setFtpDownloadSpeedDetail(speedDetail);
        data.setFtpDownloadTimeDetail(timeDetail);
        data.setFtpDownloadUrl(ip);
        data.save();


    }

    // Fills downloadJson with the begin time from startComponent, the current time as the end
    // time, and the sample's summary values. It wraps them as an FTPDOWN submission and saves this
    // under the testId that testFtpSpeed put in SpUtils. A JSONException is printed and nothing is
    // saved.
    private void saveFtpDownloadResult(Map<String, Object> resultMap) {
        long endTime = System.currentTimeMillis();
        try {
            downloadJson.put("ftpAddress", String.format(Locale.getDefault(), "%s:%d", FtpServerConfig.ip, FtpServerConfig.port));
            downloadJson.put("beginTime", testBeginTime);
            downloadJson.put("endTime", endTime);
            downloadJson.put("ipAddress", "");
            downloadJson.put("downloadDelay", resultMap.get("下载/上传时延"));
            downloadJson.put("downloadSpeed", resultMap.get("平均速率"));
            downloadJson.put("downloadPeak", resultMap.get("峰值速率"));
            downloadJson.put("downloadStability", "");
            downloadJson.put("downloadSize", resultMap.get("下载/上传文件大小"));
            downloadJson.put("downloadNumber", resultMap.get("下载/上传文件个数"));
            downloadJson.put("transferredBytes", resultMap.get("ftpTrafficInstantaneous_file_save"));
            downloadJson.put("transferredDuration", resultMap.get("ftpTotalTransferredDuration"));
            JSONObject httpDetailResultJson = assembleSubmitJson(downloadJson, "FTPDOWN");

            HttpTestInfo.saveAverageDownstreamRate(getContext(), (Integer) resultMap.get("平均速率"));

            SubmitData submitData = new SubmitData();
            submitData.setTestId(SpUtils.getString(getContext(), "testId", ""));
            submitData.setFtpDownloadResult(httpDetailResultJson.toString());
            submitData.save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Applies one sample: it stores it in fields, writes a history row with the transport type
    // "下载", and updates instantData's speeds and size.
    private void setData(Map<String, Object> resultDic) {
        loadSize = ValueConverter.toLong(resultDic.get("下载/上传文件大小"));
        long speed = ValueConverter.toLong(resultDic.get("当前速率"));
        long averSpeed = ValueConverter.toLong(resultDic.get("平均速率"));
        FtpTestHistoryDB.getInstance().insertTestProcess(getContext(), id, getProcessMap(resultDic, "下载"));
        // A progress value of 2.5 becomes 2500. The fraction is truncated by the int cast.
        currentDuration = (int) (ValueConverter.toFloat(resultDic.get("测试进度")) * 1000);
        maxSpeed = ValueConverter.toLong(resultDic.get("峰值速率"));
        if (instantData != null) {
            instantData.setSpeed(speed);
            instantData.setAverSpeed(averSpeed);
            instantData.setCurSize(loadSize);
        }
        if (!isFtpTestStarted) {
            isFtpTestStarted = true;
        }
    }

    // Returns without saving anything when the id is null or empty, so requests without an id
    // store no results.
    private void setFtpResult(Map<String, Object> resultDic) {
        if (id == null || "".equals(id)) {
            return;
        }
        // The delay is divided by the thread count, so 300 with 3 threads saves 100. With zero
        // threads it saves 0 and avoids the division.
        FtpTestInfo.saveFtpDelay(getContext(), threads != 0 ? ValueConverter.toInt(resultDic.get("下载/上传时延")) / threads : 0);
        FtpTestInfo.saveFtpDownloadLoadSize(getContext(), ValueConverter.toLong(resultDic.get("下载/上传文件大小")) + "");
        saveFtpDownloadResult(resultDic);
    }

    // Progress is the counted time divided by duration, times 100. With interval 1000 and duration
    // 10000, the fifth call gives 5000/10000 = 50. With 3 of 7 units it gives 42, because the
    // result is truncated.
    private void setResult(Map<String, Object> resultDic, boolean isFinish) {
        instantData.setTimeStamp((System.currentTimeMillis()));
        instantData.setTime(instantData.getTime() + interval);
        int progress = (int) ((instantData.getTime() / ((duration) * 1f)) * 100);
        // Updates that arrive after the counted time has passed duration return here. A finishing
        // call continues and is forced to 100 below.
        if (progress > 100 && !isFinish) {
            return;
        }
        if (isFinish) {
            progress = 100;
        }
        instantData.setProgress(progress);
        // instantData keeps the raw network value. The map below replaces a null network value
        // with an empty string.
        instantData.setNetworkType(getConnectNet());

        Map<String, Object> testData = instantData.generalDataMap();
        testData.put("maxSpeed", maxSpeed);
        testData.put("loadedSize", loadSize);
        testData.put("currentDuration", currentDuration);
        testData.put("errorMessage", "");
        if (getConnectNet() == null) {
            testData.put("networkType", "");
        } else {
            testData.put("networkType", getConnectNet());
        }

        int currentRate = ValueConverter.toInt(resultDic.get("当前速率"));

        long currentTime = System.currentTimeMillis();
        // Every call appends one rate and one timestamp, including calls that send no message.
        // These become the detail lists in saveCustomData.
        sbSpeed.append(currentRate).append(",");
        sbTime.append(currentTime).append(",");

        int averSpeed = 0;
        // At 100, results are saved, the environment information is recorded and the component is
        // stopped before the final message goes out. If counted time alone reaches 100 during an
        // update, the test also ends here, before the component reports its end.
        if (progress >= 100) {
            if (threads != 0) {
                // The delay sent to the page is the latency divided by the thread count. It stays
                // 0 until the test finishes.
                averSpeed = ValueConverter.toInt(resultDic.get("下载/上传时延")) / threads;
            }
            setFtpResult(resultDic);
            saveCustomData(resultDic);
            setTestEnvironmentInfoEnd();
            setInsertTestEnvironment2DB();
            setInsertTestEnvironment2SubmitDB();
            stopTestingComponent();
            setTesting(false);
        }
        testData.put("delay", averSpeed);

        HybridResponse responseMessage = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : testData.entrySet()) {
            responseMessage.putData(entry.getKey(), entry.getValue());
        }
        // The message is logged with RecordUtil and then posted on the UI thread. A finishing call
        // always sends it.
        this.time += interval;
        if (isFinish || time >= interval) {
            time = 0;
            String failMessage = "ftpSpeedDownload Android-----> H5：" + responseMessage.data.toString();
            writeInfoToFile(failMessage);
            callMtJavaScriptOnUiThread(responseMessage);
        }
    }

    @Override
    public String getMethodName() {
        // Name of the script action. It is also passed to testFailed, so failures are reported
        // under the same name.
        return "ftpSpeedDownload";
    }

    @Override
    public void testDidOne(Map<String, Object> resultDic, NetTestComponent comp) {
    }

    // Starts a new run. The server and Wi-Fi components start only when an id was given. The
    // buffers, begin time and instantData are reset before the component starts, so the first
    // sample lands in fresh state.
    private void startComponent(int abandonDuration, int speedCycle) {
        if (id != null && !"".equals(id)) {
            serverStart();
            startWifiComponent();
        }

        sbSpeed = new StringBuilder();
        sbTime = new StringBuilder();
        testBeginTime = System.currentTimeMillis();
        FtpTestInfo.saveFtpStartTime(getContext(), testBeginTime + "");
        FtpTestInfo.saveFtpDownloadUrl(getContext(), String.format(Locale.getDefault(), "%s:%d", FtpServerConfig.ip, FtpServerConfig.port));

        isFtpTestStarted = false;
        instantData = new InstantData();
        // Any earlier component is detached and stopped first, so only one download runs at a
        // time.
        if (testingComponent != null) {
            testingComponent.listener = null;
            testingComponent.stop2();
        }
        // The component runs for duration plus abandonDuration, so duration 10 with
        // abandonDuration 2 passes 12. abandonDuration is also passed on its own.
        NetTestComponent ftpComp = new FtpDownloadComponent(duration + abandonDuration, threads, abandonDuration, speedCycle, interval);
        testingComponent = ftpComp;
        // The listener is set before start2 so that callbacks arriving right after the start reach
        // this action.
        ftpComp.listener = this;
        ftpComp.start2();

        setTesting(true);
    }

    // Detaches and stops the component if there is one. It then clears the testing flag and stops
    // the base and Wi-Fi components even when no component exists.
    private void stopTestingComponent() {
        if (testingComponent != null) {
            testingComponent.listener = null;
            testingComponent.stop2();
            testingComponent = null;
        }
        setTesting(false);
        stopBaseComponent();

        stopWifiComponent();

    }


    // Parses the request and runs the action. The testing flag is set before parsing. A missing
    // "action" makes request.get throw, and that error is reported through testFailed. Any other
    // exception is reported the same way.
    private void testFtpSpeed(JSONObject request) {
        if (getContext() == null && isTesting()) {
            return;
        }
        downloadJson = new JSONObject();
        int abandonDuration;
        int speedCycle;
        int port;
        String userName;
        String password;
        String downloadFileName;
        String downloadPath;
        try {
            setTesting(true);
            int action = ValueConverter.toInt((request.get("action")));
            // optString returns an empty string for a missing key. ValueConverter turns these
            // values into numbers and strings.
            interval = ValueConverter.toInt(request.optString("interval"));
            duration = ValueConverter.toInt(request.optString("duration"));
            threads = ValueConverter.toInt(request.optString("threads"));
            ip = ValueConverter.toStringSafe(request.optString("ip"));
            port = ValueConverter.toInt(request.optString("port"));
            userName = ValueConverter.toStringSafe(request.optString("userName"));
            password = ValueConverter.toStringSafe(request.optString("password"));
            downloadFileName = ValueConverter.toStringSafe(request.optString("downloadFileName"));
            downloadPath = ValueConverter.toStringSafe(request.optString("downloadPath"));
            id = ValueConverter.toStringSafe(request.optString("id"));
            abandonDuration = ValueConverter.toInt(request.optString("abandonDuration"));
            speedCycle = ValueConverter.toInt(request.optString("speedCycle"));
            serverAlias = ValueConverter.toStringSafe(request.optString("alias"));
            // saveFtpDownloadResult later reads this stored id for the SubmitData record.
            SpUtils.putString(getContext(), "testId", id);

            instantData = new InstantData();

            // The server settings are written before the switch, so a stop request also overwrites
            // them. Action values other than 0 or 1 change only this state.
            FtpServerConfig.port = port;
            FtpServerConfig.ip = ip;
            FtpServerConfig.userName = userName;
            FtpServerConfig.password = password;
            FtpServerConfig.downloadFileName = downloadFileName;
            FtpServerConfig.downloadPath = downloadPath;
            switch (action) {
                case 0:
                    writeInfoToFile("停止测试");
                    stopTestingComponent();
                    break;
                case 1:
                    writeInfoToFile("开始下载");
                    startComponent(abandonDuration, speedCycle);
                    break;
            }
        } catch (Exception e) {
            writeInfoToFile("测试因发生异常中断：" + e.getMessage());
            testFailed(e.getMessage(), getMethodName());
        }
    }

    private static void writeInfoToFile(String log) {
        RecordUtil.recrord(TAG, "FTP日志", log);
    }

    // Logs a copy of the request made through a toString round trip, with userName and password
    // removed. It returns an empty string if the copy cannot be parsed.
    static String requestForLog(JSONObject request) {
        try {
            JSONObject copy = new JSONObject(request.toString());
            copy.remove("userName");
            copy.remove("password");
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    // Stops the component and its helpers when the action is destroyed.
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTestingComponent();
    }

    @Override
    public void run() {
        super.run();
        startServerTest();
        JSONObject request = getRequestParam().d;
        String log = "ftpSpeedDownload H5-----> Android：" + requestForLog(request);
        writeInfoToFile(log);
        testFtpSpeed(request);
    }

    @Override
    public void testDidUpdate(Map<String, Object> resultDic, NetTestComponent comp) {
        setData(resultDic);
        setResult(resultDic, false);
    }

    @Override
    public void testDidEnd(Map<String, Object> resultDic, NetTestComponent comp) {
        String status = ValueConverter.toStringSafe(resultDic.get("测试组件完成结果"));
        if (!status.equalsIgnoreCase("测试成功")) {
            setFtpResult(resultDic);
            saveCustomFailData();
            testFailed("下载失败", getMethodName());
            setTestEnvironmentInfoEnd();
            setInsertTestEnvironment2DB();
            setInsertTestEnvironment2SubmitDB();
            stopTestingComponent();
            setTesting(false);
        } else {
            // On success, the last sample is applied first. setResult then forces progress to 100.
            setData(resultDic);
            setResult(resultDic, true);
        }
    }


}
