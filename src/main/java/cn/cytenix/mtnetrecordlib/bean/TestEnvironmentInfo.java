/*
 * Holds one snapshot of a phone's test environment (subscriber and device identity, serving-cell
 * readings, Wi-Fi details and location) along with an ordered log of per-cell records, and renders
 * them as name/value JSON. createInfoJson builds every name/value pair, the get...InfoJson methods
 * group pairs into titled sections, and getDetailEnvironmentJson joins those sections into one
 * array. The nested CellTestInfo subclasses each hold one serving cell's identifiers plus lists of
 * signal, SINR and speed samples, and reduce those lists to min, average and max when their own
 * JSON is built. BaseBoAdapter lets Gson write and read the cell records polymorphically by
 * tagging each one with its simple class name.
 */
package cn.cytenix.mtnetrecordlib.bean;

import cn.cytenix.util.MtnosBaseApplication;
import cn.cytenix.util.ScreenUtil2;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.core.ValueConverter;
import app.core.DateFormatter;
import app.core.AppLogger;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The String fields start as empty strings rather than null, which matters because
 * getMobileInfoJson calls equalsIgnoreCase on mobileNetworkType, and a null stored through a
 * setter makes that call throw.
 */
public class TestEnvironmentInfo implements Serializable {


    private String address="";
    private String bssid="";
    private String businessNetworkType="";
    private String ci="";
    private String device="";
    /**
     * getLocationInfoJson treats zero as "no fix" and prints a bare "0" instead of six decimals,
     * so a real coordinate of exactly 0.0 looks the same as an unset one.
     */
    private double lat;
    private double lng;
    private String imei="";
    private String imsi="";
    private String ipLocal="";
    private String ipOuter="";
    private String lac="";
    private String mobileNetworkType="";
    private String number="";
    private int pci=0;
    private float sinr=0f;
    private int signalStrength=0;
    private String ssid="";
    /**
     * getWifiInfoJson appends " dbm" to this text as it stands, so the default empty value is
     * shown as " dbm".
     */
    private String rssi="";
    private String sysVersion="";
    /**
     * The nr* fields, SsRSRP, SsSINR and nrarfcn are read only by the NR branch of
     * getMobileInfoJson; the LTE branch uses lac, ci, sinr, pci and signalStrength instead.
     */
    private String nrTac="";
    private String nrNCI="";
    private int nrPCI=0;
    private int SsRSRP=0;
    private int SsSINR=0;
    private int nrarfcn=0;
    /**
     * The cell log, kept in insertion order: addCellInfo appends, getLastCellInfo reads the tail,
     * and the averaging and JSON methods walk it. Because it is a CopyOnWriteArrayList, each
     * for-each loop iterates a snapshot, so another thread can append during the loop without a
     * ConcurrentModificationException. Elements may be any CellTestInfo subclass.
     */
    private CopyOnWriteArrayList<CellTestInfo> allCellTestInfo =new CopyOnWriteArrayList();

    /**
     * Builds one {"name": ..., "value": ...} pair. The value always goes through
     * ValueConverter.toStringSafe, so numbers are stored as text; every section and cell array in
     * this file is made of these pairs. If put throws, the error is logged and the possibly
     * half-filled object is still returned, so callers never see a JSONException.
     */
    public static JSONObject createInfoJson(String name, Object value) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("name", name);
            entry.put("value", ValueConverter.toStringSafe(value));
        } catch (JSONException e) {
            AppLogger.exception("createInfoJson", "", e);
        }
        return entry;
    }

    /**
     * Appends without any duplicate check and without consulting isEquals, so the same cell can be
     * logged more than once. The appended record becomes what getLastCellInfo returns.
     */
    public void addCellInfo(CellTestInfo cellTestInfo) {
        this.allCellTestInfo.add(cellTestInfo);
    }

    public String getAddress() {
        return this.address;
    }

    /**
     * Returns the live list rather than a copy, so callers can append to it or iterate it without
     * going through addCellInfo.
     */
    public CopyOnWriteArrayList<CellTestInfo> getAllCellTestInfo() {
        return this.allCellTestInfo;
    }

    /**
     * Averages the per-record RSRP averages of LTE records only. NR, NSA, GSM, WCDMA and CDMA
     * records are skipped, because NrTestInfo and NsaTestInfo extend CellTestInfo rather than
     * LteTestInfo. The result is an average of averages, not of raw samples, and the float is
     * truncated toward zero: records averaging -95 and -100 sum to -195, divide to -97.5 and
     * return -97. With no LTE records the result is 0.
     */
    public int getAllRsrpAvg() {
        int sum = 0;
        int i = 0;
        for (CellTestInfo cellTestInfo : this.allCellTestInfo) {
            if (cellTestInfo instanceof LteTestInfo) {
                sum += ((LteTestInfo) cellTestInfo).getSignalAvg();
                i++;
            }
        }
        return i != 0 ? (int) ((sum * 1.0f) / ((float) i)) : 0;
    }

    /**
     * Uses the same scheme as getAllRsrpAvg but over each LTE record's SINR average: averages 7
     * and 10 give 8.5, which is returned as 8. Returns 0 when the log holds no LTE record.
     */
    public int getAllSinrAvg() {
        int sum = 0;
        int i = 0;
        for (CellTestInfo cellTestInfo : this.allCellTestInfo) {
            if (cellTestInfo instanceof LteTestInfo) {
                sum += ((LteTestInfo) cellTestInfo).getSinrAvg();
                i++;
            }
        }
        return i != 0 ? (int) ((sum * 1.0f) / ((float) i)) : 0;
    }

    public String getBssid() {
        return this.bssid;
    }

    public String getBusinessNetworkType() {
        return this.businessNetworkType;
    }

    /**
     * Picks the identifier key in the registered-cell map by network type. CDMA, in any case,
     * reads BID; exactly "NR" or "NSA" reads NCI; anything else, including LTE, GSM, WCDMA and a
     * lowercase "nr", falls back to CI.
     */
    public String getCellId(CellInfo cellInfo) {
        Map<String, Object> registeredCellInfo = cellInfo.getRegisteredCellInfo();
        String stringSafe = ValueConverter.toStringSafe(cellInfo.getRegisteredCellInfo().get("NETTYPE"));
        return stringSafe.equalsIgnoreCase("CDMA") ? ValueConverter.toStringSafe(registeredCellInfo.get("BID")) : (stringSafe.equals("NR") || stringSafe.equals("NSA")) ? ValueConverter.toStringSafe(registeredCellInfo.get("NCI")) : ValueConverter.toStringSafe(registeredCellInfo.get("CI"));
    }

    /**
     * Produces one inner array per cell record, in log order, by delegating to each record's own
     * getCellInfoJson. The result is an array of arrays of name/value pairs, and an empty log
     * gives an empty array.
     */
    public JSONArray getCellInfoJson() {
        JSONArray cells = new JSONArray();
        for (int i = 0; i < this.allCellTestInfo.size(); i++) {
            cells.put(this.allCellTestInfo.get(i).getCellInfoJson());
        }
        return cells;
    }

    /**
     * Maps the network type, ignoring case, to the key that holds that technology's signal
     * reading. GSM reads RXLEV, CDMA reads DBM, WCDMA reads signalStrength, LTE reads RSRP, and NR
     * or NSA reads SsRSRP. An unmatched type returns -1.
     */
    public int getCellSignal(CellInfo cellInfo) {
        Map<String, Object> registeredCellInfo = cellInfo.getRegisteredCellInfo();
        String stringSafe = ValueConverter.toStringSafe(cellInfo.getRegisteredCellInfo().get("NETTYPE"));
        if (stringSafe.equalsIgnoreCase("GSM")) {
            return ValueConverter.toInt(registeredCellInfo.get("RXLEV"));
        }
        if (stringSafe.equalsIgnoreCase("CDMA")) {
            return ValueConverter.toInt(registeredCellInfo.get("DBM"));
        }
        if (stringSafe.equalsIgnoreCase("WCDMA")) {
            return ValueConverter.toInt(registeredCellInfo.get("signalStrength"));
        }
        if (stringSafe.equalsIgnoreCase("LTE")) {
            return ValueConverter.toInt(registeredCellInfo.get("RSRP"));
        }
        if (stringSafe.equalsIgnoreCase("NR") || stringSafe.equalsIgnoreCase("NSA")) {
            return ValueConverter.toInt(registeredCellInfo.get("SsRSRP"));
        }
        return -1;
    }

    /**
     * Unlike getCellSignal, this returns -1 when NETTYPE is missing, which also keeps the equals
     * call on the NSA branch from running on null. The type match here is case-sensitive: "LTE"
     * reads SINR, "NR" or "NSA" reads SsSINR, and lowercase or other types return -1.
     */
    public int getCellSinr(CellInfo cellInfo) {
        if (cellInfo.getRegisteredCellInfo().get("NETTYPE") == null) {
            return -1;
        }
        if ("LTE".equals(cellInfo.getRegisteredCellInfo().get("NETTYPE"))) {
            return ValueConverter.toInt(cellInfo.getRegisteredCellInfo().get("SINR"));
        }
        if ("NR".equals(cellInfo.getRegisteredCellInfo().get("NETTYPE")) || cellInfo.getRegisteredCellInfo().get("NETTYPE").equals("NSA")) {
            return ValueConverter.toInt(cellInfo.getRegisteredCellInfo().get("SsSINR"));
        }
        return -1;
    }

    public String getCi() {
        return this.ci;
    }

    /**
     * Shorthand for the full detail list, including the mobile section.
     */
    public JSONArray getDetailEnvironmentJson() {
        return getDetailEnvironmentJson(true);
    }

    public String getDevice() {
        return this.device;
    }

    /**
     * A fixed five-row section: phone number, IMEI, IMSI, device and system version, in that
     * order, under a title and an "info" array. The wifi, location and mobile sections use the
     * same title/info shape.
     */
    public JSONObject getDeviceInfoJson() {
        JSONObject section = new JSONObject();
        try {
            section.put("title", "终端信息");
            JSONArray items = new JSONArray();
            items.put(createInfoJson("手机号码", this.number));
            items.put(createInfoJson("IMEI", this.imei));
            items.put(createInfoJson("IMSI", this.imsi));
            items.put(createInfoJson("设备", this.device));
            items.put(createInfoJson("版本", this.sysVersion));
            section.put("info", items);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return section;
    }

    public String getImei() {
        return this.imei;
    }

    public String getImsi() {
        return this.imsi;
    }

    public String getIpLocal() {
        return this.ipLocal;
    }

    public String getIpOuter() {
        return this.ipOuter;
    }

    public String getLac() {
        return this.lac;
    }

    /**
     * Returns null for an empty log rather than throwing; otherwise returns the most recently
     * appended record.
     */
    public CellTestInfo getLastCellInfo() {
        if (this.allCellTestInfo.isEmpty()) {
            return null;
        }
        return this.allCellTestInfo.get(this.allCellTestInfo.size() - 1);
    }

    public double getLat() {
        return this.lat;
    }

    public double getLng() {
        return this.lng;
    }

    /**
     * The longitude row comes before latitude. A non-zero coordinate is formatted with six
     * decimals, so 116.4 becomes "116.400000", while exactly 0.0 becomes "0". The address row is
     * copied as stored.
     */
    public JSONObject getLocationInfoJson() {
        JSONObject section = new JSONObject();
        try {
            section.put("title", "位置信息");
            JSONArray items = new JSONArray();
            if (this.lng == 0.0d) {
                items.put(createInfoJson("经度", "0"));
            } else {
                items.put(createInfoJson("经度", String.format("%.6f", new Object[]{Double.valueOf(this.lng)})));
            }
            if (this.lat == 0.0d) {
                items.put(createInfoJson("纬度", "0"));
            } else {
                items.put(createInfoJson("纬度", String.format("%.6f", new Object[]{Double.valueOf(this.lat)})));
            }
            items.put(createInfoJson("地址", this.address));
            section.put("info", items);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return section;
    }

    /**
     * The rows depend on mobileNetworkType, compared ignoring case. "LTE" lists TAC, ECI, SINR,
     * PCI and signal strength, with TAC and ECI read from the lac and ci fields. "NR", "NSA" or
     * "NR(NSA)" lists the nr* fields plus SsRSRP, SsSINR and NRARFCN, with no dBm suffix. Any
     * other value, including the default empty string, lists LAC, CI and signal strength. Signal
     * strength gets a " dBm" suffix, so -95 becomes "-95 dBm".
     */
    public JSONObject getMobileInfoJson() {
        JSONObject section = new JSONObject();
        try {
            section.put("title", "无线信息");
            JSONArray items = new JSONArray();
            items.put(createInfoJson("netType", this.mobileNetworkType));
            if (this.mobileNetworkType.equalsIgnoreCase("LTE")) {
                items.put(createInfoJson("TAC", this.lac));
                items.put(createInfoJson("ECI", this.ci));
                items.put(createInfoJson("SINR", Float.valueOf(this.sinr)));
                items.put(createInfoJson("PCI", Integer.valueOf(this.pci)));
                items.put(createInfoJson("信号强度", this.signalStrength + " dBm"));
            } else if (this.mobileNetworkType.equalsIgnoreCase("NR") || this.mobileNetworkType.equalsIgnoreCase("NSA") || this.mobileNetworkType.equalsIgnoreCase("NR(NSA)")) {
                items.put(createInfoJson("TAC", this.nrTac));
                items.put(createInfoJson("NCI", this.nrNCI));
                items.put(createInfoJson("PCI", Integer.valueOf(this.nrPCI)));
                items.put(createInfoJson("SsRSRP", Integer.valueOf(this.SsRSRP)));
                items.put(createInfoJson("SsSINR", Integer.valueOf(this.SsSINR)));
                items.put(createInfoJson("NRARFCN", Integer.valueOf(this.nrarfcn)));
            } else {
                items.put(createInfoJson("LAC", this.lac));
                items.put(createInfoJson("CI", this.ci));
                items.put(createInfoJson("信号强度", this.signalStrength + " dBm"));
            }
            section.put("info", items);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return section;
    }

    public String getMobileNetworkType() {
        return this.mobileNetworkType;
    }

    public String getNrNCI() {
        return this.nrNCI;
    }

    public int getNrPCI() {
        return this.nrPCI;
    }

    public String getNrTac() {
        return this.nrTac;
    }

    public int getNrarfcn() {
        return this.nrarfcn;
    }

    public String getNumber() {
        return this.number;
    }

    public int getPci() {
        return this.pci;
    }

    public String getRssi() {
        return this.rssi;
    }

    public int getSignalStrength() {
        return this.signalStrength;
    }

    public float getSinr() {
        return this.sinr;
    }

    public int getSsRSRP() {
        return this.SsRSRP;
    }

    public int getSsSINR() {
        return this.SsSINR;
    }

    public String getSsid() {
        return this.ssid;
    }

    public String getSysVersion() {
        return this.sysVersion;
    }

    /**
     * RSSI is suffixed with a lowercase " dbm", unlike the " dBm" in the mobile section; both IP
     * fields are copied as stored.
     */
    public JSONObject getWifiInfoJson() {
        JSONObject section = new JSONObject();
        try {
            section.put("title", "WIFI信息");
            JSONArray items = new JSONArray();
            items.put(createInfoJson("ssid", this.ssid));
            items.put(createInfoJson("RSSI", this.rssi + " dbm"));
            items.put(createInfoJson("bssid", this.bssid));
            items.put(createInfoJson("内网IP", this.ipLocal));
            items.put(createInfoJson("外网IP", this.ipOuter));
            section.put("info", items);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return section;
    }

    /**
     * True only when ci is non-empty, is not "0", and differs from lastCi ignoring case. For
     * example, ("123", "0") is false and ("123", "124") is true. A null lastCi throws, and a null
     * ci throws once the first comparison passes.
     */
    public boolean isNewCell(String lastCi, String ci) {
        return !lastCi.equalsIgnoreCase(ci) && !ci.isEmpty() && !ci.equalsIgnoreCase("0");
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setBusinessNetworkType(String businessNetworkType) {
        this.businessNetworkType = businessNetworkType;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIpLocal(String ipLocal) {
        this.ipLocal = ipLocal;
    }

    public void setIpOuter(String ipOuter) {
        this.ipOuter = ipOuter;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMobileNetworkType(String mobileNetworkType) {
        this.mobileNetworkType = mobileNetworkType;
    }

    public void setNrNCI(String nrNCI) {
        this.nrNCI = nrNCI;
    }

    public void setNrPCI(int nrPCI) {
        this.nrPCI = nrPCI;
    }

    public void setNrTac(String nrTac) {
        this.nrTac = nrTac;
    }

    public void setNrarfcn(int nrarfcn) {
        this.nrarfcn = nrarfcn;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPci(int pci) {
        this.pci = pci;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setSinr(float sinr) {
        this.sinr = sinr;
    }

    public void setSsRSRP(int SsRSRP) {
        this.SsRSRP = SsRSRP;
    }

    public void setSsSINR(int SsSINR) {
        this.SsSINR = SsSINR;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    /**
     * The section order is fixed: mobile (only when includeMobile is true), then device, wifi and
     * location. Each section is built afresh from the current field values, and createInfoJson
     * turns every value into text, so later setter calls do not change an array already returned.
     */
    public JSONArray getDetailEnvironmentJson(boolean includeMobile) {
        JSONArray sections = new JSONArray();
        if (includeMobile) {
            sections.put(getMobileInfoJson());
        }
        sections.put(getDeviceInfoJson());
        sections.put(getWifiInfoJson());
        sections.put(getLocationInfoJson());
        return sections;
    }

    /**
     * A Gson adapter that wraps each cell record as {"type": simple class name, "properties":
     * fields}, so a list of mixed cell records can be written and read back as the right
     * subclasses.
     */
    public static class BaseBoAdapter implements JsonSerializer<CellTestInfo>, JsonDeserializer<CellTestInfo> {
        @Override
        public CellTestInfo deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // The type tag is joined to this outer class name with '$', so it can only name
            // classes nested in TestEnvironmentInfo. A tag such as "LteTestInfo" resolves; an
            // unknown tag becomes a JsonParseException with the ClassNotFoundException kept as its
            // cause.
            String asString = asJsonObject.get("type").getAsString();
            JsonElement jsonElement1 = asJsonObject.get("properties");
            try {
                // Deserializing the properties with the concrete class, not CellTestInfo, makes
                // Gson fill that subclass's own fields.
                return (CellTestInfo) jsonDeserializationContext.deserialize(jsonElement1, Class.forName("cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo$" + asString));
            } catch (ClassNotFoundException e) {
                throw new JsonParseException("Unknown element type: " + asString, e);
            }
        }

        @Override
        public JsonElement serialize(CellTestInfo cellTestInfo, Type type, JsonSerializationContext jsonSerializationContext) {
            JsonObject jsonObject = new JsonObject();
            // getSimpleName yields a name such as "NrTestInfo", which is exactly the suffix
            // deserialize appends to the outer class name.
            jsonObject.add("type", new JsonPrimitive(cellTestInfo.getClass().getSimpleName()));
            try {
                // The runtime class is passed so that Gson writes the subclass's own fields as
                // well as the inherited lists and times.
                jsonObject.add("properties", jsonSerializationContext.serialize(cellTestInfo, cellTestInfo.getClass()));
            } catch (ConcurrentModificationException e) {
                String message = "TestEnvironmentInfo生成Json异常" + cellTestInfo.getSubmitJson();
                boolean debug = AppLogger.logEnabled;
                AppLogger.writeLogFile(message, 1, ValueConverter.toStringSafe(MtnosBaseApplication.appName));
            }
            return jsonObject;
        }
    }

    /**
     * An NR standalone cell record. Its identifier is a long cid plus a separate text form,
     * cidStr, and it keeps its own SINR sample list next to the signal list inherited from
     * CellTestInfo.
     */
    public static class NrTestInfo extends CellTestInfo {
        private long cid;
        private String cidStr;
        private int nrarfcn;
        private int pci;
        private int tac;
        private CopyOnWriteArrayList<Integer> sinrList = new CopyOnWriteArrayList();

        public void addSinr(int sinr) {
            this.sinrList.add(sinr);
        }

        /**
         * Returns the TAC as text, so tac 7 gives "7"; getSubmitJson sends this value under "LAC".
         */
        public String geLac() {
            return "" + this.tac;
        }

        /**
         * Appends the NR rows after the speed rows from the base class. The duration rounds up to
         * whole seconds: a stay of 1500 ms gives ceil(1.5) = 2. The cellid row splits cid by 4096:
         * tac 7 and cid 8194 give 8194 / 4096 = 2 and 8194 % 4096 = 2, so "7-2-2". SsRSRP rows
         * come from the inherited signal list and SsSINR rows from this class's SINR list, each as
         * min, average and max, with 0 for an empty list.
         */
        public JSONArray getCellInfoJson() {
            String.format("%s-%s", new Object[]{Integer.valueOf(getTac()), (getCid() / 256L) + "-" + (getCid() % 256L)});
            JSONArray cellInfoJson = super.getCellInfoJson();
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("netType", getNetType()));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("date", DateFormatter.format2(new Date(getStartTime()), "yyyy-MM-dd HH:mm:ss")));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("持续时长", ((int) Math.ceil(((float) getStayTime()) / 1000.0f)) + "秒"));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("TAC", Integer.valueOf(getTac())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("cellid", String.format("%s-%s", new Object[]{Integer.valueOf(getTac()), (getCid() / 4096L) + "-" + (getCid() % 4096L)})));
            // NCI comes from cidStr, not from the numeric cid, so it shows whatever text was
            // stored there.
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("NCI", getCidStr()));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("NRARFCN", Integer.valueOf(getNrarfcn())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("PCI", Integer.valueOf(getPci())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SsRSRP(小)", Integer.valueOf(getSignalMin())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SsRSRP(均)", Integer.valueOf(getSignalAvg())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SsRSRP(大)", Integer.valueOf(getSignalMax())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SsSINR(小)", Integer.valueOf(getSinrMin())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SsSINR(均)", Integer.valueOf(getSinrAvg())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SsSINR(大)", Integer.valueOf(getSinrMax())));
            return cellInfoJson;
        }

        public String getCi() {
            return "" + this.cid;
        }

        public long getCid() {
            return this.cid;
        }

        public String getCidStr() {
            return this.cidStr;
        }

        public int getNrarfcn() {
            return this.nrarfcn;
        }

        public String getNetType() {
            return "NR";
        }

        public int getPci() {
            return this.pci;
        }

        /**
         * The integer sum is divided as a float and truncated toward zero: samples 3, 4 and 4 give
         * 11 / 3 = 3.67, returned as 3, and samples -7 and -8 give -7.5, returned as -7. An empty
         * list gives 0.
         */
        public int getSinrAvg() {
            int sum = 0;
            for (Integer value : this.sinrList) {
                sum += value.intValue();
            }
            return !this.sinrList.isEmpty() ? (int) ((sum * 1.0f) / ((float) this.sinrList.size())) : 0;
        }

        /**
         * Returns the live list, so callers that add to it change the min, average and max.
         * setSinrList replaces the reference, which leaves earlier holders with the old list.
         */
        public List<Integer> getSinrList() {
            return this.sinrList;
        }

        /**
         * An empty list gives 0 instead of letting Collections.max throw NoSuchElementException.
         */
        public int getSinrMax() {
            return this.sinrList.isEmpty() ? 0 : Collections.max(this.sinrList).intValue();
        }

        public int getSinrMin() {
            return this.sinrList.isEmpty() ? 0 : Collections.min(this.sinrList).intValue();
        }

        public int getTac() {
            return this.tac;
        }

        public void setCid(long cid) {
            this.cid = cid;
        }

        public void setCidStr(String cidStr) {
            this.cidStr = cidStr;
        }

        public void setNrarfcn(int nrarfcn) {
            this.nrarfcn = nrarfcn;
        }

        public void setPci(int pci) {
            this.pci = pci;
        }

        public void setSinrList(CopyOnWriteArrayList<Integer> copyOnWriteArrayList) {
            this.sinrList = copyOnWriteArrayList;
        }

        public void setTac(int tac) {
            this.tac = tac;
        }
    }

    /**
     * An LTE cell record with an int cid, EARFCN, PCI, TAC and its own SINR samples. It is the
     * only record type that getAllRsrpAvg and getAllSinrAvg count.
     */
    public static class LteTestInfo extends CellTestInfo {
        private int cid;
        private int earfcn;
        private int pci;
        private int tac;
        private CopyOnWriteArrayList<Integer> sinrList = new CopyOnWriteArrayList();

        public void addSinr(int sinr) {
            this.sinrList.add(sinr);
        }

        public String geLac() {
            return "" + this.tac;
        }

        public JSONArray getCellInfoJson() {
            JSONArray cellInfoJson = super.getCellInfoJson();
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("netType", getNetType()));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("date", DateFormatter.format2(new Date(getStartTime()), "yyyy-MM-dd HH:mm:ss")));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("持续时长", ((int) Math.ceil(((float) getStayTime()) / 1000.0f)) + "秒"));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("TAC", Integer.valueOf(getTac())));
            // cellid and ECI split cid by 256 using integer division: tac 5 and cid 1000 give 1000
            // / 256 = 3 and 1000 % 256 = 232, so cellid is "5-3-232" and ECI is "3-232".
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("cellid", String.format("%s-%s", new Object[]{Integer.valueOf(getTac()), (getCid() / 256) + "-" + (getCid() % 256)})));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("ECI", String.format("%s", new Object[]{(getCid() / 256) + "-" + (getCid() % 256)})));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("EARFCN", Integer.valueOf(getEarfcn())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("PCI", Integer.valueOf(getPci())));
            // The RSRP rows read the inherited signal list and the SINR rows read this class's own
            // list; an empty list shows 0.
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("RSRP(小)", Integer.valueOf(getSignalMin())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("RSRP(均)", Integer.valueOf(getSignalAvg())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("RSRP(大)", Integer.valueOf(getSignalMax())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SINR(小)", Integer.valueOf(getSinrMin())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SINR(均)", Integer.valueOf(getSinrAvg())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SINR(大)", Integer.valueOf(getSinrMax())));
            return cellInfoJson;
        }

        public String getCi() {
            return "" + this.cid;
        }

        public int getCid() {
            return this.cid;
        }

        public int getEarfcn() {
            return this.earfcn;
        }

        public String getNetType() {
            return "LTE";
        }

        public int getPci() {
            return this.pci;
        }

        /**
         * Uses the same truncating average as the other SINR lists: samples 10 and 15 give 12.5,
         * returned as 12.
         */
        public int getSinrAvg() {
            int sum = 0;
            for (Integer value : this.sinrList) {
                sum += value.intValue();
            }
            return !this.sinrList.isEmpty() ? (int) ((sum * 1.0f) / ((float) this.sinrList.size())) : 0;
        }

        public List<Integer> getSinrList() {
            return this.sinrList;
        }

        public int getSinrMax() {
            return this.sinrList.isEmpty() ? 0 : Collections.max(this.sinrList).intValue();
        }

        public int getSinrMin() {
            return this.sinrList.isEmpty() ? 0 : Collections.min(this.sinrList).intValue();
        }

        public int getTac() {
            return this.tac;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setEarfcn(int earfcn) {
            this.earfcn = earfcn;
        }

        public void setPci(int pci) {
            this.pci = pci;
        }

        public void setSinrList(CopyOnWriteArrayList<Integer> copyOnWriteArrayList) {
            this.sinrList = copyOnWriteArrayList;
        }

        public void setTac(int tac) {
            this.tac = tac;
        }
    }


    /**
     * A non-standalone record holding both an NR side (nci, nrPci, nrTac, nrarfcn) and an LTE side
     * (cid, earfcn, pci, tac). Both sides share one signal list and one SINR list.
     */
    public static class NsaTestInfo extends CellTestInfo {
        private int cid;
        private int earfcn;
        private long nci;
        private int nrPci;
        private int nrTac;
        private int nrarfcn;
        private int pci;
        private int tac;
        private CopyOnWriteArrayList<Integer> sinrList = new CopyOnWriteArrayList();

        public void addSinr(int sinr) {
            this.sinrList.add(sinr);
        }

        public String geLac() {
            return "" + this.tac;
        }

        /**
         * Writes an NR group, opened by a cell-type row of "NR", followed by an LTE group opened
         * by "LTE", all in one flat array. Names such as TAC, PCI and cellid therefore appear
         * twice. Both groups read the same signal and SINR lists, so the SsRSRP rows equal the
         * RSRP rows and the SsSINR rows equal the SINR rows.
         */
        public JSONArray getCellInfoJson() {
            JSONArray cellInfoJson = super.getCellInfoJson();
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("netType", getNetType()));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("date", DateFormatter.format2(new Date(getStartTime()), "yyyy-MM-dd HH:mm:ss")));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("持续时长", ((int) Math.ceil(((float) getStayTime()) / 1000.0f)) + "秒"));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("小区类型", "NR"));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("TAC", Integer.valueOf(getNrTac())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("cellid", String.format("%s-%s", new Object[]{Integer.valueOf(getTac()), (getCid() / 256) + "-" + (getCid() % 256)})));
            // nci is passed whole as a Long and turned into text by createInfoJson, with none of
            // the 4096 split that NrTestInfo applies to its cellid.
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("NCI", Long.valueOf(getNci())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("NRARFCN", Integer.valueOf(getNrarfcn())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("PCI", Integer.valueOf(getNrPci())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SsRSRP(小)", Integer.valueOf(getSignalMin())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SsRSRP(均)", Integer.valueOf(getSignalAvg())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SsRSRP(大)", Integer.valueOf(getSignalMax())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SsSINR(小)", Integer.valueOf(getSinrMin())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SsSINR(均)", Integer.valueOf(getSinrAvg())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SsSINR(大)", Integer.valueOf(getSinrMax())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("小区类型", "LTE"));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("TAC", Integer.valueOf(getTac())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("cellid", String.format("%s-%s", new Object[]{Integer.valueOf(getTac()), (getCid() / 256) + "-" + (getCid() % 256)})));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("ECI", String.format("%s", new Object[]{(getCid() / 256) + "-" + (getCid() % 256)})));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("EARFCN", Integer.valueOf(getEarfcn())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("PCI", Integer.valueOf(getPci())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("RSRP(小)", Integer.valueOf(getSignalMin())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("RSRP(均)", Integer.valueOf(getSignalAvg())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("RSRP(大)", Integer.valueOf(getSignalMax())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SINR(小)", Integer.valueOf(getSinrMin())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SINR(均)", Integer.valueOf(getSinrAvg())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SINR(大)", Integer.valueOf(getSinrMax())));
            return cellInfoJson;
        }

        public String getCi() {
            return "" + this.cid;
        }

        public int getCid() {
            return this.cid;
        }

        public int getEarfcn() {
            return this.earfcn;
        }

        public long getNci() {
            return this.nci;
        }

        /**
         * This string also selects the NR branch of getMobileInfoJson.
         */
        public String getNetType() {
            return "NR(NSA)";
        }

        public int getNrPci() {
            return this.nrPci;
        }

        public int getNrTac() {
            return this.nrTac;
        }

        public int getNrarfcn() {
            return this.nrarfcn;
        }

        public int getPci() {
            return this.pci;
        }

        public int getSinrAvg() {
            int sum = 0;
            for (Integer value : this.sinrList) {
                sum += value.intValue();
            }
            return !this.sinrList.isEmpty() ? (int) ((sum * 1.0f) / ((float) this.sinrList.size())) : 0;
        }

        public List<Integer> getSinrList() {
            return this.sinrList;
        }

        public int getSinrMax() {
            return this.sinrList.isEmpty() ? 0 : Collections.max(this.sinrList).intValue();
        }

        public int getSinrMin() {
            return this.sinrList.isEmpty() ? 0 : Collections.min(this.sinrList).intValue();
        }

        public int getTac() {
            return this.tac;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setEarfcn(int earfcn) {
            this.earfcn = earfcn;
        }

        public void setNci(long nci) {
            this.nci = nci;
        }

        public void setNrPci(int nrPci) {
            this.nrPci = nrPci;
        }

        public void setNrTac(int nrTac) {
            this.nrTac = nrTac;
        }

        public void setNrarfcn(int nrarfcn) {
            this.nrarfcn = nrarfcn;
        }

        public void setPci(int pci) {
            this.pci = pci;
        }

        public void setSinrList(CopyOnWriteArrayList<Integer> copyOnWriteArrayList) {
            this.sinrList = copyOnWriteArrayList;
        }

        public void setTac(int tac) {
            this.tac = tac;
        }
    }

    /**
     * The shared base for every cell record: start and end times in milliseconds, business and
     * test type labels, and signal, download and upload sample lists. Subclasses supply the
     * identifiers through geLac, getCi and getNetType, and build on getCellInfoJson.
     */
    public static abstract class CellTestInfo implements Serializable {
        private String businessType = "";
        private CopyOnWriteArrayList<Integer> downloadSpeedList = new CopyOnWriteArrayList();
        private long endTime;
        private String iphoneCardCode = "";
        private CopyOnWriteArrayList<Integer> signalList = new CopyOnWriteArrayList();
        private long startTime;
        private String testType = "";
        private CopyOnWriteArrayList<Integer> uploadSpeedList = new CopyOnWriteArrayList();

        public abstract String geLac();

        public abstract String getCi();

        public abstract String getNetType();

        /**
         * A null or empty list gives 0. Otherwise the integer sum is divided as a float and
         * truncated toward zero: samples -90, -91 and -93 sum to -274, divide to -91.33 and return
         * -91.
         */
        private int getAvgValue(List<Integer> list) {
            if (list == null) {
                return 0;
            }
            int sum = 0;
            for (Integer intValue : list) {
                sum += intValue.intValue();
            }
            return !list.isEmpty() ? (int) ((sum * 1.0f) / ((float) list.size())) : 0;
        }

        /**
         * Null and empty both give 0, so a list that never received a sample reports the same
         * value as one whose only sample is 0.
         */
        private int getMaxValue(List<Integer> list) {
            if (list == null) {
                return 0;
            }
            return !list.isEmpty() ? Collections.max(list).intValue() : 0;
        }

        private int getMinValue(List<Integer> list) {
            if (list == null) {
                return 0;
            }
            return !list.isEmpty() ? Collections.min(list).intValue() : 0;
        }

        /**
         * Samples are appended without validation; their units are whatever the caller supplies,
         * and getCellInfoJson formats their average with ScreenUtil2.getBytes3.
         */
        public void addDownloadSpeed(int speed) {
            this.downloadSpeedList.add(speed);
        }

        public void addSignal(int signal) {
            this.signalList.add(signal);
        }

        public void addUploadSpeed(int speed) {
            this.uploadSpeedList.add(speed);
        }

        public String getBusinessType() {
            return this.businessType;
        }

        /**
         * Every subclass's cell array starts from this one. The download and upload rows appear
         * only when their average is non-zero, so a record with no speed samples, or with samples
         * averaging 0, has no speed rows.
         */
        public JSONArray getCellInfoJson() {
            JSONArray items = new JSONArray();
            if (getDownloadSpeedAvg() != 0) {
                items.put(TestEnvironmentInfo.createInfoJson("下载", ScreenUtil2.getBytes3(getDownloadSpeedAvg())));
            }
            if (getUploadSpeedAvg() != 0) {
                items.put(TestEnvironmentInfo.createInfoJson("上传", ScreenUtil2.getBytes3(getUploadSpeedAvg())));
            }
            return items;
        }

        public int getDownloadSpeedAvg() {
            return getAvgValue(this.downloadSpeedList);
        }

        public int getDownloadSpeedMax() {
            return getMaxValue(this.downloadSpeedList);
        }

        public int getDownloadSpeedMin() {
            return getMinValue(this.downloadSpeedList);
        }

        /**
         * An endTime of 0 means the record is still open, so the current clock is returned
         * instead. getStayTime uses this value too, so an open record measures up to now.
         */
        public long getEndTime() {
            return this.endTime == 0 ? System.currentTimeMillis() : this.endTime;
        }

        public String getIphoneCardCode() {
            return this.iphoneCardCode;
        }

        public int getSignalAvg() {
            return getAvgValue(this.signalList);
        }

        public int getSignalMax() {
            return getMaxValue(this.signalList);
        }

        public int getSignalMin() {
            return getMinValue(this.signalList);
        }

        public long getStartTime() {
            return this.startTime;
        }

        /**
         * Uses getEndTime, so an open record's stay grows on every call. With startTime 10000 and
         * endTime 25500 it gives 15500 ms, which the subclasses' duration rows show as ceil(15.5)
         * = 16 seconds.
         */
        public long getStayTime() {
            return getEndTime() - this.startTime;
        }

        /**
         * Wraps the record as {"type": "cellswitch", "data": {...}}. data holds the labels, the
         * start and end times, the duration, the identifiers from geLac and getCi, and the upload
         * and download averages. Under jsonString it also holds the subclass's full cell array as
         * a nested JSON array. A JSONException is logged, and whatever was built so far is
         * returned.
         */
        public JSONObject getSubmitJson() {
            JSONObject submitJson = new JSONObject();
            try {
                JSONObject data = new JSONObject();
                data.put("iphoneCardCode", getIphoneCardCode());
                data.put("testType", getTestType());
                data.put("businessType", getBusinessType());
                data.put("networkType", getNetType());
                data.put("beginTime", getStartTime());
                data.put("endTime", getEndTime());
                data.put("duration", getStayTime());
                data.put("LAC", geLac());
                data.put("CI", getCi());
                data.put("averageUpstreamRate", getUploadSpeedAvg());
                data.put("averageDownstreamRate", getDownloadSpeedAvg());
                data.put("jsonString", getCellInfoJson());
                submitJson.put("type", "cellswitch");
                submitJson.put("data", data);
            } catch (JSONException e) {
                AppLogger.exception(getClass().getSimpleName(), "", e);
            }
            return submitJson;
        }

        public String getTestType() {
            return this.testType;
        }

        public int getUploadSpeedAvg() {
            return getAvgValue(this.uploadSpeedList);
        }

        public int getUploadSpeedMax() {
            return getMaxValue(this.uploadSpeedList);
        }

        public int getUploadSpeedMin() {
            return getMinValue(this.uploadSpeedList);
        }

        /**
         * Two records match here when their getCi texts are equal ignoring case, whatever their
         * subclass. A GSM record with ci 100 and a CDMA record with bid 100 both give "100" and
         * compare equal. A null argument throws.
         */
        public boolean isEquals(CellTestInfo cellTestInfo) {
            return cellTestInfo.getCi().equalsIgnoreCase(getCi());
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        /**
         * Setting 0 reopens the record, because getEndTime reads 0 as "not ended".
         */
        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setIphoneCardCode(String iphoneCardCode) {
            this.iphoneCardCode = iphoneCardCode;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTestType(String testType) {
            this.testType = testType;
        }
    }

    /**
     * A CDMA record identified by SID, NID and BID, with the signal samples shown as DBM.
     */
    public static class CdmaTestInfo extends CellTestInfo {
        private int bid;
        private int nid;
        private int sid;

        /**
         * Combines sid and nid into one number, sid * 65536 + nid: sid 2 and nid 3 give 131072 + 3
         * = 131075. The cellid row in getCellInfoJson uses the same sum.
         */
        public String geLac() {
            return String.format("%s", new Object[]{Integer.valueOf((this.sid * 65536) + this.nid)});
        }

        public int getBid() {
            return this.bid;
        }

        public JSONArray getCellInfoJson() {
            JSONArray cellInfoJson = super.getCellInfoJson();
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("netType", getNetType()));
            // The cellid is the combined sid/nid number followed by the bid: sid 2, nid 3 and bid
            // 50 give "131075-50".
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("cellid", String.format("%s-%s", new Object[]{Integer.valueOf((this.sid * 65536) + this.nid), Integer.valueOf(this.bid)})));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("date", DateFormatter.format2(new Date(getStartTime()), "yyyy-MM-dd HH:mm:ss")));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("持续时长", ((int) Math.ceil(((float) getStayTime()) / 1000.0f)) + "秒"));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("NID", Integer.valueOf(getNid())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("BID", Integer.valueOf(getBid())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("SID", Integer.valueOf(getSid())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("DBM(小)", Integer.valueOf(getSignalMin())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("DBM(均)", Integer.valueOf(getSignalAvg())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("DBM(大)", Integer.valueOf(getSignalMax())));
            return cellInfoJson;
        }

        /**
         * For CDMA the BID serves as the CI, so isEquals and the CI field of getSubmitJson both
         * use it.
         */
        public String getCi() {
            return "" + this.bid;
        }

        public int getNid() {
            return this.nid;
        }

        public String getNetType() {
            return "CDMA";
        }

        public int getSid() {
            return this.sid;
        }

        public void setBid(int bid) {
            this.bid = bid;
        }

        public void setNid(int nid) {
            this.nid = nid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }
    }

    /**
     * A GSM record keyed by LAC and CI, with ARFCN and BSIC rows; its signal samples are shown as
     * RXLEV min, average and max.
     */
    public static class GsmTestInfo extends CellTestInfo {
        private int arfcn;
        private int bsic;
        private int ci;
        private int lac;

        public String geLac() {
            return "" + this.lac;
        }

        public int getArfcn() {
            return this.arfcn;
        }

        public int getBsic() {
            return this.bsic;
        }

        public JSONArray getCellInfoJson() {
            JSONArray cellInfoJson = super.getCellInfoJson();
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("netType", getNetType()));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("date", DateFormatter.format2(new Date(getStartTime()), "yyyy-MM-dd HH:mm:ss")));
            // cellid is plain concatenation: lac 4100 and ci 2345 give "4100-2345". Here the date
            // row comes before cellid, unlike in the CDMA and WCDMA arrays.
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("cellid", getLac() + "-" + getCi()));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("持续时长", ((int) Math.ceil(((float) getStayTime()) / 1000.0f)) + "秒"));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("LAC", Integer.valueOf(getLac())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("CI", getCi()));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("ARFCN", Integer.valueOf(getArfcn())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("BSIC", Integer.valueOf(getBsic())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("RXLEV(小)", Integer.valueOf(getSignalMin())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("RXLEV(均)", Integer.valueOf(getSignalAvg())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("RXLEV(大)", Integer.valueOf(getSignalMax())));
            return cellInfoJson;
        }

        public String getCi() {
            return "" + this.ci;
        }

        public int getLac() {
            return this.lac;
        }

        public String getNetType() {
            return "GSM";
        }

        public void setArfcn(int arfcn) {
            this.arfcn = arfcn;
        }

        public void setBsic(int bsic) {
            this.bsic = bsic;
        }

        public void setCi(int ci) {
            this.ci = ci;
        }

        public void setLac(int lac) {
            this.lac = lac;
        }
    }

    /**
     * A WCDMA record keyed by LAC and CI, with PSC and UARFCN rows; its signal samples are shown
     * as RSCP min, average and max.
     */
    public static class WcdmaTestInfo extends CellTestInfo {
        private int ci;
        private int lac;
        private int psc;
        private int uarfcn;

        public String geLac() {
            return "" + this.lac;
        }

        public JSONArray getCellInfoJson() {
            JSONArray cellInfoJson = super.getCellInfoJson();
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("netType", getNetType()));
            // Uses the same lac-ci shape as GSM, so lac 4100 and ci 2345 give "4100-2345", but
            // this row is placed before the date row.
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("cellid", String.format("%s-%s", new Object[]{Integer.valueOf(getLac()), getCi()})));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("date", DateFormatter.format2(new Date(getStartTime()), "yyyy-MM-dd HH:mm:ss")));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("持续时长", ((int) Math.ceil(((float) getStayTime()) / 1000.0f)) + "秒"));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("LAC", Integer.valueOf(getLac())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("CI", getCi()));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("PSC", Integer.valueOf(getPsc())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("UARFCN", Integer.valueOf(getUarfcn())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("RSCP(小)", Integer.valueOf(getSignalMin())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("RSCP(均)", Integer.valueOf(getSignalAvg())));
            cellInfoJson.put(TestEnvironmentInfo.createInfoJson("RSCP(大)", Integer.valueOf(getSignalMax())));
            return cellInfoJson;
        }

        public String getCi() {
            return "" + this.ci;
        }

        public int getLac() {
            return this.lac;
        }

        public String getNetType() {
            return "WCDMA";
        }

        public int getPsc() {
            return this.psc;
        }

        public int getUarfcn() {
            return this.uarfcn;
        }

        public void setCi(int ci) {
            this.ci = ci;
        }

        public void setLac(int lac) {
            this.lac = lac;
        }

        public void setPsc(int psc) {
            this.psc = psc;
        }

        public void setUarfcn(int uarfcn) {
            this.uarfcn = uarfcn;
        }
    }
}
