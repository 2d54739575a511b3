package cn.cytenix.util;

/**
 * 网络工具
 */
public class NetworkUtils {

    /**
     * 网络类型
     */
    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        /**
         * NETWORK_NO and NETWORK_UNKNOWN are distinct values, and callers must handle both.
         */
        NETWORK_NO;
    }
}
