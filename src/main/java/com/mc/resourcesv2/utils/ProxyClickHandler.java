/*
 * Wraps existing click listeners in a view tree in JDK dynamic proxies, so each click is reported
 * through HttpUtils.recordClick before the original listener runs. hookViews walks the visible
 * tree depth-first, hookClickListener reaches each listener by reflection into Android's private
 * fields, and proxyClickListener builds the wrapper. A tag under R.id.tag_proxy marks views
 * already wrapped, so a second pass skips them. clearViewTag removes those marks from a subtree,
 * after which hookViews will wrap the proxied listeners again.
 */
package com.mc.resourcesv2.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.obvibex.oss2.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Objects;

public class ProxyClickHandler {

    private static final String TAG = ProxyClickHandler.class.getName();

    public static ProxyClickHandler getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 使用静态内部类来实现单例模式
     * 这种写法，也可以延迟加载对象
     */
    private static final class InstanceHolder {
        private static final ProxyClickHandler instance = new ProxyClickHandler();
    }

    private ProxyClickHandler() {}

    /**
     * Marker stored under R.id.tag_proxy; a view counts as hooked only when its tag equals this
     * string.
     */
    private static final String VIEW_PROXY_TAG = "proxy";


    /**
     * 遍历每个view，找到设置了clickListener，并为它包装一层动态代理
     *
     * @param view view
     */
    public void hookViews(View view) {
        // An invisible or gone view is skipped together with its whole subtree, so children shown
        // later stay unhooked until hookViews runs again.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            // A ViewGroup can hold its own click listener, so it is hooked before its children are
            // visited.
            hookClickListener(view);
            ViewGroup g = (ViewGroup) view;
            int childCount = g.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = g.getChildAt(i);
                hookViews(v);
            }
        } else {
            hookClickListener(view);
        }
    }


    private void hookClickListener(View view) {
        // Without this check a second pass would wrap the proxy in another proxy and record each
        // click twice.
        if (isProxyClickListener(view)) {
            return;
        }
        try {
            if (view instanceof AbsListView) {
                // AbsListView subclasses keep their item listener in AdapterView's private
                // mOnItemClickListener, which is read and replaced directly.
                Class<?> clazz = Class.forName("android.widget.AdapterView");
                Field mOnItemClickListenerField = clazz.getDeclaredField("mOnItemClickListener");
                mOnItemClickListenerField.setAccessible(true);
                AdapterView.OnItemClickListener onItemClickListener = (AdapterView.OnItemClickListener) mOnItemClickListenerField.get(view);
                if (onItemClickListener != null) {
                    Object onItemClickListenerProxy = proxyClickListener(onItemClickListener);
                    mOnItemClickListenerField.set(view, onItemClickListenerProxy);
                    // The tag is set only when a listener was found, so a list without an item
                    // listener is checked again on the next pass.
                    view.setTag(R.id.tag_proxy, VIEW_PROXY_TAG);
                }
            } else {
                // 通过反射获取到ListenerInfo对象
                Class<?> viewClass = Class.forName("android.view.View");
                Method getListenerInfoMethod = viewClass.getDeclaredMethod("getListenerInfo");
                getListenerInfoMethod.setAccessible(true);
                Object listenerInfo = getListenerInfoMethod.invoke(view);
                if (listenerInfo == null) {
                    return;
                }

                //通过反射获取到他的属性mOnClickListener对象
                Class<?> listenerInfoClass = Class.forName("android.view.View$ListenerInfo");
                Field mOnClickListenerField = listenerInfoClass.getDeclaredField("mOnClickListener");
                mOnClickListenerField.setAccessible(true);
                View.OnClickListener mOnClickListener = (View.OnClickListener) mOnClickListenerField.get(listenerInfo);
                if (mOnClickListener == null) {
                    return;
                }

                //代理原OnClickListener
                Object mOnClickListenerProxy = proxyClickListener(mOnClickListener);
                //设置回ListenerInfo
                mOnClickListenerField.set(listenerInfo, mOnClickListenerProxy);
                // Marks the view only after the proxy is stored back into ListenerInfo.
                view.setTag(R.id.tag_proxy, VIEW_PROXY_TAG);
            }
        } catch (Exception e) {
            // Any reflection failure, such as a private field missing on some Android version,
            // ends here and leaves that view unwrapped and unmarked.
            e.printStackTrace();
        }
    }


    public boolean isProxyClickListener(View view) {
        if (view == null) {
            return false;
        }
        // A missing tag is null, which Objects.equals treats as not hooked.
        return Objects.equals(view.getTag(R.id.tag_proxy), VIEW_PROXY_TAG);
    }


    // 为被代理的OnClickListener对象做动态代理
    public Object proxyClickListener(Object clickListener) {
        // Runs for every method called on the proxy: it records a click, then forwards the same
        // method and arguments to the wrapped listener. An exception thrown by the listener comes
        // back wrapped in a RuntimeException.
        InvocationHandler invocationHandler = (proxy, method, args) -> {
            HttpUtils.recordClick();
            try {
                return method.invoke(clickListener, args);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        };
        //创建动态代理
        return Proxy.newProxyInstance(clickListener.getClass().getClassLoader(), clickListener.getClass().getInterfaces(), invocationHandler);
    }


    /**
     * Clears the marker on the view and every descendant, visible or not, but leaves the proxies
     * in place.
     */
    public void clearViewTag(View view) {
        if (view instanceof ViewGroup) {
            view.setTag(R.id.tag_proxy, null);

            ViewGroup g = (ViewGroup) view;
            int childCount = g.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = g.getChildAt(i);
                clearViewTag(v);
            }
        } else {
            view.setTag(R.id.tag_proxy, null);
        }
    }

}
