/*
 * Handles the end of one hop's ping started by TracertComponent for a single route IP. It records
 * the delay on the owning TracertTask, sends a one-hop result to the tracert component's listener,
 * and lowers the pending-ping count that reportResult waits on. testDidOne and testDidUpdate only
 * log.
 */
package app.nettest;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;

import java.util.Map;

/**
 * Ping测试的回调函数
 */
public class HopPingListener implements PingTestCallback {// ping测试回调

    public final TracertComponent.TracertTask task;
    public final String address;

    public HopPingListener(TracertComponent.TracertTask task, String address) {
        this.task = task;
        this.address = address;
    }

    /**
     * 该跳Ping测试结束，上报该跳路由的时延
     */
    @Override
    public void testDidEnd(Map<String, Object> resultMap, NetTestComponent component) {
        // Writes into the shared task's delay field, which onPostExecute also checks, then reads
        // it back to build the per-hop report.
        task.delay = ValueConverter.toInt(resultMap.get("时延"));
        String address = this.address;
        int delay = task.delay;
        NetTestComponent tracert = task.getComponent();
        Map<String, Object> results = tracert.toParamMap("路由Ip", address, "时延", delay);
        if (tracert.listener != null)
            tracert.listener.testDidOne(results, tracert);
        task.getComponent().pendingPings.addAndGet(-1);
        // Updates only an existing hop record whose key equals the result's PingIndex value;
        // onProgressUpdate gave this ping the hop's ttl as its pingIndex.
        if (task.getComponent().hops.containsKey(resultMap.get("PingIndex"))) {
            task.getComponent().hops.get(resultMap.get("PingIndex")).delay = ValueConverter
                    .toInt(resultMap.get("时延"));
        }

    }

    @Override
/**
 * 测试用户调用函数
 */
    public void testDidOne(Map<String, Object> results, NetTestComponent component) {
        AppLogger.info("TAG", "testDidOne");
    }

    @Override
/**
 * 测试更新调用
 */
    public void testDidUpdate(Map<String, Object> results, NetTestComponent component) {
        AppLogger.info("TAG", "testDidUpdate");
    }
}
