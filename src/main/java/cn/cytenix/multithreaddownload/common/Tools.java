package cn.cytenix.multithreaddownload.common;

import java.text.DecimalFormat;

/**
 * 下载的辅助方法
 */
public class Tools {

    /**
     * 以KB/s为单位的速度转为文字, 例如 512 为 "512KB/s", 2048 为 "2MB/s"(数字格式由 format 决定)
     */
    public static String getSpeed(DecimalFormat format, long speedKb) {
        if (speedKb >= 1024) {
            return format.format(speedKb / 1024.0) + "MB/s";
        }
        return format.format(speedKb) + "KB/s";
    }
}
