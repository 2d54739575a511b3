/*
 * Logs wall-clock timings through one singleton: beginRecord stores a start time, and endRecord
 * logs the milliseconds since then, both at error level under one tag.
 */
package cn.cytenix.mtnetrecordlib.utils;

import app.core.AppLogger;

public class PerformanceUtil {
    private final static String TAG = "yod";
    private static PerformanceUtil instance;

    /**
     * A single shared start time, so overlapping measurements overwrite each other, and endRecord
     * without a prior beginRecord logs the time since the epoch.
     */
    private long startTime = 0;

    public static PerformanceUtil getInstance() {
        if (instance == null) {
            synchronized (PerformanceUtil.class) {
                if (instance == null) {
                    instance = new PerformanceUtil();
                }
            }
        }
        return instance;
    }

    public void beginRecord(String func) {
        startTime = System.currentTimeMillis();
        AppLogger.error(TAG, func + " " + startTime);
    }

    public void endRecord(String func) {
        long now = System.currentTimeMillis();
        AppLogger.error(TAG, func + " " + (now - startTime));
    }

}
