/*
 * Stores the individual samples taken during an HTTP speed test, one row per sample, tied to an
 * HttpTestHistory row through uniId and split by httpTestType into download and upload series.
 * insert saves one sample from a map. The static readers filter by uniId, and optionally by type,
 * and reduce the matching samples to a peak speed, a plain array of instantaneous speeds, or an
 * array of objects from toJsonObject. deleteById clears the samples of a test and is called from
 * HttpTestHistory.keepLimitHistory.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb.history;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import app.core.AppLogger;
import app.core.ValueConverter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class HttpTestHistoryProcess extends DataSupport {

    @Encrypt(algorithm = "AES")
    private String uniId;//唯一id，联接最新表
    @Encrypt(algorithm = "AES")
    private String phoneCardCode;//手机卡号
    @Encrypt(algorithm = "AES")
    private String url; //url
    @Encrypt(algorithm = "AES")
    private String httpTestType;//http测试类型，下载或者上传
    private long time;//采样时间
    private long httpSpeedInstantaneous;//http瞬时速率
    private double httpTrafficInstantaneous;//http瞬时流量
    private long httpSpeedInstantaneousFileSave;//http持久化的瞬时速率
    private double httpTrafficInstantaneousFileSave;//http持久化的瞬时流量
    private long httpTransferredByteInstantaneous;//http瞬时传输字节数
    private long httpTransferredDuration;//http瞬时传输时长
    private long httpTotalTransferredDuration;//http总共传输时长

    /**
     * Filters on uniId alone, so download and upload samples of the test are both removed.
     */
    public static void deleteById(String uniId) {
        HashMap<String,Object> args = new HashMap<>();
        args.put("uniId",uniId);
        LitePalHelper.deleteAll(HttpTestHistoryProcess.class,args);
    }

    /**
     * Returns -1 when no sample matches uniId and type, otherwise the largest
     * httpSpeedInstantaneous. Because max starts at 0, samples whose speeds are all 0 or below
     * give 0. For speeds 120, 340 and 90, max rises to 120, then 340, and 340 is returned.
     */
    public static long getMaxSpeed(String uniId, String type) {
        HashMap<String,Object> args = new HashMap<>();
        args.put("uniId",uniId);
        args.put("httpTestType",type);
        List<HttpTestHistoryProcess> testHistoryProcessList = LitePalHelper.queryByCondition(HttpTestHistoryProcess.class,args)
                .getResultList();
        if (testHistoryProcessList.isEmpty()) {
            return -1;
        } else {
            long max = 0;
            for (HttpTestHistoryProcess collectHttpTestHistoryProcess : testHistoryProcessList) {
                if (collectHttpTestHistoryProcess.getHttpSpeedInstantaneous() > max) max = collectHttpTestHistoryProcess.getHttpSpeedInstantaneous();
            }
            return max;
        }
    }
    /**
     * Lists the httpSpeedInstantaneous of each matching sample in the order the query returns,
     * without sorting by time. These are the instantaneous speeds, while toJsonObject reports the
     * FileSave speed.
     */
    public static JSONArray getSpeedJsonArray(String uniId, String type) {
        HashMap<String,Object> args = new HashMap<>();
        args.put("uniId",uniId);
        args.put("httpTestType",type);
        List<HttpTestHistoryProcess> list = LitePalHelper.queryByCondition(HttpTestHistoryProcess.class,args)
                .getResultList();
        JSONArray jsonArray = new JSONArray();
        for (HttpTestHistoryProcess process : list) {
            jsonArray.put(process.getHttpSpeedInstantaneous());
        }
        return jsonArray;
    }
    /**
     * Only uniId is filtered, so the array mixes download and upload samples, each as a type/data
     * object from toJsonObject.
     */
    public static JSONArray getTestJsonArrayById(String uniId) {
        HashMap<String,Object> args = new HashMap<>();
        args.put("uniId",uniId);
        List<HttpTestHistoryProcess> list = LitePalHelper.queryByCondition(HttpTestHistoryProcess.class, args)
                .getResultList();
        JSONArray jsonObjects = new JSONArray();
        for (HttpTestHistoryProcess collectHttpTestHistoryProcess : list) {
            jsonObjects.put(collectHttpTestHistoryProcess.toJsonObject());
        }
        return jsonObjects;
    }

    /**
     * uniId is passed separately rather than read from item. Map keys differ from fields:
     * phonecardcode fills phoneCardCode, sampleTime fills time, and the keys ending in _file_save
     * fill the FileSave fields. Both traffic values pass through toFloat before widening to
     * double, so a value of 1.1 is stored as 1.100000023841858.
     */
    public static void insert(String uniId, Map<String, Object> item) {
        HttpTestHistoryProcess collectHttpTestHistoryProcess = new HttpTestHistoryProcess();
        collectHttpTestHistoryProcess.setUniId(uniId)
                .setPhoneCardCode(ValueConverter.toStringSafe(item.get("phonecardcode")))
                .setUrl(ValueConverter.toStringSafe(item.get("url")))
                .setHttpTestType(ValueConverter.toStringSafe(item.get("httpTestType")))
                .setTime(ValueConverter.toLong(item.get("sampleTime")))
                .setHttpSpeedInstantaneous(ValueConverter.toLong(item.get("httpSpeedInstantaneous")))
                .setHttpTrafficInstantaneous(ValueConverter.toFloat(item.get("httpTrafficInstantaneous")))
                .setHttpSpeedInstantaneousFileSave(ValueConverter.toLong(item.get("httpSpeedInstantaneous_file_save")))
                .setHttpTrafficInstantaneousFileSave(ValueConverter.toFloat(item.get("httpTrafficInstantaneous_file_save")))
                .setHttpTransferredByteInstantaneous(ValueConverter.toLong(item.get("httpTransferredByteInstantaneous")))
                .setHttpTransferredDuration(ValueConverter.toLong(item.get("httpTransferredDuration")))
                .setHttpTotalTransferredDuration(ValueConverter.toLong(item.get("httpTotalTransferredDuration")));
        // Each call adds a new row, so calling it once per sample builds the series the readers
        // above return.
        collectHttpTestHistoryProcess.save();
    }

    public long getHttpSpeedInstantaneous() {
        return httpSpeedInstantaneous;
    }

    public long getHttpSpeedInstantaneousFileSave() {
        return httpSpeedInstantaneousFileSave;
    }

    public String getHttpTestType() {
        return httpTestType;
    }

    public long getHttpTotalTransferredDuration() {
        return httpTotalTransferredDuration;
    }

    public double getHttpTrafficInstantaneous() {
        return httpTrafficInstantaneous;
    }

    public double getHttpTrafficInstantaneousFileSave() {
        return httpTrafficInstantaneousFileSave;
    }

    public long getHttpTransferredByteInstantaneous() {
        return httpTransferredByteInstantaneous;
    }

    public long getHttpTransferredDuration() {
        return httpTransferredDuration;
    }

    public String getPhoneCardCode() {
        return phoneCardCode;
    }

    public long getTime() {
        return time;
    }

    public String getUniId() {
        return uniId;
    }

    public String getUrl() {
        return url;
    }

    public HttpTestHistoryProcess setHttpSpeedInstantaneous(long httpSpeedInstantaneous) {
        this.httpSpeedInstantaneous = httpSpeedInstantaneous;
        return this;
    }

    public HttpTestHistoryProcess setHttpSpeedInstantaneousFileSave(long httpSpeedInstantaneousFileSave) {
        this.httpSpeedInstantaneousFileSave = httpSpeedInstantaneousFileSave;
        return this;
    }

    public HttpTestHistoryProcess setHttpTestType(String httpTestType) {
        this.httpTestType = httpTestType;
        return this;
    }

    public HttpTestHistoryProcess setHttpTotalTransferredDuration(long httpTotalTransferredDuration) {
        this.httpTotalTransferredDuration = httpTotalTransferredDuration;
        return this;
    }

    public HttpTestHistoryProcess setHttpTrafficInstantaneous(double httpTrafficInstantaneous) {
        this.httpTrafficInstantaneous = httpTrafficInstantaneous;
        return this;
    }

    public HttpTestHistoryProcess setHttpTrafficInstantaneousFileSave(double httpTrafficInstantaneousFileSave) {
        this.httpTrafficInstantaneousFileSave = httpTrafficInstantaneousFileSave;
        return this;
    }

    public HttpTestHistoryProcess setHttpTransferredByteInstantaneous(long httpTransferredByteInstantaneous) {
        this.httpTransferredByteInstantaneous = httpTransferredByteInstantaneous;
        return this;
    }

    public HttpTestHistoryProcess setHttpTransferredDuration(long httpTransferredDuration) {
        this.httpTransferredDuration = httpTransferredDuration;
        return this;
    }

    public HttpTestHistoryProcess setPhoneCardCode(String phoneCardCode) {
        this.phoneCardCode = phoneCardCode;
        return this;
    }

    public HttpTestHistoryProcess setTime(long time) {
        this.time = time;
        return this;
    }

    public HttpTestHistoryProcess setUniId(String uniId) {
        this.uniId = uniId;
        return this;
    }

    public HttpTestHistoryProcess setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Produces an object with type and data keys. Inside data, both the speed and
     * allTransferredBytes come from the FileSave fields, and httpSpeedInstantaneous and
     * httpTrafficInstantaneous are not exported. The output keys, such as iphoneCardCode and
     * transferredBytes, differ from the keys insert reads, so the result is not an input for
     * insert.
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("iphoneCardCode", getPhoneCardCode());
            data.put("url", getUrl());
            data.put("sampleTime", getTime());
            data.put("transferredBytes", getHttpTransferredByteInstantaneous());
            data.put("allTransferredBytes", getHttpTrafficInstantaneousFileSave());
            data.put("transferredDuration", getHttpTransferredDuration());
            data.put("allTransferredDuration", getHttpTotalTransferredDuration());
            // httpTestType equal to 下载 selects downloadSpeed here and httpdowninfo below, and any
            // other value selects the upload names. The type must be non-null, since equals is
            // called on it and only JSONException is caught.
            String configKey = getHttpTestType().equals("下载") ? "downloadSpeed" : "uploadSpeed";
            data.put(configKey, getHttpSpeedInstantaneousFileSave());
            object.put("type", getHttpTestType().equals("下载") ? "httpdowninfo" : "httpupinfo");
            object.put("data", data);
        } catch (JSONException e) {
            AppLogger.exception(HttpTestHistoryProcess.class.getName(), "", e);
        }
        return object;
    }
}
