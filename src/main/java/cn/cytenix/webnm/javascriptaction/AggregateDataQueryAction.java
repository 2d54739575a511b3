/*
 * Serves the H5 "cellInfoQuery" request. Action 1 starts a CellInfoCollector subclass, and action
 * 0 stops it. The collector's listener gets one reading per SIM, together with a location. Each
 * reading replaces that SIM's entry in two keyed maps. On every callBackInterval-th reading, all
 * per-SIM cell JSON and a location JSON are pushed back to the page on the UI thread. After the
 * first push, a snapshot is also written through SpUtils. A broadcast receiver, registered on
 * start, keeps the "businessType" preference in step with Wi-Fi connects and disconnects.
 */
package cn.cytenix.webnm.javascriptaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.util.item.MyGeoPoint;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import com.baidu.location.BDLocation;

import app.core.AppLogger;
import app.core.CoordConverter;
import app.core.ValueConverter;
import app.collect2.CellInfoCollector;
import app.device.SimUtils;
import app.device.TariffCalculator;
import web.hybrid.HybridResponse;
import band.BandResolver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares the location, phone-state and storage permissions this script action is tagged with.
 */
@PermissionItem(permissions = {
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.READ_PHONE_STATE",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
})
public class AggregateDataQueryAction extends MtJavaNMScriptAction {

    // Holds the latest cell JSON per SIM, keyed by the SIM index as a string. A new reading for
    // the same index overwrites the old one, so each push holds at most one entry per SIM.
    private ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
    // Counts readings across the whole life of the instance. stopServer never resets it, so the
    // push cadence carries on across a stop and restart.
    private long count = 0;
    private WifiStateReceiver mWifiReceiver;
    // Holds phone info per SIM under the same string index key. Its insertion order follows each
    // SIM's first reading, and saveData writes the whole map in one go.
    public LinkedHashMap<String, JSONObject> cardInfoMap = new LinkedHashMap<>();

    // Static, so a request on any instance sets the push cadence for every listener. run clamps it
    // to at least 1, which keeps the modulo in onCellInfoChanged away from zero.
    private static int callBackInterval = 1;
    // Latch that lets saveData write only once per instance.
    private boolean isSave = false;

    public class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //用于检测WIFI的连接断开，并将结果写入SharedPreferences的businessType中
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // DISCONNECTED clears businessType to an empty string. CONNECTED sets "WIFI" only
                // for a Wi-Fi network, and any other state leaves the stored value as it was.
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    SpUtils.putString(getContext(), "businessType", "");
                } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        SpUtils.putString(getContext(), "businessType", "WIFI");
                    }
                }
            }
        }
    }

    @Override
    public String getMethodName() {
        // Method name the page uses to route requests to this action.
        return "cellInfoQuery";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Collection stops first. The receiver is unregistered only if getCellData got far enough
        // to register one.
        stopServer();
        if (mWifiReceiver != null) {
            getContext().unregisterReceiver(mWifiReceiver);
        }
    }

    @Override
    public void run() {
        super.run();
        startServerTest();
        JSONObject jsonObject = getRequestParam().params;
        AppLogger.writeLogFile("cellInfoQuery H5-----> Android:" + jsonObject.toString(), 1, "组件改造测试日志");
        try {
            // jsonObject.get throws JSONException when "action" is missing; the catch then reports
            // the failure to the page. A value other than 0 or 1 starts and stops nothing, though
            // the interval below is still updated.
            int action = ValueConverter.toIntLoose(jsonObject.get("action"));
            // A missing key, 0, or a negative value such as -3 all become 1, meaning a push on
            // every reading. A value of 5 pushes on every fifth reading.
            callBackInterval = Math.max(1, jsonObject.optInt("callBackInterval", 1));
            if (action == 1) {//手动启动
                getCellData();
            } else if (action == 0) {//手动停止
                stopServer();
            }
        } catch (Exception e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
            // Failure reported under the same method name the page called.
            testFailed(e.getMessage(), "cellInfoQuery");
        }
    }

    // Receives collector readings, updates both per-SIM maps, and decides when to push. Example
    // with callBackInterval 3 and two SIMs reporting in turn: count runs 1 to 6, pushes happen at
    // 3 and 6, and each push holds the latest entry of both SIMs.
    public class CustomCollectDataListener implements CellInfoCollector.CellInfoListener {
        /**
         * 小区信息回调
         *
         * @param cellInfo 小区信息
         * @param location 位置信息
         */
        @Override
        public void onCellInfoChanged(CellInfo cellInfo, BDLocation location) {
            int indexId = cellInfo.getSimCardInfo().getIndexId();
            count++;
            // Phone info is keyed the same way as the cell map below, so both maps keep exactly
            // one entry per SIM index.
            cardInfoMap.put("" + cellInfo.getSimCardInfo().getIndexId(), getPhoneInfoJson(cellInfo.getRegisteredCellInfo(), cellInfo.getSimCardInfo()));
            map.put("" + indexId, getCellInfoJson(cellInfo));
            // Readings that don't land on a multiple of the interval still refresh both maps, so
            // the next push carries their data.
            if (count % callBackInterval == 0) {
                JSONArray jsonArray = new JSONArray();
                // ConcurrentHashMap iteration has no defined order, so the array order need not
                // match SIM index order.
                Iterator iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    ConcurrentHashMap.Entry entry = (ConcurrentHashMap.Entry) iter.next();
                    jsonArray.put(entry.getValue());
                }
                // A null location yields an empty JSON object rather than a missing key.
                JSONObject locationJson = getLocationJson(location);

                HybridResponse webResponseMessageForH5 = buildWebResponseMessageForH5();
                webResponseMessageForH5.putData("cellInfo", jsonArray);
                webResponseMessageForH5.putData("Location", locationJson);

                AppLogger.writeLogFile("cellInfoQuery Android-----> H5：" + webResponseMessageForH5.data.toString(), 1, "组件改造测试日志");
                // Sent on the UI thread because the reading arrives through the collector
                // callback.
                callMtJavaScriptOnUiThread(webResponseMessageForH5);

                // Runs on every push, but saveData writes only on its first call.
                saveData(cellInfo, location);
            }

        }
    }

    // Because of the isSave latch, only the first push is stored. That covers the neighbor list of
    // the reading that triggered it, cardInfoMap as it stands then, and the address with raw
    // latitude and longitude as strings. These coordinates skip the conversion that
    // getLocationJson applies.
    private void saveData(CellInfo cellInfo, BDLocation location) {
        if (!isSave) {
            isSave = true;
            if (cellInfo != null) {
                SpUtils.saveInfo(getContext(), "NeighborCellInfo", cellInfo.getNeighborCellInfo());
            }
            SpUtils.setMap(getContext(), "map", cardInfoMap);

            if (location != null) {
                SpUtils.putString(getContext(), "address", location.getAddrStr());
                SpUtils.putString(getContext(), "latitude", location.getLatitude() + "");
                SpUtils.putString(getContext(), "longitude", location.getLongitude() + "");
            }
        }
    }

    // Collector used by this action. prepare is overridden with an empty body, so the base class's
    // prepare step does nothing here.
    public class CellInfoServer extends CellInfoCollector {

        public CellInfoServer(Context context, CellInfoCollector.CellInfoListener listener) {
            super(context, listener);
        }

        @Override
        public void prepare() {

        }
    }

    // Both fields are created together in getCellData. testInfoServer goes back to null in
    // stopServer.
    private CustomCollectDataListener mCustomCollectDataListener;
    private CellInfoServer testInfoServer;

    /**
     * 开始执行测试动作
     */
    private void getCellData() {
        // Blocks a second start while a run is active, and any start without a context.
        if (isTesting() || getContext() == null) {
            return;
        }
        int activeSimCount = SimUtils.getActiveSimCount(getContext());
        // With no active SIM, failure is reported and nothing is started, so the testing flag
        // stays false.
        if (activeSimCount == 0) {
            testFailed("未检测到有效手机卡", "cellInfoQuery");
        } else {
            // 设置监听数据
            mCustomCollectDataListener = new CustomCollectDataListener();
            // The collector is handed the application context rather than the action's context.
            testInfoServer = new CellInfoServer(getContext().getApplicationContext(), mCustomCollectDataListener);
            testInfoServer.startLocating();
            // Set only after startLocating, so a repeated action 1 returns early at the guard
            // above.
            setTesting(true);
            registerWifiReceiver();
        }

    }

    // Creates and registers a fresh receiver on each successful start and keeps only the newest
    // one in mWifiReceiver, which onDestroy unregisters.
    private void registerWifiReceiver() {
        mWifiReceiver = new WifiStateReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getContext().registerReceiver(mWifiReceiver, filter);
    }

    // Seeds businessType from the current active network: "WIFI" for Wi-Fi, an empty string for
    // any other type. With no active network the preference is left untouched.
    public void initBusinessType() {
        ConnectivityManager connManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                SpUtils.putString(getContext(), "businessType", "WIFI");
            } else {
                SpUtils.putString(getContext(), "businessType", "");
            }
        }
    }

    /**
     * 停止测试动作
     */
    private void stopServer() {
        // Tolerates being called when nothing was started, since both action 0 and onDestroy call
        // it.
        if (null != testInfoServer) {
            testInfoServer.stopCollecting();
            testInfoServer = null;
        }
        setTesting(false);
        stopBaseComponent();
    }


    // Combines SIM fields, neighbor cells and registered-cell entries into one object per reading.
    // This is what ends up in the per-SIM map.
    private JSONObject getCellInfoJson(CellInfo cellInfo) {
        JSONObject myCellInfoJson = new JSONObject();

        JSONArray neighborCells = new JSONArray();
        List<Map<String, Object>> neightborCellList = cellInfo.getNeighborCellInfo();
        // Each neighbor map is copied into its own JSONObject. An empty neighbor list gives an
        // empty array.
        for (Map<String, Object> map : neightborCellList) {
            JSONObject cellJson2 = new JSONObject(map);
            neighborCells.put(cellJson2);
        }

        try {
            myCellInfoJson.put("simCardInfo", generalSimCardJson(cellInfo.getSimCardInfo()));
            myCellInfoJson.put("neighborCellInfo", neighborCells);
            myCellInfoJson.put("registeredCellInfo", getRegisteredJson(cellInfo.getRegisteredCellInfo(), cellInfo.getSimCardInfo()));
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return myCellInfoJson;
    }

    // Maps SimCardInfo into the flat SIM object the page receives. Identifiers pass through
    // toStringSafe before they are stored.
    private JSONObject generalSimCardJson(SimCardInfo simCardInfo) {
        JSONObject simCardInfoJson = new JSONObject();
        try {
            simCardInfoJson.put("iccid", ValueConverter.toStringSafe(simCardInfo.getIccid()));
            simCardInfoJson.put("iphoneCardCode", ValueConverter.toIntLoose(simCardInfo.getIndexId()));
            simCardInfoJson.put("phoneNumber", ValueConverter.toStringSafe(simCardInfo.getNumber()));
            String carrierName = simCardInfo.getCarrierName();
            // Only these three fixed carrier names pass through. Any other name, null included, is
            // sent as an empty string.
            if ("中国移动".equals(carrierName) || "中国联通".equals(carrierName) || "中国电信".equals(carrierName)) {
                simCardInfoJson.put("carrier", ValueConverter.toStringSafe(carrierName));
            } else {
                simCardInfoJson.put("carrier", ValueConverter.toStringSafe(""));
            }
            // isDataCard mirrors isMainCard, while isVoiceCard is always true.
            simCardInfoJson.put("isDataCard", simCardInfo.isMainCard());
            simCardInfoJson.put("isVoiceCard", true);
            simCardInfoJson.put("IMEI", ValueConverter.toStringSafe(simCardInfo.getImei()));
            simCardInfoJson.put("MEID", ValueConverter.toStringSafe(simCardInfo.getMeid()));
            simCardInfoJson.put("IMSI", ValueConverter.toStringSafe(simCardInfo.getImsi()));
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return simCardInfoJson;
    }

    // Returns one entry for LTE, CDMA, GSM, WCDMA or NR, and two entries (NR first, then LTE) for
    // the NSA types. Any other NETTYPE, empty included, returns an empty array. Common fields are
    // filled before the switch, so they appear on the first entry whatever the type.
    private JSONArray getRegisteredJson(Map<String, Object> registeredMap, SimCardInfo simCardInfo) {
        String cellNetType = ValueConverter.toStringSafe(registeredMap.get("NETTYPE"));
        String businessType = ValueConverter.toStringSafe(registeredMap.get("businessType"));
        JSONArray serverCellInfoList = new JSONArray();
        JSONObject cellInfo = new JSONObject();
        JSONObject wifiOrXdrData = new JSONObject();
        try {
            cellInfo.put("iphoneCardCode", simCardInfo.getIndexId());
            cellInfo.put("networkType", cellNetType);
            cellInfo.put("businessType", businessType);//Wi-Fi/移动网络
            cellInfo.put("sampleTime", ValueConverter.toStringSafe(registeredMap.get("sampleTime")));
            cellInfo.put("sampleNumber", ValueConverter.toStringSafe(registeredMap.get("sampleNumber")));
            // The MNC is zero-padded to two digits before the operator lookup: 0 becomes "00", 1
            // becomes "01", and 11 stays "11".
            cellInfo.put("carrier", TariffCalculator.getOperatorName(
                    "" + simCardInfo.getMcc(),
                    String.format(Locale.getDefault(), "%02d", simCardInfo.getMnc())
            ));
            cellInfo.put("phoneNumber", simCardInfo.getNumber());

            switch (cellNetType) {
                case "LTE":
                    cellInfo.put("CellNetType", cellNetType);
                    cellInfo.put("MCC", ValueConverter.toStringSafe(registeredMap.get("MCC")));
                    cellInfo.put("MNC", ValueConverter.toStringSafe(registeredMap.get("MNC")));
                    cellInfo.put("TAC", ValueConverter.toIntLoose(registeredMap.get("TAC")));
                    // ECI and CI go in exactly as stored in the map, with no conversion, unlike
                    // most other fields.
                    cellInfo.put("ECI", registeredMap.get("ECI"));
                    cellInfo.put("CI", registeredMap.get("CI"));
                    cellInfo.put("RSRP", ValueConverter.toIntLoose(registeredMap.get("RSRP")));
                    cellInfo.put("RSRQ", ValueConverter.toIntLoose(registeredMap.get("RSRQ")));
                    Float sinr = ValueConverter.toFloatOrNull(registeredMap.get("SINR"));
                    // A missing SINR becomes an empty string. Otherwise it gets one decimal, so
                    // 12.34 becomes "12.3", with the decimal separator of the device's default
                    // locale.
                    cellInfo.put("SINR", sinr == null ? "" : String.format(Locale.getDefault(), "%.1f", sinr / 1.0f));
                    cellInfo.put("RSSI", ValueConverter.toStringSafe(registeredMap.get("RSSI")));
                    cellInfo.put("EARFCN", ValueConverter.toIntLoose(registeredMap.get("EARFCN")));
                    cellInfo.put("EARFCN_DL", ValueConverter.toIntLoose(registeredMap.get("EARFCN_DL")));
                    cellInfo.put("EARFCN_UL", ValueConverter.toIntLoose(registeredMap.get("EARFCN_UL")));
                    cellInfo.put("FREQUENCY_DL", ValueConverter.toDoubleOrNull(registeredMap.get("FREQUENCY_DL")));
                    cellInfo.put("FREQUENCY_UL", ValueConverter.toDoubleOrNull(registeredMap.get("FREQUENCY_UL")));
                    cellInfo.put("FREQUENCY", ValueConverter.toStringSafe(registeredMap.get("FREQUENCY")));
                    cellInfo.put("PCI", ValueConverter.toIntLoose(registeredMap.get("PCI")));
                    cellInfo.put("BAND", ValueConverter.toStringSafe(registeredMap.get("BAND")));
                    cellInfo.put("eNodeBid", ValueConverter.toIntLoose(registeredMap.get("eNodeB")));
                    serverCellInfoList.put(cellInfo);
                    break;
                case "CDMA":
                    cellInfo.put("CellNetType", cellNetType);
                    cellInfo.put("MCC", ValueConverter.toStringSafe(registeredMap.get("MCC")));
                    cellInfo.put("MNC", ValueConverter.toStringSafe(registeredMap.get("MNC")));
                    cellInfo.put("NID", ValueConverter.toStringSafe(registeredMap.get("NID")));
                    cellInfo.put("BID", ValueConverter.toStringSafe(registeredMap.get("BID")));
                    cellInfo.put("SID", ValueConverter.toStringSafe(registeredMap.get("SID")));
                    cellInfo.put("CDMA_RSSI", ValueConverter.toStringSafe(registeredMap.get("CDMA_RSSI")));
                    cellInfo.put("CDMA_ECIO", ValueConverter.toStringSafe(registeredMap.get("CDMA_ECIO")));
                    cellInfo.put("EVDO_RSSI", ValueConverter.toStringSafe(registeredMap.get("EVDO_RSSI")));
                    cellInfo.put("EVDO_ECIO", ValueConverter.toStringSafe(registeredMap.get("EVDO_ECIO")));
                    cellInfo.put("EVDO_SNR", ValueConverter.toStringSafe(registeredMap.get("EVDO_SNR")));
                    serverCellInfoList.put(cellInfo);
                    break;
                case "GSM":
                    cellInfo.put("CellNetType", cellNetType);
                    cellInfo.put("MCC", ValueConverter.toStringSafe(registeredMap.get("MCC")));
                    cellInfo.put("MNC", ValueConverter.toStringSafe(registeredMap.get("MNC")));
                    cellInfo.put("LAC", ValueConverter.toIntLoose(registeredMap.get("LAC")));
                    cellInfo.put("CI", ValueConverter.toIntLoose(registeredMap.get("CI")));
                    cellInfo.put("RXLEV", ValueConverter.toStringSafe(registeredMap.get("RXLEV")));
                    cellInfo.put("ARFCN", ValueConverter.toStringSafe(registeredMap.get("ARFCN")));
                    cellInfo.put("BSIC", ValueConverter.toStringSafe(registeredMap.get("BSIC")));
                    cellInfo.put("FREQUENCY_UL", ValueConverter.toStringSafe(registeredMap.get("FREQUENCY_UL")));
                    cellInfo.put("BAND", ValueConverter.toStringSafe(registeredMap.get("BAND")));
                    serverCellInfoList.put(cellInfo);
                    break;
                case "WCDMA":
                    cellInfo.put("CellNetType", cellNetType);
                    cellInfo.put("MCC", ValueConverter.toStringSafe(registeredMap.get("MCC")));
                    cellInfo.put("MNC", ValueConverter.toStringSafe(registeredMap.get("MNC")));
                    cellInfo.put("LAC", ValueConverter.toIntLoose(registeredMap.get("LAC")));
                    cellInfo.put("CI", ValueConverter.toIntLoose(registeredMap.get("CI")));
                    cellInfo.put("UARFCN", ValueConverter.toStringSafe(registeredMap.get("UARFCN")));
                    cellInfo.put("PSC", ValueConverter.toStringSafe(registeredMap.get("PSC")));
                    cellInfo.put("RSCP", ValueConverter.toStringSafe(registeredMap.get("RSCP")));
                    serverCellInfoList.put(cellInfo);
                    break;
                case "NR":
                    cellInfo.put("CellNetType", cellNetType);
                    cellInfo.put("MCC", ValueConverter.toStringSafe(registeredMap.get("MCC")));
                    cellInfo.put("MNC", ValueConverter.toStringSafe(registeredMap.get("MNC")));
                    // For NR, TAC, PCI and NCI come from the NR-prefixed keys rather than the LTE
                    // ones.
                    cellInfo.put("TAC", ValueConverter.toIntLoose(registeredMap.get("NR_TAC")));
                    cellInfo.put("NCI", registeredMap.get("NCI"));
                    cellInfo.put("NR_NCI", registeredMap.get("NR_NCI"));
                    cellInfo.put("SsRSRP", ValueConverter.toIntLoose(registeredMap.get("SsRSRP")));
                    cellInfo.put("SsRSRQ", ValueConverter.toIntLoose(registeredMap.get("SsRSRQ")));
                    cellInfo.put("SsSINR", ValueConverter.toIntLoose(registeredMap.get("SsSINR")));
                    // SsRSSI and CsiRSSI are both filled from the "rssnr" key.
                    cellInfo.put("SsRSSI", ValueConverter.toIntLoose(registeredMap.get("rssnr")));
                    cellInfo.put("CsiRSRP", ValueConverter.toIntLoose(registeredMap.get("CsiRSRP")));
                    cellInfo.put("CsiRSRQ", ValueConverter.toIntLoose(registeredMap.get("CsiRSRQ")));
                    cellInfo.put("CsiSINR", ValueConverter.toIntLoose(registeredMap.get("CsiSINR")));
                    cellInfo.put("CsiRSSI", ValueConverter.toIntLoose(registeredMap.get("rssnr")));
                    cellInfo.put("NRARFCN", ValueConverter.toIntLoose(registeredMap.get("NRARFCN")));
                    cellInfo.put("NR_ARFCN", ValueConverter.toIntLoose(registeredMap.get("NRARFCN")));
                    cellInfo.put("NR_ARFCN_DL", ValueConverter.toIntLoose(registeredMap.get("NR_ARFCN_DL")));
                    cellInfo.put("NR_ARFCN_UL", ValueConverter.toIntLoose(registeredMap.get("NR_ARFCN_UL")));
                    cellInfo.put("NR_FREQUENCY", registeredMap.get("FREQUENCY"));
                    cellInfo.put("NR_FREQUENCY_DL", registeredMap.get("NR_FREQUENCY_DL"));
                    cellInfo.put("NR_FREQUENCY_UL", registeredMap.get("NR_FREQUENCY_UL"));
                    cellInfo.put("PCI", ValueConverter.toIntLoose(registeredMap.get("NR_PCI")));
                    cellInfo.put("NR_PCI", ValueConverter.toIntLoose(registeredMap.get("NR_PCI")));
                    // BAND here is computed from NRARFCN via BandResolver rather than read from
                    // the BAND key, as the LTE and GSM cases do.
                    cellInfo.put("BAND", BandResolver.bandOfEarfcn(ValueConverter.toIntLoose(registeredMap.get("NRARFCN"))));
                    cellInfo.put("eNodeBid", ValueConverter.toIntLoose(registeredMap.get("eNodeB")));
                    serverCellInfoList.put(cellInfo);
                    break;
                case "NSA":
                // Both NSA spellings produce the NR-labelled serving entry plus a second entry
                // labelled LTE.
                case "NR(NSA)":
                    //服务小区信息
                    cellInfo.put("CellNetType", "NR");
                    cellInfo.put("MCC", ValueConverter.toStringSafe(registeredMap.get("MCC")));
                    cellInfo.put("MNC", ValueConverter.toStringSafe(registeredMap.get("MNC")));
                    cellInfo.put("TAC", ValueConverter.toIntLoose(registeredMap.get("NR_TAC")));
                    cellInfo.put("NCI", registeredMap.get("NCI"));
                    cellInfo.put("NR_NCI", registeredMap.get("NR_NCI"));
                    cellInfo.put("SsRSRP", ValueConverter.toIntLoose(registeredMap.get("SsRSRP")));
                    cellInfo.put("SsRSRQ", ValueConverter.toIntLoose(registeredMap.get("SsRSRQ")));
                    cellInfo.put("SsSINR", ValueConverter.toIntLoose(registeredMap.get("SsSINR")));
                    cellInfo.put("SsRSSI", ValueConverter.toIntLoose(registeredMap.get("rssnr")));
                    cellInfo.put("CsiRSRP", ValueConverter.toIntLoose(registeredMap.get("CsiRSRP")));
                    cellInfo.put("CsiRSRQ", ValueConverter.toIntLoose(registeredMap.get("CsiRSRQ")));
                    cellInfo.put("CsiSINR", ValueConverter.toIntLoose(registeredMap.get("CsiSINR")));
                    cellInfo.put("CsiRSSI", ValueConverter.toIntLoose(registeredMap.get("rssnr")));
                    cellInfo.put("NRARFCN", ValueConverter.toIntLoose(registeredMap.get("NRARFCN")));
                    cellInfo.put("NR_ARFCN", ValueConverter.toIntLoose(registeredMap.get("NRARFCN")));
                    cellInfo.put("NR_ARFCN_DL", ValueConverter.toIntLoose(registeredMap.get("NR_ARFCN_DL")));
                    cellInfo.put("NR_ARFCN_UL", ValueConverter.toIntLoose(registeredMap.get("NR_ARFCN_UL")));
                    cellInfo.put("NR_FREQUENCY", registeredMap.get("FREQUENCY"));
                    cellInfo.put("NR_FREQUENCY_DL", registeredMap.get("NR_FREQUENCY_DL"));
                    cellInfo.put("NR_FREQUENCY_UL", registeredMap.get("NR_FREQUENCY_UL"));
                    cellInfo.put("PCI", ValueConverter.toIntLoose(registeredMap.get("NR_PCI")));
                    cellInfo.put("NR_PCI", ValueConverter.toIntLoose(registeredMap.get("NR_PCI")));
                    cellInfo.put("BAND", BandResolver.bandOfEarfcn(ValueConverter.toIntLoose(registeredMap.get("NRARFCN"))));
                    cellInfo.put("eNodeBid", ValueConverter.toIntLoose(registeredMap.get("eNodeB")));
                    serverCellInfoList.put(cellInfo);
                    // The second object is added to the array before it is filled. The array holds
                    // a reference, so the puts below still appear in the result.
                    serverCellInfoList.put(wifiOrXdrData);

                    //list[1]是lte的参数
                    wifiOrXdrData.put("networkType", cellNetType);
                    wifiOrXdrData.put("businessType", businessType);
                    wifiOrXdrData.put("iphoneCardCode", simCardInfo.getIndexId());
                    wifiOrXdrData.put("sampleTime", ValueConverter.toStringSafe(registeredMap.get("sampleTime")));
                    wifiOrXdrData.put("sampleNumber", ValueConverter.toStringSafe(registeredMap.get("sampleNumber")));
                    wifiOrXdrData.put("carrier",
                            TariffCalculator.getOperatorName(
                                    "" + simCardInfo.getMcc(),
                                    String.format(Locale.getDefault(),"%02d", simCardInfo.getMnc())
                            ));
                    wifiOrXdrData.put("phoneNumber", simCardInfo.getNumber());

                    wifiOrXdrData.put("CellNetType", "LTE");
                    wifiOrXdrData.put("MCC", ValueConverter.toStringSafe(registeredMap.get("MCC")));
                    wifiOrXdrData.put("MNC", ValueConverter.toStringSafe(registeredMap.get("MNC")));
                    wifiOrXdrData.put("TAC", ValueConverter.toIntLoose(registeredMap.get("TAC")));
                    // Here ECI is read from the "CI" key and converted to an int.
                    wifiOrXdrData.put("ECI", ValueConverter.toIntLoose(registeredMap.get("CI")));
                    wifiOrXdrData.put("RSRP", ValueConverter.toIntLoose(registeredMap.get("RSRP")));
                    wifiOrXdrData.put("RSRQ", ValueConverter.toIntLoose(registeredMap.get("RSRQ")));
                    wifiOrXdrData.put("RSSI", ValueConverter.toStringSafe(registeredMap.get("RSSI")));
                    wifiOrXdrData.put("EARFCN", ValueConverter.toIntLoose(registeredMap.get("EARFCN")));
                    wifiOrXdrData.put("FREQUENCY", ValueConverter.toStringSafe(registeredMap.get("FREQUENCY")));
                    wifiOrXdrData.put("EARFCN_DL", ValueConverter.toIntLoose(registeredMap.get("EARFCN_DL")));
                    wifiOrXdrData.put("EARFCN_UL", ValueConverter.toIntLoose(registeredMap.get("EARFCN_UL")));
                    wifiOrXdrData.put("FREQUENCY_DL", ValueConverter.toDoubleOrNull(registeredMap.get("FREQUENCY_DL")));
                    wifiOrXdrData.put("FREQUENCY_UL", ValueConverter.toDoubleOrNull(registeredMap.get("FREQUENCY_UL")));
                    wifiOrXdrData.put("PCI", ValueConverter.toIntLoose(registeredMap.get("PCI")));
                    wifiOrXdrData.put("BAND", ValueConverter.toStringSafe(registeredMap.get("BAND")));
                    wifiOrXdrData.put("eNodeBid", ValueConverter.toIntLoose(registeredMap.get("eNodeB")));
                    wifiOrXdrData.put("SINR", String.format(Locale.getDefault(), "%.1f", ValueConverter.toFloatOrNull(registeredMap.get("SINR")) / 1.0f));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return serverCellInfoList;
    }

    // Returns an empty object for a null location. Otherwise it returns converted WGS-84
    // coordinates plus the remaining BDLocation fields as given.
    private JSONObject getLocationJson(BDLocation location) {
        JSONObject locationJson = new JSONObject();
        if (location != null) {
            try {
                // Coordinates pass through CoordConverter.gcj02ToWgs84, so the page gets converted
                // values while saveData stores the raw ones.
                MyGeoPoint myGeoPoint = CoordConverter.gcj02ToWgs84(location.getLatitude(), location.getLongitude());
                // The E6 integers are scaled back to degrees in float arithmetic, keeping about
                // seven significant digits. For example, 39904200 becomes roughly 39.9042.
                locationJson.put("latitude", myGeoPoint.getLatitudeE6() * 0.000001f);
                locationJson.put("longitude", myGeoPoint.getLongitudeE6() * 0.000001f);
                locationJson.put("address", location.getAddrStr());
                locationJson.put("altitude", location.getAltitude());
                locationJson.put("cellChangeFlag", location.isCellChangeFlag());
                locationJson.put("coorType", location.getCoorType());
                locationJson.put("derect", location.getDerect());
                locationJson.put("direction", location.getDirection());
                locationJson.put("gpsAccuracyStatus", location.getGpsAccuracyStatus());
                locationJson.put("gpsCheckStatus", location.getGpsCheckStatus());
                locationJson.put("indoorLocMode", location.isIndoorLocMode());
                locationJson.put("indoorLocationSource", location.getIndoorLocationSource());
                locationJson.put("indoorLocationSurpport", location.getIndoorLocationSurpport());
                locationJson.put("indoorNetworkState", location.getIndoorNetworkState());
                locationJson.put("locType", location.getLocType());
                // The locTypeDescription key carries getLocationDescribe, not a description of
                // locType.
                locationJson.put("locTypeDescription", location.getLocationDescribe());
                locationJson.put("locationWhere", location.getLocationWhere());
                locationJson.put("operators", location.getOperators());
                locationJson.put("parkAvailable", location.isParkAvailable());
                locationJson.put("radius", location.getRadius());
                locationJson.put("satelliteNumber", location.getSatelliteNumber());
                locationJson.put("speed", location.getSpeed());
                locationJson.put("userIndoorState", location.getUserIndoorState());
            } catch (JSONException e) {
                AppLogger.exception(getClass().getName(), "", e);
            }
        }
        return locationJson;
    }
}
