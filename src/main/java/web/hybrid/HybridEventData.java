/*
 * Plain holder for an event from the web layer: its name, type and value, its parameters under
 * several field names, and a request code sent back with the response.
 */
package web.hybrid;

import org.json.JSONObject;

public class HybridEventData {
    /**
     * 触点层回调模块事件
     */
    public String eventName;

    /**
     * 触点层回调模块
     */
    public String eventType;

    /**
     * 模块值
     */
    public String eventValue;

    /**
     * 执行事件携带的参数
     */
    public JSONObject eventParams;

    /**
     * 请求码, 随应答带回给H5(HybridResponse.extra)
     */
    public String extra;

    /**
     * 与 eventParams 为同一个参数对象, 动作按各自习惯的名称读取
     */
    public JSONObject data;
    public JSONObject params;
    public JSONObject d;
    public JSONObject dataJson;
}
