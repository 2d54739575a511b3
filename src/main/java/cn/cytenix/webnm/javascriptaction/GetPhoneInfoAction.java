/*
 * Starts or stops a CellEnvironmentTest session at the H5 page's request and streams its readings
 * back. A "start" request creates one collector and registers a tick listener. On each tick, the
 * listener pushes the collector's environment info, shaped by whether Wi-Fi is connected, to H5
 * under the request's name. Any other type stops and discards the collector, and onDestroy does
 * the same teardown before releasing the context.
 */
package cn.cytenix.webnm.javascriptaction;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.collect2.CellEnvironmentTest;
import app.device.SessionFlags;

import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import web.hybrid.HybridResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetPhoneInfoAction extends MtJavaScriptAction {

    /**
     * Held across calls so that a later stop request, or onDestroy, can reach the collector a
     * start request created.
     */
    public CellEnvironmentTest envMonitor;

    @Override
    public String getMethodName() {
        return "queryTestEnvironmentList";
    }

    private void sendPhoneInfo(String _name, CellEnvironmentTest collector)
    {
        HybridResponse sendResponse = new HybridResponse();
        sendResponse.action = "getTestEnvironmentList_phoneInfoCode";
        sendResponse.putData("name", _name);

        CellEnvironmentTest.EnvironmentInfo info = (CellEnvironmentTest.EnvironmentInfo)collector.buildTestEnvironment();
        ConnectivityManager connectivityManager = (ConnectivityManager)collector.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // The Wi-Fi state is read again on every tick, so the shape of centerInfo can change
        // mid-session.
        boolean isWifi = networkInfo.isConnected();
        JSONArray centerInfo = info.getCenterInfoJson(isWifi);
        sendResponse.putData("data", centerInfo);

        callMtJavaScriptOnUiThread(sendResponse);
    }

    @Override
    public void run() {

        JSONObject jsonParam = getRequestParam().params;

        String _name = jsonParam.optString("name");
        String _type = jsonParam.optString("type");


        // optString yields "" for a missing type, so a request without a type is treated as a
        // stop.
        if (_type.equals("start")) {
            SessionFlags.running = true;
            // SessionFlags.running is set before this guard, so a repeated start changes the flag
            // but keeps the existing collector and its original name.
            if (envMonitor != null && envMonitor.collecting) return;
            envMonitor = new CellEnvironmentTest(getContext());
            envMonitor.tickListener = (collector) -> {
                // The lambda captures _name from this start request, and every tick reply carries
                // that name.
                sendPhoneInfo(_name, collector);
            };
            envMonitor.startLocating();
            // Set after startLocating, so the guard above only blocks once locating has been
            // started.
            envMonitor.collecting = true;
        } else {
            SessionFlags.running = false;
            if (envMonitor != null && envMonitor.collecting) {
                envMonitor.stopCollecting();
                envMonitor.collecting = false;
                envMonitor.tickListener = null;
                envMonitor = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The same teardown as a stop request, so a page closed while collecting stops ticks from
        // reaching a destroyed action.
        if (envMonitor != null && envMonitor.collecting) {
            envMonitor.stopCollecting();
            envMonitor.collecting = false;
            envMonitor.tickListener = null;
            envMonitor = null;
        }
        super.onDestroy();
        setContext(null);
    }
}
