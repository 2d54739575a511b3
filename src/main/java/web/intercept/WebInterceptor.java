package web.intercept;

/**
 * <p>
 *     自定义Web传输数据截流器
 */
public abstract class WebInterceptor {

    /**
     * <p>
     * 重写url，可以根据解密实现url替换。
     * @param url 需要加载的url。
     * @return 替换后的url。
     */
    public abstract String rewriteUrl(String url);

    /**
     * <p>
     * 重写返回内容，可以根据解密实现返回内容替换。
     * @param url 需要加载的url。
     * @param typeMime 当前请求的mime类型。
     * @param body 当前返回的数据。
     * @return 替换后的body.
     *
     */
    public abstract String rewriteResponse(String url, String typeMime, String body);
}
