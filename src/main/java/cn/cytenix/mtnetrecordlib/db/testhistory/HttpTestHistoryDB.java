/*
 * Stores and reads HTTP speed-test history in two tables: table_history_general_http keeps one
 * summary row per test, and table_history_process_http keeps many sample rows under the same id.
 * Every public method opens the shared database handle with openDB, runs its statement or query,
 * and closes the handle again in a finally block, so no connection is kept between calls. Reads
 * turn rows into org.json arrays and objects. Errors are logged and answered with an empty result,
 * zero or false. keepLimitHistory trims the oldest tests by deleting their sample rows first and
 * then their summary row.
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
 * http测试历史查询
 */
@Deprecated
public class HttpTestHistoryDB {
    /**
     * Single shared instance handed out by getInstance; volatile so a value written by one thread
     * is seen by the others.
     */
    private static volatile HttpTestHistoryDB mInstance = null;
    /**
     * Handle used by every query and statement here; null means closed. openDB fills it and
     * closeDB empties it, so each public method leaves it null when it returns.
     */
    private SQLiteDatabase database;

    private HttpTestHistoryDB() {
    }

    /**
     * Setting the field back to null matters: openDB only opens when the field is null, so a
     * closed but non-null handle would be reused and fail on the next call.
     */
    private void closeDB() {
        if (null != database && database.isOpen()) {
            database.close();
            database = null;
        }
    }

    /**
     * Builds one sample JSON for the row the cursor currently points at, reading columns by name,
     * so the cursor must come from a query that returns all these columns (getTestDetailJson uses
     * select *). The direction is chosen by comparing httpTestType to "下载": that row gets type
     * "httpdowninfo" and a downloadSpeed key; any other value gets "httpupinfo" and uploadSpeed.
     * The speed and allTransferredBytes both come from the _file_save columns. If a put throws,
     * the exception is logged and the partly filled object is still returned.
     */
    @Deprecated
    private JSONObject createDetailJson(Cursor cursor, int columnIndex) {
        JSONObject infoJson = new JSONObject();
        JSONObject data = new JSONObject();

        String testType = cursor.getString(cursor.getColumnIndex("httpTestType"));
        String phonecardcode = cursor.getString(cursor.getColumnIndex("phonecardcode"));
        String url = cursor.getString(cursor.getColumnIndex("url"));
        long sampleTime = cursor.getLong(cursor.getColumnIndex("time"));
        long speed = cursor.getLong(cursor.getColumnIndex("httpSpeedInstantaneous"));
        long flow = cursor.getLong(cursor.getColumnIndex("httpTrafficInstantaneous"));
        long speed_interface_save = cursor.getLong(cursor.getColumnIndex("httpSpeedInstantaneous_file_save"));
        long flow_interface_save = cursor.getLong(cursor.getColumnIndex("httpTrafficInstantaneous_file_save"));
        long httpTransferredByteInstantaneous = cursor.getLong(cursor.getColumnIndex("httpTransferredByteInstantaneous"));
        long transferredDuration = cursor.getLong(cursor.getColumnIndex("httpTransferredDuration"));
        long totalTransferredDuration = cursor.getLong(cursor.getColumnIndex("httpTotalTransferredDuration"));

        try {
            // Output keys differ from column names, e.g. column phonecardcode becomes
            // iphoneCardCode and httpTotalTransferredDuration becomes allTransferredDuration.
            data.put("iphoneCardCode", phonecardcode);
            data.put("url", url);
            data.put("sampleTime", sampleTime);
            data.put("transferredBytes", httpTransferredByteInstantaneous);
            data.put("allTransferredBytes", flow_interface_save);
            data.put("transferredDuration", transferredDuration);
            data.put("allTransferredDuration", totalTransferredDuration);

            if (testType.equals("下载")) {
                data.put("downloadSpeed", speed_interface_save);
            } else {
                data.put("uploadSpeed", speed_interface_save);
            }
            infoJson.put("type", testType.equals("下载") ? "httpdowninfo" : "httpupinfo");
            infoJson.put("data", data);
        } catch (JSONException e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        }
        return infoJson;
    }

    /**
     * 删除general记录
     *
     * @param id
     */
    private void deleteGeneralById(String id) {
        // Deletes the summary row of one test, with the id bound as a parameter. Needs database
        // already open; keepLimitHistory opens it before calling. Failures are only logged, so the
        // caller still goes on with the next id.
        String sql = String.format("delete from %s where %s = ?", "table_history_general_http",
                "id");
        try {
            database.execSQL(sql, new Object[]{id});
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        }
    }

    /**
     * Same as deleteGeneralById but for the sample rows; one id can match many rows, and all of
     * them are removed.
     */
    private void deleteProcessById(String id) {
        String sql = String.format("delete from %s where %s = ?", "table_history_process_http",
                "id");
        try {
            database.execSQL(sql, new Object[]{id});
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        }
    }

    /**
     * Opens the database, runs one statement and closes it in finally even when the statement
     * fails. Returns false only when execSQL throws; an insert that is accepted returns true.
     */
    private boolean execSQL(Context ctx, String sql) {
        boolean ret = true;

        openDB(ctx);
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
            ret = false;
        } finally {
            closeDB();
        }
        return ret;
    }

    // 转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value can sit inside a '...' SQL literal, e.g. O'Neil
        // becomes O''Neil. A null comes back as null, and String.format then writes the text null
        // between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /*************************** 数据库操作 ***************************/

    public static HttpTestHistoryDB getInstance() {
        // Creates the instance when the field is still null and returns the field.
        if (mInstance == null) {
            synchronized (HttpTestHistoryDB.class) {
                mInstance = new HttpTestHistoryDB();
            }
        }
        return mInstance;
    }

    /**
     * Reuses the current handle if one is set; otherwise asks TestHistoryOpenHelper for a writable
     * database.
     */
    private void openDB(Context ctx) {
        if (null == database) {
            TestHistoryOpenHelper sqliteH = new TestHistoryOpenHelper(ctx);
            database = sqliteH.getWritableDatabase();
        }
    }

    /**
     * 返回general的历史列表.
     *
     * @param ctx
     * @return
     */
    @Deprecated
    public JSONArray getHistoryList(Context ctx) {
        // Lists every test summary, newest first by startTime. Average speeds are read as int and
        // lat/lng as float. No rows or an exception give an empty array, or the rows read before
        // the failure.
        String sql = String.format("select %s,%s,%s,%s,%s,%s,%s,%s from %s order by %s desc",
                "id", "networkType", "startTime",
                "httpSpeedDownloadAvg", "httpSpeedUploadAvg",
                "carrier", "lat", "lng",
                "table_history_general_http", "startTime");

        JSONArray hisArray = new JSONArray();

        Cursor cursor = null;
        openDB(ctx);
        try {
            cursor = database.rawQuery(sql, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    JSONObject historyJson = new JSONObject();
                    historyJson.put("id", cursor.getString(cursor.getColumnIndex("id")));
                    historyJson.put("networkType",
                            cursor.getString(cursor.getColumnIndex("networkType")));
                    historyJson.put("startTime", cursor.getLong(cursor.getColumnIndex("startTime")));
                    historyJson.put("httpSpeedDownloadAvg",
                            cursor.getInt(cursor.getColumnIndex("httpSpeedDownloadAvg")));
                    historyJson.put("httpSpeedUploadAvg",
                            cursor.getInt(cursor.getColumnIndex("httpSpeedUploadAvg")));
                    historyJson.put("carrier", cursor.getString(cursor.getColumnIndex("carrier")));
                    historyJson.put("lat", cursor.getFloat(cursor.getColumnIndex("lat")));
                    historyJson.put("lng", cursor.getFloat(cursor.getColumnIndex("lng")));
                    hisArray.put(historyJson);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        } finally {
            // Closes the cursor before the database handle it reads from.
            closeDB(cursor);
        }
        return hisArray;
    }

    /**
     * 获取历史速率列表
     *
     * @param ctx
     * @param id
     * @param httpTestType 测试类型:上传或下载
     * @return
     */
    @Deprecated
    public JSONArray getSpeedList(Context ctx, String id, String httpTestType) {
        JSONArray speedArray = new JSONArray();
        // Instantaneous speeds of one test and one direction, oldest sample first by time.
        // httpTestType must equal the stored text exactly, e.g. "下载", or nothing matches.
        String sql = String.format("select %s from %s where %s = ? and %s = ? order by %s",
                "httpSpeedInstantaneous", "table_history_process_http",
                "id", "httpTestType", "time");

        Cursor cursor = null;
        try {
            openDB(ctx);
            cursor = database.rawQuery(sql, new String[]{id, httpTestType});
            if (null != cursor && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int speed = cursor.getInt(cursor.getColumnIndex("httpSpeedInstantaneous"));
                    speedArray.put(speed);
                }
            }

        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        } finally {
            closeDB(cursor);
        }
        return speedArray;
    }

    /**
     * 获取最大速率
     *
     * @param ctx
     * @param id
     * @param httpTestType 测试类型
     * @return
     */
    @Deprecated
    public int getSpeedMax(Context ctx, String id, String httpTestType) {
        // max() yields the highest sample speed for the test and direction; speedMax stays 0 when
        // the query fails or returns no row.
        String sql = String.format(Locale.getDefault(), "select max(%s) from %s where %s = ? and %s = ?",
                "httpSpeedInstantaneous", "table_history_process_http", "id",
                "httpTestType");
        int speedMax = 0;

        Cursor cursor = null;
        try {
            openDB(ctx);
            cursor = database.rawQuery(sql, new String[]{id, httpTestType});
            if (null != cursor && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    speedMax = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        } finally {
            closeDB(cursor);
        }
        return speedMax;
    }

    /**
     * 获取具体测试数据
     *
     * @param ctx
     * @param id       测试fileID
     * @return
     */
    @Deprecated
    public JSONArray getTestDetailJson(Context ctx, String id) {
        // No order by, so the samples of both directions come back in the order SQLite returns
        // them, each turned into one object by createDetailJson. An unknown id gives an empty
        // array.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "table_history_process_http", "id");

        JSONArray detailArray = new JSONArray();
        Cursor cursor = null;
        try {
            openDB(ctx);
            cursor = database.rawQuery(sql, new String[]{id});
            if (null != cursor && cursor.getCount() > 0) {
                int columnIndex = 0;
                while (cursor.moveToNext()) {
                    JSONObject detailJson = createDetailJson(cursor, columnIndex);
                    columnIndex++;
                    detailArray.put(detailJson);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        } finally {
            closeDB(cursor);
        }
        return detailArray;
    }

    /**
     * 将General信息存入table_history_general_http.
     *
     * @param ctx
     * @param values
     * @return
     */
    @Deprecated
    public boolean insertGeneral(Context ctx, Map<String, Object> values) {
        // Positional insert with no column list, so the 21 values must follow the table's column
        // order exactly; the constant 0 fills the twentieth column. Locale.US keeps the decimal
        // point a dot, e.g. lat 39.9 becomes 39.900000. A null number formatted with %.6f is
        // written as the bare word null, which SQL reads as NULL. Text values pass through
        // escapeSql before they are placed in quotes.
        String sql = String.format(Locale.US,
                "insert into %s values('%s','%s',%d,%d,%d,%d,'%s',%d,'%s','%s',%.6f,%.6f,'%s','%s','%s','%s','%s',%.6f,%.6f,%d,'%s')",
                "table_history_general_http", escapeSql(ValueConverter.toStringSafe(values.get("id"))),
                escapeSql(ValueConverter.toStringSafe(values.get("networkType"))),
                ValueConverter.toLong(values.get("startTime")), ValueConverter.toLong(values.get("endtime")),
                ValueConverter.toInt(values.get("httpSpeedDownloadAvg")),
                ValueConverter.toInt(values.get("httpSpeedUploadAvg")),
                escapeSql(ValueConverter.toStringSafe(values.get("carrier"))),
                ValueConverter.toInt(values.get("httpDownloadDelay")),
                escapeSql(ValueConverter.toStringSafe(values.get("lac"))),
                escapeSql(ValueConverter.toStringSafe(values.get("ci"))),
                ValueConverter.toDoubleOrNull(values.get("lat")), ValueConverter.toDoubleOrNull(values.get("lng")),
                escapeSql(ValueConverter.toStringSafe(values.get("httpPlaceType"))),
                escapeSql(ValueConverter.toStringSafe(values.get("address"))),
                escapeSql(ValueConverter.toStringSafe(values.get("httpDownloadUrl"))),
                escapeSql(ValueConverter.toStringSafe(values.get("httpUploadUrl"))),
                escapeSql(ValueConverter.toStringSafe(values.get("wifiname"))),
                ValueConverter.toFloatOrNull(values.get("httpSpeedDownloadSize")),
                ValueConverter.toFloatOrNull(values.get("httpSpeedUploadSize")), 0,
                ValueConverter.toFloatOrNull(values.get("isFindNetworkFault")));
        return execSQL(ctx, sql);
    }

    /**
     * 将HTTP具体测试数据保存至table_history_process_http.
     *
     * @param ctx
     * @param mHistoryTestID
     * @param rowsArray
     * @return
     */
    @Deprecated
    public boolean insertTestProcess(Context ctx, String mHistoryTestID, Map<String, Object> rowsArray) {
        // Adds nowTime to the caller's map, so the caller sees this key after the call.
        rowsArray.put("nowTime", System.currentTimeMillis());
        // Names its twelve columns, so any other column of the table takes its default value.
        // sampleTime is stored in the time column that getSpeedList sorts by, and both traffic
        // values are written with six decimals.
        String sql = String.format(Locale.US,
                "insert into %s(%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values('%s','%s','%s','%s',%d,%d,%.6f,%d,%.6f,%d,%d,%d)",
                "table_history_process_http", "id", "phonecardcode",
                "url", "httpTestType", "time",
                "httpSpeedInstantaneous", "httpTrafficInstantaneous",
                "httpSpeedInstantaneous_file_save",
                "httpTrafficInstantaneous_file_save",
                "httpTransferredByteInstantaneous", "httpTransferredDuration",
                "httpTotalTransferredDuration",
                escapeSql(mHistoryTestID), escapeSql(ValueConverter.toStringSafe(rowsArray.get("phonecardcode"))),
                escapeSql(ValueConverter.toStringSafe(rowsArray.get("url"))),
                escapeSql(ValueConverter.toStringSafe(rowsArray.get("httpTestType"))),
                ValueConverter.toLong(rowsArray.get("sampleTime")), ValueConverter.toLong(rowsArray.get("httpSpeedInstantaneous")),
                ValueConverter.toFloat(rowsArray.get("httpTrafficInstantaneous")),
                ValueConverter.toLong(rowsArray.get("httpSpeedInstantaneous_file_save")),
                ValueConverter.toFloat(rowsArray.get("httpTrafficInstantaneous_file_save")),
                ValueConverter.toLong(rowsArray.get("httpTransferredByteInstantaneous")),
                ValueConverter.toLong(rowsArray.get("httpTransferredDuration")),
                ValueConverter.toLong(rowsArray.get("httpTotalTransferredDuration")));
        return execSQL(ctx, sql);
    }

    /**
     * 仅保存limit数量的测试
     *
     * @param ctx
     * @return
     */
    @Deprecated
    public boolean keepLimitHistory(Context ctx) {
        // The subquery picks the ids of the newest N tests by startTime, where N is the configured
        // local history limit; the outer query returns every other id. Example: limit 10 and 12
        // stored tests give the 2 oldest ids.
        String sql = String.format(Locale.US,
                "select %s from %s where %s not in (select %s from %s order by %s desc limit %d)",
                "id", "table_history_general_http", "id", "id",
                "table_history_general_http", "startTime",
                TestConfigUtils.getInstance().getHttpSpeedTestLocalConfig(ctx).getLocalHisotryLimit());

        Cursor cursor = null;
        openDB(ctx);
        try {
            cursor = database.rawQuery(sql, null);
            if (null != cursor && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    // Sample rows go first, then the summary row of the same id; both deletes use
                    // the handle opened above.
                    deleteProcessById(id);
                    deleteGeneralById(id);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
            // The finally block still closes cursor and database before false is returned.
            return false;
        } finally {
            closeDB(cursor);
        }
        // Also true when single deletes failed, because those log their own exceptions and do not
        // throw.
        return true;
    }

    @Deprecated
    public JSONObject queryTestGeneral(Context ctx, String id) {
        Cursor cursor = null;
        String sql = String.format("select * from %s where %s = ?", "table_history_general_http",
                "id");

        JSONObject ret = new JSONObject();
        try {
            openDB(ctx);
            cursor = database.rawQuery(sql, new String[]{id});
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    ret.put("id", id);
                    String networkType = cursor
                            .getString(cursor.getColumnIndex("networkType"));
                    // An empty or null networkType is reported as "LTE".
                    if (TextUtils.isEmpty(networkType)) {
                        networkType = "LTE";
                    }
                    ret.put("networkType", networkType);
                    ret.put("startTime", cursor.getLong(cursor.getColumnIndex("startTime")));
                    ret.put("endtime", cursor.getLong(cursor.getColumnIndex("endtime")));
                    ret.put("httpSpeedDownloadAvg",
                            cursor.getInt(cursor.getColumnIndex("httpSpeedDownloadAvg")));
                    ret.put("httpSpeedUploadAvg",
                            cursor.getInt(cursor.getColumnIndex("httpSpeedUploadAvg")));
                    ret.put("carrier", cursor.getString(cursor.getColumnIndex("carrier")));
                    ret.put("httpDownloadDelay",
                            cursor.getInt(cursor.getColumnIndex("httpDownloadDelay")));
                    ret.put("lac", cursor.getString(cursor.getColumnIndex("lac")));
                    ret.put("ci", cursor.getString(cursor.getColumnIndex("ci")));
                    ret.put("lat", cursor.getDouble(cursor.getColumnIndex("lat")));
                    ret.put("lng", cursor.getDouble(cursor.getColumnIndex("lng")));
                    ret.put("httpPlaceType", cursor.getString(cursor.getColumnIndex("httpPlaceType")));
                    ret.put("address", cursor.getString(cursor.getColumnIndex("address")));
                    ret.put("httpDownloadUrl",
                            cursor.getString(cursor.getColumnIndex("httpDownloadUrl")));
                    ret.put("httpUploadUrl",
                            cursor.getString(cursor.getColumnIndex("httpUploadUrl")));
                    ret.put("wifiname", cursor.getString(cursor.getColumnIndex("wifiname")));
                    ret.put("httpSpeedDownloadSize",
                            cursor.getFloat(cursor.getColumnIndex("httpSpeedDownloadSize")));
                    ret.put("httpSpeedUploadSize",
                            cursor.getFloat(cursor.getColumnIndex("httpSpeedUploadSize")));
                    ret.put("isFindNetworkFault",
                            cursor.getString(cursor.getColumnIndex("isFindNetworkFault")));
                }
            }
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        } finally {
            closeDB(cursor);
        }
        return ret;
    }

    /**
     * Used by the query methods so the cursor and the shared handle are both released in one call;
     * a null or already closed cursor is skipped.
     */
    private void closeDB(Cursor cursor) {
        if ((null != cursor) && (!cursor.isClosed())) {
            cursor.close();
        }
        closeDB();
    }
}
