package com.evberia.module.weiwo.base.utils.gis;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 把一个 Java 类的公开静态方法以 injectedName 为名注入网页。页面调用 injectedName.方法(参数...)
 * 时经 prompt 传到 onJsPrompt，在这里按方法名和参数个数反射调用，返回值作为 prompt 的结果交回页面。
 * 方法的第一个参数须为 WebView，其余参数为 String、int、long、double 或 boolean。页面加载到
 * 25% 以上时注入一次。
 */
public class InjectedChromeClient extends WebChromeClient {

    private static final String PROMPT_TAG = "InjectedChromeClient:";

    private final String injectedName;
    private final Class<?> injectedCls;
    private final String injectScript;
    private boolean isInjected;

    public InjectedChromeClient(String injectedName, Class injectedCls) {
        this.injectedName = injectedName;
        this.injectedCls = injectedCls;
        this.injectScript = buildScript();
    }

    private List<Method> bridgeMethods() {
        List<Method> methods = new ArrayList<>();
        for (Method method : injectedCls.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (Modifier.isStatic(method.getModifiers()) && Modifier.isPublic(method.getModifiers())
                    && types.length > 0 && types[0] == WebView.class) {
                methods.add(method);
            }
        }
        return methods;
    }

    private String buildScript() {
        StringBuilder script = new StringBuilder("javascript:(function(){if(window.").append(injectedName)
                .append("){return;}var o={};");
        for (Method method : bridgeMethods()) {
            script.append("o.").append(method.getName()).append("=function(){return JSON.parse(prompt('")
                    .append(PROMPT_TAG).append("'+JSON.stringify({method:'").append(method.getName())
                    .append("',args:Array.prototype.slice.call(arguments)})));};");
        }
        script.append("window.").append(injectedName).append("=o;})()");
        return script.toString();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress <= 25) {
            isInjected = false;
        } else if (!isInjected) {
            view.loadUrl(injectScript);
            isInjected = true;
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (message == null || !message.startsWith(PROMPT_TAG)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        JSONObject response = new JSONObject();
        try {
            JSONObject call = new JSONObject(message.substring(PROMPT_TAG.length()));
            String name = call.getString("method");
            JSONArray args = call.optJSONArray("args");
            int argCount = args == null ? 0 : args.length();
            Method target = null;
            for (Method method : bridgeMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == argCount + 1) {
                    target = method;
                    break;
                }
            }
            if (target == null) {
                response.put("code", 500).put("result", "method not found: " + name);
            } else {
                Class<?>[] types = target.getParameterTypes();
                Object[] values = new Object[types.length];
                values[0] = view;
                for (int i = 1; i < types.length; i++) {
                    values[i] = convert(args.get(i - 1), types[i]);
                }
                response.put("code", 200).put("result", target.invoke(null, values));
            }
        } catch (Exception e) {
            try {
                response.put("code", 500).put("result", String.valueOf(e));
            } catch (Exception ignored) {
                // a put with a string key and value does not fail
            }
        }
        result.confirm(response.toString());
        return true;
    }

    private static Object convert(Object value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        } else if (type == long.class || type == Long.class) {
            return ((Number) value).longValue();
        } else if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return value;
        }
        return value == JSONObject.NULL ? null : String.valueOf(value);
    }

    /**
     * 旧版 WebView 选择文件时调用，由子类处理
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }
}
