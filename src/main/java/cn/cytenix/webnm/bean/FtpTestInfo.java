/*
 * Persists FTP test settings through ShareDataHelper: the start time, download URL and download
 * load size as strings, and a delay as an int. Each getter and saver are paired by one private key
 * constant.
 */
package cn.cytenix.webnm.bean;

import android.content.Context;

import app.core.ShareDataHelper;

public class FtpTestInfo {

    private static final String FTP_STARTTIME = "ftpStartTime";
    private static final String FTP_DOWNLOAD_URL = "ftpDownloadUrl";
    private static final String FTP_DOWNLOAD_LOADSIZE = "ftpDownloadLoadSize";
    private static final String FTP_DELAY = "ftpDelay";

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private FtpTestInfo() {
    }

    public static int getFtpDelay(Context context) {

        return ShareDataHelper.getInt(context,FTP_DELAY);
    }

    /**
     * The load size is kept as a string, so any numeric use needs the caller to parse it.
     */
    public static String getFtpDownloadLoadSize(Context context) {
        return ShareDataHelper.getString(context,FTP_DOWNLOAD_LOADSIZE);
    }

    public static String getFtpDownloadUrl(Context context) {
        return ShareDataHelper.getString(context,FTP_DOWNLOAD_URL);
    }

    /**
     * Reads the "ftpStartTime" key, which is the one saveFtpStartTime writes.
     */
    public static String getHttpStartTime(Context context) {
        return ShareDataHelper.getString(context,FTP_STARTTIME);
    }

    /**
     * Stored as an int; read it back only through getFtpDelay's getInt.
     */
    public static void saveFtpDelay(Context context, int value) {
        ShareDataHelper.putInt(context,FTP_DELAY,value);
    }

    public static void saveFtpDownloadLoadSize(Context context, String value) {
        ShareDataHelper.putString(context,FTP_DOWNLOAD_LOADSIZE,value);
    }

    public static void saveFtpDownloadUrl(Context context, String value) {
        ShareDataHelper.putString(context,FTP_DOWNLOAD_URL,value);
    }

    public static void saveFtpStartTime(Context context, String value) {
        ShareDataHelper.putString(context,FTP_STARTTIME,value);
    }
}
