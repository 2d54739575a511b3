/*
 * Settings that WebPageLoader reads on every page load: extra URL params, the HTML and page names,
 * and switches for vConsole, URL encoding, common params, encryption and the debug toast.
 */
package cn.cytenix.web;

import org.json.JSONObject;

public interface WebConfig {

    /**
     * Extra query text that loadUrl appends; null is treated as empty, and a leading "?" is
     * stripped.
     */
    String getParams_2();

    boolean autoFillUrlHost();

    boolean enableVControl();

    /**
     * 判断是否使用测试模式.
     * <p>
     * return true 使用测试模式
     */
    boolean enableShowDebugLog();

    /**
     * 是否允许加载公用的URL参数
     */
    boolean enableCommonUrlParam();

    /**
     * 是否将url参数进行加密
     */
    boolean encryptCommonUrlParam();

    boolean paramsEncodeEnable();

    String getHtmlName();

    String getWebPageNameFromParam();

    String getUrl();

    /**
     * 是否自动请求读写权限
     */
    boolean isAutoRequestPermission();

    /**
     * 添加公共参数
     */
    void addOtherParamToCommParam(JSONObject params);

}
