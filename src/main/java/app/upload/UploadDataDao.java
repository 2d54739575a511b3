/*
 * Wraps the T_updatedata upload queue in the encrypted database behind one shared instance and one
 * lock. Each operation takes the lock, opens the database if needed, runs one statement, logs any
 * exception instead of throwing it, and then unlocks. The weight column keeps a retry count per
 * record: fetchPending returns a lowest-weight row still at 3 or below, incrementWeight raises it
 * on failure, resetWeights clears every count, and deleteUpload or deleteExpired remove rows.
 */
package app.upload;

import android.content.Context;
import android.database.Cursor;

import app.core.DbPassCodeProvider;
import app.core.DateFormatter;
import app.core.FileUtils2;
import app.core.AppLogger;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * T_updatedata 表的数据访问层（单例 + JVM 重入锁串行化）。
 */
public class UploadDataDao {
  public static UploadDataDao instance;
  public UploadDbHelper helper;
  public SQLiteDatabase database;
  public Lock lock;
  public Context context;

  public UploadDataDao(Context context) {
    this.context = context;
    this.helper = new UploadDbHelper(context);
  }

  /**
   * Created lazily on the first call; later calls ignore their context and reuse the first one.
   */
  public static UploadDataDao getInstance(Context context) {
    if (instance == null) {
      instance = new UploadDataDao(context);
    }
    return instance;
  }

  /**
   * One lock is shared by every method, which serializes all database access through this
   * instance.
   */
  public final Lock getLock() {
    if (lock == null) {
      lock = new ReentrantLock();
    }
    return lock;
  }

  public final void openDatabase() {
    // Reopens with the pass code from DbPassCodeProvider whenever the handle is missing or has
    // been closed.
    if (database == null || !database.isOpen()) {
      database = helper.getWritableDatabase(DbPassCodeProvider.getOrCreatePassCode(context));
    }
  }

  /** 取一条待上传数据（weight &lt;= 3，按 weight 升序、id 降序）。 */
  public Cursor fetchPending() {
    getLock().lock();
    openDatabase();
    Cursor cursor = null;
    try {
      // Returns the lowest weight first and, among equal weights, the greatest id in text order,
      // one row only. A row that reaches weight 4 is skipped until resetWeights runs.
      cursor =
          database.rawQuery("select * from T_updatedata where weight <= 3 order by weight,id desc limit 1",
              null);
    } catch (Exception e) {
      AppLogger.exception("awen", "", e);
    }
    // The cursor is returned after unlocking and is null when the query threw; the caller is left
    // to read and close it.
    getLock().unlock();
    return cursor;
  }

  /** 重置所有记录的 weight。 */
  public void resetWeights() {
    getLock().lock();
    openDatabase();
    try {
      // Clears every row's weight, so rows skipped after too many counted failures become eligible
      // again.
      database.execSQL("update T_updatedata set weight = 0");
    } catch (Exception e) {
      AppLogger.info("awen", "更新T_updatedata的weight失败");
      AppLogger.exception("awen", "", e);
    }
    getLock().unlock();
  }

  public boolean incrementWeight(String id) {
    getLock().lock();
    openDatabase();
    boolean isInsertSuccess = true;
    try {
      String sql = "update T_updatedata set weight = weight + 1 where id=?";
      // Binds id as a parameter; an unknown id changes no row and still returns true.
      database.execSQL(sql, new Object[] {id});
    } catch (Exception e) {
      AppLogger.exception("awen", "", e);
      isInsertSuccess = false;
    }
    getLock().unlock();
    return isInsertSuccess;
  }

  /** 删除创建时间早于一个月前的上传记录。 */
  public boolean deleteExpired() {
    getLock().lock();
    openDatabase();
    boolean isInsertSuccess = true;
    try {
      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.MONTH, -1);
      // createtime is compared as text against a yyyy-MM-dd string for one month before now, so
      // this works only if stored values sort the same way.
      database.execSQL(String.format(Locale.getDefault(),
          "delete from T_updatedata where createtime < '%s'",
          DateFormatter.format2(calendar.getTime(), "yyyy-MM-dd")));
    } catch (Exception e) {
      AppLogger.exception("awen", "", e);
      isInsertSuccess = false;
    }
    getLock().unlock();
    return isInsertSuccess;
  }

  /** 删除一条上传记录并清理其关联附件。 */
  public boolean deleteUpload(String id, String[] filePaths) {
    boolean isDeleteSuccess = true;
    getLock().lock();
    openDatabase();
    try {
      String sql = "delete from T_updatedata where id = ?";
      // The row is deleted before the files; an exception here skips file cleanup and returns
      // false.
      database.execSQL(sql, new Object[] {id});
      if (filePaths != null && filePaths.length > 0) {
        File file;
        for (int i = 0; i < filePaths.length; i++) {
          file = new File(filePaths[i]);
          if (file.exists()) {
            // A file that fails to delete is only logged, and the result stays true.
            boolean flag = FileUtils2.deleteFile(file);
            AppLogger.info("awen", "删除文件:" + file.getName() + ":" + flag);
          }
        }
      }
    } catch (Exception e) {
      AppLogger.exception("awen", "", e);
      isDeleteSuccess = false;
    }
    getLock().unlock();
    return isDeleteSuccess;
  }
}
