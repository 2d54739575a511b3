/*
 * Persists one summary row per FTP speed test through LitePal and turns those rows back into JSON.
 * insertGeneral copies a result map into a new row with uploadState 0. getAllTestJsonArray and
 * getTestJsonObjectById read rows back and ask FtpTestHistoryProcess, the per-sample table that
 * shares the same uniId, for average and maximum speeds. keepLimitHistory trims the table to a
 * configured size, removing each trimmed test's samples before its summary row. The keys written
 * by toJsonObject match the map keys read by insertGeneral, so a stored test comes back under the
 * names it went in with.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb.history;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;
import cn.cytenix.mtnetrecordlib.utils.TestConfigUtils;

import app.core.AppLogger;
import app.core.ValueConverter;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class FtpTestHistory extends DataSupport {

    /**
     * Test id taken from the map's "id" key. Every lookup and delete in this class matches on it,
     * and it is exported as "id".
     */
    @Encrypt(algorithm = "AES")
    private String uniId;
    @Encrypt(algorithm = "AES")
    private String networkType;
    /**
     * keepLimitHistory orders rows by this field to decide which ones to delete.
     */
    private long startTime;
    /**
     * Read from the lowercase "endtime" map key, and written back under the same key.
     */
    private long endTime;
    @Encrypt(algorithm = "AES")
    private String carrier;
    @Encrypt(algorithm = "AES")
    private String lac;
    @Encrypt(algorithm = "AES")
    private String ci;
    /**
     * lat and lng are filled through ValueConverter.toFloat, so each value passes through float
     * before it is stored as double.
     */
    private double lat;
    private double lng;
    @Encrypt(algorithm = "AES")
    private String address;
    @Encrypt(algorithm = "AES")
    private String wifiName;
    /**
     * Read from "ftpSpeedDownloadSize"; the upload counterpart below is read from
     * "ftpSpeedUploadSize".
     */
    private float ftpDownloadSpeedSize;
    private float ftpUploadSpeedSize;
    @Encrypt(algorithm = "AES")
    private String ftpPlaceType;
    /**
     * Read from "ftpDownloadDelay" and exported under that key.
     */
    private int downloadDelay;
    @Encrypt(algorithm = "AES")
    private String ftpUrl;
    /**
     * insertGeneral sets this to 0, and neither JSON builder in this class emits it.
     */
    private int uploadState;

    /**
     * Removes only summary rows. Sample rows with the same id stay unless
     * FtpTestHistoryProcess.deleteById is also called, as keepLimitHistory does.
     */
    public static void deleteById(String uniId) {
        ArrayMap<String, Object> conditions = new ArrayMap<>();
        conditions.put("uniId", uniId);
        LitePalHelper.deleteAll(FtpTestHistory.class, conditions);
    }

    /**
     * Builds the short list view with one object per stored test, holding only the id, network,
     * start time, carrier, position and the two average speeds.
     */
    public static JSONArray getAllTestJsonArray() {
        List<FtpTestHistory> history = LitePalHelper.queryAll(FtpTestHistory.class).getResultList();
        JSONArray alljo = new JSONArray();
        for (int i = 0; i < history.size(); i++) {
            FtpTestHistory history2 = history.get(i);
            String id = history2.getUniId();
            JSONObject jo1 = new JSONObject();
            try {
                jo1.put("id", id);
                jo1.put("networkType", history2.getNetworkType());
                jo1.put("startTime", history2.getStartTime());
                jo1.put("carrier", history2.getCarrier());
                // Each row costs two more queries on the sample table, one per direction. The
                // average is 0 when a direction has no non-zero samples.
                jo1.put("ftpSpeedDownloadAvg", FtpTestHistoryProcess.getAvgSpeed(id, "下载"));
                jo1.put("ftpSpeedUploadAvg", FtpTestHistoryProcess.getAvgSpeed(id, "上传"));
                jo1.put("lat", history2.getLat());
                jo1.put("lng", history2.getLng());
                alljo.put(jo1);
            } catch (Exception e) {
                // alljo.put sits inside the try, so a row whose JSON fails is logged and left out
                // of the array rather than added half-filled.
                AppLogger.error(FtpTestHistory.class.getName(), e.toString());
            }
        }
        return alljo;
    }

    /**
     * Returns the detailed view of one test, which adds the maximum speeds and all stored fields
     * to the average speeds.
     */
    public static JSONObject getTestJsonObjectById(String id) {
        JSONObject jo = new JSONObject();
        ArrayMap<String, Object> conditions = new ArrayMap<>();
        conditions.put("uniId", id);
        List<FtpTestHistory> history2 = LitePalHelper.queryByCondition(FtpTestHistory.class, conditions).getResultList();
        // With no match the empty object is returned. With several matches, only the first row
        // returned is used.
        if (!history2.isEmpty())
            jo = history2.get(0).toJsonObject();
        return jo;
    }

    /**
     * The map keys must match those used by toJsonObject, including the lowercase "endtime" and
     * "wifiname", for a stored test to round-trip.
     */
    public static void insertGeneral(Map<String, Object> ftpSpeedTestGeneralMap) {
        FtpTestHistory history = new FtpTestHistory();
        history.setUniId(ValueConverter.toStringSafe(ftpSpeedTestGeneralMap.get("id")))
                .setNetworkType(ValueConverter.toStringSafe(ftpSpeedTestGeneralMap.get("networkType")))
                .setStartTime(ValueConverter.toLong(ftpSpeedTestGeneralMap.get("startTime")))
                .setEndTime(ValueConverter.toLong(ftpSpeedTestGeneralMap.get("endtime")))
                .setCarrier(ValueConverter.toStringSafe(ftpSpeedTestGeneralMap.get("carrier")))
                .setLac(ValueConverter.toStringSafe(ftpSpeedTestGeneralMap.get("lac")))
                .setCi(ValueConverter.toStringSafe(ftpSpeedTestGeneralMap.get("ci")))
                .setLat(ValueConverter.toFloat(ftpSpeedTestGeneralMap.get("lat")))
                .setLng(ValueConverter.toFloat(ftpSpeedTestGeneralMap.get("lng")))
                .setAddress(ValueConverter.toStringSafe(ftpSpeedTestGeneralMap.get("address")))
                .setWifiName(ValueConverter.toStringSafe(ftpSpeedTestGeneralMap.get("wifiname")))
                .setFtpDownloadSpeedSize(ValueConverter.toFloat(ftpSpeedTestGeneralMap.get("ftpSpeedDownloadSize")))
                .setFtpUploadSpeedSize(ValueConverter.toFloat(ftpSpeedTestGeneralMap.get("ftpSpeedUploadSize")))
                .setDownloadDelay(ValueConverter.toInt(ftpSpeedTestGeneralMap.get("ftpDownloadDelay")))
                .setFtpPlaceType(ValueConverter.toStringSafe(ftpSpeedTestGeneralMap.get("ftpPlaceType")))
                .setFtpUrl(ValueConverter.toStringSafe(ftpSpeedTestGeneralMap.get("ftpUploadUrl")))
                .setUploadState(0);
        // save() inserts a new row on each call. Nothing here checks for an existing uniId, so
        // calling twice with the same id stores two rows.
        history.save();
    }

    /**
     * Caps the number of stored tests at the configured local history limit, deleting both the
     * samples and the summary row of every test beyond it.
     */
    public static void keepLimitHistory(Context context) {
        int num = TestConfigUtils.getInstance().getFtpSpeedTestLocalConfig(context).getLocalHisotryLimit();
        List<FtpTestHistory> history = LitePalHelper.queryAll(FtpTestHistory.class).orderBy("startTime").getResultList();
        // Rows from position num onward in the startTime ordering are deleted. For example, a
        // limit of 20 with 23 rows deletes positions 20, 21 and 22. A limit of 0 deletes every
        // row, and a limit at or above the row count deletes none.
        for (int i = num; i < history.size(); i++) {
            FtpTestHistory history2 = history.get(i);
            // The samples are deleted first, using the id held by the in-memory row, and then the
            // row itself is deleted through LitePal.
            FtpTestHistoryProcess.deleteById(history2.getUniId());
            history2.delete();
        }
    }

    /**
     * Returns every row stored under the id, or an empty list when none match.
     */
    public static List<FtpTestHistory> queryListById(String id) {
        ArrayMap<String, Object> conditions = new ArrayMap<>();
        conditions.put("uniId", id);
        return LitePalHelper.queryByCondition(FtpTestHistory.class, conditions).getResultList();
    }

    /**
     * Private helper for getTestJsonObjectById. Besides the stored fields, it runs four queries on
     * the sample table for the maximum and average speed in each direction.
     */
    private JSONObject toJsonObject() {
        JSONObject ftpTestGeneral = new JSONObject();
        try {
            String id = getUniId();
            ftpTestGeneral.put("id", id);
            // A null or empty network type is reported as "LTE".
            ftpTestGeneral.put("networkType", TextUtils.isEmpty(getNetworkType()) ? "LTE" : getNetworkType());
            ftpTestGeneral.put("startTime", getStartTime());
            ftpTestGeneral.put("endtime", getEndTime());
            ftpTestGeneral.put("carrier", getCarrier());
            ftpTestGeneral.put("lac", getLac());
            ftpTestGeneral.put("ci", getCi());
            ftpTestGeneral.put("lat", getLat());
            ftpTestGeneral.put("lng", getLng());
            ftpTestGeneral.put("address", getAddress());
            ftpTestGeneral.put("wifiname", getWifiName());
            ftpTestGeneral.put("ftpSpeedDownloadSize", getFtpDownloadSpeedSize());
            ftpTestGeneral.put("ftpSpeedUploadSize", getFtpUploadSpeedSize());
            ftpTestGeneral.put("ftpDownloadDelay", getDownloadDelay());
            ftpTestGeneral.put("ftpPlaceType", getFtpPlaceType());
            ftpTestGeneral.put("ftpUploadUrl", getFtpUrl());
            // -1 here means no samples of that direction exist. A 0 from getAvgSpeed can also mean
            // every sample was zero.
            ftpTestGeneral.put("ftpSpeedDownloadMax", FtpTestHistoryProcess.getMaxSpeed(id, "下载"));
            ftpTestGeneral.put("ftpSpeedUploadMax", FtpTestHistoryProcess.getMaxSpeed(id, "上传"));
            ftpTestGeneral.put("ftpSpeedDownloadAvg", FtpTestHistoryProcess.getAvgSpeed(id, "下载"));
            ftpTestGeneral.put("ftpSpeedUploadAvg", FtpTestHistoryProcess.getAvgSpeed(id, "上传"));
        } catch (Exception e) {
            // On failure the partly filled object is returned, keeping whatever keys were already
            // put.
            AppLogger.error(FtpTestHistory.class.getName(), e.toString());
        }
        return ftpTestGeneral;
    }

    public String getAddress() {
        return address;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCi() {
        return ci;
    }

    public int getDownloadDelay() {
        return downloadDelay;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getFtpDownloadSpeedSize() {
        return ftpDownloadSpeedSize;
    }

    public String getFtpPlaceType() {
        return ftpPlaceType;
    }

    public float getFtpUploadSpeedSize() {
        return ftpUploadSpeedSize;
    }

    public String getFtpUrl() {
        return ftpUrl;
    }

    public String getLac() {
        return lac;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getNetworkType() {
        return networkType;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getUniId() {
        return uniId;
    }

    public int getUploadState() {
        return uploadState;
    }

    public String getWifiName() {
        return wifiName;
    }

    /**
     * Each setter returns this so that insertGeneral can chain every field in one expression.
     */
    public FtpTestHistory setAddress(String address) {
        this.address = address;
        return this;
    }

    public FtpTestHistory setCarrier(String carrier) {
        this.carrier = carrier;
        return this;
    }

    public FtpTestHistory setCi(String ci) {
        this.ci = ci;
        return this;
    }

    public FtpTestHistory setDownloadDelay(int downloadDelay) {
        this.downloadDelay = downloadDelay;
        return this;
    }

    public FtpTestHistory setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public FtpTestHistory setFtpDownloadSpeedSize(float ftpDownloadSpeedSize) {
        this.ftpDownloadSpeedSize = ftpDownloadSpeedSize;
        return this;
    }

    public FtpTestHistory setFtpPlaceType(String ftpPlaceType) {
        this.ftpPlaceType = ftpPlaceType;
        return this;
    }

    public FtpTestHistory setFtpUploadSpeedSize(float ftpUploadSpeedSize) {
        this.ftpUploadSpeedSize = ftpUploadSpeedSize;
        return this;
    }

    public FtpTestHistory setFtpUrl(String ftpUrl) {
        this.ftpUrl = ftpUrl;
        return this;
    }

    public FtpTestHistory setLac(String lac) {
        this.lac = lac;
        return this;
    }

    public FtpTestHistory setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public FtpTestHistory setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public FtpTestHistory setNetworkType(String networkType) {
        this.networkType = networkType;
        return this;
    }

    public FtpTestHistory setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public FtpTestHistory setUniId(String uniId) {
        this.uniId = uniId;
        return this;
    }

    /**
     * Only insertGeneral calls this, always with 0.
     */
    public FtpTestHistory setUploadState(int uploadState) {
        this.uploadState = uploadState;
        return this;
    }

    public FtpTestHistory setWifiName(String wifiName) {
        this.wifiName = wifiName;
        return this;
    }
}
