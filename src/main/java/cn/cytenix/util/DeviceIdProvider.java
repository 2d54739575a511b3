/*
 * Returns a device ID kept in two stores: preferences through ShareDataHelper and a DiskCache on
 * external storage. getDeviceId tries preferences, then the disk cache, and only when both are
 * empty asks the subclass to generate an ID, which it then saves to both stores. A successful read
 * also copies the value into the other store, so either store can restore the other. Disk reads
 * and writes here happen only when both storage permissions are granted.
 */
package cn.cytenix.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.core.AppLogger;
import app.core.DiskCache;
import app.core.ShareDataHelper;

import java.io.File;
import java.util.UUID;

/**
 * 设备ID提供者抽象基类
 * <p>
 * 功能描述：
 * 1. 生成唯一设备标识
 * 2. 多级缓存：SharedPreferences -> SD卡 -> 新生成
 * 3. 权限检查（读取、写入存储、读取电话状态）
 * 
 * 子类实现：
 * - getPrefKey(): 获取存储key
 * - generateDeviceId(): 生成设备ID
 */
public abstract class DeviceIdProvider {

	/**
	 * 获取或生成设备ID
	 * 
	 * @param context 上下文
	 * @return 设备ID
	 */
	public String getDeviceId(Context context) {
		String deviceId = readDeviceId(context);
		if (!TextUtils.isEmpty(deviceId))
			return deviceId;
		// Reached when neither store holds a non-empty value, so each such call generates and
		// stores a fresh ID.
		deviceId = generateDeviceId(context);
		saveDeviceId(context, deviceId);
		AppLogger.info("applog", "创建一个" + getPrefKey());

		return deviceId;
	}

	/**
	 * 获取缓存存储
	 * 
	 * @param cx 上下文
	 * @return 磁盘缓存
	 */
	public DiskCache getCacheStore(Context cx) {
		final File dstDir = new File(Environment.getExternalStorageDirectory(),
				".mtkj_device2" + File.separator + cx.getPackageName());
		// 按目录和进程号复用缓存实例
		String key = dstDir.getAbsolutePath() + "_" + android.os.Process.myPid();
		DiskCache cache = DiskCache.instanceMap.get(key);
		if (cache == null) {
			cache = new DiskCache(dstDir, 50000000L, Integer.MAX_VALUE);
			DiskCache.instanceMap.put(key, cache);
		}
		return cache;
	}

	/**
	 * 读取设备ID
	 * <p>
	 * 优先级：SharedPreferences > SD卡
	 * 
	 * @param cx 上下文
	 * @return 设备ID
	 */
	public String readDeviceId(Context cx) {
		// 从ShareDataManager中读取
		String deviceId = ShareDataHelper.getString(cx, getPrefKey());
		if (!TextUtils.isEmpty(deviceId)) {
			// 有读写权限则记录进缓存中
			if (hasWriteStoragePermission(cx) && hasReadStoragePermission(cx)) {
				DiskCache cache = getCacheStore(cx);
				String itemDeviceId = cache.get(getPrefKey());
				// The disk copy is rewritten only when it differs from the preference value.
				if (!deviceId.equals(itemDeviceId))
					cache.put(getPrefKey(), deviceId);
			}
			AppLogger.info("applog", "从ShareDataManager中获取");

			return deviceId;
		}

		// 从SD中读取
		if (hasWriteStoragePermission(cx) && hasReadStoragePermission(cx)) {
			deviceId = getCacheStore(cx).get(getPrefKey());
			if (!TextUtils.isEmpty(deviceId)) {
				AppLogger.info("applog", "从SD卡文件中获取");
				// 有读写权限则记录进ShareDataManager中
				ShareDataHelper.putString(cx, getPrefKey(), deviceId);
				return deviceId;
			}
		} else
			AppLogger.info("applog", "没有SD卡读取权限,无法获取");
		// Null means preferences were empty and the disk was either unreadable without permission
		// or also empty.
		return null;
	}

	/**
	 * 检查读取存储权限
	 */
	public boolean hasReadStoragePermission(Context cx) {
		// Any result other than PERMISSION_DENIED counts as granted.
		return ContextCompat.checkSelfPermission(cx, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED;
	}

	/**
	 * 检查读取电话状态权限
	 */
	public boolean hasReadPhoneStatePermission(Context cx) {
		return ContextCompat.checkSelfPermission(cx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_DENIED;
	}

	/**
	 * 检查写入存储权限
	 */
	public boolean hasWriteStoragePermission(Context cx) {
		return ContextCompat.checkSelfPermission(cx, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED;
	}

	/**
	 * 获取设备ID的存储key
	 */
	public abstract String getPrefKey();

	/**
	 * 生成设备ID
	 */
	public abstract String generateDeviceId(Context cx);

	/**
	 * 保存设备ID到SharedPreferences和SD卡
	 */
	public void saveDeviceId(Context cx, String deviceId) {
		// Preferences are always written. The disk copy is written only when both storage
		// permissions are granted.
		ShareDataHelper.putString(cx, getPrefKey(), deviceId);
		AppLogger.info("applog", "保存" + getPrefKey() + "到ShareDataManager");

		if (hasWriteStoragePermission(cx) && hasReadStoragePermission(cx)) {
			getCacheStore(cx).put(getPrefKey(), deviceId);
			AppLogger.info("applog", "保存" + getPrefKey() + "到SD卡");
		}
	}

	/**
	 * 生成随机ID
	 * 
	 * @param len ID长度（截取后N位）
	 * @return 随机ID
	 */
	public String generateRandomId(int len) {
		// The dashless UUID has 32 hex characters. For len 10 the last 10 are returned, for len
		// above 32 all 32, and len 0 gives an empty string. A negative len makes substring throw.
		String uuid = UUID.randomUUID().toString().replace("-", "");
		uuid = uuid.toUpperCase();
		if (len > uuid.length())
			return uuid;
		else
			return uuid.substring(uuid.length() - len);
	}
}
