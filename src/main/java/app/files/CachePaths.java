/*
 * Builds the cache folder paths under external storage; each subfolder path extends ROOT_DIR and
 * ends with a slash.
 */
package app.files;

import android.os.Environment;

/**
 * 缓存目录
 */
public class CachePaths {
    public static String ROOT_DIR = Environment.getExternalStorageDirectory() + "/MT_WEB_CACHE/"; // 缓存根目录
    public static String SIGN_DIR = ROOT_DIR + "SIGN/"; // 签名目录
    public static String CACHE_DIR = ROOT_DIR + "CACHE/"; // 缓存目录
}
