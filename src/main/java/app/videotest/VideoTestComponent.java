/*
 * Runs a video playback test in a floating view and reports its metrics to a listener. start2
 * resets the TestInfoVideo record and byte counters, starts the TVideoView, schedules a one-second
 * Timer whose task posts updateRunnable, and queues stopRunnable as a 30-second deadline.
 * MediaPlayer callbacks record the startup delay, buffer percent and errors. Full buffering,
 * completion or an error ends the test early through stop2, which posts stopRunnable to tear down
 * playback and send testDidEnd. updateRunnable sends interim testDidUpdate reports. Sample fields
 * carry state between ticks, and testInfo must exist before any callback fires.
 */
package app.videotest;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.AppLogger;
import app.voicetest.NetTestComponent;

import cn.cytenix.dubhe.R;
import cn.cytenix.mtnetrecordlib.bean.TestInfoVideo;
import cn.cytenix.mtnetrecordlib.bean.testconfig.VideoConfig;
import cn.cytenix.mtnetrecordlib.component.videotest.TVideoView;

import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class VideoTestComponent extends NetTestComponent implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {

    /**
     * Recreated by each start2; null until the first start, and the callbacks and runnables
     * dereference it.
     */
    public TestInfoVideo testInfo;

    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public RelativeLayout bottomLayout;
    public ImageButton playButton;
    public ProgressBar loadingBar;

    public Context context;
    public VideoConfig config;

    /**
     * Byte-counter baseline for the whole run; an unsupported or non-positive counter is stored as
     * 0.
     */
    public long startRxBytes;
    public long lastRxBytes;
    /**
     * Together with lastRxBytes, the previous sample used for the current-interval speed.
     */
    public long lastSampleTime;

    public long startTime = 0;
    /**
     * Set in onPrepared to the elapsedRealtime moment playback was ready; 0 before that.
     */
    public long preparedTime = 0;
    /**
     * -1 means no position is known yet, which disables stall detection until onPrepared seeds it.
     */
    public int lastPosition;
    /**
     * Set once a stall is counted and cleared when the position moves, so one stall counts once,
     * not once per tick.
     */
    public boolean buffering = false;
    public TVideoView videoView;

    /**
     * Result label sent with testDidEnd; start2 and the success paths set the success string,
     * onError sets the failure string.
     */
    public String testResult = "测试成功";

    public Timer progressTimer;
    public View floatView;
    /**
     * stop2 posts stopRunnable only while this is set, and onBufferingUpdate ignores events when
     * it is clear.
     */
    public boolean running;
    /**
     * detachView removes floatView only while this is true, then clears it.
     */
    public boolean isViewAdded = false;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the constructor must
     * run on such a thread; all posted runnables run there.
     */
    public Handler handler = new Handler();
    public Runnable updateRunnable = new Runnable() {
        @Override
        public synchronized void run() {
            updateSpeedStats(testInfo);

            // Percent played, computed in double arithmetic; for example, position 15000 of
            // duration 60000 gives 25.
            int duration = (int) (videoView.getCurrentPosition() / (videoView.getDuration() * 1.0) * 100);
            testInfo.setProgresss(duration);
            testInfo.setPosition(videoView.getCurrentPosition());

            // position unchanged while playing: count one buffering stall
            if (lastPosition != -1 && lastPosition == videoView.getCurrentPosition() && videoView.isPlaying() && !buffering) {
                testInfo.setBufferTimes(testInfo.getBufferTimes() + 1);
                buffering = true;
            }

            if (lastPosition != videoView.getCurrentPosition()) {
                lastPosition = videoView.getCurrentPosition();
                buffering = false;
            }

            AppLogger.writeLogFile("mUpdateStateRunnable testDidUpdate | " + testInfo, 1, "视频测试日志");
            Map<String, Object> data = toParamMap("视频测试数据", testInfo);
            if (listener != null)
                listener.testDidUpdate(data, VideoTestComponent.this);
        }
    };

    public Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared first so buffering callbacks arriving during teardown do nothing.
            running = false;
            try {
                if (progressTimer != null) {
                    progressTimer.cancel();
                }
            } catch (Exception e) {
                AppLogger.exception(VideoTestComponent.class.getName(), "", e);
            } finally {
                // Nulls the timer even if cancel throws.
                progressTimer = null;
            }
            bottomLayout.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
            playButton.setSelected(false);

            if (videoView != null) {
                try {
                    videoView.stopPlayback();
                    // Clearing the listeners keeps a late completion or error from calling stop2
                    // again after teardown.
                    videoView.setOnPreparedListener(null);
                    videoView.setOnCompletionListener(null);
                    videoView.setOnErrorListener(null);
                } catch (Exception e) {
                    AppLogger.exception(VideoTestComponent.class.getName(), "", e);
                }
            }
            detachView();

            AppLogger.writeLogFile("stopRunnable | " + testInfo, 1, "视频测试日志");
            // The final report always shows 100 here, overwriting any value set by onCompletion.
            testInfo.setProgresss(100);
            Map<String, Object> data = toParamMap("测试组件完成结果", testResult, "视频测试数据", testInfo);
            if (listener != null)
                listener.testDidEnd(data, VideoTestComponent.this);
        }
    };

    public VideoTestComponent(Context context, VideoConfig config) {
        this.context = context;
        this.config = config;
        // Views must be looked up before initListeners attaches listeners to them.
        initViews();
        initListeners();
    }

    @Override
    public void start2() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                running = true;
                bottomLayout.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
                playButton.setSelected(true);

                testInfo = new TestInfoVideo();
                // Run id made from the current millis and a random int, which may be negative.
                testInfo.setOneTestId(System.currentTimeMillis() + "_" + new Random().nextInt());
                testInfo.setStarttime(System.currentTimeMillis());
                testInfo.setUrl(config.getVideoUrl());
                testInfo.setName(config.getName());
                testInfo.setVideoId(config.getId() + "");
                testInfo.setVideoLength(config.getLength());
                testInfo.setFrequency(1000);
                testResult = "测试成功";

                long rxBytes = TrafficStats.getTotalRxBytes();
                rxBytes = rxBytes == TrafficStats.UNSUPPORTED || rxBytes <= 0 ? 0 : rxBytes;

                startRxBytes = lastRxBytes = rxBytes;
                startTime = lastSampleTime = SystemClock.elapsedRealtime();
                // Stall detection stays off until onPrepared supplies a real position.
                lastPosition = -1;

                videoView.setVideoURI(Uri.parse(config.getVideoUrl()));
                videoView.setOnPreparedListener(VideoTestComponent.this);
                videoView.setKeepScreenOn(true);
                videoView.setOnCompletionListener(VideoTestComponent.this);
                videoView.setOnErrorListener(VideoTestComponent.this);
                videoView.requestFocus();
                videoView.start();
                progressTimer = new Timer();
                TimerTask timerTask = new ProgressTimerTask(VideoTestComponent.this);
                // The first tick fires immediately, then one every 1000 ms, matching the frequency
                // recorded above.
                progressTimer.schedule(timerTask, 0, 1000);
                // Drops callbacks still pending from an earlier run, such as an old deadline,
                // before posting the new one. It can also drop the update the first tick has just
                // posted.
                handler.removeCallbacksAndMessages(null);
                // end the test after 30 seconds at the latest
                handler.postDelayed(stopRunnable, 30 * 1000);
            }
        });
    }

    @Override
    public void stop2() {
        AppLogger.writeLogFile("stop | " + testInfo, 1, "视频测试日志");

        detachView();
        handler.removeCallbacksAndMessages(null);

        if (running)
            handler.post(stopRunnable);
    }

    public final void initListeners() {
        // Dragging moves the floating window. downX and downY keep the DOWN point, so each MOVE
        // adds a third of the whole distance from it. For example, a 30-pixel offset adds 10 to x
        // on every move event.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            public float downX = 0;
            public float downY = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        int originX = layoutParams.x;
                        break;
                    case MotionEvent.ACTION_UP:
                        boolean isRunning = running;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        layoutParams.x += (moveX - downX) / 3;
                        layoutParams.y += (moveY - downY) / 3;

                        if (floatView != null)
                            windowManager.updateViewLayout(floatView, layoutParams);
                        break;
                }
                // Returning true consumes every touch, so the video view gets no clicks.
                return true;
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected button means a run is active, so the click stops it; otherwise it
                // starts one. The selection is then flipped right away.
                if (playButton.isSelected())
                    stop2();
                else
                    start2();
                playButton.setSelected(!playButton.isSelected());
            }
        });
    }

    /**
     * A second call does nothing because isViewAdded has been cleared.
     */
    public void detachView() {
        // Throws NullPointerException when floatView is null, even if nothing is attached.
        Objects.requireNonNull(floatView);
        if (isViewAdded) {
            if (windowManager != null) {
                windowManager.removeViewImmediate(floatView);
                isViewAdded = false;
            }
        }
    }

    public final void initViews() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floatView = View.inflate(context, R.layout.view_videotest, null);
        bottomLayout = floatView.findViewById(R.id.ralay_bottom);
        RelativeLayout videoLayout = floatView.findViewById(R.id.rl_video);
        playButton = floatView.findViewById(R.id.btn_play);
        loadingBar = floatView.findViewById(R.id.pb_loading);
        TextView tvDtime = floatView.findViewById(R.id.tv_dtime);
        videoView = floatView.findViewById(R.id.video);
        // An unselected button marks the idle state that the click handler reads.
        playButton.setSelected(false);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        testInfo.setPercent(percent);
        if (running && testInfo.getPercent() >= 100) {
            AppLogger.info("devtag", "缓冲完成...");

            testInfo.setEndtime(System.currentTimeMillis());
            updateSpeedStats(testInfo);
            AppLogger.writeLogFile("onBufferingUpdate | " + testInfo, 1, "视频测试日志");

            testResult = "测试成功";
            stop2();
        }
        else if (running)
            handler.post(updateRunnable);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        AppLogger.info("MTNRVideoTestComponent", "onCompletion");
        // Unregisters buffering updates so none arrive after playback ends.
        mp.setOnBufferingUpdateListener(null);
        // Stores the duration in seconds; for example, 60000 ms gives 60. stopRunnable later
        // replaces it with 100.
        testInfo.setProgresss(videoView.getDuration() / 1000);
        testInfo.setEndtime(System.currentTimeMillis());
        AppLogger.writeLogFile("onCompletion | " + testInfo, 1, "视频测试日志");

        testResult = "测试成功";
        stop2();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Zeroes the timing and fluency metrics and stores the MediaPlayer error code before
        // ending the run as a failure.
        testInfo.setDelay(0);
        testInfo.setElapse(0);
        testInfo.setEndtime(System.currentTimeMillis());
        testInfo.setFluency(0);
        testInfo.setException(what);
        AppLogger.writeLogFile("onError | " + testInfo, 1, "视频测试日志");

        testResult = "测试失败";
        stop2();
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        AppLogger.info("MTNRVideoTestComponent", "onPrepared");
        mp.setVolume(0, 0);
        mp.setOnBufferingUpdateListener(this);

        loadingBar.setVisibility(View.GONE);
        long now = SystemClock.elapsedRealtime();
        // Startup delay in ms; for example, start 10000 and ready 11500 gives 1500, and
        // preparedTime then equals now.
        long delay = now - startTime;
        preparedTime = startTime + delay;

        testInfo.setDelay(delay);
        testInfo.setDuration(videoView.getDuration());

        // Seeding the position enables stall detection from the first tick.
        lastPosition = videoView.getCurrentPosition();

        AppLogger.writeLogFile("onPrepared | " + testInfo, 1, "视频测试日志");
    }

    /**
     * Fluency is duration divided by time spent plus time still to play, times 100. A resource
     * flag decides whether time is counted from start (first buffering included) or from
     * preparation. Example: duration 60000, prepared 10000 ms ago, position 8000 gives
     * 100*60000/(10000+52000) = 96. Fluency goes to the parameter, but speeds go to the testInfo
     * field; callers pass that same field.
     */
    public final void updateSpeedStats(TestInfoVideo testInfo) {
        long now = SystemClock.elapsedRealtime();
        long actualTime = context.getResources().getBoolean(R.bool.videotest_fluency_withfirstbuffering) ? startTime : preparedTime;
        long actualDuration = (now - actualTime) + (videoView.getDuration() - videoView.getCurrentPosition());
        int fluency = (int) (100 * videoView.getDuration() / actualDuration);
        fluency = fluency <= 0 ? 0 : fluency; // 去除负数
        testInfo.setFluency(fluency);

        long sampleTime = SystemClock.elapsedRealtime();

        // getTotalRxBytes counts bytes received by the whole device, so other traffic inflates the
        // speeds.
        long rxBytes = TrafficStats.getTotalRxBytes();
        rxBytes = rxBytes == TrafficStats.UNSUPPORTED || rxBytes <= 0 ? 0 : rxBytes;

        float interval = (sampleTime - startTime) / 1000f;
        // Average speed in kilobits per second, using 1024-bit kilobits. For example, 1,280,000
        // bytes over 10 s gives 8*1280000/1024/10 = 1000.
        int speed = (int) (8f * (rxBytes - startRxBytes) / 1024f / interval);
        this.testInfo.setDl_speed(speed);
        this.testInfo.setElapse(sampleTime - startTime);
        this.testInfo.setDownloadSize((long) (8 * (rxBytes - startRxBytes) / 1024f));

        float curInterval = (sampleTime - lastSampleTime) / 1000f;
        // Speed since the previous sample; for example, 128,000 bytes in 1 s gives 1000.
        int curDlSpeed = (int) (8f * (rxBytes - lastRxBytes) / 1024f / curInterval);
        this.testInfo.setCurDlSpeed(curDlSpeed);

        // Every call moves the baseline, so extra calls from the buffering callbacks shorten the
        // timer tick's next interval.
        lastRxBytes = rxBytes;
        lastSampleTime = sampleTime;
    }

    @Override
    public String getName2() {
        return "视频测试";
    }
}
