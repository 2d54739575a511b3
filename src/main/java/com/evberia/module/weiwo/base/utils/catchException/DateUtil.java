package com.evberia.module.weiwo.base.utils.catchException;

/**
 * 时间工具
 */
public class DateUtil {

    /**
     * @return 当前时间（毫秒）
     */
    public static long getNowTime() {
        return System.currentTimeMillis();
    }
}
