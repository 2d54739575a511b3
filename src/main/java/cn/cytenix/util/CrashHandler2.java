/*
 * Handles an uncaught exception. For a non-null throwable it logs the stack trace, starts a
 * CrashToastThread that reads this handler's context, fills deviceInfo from Build and the
 * telephony service, and writes that map and the stack traces to a log file on external storage.
 * It then waits three seconds and ends the activities and the process. The public context field
 * must be set before a crash arrives, because the toast, the info step and the file step all
 * dereference it without a check.
 */
package cn.cytenix.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.cytenix.dubhe.R;

import app.core.ActivityStack;
import app.core.AppLogger;
import app.core.DateFormatter;
import app.core.ValueConverter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 崩溃处理器
 */
public class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    // 单例实例
    public static final CrashHandler2 instance = new CrashHandler2();
    // 系统默认的UncaughtException处理类
    public Thread.UncaughtExceptionHandler defaultHandler;
    // 上下文应用实例
    public Context context;

    // 用来存储设备信息和异常信息
    public final Map<String, String> deviceInfo = new HashMap<String, String>();

    public CrashHandler2() {
        new ArrayList<String>(); // 未被使用的列表
    }

    /**
     * 当UncaughtException发生时会进入该函数来处理
     *
     * @param thread 发生异常的线程
     * @param throwable 异常对象
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Only a null throwable can reach defaultHandler. Every non-null one is marked handled and
        // ends in the exit branch below, and so does a null one when no default handler is set.
        boolean handled;
        if (throwable == null) {
            handled = false;
        } else {
            // A failure while logging is logged in turn and does not stop the toast, info and file
            // steps that follow.
            try {
                // 记录错误日志
                AppLogger.error("applog", Log.getStackTraceString(throwable));
            } catch (Exception e) {
                AppLogger.exception("applog", "异常", e);
            }

            // 显示崩溃提示
            new CrashToastThread(this).start();

            // 收集设备参数信息
            collectDeviceInfo();
            // 保存日志文件
            saveToFile(throwable);
            handled = true;
        }

        // 如果有默认的处理函数交给默认处理
        if (!handled && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else { // 退出程序
            try {
                // The pause gives the other thread time to show its long toast before the process
                // is killed.
                Thread.sleep(3000); // 让线程睡眠等待3秒
            } catch (InterruptedException e) {
                AppLogger.error("AbnormalHandler", Log.getStackTraceString(e));
                // Re-setting the flag keeps the interruption visible, and shutdown still proceeds.
                Thread.currentThread().interrupt(); // 恢复中断状态
            }
            ActivityStack.getInstance().finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 收集手机参数
     */
    private void collectDeviceInfo() {
        // Entries are written only when the telephony service is returned. Otherwise deviceInfo
        // keeps what it held, and the file may hold only the stack traces.
        Context ctx = context;
        TelephonyManager tmgr = (TelephonyManager) (ctx).getSystemService(Context.TELEPHONY_SERVICE);
        if (tmgr != null) {
            String simNumber = "";
            try {
                // Reading the subscriber ID can throw SecurityException without phone-state
                // permission. IMSI then stays an empty string, and the other keys are still
                // filled.
                simNumber = tmgr.getSubscriberId() == null ? "" : tmgr
                        .getSubscriberId();
            } catch (SecurityException e) {
                AppLogger.error("AbnormalHandler", Log.getStackTraceString(e));
            }
            String manufacturer = ValueConverter.toStringSafe(Build.MANUFACTURER);
            String board = ValueConverter.toStringSafe(Build.BOARD);
            String model = ValueConverter.toStringSafe(Build.MODEL);
            String version = ValueConverter.toStringSafe(Build.VERSION.RELEASE);
            String packageName = ctx.getPackageName();
            deviceInfo.put("IMSI", simNumber);
            deviceInfo.put("MANUFACTURER", manufacturer);
            deviceInfo.put("BOARD", board);
            deviceInfo.put("MODEL", model);
            deviceInfo.put("RELEASE", version);
            deviceInfo.put("包名", packageName);
            deviceInfo.put("Version", ctx.getResources().getString(R.string.version));
        }
    }

    /**
     * 保存错误信息到文件中
     */
    private void saveToFile(Throwable throwable) {
        // 创建字符串构建器用于日志内容
        StringBuilder builder = new StringBuilder();

        // 遍历设备信息并构建键值对行
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            // HashMap iteration order is not fixed, so the key=value lines can appear in any
            // order.
            String key = entry.getKey();
            String value = entry.getValue();

            builder.append(key).append("=").append(value).append("\n");
        }

        // 获取异常堆栈跟踪
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);

        // After the full trace, the loop appends the trace of each cause in turn, nearest cause
        // first.
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Closing flushes the PrintWriter into the StringWriter before its text is read.
        printWriter.close();
        String result = writer.toString();

        // 添加堆栈跟踪到日志内容
        builder.append(result);
        long timestamp = System.currentTimeMillis();
        // Colons are swapped for underscores so the text fits in a file name, e.g. 10:05:09
        // becomes 10_05_09. The millisecond timestamp keeps two crashes in the same second apart.
        String time = DateFormatter.formatNow().replace(":", "_");
        // 构建完整的日志文件名并写入日志内容
        String fileName = context.getResources().getString(R.string.app_name)
                + "-error-" + time + "-" + timestamp + ".log";
        // 检查外部存储是否可用，若可用则尝试写入
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // When external storage is not mounted, no file is written and only the logged stack
            // trace remains.
            String path = Environment.getExternalStorageDirectory() + "/mtkj/";
            File dir = new File(path);
            // 如果目录不存在则创建目录
            if (!dir.exists()) {
                dir.mkdirs();
            }

            try (FileOutputStream fos = new FileOutputStream(path + fileName)) {
                fos.write(builder.toString().getBytes());
            } catch (Exception e) {
                AppLogger.error("AbnormalHandler", Log.getStackTraceString(e));
            }
        }
    }
}
