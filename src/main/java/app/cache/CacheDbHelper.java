/*
 * Opens an SQLCipher-encrypted cache database and creates its one cache table on first open. The
 * file name is built from a fixed prefix and the schema version. On an upgrade from below version
 * 2 it deletes every app database whose name starts with that prefix, using the context stored in
 * the constructor.
 */
package app.cache;

import android.content.Context;

import app.core.AppLogger;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class CacheDbHelper extends SQLiteOpenHelper {
	public static final 		String 	TAG 				= "b";
	private static final 		int 	DATABASE_VERSION 	= 2;
	public static final 		String 	TABLE_NAME			="T_CacheData";
	public 						Context context = null;

	public CacheDbHelper(Context context) {
		this(context, null);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < 2) {
			// Lists the app's databases through the stored context; a null list leaves everything
			// in place.
			String[] list = this.context.databaseList();
			if (list == null)
				return;
			for (String dbName : list) {
				if (dbName.startsWith("cachedata")) {
					this.context.deleteDatabase(dbName);
				}
			}
		}
	}

	public CacheDbHelper(Context context, String name) {
		// With DATABASE_VERSION 2 the file is "cachedata_v2.db", so raising the version also
		// changes the file name.
		super(context, "cachedata" + "_v" + DATABASE_VERSION + "" + ".db", null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "";
		try {
			// Creation errors are logged together with the failing SQL and are not rethrown.
			sql = String.format("create table %s (time text,funcname text,requesthascode int,data text,size int)", CacheDbHelper.TABLE_NAME);
			db.execSQL(sql);
		} catch (Exception e) {
			AppLogger.info(TAG, sql);
			AppLogger.info(TAG, e.getMessage());
		}
	}
}
