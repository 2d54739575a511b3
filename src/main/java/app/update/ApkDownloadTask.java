/*
 * Downloads an update APK on its own thread. When the continueDownloadApkEnable resource is true
 * it hands off to the service's downloadApk; otherwise it streams the URL into the service's APK
 * file itself. The copy loop reads 1 KB chunks and stops early when the service's running flag
 * drops. It reports through service.sendMessage: code 1 with a whole percent whenever that percent
 * changes, 2 when the stream ends while still running, and -1 for any exception.
 */
package app.update;

import cn.cytenix.commonbase.service.VersionService;
import cn.cytenix.dubhe.R;
import cn.cytenix.util.MtHttpClient;

import app.core.AppLogger;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/** 普通版本更新：后台下载 APK 的工作线程。 */
public class ApkDownloadTask extends Thread {
  public final VersionService service;
  public final String url;

  public ApkDownloadTask(VersionService service, String url) {
    this.service = service;
    this.url = url;
  }

  @Override public void run() {
    AppLogger.info("AppVersionUpdate", "下载新本版");
    if (service.getResources().getBoolean(R.bool.continueDownloadApkEnable)) {
      // Sets the service's retry counter to 3 before delegating, so the copy loop below is not
      // used.
      service.retryCount = 3;
      service.downloadApk(url);
    } else {
      String filePath = service.getApkFile().getPath();
      try {
        URL URL2 = new URL(url);
        URLConnection con = URL2.openConnection();
        con.setRequestProperty("Cookie", MtHttpClient.cookie);
        // Held as a float so the percentage below uses float division.
        float maxLength = con.getContentLength();

        try (InputStream in = new BufferedInputStream(con.getInputStream());
            OutputStream out = new FileOutputStream(filePath)) {
          byte[] data = new byte[1024];
          int count;
          int tempProgress = 0;
          long loadedLength = 0;
          while ((count = in.read(data)) != -1) {
            if (!service.running) {
              break;
            }
            loadedLength += count;
            out.write(data, 0, count);
            // For example, with a content length of 2048, progress is 50 after 1024 bytes.
            int progress = (int) (loadedLength * 100.0f / maxLength);

            // Only changes are sent, which gives at most one message per percent step rather than
            // one per chunk.
            if (progress != tempProgress) {
              service.sendMessage(1, progress);
              tempProgress = progress;
            }
          }
          // A cleared running flag means the loop broke early, so no completion message is sent.
          if (service.running) {
            service.sendMessage(2, 0);
          }
          out.flush();
        }
      } catch (Exception e) {
        service.sendMessage(-1, 0);
      }
    }
  }
}
