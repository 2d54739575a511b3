package cn.cytenix.multithreaddownload.bean;

public enum DownLoadType {
}
