package com.zaltanix.jtwifilib.core.utils;

import android.text.TextUtils;

import com.zaltanix.jtwifilib.core.global.JtApp;

/**
 * Keys that the page encrypts and decrypts with (AesEncrypt): one random 16-character key per
 * name, made on first use and kept on this device.
 */
public class KeyUtil {

    public static synchronized String getKey(String name) {
        SharedPreferencesHelp sp = SharedPreferencesHelp.getInstance(JtApp.getInstance().getContext());
        String key = sp.getString("jt_key_" + name);
        if (TextUtils.isEmpty(key)) {
            key = StringUtil.getString16();
            sp.putString("jt_key_" + name, key);
        }
        return key;
    }
}
