/*
 * Declares string helpers: null-aware checks and comparisons, joining, case and width conversion,
 * byte-size formatting, marker-based extraction, Chinese and English character tests, and spelling
 * integers as Chinese numerals. StringUtils implements it and StringCommon hands it out.
 */
package com.evberia.lib.common.string;

public interface StringInterface {
    //验证字符串
    boolean isValid(String str);

    //验证空字符串
    boolean isEmpty(CharSequence charSequence);

    /**
     * Unlike isEmpty, a string made only of whitespace also counts as blank here.
     */
    boolean isSpace(String str);

    //字符串操作
    String buffer(String... strs);

    String builder(String... strs);

    boolean equals(CharSequence a, CharSequence b);

    boolean equalsIgnoreCase(String a, String b);

    int length(CharSequence charSequence);

    String upperFirstLetter(String str);//首字母大写

    String lowerFirstLetter(String str);//首字母小写

    String reverse(String str);//字符串反转

    String toDBC(String str);//转为半角

    String toSBC(String str);

    String null2Length0(String str);//字符串空转空

    String trim(String str);

    /**
     * Formats a byte count in steps of 1024 with a B, KB, MB or GB suffix.
     */
    String generateFileSize(long len);

    String substring(String str, String lastStr, String endStr, String defaultStr);

    String substring(String str, String lastStr, String endStr);

    String concat(String... strs);

    String insert(String str, String insertStr, int index);

    int getChineseCharCount(String str);

    int getEnglishCount(String str);

    boolean checkChinese(String str);

    boolean isEnglishString(String str);

    boolean isEnglish(String str);

    String numberToChinese(int num);

    /**
     * Spells one group of up to four digits; numberToChinese builds whole numbers from these
     * groups.
     */
    String sectionTrans(int num);
}
