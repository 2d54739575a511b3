/*
 * Drives an HTTP speed run through a test component with the same start, stop and resend flow as
 * FtpTest. Unlike FtpTest, speed updates are handled directly on the calling thread rather than
 * through a handler, and no process rows are written during the run.
 */
package app.collect2;

import android.util.ArrayMap;

import cn.cytenix.mtnetrecordlib.db.testhistory.HttpTestHistoryDB;

import com.baidu.location.BDLocation;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.voicetest.NetTestComponent;
import app.voicetest.NullTestComponent;
import app.voicetest.WifiLocator;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP speed test sharing BaseSpeedTest's speed reporting. Update callbacks also take the current
 * speed of the download or upload component, and end callbacks do nothing.
 */
public class HttpTest extends BaseSpeedTest {
    /**
     * Taken from recorder.testId in startCollect; onStart looks up stored rows under it.
     */
    public String taskKey;

    public String httpPath;
    public String httpUrl;
    /**
     * Address the user typed for the test, and whether a network fault was found; both go into
     * the collect records.
     */
    public String manualAddress = "";
    public String findNetworkFault = "";

    /**
     * Must be set before startCollect or stopCollecting; stopping swaps in a NullTestComponent.
     */
    public NetTestComponent httpListener;

    public int downloadSpeed;

    public int uploadSpeed;

    @Override
    public String getTestType2() {
        return "无线测速";
    }

    @Override
    public JSONObject fillBaseJson(JSONObject json) {
        super.fillBaseJson(json);
        try {
            json.put("isCatch", "");
        } catch (JSONException e1) {
            AppLogger.exception(HttpTest.class.getName(),"",e1);
        }
        return json;
    }

    @Override
    public Map<String,Object> getExtraParams()
    {
        Map<String,Object> params = super.getExtraParams();
        if(params==null)
            params = new ArrayMap<String,Object>();
        params.put("testScenes",null);
        return params;
    }

    @Override
    public void onStart(){
        super.onStart();
        JSONArray carsarray = HttpTestHistoryDB.getInstance().getTestDetailJson(context, taskKey);
        try {
            // Each stored row is uploaded as a JSON string; a JSONException ends the loop early.
            for (int i = 0; i < carsarray.length(); i++) {
                JSONObject car = carsarray.getJSONObject(i);
                uploadData(car.toString());
            }
        } catch (JSONException e) {
            AppLogger.exception(HttpTest.class.getName(),"",e);
        }
    }

    @Override
    public void stopCollecting() {
        super.stopCollecting();
        // endCollect2 runs only when a collect is still marked as running.
        if (collecting) {
            endCollect2();
        }
        NetTestComponent listener = this.httpListener;
        // The component loses its reference to this test before stop2, then the field gets a
        // placeholder.
        listener.listener = null;
        listener.stop2();
        this.httpListener = new NullTestComponent();
        onStateChanged(false);
    }

    @Override
    public void onLocation(BDLocation location) {
        super.onLocation(location);
        updateEnvironment();
    }

    @Override
    public void onWifiInfo(WifiLocator wifiInfo) {
        super.onWifiInfo(wifiInfo);
        updateEnvironment();
    }

    @Override
    public void startCollect() {
        super.startCollect();
        // A non-empty speedType lets putSpeedParams emit speed values.
        speedType = "HTTP";
        taskKey = recorder.testId;
        onStateChanged(true);
        performTest();
    }

    @Override
    public void performTest() {
        // Registering before start2 lets the first callbacks reach this test.
        httpListener.listener = this;
        httpListener.start2();
    }

    @Override
    public int getDownloadSpeed2() {
        return this.downloadSpeed;
    }

    @Override
    public int getUploadSpeed() {
        return this.uploadSpeed;
    }

    @Override
    public void testDidUpdate(final Map<String, Object> dic, final NetTestComponent listener) {
        super.testDidUpdate(dic, listener);
        // Example: an update from "HTTP下载组件" with 当前速率 900 sets downloadSpeed to 900 and upSpeed
        // to -1; other component names change nothing.
        if (listener.getName2().equalsIgnoreCase("HTTP下载组件")) {
            downloadSpeed = ValueConverter.toInt(dic.get("当前速率"));
            setDownSpeed(downloadSpeed);
        } else if (listener.getName2().equalsIgnoreCase("HTTP上传组件")) {
            uploadSpeed = ValueConverter.toInt(dic.get("当前速率"));
            setUpSpeed(uploadSpeed);
        }
    }

    @Override
    public void testDidOne(final Map<String, Object> dic, final NetTestComponent listener) {
    }

    @Override
    public void testDidEnd(final Map<String, Object> dic, final NetTestComponent listener) {
    }
}
