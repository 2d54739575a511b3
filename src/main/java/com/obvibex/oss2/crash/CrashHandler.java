/*
 * Records uncaught exceptions to a text file before handing them on. CrashHandler is a singleton.
 * init makes it the process-wide default handler and keeps the handler it replaces. On a crash it
 * writes the time, device build fields and stack trace under external storage. It then passes the
 * same thread and throwable to the saved handler, so normal crash handling still happens.
 */
package com.obvibex.oss2.crash;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String PATH = Environment.getExternalStorageDirectory().getPath() + "/increase/crash/";

    private static final String FILE_NAME_SUFFIX = ".txt";

    private static final String TAG = "CrashHandler";

    private static final CrashHandler crashHandler = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultCrashHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return crashHandler;
    }

    public void init() {
        // The current default must be read before it is replaced. Call init only once: a second
        // call would store this same instance as defaultCrashHandler.
        defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The report is written first, because the platform's default handler ends the process. If
        // no earlier handler existed, nothing runs after the dump.
        dumpExceptionToSDCard(e);
        if (defaultCrashHandler != null) {
            defaultCrashHandler.uncaughtException(t, e);
        }
    }

    private void dumpExceptionToSDCard(Throwable e) {
        //如果SD卡不存在或无法使用，则无法把异常信息写入SD卡
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Log.e(TAG, "SD卡出错");
            return;
        }
        File dir = new File(PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long current = System.currentTimeMillis();
        String formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(current));
        // The name has one-second resolution. Two crashes in the same second map to the same file,
        // and FileWriter overwrites it.
        File file = new File(PATH + "zszy" + '_' + formatDate + FILE_NAME_SUFFIX);
        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            //写入系统时间
            pw.println(formatDate);
            //写入手机硬件信息
            dumpPhoneInfo(pw);
            pw.println();
            e.printStackTrace(pw);
            // Closing flushes the BufferedWriter. Without it, the buffered report text might never
            // reach the file.
            pw.close();
        } catch (Exception e1) {
            // A write failure is only logged. uncaughtException still goes on to the saved handler
            // afterwards.
            e1.printStackTrace();
                Log.e(TAG, "记录Crash信息失败");
        }
    }

    // 获取手机硬件信息
    private void dumpPhoneInfo(PrintWriter pw) {
        pw.print("系统版本：Android ");
        pw.println(Build.VERSION.RELEASE);
        pw.print("SDK版本：targetSdk ");
        pw.println(Build.VERSION.SDK_INT);
        pw.print("硬件制造商：");
        pw.println(Build.MANUFACTURER);
        pw.print("系统定制商：");
        pw.println(Build.BRAND);
        pw.print("手机制造商：");
        pw.println(Build.PRODUCT);
        pw.print("硬件名称：");
        pw.println(Build.HARDWARE);
        pw.print("修订版本列表：");
        pw.println(Build.ID);
        pw.print("型号：");
        pw.println(Build.MODEL);
    }
}
