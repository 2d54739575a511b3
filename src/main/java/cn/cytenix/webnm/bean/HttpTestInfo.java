/*
 * Persists HTTP test settings and results through ShareDataHelper. The start time, download URL,
 * load size, average and maximum speed, delay, address and environment type are strings. The need
 * flag and the average downstream and upstream rates are ints. Each getter and its saver share one
 * private key. In this class the int keys are written only with putInt and read only with getInt,
 * so each key keeps one type. The class holds no state of its own.
 */
package cn.cytenix.webnm.bean;

import android.content.Context;

import app.core.ShareDataHelper;

public class HttpTestInfo {

    /**
     * The constant is named HTTP_NEED, but the stored key is "httpNeed365". saveHttpNeed and
     * getHttpNeed both use it, so the entry lives under that string.
     */
    private static final String HTTP_NEED = "httpNeed365";
    private static final String HTTP_STARTTIME = "httpStartTime";
    private static final String HTTP_DOWNLOAD_URL = "httpDownloadUrl";
    private static final String HTTP_DOWNLOAD_LOADSIZE = "httpDownloadLoadSize";
    private static final String HTTP_DOWNLOAD_SPEED_AVG = "httpDownloadSpeedAvg";
    private static final String HTTP_DOWNLOAD_SPEED_MAX = "httpDownloadSpeedMax";
    private static final String HTTP_DOWNLOAD_DELAY = "httpDownloadDelay";
    private static final String HTTP_ADDRESS = "httpAddress";
    private static final String ENVIRONMENTAL_TYPE = "environmentalType";
    /**
     * The average rates are ints, while the speed average, speed maximum and delay above are
     * strings, so code moving values between these fields must convert them.
     */
    private static final String AVERAGE_DOWN_STREAM_RATE = "averageDownstreamRate";
    private static final String AVERAGE_UP_STREAM_RATE = "averageUpstreamRate";

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private HttpTestInfo() {
    }

    public static int getAverageDownstreamRate(Context context) {
        return ShareDataHelper.getInt(context,AVERAGE_DOWN_STREAM_RATE);
    }

    public static int getAverageUpstreamRate(Context context) {
        return ShareDataHelper.getInt(context,AVERAGE_UP_STREAM_RATE);
    }

    public static String getEnvironmentalType(Context context) {
        return ShareDataHelper.getString(context,ENVIRONMENTAL_TYPE);
    }

    public static String getHttpAddress(Context context) {
        return ShareDataHelper.getString(context,HTTP_ADDRESS);
    }

    /**
     * The delay is a string here, unlike FtpTestInfo.getFtpDelay, which returns an int.
     */
    public static String getHttpDownloadDelay(Context context) {

        return ShareDataHelper.getString(context,HTTP_DOWNLOAD_DELAY);
    }

    public static String getHttpDownloadLoadSize(Context context) {
        return ShareDataHelper.getString(context,HTTP_DOWNLOAD_LOADSIZE);
    }

    /**
     * Average and maximum download speed are saved separately as strings; each getter returns only
     * what its own saver last wrote.
     */
    public static String getHttpDownloadSpeedAvg(Context context) {
        return ShareDataHelper.getString(context,HTTP_DOWNLOAD_SPEED_AVG);
    }

    public static String getHttpDownloadSpeedMax(Context context) {
        return ShareDataHelper.getString(context,HTTP_DOWNLOAD_SPEED_MAX);
    }

    public static String getHttpDownloadUrl(Context context) {
        return ShareDataHelper.getString(context,HTTP_DOWNLOAD_URL);
    }

    public static int getHttpNeed(Context context) {
        return ShareDataHelper.getInt(context,HTTP_NEED);
    }

    public static String getHttpStartTime(Context context) {
        return ShareDataHelper.getString(context,HTTP_STARTTIME);
    }

    public static void saveAverageDownstreamRate(Context context, int value) {
        ShareDataHelper.putInt(context,AVERAGE_DOWN_STREAM_RATE,value);
    }

    public static void saveAverageUpstreamRate(Context context, int value) {
        ShareDataHelper.putInt(context,AVERAGE_UP_STREAM_RATE,value);
    }

    public static void saveEnvironmentalType(Context context, String value) {
        ShareDataHelper.putString(context,ENVIRONMENTAL_TYPE,value);
    }

    public static void saveHttpAddress(Context context, String value) {
        ShareDataHelper.putString(context,HTTP_ADDRESS,value);
    }

    public static void saveHttpDownloadDelay(Context context, String value) {
        ShareDataHelper.putString(context,HTTP_DOWNLOAD_DELAY,value);
    }

    public static void saveHttpDownloadLoadSize(Context context, String value) {
        ShareDataHelper.putString(context,HTTP_DOWNLOAD_LOADSIZE,value);
    }

    public static void saveHttpDownloadSpeedAvg(Context context, String value) {
        ShareDataHelper.putString(context,HTTP_DOWNLOAD_SPEED_AVG,value);
    }

    public static void saveHttpDownloadSpeedMax(Context context, String value) {

        ShareDataHelper.putString(context,HTTP_DOWNLOAD_SPEED_MAX,value);
    }

    public static void saveHttpDownloadUrl(Context context, String value) {
        ShareDataHelper.putString(context,HTTP_DOWNLOAD_URL,value);
    }

    /**
     * The need flag is an int; storing it here keeps it the same type that getHttpNeed reads with
     * getInt.
     */
    public static void saveHttpNeed(Context context, int value) {
        ShareDataHelper.putInt(context,HTTP_NEED,value);
    }

    public static void saveHttpStartTime(Context context, String value) {
        ShareDataHelper.putString(context,HTTP_STARTTIME,value);
    }
}
