/*
 * Runs a network speed test and reports each stage to JavaScript in a WebView. start() begins a
 * host lookup, then runs a background thread that waits up to about 60 seconds for it and picks
 * the server nearest to the SIM card's latitude and longitude. That thread then starts ping,
 * download and upload tests in that order, each after the previous one finishes. It polls them and
 * posts javascript: calls through mWebView.post, so every loadUrl runs on the WebView's thread and
 * not on the worker.
 */
package com.selritia.moblie_library.utils;

import android.location.Location;
import android.webkit.WebView;

import com.selritia.moblie_library.SelritiaInit;
import com.selritia.moblie_library.utils.httptest.GetSpeedTestHostsHandler;
import com.selritia.moblie_library.utils.httptest.HttpDownloadTest;
import com.selritia.moblie_library.utils.httptest.HttpUploadTest;
import com.selritia.moblie_library.utils.httptest.PingTest;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SpeedTestUtils {
    /**
     * Replaced on every start(). The worker thread reads this field rather than a local copy, and
     * sets it to null on timeout.
     */
    private GetSpeedTestHostsHandler getSpeedTestHostsHandler = null;
    /**
     * Locale.US keeps '.' as the decimal separator, so numbers put into the JavaScript calls stay
     * valid literals. "#.##" keeps at most two decimals, so 12.345 becomes "12.35" and 3.0 becomes
     * "3".
     */
    private final DecimalFormat dec = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    private WebView mWebView;

    public SpeedTestUtils(WebView webView) {
        this.mWebView = webView;
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Returns at once; all waiting, server selection and testing happen on the new thread. Calling
     * it again starts a second thread and replaces the shared handler reference.
     */
    public void start(){
        getSpeedTestHostsHandler = new GetSpeedTestHostsHandler();
        getSpeedTestHostsHandler.start();
        new Thread() {
            @Override
            public void run() {
                // 600 polls at 100 ms each give a wait of roughly 60 seconds before the lookup is
                // treated as failed.
                int timeCount = 600;
                while (true)
                {
                    if(getSpeedTestHostsHandler.isFinished()){
                        break;
                    }
                    timeCount--;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                    if (timeCount <= 0) {
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadUrl("javascript: testErrorMsgCallBack('服务无连接')");
                            }
                        });
                        // Clears the field so a later isFinished() poll cannot reuse a handler
                        // that timed out.
                        getSpeedTestHostsHandler = null;
                        return;
                    }
                }
                HashMap<Integer, String> mapKey = getSpeedTestHostsHandler.getMapKey();
                HashMap<Integer, List<String>> mapValue = getSpeedTestHostsHandler.getMapValue();
                double selfLat = SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().getLat();
                double selfLon = SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().getLng();
                // Starting bound for the nearest-server search. A server is chosen only if its
                // distance in metres is strictly below this value and below every distance found
                // before it.
                double tempTop = 1.9349458E07;
                double minDistance = 0.0;
                int serverID = 0;
                // Each value list holds latitude at index 0 and longitude at index 1 as strings;
                // indexes 2 and 6 are read after selection. Location.distanceTo returns metres.
                for (int key : mapKey.keySet()) {
                    Location selfLocation = new Location("Source");
                    selfLocation.setLatitude(selfLat);
                    selfLocation.setLongitude(selfLon);
                    List<String> ls = mapValue.get(key);

                    Location remoteLocation = new Location("Dest");
                    remoteLocation.setLatitude(Double.parseDouble(ls.get(0)));
                    remoteLocation.setLongitude(Double.parseDouble(ls.get(1)));
                    double distance = selfLocation.distanceTo(remoteLocation);
                    // Strict '>' means that on equal distances the key met first in HashMap
                    // iteration order wins.
                    if (tempTop > distance) {
                        minDistance = distance;
                        tempTop = distance;
                        serverID = key;
                    }
                }
                // If no server came under the bound, serverID is still 0, so the lookup uses key
                // 0. When that key is absent, both lookups give null and the error callback is
                // sent instead.
                String url = mapKey.get(serverID);
                final List<String> ls = mapValue.get(serverID);
                if (ls == null || url == null) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript: testErrorMsgCallBack('连接服务器异常，请稍后再试！')");
                        }
                    });
                    return;
                }
                // Only upgrades the scheme of the selected server's URL; it is used directly for
                // upload and, trimmed, for download.
                url = url.replace("http://", "https://");
                final double finalTempTop = minDistance;
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Distance is shown in km, so 15320 m prints as 15.32.
                        mWebView.loadUrl("javascript: connectSuccessCallBack('" + escapeJsString(String.format("服务器: %s [距离: %s km]", ls.get(2), new DecimalFormat("#.##").format((finalTempTop / 1000)))) + "')");
                    }
                });

                // Each test has a pair of flags: X is set once the test is started and X_done once
                // its isFinished() has been seen. Together they make the stages run strictly ping,
                // then download, then upload.
                Boolean b_ping = false;
                Boolean b_ping_done = false;
                Boolean b_download = false;
                Boolean b_download_done = false;
                Boolean b_upload = false;
                Boolean b_upload_done = false;

                // The host comes from index 6 with ":8080" removed; 3 is passed as the second
                // constructor argument.
                PingTest pingTest = new PingTest(ls.get(6).replace(":8080", ""), 3);
                HttpDownloadTest downloadTest = new HttpDownloadTest(url.replace(url.split("/")[url.split("/").length - 1], ""));
                HttpUploadTest httpUploadTest = new HttpUploadTest(url);

                // Each pass reports progress first and then updates the _done flags. A test's
                // final result is therefore first posted on the pass after it finishes, and it is
                // posted again on every later pass.
                while (true) {
                    if(!b_ping){
                        pingTest.start();
                        b_ping = true;
                    }
                    if(b_ping_done && !b_download){
                        downloadTest.start();
                        b_download = true;
                    }
                    if(b_download_done && !b_upload){
                        httpUploadTest.start();
                        b_upload = true;
                    }
                    // Before ping completes, the instant RTT is sent with jitter 0. After it
                    // completes, the average RTT and getShake() are sent, and an average of 0 is
                    // reported as a ping error.
                    if(b_ping_done) {
                        if (pingTest.getAvgRtt() == 0){
                            LogUtil.e("Ping error...");
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.loadUrl("javascript: testErrorMsgCallBack('Ping error!')");
                                }
                            });
                        }else{
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.loadUrl("javascript: pingSuccessCallBack(" + dec.format(pingTest.getAvgRtt()) + "," + dec.format(pingTest.getShake()) +")");
                                }
                            });
                        }
                    }else{
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadUrl("javascript: pingSuccessCallBack(" + dec.format(pingTest.getInstantRtt()) + ",0)");
                            }
                        });
                    }
                    // Download figures are reported only once ping is done. A final rate of 0 is
                    // treated as an error, and until the test is done the instant rate is sent as
                    // progress.
                    if(b_ping_done) {
                        if(b_download_done){
                            if (downloadTest.getFinalDownloadRate() == 0) {
                                LogUtil.e("Download error...");
                                mWebView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.loadUrl("javascript: testErrorMsgCallBack('Download  error!')");
                                    }
                                });
                            } else {
                                mWebView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.loadUrl("javascript: downloadResultCallBack(" + dec.format(downloadTest.getFinalDownloadRate()) + ")");
                                    }
                                });
                            }
                        }else{
                            final String downloadRate = dec.format(downloadTest.getInstantDownloadRate());
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.loadUrl("javascript: downloadProcessCallBack(" + downloadRate + ")");
                                }
                            });
                        }
                    }
                    // Upload is reported only after download is done, using the same
                    // final-or-instant and zero-means-error rule as download.
                    if(b_download_done) {
                        if(b_upload_done){
                            if (httpUploadTest.getFinalUploadRate() == 0) {
                                LogUtil.e("Upload error...");
                                mWebView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.loadUrl("javascript: testErrorMsgCallBack('Upload  error!')");
                                    }
                                });

                            } else {
                                final String uploadRate = dec.format(httpUploadTest.getFinalUploadRate());
                                mWebView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.loadUrl("javascript: uploadResultCallBack(" + uploadRate + ")");
                                    }
                                });
                            }
                        }else{
                            final String uploadRate = dec.format(httpUploadTest.getInstantUploadRate());
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.loadUrl("javascript: uploadProcessCallBack(" + uploadRate + ")");
                                }
                            });
                        }
                    }
                    // Reached on the pass after all three _done flags are set, so each final
                    // result has been posted at least once before the finish callback.
                    if(b_ping_done && b_download_done && b_upload_done) {
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadUrl("javascript: testFinishCallBak()");
                            }
                        });
                        break;
                    } else {
                        if(pingTest.isFinished()) {
                            b_ping_done = true;
                        }
                        if(downloadTest.isFinished()) {
                            b_download_done = true;
                        }
                        if(httpUploadTest.isFinished()) {
                            b_upload_done = true;
                        }
                        // While ping is running the loop polls every 300 ms, and in every other
                        // phase every 100 ms.
                        if (b_ping && !b_ping_done) {
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                            }
                        }else {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
            }
        }.start();
    }
}
