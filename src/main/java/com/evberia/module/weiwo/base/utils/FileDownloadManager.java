/*
 * Wraps the system DownloadManager to queue downloads into the app's external Downloads folder, to
 * read a download's row back as strings, and to poll a download's progress into a DownLoadProgress
 * dialog. The two-argument startDownload stores the id in downloadId and, unless the
 * "downloadInBackstage" preference is set, shows the dialog and posts message 0 to handler. The
 * handler then calls query once a second, and query updates the dialog and lastStatus. A
 * successful status leads to message 200, which broadcasts completion and stops polling. The
 * instance, dialog, downloadId and lastStatus are shared, so only one download is followed at a
 * time.
 */
package com.evberia.module.weiwo.base.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.utils.download.DownLoadProgress;

import java.util.HashMap;
import java.util.Map;

public class FileDownloadManager {
    private static final String TAG = "FileDownloadManager";
    /**
     * Set by getInstance from the context passed on the first call; later calls reuse it and
     * ignore their context argument.
     */
    private static FileDownloadManager instance;

    private DownloadManager dlManager;
    private Context context;

    public FileDownloadManager(Context context) {
        this.context = context;
        dlManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static FileDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloadManager(context);
        }
        return instance;
    }

    /**
     * 启动下载
     *
     * @param url        下载的链接
     */
    public long startDownload(String url, String title, String desc) {
        // Queues a download limited to Wi-Fi and always saved as update.apk in the app-specific
        // Downloads directory, and a blank title or description keeps the system default. It
        // neither records the id in downloadId nor starts polling, so the caller must keep the
        // returned id.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 设置用于下载时的网络状态，默认手机流量与WiFi都可以下载。
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // 默认下载时，下载会显示在通知栏。
        // 此时它将会显示在下载过程中和下载完成后的通知中
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 设置下载文件的保存位置
         request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        if (StringUtils.isValid(title)) {
            // 将显示在通知栏内
            request.setTitle(title);
        }

        if (StringUtils.isValid(desc)) {
            //设置显示在通知栏实际中的内容
            request.setDescription(desc);
        }

        // 返回一个Long型唯一标示，可以用来取消这次下载，或者查询下载进度。
        return dlManager.enqueue(request);
    }

    public void removeDownload(long downladId){
        dlManager.remove(downladId);
    }

    /**
     * Id of the download followed by handler and query; only startDownload(url, fileName) writes
     * it, so it stays 0 until that runs.
     */
    long downloadId;

    /**
     * Returns the local path of the matching download. With no ids the query has no filter and
     * covers every download the system knows, and because each row overwrites filename, the last
     * row wins. Above API 23 the path comes from the file URI in COLUMN_LOCAL_URI, otherwise from
     * COLUMN_LOCAL_FILENAME. No rows gives null, an exception gives the value found so far, and
     * the cursor is closed in finally.
     */
    public String getLocalFileName(long ... ids) {
        Cursor cursor = null;
        String filename = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            if (ids != null && ids.length > 0) {
                query.setFilterById(ids);
            }
            cursor = dlManager.query(query);
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                String local_uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String status = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String bytes_so_far = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                String total_size = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    filename = local_uri != null ? Uri.parse(local_uri).getPath() : null;
                } else {
                    filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return filename;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return filename;
    }

    /**
     * Reads the status column through getProperties; an unknown id gives an empty map, hence a
     * null value, and -1 is passed as the fallback to parseInt.
     */
    public int getStatus(long downloadId){
        return NumberUtil.parseInt(getProperties(downloadId).get(DownloadManager.COLUMN_STATUS), -1);
    }

    /**
     * Copies one download's columns into a map keyed by the DownloadManager column names, filling
     * COLUMN_LOCAL_FILENAME by the same API-level rule as getLocalFileName. The map is empty when
     * the id matches nothing or the query throws before a row is read.
     */
    public Map<String, String> getProperties(long ids) {
        Map<String, String> properties = new HashMap<>();
        Cursor cursor = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(ids);
            cursor = dlManager.query(query);
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                String local_uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String status = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String bytes_so_far = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                String total_size = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                String local_uri1 = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String local_filename;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                    local_filename   = local_uri1!=null?Uri.parse(local_uri1).getPath():null;
                } else {
                    local_filename   = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                }

                properties.put(DownloadManager.COLUMN_ID, id);
                properties.put(DownloadManager.COLUMN_TITLE, title);
                properties.put(DownloadManager.COLUMN_LOCAL_URI, local_uri);
                properties.put(DownloadManager.COLUMN_STATUS, status);
                properties.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, bytes_so_far);
                properties.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, total_size);
                properties.put(DownloadManager.COLUMN_LOCAL_FILENAME, local_filename);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return properties;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return properties;
    }
    private DownLoadProgress downLoadProgress;

    /**
     * Status seen by the previous query call, starting at 0; it decides whether RUNNING refreshes
     * the dialog and whether polling stops.
     */
    int lastStatus;
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs this manager, and that thread needs a Looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // One poll: query may itself post 200 or clear all messages, and it updates
                    // lastStatus before the check below.
                    float progress = query(downloadId);
                    if (null != downLoadProgress) {
                        if (progress <= 1) {
                            downLoadProgress.setSize(progress);
                        }
                    }
                    // Reposts the poll a second later unless the download failed. On success the
                    // reposted message still never runs, because message 200 is already queued
                    // ahead of it and clears every pending message.
                    if (lastStatus != DownloadManager.STATUS_FAILED) {
                        sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 200://下载完成
                    // Message 200 is only posted by query while polling, and polling only starts
                    // after startDownload(url, fileName) creates the dialog, so downLoadProgress
                    // is set here.
                    downLoadProgress.findViewById(R.id.tv_setup).setVisibility(View.VISIBLE);
                    // Broadcasts completion with the followed id so receivers of
                    // ACTION_DOWNLOAD_COMPLETE can act on the finished file.
                    Intent intent = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                    intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId);
                    context.sendBroadcast(intent);
                    downLoadProgress.dismiss();
                    this.removeCallbacksAndMessages(null);
                    break;
            }
        }
    };
    /**
     * Reads the followed download's row, updates the dialog on status changes and returns the
     * fraction downloaded; it returns 0 when the cursor is null or has no row.
     */
    private float query(long id) {
        float progress=0;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = dlManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // A pause is pushed to the dialog on every poll while paused, whereas RUNNING only
                // refreshes the dialog on the first poll after a pause.
                case DownloadManager.STATUS_PAUSED://下载暂停--4
                    if (null != downLoadProgress) {
                        if (downLoadProgress.isShowing()) {
                            downLoadProgress.setStatus(status);
                        }
                    }
                    break;
                case DownloadManager.STATUS_PENDING://下载延迟--1
                    break;
                case DownloadManager.STATUS_RUNNING://正在下载--2
                    // 仅在从暂停恢复时更新显示状态
                    if (lastStatus == DownloadManager.STATUS_PAUSED) {
                        if (null != downLoadProgress) {
                            if (downLoadProgress.isShowing()) {
                                downLoadProgress.setStatus(status);
                            }
                        }
                    }
                    break;
                case DownloadManager.STATUS_SUCCESSFUL://下载完成--8
                    // Handled after this poll finishes, since the handler processes its messages
                    // one at a time on its own thread.
                    handler.sendEmptyMessage(200);
                    break;
                case DownloadManager.STATUS_FAILED://下载失败--16
                    if (null != downLoadProgress) {
                        if (downLoadProgress.isShowing()) {
                            downLoadProgress.dismiss();
                        }
                    }
                    // Clears pending polls; lastStatus becomes FAILED below, so the handler also
                    // skips reposting.
                    handler.removeCallbacksAndMessages(null);
                    ToastCommon.getCommon().showShort("下载失败");
                    break;
            }
            // Recorded after the switch so that the RUNNING case compares against the previous
            // poll's status.
            lastStatus = status;
            String local_uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
           if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
               String local_filename = local_uri!=null?Uri.parse(local_uri).getPath():null;
           }else {
               String local_filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
           }
            //已经下载文件大小
            int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            //下载文件的总大小
            int bytes_total = cursor.getInt(cursor.getColumnIndex(
                    DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
             // For example, 3,145,728 of 10,485,760 bytes gives 0.3; handler only passes values up
             // to 1 to the dialog.
             progress = (float) bytes_downloaded / (float) bytes_total;
            cursor.close();
        }
        return progress;
    }


    /**
     * 启动下载
     *
     * @param url        下载的链接
     * @return  downloadId 下载任务id
     */
    public long startDownload(String url,String fileName) {
        // Allows Wi-Fi and mobile data, saves under the given name (update.apk when empty) and
        // records the id in downloadId for handler and query.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 设置用于下载时的网络状态，默认手机流量与WiFi都可以下载。
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // 默认下载时，下载会显示在通知栏。
        // 此时它将会显示在下载过程中和下载完成后的通知中
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 设置下载文件的保存位置
        if (StringUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        // 返回一个Long型唯一标示，可以用来取消这次下载，或者查询下载进度。
        downloadId = dlManager.enqueue(request);

        // When the preference is false, the dialog is shown and can't be closed by back or an
        // outside touch, and message 0 starts the one-second polling loop. When it is true, the
        // download runs with only the system notification.
        boolean downloadInBackstage = SPCommon.getCommon("share_date").getBoolean("downloadInBackstage");
        if (!downloadInBackstage) {
            downLoadProgress = new DownLoadProgress(context, downloadId);
            if (downLoadProgress == null) {
                downLoadProgress = new DownLoadProgress(context, downloadId);
            }
            downLoadProgress.show();
            downLoadProgress.setCancelable(false);
            downLoadProgress.setCanceledOnTouchOutside(false);
            handler.sendEmptyMessage(0);

        }
        return downloadId;
    }
}
