/*
 * Queues network-test JSON payloads in one SQLite table and hands them back oldest first, deleting
 * each row as it is read. Every public method is synchronized and follows the same order: open the
 * database through TestDataOpenHelper, run its statement, then close the database in finally, so
 * no connection outlives a call. insertOneData gives each row a millisecond-plus-random id and a
 * millisecond time. getOneData sorts by that time, returns the first payload and removes its row
 * by id. Failures are logged and reported as false or null.
 */
package cn.cytenix.mtnetrecordlib.db.testdata;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.AppLogger;

import java.util.Locale;
import java.util.Random;

/** 
 * 描述：网络测试数据库 
 */
public class InternetTestDataDB {
    /**
     * Handle shared by all methods; openDB creates it lazily and closeDB sets it back to null, so
     * each call reopens the database.
     */
    private SQLiteDatabase db;
    private static InternetTestDataDB instance;

    /**
     * Lazily creates the one shared instance; the second null check inside the class lock stops
     * two threads that both passed the first check from each constructing one.
     */
    public static InternetTestDataDB getInstance() {
        if (instance == null) {
            synchronized (InternetTestDataDB.class) {
                if (instance == null) {
                    instance = new InternetTestDataDB();
                }
            }
        }
        return instance;
    }

    /**
     * Reuses a handle that is still set and only builds a new helper and writable database when
     * the field is null.
     */
    private void openDB(Context context) {
        if (db == null) {
            db = new TestDataOpenHelper(context).getWritableDatabase();
        }
    }

    /**
     * Closes the cursor before the database it reads from, then nulls the handle so the next
     * openDB opens a fresh connection.
     */
    private void closeDB(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
            db = null;
        }
    }

    /**
     * 插入测试数据
     */
    public synchronized boolean insertOneData(Context context, String json) {
        // 测试数据以绑定参数写入
        String sql = String.format(Locale.US, "insert into %s values('%s',%d,?)",
                "table_testdata_internettest",
                System.currentTimeMillis() + "_" + new Random().nextInt(10000), System.currentTimeMillis());
        // The SQL above has the id formatted as current millis, "_" and a random suffix from 0 to
        // 9999, and the time column as millis; only the JSON is bound, so quotes in it cannot
        // break the statement.
        try {
            this.openDB(context);
            this.db.execSQL(sql, new Object[] {json});
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
            return false;
        } finally {
            // The database is closed after every insert, whether it succeeded or not.
            this.closeDB(null);
        }
        return true;
    }

    /**
     * 删除数据库中的测试数据
     */
    public synchronized boolean clearDB(Context context) {
        try {
            this.openDB(context);
            String sql = "delete from table_testdata_internettest";
            this.db.execSQL(sql);
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
            return false;
        } finally {
            this.closeDB(null);
        }
        return true;
    }

    /**
     * 获取表中最老的数据
     */
    public synchronized String getOneData(Context context) {
        String result = null;
        // Ascending order by time puts the oldest row first, which is the only row this method
        // reads.
        String sql = String.format(Locale.getDefault(), "select %s,%s from %s order by %s",
                "id","internettest_data","table_testdata_internettest", 
                "time");
        Cursor cursor = null;
        try {
            this.openDB(context);
            cursor = this.db.rawQuery(sql, null);
            // On an empty table result stays null, the same value returned on an exception.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    result = cursor.getString(cursor.getColumnIndex("internettest_data"));
                    // 拿到数据后，立即删除数据
                    String delSql = String.format("delete from %s where %s = '%s'",
                            "table_testdata_internettest", "id", id);
                    // Deletes every row with this id before returning, so a payload is handed out
                    // at most once unless two rows share an id.
                    db.execSQL(delSql);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
            return null;
        }finally {
            closeDB(cursor);
        }
        return result;
    }
}
