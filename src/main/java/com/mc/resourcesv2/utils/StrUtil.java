package com.mc.resourcesv2.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Helpers for resource codes shown in two forms: the full code (BCode) and the short code
 * (SCode), which is the full code without its leading zeros.
 */
public class StrUtil {

    /**
     * "000012340" gives "12340"; a code of zeros only gives "0".
     */
    public static String remove_0(String code) {
        if (code == null) {
            return "";
        }
        int i = 0;
        while (i < code.length() - 1 && code.charAt(i) == '0') {
            i++;
        }
        return code.substring(i);
    }

    /**
     * The code with its significant part (after the leading zeros) coloured, so that the short
     * code stands out inside the full one. The text itself is unchanged; null gives "".
     */
    public static CharSequence setColor_Qr(String code) {
        if (code == null) {
            return "";
        }
        SpannableString text = new SpannableString(code);
        int start = code.length() - remove_0(code).length();
        if (start < code.length()) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), start, code.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
