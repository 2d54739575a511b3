/*
 * Runs the system ping command against the host part of a URL and reports delay, jitter, loss
 * rate, resolved IP and raw output to a listener. start2 starts a thread that only posts to the
 * handler, where a PingAsyncTask is created and executed. Its background step runs the command and
 * publishes each output line, onProgressUpdate parses those lines, and onPostExecute derives any
 * missing figures from the reply times before calling testDidEnd. The shared running flag lets
 * stop2 end the read loop and suppress that report, and a PingKillTask destroys the process once a
 * deadline passes.
 */
package net.galtator;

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

public class PingTest2 extends NetTestComponent {
    /**
     * Used as the -c count, to set the -w deadline and the kill delay, and as the denominator of
     * the fallback loss rate.
     */
    public int pingCount = 3;
    public String host = "";
    public boolean running = false;
    public Thread worker;
    public Handler handler = new Handler();

    /**
     * Passed through unchanged as PingIndex in the result map; nothing in this class changes it.
     */
    public int pingIndex = -1;

    public PingTest2(String url, int pingNum) {
        host = url;
        pingCount = pingNum;
    }

    @Override
    public String getName2() {
        return "Ping测试";
    }

    @Override
    public void start2() {
        running = true;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String url = host.toLowerCase().replace("https://", "");
                        url = url.replace("http://", "");
                        String[] tempArr = url.split("/");
                        url = tempArr[0];

                        tempArr = url.split(":");
                        url = tempArr[0];

                        PingAsyncTask task = new PingAsyncTask();
                        // With pingCount 3 the command is "ping -w 15 -c 3 example.com".
                        String[] param = {host, "ping -w " + pingCount * 5 + " -c " + pingCount + " " + url};
                        task.execute(param);
                    }
                });
            }
        });
        worker.start();
    }

    @Override
    public void stop2() {
        // Clearing running is what stops the read loop at its next line and keeps onPostExecute
        // from reporting.
        running = false;
        if (worker != null) {
            try {
                worker.interrupt();
                worker = null;
            } catch (Exception e) {
                AppLogger.exception(PingTest2.class.getName(), "", e);
            }
        }
    }

    public class PingAsyncTask extends AsyncTask {
        public Process process;

        /**
         * -1 marks a figure not yet parsed; onPostExecute checks avgDelay for it to decide whether
         * to compute figures from delays.
         */
        public int avgDelay = -1;
        public int lostRate = -1;
        public int jitter = -1;
        public String routerIp = "0.0.0.0";
        /**
         * Reply times in milliseconds, one per time= line, used only when no rtt summary line has
         * set avgDelay.
         */
        public List<Double> delays = new ArrayList<Double>();
        public StringBuilder output;


        @Override
        public Object doInBackground(Object[] params) {
            BufferedReader reader = null;

            try {

                String url = (String) params[0];
                process = Runtime.getRuntime().exec((String) params[1]);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String aline = "";
                output = new StringBuilder();

                // Kill the ping process if it runs past its deadline.
                Timer timer = new Timer();
                // Fires one second after ping's own -w deadline; with pingCount 3 that is
                // (3*5+1)*1000 = 16000 ms.
                timer.schedule(new PingKillTask(this), (pingCount * 5 + 1) * 1000);

                // readLine returns null once ping's output closes, whether the process exits on
                // its own or is destroyed by the kill task.
                while (running && ((aline = reader.readLine()) != null)) {
                    if (!running) {
                        try {
                            process.destroy();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    // Each line is parsed in onProgressUpdate and also kept for the raw text in
                    // the report.
                    publishProgress(aline);
                    output.append(aline + "\r\n");

                }
            } catch (IOException e) {
                AppLogger.exception(PingAsyncTask.class.getName(), "", e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute((Void) o);
            try {
                if (running) {
                    // Fallback when no rtt summary was parsed: replies 10.2 and 12.8 out of 3 give
                    // total 23.0, avgDelay 11, jitter (int) 2.6 = 2, and lostRate (3 - 2) * 100 /
                    // 3 = 33 by integer division.
                    if (avgDelay == -1) {
                        double total = 0;
                        double maxDelay = Double.MIN_VALUE;
                        double minDelay = Double.MAX_VALUE;
                        for (int i = 0; i < delays.size(); i++) {
                            total = total + delays.get(i);
                            if (delays.get(i) > maxDelay) {
                                maxDelay = delays.get(i);
                            }
                            if (delays.get(i) < minDelay) {
                                minDelay = delays.get(i);
                            }
                        }
                        // With no replies at all, the three figures stay -1.
                        if (delays.size() > 0) {
                            avgDelay = (int) (total / delays.size());
                            jitter = (int) (maxDelay - minDelay);
                            lostRate = (pingCount - delays.size()) * 100 / pingCount;
                            AppLogger.info("jdoe", "time over:" + delays.size());
                        }
                    }

                    AppLogger.info("jdoe", "url:" + host + " delay:" + avgDelay + "ms lostrate:" + lostRate + "%");

                    Map<String, Object> paramsMap = toParamMap("时延", avgDelay,
                            "测试URL", host,
                            "抖动", jitter,
                            "丢包率", lostRate,
                            "IP地址", routerIp,
                            "ping文本", output.toString(),
                            "PingIndex", pingIndex
                    );
                    if (listener != null) {

                        listener.testDidEnd(paramsMap, PingTest2.this);
                    }
                }

            } catch (Exception e) {
                AppLogger.exception(PingAsyncTask.class.getName(), "", e);
            }

        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            avgDelay = -1;
            jitter = -1;
            lostRate = -1;
            routerIp = "0.0.0.0";
            delays.clear();
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            try {
                String msg = (String) values[0];
                if (msg.indexOf("PING") != -1) {
                    routerIp = msg.substring(msg.indexOf(" (") + 2, msg.indexOf(")"));
                }

                int index = msg.indexOf("time=");
                if (index != -1) {
                    index = index + 5;
                    try {
                        // From "icmp_seq=1 ttl=55 time=12.8 ms" this takes the text after time=
                        // minus the last three characters, " ms", giving 12.8; lines that fail to
                        // parse are skipped.
                        double delay = Double.valueOf(msg.substring(index, msg.length() - 3));
                        delays.add(delay);
                        AppLogger.info("jdoe", "delay:" + delay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                index = msg.indexOf("rtt");
                if (index != -1) {
                    String rttLine = msg.substring(index);
                    try {
                        // From "rtt min/avg/max/mdev = 10.2/11.5/12.8/1.1 ms" the fields after =
                        // give min 10.2, avg 11.5 and max 12.8, so avgDelay is 11 and jitter is
                        // (int) 2.6 = 2.
                        String min = rttLine.split("=")[1].trim().split("/")[0];
                        String avg = rttLine.split("=")[1].trim().split("/")[1];
                        String max = rttLine.split("=")[1].trim().split("/")[2];
                        avgDelay = Double.valueOf(avg).intValue();
                        jitter = (int) (Double.valueOf(max) - Double.valueOf(min));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                index = msg.indexOf("received");
                if (index != -1) {
                    msg = msg.substring(index);
                    // From "3 packets transmitted, 2 received, 33% packet loss" the text from
                    // "received" on is split on commas, and the second part, "33% packet loss",
                    // gives 33.
                    String lostRateStr = msg.split(",")[1].trim().split(" ")[0].replace("%", "");
                    lostRate = Double.valueOf(lostRateStr).intValue();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}
