/*
 * Wraps a SQLite database whose name, version, table layout and statements all come from one
 * DBCreateBean. The constructor opens the database straight away. Each operation method then
 * either runs the bean's own SQL when its type is "sql", or builds a statement from the bean's
 * table and column fields. Each operation closes the connection when it finishes, so one helper
 * instance serves one operation. Results come back as a boolean that is false only when an
 * exception was caught, or, for queries, as a JSONArray of row objects.
 */
package com.evberia.module.weiwo.base.sqliteUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evberia.lib.common.log.Logger;

import java.util.List;

/**
 * 创建表和增删改查
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String TAG = DBHelper.class.getSimpleName();
    private SQLiteDatabase db;
    public static final int DB_VERSION = 1;
    private DBCreateBean dbCreateBean;

    public DBHelper(Context context, DBCreateBean dbCreateBean) {
        // SQLiteOpenHelper rejects versions below 1, so a bean version of 0 or a negative one is
        // raised to 1 before the superclass sees it.
        this(context, dbCreateBean.getDataBaseName(), null, Math.max(dbCreateBean.getVersion(), 1));
        this.dbCreateBean = dbCreateBean;
        if (db == null || !db.isOpen()) {
            // Opening the database here lets every operation method use db directly;
            // getReadableDatabase creates the database file on first use, and onCreate adds no
            // tables.
            db = getReadableDatabase();
        }
    }

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //创建表
    public boolean createTable() {
        boolean isSuccess = true;
        try {
            // In "sql" mode the bean's statement is executed as given, and the column list is
            // ignored.
            if ("sql".equals(dbCreateBean.getType())) {
                db.execSQL(dbCreateBean.getSql());
            } else {
                String tableName = dbCreateBean.getTableName();
                List<DBCreateBean.ColumnBean> columnBeans = dbCreateBean.getColumn();
                StringBuilder createTableSql = new StringBuilder();
                // Builds the statement from the column list. For example, table t with columns id
                // INTEGER (marked id and auto-increment) and name TEXT yields "CREATE TABLE  IF
                // NOT EXISTS t(id INTEGER PRIMARY KEY AUTOINCREMENT ,name TEXT )". IF NOT EXISTS
                // makes a repeat call succeed without altering the existing table.
                createTableSql.append("CREATE TABLE  IF NOT EXISTS ")
                        .append(tableName)
                        .append("(");
                for (DBCreateBean.ColumnBean columnBean : columnBeans) {
                    createTableSql.append(columnBean.getName())
                            .append(" ")
                            .append(columnBean.getType())
                            .append(" ")
                            .append(columnBean.isIsId() ? "PRIMARY KEY " : "")
                            .append(columnBean.isIsAutoIncrement() ? "AUTOINCREMENT " : "")
                            .append(",");
                }
                // 去掉最后一列后面多余的逗号
                if (createTableSql.charAt(createTableSql.length() - 1) == ',') {
                    createTableSql.deleteCharAt(createTableSql.length() - 1);
                }
                // An empty column list leaves no trailing comma and produces "t()", which SQLite
                // rejects; the exception is caught and the method returns false.
                createTableSql.append(")");
                db.execSQL(createTableSql.toString());
            }
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        // This runs after both success and failure, and db is not reopened afterwards, so any
        // further operation needs a new DBHelper.
        db.close();
        return isSuccess;
    }
    //创建表



    //插入一条数据
    public boolean insert() {
        boolean isSuccess = true;
        try {
            if ("sql".equals(dbCreateBean.getType())) {
                // Success means only that execSQL raised no exception; nothing here reports how
                // many rows were affected.
                db.execSQL(dbCreateBean.getSql());
            } else {
                ContentValues values = new ContentValues();
            }
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        db.close();
        return isSuccess;
    }
    //插入一条数据


    //删除一列
    public boolean deleteColumn() {
        boolean isSuccess = true;
        try {
            if ("sql".equals(dbCreateBean.getType())) {
                db.execSQL(dbCreateBean.getSql());
            } else {
                ContentValues values = new ContentValues();
            }
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        db.close();
        return isSuccess;
    }
    //删除一列



    //查询一列
    public JSONArray queryColumn() {
        JSONArray jsonArray = new JSONArray();
        try {
            Cursor cursor;
            // Condition values become positional bind arguments for the ? placeholders in the
            // bean's SQL, in list order. For example, "SELECT * FROM t WHERE a=? AND b=?" with
            // conditions 1 and x binds a=1 and b=x.
            String[] args = new String[dbCreateBean.getCondition().size()];
            for (int i = 0; i < dbCreateBean.getCondition().size(); i++) {
                args[i] = dbCreateBean.getCondition().get(i).getValue();
            }
            cursor = db.rawQuery(dbCreateBean.getSql(), args);
            String[] columns = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                JSONObject jsonObject = new JSONObject();
                for (String column:columns) {
                    // Each cell is stored under its column name according to its storage type:
                    // integers as long, reals as float (so doubles lose precision), text as String
                    // and blobs as byte[]. NULL cells are left out of the row object rather than
                    // stored as null.
                    switch (cursor.getType(cursor.getColumnIndex(column))) {
                        case Cursor.FIELD_TYPE_NULL:
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            jsonObject.put(column, cursor.getLong(cursor.getColumnIndex(column)));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            jsonObject.put(column, cursor.getFloat(cursor.getColumnIndex(column)));
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            jsonObject.put(column, cursor.getString(cursor.getColumnIndex(column)));
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            jsonObject.put(column, cursor.getBlob(cursor.getColumnIndex(column)));
                            break;
                        default:
                            break;
                    }
                }
                jsonArray.add(jsonObject);
            }
            Logger.e(TAG, "queryColumn: " + jsonArray.toString());
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If an exception occurs partway, the rows gathered before it are still returned, so an
        // empty array can mean either no rows or an early failure.
        return jsonArray;
    }
    //查询一列



    //修改一列的类型
    public boolean changeColumn() {
        boolean isSuccess = true;
        try {
            if ("sql".equals(dbCreateBean.getType())) {
                db.execSQL(dbCreateBean.getSql());
            } else {
                ContentValues values = new ContentValues();
            }
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        db.close();
        return isSuccess;
    }
    //修改一列的类型


    //数据库的升级
    public boolean updateDataBase() {
        boolean isSuccess = true;
        try {
            if ("sql".equals(dbCreateBean.getType())) {
                db.execSQL(dbCreateBean.getSql());
            } else {
                ContentValues values = new ContentValues();
            }

        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        db.close();
        return isSuccess;
    }
    //数据库的升级



    //删除表
    public boolean deleteTable() {
        boolean isSuccess = true;
        try {
            // The table name is pasted into the statement as text, and IF EXISTS makes dropping a
            // missing table count as success.
            db.execSQL("DROP TABLE IF EXISTS " + dbCreateBean.getTableName());
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        db.close();
        return isSuccess;
    }
    //删除表
}
