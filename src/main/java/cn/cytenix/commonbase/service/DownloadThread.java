/*
 * Runs the service's downloadApk off the calling thread, using the URL held by whichever listener
 * was passed in. Each constructor sets exactly one of the two listener fields. run tries the
 * ButtonClickListener first; when that is null it uses the DeleteOldPackageListener's service and
 * url.
 */
package cn.cytenix.commonbase.service;

public class DownloadThread extends Thread {
    public final ButtonClickListener listener;
    private final DeleteOldPackageListener oldPackageListener;

    public DownloadThread(ButtonClickListener listener) {
        this.listener = listener;
        this.oldPackageListener = null;
    }

    public DownloadThread(DeleteOldPackageListener listener)
    {
        super();
        this.listener = null;
        this.oldPackageListener = listener;
    }

    @Override
    public void run() {
        super.run();
        if (this.listener != null) {
            this.listener.service.downloadApk(this.listener.url);
            return;
        }
        DeleteOldPackageListener listener = this.oldPackageListener;
        listener.service.downloadApk(listener.url);
    }
}
