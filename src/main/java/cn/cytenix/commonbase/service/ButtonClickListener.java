/*
 * Button handler for the dialog shown when the APK is already fully present. The negative button
 * deletes the existing file so that the next download starts from byte 0. It then runs the
 * service's downloadApk on a new DownloadThread, because that method does blocking network I/O.
 * The positive button posts status 2 to the service's handler.
 */
package cn.cytenix.commonbase.service;

import android.view.View;

import app.core.AppLogger;
import app.core.FileUtils2;

import dialog.DialogViewClickListener;

import java.io.File;

public class ButtonClickListener extends DialogViewClickListener {
    public final VersionUpdateOnWelcomeViewService service;
    public final String url;

    public ButtonClickListener(VersionUpdateOnWelcomeViewService service, String url) {
        this.service = service;
        this.url = url;
    }

    // 重新下载
    @Override
    public void onNegativeClick(View view) {
        // 删除安装包文件
        File file = this.service.getApkFile();
        if (file.exists() && file.isFile()) {
            boolean ret = FileUtils2.deleteFile(file);
            AppLogger.info("AppVersionUpdate", "删除旧包:" + ret);
        }

        (new DownloadThread(this)).start();
    }

    @Override
    public void onPositiveClick(View view) {
        // Status 2 installs the file, after an MD5 check when the service has an expected value.
        this.service.sendProgressMessage(2, VersionUpdateOnWelcomeViewService.DEFAULT_ARG, null);
    }
}
