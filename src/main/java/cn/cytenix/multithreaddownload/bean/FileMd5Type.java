package cn.cytenix.multithreaddownload.bean;

public enum FileMd5Type {
}
