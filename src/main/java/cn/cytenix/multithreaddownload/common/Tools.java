package cn.cytenix.multithreaddownload.common;

public class Tools {
}
