package cn.cytenix.commonbase.service;

public class DownloadThread extends Thread {
    public final ButtonClickListener listener;

    public DownloadThread(ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        super.run();
        this.listener.service.downloadApk(this.listener.url);
    }
}
