/*
 * Runs the same download flow as the normal update task, but for the welcome-screen service. It
 * delegates to downloadApk when continueDownloadApkEnable is set; otherwise it copies the stream
 * in 1 KB chunks and stops when the service's downloading flag is cleared. Progress goes out
 * through sendProgressMessage with code 1 and a percent. sendStatus receives 2 on a normal end
 * while still downloading, and -1 on any exception.
 */
package app.update;

import cn.cytenix.commonbase.service.VersionUpdateOnWelcomeViewService;
import cn.cytenix.dubhe.R;
import cn.cytenix.util.MtHttpClient;

import app.core.AppLogger;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/** 欢迎界面版本更新：后台下载 APK 的工作线程。 */
public class WelcomeApkDownloadTask extends Thread {
  public final VersionUpdateOnWelcomeViewService service;
  public final String url;

  public WelcomeApkDownloadTask(VersionUpdateOnWelcomeViewService service, String url) {
    this.service = service;
    this.url = url;
  }

  @Override public void run() {
    AppLogger.info("AppVersionUpdate", "下载新本版");
    if (service.getResources().getBoolean(R.bool.continueDownloadApkEnable)) {
      // The retry counter starts at 0 here before delegating.
      service.retryCount = 0;
      service.downloadApk(url);
    } else {
      try {
        URL URL2 = new URL(url);
        URLConnection con = URL2.openConnection();
        con.setRequestProperty("Cookie", MtHttpClient.cookie);
        int maxLength = con.getContentLength();
        // This is resolved inside the try, so a failure from getApkFile also ends in status -1.
        String filePath = service.getApkFile().getPath();
        try (InputStream in = new BufferedInputStream(con.getInputStream());
            OutputStream out = new FileOutputStream(filePath)) {
          byte[] data = new byte[1024];
          int count;
          int tempProgress = 0;
          int loadedLength = 0;
          while ((count = in.read(data)) != -1) {
            if (!service.downloading) {
              break;
            }
            out.write(data, 0, count);
            loadedLength += count;
            // Multiplying by 100.0f makes the math float; for example, 512 of 2048 bytes gives 25.
            int progress = (int) (loadedLength * 100.0f / maxLength);
            if (progress != tempProgress) {
              service.sendProgressMessage(1, progress, null);
              tempProgress = progress;
            }
          }
          // If downloading was cleared, the loop broke early and no completion status is sent.
          if (service.downloading) {
            service.sendStatus(2);
          }
          out.flush();
        }
      } catch (Exception e) {
        service.sendStatus(-1);
      }
    }
  }
}
