/*
 * Handles the two buttons of the "package already downloaded" dialog. Re-download deletes the
 * stored APK and starts a new download thread. Install posts message 2, which sends the service
 * down its MD5-check-and-install path.
 */
package cn.cytenix.commonbase.service;

import android.view.View;

import app.core.AppLogger;
import app.core.FileUtils2;

import dialog.DialogViewClickListener;

public class DeleteOldPackageListener extends DialogViewClickListener
{
    final VersionService service;
    final String url;

    public DeleteOldPackageListener(VersionService service, String url)
    {
        this.service = service;
        this.url = url;
    }

    @Override
    public void onNegativeClick(View view)
    {
        AppLogger.info("AppVersionUpdate", "删除旧包:" + FileUtils2.deleteFile(service.getApkFile()));
        // The old-file deletion result is only logged, and the thread is started whether or not
        // the delete succeeded.
        new DownloadThread(this).start();
    }

    @Override
    public void onPositiveClick(View view)
    {
        this.service.sendMessage(2, VersionService.ZERO_ARG);
    }
}
