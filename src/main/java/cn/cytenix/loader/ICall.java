package cn.cytenix.loader;

import android.content.Context;

import java.util.Map;

/**
 * 由 Loader 按类名加载的类需实现的接口: 按方法名和参数(key,value)执行并返回结果。
 */
public interface ICall {
    Object classLoaderCall(Context context, String method, Map<String, Object> map);
}
