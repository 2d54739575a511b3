package com.zaltanix.jtwifilib.core.utils;

import android.content.Context;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.UUID;

public class StringUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 16 random letters and digits.
     */
    public static String getString16() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * This installation's id: a UUID made on first use and kept.
     */
    public static synchronized String getOnly(Context context) {
        SharedPreferencesHelp sp = SharedPreferencesHelp.getInstance(context);
        String uuid = sp.getString("jt_uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.putString("jt_uuid", uuid);
        }
        return uuid;
    }
}
