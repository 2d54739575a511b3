/*
 * Runs a voice-call test requested by the H5 page. run reads the request, and testVoice either
 * stops the test or starts a VoiceTestTask together with a timeout timer. The task reports back
 * through the PingTestCallback methods: testDidUpdate stores one network sample per update and
 * sends interim values to the page, and testDidOne completes the VoiceTestHistory record,
 * classifies the call from the stored samples, saves it and sends the final reply. startComponent
 * must create callId, voiceTestHistory and its cache before those callbacks read them. Failure
 * paths store a fixed fail record in the custom and composite tables.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.text.TextUtils;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeData;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomData;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.db.collectdb.history.VoiceTestHistory;
import cn.cytenix.mtnetrecordlib.db.collectdb.history.VoiceTestHistoryProcess;
import cn.cytenix.mtnetrecordlib.db.testhistory.VoiceTestHistoryDB;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.mtnetrecordlib.utils.VoiceUtils;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.VoiceTestInfo;

import app.core.ValueConverter;
import app.core.AppLogger;
import app.device.SimUtils;
import app.voicetest.NetTestComponent;
import app.voicetest.VoiceTestTask;
import net.evberex.PingTestCallback;
import web.hybrid.HybridResponse;
import app.listener.HangUpCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attaches location, phone-state and storage permissions to this action through the PermissionItem
 * annotation.
 */
@PermissionItem(permissions = {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
})
public class VoiceTestAction extends MtJavaNMScriptAction implements PingTestCallback {

    // Submit payload created fresh by startComponent for each started test; saveVoiceResult fills
    // it in.
    private JSONObject voiceJson;
    // Reset to false when a test starts and set to true by the first progress callback of that
    // test.
    private boolean isVoiceTestStarted = false;
    // Current task; its listener is cleared before every stop so that a stopped task no longer
    // calls back into this action.
    private VoiceTestTask testingComponent;
    private Timer timer;
    // Both come from the request; duration is also the call length given to the task and the
    // timeout delay in milliseconds.
    private int duration, interval;
    private String dialNumber;
    private String id;
    // Groups the process samples of one call in VoiceTestHistoryDB; all averages and
    // classifications are looked up by it.
    private String callId;
    // Set only by testDidUpdate, so the final reply carries the last stored sample's value, or
    // null if no sample was stored.
    private String cgi;
    private int testCount = 1;
    private int testTimeDex = 1000;
    private int connectDelay;//接通时延
    private int dialUpDelay;//拨号时延
    private int testDuration;//测试时长
    // Cleared by every task callback and by the failure paths; the timer reports a timeout only
    // while this is still true.
    private boolean isTimeOut = true;//超时标志
    // voiceTestHistory is the record that gets saved; the cache collects network and location
    // values on cell changes and fills its gaps once in fillVoiceResult.
    private VoiceTestHistory voiceTestHistory, voiceTestHistoryCache;
    // Never reset, so the manual hang-up toast appears at most once for the life of this action.
    private boolean isHangUp;

    @Override
    public void run() {
        // Base setup and the server test start before the request is parsed; field d holds the
        // request JSON.
        super.run();
        startServerTest();
        JSONObject jsonObject = getRequestParam().d;

        AppLogger.writeLogFile("voiceTest H5-----> Android:" + jsonObject.toString(), 1, "组件改造测试日志");
        testVoice(jsonObject);
    }

    private void testVoice(JSONObject jsonObject) {
        if (getContext() == null && isTesting()) {
            return;
        }
        try {
            // Marked as testing before parsing, so a parse failure still passes through testFailed
            // in the catch block.
            setTesting(true);
            // Action 0 stops and 1 starts; any other value only stores the parameters and the test
            // id.
            int type = ValueConverter.toInt(jsonObject.get("action"));
            duration = ValueConverter.toInt(jsonObject.get("duration"));
            interval = ValueConverter.toInt(jsonObject.get("interval"));
            dialNumber = ValueConverter.toStringSafe(jsonObject.get("dialNumber"));
            id = ValueConverter.toStringSafe(jsonObject.get("id"));
            // Saved so that saveVoiceResult can read the id back as the testId of the SubmitData
            // row.
            SpUtils.putString(getContext(), "testId", id);
            switch (type) {
                case 0: // 停止
                    stopComponent();
                    break;
                case 1: // 开始
                    // Restart order: reset the flag, cancel any old timer, and detach and stop any
                    // old task so its callbacks cannot touch the new test. Then arm a new timeout
                    // before the task starts.
                    isTimeOut = true;
                    stopTimer();
                    if (testingComponent != null) {
                        testingComponent.listener = null;
                        testingComponent.stopTest();
                    }
                    timeOut();
                    startComponent();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
            testFailed(e.getMessage(), "voiceTest");
            isTimeOut = false;
        }
    }


    private void startComponent() {
        // Without an active SIM the test fails at once and no task is created. Because isTimeOut
        // is cleared, the timer armed in testVoice stays silent.
        if (SimUtils.getActiveSimCount(getContext()) == 0) {
            testFailed("未检测到有效手机卡", "voiceTest");
            isTimeOut = false;
            saveCustomFailData();
            return;
        }
        // A non-empty id marks a custom test. Only then do the server and Wi-Fi components start,
        // and the same check gates the database records in testDidOne.
        if (id != null && !"".equals(id)) {
            serverStart();

            startWifiComponent();
        }
        // The new callId and records must exist before the task starts, because its callbacks read
        // them.
        isVoiceTestStarted = false;
        voiceJson = new JSONObject();
        callId = getRandomNum();
        SpUtils.putString(getContext(), "callId", callId);
        createVoiceResult();
        testingComponent = new VoiceTestTask(getContext(), dialNumber, duration, testCount, interval, false, testTimeDex, true, true, true,false);
        testingComponent.listener = this;
        // Invoked by the task; shows the manual hang-up prompt the first time only.
        testingComponent.testListener = new HangUpCallback() {
            @Override
            public void onHangUp() {
                if (!isHangUp) {
                    ToastHelper.showToast(getContext(), "无法自动挂断电话，请手动挂断！");
                    isHangUp = true;
                }
            }
        };
        testingComponent.startTest();
        setTesting(true);
    }

    // Snapshot of the current network type, signal, cell and WGS position, stamped with callId and
    // the current time. fillNrResult later reads the network types of these rows.
    private VoiceTestHistoryProcess createProcessMap() {
        VoiceTestHistoryProcess map = new VoiceTestHistoryProcess();
        map.setCallId(callId);
        map.setTime(System.currentTimeMillis());
        map.setNetType(getNetWorkType());
        map.setSignal(getSignalStrength());
        map.setLac(getLac());
        map.setCi(getCi());
        map.setLat(getLatWgs());
        map.setLng(getLngWgs());
        return map;
    }

    // Every cell change fills values that are still empty in the cache, until fillVoiceResult
    // drops the cache.
    @Override
    public void onActionCellChanged(Map<String, Object> map, List<Map<String, Object>> list, SimCardInfo
            simCardInfo) {
        super.onActionCellChanged(map, list, simCardInfo);
        fillViceResultCache();
    }

    // The cache starts empty and only the main record gets start time, number, length, ids and the
    // contact display name.
    private void createVoiceResult() {
        voiceTestHistory = new VoiceTestHistory();

        voiceTestHistoryCache = new VoiceTestHistory();
        voiceTestHistory.setStartTime(System.currentTimeMillis());
        voiceTestHistory.setPhoneNumber(dialNumber);
        voiceTestHistory.setCallLength(duration);
        voiceTestHistory.setTestId(id);
        voiceTestHistory.setCallId(callId);
        voiceTestHistory.setDisplayName(VoiceUtils.getInstance().getDisplayNameByNumber(getContext(), dialNumber));
    }

    // Parses the text with the given pattern in the default time zone and returns whole seconds as
    // text. For example, "1970-01-01 00:00:10" in a UTC zone gives "10". A parse failure is logged
    // and returns "".
    private String dateTimeStamp(String sign, String timeFormat) {
        long reStamp = 0;
        SimpleDateFormat df;
        try {
            df = new SimpleDateFormat(timeFormat);
            Date date = df.parse(sign);
            reStamp = date.getTime();
            return String.valueOf(reStamp / 1000);
        } catch (Exception e) {
            AppLogger.info("TAG", e.getMessage());
        }
        return "";
    }

    private void fillNrResult() {
        // Process samples of this call, in the order VoiceTestHistoryDB returns them; only their
        // network types are used.
        List<VoiceTestHistoryProcess> list = VoiceTestHistoryDB.getInstance().getProcessByCallId(getContext(), callId);
        // A connected call whose final type is NR: vonr stays 1 only if every sample was NR, and
        // epsfb becomes 1 if any sample was LTE or NR(NSA). With no samples, vonr is 1 and epsfb
        // is 0.
        if (!TextUtils.isEmpty(voiceTestHistory.getNetType()) && voiceTestHistory.getNetType().equals("NR") && voiceTestHistory.getTurnOnDelay() != -1) {
            int vonr = 1, epsfb = 0;
            for (VoiceTestHistoryProcess process : list) {
                String netType = process.getNetType();
                if (!netType.equals("NR")) {
                    vonr = 0;
                }
                if (netType.equals("LTE") || netType.equals("NR(NSA)")) {
                    epsfb = 1;
                }
            }

            voiceTestHistory.setVonr(vonr);
            voiceTestHistory.setEpsfb(epsfb);
        }
        // A connected call whose final type is LTE or NR(NSA): volte stays 1 only if every sample
        // was LTE or NR(NSA), and csfb becomes 1 if any sample was GSM.
        if (!TextUtils.isEmpty(voiceTestHistory.getNetType()) && (voiceTestHistory.getNetType().equals("LTE") || voiceTestHistory.getNetType().equals("NR(NSA)")) && voiceTestHistory.getTurnOnDelay() != -1) {
            int csfb = 0;
            int volte = 1;
            for (VoiceTestHistoryProcess process : list) {
                String netType = process.getNetType();
                if (!netType.equals("LTE") && !netType.equals("NR(NSA)")) {
                    volte = 0;
                }
                if (netType.equals("GSM")) {
                    csfb = 1;
                }
            }
            voiceTestHistory.setVolte(volte);
            voiceTestHistory.setCsfb(csfb);
            // When the samples show neither pure LTE nor any GSM, the call is still counted as
            // VoLTE.
            if (csfb == 0 && volte == 0) {
                voiceTestHistory.setVolte(1);
            }
        }
        // The dial-up delay is the turn-on delay minus a fixed offset chosen by the first set
        // flag, in this order: VoNR 2500, EPSFB 1500, VoLTE 2000, otherwise no offset. For
        // example, a 6000 delay with samples NR, LTE, NR gives vonr 0 and epsfb 1, so 4500.
        if (voiceTestHistory.getTurnOnDelay() != -1) {
            long delay = voiceTestHistory.getTurnOnDelay();
            if (voiceTestHistory.getVonr() == 1) {
                dialUpDelay = ValueConverter.toInt(delay - 2500);
            } else if (voiceTestHistory.getEpsfb() == 1) {
                dialUpDelay = ValueConverter.toInt(delay - 1500);
            } else if (voiceTestHistory.getVolte() == 1) {
                dialUpDelay = ValueConverter.toInt(delay - 2000);
            } else if (voiceTestHistory.getCsfb() == 1) {
                dialUpDelay = ValueConverter.toInt(delay);
            } else {
                dialUpDelay = ValueConverter.toInt(delay);
            }
            voiceTestHistory.setDialUpDelay(dialUpDelay);
        }
    }

    @Override
    public String getMethodName() {
        return "voiceTest";
    }

    // Fills only values still missing in the cache: empty strings, or -1 and 0 for numbers. The
    // first non-zero reading after the test starts is kept, and the method does nothing once the
    // cache is null.
    private void fillViceResultCache() {
        if (voiceTestHistoryCache == null) {
            return;
        }
        if (TextUtils.isEmpty(voiceTestHistoryCache.getNetType())) {
            voiceTestHistoryCache.setNetType(getNetWorkType());
        }
        if (TextUtils.isEmpty(voiceTestHistoryCache.getOperator())) {
            voiceTestHistoryCache.setOperator(getCarrier());
        }
        if (voiceTestHistoryCache.getSignal() == -1 || voiceTestHistoryCache.getSignal() == 0) {
            voiceTestHistoryCache.setSignal(getSignalStrength());
        }
        if (TextUtils.isEmpty(voiceTestHistoryCache.getLac())) {
            voiceTestHistoryCache.setLac(getLac());
        }
        if (TextUtils.isEmpty(voiceTestHistoryCache.getCi())) {
            voiceTestHistoryCache.setCi(getCi());
        }
        if (voiceTestHistoryCache.getSinr() == -1 || voiceTestHistoryCache.getSinr() == 0) {
            voiceTestHistoryCache.setSinr(getSinr());
        }
        if (voiceTestHistoryCache.getPci() == -1 || voiceTestHistoryCache.getPci() == 0) {
            voiceTestHistoryCache.setPci(getPci());
        }
        if (voiceTestHistoryCache.getLat() == -1 || voiceTestHistoryCache.getLat() == 0) {
            voiceTestHistoryCache.setLat(getLatWgs());
        }
        if (voiceTestHistoryCache.getLng() == -1 || voiceTestHistoryCache.getLng() == 0) {
            voiceTestHistoryCache.setLng(getLngWgs());
        }
        if (TextUtils.isEmpty(voiceTestHistoryCache.getAddress())) {
            voiceTestHistoryCache.setAddress(getLocalAddress());
        }
    }

    // Copies a cached value only where the main record is empty or -1; unlike the cache fill, 0
    // counts as a real value here. It then drops the cache, so it runs once per test and later
    // cell changes are ignored.
    private void fillVoiceResult() {
        if (voiceTestHistory == null) {
            return;
        }
        if (TextUtils.isEmpty(voiceTestHistory.getNetType())) {
            voiceTestHistory.setNetType(voiceTestHistoryCache.getNetType());
        }
        if (TextUtils.isEmpty(voiceTestHistory.getOperator())) {
            voiceTestHistory.setOperator(voiceTestHistoryCache.getOperator());
        }
        if (voiceTestHistory.getSignal() == -1) {
            voiceTestHistory.setSignal(voiceTestHistoryCache.getSignal());
        }
        if (TextUtils.isEmpty(voiceTestHistory.getLac())) {
            voiceTestHistory.setLac(voiceTestHistoryCache.getLac());
        }
        if (TextUtils.isEmpty(voiceTestHistory.getCi())) {
            voiceTestHistory.setCi(voiceTestHistoryCache.getCi());
        }
        if (voiceTestHistory.getSinr() == -1) {
            voiceTestHistory.setSinr(voiceTestHistoryCache.getSinr());
        }
        if (voiceTestHistory.getPci() == -1) {
            voiceTestHistory.setPci(voiceTestHistoryCache.getPci());
        }
        if (voiceTestHistory.getLat() == -1) {
            voiceTestHistory.setLat(voiceTestHistoryCache.getLat());
        }
        if (voiceTestHistory.getLng() == -1) {
            voiceTestHistory.setLng(voiceTestHistoryCache.getLng());
        }
        if (TextUtils.isEmpty(voiceTestHistory.getAddress())) {
            voiceTestHistory.setAddress(voiceTestHistoryCache.getAddress());
        }
        voiceTestHistoryCache = null;
    }

    @Override
    public void testDidEnd(Map<String, Object> map, NetTestComponent netTestComponent) {
        // Any end callback counts as progress, so the pending timeout is silenced.
        isTimeOut = false;
        String result = ValueConverter.toStringSafe(map.get("测试组件完成结果"));
        // On a failed result the record and a fail record are stored, the error goes to the page,
        // and everything is stopped.
        if (!result.equalsIgnoreCase("测试成功")) {
            String desc = ValueConverter.toStringSafe(map.get("测试失败原因"));
            saveVoiceResult();
            saveCustomFailData();
            testFailed(desc, "voiceTest");
            stopComponent();
        }
        // The environment end and its database inserts run for both successful and failed results.
        setTestEnvironmentInfoEnd();
        setInsertTestEnvironment2DB();
        setInsertTestEnvironment2SubmitDB();

        setTesting(false);
    }

    @Override
    public void testDidOne(Map<String, Object> valueMap, NetTestComponent netTestComponent) {
        isTimeOut = false;
        String time = ValueConverter.toStringSafe(valueMap.get("结束时间"));
        connectDelay = ValueConverter.toInt(valueMap.get("接通时延"));
        testDuration = ValueConverter.toInt(valueMap.get("call_duration"));
        // Reset so that a non-custom test reports 0; fillNrResult sets the real value only for
        // custom tests with a connected call.
        dialUpDelay = 0;
        // endTime is sent in milliseconds like startTime in the same reply (to the whole second of
        // the component's end time).
        long endTime = Long.parseLong(dateTimeStamp(time, "yyyy-MM-dd HH:mm:ss")) * 1000;

        if (id != null && !"".equals(id)) {    //自定义测试生成数据库记录
            // The stored end time is the current clock, while the reply's endTime comes from the
            // component's text time.
            voiceTestHistory.setEndTime(System.currentTimeMillis());
            voiceTestHistory.setTurnOnDelay(connectDelay);
            voiceTestHistory.setCallLength(testDuration);
            voiceTestHistory.setScore(VoiceTestInfo.getVoiceScore(getContext()));
            voiceTestHistory.setSatisfaction(VoiceTestInfo.getVoiceSatisfaction(getContext()));

            // Gaps must be filled before classification, because fillNrResult branches on the
            // record's network type.
            fillVoiceResult();
            fillNrResult();

            // The record and its flags are inserted first, then saved as a submit row and as
            // custom and composite rows.
            VoiceTestHistoryDB.getInstance().insertGeneral(getContext(), voiceTestHistory);
            saveVoiceResult();
            saveCustomData(valueMap);
        }
        // -1 means not connected (see isConnectIpone in saveVoiceResult). The reply sends 0
        // instead, while the rows saved above keep -1.
        if (connectDelay == -1) {
            connectDelay = 0;
        }
        if (dialUpDelay == -1) {
            dialUpDelay = 0;
        }
        if (testDuration == -1) {
            testDuration = 0;
        }
        Map<String, Object> maps = new ArrayMap<>();
        maps.put("startTime", voiceTestHistory.getStartTime());
        maps.put("endTime", endTime);
        maps.put("cgi", cgi);
        maps.put("signalStrength", getSignalStrength());
        // SINR is reported only on LTE, NR, NSA and NR(NSA).
        if (getNetWorkType().equals("LTE")
                || getNetWorkType().equals("NR")
                || getNetWorkType().equals("NSA")
                || getNetWorkType().equals("NR(NSA)")) {
            maps.put("sinr", getSinr());
        }
        maps.put("ci", getCi());
        maps.put("connectDelay", connectDelay);
        maps.put("dialUpDelay", dialUpDelay);
        maps.put("testDuration", testDuration);
        maps.put("networkType", getNetWorkType());
        maps.put("errorMessage", "");
        maps.put("isHangUp", true);
        // Flags are sent only for a connected call with final type NR or LTE; NR(NSA) gets neither
        // pair here, although fillNrResult computes VoLTE and CSFB for it.
        if (voiceTestHistory.getTurnOnDelay() != -1) {
            if (voiceTestHistory.getNetType().equals("NR")) {
                maps.put("VoNR", voiceTestHistory.getVonr());
                maps.put("EPSFB", voiceTestHistory.getEpsfb());
            } else if (voiceTestHistory.getNetType().equals("LTE")) {
                maps.put("VoLTE", voiceTestHistory.getVolte());
                maps.put("CSFB", voiceTestHistory.getCsfb());
            }
        }

        HybridResponse webResponseMessage = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : maps.entrySet()) {
            webResponseMessage.putData(entry.getKey(), entry.getValue());
        }
        // The components are stopped and testing is cleared before the final reply is posted to
        // the page.
        stopComponent();
        setTesting(false);
        AppLogger.writeLogFile("voiceTest Android-----> H5：" + webResponseMessage.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(webResponseMessage);
    }

    @Override
    public void testDidUpdate(Map<String, Object> map, NetTestComponent netTestComponent) {
        // Each update silences the timeout, even one that is discarded below.
        isTimeOut = false;
        if (!isVoiceTestStarted) {
            isVoiceTestStarted = true;
        }
        if (voiceTestHistory == null) {
            return;
        }
        VoiceTestHistoryProcess map1 = createProcessMap();
        // Samples with signal 0 are neither stored nor sent, so the page gets no update for them.
        if (map1.getSignal() == 0) {
            return;
        }
        VoiceTestHistoryDB.getInstance().inserProcess(getContext(), map1);
        // Kept in the field so that testDidOne can report the last value.
        cgi = getCgi(map1.getNetType(), map1.getLac(), map1.getCi());
        Map<String, Object> maps = new ArrayMap<>();
        maps.put("startTime", voiceTestHistory.getStartTime());
        maps.put("endTime", map1.getTime());
        maps.put("cgi", cgi);
        maps.put("signalStrength", map1.getSignal());
        if (getNetWorkType().equals("LTE")
                || getNetWorkType().equals("NR")
                || getNetWorkType().equals("NSA")
                || getNetWorkType().equals("NR(NSA)")) {
            maps.put("sinr", getSinr());
        }
        maps.put("ci", getCi());
        maps.put("connectDelay", connectDelay);
        maps.put("testDuration", testDuration);
        maps.put("networkType", getNetWorkType());
        maps.put("errorMessage", "");
        // Interim replies have isHangUp false and carry no dialUpDelay; the final reply sends
        // true.
        maps.put("isHangUp", false);
        HybridResponse webResponseMessage = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : maps.entrySet()) {
            webResponseMessage.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("voiceTest Android-----> H5：" + webResponseMessage.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(webResponseMessage);
    }

    // For LTE, ci is split as divide and remainder by 256: ci "66051" gives 258 and 3, so "258-3".
    // Other types join lac and ci as text, so lac "12" and ci "34" give "1234".
    private String getCgi(String netWorkType, String lac, String ci) {
        String cgi;
        if (netWorkType.equalsIgnoreCase("LTE")) {
            // LTE: eNB id and cell id packed in the ci value
            int cellValue = ValueConverter.toInt(ci);
            int enb = cellValue / 256;
            int cellId = cellValue % 256;
            cgi = enb + "-" + cellId;
        } else {
            cgi = lac + ci;
        }
        return cgi;
    }

    // Current milliseconds, an underscore and a random number from 0 to 9999.
    private String getRandomNum() {
        return System.currentTimeMillis() + "_" + new Random().nextInt(10000);
    }


    // The timer is cancelled first so a pending timeout cannot fire during teardown. Then the base
    // and Wi-Fi components stop, and the task is detached and released.
    private void stopComponent() {
        stopTimer();
        stopBaseComponent();
        stopWifiComponent();
        if (testingComponent != null) {
            testingComponent.listener = null;
            testingComponent.stopTest();
            testingComponent = null;
        }
        setTesting(false);
    }


    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // Fires once, duration milliseconds later, on the Timer's own background thread. It reports a
    // timeout only if no callback or failure has cleared isTimeOut by then.
    private void timeOut() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isTimeOut) {
                    testFailed("超时", "voiceTest");
                    saveCustomFailData();
                }
            }
        }, duration);
    }

    @Override
    public void onDestroy() {
        // Stops the timer, components and task when the action is destroyed.
        super.onDestroy();
        stopComponent();
    }

    // Writes the same values to CustomData and CompositeData. A connect delay of -1 gives rate 0
    // and no classification; any other delay gives rate 100 plus the VoNR, EPSFB, VoLTE, CSFB and
    // dial-up delay values.
    private void saveCustomData(Map<String, Object> valueMap) {
        String number = ValueConverter.toStringSafe(valueMap.get("拨打号码"));
        int delay = ValueConverter.toInt(valueMap.get("接通时延"));
        // The connected flag defaults to false when the entry is missing.
        boolean type = ValueConverter.toBoolean(valueMap.get("是否接通"), false);
        String typeString = "否";
        if (type) {
            typeString = "是";
        }
        CustomData customData = new CustomData();
        customData.setTestId(id);
        customData.setTestItems("语音测试");
        customData.setVoiceDelay(delay);
        customData.setVoicePhoneNumber(number);
        customData.setVoiceConnectStr(typeString);
        customData.setVoiceNetType(voiceTestHistory.getNetType());
        if (delay == -1) {
            customData.setVoiceConnectRate(0);
        } else {
            customData.setVoiceConnectRate(100);
            customData.setVoiceVoNR(voiceTestHistory.getVonr());
            customData.setVoiceEPSFB(voiceTestHistory.getEpsfb());
            customData.setVoiceVoLTE(voiceTestHistory.getVolte());
            customData.setVoiceCSFB(voiceTestHistory.getCsfb());
            customData.setVoiceDialUpDelay(ValueConverter.toInt(voiceTestHistory.getDialUpDelay()));
        }
        customData.save();

        CompositeData data = new CompositeData();
        data.setTestId(id);
        data.setTestItems("语音测试");
        data.setVoiceDelay(delay);
        data.setVoicePhoneNumber(number);
        data.setVoiceConnectStr(typeString);
        data.setVoiceNetType(voiceTestHistory.getNetType());
        if (delay == -1) {
            data.setVoiceConnectRate(0);
        } else {
            data.setVoiceConnectRate(100);
            data.setVoiceVoNR(voiceTestHistory.getVonr());
            data.setVoiceEPSFB(voiceTestHistory.getEpsfb());
            data.setVoiceVoLTE(voiceTestHistory.getVolte());
            data.setVoiceCSFB(voiceTestHistory.getCsfb());
            data.setVoiceDialUpDelay(ValueConverter.toInt(voiceTestHistory.getDialUpDelay()));
        }
        data.save();
    }

    // Fixed failure row written to both tables: delay -1, not connected, rate 0, with the
    // requested number. Used for a missing SIM, a timeout and a failed end.
    private void saveCustomFailData() {
        String number = dialNumber;
        CustomData customData = new CustomData();
        customData.setTestId(id);
        customData.setTestItems("语音测试");
        customData.setVoiceDelay(-1);
        customData.setVoicePhoneNumber(number);
        customData.setVoiceConnectStr("否");
        customData.setVoiceConnectRate(0);
        customData.save();

        CompositeData data = new CompositeData();
        data.setTestId(id);
        data.setTestItems("语音测试");
        data.setVoiceDelay(-1);
        data.setVoicePhoneNumber(number);
        data.setVoiceConnectStr("否");
        data.setVoiceConnectRate(0);
        data.save();
    }

    // Signal average, minimum and maximum come from the samples stored under callId.
    // assembleSubmitJson wraps the payload, and the flags are then added to its nested "data"
    // object under the same rule as the final reply.
    private void saveVoiceResult() {
        try {
            voiceJson.put("beginTime", voiceTestHistory.getStartTime());
            voiceJson.put("endTime", voiceTestHistory.getEndTime());
            voiceJson.put("calledNumber", dialNumber);
            voiceJson.put("signalStrengthAvg", VoiceTestHistoryDB.getInstance().getAvgSignal(getContext(), callId));
            voiceJson.put("signalStrengthMin", VoiceTestHistoryDB.getInstance().getMinSignal(getContext(), callId));
            voiceJson.put("signalStrengthMax", VoiceTestHistoryDB.getInstance().getMaxSignal(getContext(), callId));
            voiceJson.put("turnonDelay", voiceTestHistory.getTurnOnDelay());
            voiceJson.put("dialUpDelay", voiceTestHistory.getDialUpDelay());
            // 1 when the call connected, meaning a turn-on delay other than -1.
            voiceJson.put("isConnectIpone", voiceTestHistory.getTurnOnDelay() == -1 ? 0 : 1);
            voiceJson.put("qualityEvaluationCard", VoiceTestInfo.getVoiceScore(getContext()));
            voiceJson.put("isDropIpone", "");
            JSONObject data = assembleSubmitJson(voiceJson, "voice");
            if (voiceTestHistory.getTurnOnDelay() != -1) {
                if (voiceTestHistory.getNetType().equals("NR")) {
                    data.optJSONObject("data").put("VoNR", voiceTestHistory.getVonr());
                    data.optJSONObject("data").put("EPSFB", voiceTestHistory.getEpsfb());
                } else if (voiceTestHistory.getNetType().equals("LTE")) {
                    data.optJSONObject("data").put("VoLTE", voiceTestHistory.getVolte());
                    data.optJSONObject("data").put("CSFB", voiceTestHistory.getCsfb());
                }
            }
            SubmitData submitData = new SubmitData();
            // Uses the id saved by testVoice, defaulting to "" when none is stored.
            submitData.setTestId(SpUtils.getString(getContext(), "testId", ""));
            submitData.setVoiceResult(data.toString());
            submitData.save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
