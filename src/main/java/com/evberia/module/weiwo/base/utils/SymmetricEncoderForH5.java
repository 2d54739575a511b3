package com.evberia.module.weiwo.base.utils;

/**
 * 交给 H5 页面的 secret 的加密：与 SymmetricEncoder 同法，公钥取自清单的 meta-data
 * RSA_PUBLIC_KEY_H5（H5 服务端的公钥）。
 */
public class SymmetricEncoderForH5 {

    /**
     * @return 密文，没有配置公钥或加密失败时为 null
     */
    public static String encryptByPublic(String content) {
        return SymmetricEncoder.encryptByPublic(content, "RSA_PUBLIC_KEY_H5");
    }
}
