/*
 * Regex helpers that test for, or count, characters in the CJK range U+4E00 to U+9FA5; each one
 * compiles its pattern on every call.
 */
package com.evberia.module.weiwo.base.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseProcessor {

    // 判断字符串中是否存在中文
    public static boolean isHasChinese(String str) {
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    // 判断字符串中是否包含连续的n个中文
    public static boolean isHasContinuousChinese(String str, int n) {
        String regEx = "[\\u4e00-\\u9fa5]";
        String matchString = regEx;
        // Repeats the character class n times, so n = 3 needs three such characters in a row; an n
        // of 1 or less keeps a single class.
        for (int i = 0; i < n - 1; i++) {
            matchString = matchString + regEx;
        }
        Pattern pattern = Pattern.compile(matchString);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }


    // 统计字符串中中文的个数
    public static int getChineseCount(String str) {
        String regEx = "[\\u4e00-\\u9fa5]";
        int count = 0;
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        // Each match is one character, so the loop counts every occurrence in the string.
        while (matcher.find()) {
            count++;
        }
        return count;
    }

}
