/*
 * Runs the system ping command against the host taken from a URL and reports the average delay,
 * jitter, loss rate, resolved IP, ttl and packet size to the component's listener. start2 starts a
 * thread that posts runPing onto the handler's thread, and runPing builds the command and executes
 * a PingTask. doInBackground reads the process output line by line, onProgressUpdate parses each
 * line on the main thread into the task's fields, and onPostExecute fills any gaps from the
 * collected times and sends a result map. The shared running flag, set by start2 and cleared by
 * stop2, ends the read loop and suppresses the report, while a ProcessKillTask timer limits how
 * long the process lives.
 */
package app.nettest;

import android.os.AsyncTask;
import android.os.Handler;

import app.core.AppLogger;
import app.voicetest.NetTestComponent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class PingTester extends NetTestComponent {
    /**
     * Used as the -c echo count, as the divisor for the loss rate in onPostExecute, and to scale
     * the kill timer.
     */
    public int count = 1;
    /**
     * Converted to whole seconds for -w by integer division, so 2500 becomes 2 and any value under
     * 1000 becomes 0.
     */
    public int timeoutMs;

    @Override
    public String getName2() {
        return "Ping测试";
    }

    /**
     * Kept unchanged for the report, while runPing derives only a bare host from it for the
     * command.
     */
    public String url = "";

    public PingTester(String url, int count, long timeout) {
        super();
        this.url = url;
        this.count = count;
        this.timeoutMs = (int) timeout;
    }

    /**
     * Read by the background read loop and by onPostExecute; once it is cleared, the loop stops
     * and no result is delivered.
     */
    public boolean running = false;

    /**
     * A Handler built with no arguments binds to the looper of the thread constructing the tester,
     * so runPing runs on that thread, and construction throws on a thread without a looper.
     */
    public Handler handler = new Handler();
    /**
     * Fallback source of the delay when no round-trip time could be parsed from the output.
     */
    public long startTime;
    public Thread worker;
    /**
     * Written by onProgressUpdate from reply lines and copied into the result map.
     */
    public int ttl;
    public int size;

    private void runPing() {
        startTime = System.currentTimeMillis();
        String httpurl = url.toLowerCase();
        httpurl = httpurl.replace("https://", "");
        httpurl = httpurl.replace("http://", "");
        httpurl = httpurl.split("/")[0];
        httpurl = httpurl.split(":")[0];

        // For example, timeoutMs 3000 and count 4 give "ping -w 3 -c 4 host.example".
        String command = "ping -w " + timeoutMs / 1000 + " -c " + count + " " + httpurl;


        PingTask task = new PingTask();
        // The original url becomes params[0] and the command becomes params[1] in doInBackground.
        task.execute(url, command);
    }

    private void postPing() {
        // The worker thread only hands runPing to the handler, so it finishes right away and the
        // task is created on the handler's thread.
        handler.post(this::runPing);
    }

    @Override
    public void stop2() {
        // Clearing the flag makes the read loop exit at its next check and onPostExecute skip the
        // report; interrupting the worker does not stop the ping process.
        running = false;
        if(worker!=null){
            try {
                worker.interrupt();
                worker = null;
            }catch (Exception ex){
                AppLogger.exception(PingTester.class.getName(),"",ex);
            }
        }

    }

    @Override
    public void start2() {
        running = true;

        worker = new Thread(this::postPing);
        worker.start();
    }

    /**
     * Holds the statistics for one run, with -1 meaning not yet measured, which onPostExecute uses
     * to choose a fallback.
     */
    public class PingTask extends AsyncTask<String, String, Void> {
        public Process process;
        public int delay = -1;
        public int lossRate = -1;
        public int jitter = -1;
        public StringBuilder builder;
        public String localIp = "0.0.0.0";
        /**
         * Collects each per-reply time= value in milliseconds, in arrival order.
         */
        public List<Double> timedeltas = new ArrayList<>();

        @Override
        public Void doInBackground(String... params) {
            try {
                String url = params[0];
                String command = params[1];
                process = Runtime.getRuntime().exec(command);
                BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));

                String text = "";
                builder = new StringBuilder();
                Timer timer = new Timer();
                // Destroying the process closes its output, so readLine returns null and the loop
                // ends; with count 4 the limit is (4*5+1)*1000 = 21000 ms.
                timer.schedule(new ProcessKillTask(this), (count * 5 + 1) * 1000);
                // The flag is tested before each read, so a stop ends the loop after at most one
                // more line.
                while (running && (text = br.readLine()) != null) {
                    if (!running) {
                        try {
                            process.destroy();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Each line goes to onProgressUpdate for parsing, and the builder keeps the
                    // full text for the report.
                    publishProgress(text);

                    builder.append(text+"\r\n");
                }


            } catch (IOException e) {
                AppLogger.exception(PingTask.class.getName(),"",e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {


                // A stopped test delivers no result to the listener.
                if (!running) {
                    return;
                }
                // A delay still at -1 means no rtt summary line was parsed, so the statistics are
                // rebuilt from the individual times; for example, times 10, 14 and 12 with count 4
                // give delay 12, jitter 4 and loss (4-3)*100/4 = 25.
                if (delay == -1) {

                    double sum = 0;
                    double delaydelta_max = Double.MIN_VALUE;
                    double delydelta_min = Double.MAX_VALUE;
                    for (int a = 0; a < timedeltas.size(); a++) {
                        sum += timedeltas.get(a);
                        if (timedeltas.get(a) > delaydelta_max)
                            delaydelta_max = timedeltas.get(a);
                        if (timedeltas.get(a) < delydelta_min)
                            delydelta_min = timedeltas.get(a);

                    }
                    if (timedeltas.size() > 0) {
                        delay = (int) (sum / timedeltas.size());
                        jitter = (int) (delaydelta_max - delydelta_min);
                        lossRate = (count - timedeltas.size()) * 100 / count;
                        AppLogger.info("tester", "time over:" + timedeltas.size());
                    }
                }
                AppLogger.info("tester", "url:" + url + " delay:" + delay + "ms lostrate:" + lossRate + "%");


                // With no usable round-trip time, the delay falls back to the wall time since
                // runPing began, which includes starting the process.
                if (delay == -1 || delay == 0)
                    delay = (int) (System.currentTimeMillis() - startTime);

                //time_delta(时延)	jitter(抖动)	deny(丢包率)
                Map<String, Object> rst = toParamMap(
                        "时延", delay
                        , "测试URL", url
                        , "抖动", jitter
                        , "丢包率", lossRate
                        , "IP地址", localIp
                        , "ttl", ttl
                        , "size", size
                        , "ping文本", builder.toString()
                        , "PingIndex", -1);
                // The result is delivered only when a listener has been assigned.
                if (listener != null) {
                    listener.testDidEnd(rst,PingTester.this);
                }
            }catch (Exception ex){
                AppLogger.exception(PingTask.class.getName(),"",ex);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so parsing starts from the unmeasured
            // state with an empty time list.
            delay = -1;
            jitter = -1;
            lossRate = -1;
            localIp = "0.0.0.0";
            timedeltas.clear();
        }

        @Override
        public void onProgressUpdate(String... values) {

            try {
                String text = values[0];
                // For a header such as "PING host (addr) 56(84) bytes of data.", the text between
                // " (" and the first ")" is taken as the IP.
                if (text.indexOf("PING") != -1) {
                    localIp = text.substring(text.indexOf(" (") + 2, text.indexOf(")"));
                }
                int timePos = text.indexOf("time=");
                if (timePos != -1) {
                    timePos += 5;

                    try {
                        // For a reply like "64 bytes from addr: icmp_seq=1 ttl=57 time=12.3 ms",
                        // the text after "time=" up to the last three characters (" ms") yields
                        // 12.3.
                        double timestr = Double.valueOf(text.substring(timePos, text.length() - 3));
                        timedeltas.add(timestr);
                        AppLogger.info("tester", "delay:" + timestr);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                int ttlPos = text.indexOf("ttl=");
                if (timePos != -1) {
                    ttlPos += 4;

                    try {
                        // posi is the second-last space, the one before "time=", so in the reply
                        // example ttl is read as 57, and the text before the first space gives
                        // size 64.
                        int posi = text.lastIndexOf(" ", text.lastIndexOf(" ") - 1);
                        ttl = Integer.valueOf(text.substring(ttlPos, posi));
                        size = Integer.valueOf(text.substring(0, text.indexOf(" ")));
                        AppLogger.info("tester", "ttl:" + ttl);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                int rttPos = text.indexOf("rtt");
                if (rttPos != -1) {
                    String rttText = text.substring(rttPos);
                    try {
                        // For "rtt min/avg/max/mdev = 10.1/12.3/14.5/1.2 ms", the part after "="
                        // is split on "/", giving delay 12 from the average and jitter
                        // (int)(14.5-10.1) = 4.
                        String minrtt = rttText.split("=")[1].trim().split("/")[0];
                        String avgrtt = rttText.split("=")[1].trim().split("/")[1];
                        String maxrtt = rttText.split("=")[1].trim().split("/")[2];
                        delay = Double.valueOf(avgrtt).intValue();
                        jitter = (int) (Double.valueOf(maxrtt) - Double.valueOf(minrtt));

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // For "4 packets transmitted, 3 received, 25% packet loss, ...", the second comma
                // field after "received" is "25% packet loss", whose first word without "%" gives
                // 25.
                int lostPos = text.indexOf("received");
                if (lostPos != -1) {
                    text = text.substring(lostPos);
                    String lostrate = text.split(",")[1].trim().split(" ")[0].replace("%", "");
                    lossRate = Double.valueOf(lostrate).intValue();

                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
