package com.evberia.lib.common.crash;

import android.content.Context;

import io.sentry.Sentry;

/**
 * @Description：捕获全局异常
 */

public class SentryCrashHandler implements Thread.UncaughtExceptionHandler {
    private static SentryCrashHandler sInstance;       // CrashHandler实例
    private Context mContext;
    private SentryCrashHandler.UncaughtExceptionHanlderListener mHanlderListener;
    private StringBuffer sb;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static SentryCrashHandler getInstance(Context context) {
        // Only the first call builds the handler; the context passed on any later call is ignored.
        if (sInstance == null) {
            sInstance = new SentryCrashHandler(context);
        }
        return sInstance;
    }

    private SentryCrashHandler(Context context) {
        mContext = context;
        // Building the instance replaces the process-wide default handler; any handler
        // installed earlier is kept and called after this one.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        //处理异常
        hanldeException(ex);

        // The listener runs only after the exception has been sent to Sentry; the earlier
        // handler then runs, or the process is ended if there was none.
        if (mHanlderListener != null) {
            mHanlderListener.handlerUncaughtException(sb);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * @desc：设置异常监听
     */
    public void setHanlderListener(SentryCrashHandler.UncaughtExceptionHanlderListener hanlderListener) {
        this.mHanlderListener = hanlderListener;
    }

    /**
     * 自定义异常处理,收集错误信息
     */
    private void hanldeException(Throwable ex) {
        if (ex == null) {
            return;
        }
        Sentry.captureException(ex);

    }

    public interface UncaughtExceptionHanlderListener {
        void handlerUncaughtException(StringBuffer sb);
    }
}
