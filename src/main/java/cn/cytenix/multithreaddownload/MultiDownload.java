package cn.cytenix.multithreaddownload;

public class MultiDownload {
}
