/*
 * Static helpers for files: one extracts a lower-case extension from a File, and two resolve
 * directories on external storage, returning them only while that storage is mounted.
 */
package com.fendetra.dfileselector.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    /**
     * 获取去掉"."的文件后缀
     */
    public static String getFileSuffixWithOutPoint(File file) {
        // Takes the text after the last dot, trims it and lower-cases it, e.g. "Photo.Tar.GZ"
        // gives "gz" and ".nomedia" gives "nomedia"; directories, names without a dot and names
        // ending in a dot all yield null.
        if (file.isDirectory()) {
            return null;
        } else {
            String originalFileName = file.getName().trim();
            if ("".equals(originalFileName) || !originalFileName.contains(".")) {
                return null;
            } else {
                String suffix = originalFileName.substring(originalFileName.lastIndexOf(".") + 1).trim();
                if ("".equals(suffix)) {
                    return null;
                } else {
                    return suffix.toLowerCase();
                }
            }
        }
    }

    /**
     * 判断是否存在SD卡
     *
     * @return 是否存在SD卡
     */
    public static boolean isExternalStorageOK() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * 获取指定根目录
     *
     * @return 根目录
     */
    public static File getRootFile() {
        return isExternalStorageOK() ? Environment.getExternalStorageDirectory() : null;
    }

    /**
     * @param rootName 指定的目录名
     * @return 根目录
     */
    public static File getRootFile(String rootName) {
        // rootName is appended to the storage path as plain text, so it needs its own leading
        // separator: "/Download" yields <storage>/Download.
        return isExternalStorageOK() ? new File(Environment.getExternalStorageDirectory().getPath() + rootName) : null;
    }
}
