/*
 * Stores the test environment of a report as one JSON string per report id in
 * table_test_environment and reads it back as a TestEnvironmentInfo. Each method opens the shared
 * handle, runs one statement and closes the handle and any cursor in a finally block. Writing and
 * reading go through the same lazily built Gson, which has a custom adapter for CellTestInfo, so
 * the stored JSON is read back with the same rules that wrote it.
 */
package cn.cytenix.mtnetrecordlib.db.testhistory;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.AppLogger;

import java.util.Locale;

/**
 * 测试环境数据库操作
 */
@Deprecated
public class TestEnvironmentDB {
    private static volatile TestEnvironmentDB mInstance = null;
    /**
     * Null between calls; openDB sets it and closeDB clears it.
     */
    private SQLiteDatabase database;
    /**
     * Built on first use by getGson and reused afterwards.
     */
    private Gson gson;

    private TestEnvironmentDB() {
    }

    /**
     * insertEnvironment passes null because it has no cursor; the database is still closed and the
     * field reset, so the next openDB opens again.
     */
    private void closeDB(Cursor cursor) {
        if ((null != cursor) && (!cursor.isClosed())) {
            cursor.close();
        }

        if (null != database && database.isOpen()) {
            database.close();
            database = null;
        }
    }

    /**
     * The adapter registered for TestEnvironmentInfo.CellTestInfo handles that type both in toJson
     * and in fromJson.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(TestEnvironmentInfo.CellTestInfo.class, new TestEnvironmentInfo.BaseBoAdapter())
                    .create();
        }
        return gson;
    }

    /*************************** 数据库操作 ***************************/

    public static TestEnvironmentDB getInstance() {
        // Creates the instance when the field is still null and returns the field.
        if (mInstance == null) {
            synchronized (TestEnvironmentDB.class) {
                mInstance = new TestEnvironmentDB();
            }
        }
        return mInstance;
    }

    private void openDB(Context ctx) {
        if (null == database) {
            TestHistoryOpenHelper sqliteH = new TestHistoryOpenHelper(ctx);
            database = sqliteH.getWritableDatabase();
        }
    }

    @Deprecated
    public TestEnvironmentInfo getTestEnvironment(Context ctx, String id) {
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?",
                "environment", "table_test_environment", "id");
        Cursor cursor = null;
        try {
            openDB(ctx);
            cursor = database.rawQuery(sql, new String[]{id});
            if (null != cursor && cursor.moveToFirst()) {
                String json = cursor.getString(cursor.getColumnIndex("environment"));
                return getGson().fromJson(json, TestEnvironmentInfo.class);
            }
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        } finally {
            closeDB(cursor);
        }
        return null;
    }

    /**
     * 将测试环境表数据存入数据库
     *
     * @param ctx
     * @param reportId 测试报表标识
     * @param info     需要存储的数据
     * @return
     */
    @Deprecated
    public boolean insertEnvironment(Context ctx, String reportId, TestEnvironmentInfo info) {
        // Positional insert of two values, the report id and the JSON text. Quotes inside the JSON
        // are doubled by escapeSql, e.g. it's becomes it''s, so the literal stays closed.
        String sql = String.format("insert into %s values('%s','%s')", "table_test_environment",
                escapeSql(reportId), escapeSql(getGson().toJson(info)));
        try {
            openDB(ctx);
            database.execSQL(sql);
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
            return false;
        } finally {
            // No cursor here, so only the database is closed.
            closeDB(null);
        }
        return true;
    }

    // 转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // Doubles single quotes for use inside a '...' literal; null stays null and is then
        // written as the text null.
        return value == null ? null : value.replace("'", "''");
    }
}
