/*
 * Performs AES/CBC/PKCS5Padding with a 16-character key and IV, carrying ciphertext as Base64
 * coded with the shared base64Flags. Failures are logged and reported as null rather than thrown,
 * which AesCrypt.decrypt relies on to choose its fallback. encrypt can route to the native
 * CryptUtil instead of JCE.
 */
package app.core;

import android.util.Base64;

import cn.cytenix.mtnative.encrypt.CryptUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 基于 AES/CBC/PKCS5Padding 的简单加解密工具：
 * - 加密支持切到原生加密库 (CryptUtil)
 * - 使用 Base64 输出/解析
 */
public class AesUtil {

    /**
     * 是否启用 CryptUtil 的原生加密库，默认 false 走 JCE 实现。
     */
    public static boolean useNativeCrypto = false;

    /**
     * Base64 编解码使用的 flag。
     */
    public static int base64Flags;

    /**
     * 解密（JCE 实现）。
     * 
     * @param seq         待解密的Base64字符串
     * @param key         密钥，必须为16位
     * @param keyIv       初始向量（IV），必须为16位
     * @return 解密后的字符串，失败返回 null
     */
    public static String decrypt(String seq, String key, String keyIv) {
        String res = null;
        try {
            if (key != null) {
                // Length is counted in characters; with the ASCII bytes below, 16 characters give
                // the 16-byte key that AES-128 needs.
                if (key.length() != 16) {
                    AppLogger.error("AppLog", "Key长度不是16位");
                    return res;
                }
                byte[] raw = key.getBytes("ASCII");
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // The IV uses the default charset and must come to 16 bytes; any other length
                // makes init throw, and the catch turns that into null.
                IvParameterSpec iv = new IvParameterSpec(keyIv.getBytes());

                cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
                // Decoding uses the same base64Flags as encryptWithJce, so the output of one is
                // valid input for the other.
                byte[] encrypted = Base64.decode(seq, base64Flags);
                byte[] original = cipher.doFinal(encrypted);
                res = new String(original);
            } else {
                AppLogger.error("AppLog", "Key为空null");
            }
        } catch (Exception e) {
            // Bad Base64, a wrong key or broken padding all end here, leaving res null.
            AppLogger.exception("AppLog", "", e);
        }

        return res;
    }

    /**
     * 加密：当 useNativeCrypto 为 true 时调用原生库 CryptUtil，
     * 否则走本地 JCE 实现。
     */
    @Deprecated
    public static String encrypt(String input, String key, String keyIv) {
        // Only this method checks useNativeCrypto on the encrypt side; encryptWithJce always runs
        // JCE.
        if (useNativeCrypto) {
            return CryptUtil.encrypt(input, key, keyIv);
        } else {
            return encryptWithJce(input, key, keyIv);
        }
    }

    /**
     * JCE 实现的加密，结果为 Base64 字符串，失败返回 null。
     */
    public static String encryptWithJce(String input, String key, String keyIv) {
        String res = null;
        try {
            if (key != null) {
                if (key.length() != 16) {
                    AppLogger.error("AppLog", "Key长度不是16位");
                    return res;
                }
                // These are default-charset bytes: a 16-character key with non-ASCII characters
                // encodes to more than 16 bytes, which makes the key invalid and the result null.
                byte[] raw = key.getBytes();
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                IvParameterSpec iv = new IvParameterSpec(keyIv.getBytes());// 使用CBC模式，需要一个向量iv，可增加加密算法的强度
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
                byte[] encrypted = cipher.doFinal(input.getBytes());
                res = Base64.encodeToString(encrypted, base64Flags);
            } else {
                AppLogger.error("AppLog", "Key为空null");
            }
        } catch (Exception e) {
            AppLogger.exception("AppLog", "", e);
        }
        return res;
    }
}
