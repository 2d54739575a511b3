package com.evberia.module.weiwo.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * @return null 或空串时为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * @return 去掉首尾空白后仍有内容时为 true
     */
    public static boolean isValid(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * 接口返回码 "0" 表示成功
     */
    public static boolean isSuccess(String code) {
        return "0".equals(code);
    }

    /**
     * UTF-8 文本的 Base64 编码（不换行）
     */
    public static String getBase64String(String str) {
        if (str == null) {
            return "";
        }
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
