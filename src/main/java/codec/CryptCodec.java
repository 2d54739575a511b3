package codec;

import android.util.Log;

import cn.cytenix.mtnative.encrypt.CryptUtil;

import app.core.AesUtil;
import app.core.AppLogger;
import app.core.InterceptorHelper;

import java.util.Map;

/**
 * AES 加密编解码器基类，提供 AES 加解密操作。
 * <p>
 * 子类通过继承此类获得 AES 加解密能力，并各自持有独立的 key/iv 对。
 *
 * @see MtZipCodec
 * @see WebZipCodec
 */
public abstract class CryptCodec implements Codec {
    public final String key;
    public final String iv;

    public CryptCodec(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    /**
     * Parameters are sent as a plain query string; encryption is applied to bodies, not here.
     */
    @Override
    public String formatParams(Map<String, Object> params, String charset) {
        return InterceptorHelper.buildQueryString(params, charset);
    }

    /**
     * 安全加密方法。
     * <p>
     * 加密失败时返回空字符串并记录日志，不会抛出异常。
     *
     * @param text 待加密的字符串
     * @return 加密后的字符串；失败时返回空字符串
     */
    public String encryptSafely(String text) {
        // Any exception becomes an empty string, so callers that call getBytes() get an empty
        // array, not an error.
        try {
            return AesUtil.encrypt(text, key, iv);
        } catch (Exception e) {
            AppLogger.error("coder", Log.getStackTraceString(e));
            return "";
        }
    }

    /**
     * 安全解密方法。
     * <p>
     * 解密失败时返回空字符串并记录日志，不会抛出异常。
     *
     * @param text 待解密的字符串
     * @return 解密后的字符串；失败时返回空字符串
     */
    public String decryptWithFallback(String text) {
        try {
            // Failures are logged and turned into "", never thrown.
            return decryptString(text);
        } catch (Exception e) {
            AppLogger.error("coder", Log.getStackTraceString(e));
            return "";
        }
    }

    /**
     * 实际的 AES 解密操作。
     * <p>
     * 当 {@link AesUtil#useNativeCrypto} 为 true 时，通过 CryptUtil 的 native 路径解密；
     * 否则走 AesUtil 的 Java 实现。
     *
     * @param text 待解密的字符串
     * @return 解密后的字符串
     */
    public String decryptString(String text) {
        String k = key;
        String i = iv;
        // The flag is read on every call, so switching it affects later decrypts at once; both
        // paths use the same key and iv.
        if (AesUtil.useNativeCrypto) {
            return CryptUtil.decrypt(text, k, i);
        }
        return AesUtil.decrypt(text, k, i);
    }

    /**
     * @return 始终返回 false
     */
    @Override
    public boolean isPassthrough() {
        // Encrypting codecs always transform bodies; only PlainCodec reports true.
        return false;
    }

    /**
     * 默认实现，直接返回原始数据。
     */
    @Override
    public byte[] encodeFor(byte[] data, String url) {
        return data;
    }

    /**
     * 默认实现，直接返回原始 contentType。
     */
    @Override
    public String resolveContentType(String originalContentType) {
        return originalContentType;
    }

    /**
     * 返回编解码器名称。此基类返回 null。
     */
    @Override
    public String getName() {
        return null;
    }
}
