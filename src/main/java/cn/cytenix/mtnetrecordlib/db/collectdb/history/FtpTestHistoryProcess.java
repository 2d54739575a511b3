/*
 * Stores the per-sample rows of each FTP speed test and derives speed figures from them.
 * insertTestPorcess saves one row per sample under the test's uniId. FtpTestHistory filters on
 * ftpTestType, passing "下载" for download and "上传" for upload. getAvgSpeed, getMaxSpeed and
 * queryAllSpeedJsonArray read ftpSpeedInstantaneous, while getTestProcessJsonArrayById exports the
 * separate file-save speed. deleteById removes all samples of a test, and
 * FtpTestHistory.keepLimitHistory calls it before deleting the summary row.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb.history;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import app.core.AppLogger;
import app.core.ValueConverter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * The table to store the result process of every ftp test
 */
public class FtpTestHistoryProcess extends DataSupport {

    /**
     * Test id shared with the FtpTestHistory summary row. It is set from the caller's argument,
     * not from the sample map.
     */
    @Encrypt(algorithm = "AES")
    private String uniId;
    /**
     * Read from the map's "phonecardcode" key and exported as "iphoneCardCode".
     */
    @Encrypt(algorithm = "AES")
    private String phontCardcode;
    @Encrypt(algorithm = "AES")
    private String url;
    /**
     * Direction of the sample. On export, "下载" is treated as download and any other non-null value
     * as upload.
     */
    @Encrypt(algorithm = "AES")
    private String ftpTestType;
    /**
     * Read from "sampleTime", exported under that name, and used as the sort field in
     * queryAllSpeedJsonArray.
     */
    private long time;
    /**
     * The speed value from which averages, maxima and the speed arrays are all built.
     */
    private long ftpSpeedInstantaneous;
    /**
     * Exported as "allTransferredBytes".
     */
    private float ftpTrafficInstantaneous;
    /**
     * This value, not ftpSpeedInstantaneous, is exported as "downloadSpeed" or "uploadSpeed" in
     * the per-sample JSON.
     */
    private long ftpSpeedInstantaneousFileSave;
    private float ftpTrafficInstantaneousFileSave;
    /**
     * This field and the two durations below are exported as "transferredBytes",
     * "transferredDuration" and "allTransferredDuration".
     */
    private long ftpTransferredByteInstantaneous;
    private long ftpTransferredDuration;
    private long ftpTotalTransferredDuration;

    /**
     * Removes every sample of the test in one call, whatever its direction.
     */
    public static void deleteById(String id) {
        Map<String, Object> conditions = new HashMap<>();
        conditions.put("uniId", id);
        LitePalHelper.deleteAll(FtpTestHistoryProcess.class, conditions);
    }

    /**
     * Averages only the non-zero samples and uses integer division, so the result is truncated.
     */
    public static long getAvgSpeed(String id, String ftpTestType) {
        Map<String, Object> conditions = new HashMap<>();
        conditions.put("uniId", id);
        conditions.put("ftpTestType", ftpTestType);
        List<FtpTestHistoryProcess> historyProcess = LitePalHelper.queryByCondition(FtpTestHistoryProcess.class, conditions).getResultList();
        long value = 0;
        int num = 0;
        for (FtpTestHistoryProcess history : historyProcess) {
            long speed = history.getFtpSpeedInstantaneous();
            // For example, samples 0, 100 and 205 give a sum of 305 over 2 samples, which averages
            // to 152. The zero sample does not pull the average down.
            if (0 != speed) {
                value += speed;
                num++;
            }
        }
        long avgspeed = 0;
        // Returns 0 when there are no rows or every speed is zero. Samples that cancel to a zero
        // sum also return 0.
        if (0 != value && 0 != num) {
            avgspeed = value / num;
        }
        return avgspeed;
    }

    /**
     * Returns -1 when the test has no samples of that direction, so callers can tell missing data
     * apart from a zero maximum.
     */
    public static long getMaxSpeed(String id, String ftpTestType) {
        Map<String, Object> conditions = new HashMap<>();
        conditions.put("uniId", id);
        conditions.put("ftpTestType", ftpTestType);
        List<FtpTestHistoryProcess> historyProcess = LitePalHelper.queryByCondition(FtpTestHistoryProcess.class, conditions).getResultList();
        if (historyProcess.isEmpty()) {
            return -1;
        }
        // Because max starts at 0, negative speeds never win. Samples -5 and -2 return 0, while 40
        // and 90 return 90.
        long max = 0;
        for (FtpTestHistoryProcess history : historyProcess) {
            long speed = history.getFtpSpeedInstantaneous();
            if (speed > max) {
                max = speed;
            }
        }
        return max;
    }

    /**
     * Wraps each sample as {"type": ..., "data": {...}}, with "ftpdowninfo" or "ftpupinfo" as the
     * type. Rows come out in the order the query returns them.
     */
    public static JSONArray getTestProcessJsonArrayById(String id) {
        Map<String, Object> conditions = new HashMap<>();
        conditions.put("uniId", id);
        List<FtpTestHistoryProcess> historyProcess = LitePalHelper.queryByCondition(FtpTestHistoryProcess.class, conditions).getResultList();
        JSONArray processjo = new JSONArray();
        for (int i = 0; i < historyProcess.size(); i++) {
            FtpTestHistoryProcess history = historyProcess.get(i);
            String type = history.getFtpTestType();
            long speed = history.getFtpSpeedInstantaneousFileSave();
            JSONObject jo = new JSONObject();
            JSONObject process = new JSONObject();
            try {
                process.put("iphoneCardCode", history.getPhontCardcode());
                process.put("ftpAddress", history.getUrl());
                process.put("sampleTime", history.getTime());
                process.put("transferredBytes", history.getFtpTransferredByteInstantaneous());
                process.put("allTransferredBytes", history.getFtpTrafficInstantaneous());
                process.put("transferredDuration", history.getFtpTransferredDuration());
                process.put("allTransferredDuration", history.getFtpTotalTransferredDuration());
                // The speed key follows the same direction test as the type on the next line. A
                // null ftpTestType throws here, and the catch below logs the row and skips it.
                process.put(type.equals("下载") ? "downloadSpeed" : "uploadSpeed", speed);
                jo.put("type", type.equals("下载") ? "ftpdowninfo" : "ftpupinfo");
                jo.put("data", process);
                processjo.put(jo);
            } catch (Exception e) {
                // Failing rows are logged and omitted, because processjo.put is inside the try.
                AppLogger.error(FtpTestHistoryProcess.class.getName(), e.toString());
            }
        }
        return processjo;
    }

    /**
     * Each call inserts a new row, even when an identical sample already exists. The "_file_save"
     * map keys feed the separate file-save speed and traffic fields.
     */
    public static void insertTestPorcess(String id, Map<String, Object> ftpSpeedTestResultMap) {
        FtpTestHistoryProcess history = new FtpTestHistoryProcess();
        history.setUniId(id)
                .setPhontCardcode(ValueConverter.toStringSafe(ftpSpeedTestResultMap.get("phonecardcode")))
                .setUrl(ValueConverter.toStringSafe(ftpSpeedTestResultMap.get("url")))
                .setFtpTestType(ValueConverter.toStringSafe(ftpSpeedTestResultMap.get("ftpTestType")))
                .setTime(ValueConverter.toLong(ftpSpeedTestResultMap.get("sampleTime")))
                .setFtpSpeedInstantaneous(ValueConverter.toLong(ftpSpeedTestResultMap.get("ftpSpeedInstantaneous")))
                .setFtpTrafficInstantaneous(ValueConverter.toFloat(ftpSpeedTestResultMap.get("ftpTrafficInstantaneous")))
                .setFtpSpeedInstantaneousFileSave(ValueConverter.toLong(ftpSpeedTestResultMap.get("ftpSpeedInstantaneous_file_save")))
                .setFtpTrafficInstantaneousFileSave(ValueConverter.toFloat(ftpSpeedTestResultMap.get("ftpTrafficInstantaneous_file_save")))
                .setFtpTransferredByteInstantaneous(ValueConverter.toLong(ftpSpeedTestResultMap.get("ftpTransferredByteInstantaneous")))
                .setFtpTransferredDuration(ValueConverter.toLong(ftpSpeedTestResultMap.get("ftpTransferredDuration")))
                .setFtpTotalTransferredDuration(ValueConverter.toLong(ftpSpeedTestResultMap.get("ftpTotalTransferredDuration")));
        history.save();
    }

    /**
     * Unlike getAvgSpeed, zero speeds are kept, so the array holds one entry per matching sample.
     * It is empty when nothing matches.
     */
    public static JSONArray queryAllSpeedJsonArray(String id, String type) {
        Map<String, Object> conditions = new HashMap<>();
        conditions.put("uniId", id);
        conditions.put("ftpTestType", type);
        List<FtpTestHistoryProcess> historyProcess = LitePalHelper.queryByCondition(FtpTestHistoryProcess.class, conditions)
                .orderBy("time", false).getResultList();
        JSONArray ja = new JSONArray();
        for (FtpTestHistoryProcess history : historyProcess) {
            long speed = history.getFtpSpeedInstantaneous();
            ja.put(speed);
        }
        return ja;
    }

    public long getFtpSpeedInstantaneous() {
        return ftpSpeedInstantaneous;
    }

    public long getFtpSpeedInstantaneousFileSave() {
        return ftpSpeedInstantaneousFileSave;
    }

    public String getFtpTestType() {
        return ftpTestType;
    }

    public long getFtpTotalTransferredDuration() {
        return ftpTotalTransferredDuration;
    }

    public float getFtpTrafficInstantaneous() {
        return ftpTrafficInstantaneous;
    }

    public float getFtpTrafficInstantaneousFileSave() {
        return ftpTrafficInstantaneousFileSave;
    }

    public long getFtpTransferredByteInstantaneous() {
        return ftpTransferredByteInstantaneous;
    }

    public long getFtpTransferredDuration() {
        return ftpTransferredDuration;
    }

    public String getPhontCardcode() {
        return phontCardcode;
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

    /**
     * Setters return this so that insertTestPorcess can chain them.
     */
    public FtpTestHistoryProcess setFtpSpeedInstantaneous(long ftpSpeedInstantaneous) {
        this.ftpSpeedInstantaneous = ftpSpeedInstantaneous;
        return this;
    }

    public FtpTestHistoryProcess setFtpSpeedInstantaneousFileSave(long ftpSpeedInstantaneousFileSave) {
        this.ftpSpeedInstantaneousFileSave = ftpSpeedInstantaneousFileSave;
        return this;
    }

    public FtpTestHistoryProcess setFtpTestType(String ftpTestType) {
        this.ftpTestType = ftpTestType;
        return this;
    }

    public FtpTestHistoryProcess setFtpTotalTransferredDuration(long ftpTotalTransferredDuration) {
        this.ftpTotalTransferredDuration = ftpTotalTransferredDuration;
        return this;
    }

    public FtpTestHistoryProcess setFtpTrafficInstantaneous(float ftpTrafficInstantaneous) {
        this.ftpTrafficInstantaneous = ftpTrafficInstantaneous;
        return this;
    }

    public FtpTestHistoryProcess setFtpTrafficInstantaneousFileSave(float ftpTrafficInstantaneousFileSave) {
        this.ftpTrafficInstantaneousFileSave = ftpTrafficInstantaneousFileSave;
        return this;
    }

    public FtpTestHistoryProcess setFtpTransferredByteInstantaneous(long ftpTransferredByteInstantaneous) {
        this.ftpTransferredByteInstantaneous = ftpTransferredByteInstantaneous;
        return this;
    }

    public FtpTestHistoryProcess setFtpTransferredDuration(long ftpTransferredDuration) {
        this.ftpTransferredDuration = ftpTransferredDuration;
        return this;
    }

    public FtpTestHistoryProcess setPhontCardcode(String phontCardcode) {
        this.phontCardcode = phontCardcode;
        return this;
    }

    public FtpTestHistoryProcess setTime(long time) {
        this.time = time;
        return this;
    }

    /**
     * Used by insertTestPorcess with the caller's id, which links the sample to its summary row.
     */
    public FtpTestHistoryProcess setUniId(String uniId) {
        this.uniId = uniId;
        return this;
    }

    public FtpTestHistoryProcess setUrl(String url) {
        this.url = url;
        return this;
    }
}
