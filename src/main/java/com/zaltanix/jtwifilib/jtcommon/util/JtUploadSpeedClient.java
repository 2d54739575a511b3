/*
 * Runs an upload speed test: several pool threads each upload through HttpUtils and write their
 * latest speed into a shared float array, while one more pool thread samples that array once per
 * interval, sums it and posts running figures to a Handler. The handler forwards them to the
 * JtOnSpeedClientListener as long as the Activity is still reachable. startSpeed begins a run, and
 * onDistory, also reached through stopDownloadSpeedTest and the finish message, logs the history,
 * shuts the pool down and resets state so that startSpeed can be called again.
 */
package com.zaltanix.jtwifilib.jtcommon.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltanix.jtwifilib.core.global.JtApp;
import com.zaltanix.jtwifilib.core.utils.JtGsonUtil;
import com.zaltanix.jtwifilib.core.utils.JtL;
import com.zaltanix.jtwifilib.jtcommon.JtOnSpeedClientListener;
import com.zaltanix.jtwifilib.jtcommon.JtOnUploadSpeedListener;
import com.zaltanix.jtwifilib.jtcommon.model.JtIntnetInfo;
import com.zaltanix.jtwifilib.jtcommon.testspeed.request.HttpUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * 上传速率
 */
public class JtUploadSpeedClient {
    /**
     * Message codes for the handler: one per sample update, and one when sampling has finished its
     * full count.
     */
    private static final int ON_SPEED = 1000;
    private static final int ON_SPEED_FINISH = 1001;
    private JtOnSpeedClientListener onSpeedClientListener;
    private Activity context;
    /*********** 多线程上传任务 ************/
    private ExecutorService executorService;
    /**
     * Sampling interval in milliseconds; the sampler also divides the 15000 ms run and the 4000 ms
     * warm-up by it to get sample counts.
     */
    private int millisecond = 1000;
    /**
     * Set by startSpeed and cleared only in onDistory; while it is true a second startSpeed call
     * is refused.
     */
    private boolean isStart = false;
    /**
     * One thread fewer than this uploads and the remaining thread runs the sampler; startSpeed
     * overwrites it with the caller's value.
     */
    private int CORE_POOL_SIZE = 6;
    /**
     * Number of the current sample in the sampler loop, starting at 0 for each run.
     */
    int ic = 0;
    float max = 0;
    float min = 0;
    float aveg = 0;
    /**
     * Round-robin position in the node list, used only while the upload tasks are created.
     */
    int index = 0;
    /**
     * historySpeed holds the rounded total of every sample as text, warm-up samples included;
     * errorSpeed maps a task position to its failure message. onDistory serialises both.
     */
    List<String> historySpeed;
    Map<Integer, String> errorSpeed;
    private JtActivityHandler handler;
    /**
     * The sampler checks this at each iteration; false makes it throw and leave silently without
     * sending the finish message.
     */
    private boolean isRun = true;
    private OkHttpClient okClient;

    /**
     * The no-argument Handler constructor binds to the Looper of the calling thread, so the client
     * must be built on a thread that has one, such as the main thread, and handleMessage runs
     * there.
     */
    public JtUploadSpeedClient(Activity context) {
        this.context = context;
        handler = new JtActivityHandler(context);
        okClient = new OkHttpClient();
    }

    public void startSpeed(List<JtIntnetInfo.WifiSpeedNode> upUrl){
        startSpeed(upUrl,millisecond);
    }

    /**
     * 开始测速
     *
     * @param upUrl   上传地址（建议多个）
     * @param millisecond//更新时间
     */
    public void startSpeed(List<JtIntnetInfo.WifiSpeedNode> upUrl, int millisecond) {
        startSpeed(upUrl,  CORE_POOL_SIZE,millisecond);
    }

    /**
     * 开始测速
     *
     * @param upUrl          上传地址（建议多个）
     * @param corePoolSize   任务个数(不能小于5)
     * @param millisecond//更新时间
     */
    public void startSpeed(List<JtIntnetInfo.WifiSpeedNode> upUrl, int corePoolSize, int millisecond) {
        // Each failed check reports through onFiled only when a listener is set, then returns
        // without starting anything.
        if (upUrl == null) {
            if (onSpeedClientListener != null) {
                onSpeedClientListener.onFiled("downUrl不能为空");
            }
            return;
        }
        if (upUrl.size() == 0) {
            if (onSpeedClientListener != null) {
                onSpeedClientListener.onFiled("downUrl不能为空");
            }
            return;
        }
        if (isStart) {
            if (onSpeedClientListener != null) {
                onSpeedClientListener.onFiled("测速中请勿重新点击");
            }
            return;
        }
        // With the minimum of 5 there are 4 uploaders plus the sampler.
        if (corePoolSize < 5) {
            if (onSpeedClientListener != null) {
                onSpeedClientListener.onFiled("corePoolSize不能小于5");
            }
            return;
        }
        isStart = true;
        CORE_POOL_SIZE = corePoolSize;
        this.millisecond = millisecond;
        initDownloadManager(upUrl);
    }

    public String getIdString(){
        return "uuid="+UUID.randomUUID().toString().replace("-","");
    }



    private void initDownloadManager(final List<JtIntnetInfo.WifiSpeedNode> downUrl) {
        max = 0;
        min = 0;
        aveg = 0;
        index = 0;
        // The fixed pool has exactly CORE_POOL_SIZE threads, so all uploaders and the sampler run
        // at the same time.
        executorService = Executors.newFixedThreadPool(CORE_POOL_SIZE);
        historySpeed = new ArrayList<>();
        errorSpeed = new HashMap<>();
        arr = new float[CORE_POOL_SIZE - 1];
        // The listener writes through this captured reference, so each task only ever touches its
        // own slot s of this run's array.
        final float[] speeds = arr;
        for (int i = 0; i < CORE_POOL_SIZE - 1; i++) {
            final int s = i;
            // each task uploads to the node that index points at, taking the nodes in turn
            final String url = downUrl.get(index).getUrl();

            // An IOException from uploadFile is only logged; that task's slot keeps its last
            // value, or 0 if it never reported.
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        new HttpUtils().uploadFile(s,url,new JtOnUploadSpeedListener(){

                            @Override
                            public void onSpeed(int position, float speed) {
                                speeds[position] = speed;
                            }

                            @Override
                            public void onFiled(int position, String detailMsg) {
                                // onDistory may already have cleared the map while an upload is
                                // still reporting.
                                if(errorSpeed!=null){
                                    errorSpeed.put(position, detailMsg);
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    } catch (IOException e) {
                        JtL.e(e.getMessage());
                    }
                }
            });
            // Example: 5 tasks over 2 nodes upload to nodes 0, 1, 0, 1, 0.
            index++;
            if (index > downUrl.size() - 1) {
                index = 0;
            }
        }
        isRun = true;
        Runnable o = new Runnable() {
            @Override
            public void run() {
                ic = 0;
                float sum = 0;
                try {
                    // Integer division: at 1000 ms this gives 15 samples, ic 0 to 14; an interval
                    // above 15000 gives none and the finish message is sent at once.
                    while (ic < 15000 / millisecond) {
                        if (!isRun) {
                            throw new Exception();
                        }
                        JtL.e("测速速率：" + JtGsonUtil.getInstance().toJson(arr));
                        float tsp = 0;
                        // tsp is the combined speed of all uploads at this moment.
                        for (int j = 0; j < arr.length; j++) {
                            tsp += arr[j];
                        }

                        historySpeed.add(round(tsp) + "");
                        JtL.e("测速速率："+round(tsp));

                        // Warm-up: at 1000 ms samples 0 to 4 are left out and samples 5 to 14, ten
                        // in all, feed max, min and the mean.
                        if (ic > 4000 / millisecond) {
                            JtL.e("记录个数：" + ic);
                            if (max < tsp) {
                                max = tsp;
                            }
                            // min starts at the first counted sample so that its initial 0 is not
                            // kept.
                            if (ic == 4000 / millisecond + 1) {
                                min = tsp;
                            }
                            if (min > tsp) {
                                min = tsp;
                            }
                        }
                        if (ic > 4000/millisecond) {
                            // aveg is the rounded mean of the samples counted past warm-up.
                            sum += tsp;
                            // Example at 1000 ms: counted totals 10 at ic 5 and 14 at ic 6 give
                            // sum 24 divided by 2, so aveg is 12.
                            aveg = round(sum / (ic - 4000 / millisecond));
                            JtL.e("进入这里了2");
                        }else{

                            // During warm-up the average is reported as 0, and max and min are
                            // still 0 as well.
                            aveg = 0;
                            JtL.e("进入这里了");
                        }
                        // The values are copied into a Bundle so the handler gets this sample's
                        // snapshot rather than fields the sampler keeps changing.
                        Bundle bundle = new Bundle();
                        bundle.putFloat("avg", aveg);
                        bundle.putFloat("speed", round(tsp));
                        bundle.putFloat("max", round(max));
                        bundle.putFloat("min", round(min));
                        Message message = new Message();
                        message.what = ON_SPEED;
                        message.obj = bundle;
                        handler.sendMessage(message);
                        ic++;
                        try {
                            // An interruption from shutdownNow is ignored here; the next iteration
                            // sees isRun false and exits.
                            Thread.sleep(millisecond);
                        } catch (InterruptedException e) {

                        }
                    }
                    // Sent only after the full sample count; a stop through isRun skips it.
                    Message message = new Message();
                    message.what = ON_SPEED_FINISH;
                    handler.sendMessage(message);

                    isRun = false;
                } catch (Exception e) {
                }
            }
        };
        executorService.execute(o);
    }
    float[] arr;








    /**
     * 保留两位小数
     */
    private float round(float f) {
        // Locale.US makes the decimal separator a dot, which Float.valueOf can parse; for example
        // 3.14159 becomes "3.14" and then 3.14.
        DecimalFormat fnum = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String resultStr = fnum.format(f);
        f = Float.valueOf(resultStr);
        return f;
    }

    public void stopDownloadSpeedTest() {
        onDistory();
    }

    public void onDistory() {
        // A log entry is written only while a run's collections exist; a second call finds both
        // null and skips it.
        if (historySpeed != null||errorSpeed!=null) {
            Map<String, String> map = new HashMap<>();
            map.put("msg", "测速完成");
            map.put("downloadSpeed", JtGsonUtil.getInstance().toJson(historySpeed));
            map.put("errorSpeed", JtGsonUtil.getInstance().toJson(errorSpeed));
            JtUploadLog.getInstance(JtApp.getInstance().getContext()).updateData("1", JtGsonUtil.getInstance().toJson(map), "speed_download_success");
        }

        // isRun is cleared before shutdownNow, which interrupts the upload threads and the
        // sampler's sleep, so the sampler ends at its next check.
        isRun = false;
        if (executorService != null) {
            executorService.shutdownNow();
            executorService = null;
        }
        isStart = false;
        arr = null;
        historySpeed = null;
errorSpeed=null;
        // Dropping queued messages means the listener receives no further updates after a stop.
        handler.removeCallbacksAndMessages(null);
    }


    public void onOnSpeedClientListener(JtOnSpeedClientListener onSpeedClientListener) {
        this.onSpeedClientListener = onSpeedClientListener;
    }

    /**
     * Delivers sampler results on the handler's thread and holds the Activity only weakly, so a
     * pending message does not keep it alive.
     */
    private class JtActivityHandler extends Handler {

        private WeakReference<Activity> mWeakReference;

        public JtActivityHandler(Activity activity) {
            mWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the Activity has been collected, messages are dropped and the listener is not
            // called.
            if (mWeakReference == null) {
                return;
            }
            if (mWeakReference.get() == null) {
                return;
            }
            switch (msg.what) {
                case ON_SPEED:
                    Bundle b = (Bundle) msg.obj;
                    float aveg = b.getFloat("avg");
                    float max = b.getFloat("max");
                    float min = b.getFloat("min");
                    float cu = b.getFloat("speed");
                    if (onSpeedClientListener != null) {
                        onSpeedClientListener.onSpeed(cu, max, min, aveg);
                    }
                    break;
                // Final figures come from the outer fields, not a bundle; the mean is reported
                // both as average and current speed, then stopDownloadSpeedTest logs and resets
                // the client.
                case ON_SPEED_FINISH:

                    if (onSpeedClientListener != null) {
                        onSpeedClientListener.onAverageSpeed(JtUploadSpeedClient.this.aveg + "");
                    }
                    if (onSpeedClientListener != null) {
                        onSpeedClientListener.onMinSpeed(round(JtUploadSpeedClient.this.min) + "");
                    }
                    if (onSpeedClientListener != null) {
                        onSpeedClientListener.onMaxSpeed(round(JtUploadSpeedClient.this.max) + "");
                    }
                    if (onSpeedClientListener != null) {
                        onSpeedClientListener.onCurrentSpeed(JtUploadSpeedClient.this.aveg + "");
                    }

                    if (onSpeedClientListener != null) {
                        onSpeedClientListener.onFinish(8, 8, 8);
                    }

                    stopDownloadSpeedTest();
                    break;
            }
        }
    }

}
