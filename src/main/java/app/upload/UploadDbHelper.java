/*
 * Opens uploaddata_V2.db at schema version 2, creates T_updatedata when the database is first
 * made, and logs a failed create rather than rethrowing it.
 */
package app.upload;

import android.content.Context;

import app.core.AppLogger;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/** 上传缓存数据库（uploaddata_V2.db，SQLCipher 加密，含 T_updatedata 表） */
public class UploadDbHelper extends SQLiteOpenHelper {
  public Context context;

  public UploadDbHelper(Context context) {
    super(context, "uploaddata_V2.db", null, 2);
    this.context = context;
  }

  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Upgrading from any version below 2 deletes every app database whose name starts with
    // "uploaddata". A null name list ends the upgrade with nothing deleted.
    if (oldVersion < 2) {
      String[] names = context.databaseList();
      if (names == null) {
        return;
      }
      for (String name : names) {
        if (name.startsWith("uploaddata")) {
          context.deleteDatabase(name);
        }
      }
    }
  }

  @Override public void onCreate(SQLiteDatabase db) {
    String sql =
        "create table if not exists T_updatedata(id text not null,funcname text not null,url text not null,params text not null,uploadtype int not null,weight int not null,createtime text not null,filenames text)";
    try {
      db.execSQL(sql);
    } catch (Exception e) {
      AppLogger.exception("awen", "", e);
    }
  }
}
