/*
 * Manages the app's log files on external storage. recrord writes tagged entries through
 * AppLogger. deleteLogCache prunes the log folder on a background thread, removing each top-level
 * entry older than three days or larger than 20 MB.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import cn.cytenix.commonbase.permission.PermissionUtils;

import app.core.AppLogger;
import app.core.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordUtil {
    /**
     * Resolved once, when the class loads, from the external storage root.
     */
    private static final String LOGPATH = Environment.getExternalStorageDirectory() + "/mtkj" + File.separator + "loginfo";

    public static void deleteLogCache(Context context) {
        ThreadPoolUtil.getAsyncExecutorService().execute(() -> {
            boolean readExternalStorage = PermissionUtils.isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean writeExternalStorage =  PermissionUtils.isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Both permissions are required; with either one missing, nothing is deleted.
            if(!readExternalStorage || !writeExternalStorage){
                return;
            }
            File logFile = new File(LOGPATH);
            for (File file : getDirAllFile(logFile)) {
                // The 3L keeps the product in long: 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, and
                // 20 * 1024 * 1024 is 20,971,520 bytes.
                if (System.currentTimeMillis() - file.lastModified() > 3L * 24 * 60 * 60 * 1000 || file.length() > 20 * 1024 * 1024) {
                    FileUtils2.deleteFile(file);
                }
            }
        });
    }

    /**
     * 获取文件夹下所有文件
     */
    public static List<File> getDirAllFile(File dir) {
        List<File> lst = new ArrayList<>();
        // listFiles gives null when the path is missing, is not a directory or can't be read,
        // which yields an empty list; subfolders are listed but not descended into.
        File[] files = dir.listFiles();
        if (files == null) {
            return lst;
        }
        for (File f : files) {
            f.lastModified();
            lst.add(f);
        }
        return lst;
    }

    public static void recrord(String tag, String fileName, String value) {
        AppLogger.debug(tag, value);
        // Debug output always happens; the file copy, prefixed with the tag and a colon, is
        // written only when logging is enabled.
        if (AppLogger.logEnabled) {
            String val = tag + ":" + value;
            AppLogger.writeLogFile(val, 1, fileName);
        }
    }


}
