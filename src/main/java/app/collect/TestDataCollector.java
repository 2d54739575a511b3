package app.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import cn.cytenix.dubhe.R;
import cn.cytenix.mtnetrecordlib.MTNRBaseApplication;
import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;
import cn.cytenix.mtnetrecordlib.bean.testconfig.CollectConfig;
import cn.cytenix.mtnetrecordlib.db.collectdb.CollectDbHelper;
import cn.cytenix.mtnetrecordlib.server.basecollect.ExtraCollectDatasBean;
import cn.cytenix.mtnetrecordlib.server.basecollect.MTNRBaseCellCollectServer;
import cn.cytenix.mtnetrecordlib.service.SignalaAcquisitionuploadService;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.mtnetrecordlib.utils.ThreadPoolUtil;
import cn.cytenix.ui.ToastHelper;

import com.baidu.location.BDLocation;

import app.core.AppLogger;
import app.core.DateFormatter;
import app.core.ShareDataHelper;
import app.core.ValueConverter;
import app.device.SessionFlags;
import app.device.TariffCalculator;
import app.geo.CoordinateConverter2;
import app.geo.GeoPoint;
import app.collect2.FtpTest;
import app.collect2.HttpTest;
import provider.ProviderCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gathers per-card cell data during a test and writes summary and statistics records to the
 * collect database. The maps are keyed by card index.
 */
public class TestDataCollector {
    public ExecutorService executor;
    public CellInfo lastCellInfo;
    public BDLocation endLocation;
    public String testId;
    public long startTime;
    public long endTimeMillis;
    public BDLocation startLocation;
    public Map<Integer, CellInfo> primaryCellInfos = new HashMap<>(2);
    public Map<Integer, CellInfo> summaryCellInfos = new HashMap<>(2);
    public Map<Integer, CellInfo> registeredCellInfos = new HashMap<>(2);
    public Map<Integer, ExtraCollectDatasBean> extraDatasByIndex = new HashMap<>(2);
    public boolean collecting = false;
    public int testStatus = -1;
    /**
     * A no-arg Handler binds to the Looper of the constructing thread, so this object must be
     * built on a thread that has one. Message 0 collects and reschedules itself, 1 cancels that
     * loop, and 100 shows the completion toast.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                collectPeriodic();
                // Periodic collection keeps rescheduling itself until message 1 removes the
                // pending 0 messages.
                handler.sendEmptyMessageDelayed(0, CollectConfig.getInstance().getCollectTimeInterval());
                return;
            }
            switch (msg.what) {
                case 1:
                    if (handler.hasMessages(0)) {
                        handler.removeMessages(0);
                        break;
                    }
                    break;
                case 100:
                    // The toast is shown only for status 1 with an auto-start server.
                    if (testStatus != 1 || !collectServer.isAutoStart()) {
                        return;
                    }
                    ToastHelper.showToast(context, "测试完成!提交数据已进入队列");
                    return;
            }
        }
    };
    public final List<String> pendingKeys = new ArrayList<>();
    public JSONObject cardOneStats = new JSONObject();
    public JSONObject cardTwoStats = new JSONObject();
    public Context context;
    public final MTNRBaseCellCollectServer collectServer;
    public final TaskInfo submitter;

    static {
        Runtime.getRuntime().availableProcessors();
        TimeUnit unit = TimeUnit.SECONDS;
        new LinkedBlockingQueue<>(256);
    }

    private void startTest() {
        collecting = false;
        testStatus = 1;
        // Message 1 is queued before collecting starts, so any leftover periodic loop is
        // cancelled.
        handler.sendEmptyMessage(1);
        startCollecting();
    }

    /**
     * Runs on the executor and blocks it for at least 100 ms. The order is summaries, environment
     * end, statistics, submit, status change, then recorder stop.
     */
    private void finishTest() {
        for (Map.Entry<Integer, CellInfo> entry : summaryCellInfos.entrySet()) {
            int index = entry.getKey();
            Map<String, Object> data = getSummaryMap(index, entry.getValue());
            Map<String, Object> updatedData = data;
            // Status 3 is written as an empty string and any other status as its number, e.g. 1
            // gives "1".
            updatedData.put("summaryTestStatus", (testStatus != 3 ? testStatus : "") + "");
            JSONObject jsonObject = buildSummaryJson(index, updatedData);
            savePoint(index, jsonObject.toString());
        }

        if (collectServer.isMultiSim() && testStatus != 3) {
            // Indexes 0 to size-1 are read directly, so keys must run contiguously from 0.
            // Otherwise get returns null.
            for (int i = 0; i < extraDatasByIndex.size(); i++) {
                extraDatasByIndex.get(i).testEnvironmentInfoEnd();
                extraDatasByIndex.get(i).insertTestEnvironment2SubmitDB();
            }
        }

        for (int i = 0; i < extraDatasByIndex.size(); i++) {
            ExtraCollectDatasBean extra = extraDatasByIndex.get(i);
            if (extra.getStartCellInfo() != null) {
                JSONObject data = extra.getCellStatisticsMsg();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", "statistics");
                    jsonObject.put("data", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Card code "0" uses cardOneStats. Any other or missing code uses cardTwoStats.
                if (jsonObject.optJSONObject("data").optString("iphoneCardCode").equals("0")) {
                    // A record is saved only if it is the first for that card or its sampleNumber
                    // differs from the last one. The stored record is replaced either way.
                    if (cardOneStats.length() == 0) {
                        savePoint(i, jsonObject.toString());
                    } else if (!jsonObject.optJSONObject("data").optString("sampleNumber").equals(
                            cardOneStats.optJSONObject("data").optString("sampleNumber"))) {
                        savePoint(i, jsonObject.toString());
                    }
                    cardOneStats = jsonObject;
                } else {
                    if (cardTwoStats.length() == 0) {
                        savePoint(i, jsonObject.toString());
                    } else if (!jsonObject.optJSONObject("data").optString("sampleNumber").equals(
                            cardTwoStats.optJSONObject("data").optString("sampleNumber"))) {
                        savePoint(i, jsonObject.toString());
                    }
                    cardTwoStats = jsonObject;
                }
            }
        }

        collectServer.onStart();
        handler.sendEmptyMessage(100);

        // In a paused session, the submit id comes from preferences, and nothing is submitted
        // without a context.
        if (SessionFlags.paused) {
            if (context != null) {
                String submitId = SpUtils.getString(context, "submitId", "");
                submitter.submit(submitId, this.testStatus, false);
            }
        } else {
            submitter.submit(this.testId, this.testStatus, false);
        }

        // After submitting, status moves from 0 to 3 and from 1 to -1. Other values are kept.
        if (this.testStatus == 0) {
            this.testStatus = 3;
        } else if (this.testStatus == 1) {
            this.testStatus = -1;
        }

        SystemClock.sleep(100);
        collectServer.recorder.stop();
    }

    private void startUploadService() {
        AppLogger.writeLogFile("上传文件： 测试编号：" + testId + "===时间：" + DateFormatter.formatNow(),
                1, "覆盖测试");
        Intent intent = new Intent(context, SignalaAcquisitionuploadService.class);
        // This checks the initialized flag, not paused as elsewhere, to choose the stored submit
        // id.
        if (SessionFlags.initialized) {
            intent.putExtra("testNo", SpUtils.getString(context, "submitId", ""));
        } else {
            intent.putExtra("testNo", testId);
        }
        intent.putExtra("byself", 1);
        ProviderCompat.getInstance().startService(context, intent);
    }

    public TestDataCollector(Context context, MTNRBaseCellCollectServer server) {
        this.context = context;
        this.collectServer = server;
        // A paused session takes its test type from preferences instead of the server.
        if (SessionFlags.paused) {
            this.submitter = new TaskInfo(context, SpUtils.getString(context, "testType", ""),
                    getCollectServer().isLocationRequired());
        } else {
            this.submitter = new TaskInfo(context, getCollectServer().getTestType2(),
                    getCollectServer().isLocationRequired());
        }
    }

    public MTNRBaseCellCollectServer getCollectServer() {
        return collectServer;
    }

    public synchronized long getEndTimeMillis() {
        // 0 means unset, and callers get the current time instead.
        return endTimeMillis == 0 ? System.currentTimeMillis() : endTimeMillis;
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = ThreadPoolUtil.getCollectExecutorService();
        }
        return executor;
    }

    public final void finishTestAsync() {
        getExecutor().execute(() -> finishTest());
    }

    public void startUploadAsync() {
        getExecutor().execute(() -> startUploadService());
    }

    public void startTestAsync() {
        // The time is read on the caller's thread, before the task is queued.
        final long now = System.currentTimeMillis();
        synchronized (this) {
            startTime = now;
        }
        getExecutor().execute(() -> startTest());
    }

    public void generateTestId() {
        // Otherwise testId is startTime followed by the login code, or by the task UUID when no
        // code is saved. For example, 1000 and "abc" give "1000abc".
        if (SessionFlags.initialized) {
            testId = SpUtils.getString(context, "testId", "");
        } else {
            if ("".equals(ShareDataHelper.getString(context, "saveLoginCode"))) {
                synchronized (this) {
                    testId = startTime + ShareDataHelper.getString(context, "taskIdUuid");
                }
            } else {
                synchronized (this) {
                    testId = startTime + ShareDataHelper.getString(context, "saveLoginCode");
                }
            }
        }
    }

    /**
     * Server params overwrite same-named keys, and null adds nothing. getSummaryMap calls this
     * last, so server values override collected fields.
     */
    public final void addServerParams(Map<String, Object> target) {
        Map<String, Object> params = collectServer.getExtraParams();
        if (params == null) {
            return;
        }
        target.putAll(params);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            target.put(entry.getKey(), entry.getValue());
        }
    }

    public Map<String, Object> getSummaryMap(int cardIndex, CellInfo cellInfo) {
        Map<String, Object> data = new HashMap<>();
        // Null cell info yields only NETTYPE=LTE. Null SIM info yields an empty map.
        if (cellInfo == null) {
            data.put("NETTYPE", "LTE");
            return data;
        }
        SimCardInfo simCard = cellInfo.getSimCardInfo();
        AppLogger.writeLogFile("getSummaryMap mCellInfo=" + cellInfo, 1, "H5联调日志");
        AppLogger.writeLogFile("getSummaryMap index=" + cardIndex, 1, "H5联调日志");
        if (simCard == null) {
            return data;
        }

        data.put("isMainCard", simCard.isMainCard() ? "1" : "0");
        data.put("IMEI", simCard.getImei());
        data.put("IMSI", simCard.getImsi());
        data.put("NETTYPE", cellInfo.getRegisteredCellInfo().get("NETTYPE"));
        data.put("sampleNumber", cellInfo.getRegisteredCellInfo().get("sampleNumber"));
        data.put("PCI", cellInfo.getRegisteredCellInfo().get("PCI"));
        data.put("MCC", simCard.getMcc());
        // MNC is zero-padded to two digits, e.g. 1 becomes "01".
        data.put("MNC", String.format("%02d", Integer.valueOf(simCard.getMnc())));

        // WCDMA always gets this operator. Other types look it up from MCC and the padded MNC.
        if (cellInfo.getRegisteredCellInfo().get("NETTYPE") != null
                && cellInfo.getRegisteredCellInfo().get("NETTYPE").equals("WCDMA")) {
            data.put("operator", "中国联通");
        } else {
            data.put("operator", TariffCalculator.getOperatorName(ValueConverter.toStringSafe(simCard.getMcc()),
                    String.format("%02d", Integer.valueOf(simCard.getMnc()))));
        }

        data.put("iphoneCardCode", simCard.getIndexId());
        data.put("testCardCode", collectServer.getCardIndex());
        data.put("testType", collectServer.getTestType2());
        data.put("iphone", simCard.getNumber());
        data.put("errorCode", "");
        data.put("firstDns", "");
        data.put("alternateDns", "");
        data.put("intranetIp", "");
        data.put("externalIp", "");

        ExtraCollectDatasBean extra = extraDatasByIndex.get(cardIndex);
        if (extra != null) {
            data.put("testMileage", extra.getTestMileage());
            data.put("samplingPoints", extra.getSamplingPoints());
            data.put("mainOccupiedCellNumber", extra.getMainOccupiedCellNumber());
            data.put("networkType", extra.getNetworkType());

            String businessType = collectServer.getBusinessType();
            // A non-empty server business type takes precedence over the collected one.
            if (businessType.isEmpty()) {
                data.put("businessType", extra.getBusinessType());
            } else {
                data.put("businessType", businessType);
            }

            data.put("signalStrength", extra.getSignalStrength());
            data.put("netTypeChangeNumber", extra.getNetChangedTimes());
            data.put("cellChangeNumber", extra.getCellChangedTimes());
            data.put("SSID", extra.getWifiParams().get("SSID"));
            data.put("BSSID", extra.getWifiParams().get("BSSID"));
            data.put("RSSI", extra.getWifiParams().get("RSSI"));
            data.put("encryptType", extra.getWifiParams().get("encryptType"));
            data.put("WIFIFrequency", extra.getWifiParams().get("WIFIFrequency"));
            data.put("WIFIChannel", extra.getWifiParams().get("WIFIChannel"));
        }

        if (endLocation != null) {
            data.put("LOCATION_ERROR", endLocation.getRadius());
            data.put("longitude", endLocation.getLongitude());
            data.put("latitude", endLocation.getLatitude());
            data.put("ADDRESS", endLocation.getAddrStr());
            data.put("location_type", endLocation.getLocType());
        }

        if (collectServer instanceof HttpTest) {
            data.put("manuallyAddress", ((HttpTest) collectServer).manualAddress);
            data.put("isFindNetworkFault", ((HttpTest) collectServer).findNetworkFault);
        }
        if (collectServer instanceof FtpTest) {
            data.put("manuallyAddress", ((FtpTest) collectServer).ftpFileName);
        }

        addServerParams(data);
        return data;
    }

    public JSONObject buildSummaryJson(int cardIndex, Map<String, Object> data) {
        JSONObject root = buildTypedJson(data, "summary");
        try {
            JSONObject detail = root.optJSONObject("data");
            if (detail != null) {
                CellInfo ci = null;
                // When this card has no registered cell map, this falls back to lastCellInfo,
                // which all cards share.
                if (registeredCellInfos.containsKey(cardIndex) && registeredCellInfos.get(cardIndex).getRegisteredCellInfo() != null) {
                    ci = registeredCellInfos.get(cardIndex);
                } else {
                    ci = lastCellInfo;
                }
                if (ci != null && ci.getRegisteredCellInfo() != null) {
                    AppLogger.writeLogFile(ci.getRegisteredCellInfo().toString(), 1, "覆盖测试");
                    putCellFields(detail, ci.getRegisteredCellInfo());
                }

                // Baidu coordinates are stored as given. The Origin fields hold the converted
                // point.
                if (startLocation != null) {
                    double bdLng = startLocation.getLongitude();
                    double bdLat = startLocation.getLatitude();
                    detail.put("startBaiduLongitude", bdLng);
                    detail.put("startBaiduLatitude", bdLat);
                    GeoPoint gcj = CoordinateConverter2.baiduToGcj(bdLat, bdLng);
                    detail.put("startOriginLongitude", gcj.lng);
                    detail.put("startOriginLatitude", gcj.lat);
                    detail.put("positioningStartAddress", startLocation.getAddrStr());
                    detail.put("city", startLocation.getCity());
                    detail.put("district", startLocation.getDistrict());
                }

                if (endLocation != null) {
                    double bdLng = endLocation.getLongitude();
                    double bdLat = endLocation.getLatitude();
                    detail.put("endBaiduLongitude", bdLng);
                    detail.put("endBaiduLatitude", bdLat);
                    GeoPoint gcj = CoordinateConverter2.baiduToGcj(bdLat, bdLng);
                    detail.put("endOriginLongitude", gcj.lng);
                    detail.put("endOriginLatitude", gcj.lat);
                    detail.put("positioningEndAddress", endLocation.getAddrStr());
                }

                detail.put("loginAccount", ShareDataHelper.getString(context, "saveLoginCode"));

                long start;
                synchronized (this) {
                    start = startTime;
                }
                long end = getEndTimeMillis();
                long now = System.currentTimeMillis();
                // Unset times are replaced by now, so an unset time gives a duration near zero
                // rather than a huge one.
                if (start == 0) start = now;
                if (end == 0) end = now;

                detail.put("startTime", start);
                detail.put("endTime", end);
                // Duration is in minutes with two decimals, e.g. 90000 ms gives "1.50". The
                // decimal separator follows the default locale.
                detail.put("testDuration", String.format("%.2f", (end - start) / 60000.0));
                // This is read again, so it can differ slightly from endTime when no end was set.
                detail.put("submissionTime", getEndTimeMillis());
                detail.put("systemVersion", Build.VERSION.RELEASE);
                detail.put("softwareVersion", context.getResources().getString(R.string.app_version));
                detail.put("phoneModel", Build.MODEL);
            }
        } catch (JSONException e) {
            AppLogger.error(e.getClass().getName(), "getSummaryJsonObject error: " + e.getMessage());
        }
        return root;
    }

    /**
     * SneakyThrows rethrows JSONException without declaring it. buildSummaryJson catches it.
     */
    @SneakyThrows
    public final void putCellFields(JSONObject detail, Map<String, Object> cell) {
        // Maps each network type's identifiers onto LAC/CI, and also TAC/NCI for NR. Unknown types
        // add nothing.
        String netType = ValueConverter.toStringSafe(cell.get("NETTYPE"));
        if ("LTE".equalsIgnoreCase(netType)) {
            detail.put("LAC", cell.get("TAC"));
            detail.put("CI", cell.get("CI"));
        } else if ("GSM".equalsIgnoreCase(netType) || "WCDMA".equalsIgnoreCase(netType)) {
            detail.put("LAC", cell.get("LAC"));
            detail.put("CI", cell.get("CI"));
        } else if ("CDMA".equalsIgnoreCase(netType)) {
            detail.put("LAC", cell.get("NID"));
            detail.put("CI", cell.get("BID"));
        } else if ("NR".equalsIgnoreCase(netType)) {
            // NR prefers TAC and falls back to NR_TAC.
            detail.put("TAC", cell.get("TAC") == null ? cell.get("NR_TAC") : cell.get("TAC"));
            detail.put("NCI", cell.get("NCI"));
            detail.put("LAC", cell.get("TAC") == null ? cell.get("NR_TAC") : cell.get("TAC"));
            detail.put("CI", cell.get("NR_NCI"));
        } else if ("NSA".equalsIgnoreCase(netType) || "NR(NSA)".equalsIgnoreCase(netType)) {
            // NSA takes TAC and NCI from the NR fields but LAC and CI from the LTE ones.
            detail.put("TAC", cell.get("NR_TAC"));
            detail.put("NCI", cell.get("NR_PCI"));
            detail.put("LAC", cell.get("TAC"));
            detail.put("CI", cell.get("CI"));
        }
    }

    public final JSONObject buildTypedJson(Map<String, Object> data, String type) {
        // Null data yields a fixed placeholder record with default operator, network type and card
        // codes.
        if (data == null) {
            JSONObject root = new JSONObject();
            try {
                root.put("type", type);
                JSONObject detail = new JSONObject();
                detail.put("testType", collectServer instanceof HttpTest ? "无线测速" : "FTP测试");
                detail.put("networkType", "LTE");
                detail.put("businessType", "LTE");
                detail.put("id", testId);
                detail.put("operator", "中国移动");
                detail.put("iphoneCardCode", "0");
                detail.put("testCardCode", "0");
                root.put("data", detail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return root;
        }

        JSONObject root = new JSONObject();
        try {
            root.put("type", type);
            JSONObject detail = new JSONObject();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String key = entry.getKey();
                // ECI is skipped here. It is re-added below from CI, and only when both keys
                // exist.
                if ("ECI".equals(key)) continue;
                // All values are stored as strings.
                detail.put(key, ValueConverter.toStringSafe(entry.getValue()));
            }
            if (data.containsKey("ECI") && data.containsKey("CI")) {
                detail.put("ECI", ValueConverter.toStringSafe(data.get("CI")));
            }
            // NR_PCI overrides any PCI.
            if (data.containsKey("NR_PCI")) {
                detail.put("PCI", ValueConverter.toStringSafe(data.get("NR_PCI")));
            }
            root.put("data", detail);
        } catch (Exception e) {
            // Any failure is logged, and the partly built object is returned.
            AppLogger.error(e.getClass().getName(), type + "  " + e.getMessage());
        }
        return root;
    }

    public void savePoint(int cardIndex, String json) {
        // Paused sessions take type and id from preferences, with the application as the fallback
        // context.
        if (SessionFlags.paused) {
            if (context == null) {
                context = MTNRBaseApplication.instance;
            }
            CollectDbHelper.getInstance().insertPoint(
                    SpUtils.getString(context, "testType", ""),
                    SpUtils.getString(context, "testId", ""),
                    cardIndex, System.currentTimeMillis(), json);
        } else {
            CollectDbHelper.getInstance().insertPoint(
                    collectServer.getTestType2(), testId, cardIndex,
                    System.currentTimeMillis(), json);
        }
    }

    /**
     * The latest cell snapshot and location fix; a recorder subclass also tracks them per card.
     */
    public void bindLocation(CellInfo cellInfo, BDLocation location) {
        this.lastCellInfo = cellInfo;
        this.endLocation = location;
    }

    /**
     * Steps of a test that a recorder subclass fills in (CellCollectRecorder): the history
     * summary at the test's end, one periodic sample, and the start of a new test.
     */
    public void startCollecting() {
    }

    public void collectPeriodic() {
    }

    public void stopCollecting() {
    }

    /**
     * Ends the periodic sampling of a finished test; a new test starts it again.
     */
    public void stop() {
        collecting = false;
        handler.sendEmptyMessage(1);
    }
}
