/*
 * Downloads a URL into a file from a background AsyncTask and reports progress through the default
 * EventBus and an optional listener. startDownload recreates the target as an empty file and
 * starts the service with "url" and "filePath" extras. onStartCommand then stores a task in tasks,
 * keyed by URL and carrying headers from an optional "propertys" extra, and runs it. Binding only
 * stores the task, so a bound client must call startTask through getService(). Each task removes
 * itself from tasks in onPostExecute.
 */
package cn.cytenix.web;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import cn.cytenix.web.eventbusobject.DownloadFileFinishEvent;
import cn.cytenix.web.eventbusobject.DownloadFileProgressUpdateEvent;
import cn.cytenix.web.eventbusobject.DownloadFileStartEvent;

import app.core.FileUtils2;
import app.core.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import app.files.FileUtilsHelper;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtil;

/**
 * 下载文件的服务
 */
public class DownloadFileService extends Service {
    /**
     * Enqueueing the same URL again replaces the stored task.
     */
    public final HashMap<String, DownloadTask2> tasks = new HashMap<String, DownloadTask2>();
    public static final int NO_FLAGS = 0;
    /**
     * onStarted and onFinished are called on the UI thread from onPreExecute and onPostExecute.
     * onProgress and onFailed are called on the worker thread.
     */
    public DownloadListener2 listener;

    @Override
    public IBinder onBind(Intent arg0) {
        return new DownloadBinder(arg0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null)
            return super.onStartCommand(intent, flags, startId);
        enqueueIntent(intent);
        startTask(intent.getStringExtra("url"), intent.getStringExtra("filePath"));
        return super.onStartCommand(intent, flags, startId);
    }

    public final void enqueueIntent(Intent arg0) {
        try {
            String url = arg0.getStringExtra("url");
            Map<String, String> propertys = null;
            if (arg0.hasExtra("propertys"))
                propertys = (HashMap<String, String>) arg0.getSerializableExtra("propertys");
            tasks.put(url, new DownloadTask2(propertys));
        } catch (Exception ex) {
            FileUtilsHelper.logError(ex);
        }
    }

    public void startTask(String url, String filePath) {
        if (url == null || filePath == null)
            return;

        // Only URLs enqueued earlier are started. An AsyncTask instance can execute once, so
        // calling startTask again for a URL still in the map throws IllegalStateException.
        if (tasks.containsKey(url)) {
            DownloadTask2 task = tasks.get(url);
            task.execute(url, filePath);
        }
    }

    public class DownloadTask2 extends AsyncTask<String, Integer, Void> {
        public String url;
        public String filePath;
        public final Map<String, String> headers;
        /**
         * Set only when doInBackground catches an IOException, so that onPostExecute skips the
         * success event.
         */
        private boolean failed;

        public DownloadTask2(Map<String, String> headers) {
            this.headers = headers;
        }

        @Override
        public void onPostExecute(Void result) {
            tasks.remove(this.url);
            if (failed)
                return;
            AppLogger.info("DownloadFileService", "完成下载" + url + "," + filePath);
            DownloadFileFinishEvent event = new DownloadFileFinishEvent();
            // Type 1 marks success and type 2, sent from doInBackground, marks failure. The second
            // setFileName call replaces the first, so the event carries the file path.
            event.setType(1);
            event.setFileName(this.url);
            event.setFileName(filePath);
            EventBus.getDefault().post(event);
            if (listener != null)
                listener.onFinished(event);
        }

        @Override
        public void onPreExecute() {
            AppLogger.info("DownloadFileService", "开始下载");
            DownloadFileStartEvent event = new DownloadFileStartEvent();
            event.setFileName(this.url);
            event.setFileName(filePath);
            EventBus.getDefault().post(event);
            if (listener != null)
                listener.onStarted(event);
        }

        /**
         * A file name is chosen only when filePath is an existing directory. It is the text after
         * "filename=" in the URL-decoded Content-Disposition header, reduced to its last path
         * segment; if that fails or yields empty, "." or "..", a millisecond timestamp plus ".bin"
         * is used. The name is appended without a separator, so "/sdcard/dl/" with "attachment;
         * filename=a.pdf" gives "/sdcard/dl/a.pdf". Any other path is returned unchanged.
         */
        public final String resolveFileName(String filePath, HttpURLConnection con) {
            File filePathFile = new File(filePath);
            if (filePathFile.exists() && filePathFile.isDirectory()) {
                String fileName = System.currentTimeMillis() + ".bin";
                try {
                    // A missing header makes decode throw, which leaves the timestamp name in
                    // place.
                    String contentDisposition = URLDecoder.decode(con.getHeaderField("content-Disposition"), "UTF-8");
                    AppLogger.info("DownloadFileService", "contentDisposition:" + contentDisposition);
                    String serverName = new File(contentDisposition.substring(contentDisposition.indexOf("filename=") + 9)).getName();
                    if (!serverName.isEmpty() && !".".equals(serverName) && !"..".equals(serverName))
                        fileName = serverName;
                    AppLogger.info("DownloadFileService", "filename:" + fileName);
                } catch (Exception e) {
                    AppLogger.exception("DownloadFileService", "获取服务器文件名失败:", e);
                }

                if (!filePath.endsWith(fileName))
                    filePath += fileName;
            }
            return filePath;
        }

        @Override
        public Void doInBackground(String... arg0) {

            this.url = arg0[0];
            this.filePath = arg0[1];
            HttpURLConnection con = null;
            OutputStream out = null;

            AppLogger.info("DownloadFileService", "doInBackground:" + url + "," + filePath);
            try {
                URL urlobj = new URL(this.url);
                con = (HttpURLConnection) urlobj.openConnection();
                con.setConnectTimeout(15000);
                con.setReadTimeout(150000);
                // Headers must be set before getContentLength, because that call sends the request
                // and request properties can no longer be changed after it.
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        con.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                long fileLength = con.getContentLength();
                InputStream in = con.getInputStream();
                filePath = resolveFileName(filePath, con);
                out = new FileOutputStream(filePath);
                byte[] buffer = new byte[10240];
                int len = -1;
                long processed = 0;

                // Each pass reads at most 10240 bytes and reports the running total. A 25000-byte
                // body read in full chunks reports 10240, then 20480, then 25000.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    processed += len;

                    publishProgress(fileLength, processed, url, filePath);
                }
                in.close();

            } catch (IOException e) {
                AppLogger.exception("DownloadFileService", "下载失败:", e);
                failed = true;
                DownloadFileFinishEvent event = new DownloadFileFinishEvent();
                event.setType(2);
                EventBus.getDefault().post(event);
                if (listener != null)
                    listener.onFailed(event);
            } finally {
                if (con != null)
                    con.disconnect();

                if (out != null)
                    try {
                        out.close();
                    } catch (IOException e) {
                        AppLogger.exception("DownloadFileService", "out.close失败:", e);
                    }
            }
            return null;
        }

        /**
         * This is a plain method, not AsyncTask's publishProgress(Progress...), so events and
         * onProgress are delivered on the worker thread and onProgressUpdate is never used.
         */
        public final void publishProgress(long total, long processed, String url, String fileName) {
            DownloadFileProgressUpdateEvent event = new DownloadFileProgressUpdateEvent();
            event.setDownLength(processed);
            event.setTotalLength(total);
            event.setUrl(url);
            event.setFileName(fileName);
            EventBus.getDefault().post(event);
            if (listener != null)
                listener.onProgress(event);
        }

    }

    public class DownloadBinder extends Binder {
        public DownloadBinder(Intent param) {
            enqueueIntent(param);
        }

        public DownloadFileService getService() {
            return DownloadFileService.this;
        }
    }

    public interface DownloadListener2 {
        void onStarted(DownloadFileStartEvent event);

        void onProgress(DownloadFileProgressUpdateEvent event);

        void onFinished(DownloadFileFinishEvent event);

        void onFailed(DownloadFileFinishEvent event);
    }


    /**
     * Any existing file is deleted and an empty one created. If creation fails the service is not
     * started, and a toast appears only when createNewFile throws.
     */
    public static void startDownload(Activity activity, String url, String filePath) {
        File temp = new File(filePath);
        if (temp.exists()) {
            FileUtils2.deleteFile(temp);
        }

        boolean createSuccess = false;
        try {
            createSuccess = temp.createNewFile();
        } catch (IOException e1) {
            ToastUtil.show(activity, "下载失败!");
            AppLogger.exception("DownloadFileService", "创建文件失败:", e1);
        }

        if (!createSuccess)
            return;

        Intent i = new Intent(activity, DownloadFileService.class);
        i.putExtra("url", url);
        i.putExtra("filePath", filePath);
        activity.startService(i);
    }
}
