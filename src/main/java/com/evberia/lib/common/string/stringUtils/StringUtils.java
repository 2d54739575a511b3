/*
 * Implements StringInterface as a lazily created singleton whose only state is numeral tables it
 * reads and never changes. Most helpers accept null and return a neutral value, while the counting
 * and language checks expect a non-null string. numberToChinese splits a number into four-digit
 * groups, passes each to sectionTrans, and joins the groups with their weight units and separating
 * zeros.
 */
package com.evberia.lib.common.string.stringUtils;

import com.evberia.lib.common.string.StringInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils implements StringInterface{

    /**
     * Doubles keep the fraction when generateFileSize divides by these units.
     */
    private final static double KB = 1024.0;
    private final static double MB = 1024.0 * 1024;
    private final static double GB = 1024.0 * 1024 * 1024;

    /**
     * Digit names 0-9, position units within a four-digit group, and group weights; the three
     * weights cover every positive int.
     */
    private String[] nums = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
    private String[] pos_units = { "", "十", "百", "千" };
    private String[] weight_units = { "", "万", "亿" };


    private StringUtils() {
    }

    /**
     * Holder class: the instance is created when getInstance first touches Inner, and class
     * initialization runs once, so one instance exists even under concurrent first calls.
     */
    private static class Inner {
        private static final StringUtils instance = new StringUtils();

    }

    public static StringUtils getInstance () {
        return Inner.instance;
    }

    /**
     * Appends the arguments in order; a null element adds the text "null", and a null array
     * throws.
     */
    @Override
    public String buffer(String... strs) {
        StringBuffer bugBuffer = new StringBuffer();
        for (String msg : strs) {
            bugBuffer.append(msg);
        }
        return bugBuffer.toString();
    }

    @Override
    public boolean isValid(String str) {
        // False for null and for strings that trim down to nothing.
        return str != null && str.trim().length() > 0;
    }

    @Override
    public String builder(String... strs) {
        StringBuilder bugBuffer = new StringBuilder();
        for (String msg : strs) {
            bugBuffer.append(msg);
        }
        return bugBuffer.toString();
    }

    @Override
    public boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    @Override
    public boolean isSpace(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The same reference, including two nulls, is equal. Two Strings use String.equals, while
     * other pairs compare char by char, so a String and a StringBuilder with the same text are
     * equal.
     */
    @Override
    public boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equalsIgnoreCase(String a, String b) {
        // && binds tighter than ||, so this reads a == b || (both non-null && same length &&
        // case-insensitive match); the length check makes the region match cover the whole string.
        return (a == b) || (a != null && b != null)
                && (a.length() == b.length())
                && a.regionMatches(true, 0, b, 0, b.length());
    }

    @Override
    public int length(CharSequence charSequence) {
        return charSequence == null ? 0 : charSequence.length();
    }

    @Override
    public String upperFirstLetter(String str) {
        if (isEmpty(str) || !Character.isLowerCase(str.charAt(0))) {
            return str;
        }
        // Only a lowercase first char gets here; subtracting 32 moves 'b' (98) to 'B' (66).
        return String.valueOf((char)(str.charAt(0) - 32)) + str.substring(1);
    }

    @Override
    public String lowerFirstLetter(String str) {
        if (isEmpty(str) || !Character.isUpperCase(str.charAt(0))) {
            return str;
        }
        // Adding 32 moves 'B' (66) to 'b' (98).
        return String.valueOf((char)(str.charAt(0) + 32)) + str.substring(1);
    }

    @Override
    public String reverse(String str) {
        int len = length(str);
        if (len <= 1) {
            return str;
        }
        // Swaps mirrored pairs up to the middle; for "abc" half is 1, so only indexes 0 and 2 swap
        // and 'b' stays.
        int half = len >> 1;
        char[] chars = str.toCharArray();
        for (int i = 0; i < half; i++) {
            char tmp = chars[i];
            chars[i] = chars[len - i - 1];
            chars[len - i - 1] = tmp;
        }
        return new String(chars);
    }

    @Override
    public String toDBC(String str) {
        if (isEmpty(str)) {
            return str;
        }
        char[] chars = str.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            // 12288 is the ideographic space U+3000; 65281-65374 are the fullwidth forms of '!' to
            // '~', and subtracting 65248 maps them onto ASCII 33-126, e.g. fullwidth 'A' 65313
            // becomes 65.
            if (chars[i] == 12288) {
                chars[i] = ' ';
            } else if (65281 <= chars[i] && chars[i] <= 65374) {
                chars[i] = (char)(chars[i] - 65248);
            } else {
                chars[i] = chars[i];
            }
        }
        return new String(chars);
    }

    @Override
    public String toSBC(String str) {
        if (isEmpty(str)) {
            return str;
        }
        char[] chars = str.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            // Inverse of toDBC: space becomes 12288 and printable ASCII shifts up by 65248, e.g.
            // 'a' 97 becomes 65345.
            if (chars[i] == ' ') {
                chars[i] = (char)12288;
            } else if (33 <= chars[i] && chars[i] <= 126) {
                chars[i] = (char)(chars[i] + 65248);
            } else {
                chars[i] = chars[i];
            }
        }
        return new String(chars);
    }

    @Override
    public String null2Length0(String s) {
        return s == null ? "" : s;
    }

    @Override
    public String trim(String s) {
        return s == null ? "" : s.trim();
    }

    @Override
    public String generateFileSize(long len) {
        // Negative sizes are shown by magnitude; Long.MIN_VALUE stays negative after negation and
        // prints as bytes.
        if (len < 0) {
            len = 0 - len;
        }
        // Each tier divides by its unit and keeps one decimal, e.g. 1023 gives 1023B and 1536
        // gives 1.5KB; String.format uses the default locale, so the separator may be a comma.
        if (len < KB) {
            return len + "B";
        } else if (len < MB) {
            double i = len / KB;
            return String.format("%.1f", i) + "KB";
        } else if (len < GB) {
            double i = len / MB;
            return String.format("%.1f", i) + "MB";
        } else {
            double i = len / GB;
            return String.format("%.1f", i) + "GB";
        }
    }

    /**
     * return the part of a string between a start and an end marker
     * @param str source string
     * @param lastStr where to start
     * @param endStr where to stop
     * @param defaultStr if didn't find
     * @return string
     */
    @Override
    public String substring(String str, String lastStr, String endStr, String defaultStr) {
        // str must be non-null on every path. An empty start marker starts extraction at 0, and an
        // empty or missing end marker takes the rest. E.g. ("a[b]c", "[", "]") gives "b", ("a[b",
        // "[", "]") gives "b", and a missing "[" gives defaultStr.
        int lastIndex;
        if (isEmpty(lastStr)) {
            lastIndex = 0;
            // Turning a null marker into "" lets lastStr.length() below run without a null check.
            lastStr = "";
        } else {
            lastIndex = str.indexOf(lastStr);
        }

        if (lastIndex > -1) {
            int endIndex;
            if (isEmpty(endStr)) {
                endIndex = -1;
            } else {
                // The end marker is searched only after the start marker, so an earlier occurrence
                // is ignored.
                endIndex = str.indexOf(endStr, lastIndex + lastStr.length());
            }

            if (endIndex > -1) {
                return str.substring(lastIndex + lastStr.length(), endIndex);
            }
            return str.substring(lastIndex + lastStr.length());
        }
        return defaultStr;
    }

    @Override
    public String substring(String str, String lastStr, String endStr) {
        return substring(str, lastStr, endStr, "");
    }

    /**
     * Unlike buffer, a null array or null element is skipped instead of throwing or adding "null".
     */
    @Override
    public String concat(String... str) {
        StringBuffer strBuffer = new StringBuffer();
        if (str != null) {
            for (String s : str) {
                if (s != null) {
                    strBuffer.append(s);
                }
            }
        }
        return strBuffer.toString();
    }

    @Override
    public String insert(String str, String insertStr, int index) {
        // index must be in 0..str.length() or substring throws; index equal to the length appends
        // insertStr.
        String pre = str.substring(0, index);
        String rest = str.substring(index, str.length());
        return pre + insertStr + rest;
    }

    @Override
    public int getChineseCharCount(String str) {
        int sum = 0;
        for (int i = 0; i < str.length(); i++) {
            String temp = str.charAt(i) + "";
            // Counts chars whose encoding in the default charset takes three bytes; under UTF-8
            // that is U+0800 to U+FFFF outside surrogates, so CJK is counted along with other
            // scripts and symbols.
            if (temp.getBytes().length == 3) {
                sum++;
            }
        }
        return sum;
    }

    @Override
    public int getEnglishCount(String str) {
        int sum = 0;
        for (int i = 0; i < str.length(); i++) {
            String temp = str.charAt(i) + "";
            // Complement of getChineseCharCount, so digits, spaces and punctuation count too, and
            // the two counts add up to str.length().
            if (temp.getBytes().length != 3) {
                sum++;
            }
        }
        return sum;
    }

    //是否含有中文
    @Override
    public boolean checkChinese(String str) {
        // Covers U+4E00-U+9FA5 and the compatibility ideographs U+F900-U+FA2D; find stops at the
        // first match, so one such char anywhere returns true.
        Pattern p = Pattern.compile("[\\u4E00-\\u9FA5\\uF900-\\uFA2D]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 判断是否是纯英文
     * @param src 原串
     * @return true：纯英文，false：其他
     *
     */
    @Override
    public boolean isEnglishString(String src) {
        // Scans from the end and rejects the first char outside A-Z and a-z; the empty string
        // returns true.
        int length = src.length();
        while (--length >= 0) {
            if ((src.charAt(length) < 'a' || src.charAt(length) > 'z') && (src.charAt(length) < 'A' || src.charAt(length) > 'Z')) {
                return false;
            }
        }
        return true;
    }

    //是否全是英文
    @Override
    public boolean isEnglish(String str) {
        // matches needs the whole string to fit, and * allows zero letters, so "" returns true.
        return str.matches("^[a-zA-Z]*");
    }

    @Override
    public String numberToChinese(int num) {
        // Zero needs this branch because the loop below never runs for it; negative input also
        // skips the loop and returns "".
        if (num == 0) return nums[0];
        String strNum = "";
        boolean isVoid0 = false;
        // Groups are taken lowest first and prepended with their weight, and a zero group adds
        // nothing. isVoid0 marks a lower group of 1-999 so a 零 goes before it. E.g. 10005: group 5
        // gives "五"; group 1 then gives "一万" + "零" + "五".
        for (int i = 0; num > 0; i++) {
            int section = num % 10000;
            if (isVoid0) {
                strNum = nums[0] + strNum;
            }
            String strTemp = sectionTrans(section);
            if (section != 0) {
                strTemp += weight_units[i];
            }
            strNum = strTemp + strNum;
            isVoid0 = (section < 1000 && section > 0) ? true : false;
            num = num / 10000;
        }
        // Drops the leading 一 of 一十 forms: 15 becomes 十五 here, and longer results such as 一十五万 for
        // 150000 are handled by the next check; an inner 一十 as in 一百一十 is kept.
        if ((strNum.length() == 2 || strNum.length() == 3)
                && strNum.contains("一十")) {
            strNum = strNum.substring(1, strNum.length());
        }
        if (strNum.indexOf("一十") == 0) {
            strNum = strNum.replaceFirst("一十", "十");
        }

        return strNum;
    }

    @Override
    public String sectionTrans(int section) {
        // Reads digits lowest first, prepending name and position unit. isVoid0 starts true so
        // trailing zeros add nothing, and a run of inner zeros adds one 零. E.g. 1005 gives "五",
        // "零五", then "一千零五". Input must be 0-9999, as a fifth digit would index past pos_units.
        StringBuilder strBuilder = new StringBuilder();
        int unitIndex = 0;
        boolean isVoid0 = true;
        while (section > 0) {
            int digit = section % 10;
            if (digit == 0) {
                if (isVoid0 == false) {
                    isVoid0 = true;
                    strBuilder.insert(0, nums[digit]);
                }
            } else {
                isVoid0 = false;
                strBuilder.insert(0, pos_units[unitIndex]);
                strBuilder.insert(0, nums[digit]);
            }
            unitIndex++;
            section /= 10;
        }
        return strBuilder.toString();
    }

}
