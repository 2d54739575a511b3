/*
 * Turns the cell and location readings that a CellInfoCollector reports into JSON strings and
 * passes them to one CellInfoListener. setCellInfoListener asks for phone-state and location
 * permissions. Once they are granted, getCellData starts a TestInfoServer that reports to a
 * CollectDataListener, and it registers a Wi-Fi receiver. On each callback, one SIM's data (its
 * SIM fields, neighbour cells and registered cell, shaped by network type) is cached by SIM index.
 * Every cached SIM is then sent together with the latest location. stopServer ends collection and
 * unregisters the receiver, while the Wi-Fi receiver keeps the "businessType" preference up to
 * date.
 */
package cn.cytenix.dubhe.utils;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import band.BandResolver;
import app.collect2.CellInfoCollector;
import app.core.AppLogger;
import app.core.ValueConverter;
import app.device.SimUtils;
import app.device.TariffCalculator;
import app.geo.CoordinateConverter2;
import app.geo.GeoPoint;

import cn.cytenix.commonbase.permission.PermissionUtils;
import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;

import com.baidu.location.BDLocation;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CellDataQueryUtil {

    /**
     * getInstance creates this instance lazily. All fields below belong to the instance, so every
     * caller of getInstance shares the same listener, collector, cache and flags.
     */
    private static CellDataQueryUtil singleton;
    /**
     * The collector is created in getCellData and set back to null in stopServer, so it is
     * non-null only while a collection session is running.
     */
    private TestInfoServer testInfoServer;
    private CollectDataListener mCustomCollectDataListener;
    /**
     * Holds the context passed to getCellData. stopServer needs it to unregister the Wi-Fi
     * receiver, and the receiver uses it to write preferences. stopServer clears it.
     */
    private Context mContext;
    /**
     * Holds the latest JSON for each SIM, keyed by the SIM index as a decimal string. Entries are
     * only added or replaced, never removed, so a SIM that stops reporting keeps its last snapshot
     * in every later message, including after a restart.
     */
    private ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
    /**
     * Set to true only after collection has started, and reset in stopServer. getCellData returns
     * early while it is true, so a second permission grant does not start a second collector.
     */
    private boolean isTesting = false;
    private CellInfoListener mCellInfoListener = null;
    private WifiStateReceiver mWifiReceiver;


    /**
     * The private constructor forces all access through getInstance.
     */
    private CellDataQueryUtil() {

    }

    //返回单例对象
    public static CellDataQueryUtil getInstance() {
        // Skips the lock once the instance exists. getInstanceLock checks for null again under the
        // class lock, so two threads calling at the same time still create only one instance.
        if (singleton == null)
            getInstanceLock();
        return singleton;
    }

    //代码锁保证单例
    private static void getInstanceLock() {
        synchronized (CellDataQueryUtil.class) {
            if (singleton == null)
                singleton = new CellDataQueryUtil();
        }
    }

    /**
     * Builds a flat JSON object of SIM identifiers. A JSONException is logged and whatever fields
     * were already written are returned, so callers always get an object back.
     */
    private JSONObject generalSimCardJson(SimCardInfo simCardInfo) {
        JSONObject simCardInfoJson = new JSONObject();
        try {
            simCardInfoJson.put("iccid", ValueConverter.toStringSafe(simCardInfo.getIccid()));
            simCardInfoJson.put("iphoneCardCode", ValueConverter.toIntLoose(simCardInfo.getIndexId()));
            simCardInfoJson.put("phoneNumber", ValueConverter.toStringSafe(simCardInfo.getNumber()));
            String carrierName = simCardInfo.getCarrierName();
            // The carrier is kept only when it exactly equals one of three fixed names. Any other
            // name, including a spelling that differs by one character, is sent as an empty
            // string.
            if ("中国移动".equals(carrierName) || "中国联通".equals(carrierName) || "中国电信".equals(carrierName)) {
                simCardInfoJson.put("carrier", ValueConverter.toStringSafe(carrierName));
            } else {
                simCardInfoJson.put("carrier", ValueConverter.toStringSafe(""));
            }
            // isDataCard comes from isMainCard, and isVoiceCard is always true whatever the card
            // reports.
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

    /**
     * Returns an empty object for a null location. Otherwise the latitude/longitude keys get the
     * point returned by CoordinateConverter2.baiduToGcj, and the latitudeBD/longitudeBD keys get
     * the location's own unconverted coordinates.
     */
    private JSONObject getLocationJson(BDLocation location) {
        JSONObject locationJson = new JSONObject();
        if (location != null) {

            try {
                GeoPoint p = CoordinateConverter2.baiduToGcj(location.getLatitude(), location.getLongitude());
                locationJson.put("latitude", (p.lat));
                locationJson.put("longitude", (p.lng));
                locationJson.put("latitudeBD", (location.getLatitude()));
                locationJson.put("longitudeBD", (location.getLongitude()));
                // With org.json, put with a null value removes the key. So a null address,
                // province, city or other string is left out of the output rather than sent as
                // null.
                locationJson.put("address", location.getAddrStr());
                locationJson.put("altitude", (location.getAltitude()));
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
                // This key is filled from getLocationDescribe, not from a description of locType.
                locationJson.put("locTypeDescription", location.getLocationDescribe());
                locationJson.put("locationWhere", location.getLocationWhere());
                locationJson.put("operators", location.getOperators());
                locationJson.put("parkAvailable", location.isParkAvailable());
                locationJson.put("radius", location.getRadius());
                locationJson.put("satelliteNumber", location.getSatelliteNumber());
                locationJson.put("speed", location.getSpeed());
                locationJson.put("userIndoorState", location.getUserIndoorState());
                locationJson.put("province", location.getProvince());
                locationJson.put("city", location.getCity());
            } catch (JSONException e) {
                AppLogger.exception(getClass().getName(), "", e);
            }
        }
        return locationJson;
    }

    /**
     * Each neighbour map is copied into a JSONObject with its keys unchanged, in list order. The
     * SIM section, the neighbours and the registered-cell array are then combined into one entry
     * per SIM.
     */
    private JSONObject getCellInfoJson(CellInfo cellInfo) {
        JSONObject allCellsJsonObject = new JSONObject();
        JSONArray neighborCells = new JSONArray();
        List<Map<String, Object>> neighborCellInfoList = cellInfo.getNeighborCellInfo();
        for (Map<String, Object> neighborCell : neighborCellInfoList) {
            JSONObject neighborJsonObj = new JSONObject(neighborCell);
            neighborCells.put(neighborJsonObj);
        }
        try {
            // The same SimCardInfo feeds both the SIM section and the carrier and phone fields of
            // every registered-cell entry.
            allCellsJsonObject.put("simCardInfo", generalSimCardJson(cellInfo.getSimCardInfo()));
            allCellsJsonObject.put("neighborCellInfo", neighborCells);
            allCellsJsonObject.put("registeredCellInfo", getRegisteredJson(cellInfo.getRegisteredCellInfo(), cellInfo.getSimCardInfo()));
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }

        return allCellsJsonObject;
    }

    /**
     * 获取注册小区json
     *
     * @param registeredCell 注册小区
     * @param simCardInfo    sim卡信息
     * @return 注册小区json
     */
    private JSONArray getRegisteredJson(Map<String, Object> registeredCell, SimCardInfo simCardInfo) {

        // NETTYPE chooses the switch branch. A value that matches none of the case labels writes
        // nothing to the array, so an empty registeredCellInfo array is returned.
        final String NETTYPE = ValueConverter.toStringSafe(registeredCell.get("NETTYPE"));
        final String businessType = ValueConverter.toStringSafe(registeredCell.get("businessType"));
        // The result holds one entry for LTE, NR, CDMA, GSM and WCDMA. It holds two entries for
        // "NSA" and "NR(NSA)": the NR cell first, then its LTE anchor.
        JSONArray registedcellinfo = new JSONArray();
        JSONObject nretworkcell = new JSONObject();
        JSONObject LTE = new JSONObject();
        try {
            // These common fields are written before the switch, so every branch's entry carries
            // them.
            nretworkcell.put("iphoneCardCode", simCardInfo.getIndexId());
            nretworkcell.put("networkType", NETTYPE);
            nretworkcell.put("businessType", businessType);
            nretworkcell.put("sampleTime", ValueConverter.toStringSafe(registeredCell.get("sampleTime")));
            nretworkcell.put("sampleNumber", ValueConverter.toStringSafe(registeredCell.get("sampleNumber")));
            // The MNC is zero-padded to two digits before the operator lookup: 7 becomes "07", and
            // 123 stays "123". The MCC is simply concatenated to a string. Because the format uses
            // the default locale, its digits follow the device locale.
            nretworkcell.put("carrier", TariffCalculator.getOperatorName("" + simCardInfo.getMcc(), String.format(Locale.getDefault(), "%02d", simCardInfo.getMnc())));
            nretworkcell.put("phoneNumber", simCardInfo.getNumber());

            switch (NETTYPE) {
                case "LTE":
                    nretworkcell.put("CellNetType", NETTYPE);
                    nretworkcell.put("MCC", ValueConverter.toStringSafe(registeredCell.get("MCC")));
                    nretworkcell.put("MNC", ValueConverter.toStringSafe(registeredCell.get("MNC")));
                    nretworkcell.put("TAC", ValueConverter.toIntLoose(registeredCell.get("TAC")));

                    // ECI and CI are stored as whatever objects the map holds, without conversion,
                    // so their JSON type depends on the collector.
                    nretworkcell.put("ECI", (registeredCell.get("ECI")));
                    nretworkcell.put("CI", (registeredCell.get("CI")));

                    nretworkcell.put("RSRP", ValueConverter.toIntLoose(registeredCell.get("RSRP")));
                    nretworkcell.put("RSRQ", ValueConverter.toIntLoose(registeredCell.get("RSRQ")));
                    // If SINR parses as a float, it is formatted to one decimal place in the
                    // default locale: 12.34 becomes "12.3", or "12,3" in a comma-decimal locale.
                    // Dividing by 1 leaves the value unchanged. If it does not parse, the raw
                    // string is sent instead.
                    nretworkcell.put("SINR", ValueConverter.toFloatOrNull(registeredCell.get("SINR")) == null ? ValueConverter.toStringSafe(registeredCell.get("SINR")) : String.format(Locale.getDefault(), "%.1f", ValueConverter.toFloatOrNull(registeredCell.get("SINR")) / 1));
                    nretworkcell.put("RSSI", ValueConverter.toStringSafe(registeredCell.get("RSSI")));

                    nretworkcell.put("EARFCN", ValueConverter.toIntLoose(registeredCell.get("EARFCN")));
                    nretworkcell.put("EARFCN_DL", ValueConverter.toIntLoose(registeredCell.get("EARFCN_DL")));
                    nretworkcell.put("EARFCN_UL", ValueConverter.toIntLoose(registeredCell.get("EARFCN_UL")));
                    nretworkcell.put("FREQUENCY_DL", ValueConverter.toDoubleOrNull(registeredCell.get("FREQUENCY_DL")));
                    nretworkcell.put("FREQUENCY_UL", ValueConverter.toDoubleOrNull(registeredCell.get("FREQUENCY_UL")));
                    nretworkcell.put("FREQUENCY", ValueConverter.toStringSafe(registeredCell.get("FREQUENCY")));
                    nretworkcell.put("PCI", ValueConverter.toIntLoose(registeredCell.get("PCI")));
                    nretworkcell.put("BAND", ValueConverter.toStringSafe(registeredCell.get("BAND")));
                    nretworkcell.put("eNodeBid", ValueConverter.toIntLoose(registeredCell.get("eNodeB")));

                    registedcellinfo.put(nretworkcell);
                    break;
                // Both NSA labels share this branch. The first entry's CellNetType is forced to
                // "NR" even though networkType keeps the label that was received.
                case "NSA":
                case "NR(NSA)":
                    nretworkcell.put("CellNetType", "NR");
                    nretworkcell.put("MCC", ValueConverter.toStringSafe(registeredCell.get("MCC")));
                    nretworkcell.put("MNC", ValueConverter.toStringSafe(registeredCell.get("MNC")));
                    // The NR entry reads its TAC from NR_TAC, while the LTE anchor below reads
                    // TAC.
                    nretworkcell.put("TAC", ValueConverter.toIntLoose(registeredCell.get("NR_TAC")));
                    nretworkcell.put("NCI", (registeredCell.get("NCI")));
                    nretworkcell.put("NR_NCI", (registeredCell.get("NR_NCI")));
                    nretworkcell.put("SsRSRP", ValueConverter.toIntLoose(registeredCell.get("SsRSRP")));
                    nretworkcell.put("SsRSRQ", ValueConverter.toIntLoose(registeredCell.get("SsRSRQ")));
                    nretworkcell.put("SsSINR", ValueConverter.toIntLoose(registeredCell.get("SsSINR")));
                    // SsRSSI and CsiRSSI are both filled from the same "rssnr" value.
                    nretworkcell.put("SsRSSI", ValueConverter.toIntLoose(registeredCell.get("rssnr")));
                    nretworkcell.put("CsiRSRP", ValueConverter.toIntLoose(registeredCell.get("CsiRSRP")));
                    nretworkcell.put("CsiRSRQ", ValueConverter.toIntLoose(registeredCell.get("CsiRSRQ")));
                    nretworkcell.put("CsiSINR", ValueConverter.toIntLoose(registeredCell.get("CsiSINR")));
                    nretworkcell.put("CsiRSSI", ValueConverter.toIntLoose(registeredCell.get("rssnr")));
                    nretworkcell.put("NRARFCN", ValueConverter.toIntLoose(registeredCell.get("NRARFCN")));
                    // NRARFCN is sent under both NRARFCN and NR_ARFCN, so consumers can read
                    // either key.
                    nretworkcell.put("NR_ARFCN", ValueConverter.toIntLoose(registeredCell.get("NRARFCN")));
                    nretworkcell.put("NR_ARFCN_DL", ValueConverter.toIntLoose(registeredCell.get("NR_ARFCN_DL")));
                    nretworkcell.put("NR_ARFCN_UL", ValueConverter.toIntLoose(registeredCell.get("NR_ARFCN_UL")));
                    nretworkcell.put("NR_FREQUENCY", (registeredCell.get("FREQUENCY")));
                    nretworkcell.put("NR_FREQUENCY_DL", (registeredCell.get("NR_FREQUENCY_DL")));
                    nretworkcell.put("NR_FREQUENCY_UL", (registeredCell.get("NR_FREQUENCY_UL")));
                    nretworkcell.put("PCI", ValueConverter.toIntLoose(registeredCell.get("NR_PCI")));
                    nretworkcell.put("NR_PCI", ValueConverter.toIntLoose(registeredCell.get("NR_PCI")));
                    // BAND is computed from NRARFCN through BandResolver.bandOfEarfcn instead of
                    // being read from the map.
                    nretworkcell.put("BAND", BandResolver.bandOfEarfcn(ValueConverter.toIntLoose(registeredCell.get("NRARFCN"))));
                    nretworkcell.put("eNodeBid", ValueConverter.toIntLoose(registeredCell.get("eNodeB")));
                    registedcellinfo.put(nretworkcell);

                    // The LTE object is added before it is filled. The array holds a reference to
                    // it, so the puts below still appear in the output. If a later put fails, the
                    // half-filled anchor stays in the array.
                    registedcellinfo.put(LTE);

                    // The anchor entry repeats the shared header fields, because it is a separate
                    // object in the array.
                    LTE.put("networkType", NETTYPE);
                    LTE.put("businessType", businessType);
                    LTE.put("iphoneCardCode", simCardInfo.getIndexId());
                    LTE.put("sampleTime", ValueConverter.toStringSafe(registeredCell.get("sampleTime")));
                    LTE.put("sampleNumber", ValueConverter.toStringSafe(registeredCell.get("sampleNumber")));
                    LTE.put("carrier", TariffCalculator.getOperatorName("" + simCardInfo.getMcc(), String.format(Locale.getDefault(), "%02d", simCardInfo.getMnc())));
                    LTE.put("phoneNumber", simCardInfo.getNumber());

                    LTE.put("CellNetType", "LTE");
                    LTE.put("MCC", ValueConverter.toStringSafe(registeredCell.get("MCC")));
                    LTE.put("MNC", ValueConverter.toStringSafe(registeredCell.get("MNC")));
                    LTE.put("TAC", ValueConverter.toIntLoose(registeredCell.get("TAC")));

                    // The anchor's ECI is taken from the CI key and converted to an int, whereas
                    // the LTE branch sends the raw ECI object.
                    LTE.put("ECI", ValueConverter.toIntLoose(registeredCell.get("CI")));
                    LTE.put("RSRP", ValueConverter.toIntLoose(registeredCell.get("RSRP")));
                    LTE.put("RSRQ", ValueConverter.toIntLoose(registeredCell.get("RSRQ")));
                    LTE.put("RSSI", ValueConverter.toStringSafe(registeredCell.get("RSSI")));

                    LTE.put("EARFCN", ValueConverter.toIntLoose(registeredCell.get("EARFCN")));
                    LTE.put("FREQUENCY", ValueConverter.toStringSafe(registeredCell.get("FREQUENCY")));
                    LTE.put("EARFCN_DL", ValueConverter.toIntLoose(registeredCell.get("EARFCN_DL")));
                    LTE.put("EARFCN_UL", ValueConverter.toIntLoose(registeredCell.get("EARFCN_UL")));
                    LTE.put("FREQUENCY_DL", ValueConverter.toDouble(registeredCell.get("FREQUENCY_DL")));
                    LTE.put("FREQUENCY_UL", ValueConverter.toDouble(registeredCell.get("FREQUENCY_UL")));
                    LTE.put("PCI", ValueConverter.toIntLoose(registeredCell.get("PCI")));
                    LTE.put("BAND", ValueConverter.toStringSafe(registeredCell.get("BAND")));
                    LTE.put("eNodeBid", ValueConverter.toIntLoose(registeredCell.get("eNodeB")));

                    // SINR is written last, after every other anchor field has been set.
                    LTE.put("SINR", String.format(Locale.getDefault(), "%.1f", ValueConverter.toFloatOrNull(registeredCell.get("SINR")) / 1));
                    break;
                case "NR":
                    // Standalone NR sends a single entry. NCI is sent raw here, as in the NSA
                    // case.
                    nretworkcell.put("CellNetType", NETTYPE);
                    nretworkcell.put("MCC", ValueConverter.toStringSafe(registeredCell.get("MCC")));
                    nretworkcell.put("MNC", ValueConverter.toStringSafe(registeredCell.get("MNC")));
                    nretworkcell.put("TAC", ValueConverter.toIntLoose(registeredCell.get("NR_TAC")));
                    nretworkcell.put("NCI", (registeredCell.get("NCI")));
                    nretworkcell.put("NR_NCI", (registeredCell.get("NR_NCI")));
                    nretworkcell.put("SsRSRP", ValueConverter.toIntLoose(registeredCell.get("SsRSRP")));
                    nretworkcell.put("SsRSRQ", ValueConverter.toIntLoose(registeredCell.get("SsRSRQ")));
                    nretworkcell.put("SsSINR", ValueConverter.toIntLoose(registeredCell.get("SsSINR")));
                    nretworkcell.put("SsRSSI", ValueConverter.toIntLoose(registeredCell.get("rssnr")));
                    nretworkcell.put("CsiRSRP", ValueConverter.toIntLoose(registeredCell.get("CsiRSRP")));
                    nretworkcell.put("CsiRSRQ", ValueConverter.toIntLoose(registeredCell.get("CsiRSRQ")));
                    nretworkcell.put("CsiSINR", ValueConverter.toIntLoose(registeredCell.get("CsiSINR")));
                    nretworkcell.put("CsiRSSI", ValueConverter.toIntLoose(registeredCell.get("rssnr")));
                    nretworkcell.put("NRARFCN", ValueConverter.toIntLoose(registeredCell.get("NRARFCN")));
                    nretworkcell.put("NR_ARFCN", ValueConverter.toIntLoose(registeredCell.get("NRARFCN")));
                    nretworkcell.put("NR_ARFCN_DL", ValueConverter.toIntLoose(registeredCell.get("NR_ARFCN_DL")));
                    nretworkcell.put("NR_ARFCN_UL", ValueConverter.toIntLoose(registeredCell.get("NR_ARFCN_UL")));
                    nretworkcell.put("NR_FREQUENCY", (registeredCell.get("FREQUENCY")));
                    nretworkcell.put("NR_FREQUENCY_DL", (registeredCell.get("NR_FREQUENCY_DL")));
                    nretworkcell.put("NR_FREQUENCY_UL", (registeredCell.get("NR_FREQUENCY_UL")));
                    nretworkcell.put("PCI", ValueConverter.toIntLoose(registeredCell.get("NR_PCI")));
                    nretworkcell.put("NR_PCI", ValueConverter.toIntLoose(registeredCell.get("NR_PCI")));
                    nretworkcell.put("BAND", BandResolver.bandOfEarfcn(ValueConverter.toIntLoose(registeredCell.get("NRARFCN"))));
                    nretworkcell.put("eNodeBid", ValueConverter.toIntLoose(registeredCell.get("eNodeB")));
                    registedcellinfo.put(nretworkcell);
                    break;
                // CDMA values are all sent as strings, with no numeric conversion.
                case "CDMA":
                    nretworkcell.put("CellNetType", NETTYPE);
                    nretworkcell.put("MCC", ValueConverter.toStringSafe(registeredCell.get("MCC")));
                    nretworkcell.put("MNC", ValueConverter.toStringSafe(registeredCell.get("MNC")));
                    nretworkcell.put("NID", ValueConverter.toStringSafe(registeredCell.get("NID")));
                    nretworkcell.put("BID", ValueConverter.toStringSafe(registeredCell.get("BID")));
                    nretworkcell.put("SID", ValueConverter.toStringSafe(registeredCell.get("SID")));
                    nretworkcell.put("CDMA_RSSI", ValueConverter.toStringSafe(registeredCell.get("CDMA_RSSI")));
                    nretworkcell.put("CDMA_ECIO", ValueConverter.toStringSafe(registeredCell.get("CDMA_ECIO")));
                    nretworkcell.put("EVDO_RSSI", ValueConverter.toStringSafe(registeredCell.get("EVDO_RSSI")));
                    nretworkcell.put("EVDO_ECIO", ValueConverter.toStringSafe(registeredCell.get("EVDO_ECIO")));
                    nretworkcell.put("EVDO_SNR", ValueConverter.toStringSafe(registeredCell.get("EVDO_SNR")));
                    registedcellinfo.put(nretworkcell);
                    break;
                // GSM sends LAC and CI as ints, and the remaining fields as strings.
                case "GSM":
                    nretworkcell.put("CellNetType", NETTYPE);
                    nretworkcell.put("MCC", ValueConverter.toStringSafe(registeredCell.get("MCC")));
                    nretworkcell.put("MNC", ValueConverter.toStringSafe(registeredCell.get("MNC")));
                    nretworkcell.put("LAC", ValueConverter.toIntLoose(registeredCell.get("LAC")));
                    nretworkcell.put("CI", ValueConverter.toIntLoose(registeredCell.get("CI")));
                    nretworkcell.put("RXLEV", ValueConverter.toStringSafe(registeredCell.get("RXLEV")));
                    nretworkcell.put("ARFCN", ValueConverter.toStringSafe(registeredCell.get("ARFCN")));
                    nretworkcell.put("BSIC", ValueConverter.toStringSafe(registeredCell.get("BSIC")));
                    nretworkcell.put("FREQUENCY_UL", ValueConverter.toStringSafe(registeredCell.get("FREQUENCY_UL")));
                    nretworkcell.put("BAND", ValueConverter.toStringSafe(registeredCell.get("BAND")));
                    registedcellinfo.put(nretworkcell);
                    break;
                // WCDMA sends LAC and CI as ints, and UARFCN, PSC and RSCP as strings.
                case "WCDMA":
                    nretworkcell.put("CellNetType", NETTYPE);
                    nretworkcell.put("MCC", ValueConverter.toStringSafe(registeredCell.get("MCC")));
                    nretworkcell.put("MNC", ValueConverter.toStringSafe(registeredCell.get("MNC")));
                    nretworkcell.put("LAC", ValueConverter.toIntLoose(registeredCell.get("LAC")));
                    nretworkcell.put("CI", ValueConverter.toIntLoose(registeredCell.get("CI")));
                    nretworkcell.put("UARFCN", ValueConverter.toStringSafe(registeredCell.get("UARFCN")));
                    nretworkcell.put("PSC", ValueConverter.toStringSafe(registeredCell.get("PSC")));
                    nretworkcell.put("RSCP", ValueConverter.toStringSafe(registeredCell.get("RSCP")));

                    registedcellinfo.put(nretworkcell);
                    break;
            }

        } catch (Exception e) {
            // Catches any Exception, not just JSONException. A runtime failure in any branch is
            // logged, and the array is returned with whatever entries were already appended.
            AppLogger.exception(getClass().getName(), "", e);
        }
        return registedcellinfo;
    }

    /**
     * Creates a new receiver on each call and replaces the field. It subscribes to three actions,
     * but onReceive handles only STATE_CHANGE.
     */
    private void registerWifiReceiver(Context mContext) {
        mWifiReceiver = new WifiStateReceiver();
        IntentFilter it = new IntentFilter();
        it.addAction("android.net.wifi.STATE_CHANGE");
        it.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        it.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mContext.registerReceiver(mWifiReceiver, it);
    }


    /**
     * Requests three permissions with the settings dialog turned off, then attaches a callback to
     * the shared PermissionUtils.instance before calling checkPermissions, so the result reaches
     * this callback. The listener is stored only when the callback runs. On denial it receives a
     * fixed plain-text message instead of JSON, so listeners must handle non-JSON strings.
     */
    public void setCellInfoListener(final Context context, CellInfoListener cellInfoListener) {
        PermissionUtils.request(context,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).showSettingsDialog = false;
        // Reads back the instance that request configured, so the callback and the check act on
        // that same object.
        PermissionUtils permissionUtils = PermissionUtils.instance;
        permissionUtils.callback = new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                mCellInfoListener = cellInfoListener;
                getCellData(context);
            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> permanentlyDeniedPermissions) {
                mCellInfoListener = cellInfoListener;
                mCellInfoListener.onCellInfoJson("必要敏感权限请求被拒绝，请提供必要权限");
            }
        };
        permissionUtils.checkPermissions();
    }

    /**
     * 采集网络数据
     *
     * @param context 调用时的上下文
     */
    private void getCellData(Context context) {
        // Returns early while a session is active, so repeated calls neither restart the collector
        // nor register the receiver a second time.
        if (isTesting) {
            return;
        }
        if (context == null) {
            return;
        }
        mContext = context;
        // With no active SIM and a listener set, the listener gets a plain message and nothing
        // starts. With no listener set, collection starts even when no SIM is active.
        if (SimUtils.getActiveSimCount(mContext) == 0 && null != mCellInfoListener) {
            mCellInfoListener.onCellInfoJson("未检测到有效手机卡");
            return;
        }
        mCustomCollectDataListener = new CollectDataListener();
        // The collector gets the application context, while the caller's context is kept in
        // mContext and used to register the receiver.
        testInfoServer = new TestInfoServer(context.getApplicationContext(), mCustomCollectDataListener);
        // 启动服务,开始采集数据
        testInfoServer.startCollecting();
        // The flag is set only after startCollecting has been called, and it is set before the
        // receiver is registered.
        isTesting = true;
        // The receiver is registered on the caller's context. stopServer unregisters it through
        // mContext, which holds that same context.
        registerWifiReceiver(context);

    }

    /**
     * Stops collection and clears the session state. The cached map and the listener are kept. On
     * a second call mContext is already null, so unregistering is skipped.
     */
    public void stopServer() {
        if (testInfoServer != null) {
            testInfoServer.stopCollecting();
            testInfoServer = null;
        }
        isTesting = false;

        // Unregistering needs the context from getCellData. mContext is cleared afterwards, so the
        // unregister runs at most once per session.
        if (null != mWifiReceiver && mContext != null) {
            mContext.unregisterReceiver(mWifiReceiver);
        }
        mContext = null;
    }

    /**
     * Runs the inherited collector logic unchanged, except that prepare is overridden to do
     * nothing.
     */
    public class TestInfoServer extends CellInfoCollector {
        public TestInfoServer(Context context, CellInfoCollector.CellInfoListener listener) {
            super(context, listener);
        }

        @Override
        public void prepare() {
            //do nothing
        }
    }

    /**
     * Receives each collector update for one SIM and sends the listener a combined message
     * covering all cached SIMs.
     */
    public class CollectDataListener implements CellInfoCollector.CellInfoListener {
        @Override
        public void onCellInfoChanged(CellInfo cellInfo, BDLocation bdLocation) {

            // Keying by SIM index keeps each SIM separate, and a newer update replaces the older
            // one. For example, updates from SIM 0, then SIM 1, then SIM 0 again yield two
            // entries, with SIM 0 holding its newest data.
            int simCardIndex = cellInfo.getSimCardInfo().getIndexId();
            map.put("" + simCardIndex, getCellInfoJson(cellInfo));

            JSONArray cellinfo = new JSONArray();
            // ConcurrentHashMap iteration order is not specified, so the position of entries in
            // the array does not follow SIM index.
            for (ConcurrentHashMap.Entry<String, Object> stringObjectEntry : map.entrySet()) {
                cellinfo.put(stringObjectEntry.getValue());
            }
            // The location from this callback alone is paired with every cached SIM entry,
            // including entries collected earlier.
            JSONObject locationJson = getLocationJson(bdLocation);

            JSONObject cellInfoJson = new JSONObject();

            try {
                cellInfoJson.put("Location", locationJson);
                cellInfoJson.put("cellInfo", cellinfo);
            } catch (JSONException e) {
                AppLogger.exception(CollectDataListener.class.getName(), "", e);
            }
            // Without a listener, the JSON is built and then dropped.
            if (null != mCellInfoListener) {
                mCellInfoListener.onCellInfoJson(cellInfoJson.toString());
            }
        }
    }

    /**
     * Receives either the combined JSON string or a plain message when a permission is denied or
     * no SIM is found.
     */
    public interface CellInfoListener {
        void onCellInfoJson(String cellInfoJson);
    }

    /**
     * Keeps the "businessType" preference current: an empty string when Wi-Fi disconnects, "WIFI"
     * when a Wi-Fi connection is made. It writes through mContext, not through the context passed
     * to onReceive.
     */
    public class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            /**这个监听wifi的连接状态即是否连上了一个有效无线路由*/
            if (intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {
                // Reads the NetworkInfo from the "networkInfo" extra of the STATE_CHANGE
                // broadcast.
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    // On disconnect the value is cleared to an empty string rather than removed.
                    SpUtils.putString(mContext, "businessType", "");

                } else if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)
                        && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    //连接上wifi
                    SpUtils.putString(mContext, "businessType", "WIFI");
                }
            }
        }
    }


}
