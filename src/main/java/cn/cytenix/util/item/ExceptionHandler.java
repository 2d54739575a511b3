package cn.cytenix.util.item;

import android.util.Log;

import app.core.AppLogger;

/**
 * 异常处理
 */
public abstract class ExceptionHandler {
    private static final String TAG = ExceptionHandler.class.getName();

    /**
     * 捕获异常
     */
    public boolean catchException(Throwable throwable) {
        // A handler that throws is logged and counts as not handled. Only Exception is caught, so
        // an Error still propagates.
        try {
            return this.handleException(throwable);
        } catch (Exception ex) {
            AppLogger.error(TAG, Log.getStackTraceString(ex));
        }
        return false;
    }

    public abstract boolean handleException(Throwable throwable);

}
