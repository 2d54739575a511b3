/*
 * Prints tagged messages to the console through the Logger library and appends timestamped lines
 * to daily log files under logDirectory on external storage. The console methods print only while
 * logEnabled is true and logSuppressed is false. The file methods ignore both flags. writeLogFile
 * picks a subdirectory by level and has createLogDirs make the base directory before that
 * subdirectory, because each call there uses single-level mkdir.
 */
package app.core;

import android.os.Environment;

import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Application logging helper backed by Logger and file output.
 */
public class AppLogger {
    /**
     * Master switch for the console methods; each one also needs logSuppressed to be false.
     */
    public static boolean logEnabled = true;
    public static boolean logSuppressed = false;
    // 存放日志文件相对于SD卡的地址
    public static final String logDirectory = Environment.getExternalStorageDirectory() + "/mtkj";

    static {
        // Logger prints only through the adapters added to it.
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * Every console method checks the same two flags, so either one alone can silence all console
     * output.
     */
    public static void debug(String logTag, String message) {
        if (logEnabled && !logSuppressed) {
            // t sets the tag of this one message.
            Logger.t(logTag).d(message);
        }
    }

    public static void error(String logTag, String message) {
        if (logEnabled && !logSuppressed) {
            Logger.t(logTag).e(message);
        }
    }

    public static void info(String logTag, String message) {
        if (logEnabled && !logSuppressed) {
            Logger.t(logTag).i(message);
        }
    }

    public static void exception(String logTag, String message, Exception ex) {
        if (logEnabled && !logSuppressed) {
            Logger.t(logTag).e(ex, message);
        }
    }

    public static void debug(String logTag, String message, Exception ex) {
        if (logEnabled && !logSuppressed) {
            // The stack trace is folded into the message text here, while exception passes the
            // throwable to Logger instead.
            Logger.t(logTag).d(message + "\n" + Log.getStackTraceString(ex));
        }
    }


    // 创建目录
    public static void createLogDirs(String dirs) {
        // The base directory goes first: mkdir creates one level only, so the subdirectory could
        // not be made while its parent is missing.
        File folder = new File(logDirectory);
        if (!folder.exists()) {
            folder.mkdir();
        }
        folder = new File(dirs);
        if (!folder.exists()) {
            folder.mkdir();
        }
    }


    /**
     * A debug line for the log file: the same as writeLogFile.
     */
    public static void debug(String logContent, int logLevel, String foldername) {
        // This goes straight to the file and is not gated by logEnabled or logSuppressed.
        writeLogFile(logContent, logLevel, foldername);
    }

    public static void writeLogFile(String logContent, int logLevel, String foldername) {
        // 判断sd卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filepath = "";

            // 错误日志 存入/mtkj/logerr
            if (logLevel == 2) {
                createLogDirs(logDirectory + File.separator + "logerr");

                // The name is foldername, then formatToday's text with its dashes removed, then
                // .log; foldername "net" and the text "A-B-C" give logerr/netABC.log.
                filepath = logDirectory + File.separator + "logerr" + File.separator + foldername
                        + DateFormatter.formatToday().replace("-", "") + ".log";
            }
            // 信息日志 存入/mtkj/loginfo
            else if (logLevel == 1) {
                createLogDirs(logDirectory + File.separator + "loginfo");
                filepath = logDirectory + File.separator + "loginfo" + File.separator + foldername
                        + DateFormatter.formatToday().replace("-", "") + ".log";
            }

            try {
                // Each entry starts on a new CRLF line with a millisecond timestamp and a tab, and
                // the stream opens in append mode so earlier entries stay.
                String content = "\r\n" + DateFormatter.formatNowMillis() + "\t" + logContent;
                try (FileOutputStream outputStream = new FileOutputStream(filepath, true)) {
                    outputStream.write(content.getBytes());
                }
            } catch (Exception ex) {
                // A failed write goes to the console through exception, which is gated by the
                // flags.
                AppLogger.exception("awen", "", ex);
            }
        }
    }

}
