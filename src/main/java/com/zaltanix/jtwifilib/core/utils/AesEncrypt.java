package com.zaltanix.jtwifilib.core.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) for the page: text in, Base64 out and back. The password is taken as
 * UTF-8 and cut or padded with zero bytes to 16 bytes. A failure gives an empty string.
 */
public class AesEncrypt {

    public static String aesEncrypt(String sSrc, String password) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(password));
            byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            JtL.e("加密失败：" + e.getMessage());
            return "";
        }
    }

    public static String aesDecrypt(String sSrc, String password) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(password));
            byte[] decrypted = cipher.doFinal(Base64.decode(sSrc, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            JtL.e("解密失败：" + e.getMessage());
            return "";
        }
    }

    private static SecretKeySpec key(String password) {
        byte[] bytes = Arrays.copyOf(password.getBytes(StandardCharsets.UTF_8), 16);
        return new SecretKeySpec(bytes, "AES");
    }
}
