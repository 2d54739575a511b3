package cn.cytenix.multithreaddownload.interfaces;

public interface DownloadTaskCallback {
}
