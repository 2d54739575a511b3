package com.evberia.module.weiwo.base.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.net.base.Local;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 登录密码加密：用服务端的 RSA 公钥（RSA/ECB/PKCS1Padding）加密，结果为 Base64 文本。公钥是
 * Base64 编码的 X.509 公钥，取自清单的 meta-data RSA_PUBLIC_KEY，随服务端配置。
 */
public class SymmetricEncoder {

    private static final String TAG = "SymmetricEncoder";

    /**
     * @return 密文，没有配置公钥或加密失败时为 null
     */
    public static String encryptByPublic(String content) {
        return encryptByPublic(content, "RSA_PUBLIC_KEY");
    }

    /**
     * 用清单 meta-data 里 keyName 对应的公钥加密
     */
    static String encryptByPublic(String content, String keyName) {
        if (content == null) {
            return null;
        }
        Bundle bundle = Local.getMetaDataBundle(ContextCommon.getCommom().getContext());
        String publicKey = bundle == null ? null : bundle.getString(keyName);
        if (TextUtils.isEmpty(publicKey)) {
            Logger.e(TAG, "meta-data " + keyName + " is not set");
            return null;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
