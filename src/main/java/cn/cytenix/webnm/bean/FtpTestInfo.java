package cn.cytenix.webnm.bean;

import android.content.Context;

import app.core.ShareDataHelper;

/**
 * Static FTP test settings. The delay is kept as an int, while the URL, load size and start time
 * are Strings.
 */
public class FtpTestInfo {

    private static final String FTP_STARTTIME = "ftpStartTime";
    private static final String FTP_DOWNLOAD_URL = "ftpDownloadUrl";
    private static final String FTP_DOWNLOAD_LOADSIZE = "ftpDownloadLoadSize";
    private static final String FTP_DELAY = "ftpDelay";

    private FtpTestInfo() {
    }

    public static int getFtpDelay(Context context) {

        return ShareDataHelper.getInt(context,FTP_DELAY);
    }

    public static String getFtpDownloadLoadSize(Context context) {
        return ShareDataHelper.getString(context,FTP_DOWNLOAD_LOADSIZE);
    }

    public static String getFtpDownloadUrl(Context context) {
        return ShareDataHelper.getString(context,FTP_DOWNLOAD_URL);
    }

    /**
     * Reads the ftpStartTime key written by saveFtpStartTime, not HttpTestInfo's httpStartTime.
     */
    public static String getHttpStartTime(Context context) {
        return ShareDataHelper.getString(context,FTP_STARTTIME);
    }

    /**
     * The parameter is an int despite its name. Read it back only through getFtpDelay's getInt.
     */
    public static void saveFtpDelay(Context context, int str) {
        ShareDataHelper.putInt(context,FTP_DELAY,str);
    }

    public static void saveFtpDownloadLoadSize(Context context, String str) {
        ShareDataHelper.putString(context,FTP_DOWNLOAD_LOADSIZE,str);
    }

    public static void saveFtpDownloadUrl(Context context, String str) {
        ShareDataHelper.putString(context,FTP_DOWNLOAD_URL,str);
    }

    public static void saveFtpStartTime(Context context, String str) {
        ShareDataHelper.putString(context,FTP_STARTTIME,str);
    }
}
