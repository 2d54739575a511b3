/*
 * Stores and reads local voice-call test records in SQLite. Each call has one summary row in
 * table_testhistory_voice and a series of timed signal samples in table_testhistory_voice_process,
 * linked by voice_call_id. Every operation opens the shared db field through open, runs one query
 * or statement, and closes both the cursor and the database in finally, so no connection stays
 * open between calls. Reads turn rows into JSON arrays or VoiceTestHistory and
 * VoiceTestHistoryProcess objects, while errors are logged and give an empty result, -1 or false.
 * A successful summary insert then deletes the oldest calls beyond the configured count from the
 * summary, environment and process tables.
 */
package cn.cytenix.mtnetrecordlib.db.testhistory;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.cytenix.mtnetrecordlib.db.collectdb.history.VoiceTestHistory;
import cn.cytenix.mtnetrecordlib.db.collectdb.history.VoiceTestHistoryProcess;
import cn.cytenix.mtnetrecordlib.utils.TestConfigUtils;

import app.core.AppLogger;
import app.core.ValueConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 只用于保存语音写入本地的记录
 */
@Deprecated
public class VoiceTestHistoryDB {
    /**
     * Connection shared by all methods. It is null whenever closed and set again by open, so every
     * path calls open before touching it.
     */
    private SQLiteDatabase db;
    /**
     * Created lazily in getInstance. The public constructor can still make separate instances, and
     * each of those has its own db field.
     */
    private static VoiceTestHistoryDB mInstance = null;

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static VoiceTestHistoryDB getInstance() {
        if (mInstance == null) {
            synchronized (VoiceTestHistoryDB.class) {
                if (mInstance == null) {
                    mInstance = new VoiceTestHistoryDB();
                }
            }
        }
        return mInstance;
    }

    /**
     * Does no work. The database is opened lazily inside each operation.
     */
    public VoiceTestHistoryDB() {

    }

    @Deprecated
    public JSONArray getHistoryListJson(Context context) {
        JSONArray arr = new JSONArray();
        // distinct applies to all seven columns together, so only rows that are identical in every
        // one of them collapse. Results come newest startTime first.
        String sql = String.format(Locale.getDefault(), "select distinct %s,%s,%s,%s,%s,%s,%s from %s order by %s desc",
                "id", "voice_call_card_index", "carrier",
                "networkType", "signal", "startTime",
                "voice_call_satisfaction", "table_testhistory_voice",
                "startTime");

        Cursor cursor = null;
        try {
            open(context);

            cursor = db.rawQuery(sql, null);
            // An empty table leaves arr as an empty array, never null.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    JSONObject item = new JSONObject();
                    item.put("id", cursor.getString(cursor.getColumnIndex("id")));
                    // The JSON keys differ from the column names. For example,
                    // voice_call_card_index becomes iphoneCardCode and signal becomes
                    // signalStrength.
                    item.put("iphoneCardCode",
                            cursor.getString(cursor.getColumnIndex("voice_call_card_index")));
                    item.put("carrier", cursor.getString(cursor.getColumnIndex("carrier")));
                    item.put("networkType", cursor.getString(cursor.getColumnIndex("networkType")));
                    item.put("signalStrength", cursor.getString(cursor.getColumnIndex("signal")));
                    // startTime is read as a long, so the JSON holds a number rather than text.
                    item.put("startTime", cursor.getLong(cursor.getColumnIndex("startTime")));
                    item.put("satisfaction", ValueConverter.toStringSafe(
                            cursor.getString(cursor.getColumnIndex("voice_call_satisfaction"))));

                    arr.put(item);
                }
            }
        } catch (Exception e) {
            // Any failure, including one in open, is only logged. Items added before the failure
            // stay in arr and are returned.
            AppLogger.exception(getClass().getName(), "", e);
        } finally {
            // Closes the cursor and then the database, so the next call opens a fresh connection.
            close(cursor);
        }
        return arr;
    }

    @Deprecated
    public JSONArray getCallNumberList(Context context) {
        JSONArray arr = new JSONArray();
        // There is no distinct here, so a number dialled in several calls appears once per call,
        // newest first.
        String sql = String.format(Locale.getDefault(), "select %s,%s from %s order by %s desc",
                "voice_call_number", "voice_call_displayname",
                "table_testhistory_voice", "startTime");
        Cursor cursor = null;
        try {
            open(context);

            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    JSONObject item = new JSONObject();
                    item.put("phoneNumber",
                            cursor.getString(cursor.getColumnIndex("voice_call_number")));
                    item.put("name", cursor.getString(cursor.getColumnIndex("voice_call_displayname")));
                    arr.put(item);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        } finally {
            close(cursor);
        }

        return arr;
    }

    @Deprecated
    public List<VoiceTestHistory> getVoiceResultList(Context context, String testId) {
        List<VoiceTestHistory> result = new ArrayList<>();
        // Matches rows whose id equals testId, oldest first. With testId a'b the clause becomes id
        // = 'a''b'. A null testId is formatted as the text null.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = '%s' order by %s",
                "table_testhistory_voice", "id", escapeSql(testId), "startTime");

        Cursor cursor = null;
        try {
            open(context);

            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // One entity per matching row. Columns are looked up by name, so table column
                    // order does not matter here, unlike in insertGeneral.
                    VoiceTestHistory entity = new VoiceTestHistory();
                    entity.setTestId(cursor.getString(cursor.getColumnIndex("id")));
                    entity.setCallId(cursor.getString(cursor.getColumnIndex("voice_call_id")));
                    entity.setPhoneNumber(
                            cursor.getString(cursor.getColumnIndex("voice_call_number")));
                    entity.setCallLength(
                            cursor.getLong(cursor.getColumnIndex("voice_call_length")));
                    entity.setStartTime(cursor.getLong(cursor.getColumnIndex("startTime")));
                    entity.setEndTime(cursor.getLong(cursor.getColumnIndex("endtime")));
                    entity.setNetType(cursor.getString(cursor.getColumnIndex("networkType")));
                    entity.setOperator(cursor.getString(cursor.getColumnIndex("carrier")));
                    entity.setTurnOnDelay(cursor.getLong(cursor.getColumnIndex("voice_turnon_delay")));
                    entity.setSignal(cursor.getInt(cursor.getColumnIndex("signal")));
                    entity.setLac(cursor.getString(cursor.getColumnIndex("lac")));
                    entity.setCi(cursor.getString(cursor.getColumnIndex("ci")));
                    // SINR is read as a float, while signal and pci are ints.
                    entity.setSinr(cursor.getFloat(cursor.getColumnIndex("ssSinr")));
                    entity.setPci(cursor.getInt(cursor.getColumnIndex("pci")));
                    entity.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                    entity.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
                    entity.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    entity.setDisplayName(
                            cursor.getString(cursor.getColumnIndex("voice_call_displayname")));
                    entity.setScore(cursor.getInt(cursor.getColumnIndex("voice_call_score")));
                    entity.setSatisfaction(
                            cursor.getString(cursor.getColumnIndex("voice_call_satisfaction")));

                    // The voice technology flags and dial-up delay are read as ints.
                    entity.setVonr(cursor.getInt(cursor.getColumnIndex("voice_vonr")));
                    entity.setEpsfb(cursor.getInt(cursor.getColumnIndex("voice_epsfb")));
                    entity.setVolte(cursor.getInt(cursor.getColumnIndex("voice_volte")));
                    entity.setCsfb(cursor.getInt(cursor.getColumnIndex("voice_csfb")));
                    entity.setDialUpDelay(cursor.getInt(cursor.getColumnIndex("voice_dial_up_delay")));
                    result.add(entity);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        } finally {
            close(cursor);
        }
        return result;
    }

    @Deprecated
    public int getMaxSignal(Context context, String callId) {
        // All three wrappers share getSignal and differ only in the aggregate name they pass in.
        return getSignal(context, "max", callId);
    }

    @Deprecated
    public int getAvgSignal(Context context, String callId) {
        return getSignal(context, "avg", callId);
    }

    @Deprecated
    public int getMinSignal(Context context, String callId) {
        return getSignal(context, "min", callId);
    }

    @Deprecated
    public int getSignal(Context context, String function, String callId) {
        // function is placed into the SQL unescaped as the aggregate name, so it must be an SQL
        // aggregate such as max, avg or min. Its result is aliased avgnum whichever function is
        // used.
        String sql = String.format(Locale.getDefault(), "select %s(%s) as avgnum from %s where %s = '%s'", function,
                "signal", "table_testhistory_voice_process", "voice_call_id",
                escapeSql(callId));

        Cursor cursor = null;
        try {
            open(context);

            cursor = db.rawQuery(sql, null);
            // -1 means no value could be read. An exception also ends at the final return -1,
            // after finally closes everything.
            if (cursor == null || cursor.getCount() <= 0) {
                return -1;
            }

            if (cursor.moveToFirst()) {
                // The aggregate is read with getInt, so a fractional avg result comes back as a
                // whole number.
                return cursor.getInt(cursor.getColumnIndex("avgnum"));
            }

        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        } finally {
            close(cursor);
        }

        return -1;
    }

    @Deprecated
    public List<VoiceTestHistoryProcess> getProcessByCallId(Context context, String callId) {
        List<VoiceTestHistoryProcess> result = new ArrayList<>();

        // Samples for one call in ascending time order.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = '%s' order by %s",
                "table_testhistory_voice_process", "voice_call_id", escapeSql(callId),
                "time");

        Cursor cursor = null;
        try {
            open(context);

            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    VoiceTestHistoryProcess entity = new VoiceTestHistoryProcess();
                    // callId comes from the argument rather than from the row. The where clause
                    // already ties every returned row to that id.
                    entity.setCallId(callId);
                    entity.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                    entity.setNetType(cursor.getString(cursor.getColumnIndex("networkType")));
                    entity.setSignal(cursor.getInt(cursor.getColumnIndex("signal")));
                    entity.setLac(cursor.getString(cursor.getColumnIndex("lac")));
                    entity.setCi(cursor.getString(cursor.getColumnIndex("ci")));
                    entity.setSinr(cursor.getFloat(cursor.getColumnIndex("ssSinr")));
                    entity.setPci(cursor.getInt(cursor.getColumnIndex("pci")));
                    entity.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                    entity.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));

                    result.add(entity);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        } finally {
            close(cursor);
        }

        return result;
    }

    /**
     * 添加语音测试历史记录
     */
    @Deprecated
    public boolean insertGeneral(Context context, VoiceTestHistory history) {
        // Values are positional and must follow the table's column order exactly; the literal 0
        // fills its column at that position. They are bound as parameters, so a null field is
        // stored as NULL.
        String sql = String.format(Locale.US,
                "insert into %s values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                "table_testhistory_voice");
        // There are 27 values for the 27 placeholders. A column added to the table needs a value
        // added here at the same position.
        Object[] args = {history.getTestId(), history.getCallId(),
                history.getStartTime(), history.getEndTime(), history.getPhoneNumber(),
                history.getNetType(), history.getOperator(),
                history.getSignal(), history.getTurnOnDelay(), history.getLac(),
                history.getCi(), history.getSinr(),
                history.getPci(), history.getCallLength(), history.getLat(), history.getLng(),
                history.getAddress(), history.getDisplayName(), history.getScore(),
                history.getSatisfaction(), history.getCardIndex(),
                0, history.getVonr(), history.getEpsfb(),
                history.getVolte(), history.getCsfb(), history.getDialUpDelay()};
        // execSql closes the database in its finally, so keepDataCountLimit has to reopen it.
        boolean result = execSql(context, sql, args);
        // Trimming runs only after a successful insert. A failure returns false without touching
        // older records.
        if (result) {
            keepDataCountLimit(context);
        }
        return result;
    }

    /**
     * 记录通话过程中的信号数据
     */
    @Deprecated
    public boolean inserProcess(Context context, VoiceTestHistoryProcess process) {
        // Positional insert; the order must match the process table's columns. Values are bound
        // as parameters.
        String sql = String.format(Locale.US, "insert into %s values(?,?,?,?,?,?,?,?,?,?)",
                "table_testhistory_voice_process");
        Object[] args = {process.getCallId(), process.getTime(),
                process.getNetType(), process.getSignal(), process.getLac(),
                process.getCi(), process.getSinr(), process.getPci(),
                process.getLat(), process.getLng()};
        // Process rows trigger no trimming. They are removed only when keepDataCountLimit deletes
        // the call they belong to.
        return execSql(context, sql, args);
    }

    /**
     * Returns true when execSQL completes and false when opening or executing throws. Either way,
     * the database is closed afterwards.
     */
    private boolean execSql(Context context, String sql, Object[] args) {
        try {
            open(context);

            db.execSQL(sql, args);
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
            return false;
        } finally {
            close();
        }

        return true;
    }

    /**
     * Reuses db while it is set. Otherwise it builds a new TestHistoryOpenHelper and opens the
     * database writable, which the read paths use too.
     */
    private void open(Context context) {
        if (db == null) {
            db = new TestHistoryOpenHelper(context).getWritableDatabase();
        }
    }

    /**
     * The cursor is closed first, then the database it reads from.
     */
    private void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        close();
    }

    private void close() {
        if (db != null && db.isOpen()) {
            db.close();
            // Clearing the field makes the next open create a new connection instead of reusing a
            // closed one.
            db = null;
        }
    }

    @Deprecated
    public void keepDataCountLimit(Context context) {
        // checkDataCount returns -1 on failure, which ends at the early return whenever the
        // configured limit is not negative.
        int total = checkDataCount(context);
        int limitNum = TestConfigUtils.getInstance().getVoiceLocalConfig(context).getLocalsaveNumberRecord();
        if (total <= limitNum) {
            return;
        }

        // Selects the surplus oldest calls. With 105 rows and a limit of 100, limit 5 picks the
        // five rows with the smallest startTime.
        String sql = String.format(Locale.US, "select %s,%s from %s order by %s limit %d",
                "id", "voice_call_id", "table_testhistory_voice",
                "startTime", total - limitNum);

        // checkDataCount closed and cleared db in its finally, so the database must be opened
        // again before rawQuery.
        open(context);

        Cursor cursor = null;
        try {

            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String testId = cursor.getString(cursor.getColumnIndex("id"));
                    // Both ids are needed. Summary and environment rows are deleted by test id,
                    // while process samples are deleted by call id.
                    String callId = cursor.getString(cursor.getColumnIndex("voice_call_id"));

                    // 删除普通日志
                    boolean result = deleteDataById(db, "id", testId,
                            "table_testhistory_voice");
                    // 删除测试环境日志
                    result &= deleteDataById(db, "id", testId,
                            "table_test_environment");
                    // 删除通话明细日志
                    result &= deleteDataById(db, "voice_call_id", callId,
                            "table_testhistory_voice_process");

                    // &= does not short-circuit, so all three deletes run even after one fails.
                    // The log reports failure if any of them failed.
                    AppLogger.info(getClass().getSimpleName(),
                            String.format("删除超出配置历史数目的记录：%s", result ? "成功" : "失败"));
                }
            }
        } catch (Exception e) {
            AppLogger.exception(getClass().getSimpleName(), "", e);
        } finally {
            // Runs after the loop, so the connection stays open for every delete and is closed
            // once at the end.
            close(cursor);
        }
    }

    @Deprecated
    private int checkDataCount(Context context) {
        open(context);

        Cursor cursor = null;
        try {
            // Counts every summary row, not just distinct test ids.
            String sql = String.format("select count(*) as count_num from %s", "table_testhistory_voice");
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    // The count is returned from inside try, but finally still closes the cursor
                    // and database before the value reaches the caller.
                    return cursor.getInt(cursor.getColumnIndex("count_num"));
                }
            }
        } catch (Exception e) {
            AppLogger.exception(getClass().getSimpleName(), "", e);
        } finally {
            close(cursor);
        }

        return -1;
    }

    /**
     * Uses the connection passed in and neither opens nor closes it, which is left to
     * keepDataCountLimit. Deleting zero rows still returns true; only an exception returns false.
     */
    private boolean deleteDataById(SQLiteDatabase db, String columnKey, String columnValue, String tableName) {
        try {
            // Only columnValue is escaped. tableName and columnKey are inserted as given.
            String sql = String.format("delete from %s where %s = '%s'", tableName, columnKey, escapeSql(columnValue));
            db.execSQL(sql);
        } catch (Exception e) {
            AppLogger.exception(getClass().getSimpleName(), "", e);
            return false;
        }
        return true;
    }

    // Doubles single quotes so a value placed inside '...' in SQL stays a literal
    private static String escapeSql(String value) {
        // null passes through unchanged. Callers then format it into their SQL as the text null.
        return value == null ? null : value.replace("'", "''");
    }

}
