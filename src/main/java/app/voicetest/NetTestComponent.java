/*
 * Base for network test components. Callers use startTest and stopTest, which hand off to the
 * subclass's start2 and stop2. Results go to the shared PingTestCallback listener as key-value
 * maps built by toParamMap.
 */
package app.voicetest;

import java.util.HashMap;
import java.util.Map;

import app.core.ValueConverter;
import net.evberex.PingTestCallback;

/**
 * 网络测试组件抽象类
 */
public abstract class NetTestComponent {

    public void setListener(PingTestCallback listener) {
        this.listener = listener;
    }

    /**
     * 组件结果监听器
     */
    public PingTestCallback listener;

    /**
     * 开始组件测试
     */
    public abstract void start2();

    /**
     * 停止组件测试
     */
    public abstract void stop2();

    /**
     * 开始测试：组件对外的启动入口，交给 start2
     */
    public void startTest() {
        start2();
    }

    /**
     * 停止测试：组件对外的停止入口，交给 stop2
     */
    public void stopTest() {
        stop2();
    }

    /**
     * 获取组件名称
     * @return 组件名称
     */
    public abstract String getName2();

    /**
     * 将对象数据转换为Map
     * 
     * @param kvs 以key value key value ...的方式组织参数
     * @return 参数map
     */
    public Map<String, Object> toParamMap(Object... kvs) {
        Map<String, Object> ret = new HashMap<>();
        // An odd argument count gives an empty map, not a partial one: ("a",1,"b") gives {} while
        // ("a",1,"b",2) gives {a=1,b=2}. A repeated key keeps its last value.
        if (kvs.length % 2 != 0) {
            return ret;
        }
        for (int i = 0; i < kvs.length - 1; i++) {
            if (i % 2 == 0) {
                ret.put(ValueConverter.toStringSafe(kvs[i]), kvs[i + 1]);
            }
        }
        return ret;
    }
}
