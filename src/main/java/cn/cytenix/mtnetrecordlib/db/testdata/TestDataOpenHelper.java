/*
 * Creates schema version 1 of test_data.db: one table, if absent, with text id, integer time and
 * text payload columns. onUpgrade does nothing, so raising the version number leaves the existing
 * table unchanged.
 */
package cn.cytenix.mtnetrecordlib.db.testdata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

/** 
 * 类描述：测试数据的创建 
 */
public class TestDataOpenHelper extends SQLiteOpenHelper {

    public TestDataOpenHelper(Context context) {
        super(context, "test_data.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //网络测试创建表
        String dropInternetTest = "create table if not exists %s (%s text ,%s integer ,%s text)";
        // The format placeholders are filled in order: the table name, then the id, time and
        // internettest_data column names.
        dropInternetTest = String.format(Locale.getDefault(), dropInternetTest, "table_testdata_internettest","id",  "time", "internettest_data");
        db.execSQL(dropInternetTest);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
