/*
 * Keeps the encryption type as one shared constant, set to RAW.
 */
package app.core;

import cn.cytenix.util.EncryptType;

/**
 * 加密配置：加密类型
 */
public class EncryptConfig {
    public static final EncryptType encryptType = EncryptType.RAW;

}
