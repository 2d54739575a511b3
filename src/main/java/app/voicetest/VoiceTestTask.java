/*
 * Runs a repeated outgoing-call test. start2 dials phoneNumber through an ACTION_CALL intent. A
 * PhoneStateListener, or a connect broadcast when useReceiver is set, then starts periodic signal
 * sampling and a hang-up after timeoutMillis, and the return to idle calls finishTest. finishTest
 * stops sampling and listening, posts a per-attempt result to the listener after 500 ms, and posts
 * nextCallRunnable. That runnable calls start2 again until callIndex passes callTimes or a stop is
 * requested. The button listeners edit these public fields directly.
 */
package app.voicetest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytenix.dubhe.R;
import cn.cytenix.mtnetrecordlib.utils.VoiceUtils;
import cn.cytenix.util.test.RxlevChartView;

import com.android.internal.telephony.ITelephony;

import app.core.AppLogger;
import app.core.DateFormatter;
import app.core.ValueConverter;
import app.device.SimUtils;
import app.listener.HangUpCallback;
import app.listener.VoiceListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class VoiceTestTask extends NetTestComponent
{
    public Context context;            //上下文
    /**
     * Default of 30 s; passing -1 to a constructor keeps it.
     */
    public long timeoutMillis = 30 * 1000;          //每次拨打超时时间，单位毫秒
    /**
     * A value of -1 means no limit: start2 never ends a run on the count, and a stop leaves
     * callIndex as it is.
     */
    public int callTimes = 1;          //拨打次数
    public long sampleIntervalMillis = 1000;   //采样间隔时间，单位毫秒
    public String phoneNumber = "10086";       //拨打的电话号码
    public long retryDelayMillis = 500;    //两次拨打之间的间隔时间，单位毫秒
    public boolean useReceiver = false;    //是否在收到接通广播后开始采样
    public boolean showWindow = true;     //是否显示拨号悬浮框
    public TelephonyManager telephonyManager = null;
    public CallStateListener phoneListener = null;
    /**
     * Holds the 1-based number of the attempt in progress, because start2 increments it before
     * dialing; 0 means no run has started.
     */
    public int callIndex = 0;
    /**
     * Last state seen by CallStateListener; start2 ends the run instead of dialing while this is
     * OFFHOOK.
     */
    public int callState = TelephonyManager.CALL_STATE_IDLE;   //通话当前状态
    public Timer timer;                //采样定时器
    public RxlevSampleTask sampleTask;    //定时任务，拨号过程中采样信号
    public VoiceListener voiceListener = null;
    public HangUpCallback testListener = null;
    public WindowManager windowManager = null;
    public WindowManager.LayoutParams windowParams;
    public RelativeLayout rootView = null;
    public TextView cgiView;
    public RxlevChartView chartView;
    public Button stopButton;
    public ImageButton speakerButton;
    /**
     * Cleared at every start2 and averaged in finishTest.
     */
    public List<Integer> connectSamples = new ArrayList<>();    //接通期间采样信号
    /**
     * The chart holds this same vector through setData, so changes show on the chart. It is
     * cleared only when a run starts at callIndex 0.
     */
    public Vector<Integer> rxlevSamples = new Vector<>();      //所有信号采样点数据，用于画图
    /**
     * Set at dialing and again on OFFHOOK; getConnectDelay2 measures from it.
     */
    public long callStartTime = 0;     //记录拨打时间
    public String startTime = "";
    /**
     * Reset to true by every start2; the stop paths set it false, and it is reported in the
     * attempt result.
     */
    public boolean normalHangup = true;
    /**
     * Reset before each dial and set on OFFHOOK; all three call-log checks require it.
     */
    public boolean callConnected = false;      //记录是否拨打成功
    public int savedVolume;        //用于记录通话音量，关闭免提时恢复
    public boolean testRunning = false;
    /**
     * Read and cleared by start2, which then ends the run.
     */
    public boolean stopRequested = false;

    /**
     * Sentinel -1 for timeout, times, interval and retryDelay keeps each field's default. The
     * delegated constructor has already built the views, so stopButton exists here.
     */
    public VoiceTestTask(Context context, final String number, final long timeout, final int times, final long interval,
                         boolean useReceiver, final long retryDelay, boolean autoAnswer, boolean havetellListener,
                         boolean autoRecord, boolean showWindow)
    {
        this(context, timeout);
        this.callIndex = 0;
        this.context = context;
        this.phoneNumber = number;
        if (timeout != -1)
            this.timeoutMillis = timeout;
        if (times != -1)
            this.callTimes = times;
        if (interval != -1)
            this.sampleIntervalMillis = interval;
        if (retryDelay != -1)
            this.retryDelayMillis = retryDelay;
        this.useReceiver=useReceiver;
        this.showWindow = showWindow;
        // havetellListener alone decides whether the overlay offers a stop button.
        if (havetellListener)
        {
            stopButton.setVisibility(View.VISIBLE);
        }
        else
        {
            stopButton.setVisibility(View.GONE);
        }
    }

    /**
     * timeoutMillis must be set before initView, because the chart's x count is derived from it;
     * for example, 30000 ms gives 30.
     */
    public VoiceTestTask(Context context,long time)
    {
        this.context = context;
        if (time!=-1)
            this.timeoutMillis = time;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        phoneListener = new CallStateListener();

        initView(context);
        initWindowParams(context);
    }

    public void addOnVoiceListener(VoiceListener listener)
    {
        this.voiceListener = listener;
    }

    //完成一次拨号,显示结果
    public final void finishTest()
    {
        try
        {
            if (timer != null)
            {
                timer.cancel();
                timer = null;
            }
            if (sampleTask != null)
            {
                sampleTask.cancel();
                sampleTask=null;
            }
        }
        catch (Exception e) {
            AppLogger.exception(VoiceTestTask.class.getName(), "", e);
        }

        try
        {
            // Stops call-state callbacks, so later state changes cannot call finishTest twice;
            // start2 registers the listener again before the next dial.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        catch (Exception e) {
            AppLogger.exception(VoiceTestTask.class.getName(), "", e);
        }

        AppLogger.info("jdoe", "endCall >>> ");
        // Only the receiver path registered a receiver in start2; unregistering one that was never
        // registered throws, which is caught.
        if (useReceiver)
        {
            try
            {
                context.unregisterReceiver(callConnectReceiver);
            }
            catch (Exception e) {
                AppLogger.exception(VoiceTestTask.class.getName(), "", e);
            }
        }

        int rxlevAverage = 0;
        int rxlevSum = 0;
        for (int ii = 0; ii < this.connectSamples.size(); ii++) {
            rxlevSum += this.connectSamples.get(ii);
        }
        if (connectSamples.size() > 0) {
            rxlevAverage = rxlevSum / this.connectSamples.size();
        }

        // Values are copied now because a following start2 may overwrite callIndex, normalHangup
        // and startTime before the delayed result runs.
        final int attemptIndex = callIndex - 1;
        final boolean attemptNormalHangup = normalHangup;
        final String attemptStartTime = startTime;
        // The result is built 500 ms later; getConnectDelay2 subtracts this same 500 from the
        // elapsed time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean bCallConnected = isCallConnected(VoiceTestTask.this);
                logInfo(String.format("测试完成，时间:%s", DateFormatter.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss")));
                logInfo("是否接通：" + bCallConnected);
                AppLogger.info("w_w", "getConnectDelay():" + getConnectDelay2(VoiceTestTask.this));
                // attemptIndex reports the attempt 0-based, because start2 has already
                // incremented callIndex.
                Map<String, Object> phoneResult = toParamMap(
                        "第几次拨打", attemptIndex, "拨打号码", phoneNumber,
                        "开始时间", attemptStartTime, "结束时间", DateFormatter.formatNow(),
                        "是否正常挂断", attemptNormalHangup,
                        "接通时延", bCallConnected?getConnectDelay2(VoiceTestTask.this):-1,
                        "是否接通", bCallConnected,
                        "call_duration",getCallDuration(VoiceTestTask.this)
                );
                if (listener != null) {
                    listener.testDidOne(phoneResult, VoiceTestTask.this);
                }
            }
        }, 500);


        // On the last attempt, or after a stop, the next start2 follows after the same 500 ms as
        // the result above instead of retryDelayMillis, and that call ends the run. Example: with
        // callTimes 3 and callIndex 3, the delay is 500 ms and start2 then sees 4 > 3.
        long interval = this.retryDelayMillis;
        if ((this.callIndex == this.callTimes && this.callTimes != -1) || stopRequested)
        {
            interval = 500;
        }

        // On the last attempt or after a stop, the delay is also 500 ms. The next call is then
        // queued after the result above, and that start2 ends the run.
        handler.postDelayed(nextCallRunnable, interval);
    }

    /**
     * stopRequested makes the start2 posted by finishTest end the run instead of dialing, whatever
     * callTimes is. The pending next call is removed before finishTest posts a fresh one.
     * The hang-up is queued on handler rather than run inline.
     */
    public void stopTest()
    {
        // With callTimes -1 there is no last attempt, so callIndex stays and stopRequested alone
        // ends the run.
        this.callIndex = this.callTimes == -1 ? this.callIndex : this.callTimes;
        normalHangup = false;
        stopRequested = true;
        try {
            handler.removeCallbacks(nextCallRunnable);
        }
        catch (Exception e) {
            AppLogger.exception(VoiceTestTask.class.getName(), "", e);
        }
        // The hang-up is posted, so it runs after finishTest below has returned.
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                hangUp(VoiceTestTask.this);
            }
        });

        // Reports this attempt and queues the start2 that ends the run.
        this.finishTest();
    }

    //执行下一次拨打
    public Runnable nextCallRunnable = new Runnable() {
        @Override
        public void run() {
            start2();
        }
    };


    /**
     * Filled by initWindowParams and read by MaxMinClickListener for the compact width.
     */
    public int screenWidth = 0;
    //手机来电状态监听
    public class CallStateListener extends PhoneStateListener {
        /**
         * For an outgoing call the state goes OFFHOOK when dialing begins, so "connected" here
         * means the call went off-hook, not that the far end answered.
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) //接听
            {
                AppLogger.debug(CallStateListener.class.getSimpleName(), "CALL_STATE_OFFHOOK");
                callConnected = true;
                callStartTime = System.currentTimeMillis();
                if (!answered) {
                    answered = true;
                }
                if (!useReceiver)
                {
                    // Sampling starts 100 ms after off-hook and repeats every
                    // sampleIntervalMillis; the hang-up is forced after timeoutMillis.
                    handler.postDelayed(connectDelayRunnable, timeoutMillis);
                    timer = new Timer();
                    sampleTask = new RxlevSampleTask();
                    timer.schedule(sampleTask, 100, sampleIntervalMillis);
                }
            }
            else if (state == TelephonyManager.CALL_STATE_IDLE) //挂断
            {
                AppLogger.info(CallStateListener.class.getSimpleName(), "CALL_STATE_IDLE");

                // Registering the listener reports the current idle state at once. The answered
                // guard keeps that first IDLE from finishing an attempt that never started.
                if (answered) {
                    answered = false;
                    finishTest();

                    try
                    {
                        // When the call ended before the timeout, the pending forced hang-up is
                        // dropped so it cannot hit the next call.
                        handler.removeCallbacks(connectDelayRunnable);
                    }
                    catch (Exception e)
                    {
                        AppLogger.exception(CallStateListener.class.getName(),"",e);
                    }
                }
            }
            else if (state == TelephonyManager.CALL_STATE_RINGING) //响铃
            {
                AppLogger.info(CallStateListener.class.getSimpleName(), "CALL_STATE_RINGING");
            }

            // Recorded after the branches above, so start2 can tell whether a call is still
            // off-hook.
            callState = state;
            AppLogger.info(CallStateListener.class.getSimpleName(), "mCallState:" + callState);
        }
    }

    /**
     * Set by off-hook or by the connect broadcast. It gates finishTest on idle and the fallback
     * callback in hangUp.
     */
    public boolean answered = false;
    /**
     * Bound to the looper of the thread that builds the task; all posts and removals below go
     * through it.
     */
    public Handler handler = new Handler();

    /**
     * Forces the hang-up once timeoutMillis has passed after connection.
     */
    public Runnable connectDelayRunnable = new Runnable() {
        @Override
        public void run() {
            hangUp(VoiceTestTask.this);
        }
    };

    /**
     * Runs on the Timer's own thread, not the handler's.
     */
    public class RxlevSampleTask extends TimerTask {
        @Override
        public void run() {
            AppLogger.info("jdoe", "voicetesttask collect come in");
            // The window size is the timeout in whole seconds, capped at 60.
            int timeout = (int) (timeoutMillis / 1000);
            int rxlevCount = rxlevSamples.size();
            timeout = timeout > 60 ? 60 : timeout;

            // Drops the oldest point once the list holds timeout - 2 or more; for example,
            // timeoutMillis 30000 gives a limit of 28.
            if (rxlevCount >= (timeout - 2) && rxlevSamples.size() > 0) {
                rxlevSamples.remove(0);
            }

            updateHandler.sendEmptyMessage(0);
            // Listeners receive an empty map on every tick.
            HashMap<String, Object> updateResult = new HashMap<>();
            if (listener != null) {
                listener.testDidUpdate(updateResult, VoiceTestTask.this);
            }
            if (voiceListener != null) {
                voiceListener.onVoiceUpdate();
            }
        }
    }

    /**
     * Pinged every 100 ms by the loop that start2 starts while a run is active.
     */
    public Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    public BroadcastReceiver callConnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            AppLogger.info("jdoe", "接收接通广播");
            // Only this action starts sampling, and only when useReceiver is set.
            if (action.equals("cn.cytenix.ACTION_CALL_CONNECT"))
            {
                if (useReceiver)
                {
                    answered = true;
                    handler.postDelayed(connectDelayRunnable, timeoutMillis);

                    timer = new Timer();
                    sampleTask = new RxlevSampleTask();
                    timer.schedule(sampleTask, 100, sampleIntervalMillis);
                }
            }
        }
    };

    @Override
    public void start2()
    {
        // Chart data is cleared only at the first attempt of a run, so points carry over between
        // attempts.
        if (this.callIndex == 0) {
            rxlevSamples.clear();
        }
        normalHangup = true;
        callIndex++;
        connectSamples.clear();
        // The poll loop reposts itself every 100 ms and stops once testRunning turns false at the
        // end of the run.
        if (!testRunning&&showWindow) {
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (testRunning) {
                        pollHandler.sendEmptyMessage(0);
                        pollHandler.postDelayed(this, 100);
                    }
                }
            }, 100);
        }
        testRunning=true;
        startTime = DateFormatter.formatNow();
        // Ends the run when all attempts are used (never when callTimes is -1), when a stop was
        // requested, or when a call is still off-hook; no new call is dialed then.
        if ((this.callIndex > this.callTimes && this.callTimes != -1) || this.callState == TelephonyManager.CALL_STATE_OFFHOOK || stopRequested)
        {
            // Resets everything so a later start2 begins a new run from attempt 1.
            this.callIndex = 0;
            testRunning=false;
            stopRequested = false;
            // The listener is no longer registered, so the next run starts from idle.
            this.callState = TelephonyManager.CALL_STATE_IDLE;
            answered = false;
            Map<String,Object> result=toParamMap("测试组件完成结果","测试成功");
            if (listener!=null)
                listener.testDidEnd(result,VoiceTestTask.this);

            if (voiceListener != null)
                voiceListener.onVoiceEnd();

            try {
                if (showWindow)
                    windowManager.removeView(rootView);
            }
            catch (Exception e) {
                AppLogger.exception(VoiceTestTask.class.getName(), "", e);
            }
        }
        else
        {
            // The overlay is added once per run, on the first attempt, and removed when the run
            // ends.
            if (this.callIndex == 1 && showWindow)
                windowManager.addView(rootView, windowParams);

            if (useReceiver)
            {
                AppLogger.info("jdoe", "注册接通广播");
                IntentFilter filter = new IntentFilter();
                filter.addAction("cn.cytenix.ACTION_CALL_CONNECT");
                context.registerReceiver(callConnectReceiver, filter);
            }

            callConnected = false;
            // Listening begins before the intent is sent, so the OFFHOOK from this dial is caught.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            callStartTime = System.currentTimeMillis();
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + this.phoneNumber));
            // NEW_TASK is required to start an activity from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void stop2()
    {
        // Same sequence as stopTest: pin the count, flag the stop, drop the queued next call, post
        // the hang-up, and report this attempt.
        this.callIndex = this.callTimes == -1 ? this.callIndex : this.callTimes;
        normalHangup = false;
        stopRequested = true;
        try {
            handler.removeCallbacks(nextCallRunnable);
        }
        catch (Exception e) {
            AppLogger.exception(VoiceTestTask.class.getName(), "", e);
        }
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                hangUp(VoiceTestTask.this);
            }
        });

        this.finishTest();
    }

    /**
     * Reads the latest call-log entry through VoiceUtils. It returns true only when that entry's
     * number matches phoneNumber ignoring case, its duration is above 0, and the call went
     * off-hook. It always returns false for one specific package name.
     */
    public static boolean isCallConnected(VoiceTestTask task) {
        boolean result = false;
        if (!"cn.cytenix.mtnroriginal.qh".equals(task.context.getPackageName())) {
            Map<String, Object> lastCall = VoiceUtils.getInstance().getLastCall(task.context);
            String lastCallNumber = ValueConverter.toStringSafe(lastCall.get("call_number"));
            int lastCallDuration = ValueConverter.toInt(lastCall.get("call_duration"));
            task.logInfo("上次拨号号码：" + lastCallNumber);
            task.logInfo("通话持续时长：" + lastCallDuration);
            task.logInfo("是否拨号：" + task.callConnected);
            if (lastCallNumber.equalsIgnoreCase(task.phoneNumber) && lastCallDuration > 0 && task.callConnected) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns 0 for that package name. Otherwise it returns the last call's duration when the same
     * three checks pass, and -1 when they fail.
     */
    private static long getCallDuration(VoiceTestTask task)
    {
        long callDuration = -1;
        if ("cn.cytenix.mtnroriginal.qh".equals(task.context.getPackageName()))
            callDuration = 0;
        else
        {
            Map<String, Object> lastCall = VoiceUtils.getInstance().getLastCall(task.context);
            String lastCallNumber = ValueConverter.toStringSafe(lastCall.get("call_number"));
            int lastCallDuration = ValueConverter.toInt(lastCall.get("call_duration"));

            if (lastCallNumber.equalsIgnoreCase(task.phoneNumber) && lastCallDuration > 0 && task.callConnected)
            {
                callDuration = lastCallDuration;
            }
        }

        return callDuration;
    }

    /**
     * Delay is now - 500 - callStartTime - duration. For example, 70500 - 500 - 60000 - 8000 gives
     * 2000. A negative result, or a failed check, gives -1; the special package name gives 0.
     */
    public static long getConnectDelay2(VoiceTestTask task) {
        long connectDelay = 0;
        if ("cn.cytenix.mtnroriginal.qh".equals(task.context.getPackageName())) {
            connectDelay = 0;
        } else {
            Map<String, Object> lastCall = VoiceUtils.getInstance().getLastCall(task.context);
            String lastCallNumber = ValueConverter.toStringSafe(lastCall.get("call_number"));
            int lastCallDuration = ValueConverter.toInt(lastCall.get("call_duration"));
            if (lastCallNumber.equalsIgnoreCase(task.phoneNumber) && lastCallDuration > 0 && task.callConnected) {
                task.logInfo("现在时间：" + DateFormatter.format2(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss.SSS"));
                task.logInfo("拨号时间：" + DateFormatter.format2(new Date(task.callStartTime), "yyyy-MM-dd HH:mm:ss.SSS"));
                connectDelay = System.currentTimeMillis() - 500 - task.callStartTime - lastCallDuration;
                task.logInfo("接通时延：" + connectDelay);
                if (connectDelay < 0) {
                    connectDelay = -1;
                }
            } else {
                connectDelay = -1;
            }
        }
        return connectDelay;
    }

    /**
     * 挂起电话
     *
     * @param voiceTestTask 语音测试对象
     */
    public static void hangUp(VoiceTestTask voiceTestTask) {
        // First tries the hidden getITelephony through reflection. On N and later it uses a
        // TelephonyManager scoped to the voice subscription when SimUtils reports one.
        boolean result = false;
        try {
            // 反射电话管理类中的“getITelephony”方法
            Method method = TelephonyManager.class.getDeclaredMethod("getITelephony");
            int voiceSubId = SimUtils.getVoiceSubId();
            TelephonyManager telephonyManager = voiceTestTask.telephonyManager;
            if (voiceSubId != -1 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                telephonyManager = telephonyManager.createForSubscriptionId(voiceSubId);
            }
            // 设置允许此方法修改
            method.setAccessible(true);
            result = voiceTestTask.tryEndCall((ITelephony) method.invoke(telephonyManager));
        } catch (Exception e) {
            AppLogger.exception(VoiceTestTask.class.getName(), "", e);
        }
        // Falls back to the binder from android.os.ServiceManager.
        if (!result) {
            // 未挂断，改用ServiceManager获取ITelephony再挂断一次
            try {
                ITelephony iTelephony = ITelephony.Stub.asInterface((IBinder) Class.forName("android.os.ServiceManager").getMethod("getService", String.class).invoke(null, Context.TELEPHONY_SERVICE));
                result = voiceTestTask.tryEndCall(iTelephony);
            } catch (Exception e) {
                AppLogger.exception(VoiceTestTask.class.getName(), "", e);
            }
            if (!result) {
                // When both attempts fail and the call was answered, the hang-up is left to
                // testListener.
                if (voiceTestTask.testListener != null && voiceTestTask.answered) {
                    voiceTestTask.testListener.onHangUp();
                }
            }
        }
    }

    /**
     * Returns false for null. Otherwise it calls endCall only if the runtime class exposes a
     * method of that name (through reflection, as the SDK's ITelephony has none), and returns
     * true once it returns. Exceptions from endCall reach the caller.
     */
    public final boolean tryEndCall(ITelephony telephonyService) throws ReflectiveOperationException {
        if (telephonyService != null) {
            Method testMethod[] = telephonyService.getClass().getMethods();
            for (int i = 0; i < testMethod.length; i++) {
                String name = testMethod[i].getName();
                // The first public method whose name matches endCall, ignoring case, is invoked
                // with no arguments.
                if (name.equalsIgnoreCase("endCall")) {
                    testMethod[i].invoke(telephonyService);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 对弹窗参数设置
     * @param context 上下文
     */
    public final void initWindowParams(Context context){
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowParams = new WindowManager.LayoutParams();
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.gravity = Gravity.CENTER;
        // Overlay windows need TYPE_APPLICATION_OVERLAY from O on; earlier releases use
        // TYPE_PHONE.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // One specific release and model is forced back to TYPE_PHONE.
        if (Build.VERSION.RELEASE.equals("7.1.2") && Build.MODEL.equals("vivo X9"))
        {
            windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Without focus, and letting touches outside pass through, the overlay leaves the dialer
        // usable underneath.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    public final void initView(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, because the window manager attaches rootView later in start2.
        rootView = (RelativeLayout) inflater.inflate(R.layout.testtask_voiceview, null);
        chartView = rootView.findViewById(R.id.rxlevChartView);
        TextView rxlevView = rootView.findViewById(R.id.tv_rxlev);//无用
        TextView netTypeView = rootView.findViewById(R.id.tv_nettype);//无用
        cgiView = rootView.findViewById(R.id.tv_cgi);
        stopButton = rootView.findViewById(R.id.btn_stop);
        chartView.setXcount((int) (timeoutMillis / 1000));
        // Shares rxlevSamples with the chart, so sample changes show without copying.
        chartView.setData(context,rxlevSamples);

        //停止测试事件监听
        stopButton.setOnClickListener(new StopButtonListener(VoiceTestTask.this));
        try {
            // The speaker and min/max buttons are optional in the layout; each listener is
            // attached only if its view exists.
            if (rootView.findViewById(R.id.tv_HF)!=null) {
                speakerButton = rootView.findViewById(R.id.tv_HF);
                //免提按钮点击事件监听
                speakerButton.setSelected(false);
                speakerButton.setOnClickListener(new SpeakerToggleListener(VoiceTestTask.this));
            }
        }
        catch (Exception e){
            AppLogger.exception(VoiceTestTask.class.getName(),"",e);
        }
        try
        {
            if (rootView.findViewById(R.id.btn_maxormin)!=null) {
                ImageButton btnMinMax = rootView.findViewById(R.id.btn_maxormin);
                //弹出框最大或最小化
                btnMinMax.setSelected(false);//初始化状态为最大化
                btnMinMax.setOnClickListener(new MaxMinClickListener(VoiceTestTask.this, btnMinMax));
            }
        }
        catch (Exception e)
        {
            AppLogger.exception(VoiceTestTask.class.getName(), "", e);
        }
    }
    /**
     * Appends msg to the component log file rather than to logcat.
     */
    public final void logInfo(String msg) {
        AppLogger.writeLogFile(msg, 1, "语音测试"+"组件日志");
    }

    @Override
    public String getName2() {
        return "语音测试";
    }
}
