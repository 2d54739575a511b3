package com.evberia.module.weiwo.base.utils.catchException;

import android.content.Context;

import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.log.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 异常记录：接口返回异常时写入本地的网络错误日志
 */
public class CrashHandler {

    private static final String TAG = "CrashHandler";

    /**
     * 网络错误日志，按天一个文件，位于应用外部文件目录的 crash 下
     */
    public static synchronized void writeNetErrorFile(String errorMessage) throws IOException {
        Logger.e(TAG, errorMessage);
        Context context = ContextCommon.getCommom().getContext();
        if (context == null) {
            return;
        }
        File baseDir = context.getExternalFilesDir(null);
        if (baseDir == null) {
            baseDir = context.getFilesDir();
        }
        File dir = new File(baseDir, "crash");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date(DateUtil.getNowTime());
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(now);
        try (FileWriter writer = new FileWriter(new File(dir, "net_error_" + day + ".txt"), true)) {
            writer.write(time + " " + errorMessage + "\r\n");
        }
    }
}
