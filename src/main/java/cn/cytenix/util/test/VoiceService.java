/*
 * Runs repeated voice-call rounds: each round dials phoneNumber, and once the call goes off-hook a
 * Timer samples signal strength every sampleIntervalMs while a main-thread callback hangs up after
 * testDurationMs. Call state arrives through CallStateListener, and cell identity and signal
 * readings arrive through cellListener. Both write shared fields (roundIndex, callSignals,
 * sampleHistory, lteTac/lteCi, gsmLac/gsmCellId, signalStrength) that the floating overlay and the
 * result callback read. When an answered call returns to idle, endCall2 stops sampling, computes
 * the round's statistics, reports them to the StateCallback after a short delay and reposts
 * roundTask. That pass either starts the next round or, past repeatCount, tears the overlay down.
 */
package cn.cytenix.util.test;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.CallLog;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytenix.dubhe.R;
import cn.cytenix.loader.Loader;
import cn.cytenix.util.TelephonyInfo;
import cn.cytenix.util.UtilsLibLoader;

import com.android.internal.telephony.ITelephony;

import app.core.ValueConverter;
import app.core.DateFormatter;
import app.core.AppLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.worker.AbstractStateCallback;
import app.worker.StateCallback;
import app.worker.MinimizeClickListener;
import app.worker.RefreshTask;

public class VoiceService extends Service {
    public static final int ZERO = 0;
    public WindowManager.LayoutParams layoutParams;
    public Button stopButton;
    public TextView cgiView;
    public TextView contentView;
    public RxlevChartView chartView;
    /**
     * Per-round extremes of the accepted readings; roundTask resets both to 0 and
     * onSignalStrengthsChanged treats a max of 0 as no reading yet.
     */
    public int minRxlev;
    public int maxRxlev;
    public Timer timer;
    public SignalSampleTask collectTask;
    /**
     * Call length before the forced hang-up, in milliseconds; divided by 1000 it also gives the
     * title's seconds and the chart's x-axis count.
     */
    public int testDurationMs;
    /**
     * Number of rounds to run; -1 means no limit, which roundTask checks explicitly and the title
     * shows as the current round.
     */
    public int repeatCount;
    public int sampleIntervalMs;
    public String phoneNumber;
    /**
     * Delay before reposting roundTask between rounds; after the last round of a limited series
     * endCall2 uses a fixed 500 ms instead.
     */
    public int restartDelayMs;
    public boolean showView;
    public boolean floatingEnabled;
    public TelephonyManager telephonyManager;
    public CallStateListener callStateListener;
    /**
     * Rounds started in the current series, incremented by each roundTask pass; 0 marks a new
     * series, which makes roundTask clear the chart history and add the overlay.
     */
    public int roundIndex;
    /**
     * Last state seen by CallStateListener; roundTask will not dial while it is off-hook.
     */
    public int callState;
    public StateCallback voiceListener;
    public WindowManager windowManager;
    public RelativeLayout floatView;
    public String titleFormat;
    public String cgiFormat;
    /**
     * Signal readings accepted during the current call only; cleared at each round start and
     * averaged in endCall2.
     */
    public List<Integer> callSignals;
    /**
     * Chart series filled by SignalSampleTask; it spans rounds and is cleared only when a new
     * series starts at round 0.
     */
    public List<Integer> sampleHistory;
    public String startTime;
    /**
     * Passed to onResult; each round starts it true and the stop button sets it false.
     */
    public boolean connected;
    /**
     * LTE identifiers keep -1 until a valid value arrives; readings of -1 or Integer.MAX_VALUE
     * never overwrite them.
     */
    public int lteTac;
    public int lteCi;
    public int gsmLac;
    public int gsmCellId;
    /**
     * True while a series is in progress, so the refresh task is posted only on the first round;
     * cleared at teardown.
     */
    public boolean roundRunning;
    public PhoneStateListener cellListener;
    public String networkType;
    public Runnable roundTask;
    public int screenWidth;
    public ImageButton handsFreeButton;
    /**
     * Call volume saved when hands-free is switched on and restored when it is switched off.
     */
    public int savedVolume;
    public boolean callAnswered;
    public Handler mainHandler;
    public Runnable callTimeoutTask;
    public Handler noopHandler;
    public Handler refreshHandler;
    public int signalStrength;
    public VoiceBinder binder = new VoiceBinder();

    /**
     * Sets defaults of a 30 s call, one round, one-second sampling and a 500 ms restart delay, and
     * builds the runnables, handlers and listeners. The handlers bind to the thread constructing
     * the service, which for a Service is the main thread, so messages sent from the Timer thread
     * update views there.
     */
    public VoiceService() {
        this.testDurationMs = 30000;
        this.repeatCount = 1;
        this.sampleIntervalMs = 1000;
        this.phoneNumber = "10086";
        this.restartDelayMs = 500;
        this.showView = true;
        this.floatingEnabled = true;
        this.telephonyManager = null;
        this.callStateListener = null;
        this.roundIndex = 0;
        this.callState = ZERO;
        this.voiceListener = null;
        this.windowManager = null;
        this.floatView = null;
        this.titleFormat = "第%d次测试,(共%d次,每次时长%d秒)";
        this.cgiFormat = "CGI:%s-%s <font color=\"#00ee55\">%ddBm</font> %s";
        this.callSignals = new ArrayList();
        this.sampleHistory = new ArrayList();
        this.startTime = "";
        this.connected = true;
        this.lteTac = -1;
        this.lteCi = -1;
        this.gsmLac = -1;
        this.gsmCellId = -1;
        this.roundRunning = false;
        this.networkType = "";
        // One step of the series: it starts the next round by adding the overlay on round 1,
        // registering both telephony listeners and dialing. It ends the series instead when the
        // count is exhausted or a call is still off-hook.
        this.roundTask = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (VoiceService.this.roundIndex == 0) {
                    VoiceService.this.sampleHistory.clear();
                }
                VoiceService.this.connected = true;
                // The index is incremented before the limit check, so the teardown pass also
                // increments it before resetting it to 0.
                VoiceService.this.roundIndex++;
                // Both extremes go back to 0 so the first accepted reading of the new call seeds
                // them.
                VoiceService.this.maxRxlev = VoiceService.ZERO;
                VoiceService.this.minRxlev = VoiceService.ZERO;
                VoiceService.this.callSignals.clear();
                // Only the first round of a series posts the refresh task, since roundRunning
                // stays true until teardown.
                if (!VoiceService.this.roundRunning) {
                    if (VoiceService.this.floatingEnabled) {
                        VoiceService.this.noopHandler.postDelayed(new RefreshTask(VoiceService.this), 100L);
                    }
                }
                VoiceService.this.roundRunning = true;
                // startTime is taken before dialing, so the connect delay computed in endCall2
                // includes dialing and ringing.
                VoiceService.this.startTime = DateFormatter.formatNow();
                // With repeatCount 3, rounds 1 to 3 dial; after round 3 endCall2 reposts this
                // task, the index becomes 4 and the path below tears down. With -1 every pass
                // dials unless a call is still off-hook.
                if ((VoiceService.this.roundIndex <= VoiceService.this.repeatCount || VoiceService.this.repeatCount == -1) && VoiceService.this.callState != TelephonyManager.CALL_STATE_OFFHOOK) {
                    // The floating view is added only in round 1 and removed once in the teardown.
                    // TYPE_APPLICATION_OVERLAY is used from API 26, and TYPE_PHONE below that.
                    if (VoiceService.this.roundIndex == 1 && VoiceService.this.floatingEnabled) {
                        WindowManager.LayoutParams params = VoiceService.this.layoutParams;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                        } else {
                            params.type = WindowManager.LayoutParams.TYPE_PHONE;
                        }
                        VoiceService.this.windowManager.addView(VoiceService.this.floatView, params);
                    }
                    // Call state is registered again every round because endCall2 unregisters it.
                    VoiceService.this.telephonyManager.listen(VoiceService.this.callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    VoiceService.this.startCellListening();
                    Intent intent = new Intent("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:" + VoiceService.this.phoneNumber));
                    // FLAG_ACTIVITY_NEW_TASK is needed because a Service starts the dialer.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    VoiceService.this.startActivity(intent);
                    // Title shows the current round, the total (equal to the current round when
                    // unlimited) and the length in seconds, e.g. round 2 of 3 at 30 s.
                    VoiceService.this.contentView.setText(String.format(VoiceService.this.titleFormat, Integer.valueOf(VoiceService.this.roundIndex), Integer.valueOf(VoiceService.this.repeatCount == -1 ? VoiceService.this.roundIndex : VoiceService.this.repeatCount), Integer.valueOf(VoiceService.this.testDurationMs / 1000)));
                    VoiceService.this.contentView.setVisibility(VoiceService.this.showView ? View.VISIBLE : View.GONE);
                    return;
                }
                // Teardown: the index returns to 0 so the next series clears the history, and the
                // listener's onStart is called here.
                VoiceService.this.roundIndex = VoiceService.ZERO;
                VoiceService.this.roundRunning = false;
                if (VoiceService.this.voiceListener != null) {
                    VoiceService.this.voiceListener.onStart();
                }
                try {
                    // The view is added only when round 1 dials, so it can be absent here; a
                    // removal failure is only logged.
                    if (VoiceService.this.floatingEnabled) {
                        VoiceService.this.windowManager.removeView(VoiceService.this.floatView);
                    }
                } catch (Exception e2) {
                    AppLogger.error("jdoe", Log.getStackTraceString(e2));
                }
            }
        };
        this.screenWidth = ZERO;
        this.callAnswered = false;
        this.mainHandler = new Handler();
        // Posted at off-hook with a testDurationMs delay to end the call; CallStateListener
        // removes it if the call goes idle first.
        this.callTimeoutTask = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    VoiceService.hangUpCall(VoiceService.this);
                } catch (Exception e) {
                    AppLogger.error("jdoe", Log.getStackTraceString(e));
                }
            }
        };
        // Its callback swallows plain messages; runnables posted to it, such as the refresh task,
        // still run normally.
        this.noopHandler = new Handler(new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public boolean handleMessage(Message message) {
                return true;
            }
        });
        // Receives the empty message sent by each sample tick and redraws the CGI label and chart
        // on the handler's thread.
        this.refreshHandler = new Handler(new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public boolean handleMessage(Message message) {
                // Network label: for LTE or UNKNOWN, a LAC above the province LAC loaded from the
                // utils library shows TD and any other LAC shows GSM; other network names are
                // shown as they are.
                VoiceService.this.cgiView.setText(Html.fromHtml(String.format(VoiceService.this.cgiFormat, Integer.valueOf(VoiceService.this.gsmLac), Integer.valueOf(VoiceService.this.gsmCellId), Integer.valueOf(VoiceService.this.signalStrength), (TelephonyInfo.getNetworkTypeName(VoiceService.this).equals("LTE") || TelephonyInfo.getNetworkTypeName(VoiceService.this).equals("UNKNOWN")) ? TelephonyInfo.getLac(VoiceService.this) > ValueConverter.toInt(Loader.loadClass(VoiceService.this, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IProvinceLacInfo", "getProvinceLac", null)) ? "TD" : "GSM" : TelephonyInfo.getNetworkTypeName(VoiceService.this))));
                RxlevChartView chart = VoiceService.this.chartView;
                List<Integer> list = VoiceService.this.sampleHistory;
                // The chart's own list is refilled from sampleHistory rather than shared, so new
                // samples appear only after the next message.
                if (list != null) {
                    chart.rxlev_arrayList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        ((List) chart.rxlev_arrayList).add(list.get(i));
                    }
                }
                chart.invalidate();
                return true;
            }
        });
        new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                AppLogger.info("jdoe", "接收接通广播");
                if ("cn.cytenix.ACTION_CALL_CONNECT".equals(action)) {
                    // the connect broadcast is only logged
                }
            }
        };
        // Keeps cell identity and signal strength current; startCellListening registers it, and
        // its event mask decides which of these callbacks fire.
        this.cellListener = new PhoneStateListener() {
            @Override // android.telephony.PhoneStateListener
            public void onCellInfoChanged(List<CellInfo> list) {
                super.onCellInfoChanged(list);
                // A null list is replaced by a direct query; if that is also null nothing changes.
                if (list == null) {
                    List<CellInfo> fetchAllCellInfo = VoiceService.this.fetchAllCellInfo();
                    if (fetchAllCellInfo != null) {
                        VoiceService.updateLteCellInfo(VoiceService.this, fetchAllCellInfo);
                    }
                } else {
                    VoiceService.updateLteCellInfo(VoiceService.this, list);
                }
            }

            @Override // android.telephony.PhoneStateListener
            public void onCellLocationChanged(CellLocation cellLocation) {
                super.onCellLocationChanged(cellLocation);
                // From API 24 the voice network type replaces the general radio type, keeping the
                // general one if the call throws.
                VoiceService.this.networkType = TelephonyInfo.getRadioType(VoiceService.this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        VoiceService.this.networkType = TelephonyInfo.getRadioTypeOf(VoiceService.this.telephonyManager.getVoiceNetworkType());
                    } catch (Exception e) {
                        AppLogger.error("jdoe", Log.getStackTraceString(e));
                    }
                }
                if ("LTE".equals(VoiceService.this.networkType)) {
                    int lteTac = TelephonyInfo.getLteTac(cellLocation);
                    int lteCid = TelephonyInfo.getLteCid(cellLocation);
                    // Each LTE value is taken independently, so a valid TAC with an invalid CI
                    // updates only the TAC.
                    if (lteTac != -1 && lteTac != Integer.MAX_VALUE) {
                        VoiceService.this.lteTac = lteTac;
                    }
                    if (lteCid != -1 && lteCid != Integer.MAX_VALUE) {
                        VoiceService.this.lteCi = lteCid;
                    }
                    // The cell info list is queried for the registered LTE cell only when both
                    // values came back -1; a pair of Integer.MAX_VALUE does not trigger it.
                    if (lteCid == -1 && lteTac == -1) {
                        List<CellInfo> fetchAllCellInfo = VoiceService.this.fetchAllCellInfo();
                        if (fetchAllCellInfo != null) {
                            VoiceService.updateLteCellInfo(VoiceService.this, fetchAllCellInfo);
                        }
                    }
                } else {
                    // Non-LTE networks overwrite the GSM identifiers directly, with no filtering
                    // of invalid values.
                    VoiceService.this.gsmLac = TelephonyInfo.getGsmLac(cellLocation);
                    VoiceService.this.gsmCellId = TelephonyInfo.getCid(cellLocation);
                }
            }

            @Override // android.telephony.PhoneStateListener
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                super.onSignalStrengthsChanged(signalStrength);
                // Every reading updates the label, but it counts toward the call statistics only
                // off LTE, or on LTE when the library's isShow23GLayout converts to true, with
                // false as the converter's default.
                VoiceService.this.signalStrength = TelephonyInfo.getRxlev(signalStrength);
                VoiceService.this.cgiView.setText(Html.fromHtml(String.format(VoiceService.this.cgiFormat, Integer.valueOf(VoiceService.this.gsmLac), Integer.valueOf(VoiceService.this.gsmCellId), Integer.valueOf(VoiceService.this.signalStrength), (TelephonyInfo.getNetworkTypeName(VoiceService.this).equals("LTE") || TelephonyInfo.getNetworkTypeName(VoiceService.this).equals("UNKNOWN")) ? TelephonyInfo.getLac(VoiceService.this) > ValueConverter.toInt(Loader.loadClass(VoiceService.this, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IProvinceLacInfo", "getProvinceLac", null)) ? "TD" : "GSM" : TelephonyInfo.getNetworkTypeName(VoiceService.this))));
                if (!TelephonyInfo.getNetworkTypeName(VoiceService.this).equals("LTE") || (TelephonyInfo.getNetworkTypeName(VoiceService.this).equals("LTE") && ValueConverter.toBoolean(Loader.loadClass(VoiceService.this, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "isShow23GLayout", null), false))) {
                    VoiceService.this.callSignals.add(Integer.valueOf(VoiceService.this.signalStrength));
                    // A max of 0 means no reading yet, so the first reading seeds both; e.g. -85,
                    // -90, -80 end with max -80 and min -90. A reading of exactly 0 leaves max at
                    // 0, so the following reading seeds both again.
                    if (VoiceService.this.maxRxlev == 0) {
                        VoiceService.this.maxRxlev = VoiceService.this.signalStrength;
                        VoiceService.this.minRxlev = VoiceService.this.maxRxlev;
                    } else {
                        if (VoiceService.this.signalStrength > VoiceService.this.maxRxlev) {
                            VoiceService.this.maxRxlev = VoiceService.this.signalStrength;
                        }
                        if (VoiceService.this.signalStrength < VoiceService.this.minRxlev) {
                            VoiceService.this.minRxlev = VoiceService.this.signalStrength;
                        }
                    }
                }
            }
        };
    }

    /**
     * Holds a single listener; a later call replaces the earlier one, and null disables results.
     */
    public void addOnVoiceListener(StateCallback listener) {
        this.voiceListener = listener;
    }

    /**
     * Ends one round: it stops sampling, unregisters both listeners, schedules the result report
     * and reposts roundTask. CallStateListener calls it when an answered call goes idle, and the
     * stop button calls it directly.
     */
    public void endCall2() {
        cancelSampling();
        try {
            this.telephonyManager.listen(this.callStateListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e2) {
            AppLogger.error("jdoe", Log.getStackTraceString(e2));
        }
        try {
            this.telephonyManager.listen(this.cellListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e3) {
            AppLogger.error("jdoe", Log.getStackTraceString(e3));
        }
        AppLogger.info("jdoe", "endCall >>> ");
        // Default restart delay, kept only after the final round of a limited series.
        long j = 500;
        final String endTime = DateFormatter.formatNow();
        if (this.voiceListener != null) {
            // With no accepted readings the reported average is 85; otherwise integer division
            // truncates toward zero, e.g. -80 and -81 give -161 / 2 = -80.
            int avg = 85;
            int sum = ZERO;
            for (int i = ZERO; i < this.callSignals.size(); i++) {
                sum += this.callSignals.get(i).intValue();
            }
            if (this.callSignals.size() > 0) {
                avg = sum / this.callSignals.size();
            }
            final int finalAvg = avg;
            // The average, start time and end time are captured now. The extremes, roundIndex and
            // the startTime passed to onResult are read when the runnable runs 500 ms later.
            final String startCopy = this.startTime;
            this.mainHandler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long duration = 0;
                    try {
                        // The newest call-log row gives the talk time; its duration column is in
                        // seconds and is converted to milliseconds. Any failure leaves the
                        // duration at 0.
                        Cursor cursor = VoiceService.this.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, "date desc limit 1");
                        if (cursor != null && cursor.moveToNext()) {
                            duration = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("duration"))) * 1000L;
                            cursor.close();
                        }
                    } catch (Exception e4) {
                        AppLogger.info("jdoe", e4.getMessage());
                    }
                    // connect delay in seconds: elapsed time minus the logged talk time
                    float delay = Math.round(((((float) ((DateFormatter.parse2(endTime, "yyyy-MM-dd HH:mm:ss").getTime() - DateFormatter.parse2(startCopy, "yyyy-MM-dd HH:mm:ss").getTime()) - duration)) / 1000.0f) * 100.0f)) / 100.0f;
                    // Example for the delay above: start 10:00:00, end 10:00:40 and a 30 s logged
                    // call give (40000 - 30000) / 1000 = 10.0 s, rounded to two decimals.
                    AppLogger.info("jdoe", "通话时长:" + duration + " 接通时延：" + delay + " 开始:" + startCopy + " 结束：" + endTime);
                    // Only AbstractStateCallback listeners receive duration and delay; every
                    // listener gets onResult.
                    if (VoiceService.this.voiceListener instanceof AbstractStateCallback) {
                        ((AbstractStateCallback) VoiceService.this.voiceListener).update(duration, delay);
                    }
                    // The round is reported as roundIndex - 1, with roundIndex read at the moment
                    // this runs.
                    VoiceService.this.voiceListener.onResult(VoiceService.this.roundIndex - 1, VoiceService.this.maxRxlev, VoiceService.this.minRxlev, finalAvg, VoiceService.this.phoneNumber, VoiceService.this.startTime, endTime, VoiceService.this.connected);
                }
            }, 500L);
        }
        Handler handler = this.mainHandler;
        Runnable runnable = this.roundTask;
        // Non-final rounds and unlimited series use restartDelayMs. When roundIndex equals
        // repeatCount the 500 ms default stays, and the reposted roundTask then ends the series.
        if (this.roundIndex != this.repeatCount || this.repeatCount == -1) {
            j = this.restartDelayMs;
        }
        handler.postDelayed(runnable, j);
    }

    /**
     * Drives call timing: off-hook starts the hang-up timer and the sampling Timer, and idle after
     * an answered call ends the round.
     */
    public class CallStateListener extends PhoneStateListener {
        public CallStateListener() {
        }

        @Override // android.telephony.PhoneStateListener
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            // The forced hang-up is scheduled testDurationMs after off-hook, and sampling starts
            // 100 ms later and then repeats every sampleIntervalMs.
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                AppLogger.info("jdoe", "CALL_STATE_OFFHOOK");
                // callAnswered gates the idle branch, so idle reports that arrive before any
                // off-hook are ignored.
                VoiceService.this.callAnswered = true;
                VoiceService.this.mainHandler.postDelayed(VoiceService.this.callTimeoutTask, VoiceService.this.testDurationMs);
                VoiceService.this.timer = new Timer();
                VoiceService.this.collectTask = new SignalSampleTask();
                VoiceService.this.timer.schedule(VoiceService.this.collectTask, 100L, VoiceService.this.sampleIntervalMs);
            } else if (state == TelephonyManager.CALL_STATE_IDLE && VoiceService.this.callAnswered) {
                // Cleared first so a repeated idle report cannot end the round twice; the pending
                // hang-up is cancelled because the call is already over.
                VoiceService.this.callAnswered = false;
                VoiceService.this.endCall2();
                try {
                    VoiceService.this.mainHandler.removeCallbacks(VoiceService.this.callTimeoutTask);
                } catch (Exception e) {
                    AppLogger.error("jdoe", Log.getStackTraceString(e));
                }
            }
            // Recorded for every state, including states that neither branch handles.
            VoiceService.this.callState = state;
            AppLogger.info("jdoe", "mCallState:" + VoiceService.this.callState);
        }
    }

    /**
     * The binder exposes no methods of its own, so a bound client gets only the connection.
     */
    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    /**
     * Builds the overlay from its layout, wires the stop, hands-free and minimize buttons, and
     * prepares the window parameters; roundTask attaches the view later, on round 1.
     */
    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        this.telephonyManager = (TelephonyManager) getSystemService("phone");
        this.callStateListener = new CallStateListener();
        this.floatView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.testtaskvoiceview, null);
        TextView titleView = (TextView) this.floatView.findViewById(R.id.tv_title);
        this.contentView = (TextView) this.floatView.findViewById(R.id.tv_content);
        this.chartView = (RxlevChartView) this.floatView.findViewById(R.id.rxlevChartView);
        this.cgiView = (TextView) this.floatView.findViewById(R.id.tv_cgi);
        this.stopButton = (Button) this.floatView.findViewById(R.id.btn_stop);
        titleView.setText("语音测试");
        // The chart gets one x slot per second of call time and the same sampleHistory list that
        // the sample task fills.
        this.chartView.setXcount(this.testDurationMs / 1000);
        this.chartView.setData(this, this.sampleHistory);
        this.contentView.setText(String.format(this.titleFormat, 1, Integer.valueOf(this.repeatCount == -1 ? 1 : this.repeatCount), Integer.valueOf(this.testDurationMs / 1000)));
        this.contentView.setVisibility(this.showView ? View.VISIBLE : View.GONE);
        this.stopButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Forces the index to the last round so endCall2 picks the final 500 ms delay and
                // the reposted roundTask ends the series; an unlimited series keeps its index.
                VoiceService.this.roundIndex = VoiceService.this.repeatCount == -1 ? VoiceService.this.roundIndex : VoiceService.this.repeatCount;
                VoiceService.this.connected = false;
                try {
                    VoiceService.hangUpCall(VoiceService.this);
                } catch (Exception e) {
                    AppLogger.error("jdoe", Log.getStackTraceString(e));
                }
                try {
                    VoiceService.this.mainHandler.removeCallbacks(VoiceService.this.roundTask);
                } catch (Exception e2) {
                    AppLogger.error("jdoe", Log.getStackTraceString(e2));
                }
                // endCall2 reposts roundTask after the removal above; for a limited series that
                // pass finds the index past the limit and tears down.
                VoiceService.this.endCall2();
            }
        });
        try {
            // The hands-free and minimize buttons are optional in the layout; each is wired only
            // if found, and any error is logged.
            if (this.floatView.findViewById(R.id.tv_HF) != null) {
                this.handsFreeButton = (ImageButton) this.floatView.findViewById(R.id.tv_HF);
                this.handsFreeButton.setSelected(false);
                this.handsFreeButton.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        // The selection state is toggled first and then decides which branch runs.
                        VoiceService.this.handsFreeButton.setSelected(!VoiceService.this.handsFreeButton.isSelected());
                        if (VoiceService.this.handsFreeButton.isSelected()) {
                            // speaker on at full call volume, remembering the previous volume
                            try {
                                AudioManager audioManager = (AudioManager) VoiceService.this.getSystemService("audio");
                                // The volume is saved before the speaker check, so pressing while
                                // the speaker is already on still overwrites savedVolume but
                                // changes nothing else.
                                VoiceService.this.savedVolume = audioManager.getStreamVolume(0);
                                if (!audioManager.isSpeakerphoneOn()) {
                                    audioManager.setSpeakerphoneOn(true);
                                    audioManager.setStreamVolume(0, audioManager.getStreamMaxVolume(0), 0);
                                }
                            } catch (Exception e) {
                                AppLogger.error("jdoe", Log.getStackTraceString(e));
                            }
                        } else {
                            // speaker off, previous call volume restored
                            try {
                                AudioManager audioManager = (AudioManager) VoiceService.this.getSystemService("audio");
                                if (audioManager != null && audioManager.isSpeakerphoneOn()) {
                                    audioManager.setSpeakerphoneOn(false);
                                    audioManager.setStreamVolume(0, VoiceService.this.savedVolume, 0);
                                }
                            } catch (Exception e) {
                                AppLogger.error("jdoe", Log.getStackTraceString(e));
                            }
                        }
                    }
                });
            }
        } catch (Exception ex) {
            AppLogger.error("jdoe", Log.getStackTraceString(ex));
        }
        try {
            if (this.floatView.findViewById(R.id.btn_maxormin) != null) {
                ImageButton minOrMax = (ImageButton) this.floatView.findViewById(R.id.btn_maxormin);
                minOrMax.setSelected(false);
                minOrMax.setOnClickListener(new MinimizeClickListener(this, minOrMax));
            }
        } catch (Exception ex2) {
            AppLogger.error("jdoe", Log.getStackTraceString(ex2));
        }
        this.windowManager = (WindowManager) getSystemService("window");
        this.layoutParams = new WindowManager.LayoutParams();
        // Flags 40 are FLAG_NOT_FOCUSABLE plus FLAG_NOT_TOUCH_MODAL, so touches outside the view
        // reach the app behind it. TYPE_PHONE is replaced per API level in roundTask.
        this.layoutParams.format = PixelFormat.TRANSLUCENT;
        this.layoutParams.gravity = Gravity.CENTER;
        this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        this.layoutParams.flags = 40;
        this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics metrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        // roundIndex is reset to 0 so the first roundTask pass clears the history and adds the
        // overlay.
        this.roundIndex = ZERO;
    }

    /**
     * Returns a fixed mode and ignores the intent; rounds advance only through roundTask posts.
     */
    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        return 1;
    }

    /** Stops the sampling task and its timer; endCall2 and onDestroy both call it. */
    private void cancelSampling() {
        // Each reference is nulled after cancelling, so a second call, e.g. from onDestroy after
        // endCall2, does nothing.
        try {
            if (this.collectTask != null) {
                this.collectTask.cancel();
                this.collectTask = null;
            }
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
        } catch (Exception e) {
            AppLogger.error("jdoe", Log.getStackTraceString(e));
        }
    }

    /**
     * Cancels sampling, drops every pending runnable and message on all three handlers,
     * unregisters both listeners and detaches the overlay if it has a parent. After this no round
     * or timeout that was already posted can run.
     */
    @Override // android.app.Service
    public void onDestroy() {
        cancelSampling();
        this.mainHandler.removeCallbacksAndMessages(null);
        this.noopHandler.removeCallbacksAndMessages(null);
        this.refreshHandler.removeCallbacksAndMessages(null);
        try {
            this.telephonyManager.listen(this.callStateListener, PhoneStateListener.LISTEN_NONE);
            this.telephonyManager.listen(this.cellListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e2) {
            AppLogger.error("jdoe", Log.getStackTraceString(e2));
        }
        try {
            if (this.floatView != null && this.floatView.getParent() != null) {
                this.windowManager.removeView(this.floatView);
            }
        } catch (Exception e3) {
            AppLogger.error("jdoe", Log.getStackTraceString(e3));
        }
        super.onDestroy();
    }

    /**
     * Runs on the Timer thread every sampleIntervalMs during a call: it refreshes the listener
     * registration and network type, appends the current signalStrength to the chart history and
     * asks refreshHandler to redraw.
     */
    public class SignalSampleTask extends TimerTask {
        public SignalSampleTask() {
        }

        @Override // java.util.TimerTask, java.lang.Runnable
        public void run() {
            AppLogger.info("jdoe", "voicetesttask collect come in");
            VoiceService.this.startCellListening();
            VoiceService.this.networkType = TelephonyInfo.getRadioType(VoiceService.this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    VoiceService.this.networkType = TelephonyInfo.getRadioTypeOf(VoiceService.this.telephonyManager.getVoiceNetworkType());
                } catch (Exception e) {
                    AppLogger.error("jdoe", Log.getStackTraceString(e));
                }
            }
            // History cap is testDurationMs / 1000, at most 60, minus 2. For 30 s the cap is 28:
            // at 28 entries the oldest is dropped before adding, so the size stays 28; for 120 s
            // it is 58.
            int maxCnt = VoiceService.this.testDurationMs / 1000;
            if (maxCnt > 60) {
                maxCnt = 60;
            }
            if (VoiceService.this.sampleHistory.size() >= maxCnt - 2 && !VoiceService.this.sampleHistory.isEmpty()) {
                VoiceService.this.sampleHistory.remove(0);
            }
            VoiceService.this.sampleHistory.add(Integer.valueOf(VoiceService.this.signalStrength));
            // Views are not touched on this thread; the empty message moves the redraw to
            // refreshHandler's thread.
            VoiceService.this.refreshHandler.sendEmptyMessage(VoiceService.ZERO);
            // The listener's onStop is called once per sample.
            if (VoiceService.this.voiceListener != null) {
                VoiceService.this.voiceListener.onStop();
            }
        }
    }

    public class VoiceBinder extends Binder {
        public VoiceBinder() {
        }
    }

    /**
     * Ends the current call through non-public telephony services reached by reflection, choosing
     * the route by API level; any reflection failure propagates to the caller, which logs it.
     */
    public static void hangUpCall(VoiceService voiceService) throws Exception {
        // Below API 29 the internal ITelephony object is fetched and its endCall is invoked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Method declaredMethod = TelephonyManager.class.getDeclaredMethod("getITelephony");
            declaredMethod.setAccessible(true);
            ITelephony telephonyService = (ITelephony) declaredMethod.invoke(voiceService.telephonyManager);
            // the SDK's ITelephony declares no endCall: it is reached on the runtime class
            telephonyService.getClass().getMethod("endCall").invoke(telephonyService);
            return;
        }
        // From API 29 the telecom service's endCall takes the calling package name; its boolean
        // result is only logged.
        Method method_getTelecomService = TelephonyManager.class.getDeclaredMethod("getTelecomService");
        method_getTelecomService.setAccessible(true);
        Object telecomService = method_getTelecomService.invoke(voiceService.telephonyManager);
        Method method_endCall = telecomService.getClass().getDeclaredMethod("endCall", String.class);
        boolean result = ((Boolean) method_endCall.invoke(telecomService, voiceService.getPackageName())).booleanValue();
        AppLogger.info("MRoeObj", "endCall result: " + result);
    }

    /**
     * Scans the list for LTE cells and copies TAC and CI from the first registered one, skipping
     * Integer.MAX_VALUE fields. Non-LTE and unregistered cells are passed over, and a list with no
     * registered LTE cell changes nothing.
     */
    public static void updateLteCellInfo(VoiceService voiceService, List<CellInfo> cellInfos) {
        try {
            boolean flag = false;
            for (CellInfo cellinfo : cellInfos) {
                if (cellinfo instanceof CellInfoLte) {
                    boolean registered = cellinfo.isRegistered();
                    flag = registered;
                    if (registered) {
                        CellIdentityLte cellIdentityLte = ((CellInfoLte) cellinfo).getCellIdentity();
                        int tac = cellIdentityLte.getTac();
                        int ci = cellIdentityLte.getCi();
                        if (tac != Integer.MAX_VALUE) {
                            voiceService.lteTac = tac;
                        }
                        if (ci != Integer.MAX_VALUE) {
                            voiceService.lteCi = ci;
                        }
                        // flag is true on this path, so the loop returns after the first
                        // registered LTE cell.
                        if (flag) {
                            return;
                        }
                    } else {
                        continue;
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.error("jdoe", Log.getStackTraceString(e));
        }
    }

    /**
     * Re-registers cellListener with an event mask chosen by API level; called at each round start
     * and on every sample tick.
     */
    public final void startCellListening() {
        // Unregistering first replaces any earlier registration of the same listener with the new
        // mask.
        this.telephonyManager.listen(this.cellListener, PhoneStateListener.LISTEN_NONE);
        int events;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            events = 1296;
        } else {
            events = 272;
        }
        this.telephonyManager.listen(this.cellListener, events);
    }

    /**
     * Returns the cell info list on API 17 and above if the runtime TelephonyManager class has a
     * public getAllCellInfo method; otherwise, or on an exception, it returns null.
     */
    public final List<CellInfo> fetchAllCellInfo() {
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService("phone");
            Class<?> c = Class.forName(tm.getClass().getName());
            Method[] methods = c.getMethods();
            int length = methods.length;
            for (int i = ZERO; i < length; i++) {
                Method ms = methods[i];
                // Only the first method named getAllCellInfo is considered; below API 17 the
                // search stops there and null is returned.
                if (ms.getName().equals("getAllCellInfo")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        return tm.getAllCellInfo();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            AppLogger.error("jdoe", Log.getStackTraceString(e));
        }
        return null;
    }
}
