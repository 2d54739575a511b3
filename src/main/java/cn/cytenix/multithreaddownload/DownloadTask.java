package cn.cytenix.multithreaddownload;

public class DownloadTask {
}
