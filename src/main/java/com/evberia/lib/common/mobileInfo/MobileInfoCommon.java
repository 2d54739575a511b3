package com.evberia.lib.common.mobileInfo;

import java.util.regex.Pattern;

/**
 * Checks of mobile phone numbers.
 */
public class MobileInfoCommon {

    /**
     * Mainland China: 11 digits, starting 13-19.
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Hong Kong: 8 digits, starting 5, 6, 8 or 9.
     */
    private static final Pattern HK_PHONE = Pattern.compile("^[5689]\\d{7}$");

    private static final MobileInfoCommon instance = new MobileInfoCommon();

    private MobileInfoCommon() {
    }

    public static MobileInfoCommon getCommom() {
        return instance;
    }

    /**
     * A mainland China or Hong Kong mobile number.
     */
    public boolean isPhoneLegal(String phone) {
        return isChinaPhoneLegal(phone) || (phone != null && HK_PHONE.matcher(phone).matches());
    }

    public boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }
}
