/*
 * Runs a CSFB voice test: it waits until each active SIM has reported cell data, places an
 * outgoing call, tags every cell sample with the call phase, and measures how fast the phone
 * leaves LTE during the call and returns to LTE afterwards. startLocating resets the result and
 * starts SimWaitTimer, which repeats 3-second waits until simStates holds an entry per active SIM,
 * then registers the call-state receiver and starts VoiceTestTask. onCellParsed appends one
 * CsfbInstantPoint per sample to its slot's SimState, stamped with callState, which
 * phoneStateListener keeps current. handleCellInfo hands the tested slot's points to the result
 * and aborts if the phone was not on LTE just before dialing. When the voice task ends, a timer
 * task 5 s later stops collection and runs NetTypeAnalyzer, whose bean ResultCallbackImpl writes
 * into testResult.
 */
package cn.cytenix.mtnetrecordlib.server.voice;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import app.collect2.TestServerBase;
import app.core.AppLogger;
import app.core.DateFormatter;
import app.core.ValueConverter;
import app.device.SimUtils;
import result.ResultCallback;
import app.voicetest.NetTestComponent;
import app.voicetest.VoiceTestTask;

import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.mtnetrecordlib.bean.CsfbInstantPoint;
import cn.cytenix.mtnetrecordlib.bean.CsfbTestResultBean;
import cn.cytenix.mtnetrecordlib.utils.CallPhoneStateListener;
import cn.cytenix.mtnetrecordlib.utils.CallStateChangeReceiver;
import cn.cytenix.ui.ProgressDialogHelper;
import cn.cytenix.ui.ToastHelper;

import com.baidu.location.BDLocation;

import net.evberex.PingTestCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MTNRCsfbTestServer extends TestServerBase {
    /**
     * Number to dial; SimWaitTimer also writes it into the result when the call starts.
     */
    public String phoneNumber2;
    /**
     * Created by startLocating for a new run and cancelled in stopCollecting; testDidEnd uses it
     * for the delayed analysis.
     */
    public Timer timer;
    //区分数据卡和流量卡信息
    public SparseArray<SimState> simStates;
    public ActionCallback actionCallback;
    /**
     * Set from the active SIM count in the constructor; with a count of 0 the first wait already
     * passes, because 0 entries is not less than 0.
     */
    public int requiredSimCount = 1;
    public CountDownTimer countDownTimer;
    /**
     * Replaced on each new startLocating; handleCellInfo keeps handing it the tested slot's point
     * list, and the analyzer reads those points at the end.
     */
    public CsfbTestResultBean testResult;
    //语音测试工具类
    public VoiceTestTask testRunner;
    public TelephonyManager telephonyManager;
    //语音测试结束后显示统计结果等待窗
    public ProgressDialogHelper loadingDialog;
    //0：无通话 1：呼出状态 2：通话结束状态
    public int callState = 0;
    /**
     * Only testDidEnd acts; the per-update and per-round events are ignored.
     */
    public PingTestCallback testListener = new PingTestCallback() {
        @Override
        public void testDidUpdate(Map<String, Object> map, NetTestComponent netTestComponent) {

        }

        @Override
        public void testDidOne(Map<String, Object> map, NetTestComponent netTestComponent) {

        }

        @Override
        public void testDidEnd(Map<String, Object> map, NetTestComponent netTestComponent) {
            testResult.setCallEndTime(System.currentTimeMillis());
            if (loadingDialog == null)
                loadingDialog = new ProgressDialogHelper(context, "正在统计测试结果…");
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            //测试结束5s后关闭点采集 并出结果
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (callStateReceiver != null) {
                        callStateReceiver.unregister();
                        callStateReceiver = null;
                    }
                    // stopCollecting cancels this same Timer; a Timer cancelled from inside one of
                    // its own tasks lets that task finish, so the steps below still run.
                    stopCollecting();
                    testResult.setTestEndTime(System.currentTimeMillis());
                    NetTypeAnalyzer analyzer = new NetTypeAnalyzer(testResult.getPoints());
                    analyzer.callback = new ResultCallbackImpl(MTNRCsfbTestServer.this);
                    // Uses 3000 ms as the limit for both fallback and return; ResultCallbackImpl
                    // gets the bean before analyze returns, and the dialog is closed only after
                    // that.
                    analyzer.analyze(3000L, 3000L, true);
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            }, 5000L);
        }
    };
    /**
     * Set on the first call start and not cleared in this class, so ActionCallback.callStarted
     * fires once per server object.
     */
    public boolean callStarted = false;

    /**
     * The active SIM count read here sizes simStates and sets how many slots SimWaitTimer waits
     * for.
     */
    public MTNRCsfbTestServer(Context context, String phoneNumber, long callDuration, long callDelay) {
        super(context);
        createTestRunner(phoneNumber, callDuration, callDelay);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        requiredSimCount = SimUtils.getActiveSimCount(context);
        simStates = new SparseArray<>(requiredSimCount);
    }

    /**
     * Stores the number, then wires the task's end listener and its hang-up warning; calling it
     * again replaces the task with a new number or timings.
     */
    public final void createTestRunner(String phNumber, long callDuration, long callDelay) {
        phoneNumber2 = phNumber;

        testRunner = new VoiceTestTask(context, phoneNumber2, callDuration, 1, callDelay, false, 1000L, true, true, true, false);
        testRunner.listener = testListener;
        testRunner.testListener = this::showManualHangupWarning;
    }

    /**
     * Maps the receiver's outgoing-call events to callState: dialed and started give 1, ended
     * gives 2. Incoming-call events change nothing, so samples keep the current phase.
     */
    public CallPhoneStateListener phoneStateListener = new CallPhoneStateListener() {
        @Override
        public void onOutgoingCallDialed(Context context, String number) {
            callState = 1;
        }

        @Override
        public void onOutgoingCallEnded(Context context, String number) {
            callState = 2;
        }

        @Override
        public void onOutgoingCallStarted(Context context, String number) {
            callState = 1;
            if (!callStarted){
                if (actionCallback != null)
                    actionCallback.callStarted(System.currentTimeMillis());
                callStarted = true;
            }
        }

        @Override
        public void onIncomingCallAnswered(Context context, String number) {
        }

        @Override
        public void onIncomingCallEnded(Context context, String phNumber) {
        }

        @Override
        public void onIncomingCallReceived(Context context, String phNumber) {
        }

        @Override
        public void onIncomingCallStarted(Context context, String incomingNumber) {
        }

    };
    /**
     * Registered by SimWaitTimer just before the call; released by stopCollecting or by the
     * delayed end task, whichever runs first, and set to null so it is unregistered only once.
     */
    public CallStateChangeReceiver callStateReceiver;

    @Override
    public void startLocating() {
        // A run already collecting is left as is, so its result is not reset. A new result is
        // made before super.startLocating starts the cell scan, whose timer thread may report the
        // first cell (handleCellInfo) at once.
        if (!collecting) {
            testResult = new CsfbTestResultBean();
            testResult.setTestStartTime(System.currentTimeMillis());
            testResult.getPoints().clear();

            callState = 0;
        }
        super.startLocating();
        // A run already under way stops here, so no second timer or SIM wait is started.
        if (collecting)
            return;

        timer = new Timer();
        // Waits 3 s, ticking each second, for cell data from every active SIM before dialing.
        countDownTimer = new SimWaitTimer(this, 3000L, 1000L);
        countDownTimer.start();
    }

    /**
     * Left empty: the test starts from SimWaitTimer once all SIMs are seen, not through this hook.
     */
    @Override
    public void startCollect() {

    }

    @Override
    public void stopCollecting() {
        super.stopCollecting();
        // endCollect2 runs only while a test is marked collecting, and collecting is cleared at
        // the end, so a second stop skips it.
        if (collecting) {
            endCollect2();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        testRunner.stopTest();
        testRunner.listener = null;
        if (callStateReceiver != null) {
            callStateReceiver.unregister();
            callStateReceiver = null;
        }
        collecting = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing is uploaded before a run has created a result; otherwise its submit JSON is sent
        // through buildMessage with the type csfb.
        if (testResult != null) {
            uploadData(buildMessage(testResult.getSubmitJson(), "csfb").toString());
        }
    }

    @Override
    public void onLocation(BDLocation location) {
        super.onLocation(location);
        // Only the first address seen is kept for the result.
        if (testResult != null && testResult.getAddress() == null)
            testResult.setAddress(address);
    }

    @Override
    public String getTestType2() {
        return "CSFB测试";
    }

    @Override
    public void handleCellInfo(CellInfo cellInfo) {
        super.handleCellInfo(cellInfo);
        // pointsReady is set here and not cleared in this class, so this setup runs once per
        // server object and fixes the tested slot as the SIM of the first cell reported.
        if (!pointsReady) {
            testInfo = buildTestEnvironment();
            buildReport();
            testResult.setPhoneIndex(cellInfo.getSimCardInfo().getIndexId());
            testResult.setOperator(operatorCode);
            pointsReady = true;
        }

        // Nothing is updated until the tested slot has a SimState, which onCellParsed creates only
        // after netReady; -1 means no slot was recorded.
        if (testResult.getPhoneIndex() != -1 && simStates.get(testResult.getPhoneIndex(), null) != null) {
            testResult.setPoints(simStates.get(testResult.getPhoneIndex()).points);
            //测试开始前未驻留在4G网络
            if (!transitionFound) {
                // Looks for the first idle (0) to calling (1) step; the point just before it is
                // the last network seen before dialing. Until such a step appears, isAccessLTE
                // stays true and the scan repeats on the next cell. Example: statuses 0,0,1 where
                // the second point is not LTE fail the test.
                boolean isAccessLTE = true;
                CsfbInstantPoint previous = null;
                for (CsfbInstantPoint point : testResult.getPoints()) {
                    if (previous != null) {
                        if (point.getStatus() == 1 && previous.getStatus() == 0) {
                            transitionFound = true;
                            isAccessLTE = previous.getNetType().equals("LTE");
                            break;
                        }
                    }
                    previous = point;
                }
                // Aborting tells the UI once, then drops the callback so no later update reaches
                // it, stops collection, and returns before the progress update below.
                if (!isAccessLTE) {
                    if (actionCallback != null)
                        actionCallback.interruptCSFBTest();
                    actionCallback = null;
                    stopCollecting();
                    AppLogger.writeLogFile("测试失败，因为开始拨号前的网络类型不是LTE", 1, "CSFB日志");
                    return;
                }
            }
            // Interim update with isEnd false; the final one comes from ResultCallbackImpl with
            // isEnd true.
            if (actionCallback != null && pointsReady) {
                actionCallback.updateCSFBResult(testResult, false);
            }
        }
    }

    @Override
    public void onCellParsed(CellInfo cellInfo) {
        AppLogger.info("w_w", "卡槽：" + (cellInfo.getSimCardInfo().getIndexId() + 1) + " 网络类型："
                + ValueConverter.toStringSafe(cellInfo.getRegisteredCellInfo().get("NETTYPE")));
        // Samples that arrive before netReady are logged but not stored.
        if (!netReady)
            return;
        int idx = cellInfo.getSimCardInfo().getIndexId();
        SimState simState = simStates.get(idx, null);
        // The first sample from a slot creates its SimState; this is what grows simStates toward
        // requiredSimCount.
        if (simState == null) {
            simState = new SimState();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                telephonyManager.createForSubscriptionId(cellInfo.getSimCardInfo().getSubId());
            }
            simStates.put(idx, simState);
        }
        simState = simStates.get(idx);
        if (simState == null)
            return;
        simState.netType = ValueConverter.toStringSafe(cellInfo.getRegisteredCellInfo().get("NETTYPE"));
        simState.signalStrength = ValueConverter.toInt(cellInfo.getRegisteredCellInfo().get("signalStrength"));
        simState.sampleNumber = ValueConverter.toLong(cellInfo.getRegisteredCellInfo().get("sampleNumber"));
        // Each sample becomes one point built from the sample number, the registered net type, the
        // current call phase and the recorder's test id.
        CsfbInstantPoint point = new CsfbInstantPoint(simState.sampleNumber, simState.netType,
                callState, simState.signalStrength, recorder.testId);
        simState.points.add(point);
    }

    /**
     * Shows the manual hang-up toast at most once; hangupWarned is not cleared in this class.
     */
    private void showManualHangupWarning() {
        if (!hangupWarned) {
            ToastHelper.showToast(context, "无法自动挂断电话，请手动挂断！");
            hangupWarned = true;
        }
    }

    public boolean hangupWarned = false;
    public boolean pointsReady = false;
    /**
     * Set once the idle-to-calling step has been seen with LTE before it, which ends the pre-dial
     * LTE check.
     */
    public boolean transitionFound = false;
    /**
     * Latest reading for one SIM slot plus all points collected from it; -1 and null mean no
     * reading yet.
     */
    public static class SimState {
        public long sampleNumber;
        public String netType = null;
        public int signalStrength = -1;
        public List<CsfbInstantPoint> points = new ArrayList<>();
    }

    /**
     * UI hooks: seconds left in the SIM wait, interim and final results, the abort when the phone
     * was off LTE before dialing, and the time the call started.
     */
    public interface ActionCallback {
        void countDown(int seconds);

        void updateCSFBResult(CsfbTestResultBean result, boolean isEnd);

        void interruptCSFBTest();

        void callStarted(long time);
    }

    /**
     * Output of NetTypeAnalyzer; a time of -1 means that change was not seen, and its success flag
     * then stays false.
     */
    public static class NetTypeChangeBean {
        private long lteDownGsmTime = -1;

        private long gsmUpLteTime = -1;

        private boolean isDownSuccess;

        private boolean isUpSuccess;

        public long getGsmUpLteTime() {
            return gsmUpLteTime;
        }

        public long getLteDownGsmTime() {
            return lteDownGsmTime;
        }

        public boolean isDownSuccess() {
            return isDownSuccess;
        }

        public boolean isUpSuccess() {
            return isUpSuccess;
        }

        public void setDownSuccess(boolean downSuccess) {
            isDownSuccess = downSuccess;
        }

        public void setGsmUpLteTime(long gsmUpLteTime) {
            this.gsmUpLteTime = gsmUpLteTime;
        }

        public void setLteDownGsmTime(long lteDownGsmTime) {
            this.lteDownGsmTime = lteDownGsmTime;
        }

        public void setUpSuccess(boolean upSuccess) {
            isUpSuccess = upSuccess;
        }
    }

    //回落、恢复统计分析类,在这里标记LTE下回落到GSM和2/3G下恢复到LTE的时间和差值，并判断是否回落成功、恢复成功。
    public static class NetTypeAnalyzer {
        public List<CsfbInstantPoint> points;
        public ResultCallback<NetTypeChangeBean> callback;

        public NetTypeAnalyzer(List<CsfbInstantPoint> points) {
            this.points = points;
        }

        /**
         * Walks the points once, in order. lteStartTime follows the latest idle LTE point; the
         * first calling non-LTE point after one gives the fallback time, a success when the gap is
         * under maxGsmDownMs. The first after-call LTE point after a fallback gives the return
         * time, a success when under maxLteUpMs. Example with limits of 3000: idle LTE at 1000,
         * calling GSM at 2500 and 4000, after-call LTE at 5500 give fallback 1500 and return 1500,
         * both successes.
         */
        public NetTypeAnalyzer analyze(long maxGsmDownMs, long maxLteUpMs, boolean writeLog) {
            NetTypeChangeBean bean = new NetTypeChangeBean();
            long lteStartTime = -1;
            long gsmStartTime = -1;
            long lteDownGsmTime = -1;
            if (writeLog) {
                AppLogger.writeLogFile("统计开始-----------", 1, "CSFB日志");
                AppLogger.writeLogFile("回落时间限制:" + maxGsmDownMs
                        + "ms 恢复时间限制:" + maxLteUpMs + "ms", 1, "CSFB日志");
            }
            for (int i = 0; i < points.size(); i++) {
                CsfbInstantPoint p = points.get(i);
                if (writeLog)
                    AppLogger.writeLogFile("采样点：" + p, 1, "CSFB日志");
                if (p.getStatus() == 0) {
                    if (p.getNetType().equalsIgnoreCase("LTE")) {
                        lteStartTime = p.getTimeStamp();
                    }
                }

                if (p.getStatus() == 1 && !p.getNetType().equalsIgnoreCase("LTE")) {
                    if (lteStartTime != -1) {
                        if (bean.getLteDownGsmTime() == -1) {
                            lteDownGsmTime = p.getTimeStamp();
                            bean.setLteDownGsmTime(lteDownGsmTime);
                            bean.setDownSuccess(lteDownGsmTime - lteStartTime < maxGsmDownMs);
                            if (writeLog) {
                                AppLogger.writeLogFile("回落时间:" + DateFormatter.format2(new Date(p.getTimeStamp()), "yyyy-MM-dd HH:mm:ss"), 1, "CSFB日志");
                                AppLogger.writeLogFile(String.format(Locale.getDefault(),
                                        "回落时延：%d 回落时间%s限制时间内", lteDownGsmTime - lteStartTime, bean.isDownSuccess() ? "在" : "不在"), 1, "CSFB日志");
                            }
                        }
                    }
                    // Updated on every calling non-LTE point, even after the fallback is recorded,
                    // so the return delay counts from the last such point, not the first.
                    gsmStartTime = p.getTimeStamp();
                }

                if (p.getStatus() == 2 && p.getNetType().equalsIgnoreCase("LTE")) {
                    // Only the first return after a recorded fallback counts; a return with no
                    // fallback is ignored.
                    if ((bean.getLteDownGsmTime() != -1) && bean.getGsmUpLteTime() == -1) {
                        if (gsmStartTime != -1) {
                            bean.setGsmUpLteTime(p.getTimeStamp());
                            bean.setUpSuccess(p.getTimeStamp() - gsmStartTime < maxLteUpMs);
                            if (writeLog) {
                                AppLogger.writeLogFile("恢复4G时间:" + DateFormatter.format2(new Date(p.getTimeStamp()), "yyyy-MM-dd HH:mm:ss"), 1, "CSFB日志");
                                AppLogger.writeLogFile(String.format(Locale.getDefault(),
                                        "恢复时延：%d 恢复时间%s限制时间内", p.getTimeStamp() - gsmStartTime, bean.isUpSuccess() ? "在" : "不在"), 1, "CSFB日志");
                            }
                        }

                    }
                }
            }
            // Runs on the caller's thread before the closing log line; with no changes seen the
            // bean keeps -1 times and false flags.
            if (callback != null) {
                callback.onResult(bean);
            }
            if (writeLog) {
                AppLogger.writeLogFile("统计结束-----------", 1, "CSFB日志");
            }
            return this;
        }
    }
}
