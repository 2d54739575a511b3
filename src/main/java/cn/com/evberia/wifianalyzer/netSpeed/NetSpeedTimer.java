package cn.com.evberia.wifianalyzer.netSpeed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.evberia.wifianalyzer.api.Api;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs one download speed measurement (NetSpeed, on the file that Api.WIFI_SPEED_URL names) after
 * the delay on a timer thread, and sends the result in Mbit/s as a String to the handler as message
 * NET_SPEED_TIMER_DEFAULT. stopSpeedTimer cancels a measurement that has not started yet.
 */
public class NetSpeedTimer {
    public static final int NET_SPEED_TIMER_DEFAULT = 101010;

    private final Context mContext;
    private final NetSpeed mNetSpeed;
    private final Handler mHandler;
    private long mDelayTime = 0;
    private Timer mTimer;

    public NetSpeedTimer(Context context, NetSpeed netSpeed, Handler handler) {
        this.mContext = context;
        this.mNetSpeed = netSpeed;
        this.mHandler = handler;
    }

    public NetSpeedTimer setDelayTime(long delayTime) {
        this.mDelayTime = delayTime;
        return this;
    }

    public void startSpeedTimer() {
        stopSpeedTimer();
        final String path = mContext.getCacheDir().getPath() + File.separator + "netSpeed" + File.separator;
        mTimer = new Timer("NetSpeedTimer", true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = mHandler.obtainMessage(NET_SPEED_TIMER_DEFAULT);
                message.obj = mNetSpeed.getNetSpeed(path, Api.WIFI_SPEED_URL);
                mHandler.sendMessage(message);
            }
        }, mDelayTime);
    }

    public void stopSpeedTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
