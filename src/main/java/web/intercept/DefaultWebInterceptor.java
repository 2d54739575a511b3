/*
 * A pass-through interceptor: both rewrite hooks return their input unchanged.
 */
package web.intercept;

/**
 * <p>
 *     默认Web传输数据截流器，携带数据为明文不需要额外处理
 */
public class DefaultWebInterceptor extends WebInterceptor {

    @Override
    public String rewriteUrl(String url) {
        return url;
    }

    @Override
    public String rewriteResponse(String url, String typeMime, String body) {
        return body;
    }
}
