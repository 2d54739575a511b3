package cn.cytenix.encutils;

import android.content.Context;
import android.os.Build;

import cn.cytenix.loader.ICall;

import java.util.HashMap;
import java.util.Map;

/**
 * 特殊机型的LTE参数设置(由 Loader 按类名调用)。开关: huaweiLteSnrDontNeedByTen(LTE SNR 不需除以10,
 * 默认华为/荣耀机型为 true)、isShow23GLayout(LTE 下仍显示2/3G信息)、enableAppointCardOne(指定监听卡1)、
 * needTimingListen(定时重新注册监听), 其余默认 false。initConfig 从共享数据 "lte_special_" + 开关名 读取各开关,
 * 之后的查询不需要 context。工程中没有下发这些开关的服务器接口, loadServerConfig 同样重新读取共享数据。
 */
public class ILteSpecialTypeConfigUtil implements ICall {
    private static final String[] FLAGS = {"huaweiLteSnrDontNeedByTen", "isShow23GLayout", "enableAppointCardOne", "needTimingListen"};
    private static final Map<String, Boolean> config = new HashMap<>();

    @Override
    public Object classLoaderCall(Context context, String method, Map<String, Object> map) {
        synchronized (config) {
            if ("initConfig".equals(method) || "loadServerConfig".equals(method)) {
                if (context != null) {
                    for (String flag : FLAGS) {
                        Map<String, Object> args = new HashMap<>();
                        args.put("key", "lte_special_" + flag);
                        args.put("defaultValue", defaultValue(flag));
                        config.put(flag, (Boolean) new IShareDataManager().classLoaderCall(context, "getBooleanValue", args));
                    }
                }
                return null;
            }
            Boolean value = config.get(method);
            return value != null ? value : defaultValue(method);
        }
    }

    private static boolean defaultValue(String flag) {
        return "huaweiLteSnrDontNeedByTen".equals(flag)
                && ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER));
    }
}
