/*
 * Creates test_config.db, holding the internet-test table and the general-config table that the
 * two config DB classes read and write.
 */
package cn.cytenix.mtnetrecordlib.db.testconfig;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

public class TestConfigOpenHelper extends SQLiteOpenHelper{	

	private static final String DATABASE_NAME = "test_config.db";
	private static final int DATABASE_VERSION = 1;
	
	public TestConfigOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db){
		createInternetTestConfigTable(db);
		createGeneralTestConfigTable(db);
	}
	
	/**
	 * Re-running onCreate on upgrade only adds tables that are missing, because both statements
	 * use create if not exists. Existing tables keep their columns and rows.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
		onCreate(db);
	}
	
	private void createGeneralTestConfigTable(SQLiteDatabase db) {
		String CreateGeneralTestConfigSql =  String.format(Locale.getDefault(), "create table if not exists %s (%s text ,%s text)",
				"table_testconfig_general",
				"testconfig_type",
				"testconfig"
		);
		db.execSQL(CreateGeneralTestConfigSql);
	}
	
	private void createInternetTestConfigTable(SQLiteDatabase db) {
		// Column order matters because InternetTestConfigDB inserts with positional values(...).
		// The columns must stay in the order id, name, category, url, img, select, custom, order,
		// and id is not null and unique.
		String CreateInternetTestConfigSql =  String.format(Locale.getDefault(), "create table if not exists %s (%s text not null unique,%s text,%s text, %s text,%s text,%s integer,%s integer,%s integer)",
				"table_testconfig_internettest",
				"id",
				"website_name",
				"website_category",
				"website_url",
				"website_img",
				"website_select",
				"website_custom",
				"website_order"
		);
		db.execSQL(CreateInternetTestConfigSql);
	}	
	
	
}
