package cn.cytenix.util;

import android.content.Context;

import cn.cytenix.mtnetrecordlib.utils.SSlUtiles;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * HTTPS 连接的全局设置: HttpsURLConnection 默认使用 SSlUtiles 创建的 TLS 套接字工厂(证书仍由系统校验)。
 */
public class HttpsUtil {

    /**
     * 工厂创建失败时保持系统默认设置
     */
    public static void initHttpsUrlConnection(Context context) {
        SSLSocketFactory factory = SSlUtiles.createSSLSocketFactory();
        if (factory != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(factory);
        }
    }
}
