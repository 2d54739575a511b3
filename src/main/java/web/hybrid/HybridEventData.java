package web.hybrid;

import org.json.JSONObject;

/**
 * Plain holder. Every field is null until assigned.
 */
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
}
