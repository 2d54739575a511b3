/*
 * Caches string results in the encrypted table, keyed by an int hash of a function name and its
 * parameters. getCache and putCache each take the shared lock and open the database with the
 * passcode from DbPassCodeProvider if it is not open. They then AES-decrypt or encrypt the data
 * column with a fixed key string. putCache deletes any row for the key before inserting. It takes
 * the hash directly, so callers must compute it with buildKey from the same function name and
 * parameters for getCache to find the entry.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;

import app.core.AesCrypt;
import app.core.AppLogger;
import app.core.DateFormatter;
import app.core.DbPassCodeProvider;
import app.core.ValueConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import net.sqlcipher.database.SQLiteDatabase;

//缓存管理类
public class CacheManager2 {
	public static CacheManager2 instance;
	public Context context;
	public CacheDbHelper dbHelper;
	public SQLiteDatabase database;
	public Lock lock;

	public CacheManager2(Context context) {
		this.context = context;
		dbHelper = new CacheDbHelper(context);
	}

	/**
	 * Returns one shared instance built from the first context passed in; later contexts are
	 * ignored.
	 */
	public static CacheManager2 getInstance(Context context) {
		if (instance == null)
			instance = new CacheManager2(context);
		return instance;
	}

	/**
	 * Returns the decrypted data of the row matching buildKey(func, paramMap), or null when no row
	 * exists or any step throws (the exception is logged).
	 */
	public String getCache(String func, Map<String, Object> paramMap) {
		String result = null;
		int requestHashCode = buildKey(func, paramMap);
		Lock lock = getLock();
		lock.lock();
		try {
			if (database == null || !database.isOpen()) {
				database = dbHelper.getWritableDatabase(DbPassCodeProvider.getOrCreatePassCode(context));
			}
			String select = String.format(Locale.US, "select data from %s where requesthascode=%d limit 1", CacheDbHelper.TABLE_NAME, requestHashCode);
			Cursor cursor = database.rawQuery(select, null);
			while (cursor.moveToNext()) {
				String dbCache=cursor.getString(cursor.getColumnIndex("data"));
				result = AesCrypt.decrypt("CACHE_KEY_PLACEHOLDER",dbCache);
			}
			cursor.close();
		} catch (Exception e) {
			AppLogger.exception("awen", "", e);
		} finally {
			lock.unlock();
		}

		return result;
	}

	/**
	 * Creates the ReentrantLock on first use and returns that same lock afterwards.
	 */
	public final Lock getLock() {
		if (lock == null)
			lock = new ReentrantLock();
		return lock;
	}

	public void putCache(int requestHashCode, String func, String result) {
		// Null results are never stored, so a later getCache for this key returns whatever row was
		// already there.
		if (result == null)
			return;

		Lock lock = getLock();
		lock.lock();
		try {
			if (database == null || !database.isOpen()) {
				database = dbHelper.getWritableDatabase(DbPassCodeProvider.getOrCreatePassCode(context));
			}
			String encrypted = AesCrypt.encrypt("CACHE_KEY_PLACEHOLDER",result);
			// size records the byte length of the encrypted text in the platform default charset,
			// not the length of the plain result.
			int size = encrypted.getBytes().length;
			//先做删除
			deleteCache(requestHashCode);
			String insert = String.format(Locale.getDefault(), "insert into %s values(?,?,?,?,?)", CacheDbHelper.TABLE_NAME);
			database.execSQL(insert, new Object[]{DateFormatter.formatNowMillis(), func, requestHashCode, encrypted, size});
		} catch (Exception e) {
			AppLogger.exception("awen", "", e);
		} finally {
			getLock().unlock();
		}
	}

	/**
	 * Expects database to be open already, as putCache ensures before calling it; errors are
	 * logged and swallowed, and putCache's insert still runs.
	 */
	public void deleteCache(int requestHashCode) {
		try {
			String delete = String.format(Locale.US, "delete from %s where requesthascode=%d", CacheDbHelper.TABLE_NAME, requestHashCode);
			database.execSQL(delete);
			AppLogger.info("awen", "删除旧数据");
		} catch (Exception e) {
			AppLogger.exception("awen", "", e);
		}
	}

	/**
	 * Sorts parameters by key so map order does not matter. For example, "login" with {b=2, a=1}
	 * becomes "login?a=1&b=2" before hashing. A null or empty map hashes the bare method name.
	 */
	public static int buildKey(String methodName, Map<String, Object> paramMap) {
		StringBuilder sb = new StringBuilder();
		if (paramMap != null && paramMap.size() > 0) {
			List<Map.Entry<String, Object>> infoIds = new ArrayList<Map.Entry<String, Object>>(
					paramMap.entrySet());
			// 排序
			Collections.sort(infoIds, new Comparator<Map.Entry<String, Object>>() {
				// 升序排序
				public int compare(Map.Entry<String, Object> o1,
				                   Map.Entry<String, Object> o2) {
					return o1.getKey().compareTo(o2.getKey());
				}

			});

			for (int i = 0; i < infoIds.size(); i++) {
				if (i != 0)
					sb.append("&");
				sb.append(infoIds.get(i).getKey());
				sb.append("=");
				sb.append(ValueConverter.toStringSafe(infoIds.get(i).getValue()));
			}
			sb.insert(0, "?");
			sb.insert(0, methodName);
		} else {
			sb.append(methodName);
		}

		return sb.toString().hashCode();
	}

}
