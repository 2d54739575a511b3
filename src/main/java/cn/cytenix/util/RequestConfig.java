/*
 * Default settings for HTTP requests: base URL, timeouts, retry count, encryption flag, tag and
 * data codec. loadConfig reads a class name from the string resource httpRequestConfig and
 * instantiates that class reflectively. When the name is empty, the class fails to load, or it is
 * not a RequestConfig, a default instance is returned instead.
 */
package cn.cytenix.util;

import android.content.Context;
import android.text.TextUtils;

import cn.cytenix.dubhe.R;

import app.core.AppLogger;

import codec.Codec;
import codec.PlainCodec;

import java.lang.reflect.Constructor;

public class RequestConfig {
    /**
     * http服务器请求的基础url，默认值为""
     */
    public String baseUrl = "";

    /**
     * http连接超时的时间，默认为3000 ms
     */
    public int connectTimeout = 3000;

    /**
     * http读取超时的时间，默认为30000 ms
     */
    public int readTimeout = 30000;

    /**
     * post请求是否需要加密
     */
    public boolean needEncrypt = false;

    /**
     * 请求tag，用于标识请求
     */
    public String requestTag = "";

    /**
     * 连接失败的重试次数，默认为3次
     */
    public int retryCount = 3;

    /**
     * 数据加解密处理器，默认为明文数据处理器
     */
    public Codec dataHandler = defaultDataHandler();

    /**
     * 加载请求配置
     *
     * @param context
     * @return
     */
    public static RequestConfig loadConfig(Context context) {
        String httpRequestConfigClassName = context.getResources().getString(R.string.httpRequestConfig);
        if (TextUtils.isEmpty(httpRequestConfigClassName)) {
            return new RequestConfig();
        } else {
            try {
                Class<?> httpRequestConfigClass = Class.forName(httpRequestConfigClassName);
                // Requires a no-argument constructor; setAccessible lets it be private.
                Constructor<?> httpRequestConfigConstructor = httpRequestConfigClass.getDeclaredConstructor();
                httpRequestConfigConstructor.setAccessible(true);
                Object o = httpRequestConfigConstructor.newInstance();
                // A loaded class that is not a RequestConfig subclass still yields the default
                // config.
                return o instanceof RequestConfig ? (RequestConfig) o : new RequestConfig();
            } catch (Exception e) {
                // Any reflection failure is logged, and control falls through to the default
                // return below.
                AppLogger.error("jdoe", e.getMessage());
            }
        }
        return new RequestConfig();
    }

    /**
     * 默认加解密数据以明文提交、接收
     */
    public static Codec defaultDataHandler() {
        // Each call returns a new PlainCodec, so every RequestConfig gets its own codec instance.
        return new PlainCodec();
    }
}
