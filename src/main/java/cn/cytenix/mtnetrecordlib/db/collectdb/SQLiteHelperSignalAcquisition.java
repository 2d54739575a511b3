/*
 * Defines and manages the covertest.db schema through Android's SQLiteOpenHelper: onCreate builds
 * a signal-data table and a brief table, and onUpgrade drops and rebuilds both for a database
 * older than version 2. The CREATE and DROP statements are built by two string helpers from
 * ColumnInfo descriptions.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelperSignalAcquisition extends SQLiteOpenHelper
{
    public static final String DATABASE_NAME = "covertest.db";

    public static final int DATABASE_VERSION = 2;

    public static final String T_SIGNALACQUISITION = "T_signalacquisition";
    /**
     * 概览数据表，一次测试在此表构造一条摘要
     */
    public static final String T_SIGNALACQUISITION_BRIEF = "T_signalacquisition_brief";

    public SQLiteHelperSignalAcquisition(Context context, String name,
                                         SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
    }

    /**
     * SignalacquisitionDB opens the database through this constructor, so it gets covertest.db at
     * version 2.
     */
    public SQLiteHelperSignalAcquisition(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void createtable(SQLiteDatabase db)
    {
        db.execSQL(formatCreateTable(T_SIGNALACQUISITION, new ColumnInfo("cardindex", "int", false),
                new ColumnInfo("acquisition", "text", false)));
        db.execSQL(formatCreateTable(T_SIGNALACQUISITION_BRIEF, new ColumnInfo("id", "text", false),
                new ColumnInfo("starttime", "text", false), new ColumnInfo("testtimelength", "int", false),
                new ColumnInfo("startaddr", "text", false), new ColumnInfo("endaddr", "text", false),
                new ColumnInfo("testdistance", "double", false), new ColumnInfo("state", "int", false)));
    }

    public void deletetable(SQLiteDatabase db)
    {
        db.execSQL(formatDeleteTable(T_SIGNALACQUISITION));
        db.execSQL(formatDeleteTable(T_SIGNALACQUISITION_BRIEF));
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        createtable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Upgrading from version 1 drops both tables, losing their rows, then recreates them
        // empty.
        if (oldVersion < 2)
        {
            deletetable(db);
            createtable(db);
        }
    }

    /**
     * 拼装SQLite中创建表的标准格式Sql语句
     *
     * @param tableName 表名
     * @param clmnNames 列名集合，包括列名和数据类型
     * @return 默认格式的SQL创建表的sql语句
     */
    public String formatCreateTable(String tableName, ColumnInfo... clmnNames)
    {
        // Returns null rather than throwing when the table name is null or no columns are given;
        // createtable passes the result straight to execSQL, so each call there must supply
        // columns.
        if (tableName == null || clmnNames == null || clmnNames.length <= 0)
        {
            return null;
        }
        String clmns = "";
        for (int i = 0; i < clmnNames.length; i++)
        {
            // Each column adds its name and type, plus " not null" when its isNull() is false,
            // joined by commas: a column cardindex of type int with isNull() false becomes
            // "cardindex int not null".
            clmns += (clmns.length() > 0 ? "," : "") + clmnNames[i].getColumnname() + " "
                    + clmnNames[i].getDatatype() + (clmnNames[i].isNull() ? "" : " not null");
        }
        return String.format("create table if not exists %s %s", tableName, "(" + clmns + ")");
    }

    /**
     * 拼装SQLite中删除表的标准格式Sql语句
     *
     * @param tableName 表名
     * @return 默认格式的SQL删除表的sql语句
     */
    public String formatDeleteTable(String tableName)
    {
        // The IF EXISTS clause lets deletetable run on a database where either table was never
        // created.
        return tableName == null ? null : String.format("drop table if exists %s", tableName);
    }
}
