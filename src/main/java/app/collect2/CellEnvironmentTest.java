/*
 * Gathers SIM, serving-cell and Wi-Fi details from the base server's callbacks into plain fields
 * and renders them as titled JSON sections for display. Cell and Wi-Fi callbacks overwrite the
 * fields, and the inner EnvironmentInfo, created through createTestInfo, reads them from the
 * enclosing instance each time its JSON is built. startLocating also starts a one-second timer
 * that reports ticks to tickListener until stopCollecting cancels it. Collecting and saving do
 * nothing here, so this class only observes the environment.
 */
package app.collect2;

import android.content.Context;

import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.device.TariffCalculator;
import app.voicetest.WifiLocator;

import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CellEnvironmentTest extends TestServerBase {
    /**
     * Timer for the tick loop; null when no loop is running, set in startLocating and cleared in
     * stopCollecting.
     */
    public Timer timer;
    /**
     * Optional; each tick reads it afresh, so it can be set or cleared while the timer runs.
     */
    public TickListener tickListener;

    /**
     * LTE-only values, stored as strings; they keep their last value when a later report lacks the
     * key or is not LTE.
     */
    public String earfcnDl="";
    public String earfcnUl ="";
    public String band = "";
    public String freqDl = "";
    public String freqUl = "";
    public String phoneNumber3 = "";
    public String mcc = "";
    public int mnc = 0;
    public String operatorName = "";
    public String wifiMac = "";

    public CellEnvironmentTest(Context context) {
        super(context);
        this.onStateChanged(false);
    }

    @Override
    public void onWifiInfo(WifiLocator info) {
        super.onWifiInfo(info);
        this.wifiMac = info.mMACAddress;
    }

    @Override
    public void handleCellInfo(CellInfo cellInfo) {
        super.handleCellInfo(cellInfo);

        SimCardInfo simCard = cellInfo.getSimCardInfo();
        Map servcell = cellInfo.getRegisteredCellInfo();

        // mnc is kept as an int and zero-padded to two digits for the operator lookup, e.g. mcc
        // 310 and mnc 5 are looked up as "310" and "05".
        this.mcc = "" + simCard.getMcc();
        this.mnc = simCard.getMnc();
        this.operatorName = TariffCalculator.getOperatorName(ValueConverter.toStringSafe(simCard.getMcc()), String.format(Locale.getDefault(), "%02d", simCard.getMnc()));
        this.phoneNumber3 = simCard.getNumber();

        // Only an LTE serving cell fills the frequency fields; this NETTYPE match is exact and
        // case-sensitive, unlike the case-insensitive check in getMobileInfoJson.
        if (servcell.get("NETTYPE") != null && servcell.get("NETTYPE").equals("LTE")) {
            if (servcell.get("EARFCN") != null) {
                ValueConverter.toStringSafe(servcell.get("EARFCN"));
            }

            if (servcell.get("EARFCN_DL") != null) {
                this.earfcnDl = ValueConverter.toStringSafe(servcell.get("EARFCN_DL"));
            }

            if (servcell.get("EARFCN_UL") != null) {
                this.earfcnUl = ValueConverter.toStringSafe(servcell.get("EARFCN_UL"));
            }

            if (servcell.get("FREQUENCY_DL") != null) {
                this.freqDl = ValueConverter.toStringSafe(servcell.get("FREQUENCY_DL"));
            }

            if (servcell.get("FREQUENCY_UL") != null) {
                this.freqUl = ValueConverter.toStringSafe(servcell.get("FREQUENCY_UL"));
            }

            if (servcell.get("BAND") != null) {
                this.band = ValueConverter.toStringSafe(servcell.get("BAND"));
            }
        }
    }

    @Override
    public void startLocating() {
        super.startLocating();
        // A new Timer per call, stored so stopCollecting can cancel it; the task runs on the
        // timer's own background thread with no delay and then every 1000 ms.
        Timer t = new Timer();
        this.timer = t;
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // Copying to a local keeps the null check and the call on the same listener even
                // if the field changes between them.
                TickListener listener = tickListener;
                if (listener != null) {
                    listener.onTick(CellEnvironmentTest.this);
                }
            }
        }, 0L, 1000L);
    }

    @Override
    public void stopCollecting() {
        super.stopCollecting();
        Timer t = this.timer;
        if (t != null) {
            // Cancelling and clearing the field makes a later stop skip the timer.
            t.cancel();
            this.timer = null;
        }
    }

    @Override
    public void startCollecting() {
    }

    @Override
    public void saveCollectedData() {
    }

    @Override
    public String getTestType2() {
        return "";
    }

    @Override
    public TestEnvironmentInfo createTestInfo() {
        return new EnvironmentInfo();
    }

    public class EnvironmentInfo extends TestEnvironmentInfo {
        /**
         * Sections come in a fixed order, mobile, device, optional Wi-Fi, then location, so the
         * flag only adds or removes the third entry.
         */
        public JSONArray getCenterInfoJson(boolean showWifiInfo) {
            JSONArray array = new JSONArray();
            array.put(getMobileInfoJson());
            array.put(getDeviceInfoJson());
            if (showWifiInfo) {
                array.put(getWifiInfoJson());
            }
            array.put(getLocationInfoJson());
            return array;
        }

        @Override
        public JSONObject getMobileInfoJson() {
            JSONObject json = super.getMobileInfoJson();
            try {
                // Appends rows to the base section's info array; if that key is missing the
                // JSONException is logged and the base section is returned unchanged.
                JSONArray infoArray = json.getJSONArray("info");
                if (this.getMobileNetworkType().equalsIgnoreCase("LTE")) {
                    infoArray.put(TestEnvironmentInfo.createInfoJson("DL EARFCN", earfcnDl));
                    infoArray.put(TestEnvironmentInfo.createInfoJson("UL EARFCN", earfcnUl));
                    infoArray.put(TestEnvironmentInfo.createInfoJson("DL Freq", freqDl));
                    infoArray.put(TestEnvironmentInfo.createInfoJson("UL Freq", freqUl));
                    infoArray.put(TestEnvironmentInfo.createInfoJson("BAND", band));
                }
            } catch (JSONException e) {
                AppLogger.exception(EnvironmentInfo.class.getName(), "", e);
            }
            return json;
        }

        @Override
        public JSONObject getDeviceInfoJson() {
            // Built from scratch rather than from the base section; the MCC+MNC row joins the two,
            // e.g. "310" and 5 give "31005".
            JSONObject json = new JSONObject();
            try {
                json.put("title", "终端信息");
                JSONArray infoArray = new JSONArray();
                infoArray.put(TestEnvironmentInfo.createInfoJson("手机号码", phoneNumber3));
                infoArray.put(TestEnvironmentInfo.createInfoJson("MCC+MNC", mcc + String.format(Locale.getDefault(), "%02d", mnc)));
                infoArray.put(TestEnvironmentInfo.createInfoJson("运营商", operatorName));
                infoArray.put(TestEnvironmentInfo.createInfoJson("IMEI", this.getImei()));
                infoArray.put(TestEnvironmentInfo.createInfoJson("IMSI", this.getImsi()));
                infoArray.put(TestEnvironmentInfo.createInfoJson("设备", this.getDevice()));
                infoArray.put(TestEnvironmentInfo.createInfoJson("版本", this.getSysVersion()));
                json.put("info", infoArray);
            } catch (JSONException e) {
                AppLogger.exception(EnvironmentInfo.class.getName(), "", e);
            }
            return json;
        }

        @Override
        public JSONObject getLocationInfoJson() {
            // Keeps the base section's rows and only replaces its title.
            JSONObject json = super.getLocationInfoJson();
            try {
                json.put("title", "位置信息(来源百度定位)");
            } catch (JSONException e) {
                AppLogger.exception(EnvironmentInfo.class.getName(), "", e);
            }
            return json;
        }

        @Override
        public JSONObject getWifiInfoJson() {
            JSONObject json = super.getWifiInfoJson();
            try {
                // Adds the MAC from the last onWifiInfo call, or an empty string before any.
                json.getJSONArray("info").put(TestEnvironmentInfo.createInfoJson("MAC", wifiMac));
            } catch (JSONException e) {
                AppLogger.exception(EnvironmentInfo.class.getName(), "", e);
            }
            return json;
        }
    }

    public interface TickListener {
        /**
         * Called about once a second from the timer thread, not the main thread.
         */
        void onTick(CellEnvironmentTest test);
    }
}
