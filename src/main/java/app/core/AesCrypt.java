/*
 * Gives business code one AES layer. Both entry points pad or cut the key to 16 characters, add a
 * fixed 16-character IV, and hand the work to AesUtil or the native CryptUtil, chosen by useNative
 * and AesUtil.useNativeCrypto. Decryption falls back to decryptLegacy when the main route yields
 * null. Encryption returns the input unchanged on any exception.
 */
package app.core;

import android.os.Build;
import android.util.Log;

import cn.cytenix.mtnative.encrypt.CryptUtil;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 面向业务的 AES 简化接口：
 * - 密钥不足 16 位时补 0，超过 16 位时截断
 * - 根据 useNative 决定是否走原生加密库
 * - 解密失败时使用 decryptLegacy 兜底解密
 */
public class AesCrypt {


    public static boolean useNative;

    /**
     * 将密钥补齐/截断为 16 位后加密：useNative 为 true 时走 AesUtil.encrypt，否则走 JCE 实现。
     * 异常时返回原始输入。
     */
    public static String encrypt(String key, String value) {
        // Example: key "abc" gets 13 zeros and becomes "abc0000000000000"; a 20-character key
        // keeps only its first 16 characters.
        StringBuilder sb = new StringBuilder(key);
        if (sb.length() < 16) {
            while (sb.length() < 16) {
                sb.append("0");
            }
        } else if (sb.length() > 16) {
            sb.delete(16, sb.length());
        }
        try {
            String ivParam = "2017112411220000";
            if (useNative) {
                // AesUtil.encrypt itself picks CryptUtil or JCE by AesUtil.useNativeCrypto, so
                // useNative alone does not force native code.
                return AesUtil.encrypt(value, sb.toString(), ivParam);
            } else {
                return AesUtil.encryptWithJce(value, sb.toString(), ivParam);
            }
        } catch (Exception e) {
            AppLogger.error("AppLog", Log.getStackTraceString(e));
            return value; // 异常时原样返回
        }
    }

    /**
     * 对外解密入口：
     * 1) 根据 useNative 选择原生或 JCE 实现
     * 2) 若解密结果为 null 则尝试使用 decryptLegacy 解密
     */
    public static String decrypt(String key, String value) {
        StringBuilder sb = new StringBuilder(key);
        if (sb.length() < 16) {
            while (sb.length() < 16) {
                sb.append("0");
            }
        } else if (sb.length() > 16) {
            sb.delete(16, sb.length());
        }
        String res;
        String ivParam = "2017112411220000";
        // Only useNative together with AesUtil.useNativeCrypto reaches CryptUtil; both other
        // branches use the JCE decrypt.
        if (useNative) {
            if (AesUtil.useNativeCrypto) {
                res = CryptUtil.decrypt(value, sb.toString(), ivParam);
            } else {
                res = AesUtil.decrypt(value, sb.toString(), ivParam);
            }
        } else {
            res = AesUtil.decrypt(value, sb.toString(), ivParam);
        }
        // AesUtil.decrypt returns null for every failure (bad key length, Base64 or padding). That
        // null triggers a retry with the old scheme, which uses the caller's unpadded key.
        if (res == null) {
            try {
                return decryptLegacy(key, value);
            } catch (Exception e) {
                AppLogger.error("AppLog", Log.getStackTraceString(e));
                // If the old scheme also fails, the ciphertext comes back unchanged, as encrypt
                // does on error.
                return value;
            }
        }
        return res;
    }

    /**
     * 以 key 作为 SHA1PRNG 种子生成 AES-128 密钥，按十六进制解析密文后解密。
     */
    public static String decryptLegacy(String key, String value) throws Exception {
        // Here the key is a PRNG seed, not key material: seeding before first use makes the same
        // key text yield the same 128-bit key each time.
        byte[] keyBytes = key.getBytes();
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } else {
            sr = SecureRandom.getInstance("SHA1PRNG");
        }
        sr.setSeed(keyBytes);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        // Ciphertext is hex, two characters per byte: "0aff" becomes {0x0a, (byte) 0xff = -1}. An
        // odd trailing character is dropped by the integer halving.
        byte[] encrypted = new byte[value.length() / 2];
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = Integer.valueOf(value.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return new String(decrypted);
    }
}
