package com.zaltanix.jtwifilib.jtcommon.util;

import android.content.Context;

import com.zaltanix.jtwifilib.core.global.JtApp;
import com.zaltanix.jtwifilib.core.net.callback.OkCallback;
import com.zaltanix.jtwifilib.core.net.parser.OkJsonParser;
import com.zaltanix.jtwifilib.core.net.proxy.OkHttpProxy;
import com.zaltanix.jtwifilib.core.utils.JtFileUtils;
import com.zaltanix.jtwifilib.core.utils.JtL;
import com.zaltanix.jtwifilib.jtcommon.model.JtInitBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;

/**
 * The kit's event log. updateData adds one record {time, typeCode, key, data, user} as a JSON line
 * to log/jt_log.txt in the kit's folder; upload sends the kept records as a JSON array to the FTTH
 * server (/wggl/sdk/log) and drops them once the server has taken them.
 */
public class JtUploadLog {
    private static final String LOG_PATH = "/wggl/sdk/log";
    private static JtUploadLog instance;
    private String user = "";

    private JtUploadLog() {
    }

    public static synchronized JtUploadLog getInstance(Context context) {
        if (instance == null) {
            instance = new JtUploadLog();
        }
        return instance;
    }

    public void setUser(JtInitBean bean) {
        user = bean == null || bean.getUser() == null ? "" : bean.getUser();
    }

    private File logFile() {
        File dir = new File(JtFileUtils.getAppPath() + "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "jt_log.txt");
    }

    public synchronized void updateData(String typeCode, String data, String key) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(logFile(), true))) {
            JSONObject record = new JSONObject();
            record.put("time", System.currentTimeMillis());
            record.put("typeCode", typeCode);
            record.put("key", key);
            record.put("data", data);
            record.put("user", user);
            writer.println(record.toString());
        } catch (Exception e) {
            JtL.e("日志记录失败：" + e.getMessage());
        }
    }

    public synchronized void upload() {
        final File file = logFile();
        final JSONArray records = new JSONArray();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                records.put(new JSONObject(line));
            }
        } catch (Exception e) {
            JtL.e("日志读取失败：" + e.getMessage());
        }
        if (records.length() == 0) {
            return;
        }
        final long sentLength = file.length();
        OkHttpProxy.post().url(JtApp.getInstance().getBaseUrl() + LOG_PATH).setCustomRequestBodyEntity(records.toString())
                .tag("log").enqueue(new OkCallback<String>(new OkJsonParser<String>() {
                }) {
                    @Override
                    public void onSuccess(int code, String obj) {
                        if (code == 0) {
                            dropSent(file, sentLength);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        JtL.e("日志上传失败：" + e.getMessage());
                    }
                });
    }

    /**
     * Removes the records that were sent and keeps those added since.
     */
    private synchronized void dropSent(File file, long sentLength) {
        try {
            byte[] rest;
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                long length = raf.length();
                rest = new byte[(int) Math.max(0, length - sentLength)];
                raf.seek(Math.min(sentLength, length));
                raf.readFully(rest);
            }
            try (FileOutputStream out = new FileOutputStream(file, false)) {
                out.write(rest);
            }
        } catch (IOException e) {
            JtL.e("日志清理失败：" + e.getMessage());
        }
    }
}
