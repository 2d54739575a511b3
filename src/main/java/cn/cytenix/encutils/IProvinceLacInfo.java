package cn.cytenix.encutils;

import android.content.Context;

import cn.cytenix.loader.ICall;

import java.util.HashMap;
import java.util.Map;

/**
 * 本省LAC分界值(由 Loader 按类名调用), 方法 getProvinceLac: LAC 大于该值的小区按 TD 显示。
 * 各省的分界值表不在工程中, 分界值从共享数据 "province_lac" 读取, 未设置时为 Integer.MAX_VALUE(都不按 TD 显示)。
 */
public class IProvinceLacInfo implements ICall {

    @Override
    public Object classLoaderCall(Context context, String method, Map<String, Object> map) {
        if ("getProvinceLac".equals(method)) {
            Map<String, Object> args = new HashMap<>();
            args.put("key", "province_lac");
            args.put("defaultValue", Integer.MAX_VALUE);
            return new IShareDataManager().classLoaderCall(context, "getIntValue", args);
        }
        return null;
    }
}
