/*
 * Traces the route to host one ttl at a time. start2 sets running and hands off to a worker thread
 * running HostResolver, and scheduleNextHop posts a PingTask to the handler for each following
 * ttl. Each TracertTask runs a command off the main thread and parses its text output on the main
 * thread. It then schedules the next ttl, pings the target directly, or lets onPostExecute report.
 * The component and its inner tasks share ttl, timeouts, pendingPings, hops, result and the
 * completed flag, and reportResult sends the final map to listener once.
 */
package app.nettest;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;

import app.core.AppLogger;
import app.core.DateFormatter;
import app.core.ValueConverter;
import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;
import net.galtator.PingRecord;
import net.galtator.PingTest2;
import net.galtator.RouteRecord;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class TracertComponent extends NetTestComponent {
    public Thread worker;// 主线程
    public String host = "";
    public String address = null;//解析 的IP地址
    public boolean running = false;// 当前正不正在运行
    /**
     * Starts true and is cleared by the first reportResult that gets past its wait, so the final
     * testDidEnd is sent at most once per component even though both pingTarget and onPostExecute
     * can report; start2 does not set it back.
     */
    public boolean completed;//结果是否尚未上报
    /**
     * Current hop number, starting at 1; onProgressUpdate advances it after each parsed probe,
     * values above 20 stop further hops, and pingTarget sets it to -1.
     */
    public int ttl = 1;
    /**
     * Number of per-hop pings still running: raised in onProgressUpdate after a hop ping starts,
     * lowered by HopPingListener when it ends; reportResult waits for zero.
     */
    public AtomicInteger pendingPings = new AtomicInteger();
    public PingRecord result = new PingRecord();// 记录测试结果
    /**
     * Keyed by ttl; this class only updates records already present for the current ttl and
     * serialises all of them into the reported route list.
     */
    public HashMap<Integer, RouteRecord> hops = new HashMap<>();// 记录TTL时的路由跳

    public Handler handler = new Handler();

    /**
     * Also scales the per-command watchdog: doInBackground schedules its TimeoutTask after
     * timeLimit * 5 milliseconds, e.g. 2000 gives 10000 ms.
     */
    public long timeLimit;// 测试超时时间

    public TracertComponent(String host, long timeLimit) {
        this.host = host;//url
        this.timeLimit = timeLimit;
        completed = true;
    }

    @Override
    public String getName2() {
        return "Tracert测试组件";
    }

    public int timeouts = 0;//超时计数
    /**
     * Set when the component object is created, and start2 does not reset it, so the fallback
     * delay in reportResult is measured from construction.
     */
    public long startTime = System.currentTimeMillis();// 开始测试的时间

    @Override
    public void stop2() {
        // 1、测试运行标志：假
        running = false;

        // 2、线程不空，中断
        if (worker != null) {
            try {
                // The doInBackground read loop and onPostExecute check running, so clearing it
                // above is what keeps in-progress tasks from reading further or reporting.
                worker.interrupt();
                worker = null;
            } catch (Exception e) {
                AppLogger.error("TAG", e.getMessage());
            }
        }
    }

    /**
     * The handler was built without a looper argument, so PingTask runs on the thread that
     * constructed this component.
     */
    public static void scheduleNextHop(TracertComponent tracertComponent) {
        // 在主线程中执行了PingTask的内容
        tracertComponent.handler.post(new PingTask(tracertComponent));
    }

    /**
     * Resets the per-run counters before setting running, because doInBackground and onPostExecute
     * do nothing unless running is true; ttl, hops, result, completed and startTime are not reset
     * here.
     */
    @Override
    public void start2() {


        // 初始化ping计数器
        pendingPings.set(0);
        // 重置超时计数
        timeouts = 0;
        // 启动线程的条件
        running = true;
        // 启动主线程
        worker = new Thread(new HostResolver(this));
        worker.start();
    }

    /**
     * One probe for the current ttl: doInBackground hands the command's whole output to
     * onProgressUpdate, which chooses the next step, and onPostExecute may then report. Its delay
     * field is also written by pingTarget and HopPingListener.
     */
    public class TracertTask extends AsyncTask {
        public Process process;

        /**
         * -1 means no round-trip time yet; set from a parsed rtt average, from a hop ping result,
         * or from the final target ping.
         */
        public int delay = -1;
        public String hopAddress = "0.0.0.0";
        public Timer timeout = null;
        public boolean failed = false;

        /**
         * 直接Ping目标地址，结束后上报结果
         */
        public final void pingTarget() {
            // Fallback when hop tracing stops: after five empty or failed probes in a row, after
            // ttl passes 20, or on a parse error; the target's result ends the run.
            PingTest2 pingTest = new PingTest2(address, 3);
            pingTest.listener = new PingTestCallback() {
                @Override
                public void testDidEnd(Map<String, Object> resultMap, NetTestComponent component) {
                    running = false;
                    delay = ValueConverter.toInt(resultMap.get("时延"));
                    // ttl -1 marks a result from the direct target ping; reportResult records -1
                    // in result.errorCode and result.hops, then reports ttl 0 in the map.
                    TracertComponent.this.ttl = -1;
                    reportResult();
                }

                @Override
                public void testDidOne(Map<String, Object> resultMap, NetTestComponent component) {
                }

                @Override
                public void testDidUpdate(Map<String, Object> resultMap, NetTestComponent component) {
                }
            };
            pingTest.start2();
        }

        /**
         * Runs from the target ping callback or from onPostExecute; result fields are filled on
         * every call, but only the first caller that finds completed true sends the map.
         */
        public final void reportResult() {
            String logName = "jdoe";
            try {
                result.ip = hopAddress;
                result.endTime = DateFormatter.formatNow();// 结束时间
                result.errorCode = ttl;// 跳数
                result.delay = delay;// 时延
                result.hops = ttl;// 跳数
                int counter = 0;

                // 等待各跳的Ping测试结束，最多约3秒
                while (pendingPings.get() != 0 && counter < 30) {
                    SystemClock.sleep(100);
                    counter += 1;
                }

                // 1、建立的Json数组
                JSONArray jsonArray = new JSONArray();
                // 2、遍历HashMap
                Set<Integer> keySet = hops.keySet();
                for (Iterator it = keySet.iterator(); it.hasNext(); ) {
                    int value = (Integer) it.next();
                    jsonArray.put(hops.get(value).toJson());
                }

                // 结果只上报一次
                if (completed) {
                    // Clearing the flag first keeps a second caller from reporting again; a delay
                    // of -1 or 0 is then replaced by elapsed milliseconds since startTime, e.g.
                    // 4200 ms after construction gives 4200.
                    completed = false;

                    // 如果时延为-1或者时延为0，那么用现在的时间-开始测试的时间
                    if (delay == -1 || delay == 0)
                        delay = (int) (System.currentTimeMillis() - startTime);

                    // When the target answered on a hop probe, ttl still holds that hop, e.g. 7,
                    // because onProgressUpdate returns before incrementing it.
                    if (ttl == -1)
                        ttl = 0;

                    Map<String, Object> resultMap = toParamMap(
                            "时延", delay, "路由Ip", hopAddress, "测试URL", host
                            , "ttl", ttl, "IP地址", address, "路由测试结果", result.toJson()
                            , "路由测试流程", jsonArray, "时限", timeLimit);

                    if (listener != null)
                        listener.testDidEnd(resultMap, TracertComponent.this);
                }
            } catch (Exception ex) {
                AppLogger.exception(logName, "", ex);
            }
        }

        /**
         * args[1] is the command line; stdout is joined with \r\n and published as one string so
         * onProgressUpdate parses the whole output at once.
         */
        @Override
        public Object doInBackground(Object[] targs) {
            String[] args = (String[]) targs;
            String logName = "jdoe";

            String result = null;
            BufferedReader stdInput;

            try {
                if (running == true) {
                    String ip = args[0];// ip
                    String pingCmd = args[1];// cmd
                    process = Runtime.getRuntime().exec(pingCmd);
                    AppLogger.info(logName, "exe ... " + pingCmd);
                    stdInput = new BufferedReader(new InputStreamReader(
                            process.getInputStream()));
                    timeout = new Timer();
                    timeout.schedule(new TimeoutTask(this), timeLimit * 5);
                    StringBuilder sb = new StringBuilder();
                    // Reading also stops when running is cleared, and the partial output is still
                    // published.
                    while (running == true && (result = stdInput.readLine()) != null) {
                        sb.append(result).append("\r\n");
                    }
                    publishProgress(new String[]{sb.toString()});
                    return null;
                }
            } catch (Exception e) {
                AppLogger.exception(logName, "", e);
                failed = true;
                // The marker text "error" has no " received", so onProgressUpdate counts it as a
                // timeout because failed is set.
                publishProgress(new String[]{"error"});
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            String[] result = (String[]) values;
            String logName = "jdoe";
            AppLogger.info(logName, "onProgressUpdate");
            try {
                long endTime = System.currentTimeMillis();
                AppLogger.info(logName, "result:" + result[0] + "\r\n" + DateFormatter.formatNow());
                // 直接通过PING解析IP
                if (result[0].indexOf("PING") != -1) {
                    // Takes the text between the first " (" and the first ")" of the output, which
                    // is the resolved address on a PING header line.
                    hopAddress = result[0].substring(result[0].indexOf(" (") + 2,
                            result[0].indexOf(")"));
                }
                int pos;
                if ((pos = result[0].indexOf(" received")) != -1) {
                    timeouts = 0;
                    // Reads only the single character before " received", e.g. "1 packets
                    // transmitted, 1 received" gives 1.
                    int val = Integer.parseInt(result[0].substring(pos - 1, pos));// 返回的条数
                    if (val > 0) {
                        if ((pos = result[0].indexOf("rtt")) != -1) {
                            String v = (result[0].substring(pos));
                            try {
                                // Takes the second slash-separated value after "=", the average:
                                // "rtt min/avg/max/mdev = 1.2/3.4/5.6/0.7 ms" yields 3.4,
                                // truncated to 3.
                                delay = Double
                                        .valueOf(
                                                v.split("=")[1].trim().split("/")[1])
                                        .intValue();
                                if (hops.containsKey(ttl)) {
                                    RouteRecord rr = hops.get(ttl);
                                    rr.endTime = DateFormatter.formatNow();
                                    rr.errorCode = 0;
                                    rr.ip = hopAddress;
                                    rr.routeIp = rr.ip;
                                }
                                // An rtt reply ends hop tracing: no next hop is scheduled, and
                                // onPostExecute reports because delay is no longer -1.
                                return;
                            } catch (Exception ex) {
                                AppLogger.exception(TracertTask.class.getName(), "", ex);
                            }
                        }
                    }

                    // Reached with 0 received or no usable rtt; a TTL-exceeded line, if present,
                    // names the hop.
                    String routeIp = parseHopAddress(result[0]);

                    // 操作Map
                    if (hops.containsKey(ttl)) {
                        // 获取该ttl下的路由
                        RouteRecord rr = hops.get(ttl);
                        rr.endTime = DateFormatter.formatNow();// 该ttl路由记录在失败、成功后的结束时间
                        rr.errorCode = 0;
                        rr.ip = hopAddress;
                        rr.routeIp = "" + routeIp;

                        // With no parsed hop address no hop ping will follow, so the record is
                        // reported now; "" + null stores the text "null" as routeIp.
                        if (routeIp == null) {
                            // 就是没返回
                            Map<String, Object> resultMap = toParamMap("路由测试一跳", rr.toJson(), "路由Ip",
                                    routeIp, "IP地址", address, "时延", delay);

                            if (listener != null) {
                                listener.testDidOne(resultMap, TracertComponent.this);
                            }
                        }
                    }

                    if (routeIp != null) {
                        // 该跳PING测试
                        PingTest2 pingTest = null;
                        int ttl = TracertComponent.this.ttl;
                        try {
                            pingTest = new PingTest2(routeIp, 1);
                            pingTest.pingIndex = ttl;
                            pingTest.listener = new HopPingListener(this, routeIp);
                            pingTest.start2();
                            // Counted only after start2 returns without an exception, so a failed
                            // launch never leaves reportResult waiting on it.
                            pendingPings.addAndGet(1);
                        } catch (Exception ex) {
                            AppLogger.exception(logName, "", ex);
                        }
                    }

                    // After ttl 20 this becomes 21, so no further hop is scheduled and
                    // onPostExecute's ttl > 20 test allows the report.
                    ttl += 1;// 跳数 +1
                    if (ttl <= 20) {
                        scheduleNextHop(TracertComponent.this);
                    }
                } else {
                    // Only a failed or empty probe counts, and any output with " received" resets
                    // the count, so five bad probes in a row switch to pingTarget.
                    if (failed || result[0].length() == 0)
                        timeouts += 1;
                    if (ttl <= 20) {
                        if (timeouts < 5)
                            scheduleNextHop(TracertComponent.this);
                        else
                            pingTarget();
                    } else
                        pingTarget();
                    AppLogger.info(logName, "no contains received");
                }
                if (null != timeout) {
                    try {
                        timeout.cancel();
                    } catch (Exception ex) {
                        AppLogger.exception(logName, "", ex);
                    }
                }
            } catch (Exception ex) {
                AppLogger.info(logName, "error2");
                // Any parse failure, such as a PING line without parentheses, abandons hop tracing
                // and pings the target directly.
                pingTarget();
            }
        }

        /**
         * 从"Time to live exceeded"的返回中解析出该跳路由的IP，解析不到返回null
         */
        public final String parseHopAddress(String line) {
            String logName = "jdoe";
            String hop = null;
            String fromPart;
            try {
                if (!line.contains("Time to live exceeded")) {
                    return hop;
                }
                int smp = line.indexOf("From ");
                int pos = line.indexOf(" icmp_seq=");
                if (smp == -1 || pos == -1) {
                    return hop;
                }
                // Skips the five characters of "From ", so the slice runs up to " icmp_seq=", e.g.
                // "From gw (a.b.c.d) icmp_seq=1" gives "gw (a.b.c.d)".
                smp += 5;
                fromPart = line.substring(smp, pos);
            } catch (Exception ex) {
                AppLogger.exception(logName, "", ex);
                return hop;
            }
            try {
                AppLogger.info(logName, "核对前>>" + fromPart);
                Pattern pattern = Pattern
                        .compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
                Matcher matcher = pattern.matcher(fromPart);
                // Keeps the last dotted quad found, so a slice holding a name and a bracketed
                // address yields the address.
                while (matcher.find()) {
                    hop = matcher.group();
                }
            } catch (Exception ex) {
                hop = fromPart;
                AppLogger.exception(logName, "", ex);
                return hop;
            }
            try {
                AppLogger.info(logName, "核对后>>" + hop);
            } catch (Exception ex) {
                AppLogger.exception(logName, "", ex);
            }
            return hop;
        }

        @Override
        public void onPostExecute(Object object) {
            super.onPostExecute(object);
            String logName = "jdoe";
            AppLogger.info(logName, "onPostExecute");

            try {
                // pingTarget's callback clears running, so once the target ping has ended this
                // path no longer reports.
                if (running == true && (ttl > 20 || delay != -1)) {
                    reportResult();
                }
            } catch (Exception ex) {
                AppLogger.exception(logName, "", ex);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            delay = -1;
            hopAddress = "0.0.0.0";
            failed = false;

        }

        /**
         * Gives HopPingListener, which is outside this class, access to the enclosing component's
         * listener, pendingPings and hops.
         */
        final TracertComponent getComponent() {
            return TracertComponent.this;
        }
    }


}
