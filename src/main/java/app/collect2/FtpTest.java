/*
 * Runs an FTP speed test through a pluggable test component and records its progress. startCollect
 * names the speed type, takes the recorder's test id as the task key and starts the component with
 * this test as its listener. Update and end callbacks are posted to handler2, where updates store
 * a process row in the FTP history table and set the current speed, and the end either stops
 * collecting on failure or ends the collect. onStart re-uploads the stored rows for the task key.
 */
package app.collect2;

import android.os.Handler;

import cn.cytenix.mtnetrecordlib.db.testhistory.FtpTestHistoryDB;

import com.baidu.location.BDLocation;

import speedtest2.FtpServerConfig;
import app.core.AppLogger;
import app.core.ValueConverter;
import app.voicetest.NetTestComponent;
import app.voicetest.NullTestComponent;
import app.voicetest.WifiLocator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FtpTest extends BaseSpeedTest {
    public String ftpFileName;

    /**
     * Must be set before startCollect or stopCollecting, which both use it; stopping swaps in a
     * NullTestComponent.
     */
    public NetTestComponent ftpListener;
    /**
     * Update and end callbacks are dropped when this is null; otherwise their work runs on this
     * handler's thread.
     */
    public Handler handler2;
    public String taskKey;
    /**
     * Last 当前速率 value per direction, read back by getDownloadSpeed2 and getUploadSpeed.
     */
    public int downloadSpeed;
    public int uploadSpeed;

    @Override
    public String getTestType2() {
        return "FTP测试";
    }

    @Override
    public JSONObject fillBaseJson(JSONObject json) {
        super.fillBaseJson(json);
        try {
            json.put("isCatch", "");
        } catch (JSONException e) {
            AppLogger.exception(FtpTest.class.getName(), "", e);
        }
        return json;
    }

    @Override
    public Map<String, Object> getExtraParams() {
        Map<String,Object> params = super.getExtraParams();
        if(params==null)
            params = new HashMap<String,Object>();
        // A null base result is replaced by a new map; testScenes is stored with a null value,
        // which HashMap allows.
        params.put("testScenes", null);
        return params;
    }

    @Override
    public void onStart() {
        super.onStart();
        JSONArray carsarray = FtpTestHistoryDB.getInstance().getTestDetailJson(context, taskKey);
        try {
            // A JSONException on any row ends the loop, so later rows are not uploaded.
            for (int i = 0; i < carsarray.length(); i++) {
                JSONObject car = carsarray.getJSONObject(i);
                uploadData(car.toString());
            }
        } catch (JSONException e) {
            AppLogger.exception(FtpTest.class.getName(), "", e);
        }
    }

    @Override
    public void stopCollecting() {
        super.stopCollecting();
        if (collecting) {
            endCollect2();
        }
        NetTestComponent listener = this.ftpListener;
        // The component loses its reference to this test before it is stopped.
        listener.listener = null;
        listener.stop2();
        this.ftpListener = new NullTestComponent();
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
        speedType = "FTP";
        // taskKey must be set before the component starts, because every process row is stored
        // under it.
        taskKey = recorder.testId;
        onStateChanged(true);
        performTest();
    }

    @Override
    public void performTest() {
        // Registering before start2 lets the first callbacks reach this test.
        ftpListener.listener = this;
        ftpListener.start2();
    }

    public final void logFtp(String para) {
        AppLogger.writeLogFile(para, 1, "FTP测试Server层日志");
    }

    @Override
    public int getDownloadSpeed2() {
        return this.downloadSpeed;
    }

    @Override
    public int getUploadSpeed() {
        return this.uploadSpeed;
    }

    public static Map buildResultMap(FtpTest par,Map dic, String cat)
    {
        Map result = new HashMap<String,Object>();
        result.put("phonecardcode",par.iphoneCardCode);
        result.put("url", FtpServerConfig.ip);
        result.put("ftpTestType",cat);
        result.put("ftpSpeedInstantaneous", ValueConverter.toLongOrNull(dic.get("当前速率")));
        result.put("ftpTrafficInstantaneous",ValueConverter.toFloat(dic.get("下载/上传文件大小")));
        return result;
    }

    @Override
    public void testDidUpdate(final Map<String, Object> dic, final NetTestComponent listener) {
        super.testDidUpdate(dic, listener);
        Handler handler = this.handler2;
        if (handler == null){
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The component name chooses the direction; names are compared ignoring case, and
                // other components write no row and set no speed.
                if (listener.getName2().equalsIgnoreCase("FTP下载组件")) {
                    FtpTestHistoryDB.getInstance().insertTestProcess(null, taskKey, buildResultMap(FtpTest.this,dic, "下载"));
                    // Example: a 当前速率 of 1200 sets downloadSpeed to 1200 and, through
                    // setDownSpeed, clears upSpeed to -1.
                    downloadSpeed = ValueConverter.toInt(dic.get("当前速率"));
                    setDownSpeed(downloadSpeed);
                }else if (listener.getName2().equalsIgnoreCase("FTP上传组件")) {
                    FtpTestHistoryDB.getInstance().insertTestProcess(null, taskKey, buildResultMap(FtpTest.this,dic, "上传"));
                    uploadSpeed = ValueConverter.toInt(dic.get("当前速率"));
                    setUpSpeed(uploadSpeed);
                }
                if (isFtpComponent(FtpTest.this, listener)) {
                }
            }
        });
    }

    @Override
    public void testDidOne(final Map<String, Object> dic, final NetTestComponent listener) {

    }

    @Override
    public void testDidEnd(final Map<String, Object> dic, final NetTestComponent listener) {
        Handler handler = this.handler2;
        if (handler == null)
            return;
        handler.post(new Runnable() {
            @Override
            public void run() {

                // On failure the reason is logged and stopCollecting ends the run, which skips the
                // end steps below.
                if (dic.get("测试组件完成结果").equals("测试失败")) {
                    if (isFtpComponent(FtpTest.this, listener))
                    {
                    }
                    String errorMessage = (String.format("%s测试失败！原因：%s", listener.getName2(), ValueConverter.toStringSafe(dic.get("测试失败原因"))));
                    logFtp(errorMessage);
                    stopCollecting();
                    return;
                }else {
                    logFtp(String.format("%s----->%s", listener.getName2(), ValueConverter.toStringSafe(dic)));
                }
                logFtp(String.format("%s----->测试结束", listener.getName2()));


                System.currentTimeMillis();

                if (isFtpComponent(FtpTest.this, listener))
                {
                }
                // The address tested goes into the records as the manual address; the run ends.
                if (listener.getName2().equalsIgnoreCase("FTP下载组件")) {
                    // Both directions record the same host and port joined by a colon.
                    ftpFileName = String.format(Locale.getDefault(), "%s:%d", FtpServerConfig.ip, FtpServerConfig.port);
                } else if (listener.getName2().equalsIgnoreCase("FTP上传组件")) {
                    ftpFileName = String.format(Locale.getDefault(), "%s:%d", FtpServerConfig.ip, FtpServerConfig.port);
                }
                // Reached for every successful end, whichever component reported it.
                endCollect2();
            }
        });
    }

    public static boolean isFtpComponent(FtpTest par, NetTestComponent comppnent) {
        // True only for the two FTP component names, ignoring case.
        return (comppnent.getName2().equalsIgnoreCase("FTP下载组件") || comppnent.getName2().equalsIgnoreCase("FTP上传组件"));
    }
}
