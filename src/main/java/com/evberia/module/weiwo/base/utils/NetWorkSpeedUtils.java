/*
 * Samples the received-bytes counter once a second and sends the change since the last sample,
 * formatted as a rate, to a Handler supplied by the caller. startShowNetSpeed posts a
 * self-repeating Runnable on an internal Handler. Each run calls showNetSpeed, which reads the
 * counter, saves it as the new baseline and sends message 1700 with the text. destroy removes the
 * pending Runnable, which ends the loop.
 */
package com.evberia.module.weiwo.base.utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

public class NetWorkSpeedUtils {
    private static final String TAG = "NetWorkSpeedUtils";
    private Context context;
    private  Handler mHandler;
    private String kb = "kb/s";
    private String mb = "MB/s";
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    public NetWorkSpeedUtils(Context context, Handler mHandler) {
        this.context = context;
        this.mHandler = mHandler;
    }

    public void startShowNetSpeed() {
        handler.postDelayed(runnable,1000);
    }

    /**
     * new Handler() binds to the Looper of the thread that builds this object, so construct it on
     * a thread with a Looper, such as the main thread.
     */
    Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showNetSpeed();
            // Reposting from inside run keeps the loop going until destroy calls removeCallbacks.
            handler.postDelayed(this,1000);
        }
    };

    /*
     *
     * 获取流量
     */
    private long getTotalRxBytes() {
        // If per-UID stats are unsupported this returns 0; otherwise it returns the device-wide
        // total from getTotalRxBytes.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats
                .getTotalRxBytes());
    }


    private void showNetSpeed() {
        long totalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // Bytes received since the last sample, shown as a per-second rate because samples are
        // about 1000 ms apart. The first sample after start has a baseline of 0, so it reports the
        // whole counter.
        long speed = ((totalRxBytes - lastTotalRxBytes) );
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = totalRxBytes;

        Message message = mHandler.obtainMessage();
        // The receiving Handler must match on what == 1700 to pick up the speed text in obj.
        message.what = 1700;
        message.obj = getPrintSize(speed);
        mHandler.sendMessage(message);

    }

    /**
     * Scales by 1024 per unit. For example, 5,000,000 becomes 4882 after one division and 4 after
     * a second, then 400 after ×100, giving "4.0 MB/s". At the GB step, 1500 becomes 1500*100/1024
     * = 146, giving "1.46 GB/s".
     */
    public static String getPrintSize(long size) {
        //如果字节数少于1024，则直接以B为单位，否则先除于1024，后3位因太少无意义
        if (size < 1024) {
            return String.valueOf(size) + " b/s";
        } else {
            size = size / 1024;
        }
        //如果原字节数除于1024之后，少于1024，则可以直接以KB作为单位
        //因为还没有到达要使用另一个单位的时候
        //接下去以此类推
        if (size < 1024) {
            return String.valueOf(size) + " KB/s";
        } else {
            size = size / 1024;
        }
        if (size < 1024) {
            //因为如果以MB为单位的话，要保留最后1位小数，
            //因此，把此数乘以100之后再取余
            size = size * 100;
            return String.valueOf((size / 100)) + "."
                    + String.valueOf((size % 100)) + " MB/s";
        } else {
            //否则如果要以GB为单位的，先除于1024再作同样的处理
            size = size * 100 / 1024;
            return String.valueOf((size / 100)) + "."
                    + String.valueOf((size % 100)) + " GB/s";
        }
    }

    public void destroy() {
        if (task != null) {
            task.cancel();
        }
        handler.removeCallbacks(runnable);
    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            showNetSpeed();
        }
    };
}
