/*
 * Runs the same single-upload step as UploadTask, but bound to CheckforuploadService2. It
 * dispatches on uploadType, deletes the row and its files on success, and raises the row's weight
 * on a failure while the network is available. It then pauses 500 ms and calls uploadNext to
 * continue. Unlike UploadTask, it sends no success broadcast.
 */
package app.upload;

import android.os.SystemClock;

import cn.cytenix.util.data.CheckforuploadService2;
import cn.cytenix.util.ScreenUtil2;

import app.core.AppLogger;

/** 数据上传工作线程：上传成功后删除数据库记录与附件，失败时累加 weight。 */
public class UploadTask2 extends Thread {
  public final CheckforuploadService2 service;
  public final int uploadType;
  public final String url;
  public final String params;
  public final String[] filePaths;
  public final String uploadId;

  public UploadTask2(
      CheckforuploadService2 service, int uploadType, String url, String params,
      String[] filePaths, String uploadId) {
    this.service = service;
    this.uploadType = uploadType;
    this.url = url;
    this.params = params;
    this.filePaths = filePaths;
    this.uploadId = uploadId;
  }

  @Override public void run() {
    // Returning here ends the chain, because uploadNext is never reached.
    if (service.stopped) {
      return;
    }
    boolean success;
    // Type 2 sends every path with params, type 3 only the first path or null, and other types
    // post params with a flag that is false only for type 0.
    if (uploadType == 2) {
      AppLogger.info("awe", "*****************************提交文件****************************");
      success = service.uploadFiles(service, url, params, filePaths);
    } else if (uploadType == 3) {
      AppLogger.info("awe", "*****************************提交zip文件****************************");
      success = service.uploadFile(service, url,
          filePaths != null && filePaths.length > 0 ? filePaths[0] : null);
    } else {
      AppLogger.info("awe", "*****************************提交字符流****************************");
      success = service.postData(service, url, params, uploadType != 0);
    }
    if (success) {
      AppLogger.info("awen", "上传数据id:" + uploadId + "成功");
      boolean flag =
          UploadDataDao.getInstance(service).deleteUpload(uploadId, filePaths);
      AppLogger.info("awen", "删除id：" + uploadId + ">>>" + flag);
    } else {
      // Weight rises only while the network is up, so failures while offline keep the row's retry
      // count unchanged.
      if (ScreenUtil2.isNetworkAvailable(service)) {
        UploadDataDao.getInstance(service).incrementWeight(uploadId);
      }
      AppLogger.info("awen", "上传数据id:" + uploadId + "失败!");
    }
    SystemClock.sleep(500);
    // Called on this worker thread after the pause, whether the upload succeeded or failed.
    service.uploadNext();
  }
}
