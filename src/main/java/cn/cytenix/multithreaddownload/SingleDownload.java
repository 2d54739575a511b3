package cn.cytenix.multithreaddownload;

public class SingleDownload {
}
