package location;

import android.content.Context;
import android.telephony.PhoneStateListener;

import app.device.SimUtils;

import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;
import cn.cytenix.mtnetrecordlib.component.collectdata.CellInfoCollector;

import net.evberex.PingTestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区信息采集客户端: start 时为每张有效手机卡创建一个 CellInfoCollector 并注册电话状态监听,
 * 采集到的主服小区、邻小区和卡信息通过 listener(testDidUpdate) 回调; stop 时注销监听并停止定时上报。
 */
public class LocationClient2 {
    public final Context context;
    public PingTestCallback listener;
    /**
     * 为 false 时不监听需要定位权限的小区信息(onCellInfoChanged/onCellLocationChanged), 只监听信号强度和通话状态
     */
    public boolean locationEnabled = true;
    public final List<CellInfoCollector> collectors = new ArrayList<>();

    public LocationClient2(Context context) {
        this.context = context;
    }

    public void setListener(PingTestCallback listener) {
        this.listener = listener;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    /**
     * 已在采集时先停止再重新开始
     */
    public synchronized void start() {
        stop();
        int events = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CALL_STATE;
        if (locationEnabled) {
            events |= PhoneStateListener.LISTEN_CELL_INFO | PhoneStateListener.LISTEN_CELL_LOCATION;
        }
        for (SimCardInfo simCardInfo : SimUtils.getSimCards(context)) {
            CellInfoCollector collector = new CellInfoCollector(context, null, simCardInfo, listener);
            if (collector.telephonyManager != null) {
                collector.telephonyManager.listen(collector, events);
            }
            collectors.add(collector);
        }
    }

    public synchronized void stop() {
        for (CellInfoCollector collector : collectors) {
            if (collector.telephonyManager != null) {
                collector.telephonyManager.listen(collector, PhoneStateListener.LISTEN_NONE);
            }
            collector.stopTimer();
        }
        collectors.clear();
    }
}
