package com.zaltanix.jtwifilib.core.crashreport;

import android.content.Context;

import com.zaltanix.jtwifilib.core.utils.JtFileUtils;
import com.zaltanix.jtwifilib.core.utils.JtL;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the kit's caught exceptions: each one is added with its time and stack trace to
 * crash/crash_yyyy-MM-dd.log in the kit's folder.
 */
public class CrashFileManager {
    private static final CrashFileManager INSTANCE = new CrashFileManager();

    public static CrashFileManager getInstance() {
        return INSTANCE;
    }

    public synchronized void saveCrashInfo(Throwable e, Context context) {
        try {
            File dir = new File(JtFileUtils.getAppPath() + "crash");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            Date now = new Date();
            File file = new File(dir, "crash_" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
            try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
                writer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now) + " " + context.getPackageName());
                e.printStackTrace(writer);
            }
        } catch (Exception ex) {
            JtL.e("保存异常信息失败：" + ex.getMessage());
        }
    }
}
