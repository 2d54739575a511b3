/*
 * Static helpers that route request steps through an optional NetWorkInterceptor. Each delegating
 * method calls the interceptor when one is given; otherwise it returns the supplied default or
 * url, or does nothing, so callers need no null checks. createInterceptor returns the interceptor
 * passed in, or else builds one by reflection from a class name in string resources.
 * buildQueryString and parseQueryString convert between a parameter map and an "&"-joined
 * key=value string.
 */
package app.core;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.cytenix.dubhe.R;
import cn.cytenix.util.FileBean;
import cn.cytenix.util.NetWorkInterceptor;

import codec.Codec;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterceptorHelper {
    /**
     * A passed-in interceptor wins over the configured class name.
     */
    public static NetWorkInterceptor createInterceptor(NetWorkInterceptor interceptor, Context context) {
        if (interceptor != null) {
            return interceptor;
        }
        String interceptorClass = context.getString(R.string.mt_network_interceptor_class);
        // An empty resource string means no interceptor is configured.
        if (TextUtils.isEmpty(interceptorClass)) {
            return null;
        }

        NetWorkInterceptor result = null;
        try {
            // The class needs an accessible no-argument constructor. Any failure is logged and
            // yields null, and an instance of another type also yields null.
            Class<?> clazz = Class.forName(interceptorClass);
            Object instance = clazz.newInstance();
            if (instance instanceof NetWorkInterceptor) {
                result = (NetWorkInterceptor) instance;
            }
        } catch (Exception e) {
            AppLogger.exception("nadio", "拦截器类名配置有问题!", e);
        }

        return result;
    }

    public static boolean isEncryptionEnabled(NetWorkInterceptor interceptor, Context context, String url,
                                              Map<String, Object> originalParams, long requestId,
                                              boolean defaultValue) {
        if (interceptor != null) {
            return interceptor.getIsEncryption(context, url, originalParams, requestId, defaultValue);
        }
        return defaultValue;
    }

    public static boolean needsEncryption(NetWorkInterceptor interceptor, Context context, String url,
                                          String params, String result,
                                          boolean defaultValue, Codec codec) {
        if (interceptor != null) {
            return interceptor.isNeedEncryptByRequestAndResponseDataHandle(context, url, params, result,
                    defaultValue, codec);
        }
        return defaultValue;
    }

    public static String resolveUrl(NetWorkInterceptor interceptor, Context context, String url,
                                    Map<String, Object> params, List<FileBean> filePaths,
                                    Message message, long requestId) {
        if (interceptor != null) {
            return interceptor.getUrl(context, url, params, filePaths, message, requestId);
        }
        return url;
    }

    /**
     * Wraps each path in a FileBean under the field name "file". The interceptor receives the list
     * with a null Message and request id -1, and its return value is dropped.
     */
    public static void addFileParams(NetWorkInterceptor interceptor, Context context, String url,
                                     Map<String, Object> params, String[] filePaths) {
        ArrayList<FileBean> fileBeans = new ArrayList<>();
        if (filePaths != null) {
            for (String path : filePaths) {
                FileBean fileBean = new FileBean("file", path);
                fileBeans.add(fileBean);
            }
        }
        if (interceptor != null) {
            interceptor.getParams(context, url, params, fileBeans, null, -1L);
        }
    }

    public static void notifyException(Exception e, NetWorkInterceptor interceptor, Context context,
                                       String url, long requestId) {
        if (interceptor != null) {
            interceptor.onException(e, context, url, requestId, System.currentTimeMillis());
        }
    }

    public static void notifyResponseCode(NetWorkInterceptor interceptor, Context context, String url,
                                          Map<String, Object> params, int resCode, long requestId) {
        if (interceptor != null) {
            interceptor.onHandlerHttpURLConnectionResponseCode(context, url, params, resCode,
                    requestId, System.currentTimeMillis());
        }
    }

    public static String buildQueryString(Map<String, Object> params, String url) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder pall = new StringBuilder();
        for (Map.Entry entry : params.entrySet()) {
            try {
                if (entry == null || entry.getValue() == null) {
                    continue;
                }
                pall.append("&");
                pall.append((String) entry.getKey()).append("=");
                pall.append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
            } catch (Exception e) {
                AppLogger.error("nadio", Log.getStackTraceString(e));
            }
        }
        if (url.length() > 0) {
            pall.insert(0, url);
        } else {
            // With an empty url the leading "&" is removed, so {b: "1"} gives "b=1".
            byte i = 0;
            if (pall.toString().startsWith("&")) {
                i = 1;
            }
            pall.delete(0, i);
        }
        return pall.toString();
    }

    /**
     * Splits on "&" and then on "=", without URL-decoding. "a=1&b" gives {a: "1", b: ""}. A value
     * containing "=" keeps only the part before its next "=", and a repeated key keeps its last
     * value.
     */
    public static Map<String, Object> parseQueryString(String url) {
        HashMap<String, Object> map = new HashMap<>();
        String[] tempArray = url.split("&");
        for (String str : tempArray) {
            String[] keyValue = str.split("=");
            map.put(keyValue[0], keyValue.length == 1 ? "" : keyValue[1]);
        }
        return map;
    }

}
