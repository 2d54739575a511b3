/*
 * Stores FTP speed-test history in two tables of the TestHistoryOpenHelper database: one general
 * row per test, and process rows holding one sample each that share its id and record the
 * direction in ftpTestType. insertGeneral and insertTestProcess write rows. getHistoryList,
 * queryGeneral, queryProcess and getTestDetailJson read rows into org.json objects, adding
 * per-direction max and average speeds computed from process rows. Public methods open the single
 * shared handle and close it in finally, and the private delete and speed helpers only use that
 * handle between those two steps. Errors are logged; readers then return the JSON built so far and
 * writers return false.
 */
package cn.cytenix.mtnetrecordlib.db.testhistory;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.cytenix.mtnetrecordlib.utils.TestConfigUtils;

import app.core.ValueConverter;
import app.core.AppLogger;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ftp测试历史数据
 */
@Deprecated
public class FtpTestHistoryDB {
    /**
     * Shared instance; volatile so a reference written by one thread is seen by others.
     */
    private static volatile FtpTestHistoryDB mInstence;
    /**
     * Null means closed; openDB sets it and closeDB clears it, and the private helpers rely on a
     * public caller having opened it.
     */
    private SQLiteDatabase database;

    /**
     * Private so instances come only from getInstance.
     */
    private FtpTestHistoryDB() {

    }

    /**
     * Returns the shared instance, creating it under the class lock while the field is still null.
     */
    public static FtpTestHistoryDB getInstance() {
        if (mInstence == null) {
            synchronized (FtpTestHistoryDB.class) {
                mInstence = new FtpTestHistoryDB();
            }
        }
        return mInstence;
    }

    /**
     * Closes the cursor first, then the database through the no-argument overload.
     */
    private void closeDB(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        closeDB();
    }

    /**
     * Nulling the field lets the next openDB reopen the database after it has been closed.
     */
    private void closeDB() {
        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }
    }

    /**
     * Opens a writable database only when no handle is held, so nested use within one public call
     * shares the same connection.
     */
    private void openDB(Context context) {
        if (database == null) {
            database = new TestHistoryOpenHelper(context).getWritableDatabase();
        }
    }

    /**
     * 保留限制大小的历史记录
     */
    @Deprecated
    public boolean keepLimitHistory(Context context) {
        /**
         * sql: select id from tableHistoryGeneralFtp where id not in ( select id
         * from tableHistoryGeneralFtp order by startTime desc limit 限制条数)
         */
        int limit = TestConfigUtils.getInstance().getFtpSpeedTestLocalConfig(context).getLocalHisotryLimit();
        // The subquery keeps the newest limit ids by startTime and the outer query returns all
        // others; with five tests and limit 3 the two oldest ids come back, and with limit 0 every
        // id does.
        String sql = String.format(Locale.US,
                "select %s from %s where %s not in (select %s from %s order by %s desc limit %d)",
                "id", "tableHistoryGeneralFtp", "id", "id", "tableHistoryGeneralFtp",
                "startTime", limit);

        openDB(context);
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                // For each surplus id the process samples are deleted before the general row,
                // using the handle opened above.
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    deleteProcessById(id);
                    deleteGeneralById(id);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
            return false;
        } finally {
            closeDB(cursor);
        }
        return true;
    }

    /**
     * 根据id, 删除过程数据
     */
    @Deprecated
    private void deleteProcessById(String id) {
        // The id is bound as a parameter, so one call removes every sample row of that test.
        String sql = String.format("delete from %s where %s = ?", "tableHistoryProcessFtp", "id");

        try {
            database.execSQL(sql, new Object[] {id});
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        }
    }

    /**
     * 根据id, 删除总体数据
     */
    @Deprecated
    private void deleteGeneralById(String id) {
        // Removes the test's general row; errors are logged and the caller's loop goes on to the
        // next id.
        String sql = String.format("delete from %s where %s = ?", "tableHistoryGeneralFtp", "id");

        try {
            database.execSQL(sql, new Object[] {id});
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        }
    }

    /**
     * Builds one object per test, newest first, and runs two extra aggregate queries per row for
     * the download and upload averages.
     */
    @Deprecated
    public JSONArray getHistoryList(Context context) {
        JSONArray jArr = new JSONArray();

        /**
         * 用两次查询，先查id 然后再查 avg 字段
         */
        String sql = String.format(Locale.getDefault(),
                "select %s,%s,%s,%s,%s,%s from %s order by %s desc",
                "id", "networkType", "startTime",
                "carrier", "lat", "lng",
                "tableHistoryGeneralFtp", "startTime");

        Cursor cursor = null;
        try {
            openDB(context);
            cursor = database.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    JSONObject jObj = new JSONObject();

                    // Index 0 is id because it is the first column in the select list above.
                    String id = cursor.getString(0);// ftp id
                    jObj.put("id", id);
                    jObj.put("networkType", cursor.getString(cursor.getColumnIndex("networkType")));
                    jObj.put("startTime", cursor.getLong(cursor.getColumnIndex("startTime")));
                    jObj.put("carrier", cursor.getString(cursor.getColumnIndex("carrier")));
                    // "下载" and "上传" are the ftpTestType values for download and upload samples,
                    // the same values createDetailJson tests for.
                    jObj.put("ftpSpeedDownloadAvg", getAvgSpeed(id, "下载"));
                    jObj.put("ftpSpeedUploadAvg", getAvgSpeed(id, "上传"));
                    jObj.put("lat", cursor.getFloat(cursor.getColumnIndex("lat")));
                    jObj.put("lng", cursor.getFloat(cursor.getColumnIndex("lng")));
                    jArr.put(jObj);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        } finally {
            closeDB(cursor);
        }
        return jArr;
    }

    /**
     * 获取平均速率
     */
    @Deprecated
    private long getAvgSpeed(String id, String testType) {
        // Delegates to getSpeed with SQLite's avg aggregate.
        return getSpeed("avg", id, testType);
    }

    /**
     * 获取最大速率
     */
    @Deprecated
    private long getMaxSpeed(String id, String testType) {
        // Delegates to getSpeed with SQLite's max aggregate.
        return getSpeed("max", id, testType);
    }

    /**
     * 获取平均速率，最大速率
     *
     * @param cmd      max 或者 avg
     */
    @Deprecated
    private long getSpeed(String cmd, String id, String testType) {
        // Stays 0 if the query throws; for example samples 0, 100 and 301 give max 301 and avg
        // 200.5, read as a long, because the speed > 0 condition drops the zero sample.
        long result = 0;
        // cmd is spliced in as the SQL function name, while id and testType are bound through the
        // two placeholders.
        String sql = String.format(Locale.getDefault(),
                "select %s(%s) as result from %s where %s = ? and %s = ? and %s > 0", cmd,
                "ftpSpeedInstantaneous", "tableHistoryProcessFtp", "id",
                "ftpTestType", "ftpSpeedInstantaneous");
        Cursor cursor = null;
        try {
            // Uses the handle the calling public method opened and closes only its own cursor,
            // leaving the database open for that caller.
            cursor = database.rawQuery(sql, new String[] {id, testType});
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                result = cursor.getLong(cursor.getColumnIndex("result"));
            }
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Reads one test's general row into an object; with no matching id it returns an empty object.
     */
    @Deprecated
    public JSONObject queryGeneral(Context context, String id) {
        JSONObject jObj = new JSONObject();
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", "tableHistoryGeneralFtp",
                "id");
        Cursor cursor = null;
        try {
            openDB(context);
            cursor = database.rawQuery(sql, new String[] {id});

            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                jObj.put("id", cursor.getString(cursor.getColumnIndex("id")));
                // An empty or null networkType is reported as "LTE".
                jObj.put("networkType", TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("networkType"))) ? "LTE" : cursor.getString(cursor.getColumnIndex("networkType")));
                jObj.put("startTime", cursor.getLong(cursor.getColumnIndex("startTime")));
                jObj.put("endtime", cursor.getLong(cursor.getColumnIndex("endtime")));
                jObj.put("carrier", cursor.getString(cursor.getColumnIndex("carrier")));
                jObj.put("lac", cursor.getString(cursor.getColumnIndex("lac")));
                jObj.put("ci", cursor.getString(cursor.getColumnIndex("ci")));
                jObj.put("lat", cursor.getDouble(cursor.getColumnIndex("lat")));
                jObj.put("lng", cursor.getDouble(cursor.getColumnIndex("lng")));
                jObj.put("address", cursor.getString(cursor.getColumnIndex("address")));
                jObj.put("wifiname", cursor.getString(cursor.getColumnIndex("wifiname")));
                jObj.put("ftpSpeedDownloadSize", cursor.getDouble(cursor.getColumnIndex("ftpSpeedDownloadSize")));
                jObj.put("ftpSpeedUploadSize", cursor.getDouble(cursor.getColumnIndex("ftpSpeedUploadSize")));
                jObj.put("ftpDownloadDelay", cursor.getInt(cursor.getColumnIndex("ftpDownloadDelay")));
                jObj.put("ftpPlaceType", cursor.getString(cursor.getColumnIndex("ftpPlaceType")));
                jObj.put("ftpUploadUrl", cursor.getString(cursor.getColumnIndex("ftpUploadUrl")));

                // These four aggregate queries run on the still-open handle before finally closes
                // it.
                jObj.put("ftpSpeedDownloadMax", getMaxSpeed(id, "下载"));
                jObj.put("ftpSpeedUploadMax", getMaxSpeed(id, "上传"));
                jObj.put("ftpSpeedDownloadAvg", getAvgSpeed(id, "下载"));
                jObj.put("ftpSpeedUploadAvg", getAvgSpeed(id, "上传"));
            }
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        } finally {
            closeDB(cursor);
        }
        return jObj;
    }

    /**
     * Returns the instantaneous speed series of one test and direction, ordered by sample time.
     */
    @Deprecated
    public JSONArray queryProcess(Context context, String id, String testType) {
        JSONArray jArr = new JSONArray();
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? and %s = ? order by %s",
                "tableHistoryProcessFtp", "id", "ftpTestType",
                "time");
        Cursor cursor = null;
        try {
            openDB(context);
            cursor = database.rawQuery(sql, new String[] {id, testType});

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    jArr.put(cursor.getLong(cursor.getColumnIndex("ftpSpeedInstantaneous")));
                }
            }
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        } finally {
            closeDB(cursor);
        }
        return jArr;
    }

    /**
     * Converts every sample row of the test, both directions together, through createDetailJson;
     * with no rows the array is empty.
     */
    @Deprecated
    public JSONArray getTestDetailJson(Context context, String curId) {
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "tableHistoryProcessFtp", "id");

        JSONArray jArr = new JSONArray();
        Cursor cursor = null;
        try {
            openDB(context);
            cursor = database.rawQuery(sql, new String[] {curId});
            int i = 0;
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    jArr.put(createDetailJson(cursor, i));
                    i++;
                }
            }
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        } finally {
            closeDB(cursor);
        }
        return jArr;
    }

    /**
     * Wraps one sample row as {"type", "data"}: an upload row with a file-save speed of 500 gives
     * type "ftpupinfo" and data holding "uploadSpeed": 500 next to the byte and duration fields.
     */
    @Deprecated
    private JSONObject createDetailJson(Cursor cursor, int i) {
        JSONObject jsonResult = new JSONObject();
        JSONObject jData = new JSONObject();
        String ftpTestType = cursor.getString(cursor.getColumnIndex("ftpTestType"));
        String ftpIphoneCardCode = cursor.getString(cursor.getColumnIndex("phonecardcode"));
        String ftpAddress = cursor.getString(cursor.getColumnIndex("url"));
        long sampleTime = cursor.getLong(cursor.getColumnIndex("time"));
        long downSpeed = cursor.getLong(cursor.getColumnIndex("ftpSpeedInstantaneous"));
        long downKBps = cursor.getLong(cursor.getColumnIndex("ftpTrafficInstantaneous"));

        long downSpeed2 = cursor.getLong(cursor.getColumnIndex("ftpSpeedInstantaneous_file_save"));
        long downKBps2 = cursor.getLong(cursor.getColumnIndex("ftpTrafficInstantaneous_file_save"));
        long transferredBytes = cursor.getLong(cursor.getColumnIndex("ftpTransferredByteInstantaneous"));
        long transferredDuration = cursor.getLong(cursor.getColumnIndex("ftpTransferredDuration"));
        long allDuration = cursor.getLong(cursor.getColumnIndex("ftpTotalTransferredDuration"));

        try {
            jData.put("iphoneCardCode", ftpIphoneCardCode);
            jData.put("ftpAddress", ftpAddress);
            jData.put("sampleTime", sampleTime);
            jData.put("transferredBytes", transferredBytes);
            // allTransferredBytes is taken from the ftpTrafficInstantaneous_file_save column.
            jData.put("allTransferredBytes", downKBps2);
            jData.put("transferredDuration", transferredDuration);
            jData.put("allTransferredDuration", allDuration);

            // Any ftpTestType other than the download value is treated as upload, both for the
            // speed key and for the type set below.
            if (ftpTestType.equals("下载")) {
                jData.put("downloadSpeed", downSpeed2);

            } else {
                jData.put("uploadSpeed", downSpeed2);
            }

            jsonResult.put("type", ftpTestType.equals("下载") ? "ftpdowninfo" : "ftpupinfo");
            jsonResult.put("data", jData);
        } catch (JSONException e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        }

        return jsonResult;
    }

    /**
     * 插入过程数据
     */
    @Deprecated
    public boolean insertTestProcess(Context context, String id, Map<String, Object> map) {
        // Numbers are formatted into the SQL with Locale.US so decimals use a dot, and floats get
        // six places, so 1.5 is written as 1.500000; the four text columns are bound through the
        // placeholders.
        String sql = String.format(Locale.US,
                "insert into %s(%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values(?,?,?,?,%d,%d,%.6f,%d,%.6f,%d,%d,%d)",
                "tableHistoryProcessFtp", "id", "phonecardcode", "url",
                "ftpTestType", "time", "ftpSpeedInstantaneous",
                "ftpTrafficInstantaneous", "ftpSpeedInstantaneous_file_save",
                "ftpTrafficInstantaneous_file_save", "ftpTransferredByteInstantaneous",
                "ftpTransferredDuration", "ftpTotalTransferredDuration",
                ValueConverter.toLong(map.get("sampleTime")),
                ValueConverter.toLong(map.get("ftpSpeedInstantaneous")),
                ValueConverter.toFloat(map.get("ftpTrafficInstantaneous")),
                ValueConverter.toLong(map.get("ftpSpeedInstantaneous_file_save")),
                ValueConverter.toFloat(map.get("ftpTrafficInstantaneous_file_save")),
                ValueConverter.toLong(map.get("ftpTransferredByteInstantaneous")),
                ValueConverter.toLong(map.get("ftpTransferredDuration")),
                ValueConverter.toLong(map.get("ftpTotalTransferredDuration"))
        );
        // 文本字段以绑定参数写入
        Object[] bindArgs = new Object[] {id, ValueConverter.toStringSafe(map.get("phonecardcode")),
                ValueConverter.toStringSafe(map.get("url")), ValueConverter.toStringSafe(map.get("ftpTestType"))};

        // Opening, executing and closing are all done by execSQL.
        return execSQL(context, sql, bindArgs);

    }

    /**
     * 插入总体数据
     */
    @Deprecated
    public boolean insertGeneral(Context context, Map<String, Object> map) {
        // Without a column list, the 17 values must follow the table's column order, with the last
        // one fixed at 0; when toFloatOrNull yields null, the Formatter writes the literal null,
        // which stores an SQL NULL.
        String sql = String.format(
                Locale.US,
                "insert into %s values(?,?,%d,%d,?,?,?,%.6f,%.6f,?,?,%.6f,%.6f,%d,?,?,%d)",
                "tableHistoryGeneralFtp",
                ValueConverter.toLong(map.get("startTime")),
                ValueConverter.toLong(map.get("endtime")),
                ValueConverter.toFloatOrNull(map.get("lat")), ValueConverter.toFloatOrNull(map.get("lng")),
                ValueConverter.toFloatOrNull(map.get("ftpSpeedDownloadSize")), ValueConverter.toFloatOrNull(map.get("ftpSpeedUploadSize")),
                ValueConverter.toInt(map.get("ftpDownloadDelay")), 0
        );
        // 文本字段以绑定参数写入
        Object[] bindArgs = new Object[] {ValueConverter.toStringSafe(map.get("id")),
                ValueConverter.toStringSafe(map.get("networkType")), ValueConverter.toStringSafe(map.get("carrier")),
                ValueConverter.toStringSafe(map.get("lac")), ValueConverter.toStringSafe(map.get("ci")),
                ValueConverter.toStringSafe(map.get("address")), ValueConverter.toStringSafe(map.get("wifiname")),
                ValueConverter.toStringSafe(map.get("ftpPlaceType")), ValueConverter.toStringSafe(map.get("ftpUploadUrl"))};
        // The nine bind arguments fill the nine placeholders in order, from id to ftpUploadUrl.
        return execSQL(context, sql, bindArgs);
    }

    /**
     * Shared write path: opens the database, runs the statement with its binds, and always closes
     * it, returning false if anything was thrown.
     */
    private boolean execSQL(Context context, String sql, Object[] bindArgs) {
        openDB(context);
        try {
            database.execSQL(sql, bindArgs);
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
            return false;
        } finally {
            closeDB();
        }
        return true;

    }

}
