/*
 * Stores and reads string config values, keyed by a type string, in the general test-config table
 * through a lazily created singleton. Each synchronized call opens the database with openDB, runs
 * one statement and then closes it again in closeDB. No connection is held between calls.
 */
package cn.cytenix.mtnetrecordlib.db.testconfig;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.AppLogger;

import java.util.Locale;

public class GeneralTestConfigDB {	
	private static GeneralTestConfigDB instance;
	private SQLiteDatabase db;
	/**
	 * A process-wide flag; because it is static it is shared by every caller, and nothing in this
	 * class reads it except its accessors.
	 */
	private static boolean isRefreshing;
	
	private GeneralTestConfigDB() {
		
	}
	
	/**
	 * Closes the given cursor if there is one, then closes the database and nulls db, so the next
	 * openDB call builds a new helper and connection.
	 */
	private void closeDB(Cursor cursor){
		if(cursor != null){
			cursor.close();	
		}
		if(db != null && db.isOpen()){
			db.close();
			db = null;
		}
	}
	public static GeneralTestConfigDB getInstance() {
		if(instance == null){
			synchronized (GeneralTestConfigDB.class) {
				instance = new GeneralTestConfigDB();				
			}
		}
		return instance;
	}
	public static boolean isIsRefreshing() {
		return isRefreshing;
	}
	private void openDB(Context context){
		if(db == null){
			TestConfigOpenHelper dbHelper = new TestConfigOpenHelper(context);
			db = dbHelper.getWritableDatabase();
		}
	}
	public static void setIsRefreshing(boolean isRefreshing) {
		GeneralTestConfigDB.isRefreshing = isRefreshing;
	}	
	
	public synchronized boolean clearConfig(Context context){
		String sql = String.format(Locale.getDefault(),"delete from %s",
				"table_testconfig_general"
				);
		try {						
			openDB(context);	
			db.execSQL(sql);				
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);		
			return false;
		}
		finally {
			closeDB(null);
		}
		return true;
	}
	
	/**
	 * Returns the testconfig column of the first row whose type matches. It returns null when no
	 * row matches or the query throws. insertConfig never replaces older rows, so if a type is
	 * duplicated, the first row the query returns wins.
	 */
	public synchronized String getConfig(Context context, String config_type){
		String result = null;
		String sql = String.format(Locale.getDefault(),"select * from %s where %s = ?","table_testconfig_general",
				"testconfig_type"
				);
		Cursor cursor = null;
		try {						
			openDB(context);	
			cursor = db.rawQuery(sql, new String[]{config_type});
			if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()){
				result = cursor.getString(cursor.getColumnIndex("testconfig"));
			}
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);		
		}
		finally {
			closeDB(cursor);
		}
		return result;
	}
	
	/**
	 * The two placeholders fill testconfig_type and then testconfig, matching the column order
	 * that TestConfigOpenHelper creates.
	 */
	public synchronized boolean insertConfig(Context context,String config_type, String config){
		String sql = String.format(Locale.getDefault(),"insert into %s values(?,?)",
				"table_testconfig_general"
				);
		try {						
			openDB(context);	
			db.execSQL(sql, new Object[]{config_type, config});				
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);		
			return false;
		}
		finally {
			closeDB(null);
		}
		return true;
	}

}
