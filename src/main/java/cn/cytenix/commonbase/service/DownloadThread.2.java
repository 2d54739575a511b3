package cn.cytenix.commonbase.service;

public class DownloadThread extends Thread
{
    private final DeleteOldPackageListener listener;

    public DownloadThread(DeleteOldPackageListener listener)
    {
        super();
        this.listener = listener;
    }

    @Override
    public void run()
    {
        super.run();
        DeleteOldPackageListener listener = this.listener;
        listener.service.downloadApk(listener.url);
    }
}
