/*
 * Stores one HTTP speed-test result per row through LitePal, with most string fields AES-encrypted
 * by the @Encrypt annotation. insert builds a row from a loosely typed map and saves it.
 * toJsonObject writes the same twenty keys back out, so getTestJsonArray produces objects in the
 * shape insert reads. Rows link to their per-sample HttpTestHistoryProcess rows through uniId:
 * keepLimitHistory trims both tables together, while deleteById touches only this one. queryById
 * and queryListById look rows up by uniId through LitePalHelper.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb.history;

import android.content.Context;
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

/**
 * Each instance maps to one LitePal table row through DataSupport, which supplies the save and
 * delete used below.
 */
public class HttpTestHistory extends DataSupport {
    @Encrypt(algorithm = "AES")
    private String uniId;//唯一id，链接最新表
    @Encrypt(algorithm = "AES")
    private String networkType;//网络类型，WiFi，2G,3G,4G
    private long startTime;//开始时间
    private long endTime;//结束时间
    private long httpSpeedDownloadAvg;//http下载平均速率
    private long httpSpeedUploadAvg;//http上传平均速率
    @Encrypt(algorithm = "AES")
    private String carrier;//营运商
    private long httpDownloadDelay;//http下载延时
    @Encrypt(algorithm = "AES")
    private String lac;//LAC
    @Encrypt(algorithm = "AES")
    private String ci;//ci
    private double lat;     //纬度
    private double lng;    //经度
    @Encrypt(algorithm = "AES")
    private String httpPlaceType;//地点类型
    @Encrypt(algorithm = "AES")
    private String address;//地点详细地址
    @Encrypt(algorithm = "AES")
    private String httpDownloadUrl;//下载url
    @Encrypt(algorithm = "AES")
    private String httpUploadUrl;//上传url
    @Encrypt(algorithm = "AES")
    private String wifiName;//wifi连接名称
    private double httpDownloadSize;//下载体积
    private double httpUploadSize;//上传体积
    /**
     * Not read from the input map and not written to JSON; insert sets it to 0, so any other value
     * comes only through the public setter.
     */
    private int uploadState;

    /**
     * Kept as a string and passed unchanged from the input map's isFindNetworkFault key to the
     * JSON key of the same name.
     */
    @Encrypt(algorithm = "AES")
    private String isFindNetworkFault;

    /**
     * Passes a one-entry uniId condition to LitePalHelper.deleteAll. The linked
     * HttpTestHistoryProcess samples are left in place, unlike in keepLimitHistory.
     */
    public static void deleteById(String uniId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uniId", uniId);
        LitePalHelper.deleteAll(HttpTestHistory.class, arrayMap);
    }

    /**
     * 获取上传格式的json串
     */
    public static JSONArray getTestJsonArray() {
        // Reads the rows from queryAll sorted by startTime, so the array lists tests in that order
        // and an empty table yields an empty array.
        List<HttpTestHistory> list = LitePalHelper.queryAll(HttpTestHistory.class)
                .orderBy("startTime")
                .getResultList();
        JSONArray jsonObjects = new JSONArray();
        for (HttpTestHistory collectHttpTestHistory : list) {
            // Each row goes through toJsonObject, so a row whose conversion hits a JSONException
            // still adds a partial object instead of stopping the array.
            jsonObjects.put(collectHttpTestHistory.toJsonObject());
        }
        return jsonObjects;
    }

    /**
     * Map keys differ from field names in places: id fills uniId, and endtime, wifiname,
     * httpSpeedDownloadSize and httpSpeedUploadSize fill endTime, wifiName, httpDownloadSize and
     * httpUploadSize. Both average speeds and the delay pass through toInt before widening to
     * long. The sizes pass through toFloat before widening to double, so a size of 1.1 is stored
     * as 1.100000023841858.
     */
    public static void insert(Map<String, Object> args) {
        HttpTestHistory httpTestHistory = new HttpTestHistory();
        httpTestHistory.setUniId(ValueConverter.toStringSafe(args.get("id")))
                .setNetworkType(ValueConverter.toStringSafe(args.get("networkType")))
                .setStartTime(ValueConverter.toLong(args.get("startTime")))
                .setEndTime(ValueConverter.toLong(args.get("endtime")))
                .setHttpSpeedDownloadAvg(ValueConverter.toInt(args.get("httpSpeedDownloadAvg")))
                .setHttpSpeedUploadAvg(ValueConverter.toInt(args.get("httpSpeedUploadAvg")))
                .setCarrier(ValueConverter.toStringSafe(args.get("carrier")))
                .setHttpDownloadDelay(ValueConverter.toInt(args.get("httpDownloadDelay")))
                .setLac(ValueConverter.toStringSafe(args.get("lac")))
                .setCi(ValueConverter.toStringSafe(args.get("ci")))
                .setLat(ValueConverter.toDouble(args.get("lat")))
                .setLng(ValueConverter.toDouble(args.get("lng")))
                .setHttpPlaceType(ValueConverter.toStringSafe(args.get("httpPlaceType")))
                .setAddress(ValueConverter.toStringSafe(args.get("address")))
                .setHttpDownloadUrl(ValueConverter.toStringSafe(args.get("httpDownloadUrl")))
                .setHttpUploadUrl(ValueConverter.toStringSafe(args.get("httpUploadUrl")))
                .setWifiName(ValueConverter.toStringSafe(args.get("wifiname")))
                .setHttpDownloadSize(ValueConverter.toFloat(args.get("httpSpeedDownloadSize")))
                .setHttpUploadSize(ValueConverter.toFloat(args.get("httpSpeedUploadSize")))
                .setUploadState(0)
                .setIsFindNetworkFault(ValueConverter.toStringSafe(args.get("isFindNetworkFault")));
        // Each call inserts a new row, and nothing here checks for an existing row with the same
        // uniId, in which case queryById returns only the first match.
        httpTestHistory.save();
    }

    /**
     * 保留限制个数的历史记录
     */
    public static void keepLimitHistory(Context context) {
        // Number of rows to keep, read from the HTTP speed-test local config for this context.
        int collectHistoryLimit = TestConfigUtils.getInstance().getHttpSpeedTestLocalConfig(context).getLocalHisotryLimit();
        List<HttpTestHistory> httpHistoryList = LitePalHelper.queryAll(HttpTestHistory.class)
                .orderBy("startTime")
                .getResultList();
        // Rows at positions from the limit onward in the startTime ordering are removed. With a
        // limit of 10 and 13 rows, positions 10, 11 and 12 go; with a limit at or above the row
        // count the loop body never runs.
        for (int i = collectHistoryLimit; i < httpHistoryList.size(); i++) {
            String uniid = httpHistoryList.get(i).getUniId();
            // Samples for this test are removed first, so no process rows remain pointing at a
            // deleted uniId.
            HttpTestHistoryProcess.deleteById(uniid);
            // DataSupport's instance delete removes this row by its LitePal id.
            httpHistoryList.get(i).delete();
        }
    }

    /**
     * Returns the first row matching uniId. When none matches it returns a new empty instance with
     * null strings and zero numbers, not null, so a caller detects a miss by checking a field such
     * as getUniId.
     */
    public static HttpTestHistory queryById(String uniId) {
        HttpTestHistory httpTestHistory = new HttpTestHistory();
        ArrayMap<String, Object> queryParams = new ArrayMap<>();
        queryParams.put("uniId", uniId);
        List<HttpTestHistory> list = LitePalHelper.queryByCondition(HttpTestHistory.class, queryParams).getResultList();
        if (!list.isEmpty()) {
            httpTestHistory = list.get(0);
        }
        return httpTestHistory;
    }

    /**
     * Same uniId condition as queryById, but returns every match that LitePalHelper yields instead
     * of only the first.
     */
    public static List<HttpTestHistory> queryListById(String uniId) {
        ArrayMap<String, Object> queryParams = new ArrayMap<>();
        queryParams.put("uniId", uniId);
        return LitePalHelper.queryByCondition(HttpTestHistory.class, queryParams).getResultList();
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

    public long getEndTime() {
        return endTime;
    }

    public long getHttpDownloadDelay() {
        return httpDownloadDelay;
    }

    public double getHttpDownloadSize() {
        return httpDownloadSize;
    }

    public String getHttpDownloadUrl() {
        return httpDownloadUrl;
    }

    public String getHttpPlaceType() {
        return httpPlaceType;
    }

    public long getHttpSpeedDownloadAvg() {
        return httpSpeedDownloadAvg;
    }

    public long getHttpSpeedUploadAvg() {
        return httpSpeedUploadAvg;
    }

    public double getHttpUploadSize() {
        return httpUploadSize;
    }

    public String getHttpUploadUrl() {
        return httpUploadUrl;
    }

    public String getIsFindNetworkFault() {
        return isFindNetworkFault;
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

    public HttpTestHistory setAddress(String address) {
        this.address = address;
        return this;
    }

    public HttpTestHistory setCarrier(String carrier) {
        this.carrier = carrier;
        return this;
    }

    public HttpTestHistory setCi(String ci) {
        this.ci = ci;
        return this;
    }

    public HttpTestHistory setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public HttpTestHistory setHttpDownloadDelay(long httpDownloadDelay) {
        this.httpDownloadDelay = httpDownloadDelay;
        return this;
    }

    public HttpTestHistory setHttpDownloadSize(double httpDownloadSize) {
        this.httpDownloadSize = httpDownloadSize;
        return this;
    }

    public HttpTestHistory setHttpDownloadUrl(String httpDownloadUrl) {
        this.httpDownloadUrl = httpDownloadUrl;
        return this;
    }

    public HttpTestHistory setHttpPlaceType(String httpPlaceType) {
        this.httpPlaceType = httpPlaceType;
        return this;
    }

    public HttpTestHistory setHttpSpeedDownloadAvg(long httpSpeedDownloadAvg) {
        this.httpSpeedDownloadAvg = httpSpeedDownloadAvg;
        return this;
    }

    public HttpTestHistory setHttpSpeedUploadAvg(long httpSpeedUploadAvg) {
        this.httpSpeedUploadAvg = httpSpeedUploadAvg;
        return this;
    }

    public HttpTestHistory setHttpUploadSize(double httpUploadSize) {
        this.httpUploadSize = httpUploadSize;
        return this;
    }

    public HttpTestHistory setHttpUploadUrl(String httpUploadUrl) {
        this.httpUploadUrl = httpUploadUrl;
        return this;
    }

    public HttpTestHistory setIsFindNetworkFault(String isFindNetworkFault) {
        this.isFindNetworkFault = isFindNetworkFault;
        return this;
    }

    public HttpTestHistory setLac(String lac) {
        this.lac = lac;
        return this;
    }

    public HttpTestHistory setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public HttpTestHistory setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public HttpTestHistory setNetworkType(String networkType) {
        this.networkType = networkType;
        return this;
    }

    public HttpTestHistory setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public HttpTestHistory setUniId(String uniId) {
        this.uniId = uniId;
        return this;
    }

    public HttpTestHistory setUploadState(int uploadState) {
        this.uploadState = uploadState;
        return this;
    }

    public HttpTestHistory setWifiName(String wifiName) {
        this.wifiName = wifiName;
        return this;
    }

    /**
     * 转换为json格式
     */
    public JSONObject toJsonObject() {
        // Writes the same keys insert reads, so the result can be fed back into insert. Android's
        // JSONObject.put removes a key whose value is null, so null string fields are omitted
        // rather than written as null. put throws JSONException for a NaN or infinite double such
        // as lat or lng; the catch logs it, and the returned object then holds only the keys
        // written before that point.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", getUniId());
            jsonObject.put("networkType", getNetworkType());
            jsonObject.put("startTime", getStartTime());
            jsonObject.put("endtime", getEndTime());
            jsonObject.put("httpSpeedDownloadAvg", getHttpSpeedDownloadAvg());
            jsonObject.put("httpSpeedUploadAvg", getHttpSpeedUploadAvg());
            jsonObject.put("carrier", getCarrier());
            jsonObject.put("httpDownloadDelay", getHttpDownloadDelay());
            jsonObject.put("lac", getLac());
            jsonObject.put("ci", getCi());
            jsonObject.put("lat", getLat());
            jsonObject.put("lng", getLng());
            jsonObject.put("httpPlaceType", getHttpPlaceType());
            jsonObject.put("address", getAddress());
            jsonObject.put("httpDownloadUrl", getHttpDownloadUrl());
            jsonObject.put("httpUploadUrl", getHttpUploadUrl());
            jsonObject.put("wifiname", getWifiName());
            jsonObject.put("httpSpeedDownloadSize", getHttpDownloadSize());
            jsonObject.put("httpSpeedUploadSize", getHttpUploadSize());
            jsonObject.put("isFindNetworkFault", getIsFindNetworkFault());
        } catch (Exception e) {
            AppLogger.error(HttpTestHistory.class.getName(), e.toString());
        }
        return jsonObject;
    }
}
