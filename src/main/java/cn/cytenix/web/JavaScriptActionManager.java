/*
 * Holds the JavaScript action configs and cached action instances, and creates action objects by
 * reflection from a class name. createAction builds the instance, and applyPermissions copies the
 * class's permission annotations onto it. createCache wraps an action and its description in a
 * cache entry. Both collections are created empty by initCollections.
 */
package cn.cytenix.web;

import android.util.Log;

import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.web.bean.JavaScriptActionInfoBean;
import cn.cytenix.web.bean.JavaScriptActionInstanceCache;
import cn.cytenix.web.bean.JavaScriptConfig;
import cn.cytenix.web.javascriptaction.BaseJavaScriptAction;

import app.core.AppLogger;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JS接口管理器
 */
public class JavaScriptActionManager {
    /**
     * A shared static slot for a manager; the constructor does not set it.
     */
    public static JavaScriptActionManager instance;

    /**
     * js接口实例缓存
     */
    public Map<String, Map<String, JavaScriptActionInstanceCache>> actionGroups;

    /**
     * Configs start as an empty list and are replaced, together with the caches, whenever
     * initCollections runs.
     */
    public List<JavaScriptConfig> configs;

    public JavaScriptActionManager() {
        initCollections();
    }

    /**
     * Called from the constructor. Calling it again discards every registered config and cached
     * instance.
     */
    public final void initCollections() {
        configs = new ArrayList<>();
        actionGroups = new HashMap<>();
    }

    /**
     * Pairs an action instance with its info bean; it stores no reference to the new entry itself.
     */
    public final JavaScriptActionInstanceCache createCache(JavaScriptActionInfoBean infoBean, BaseJavaScriptAction instance) {
        JavaScriptActionInstanceCache cache = new JavaScriptActionInstanceCache();
        cache.setInfo(infoBean);
        cache.setInstance(instance);
        return cache;
    }

    /**
     * Returns null when the class cannot be loaded or instantiated (the error is logged), and also
     * for a "$" inner class when param is not a BaseTencenWebactivity.
     */
    public BaseJavaScriptAction createAction(String aClass, Object param) {
        BaseJavaScriptAction action = null;
        if (aClass.contains("$")) {// 判断是否是内部类实例化
            // An inner class needs its enclosing instance, so the web activity passed as param
            // becomes the constructor argument.
            if (param != null && param instanceof BaseTencenWebactivity && aClass.contains("$")) {
                try {
                    Class<?> clazz = Class.forName(aClass);
                    // The first declared constructor is assumed to be the one that takes the
                    // enclosing activity.
                    Constructor<?> con = clazz.getDeclaredConstructors()[0];
                    action = (BaseJavaScriptAction) con.newInstance(param);
                    applyPermissions(action, clazz);
                }
                catch (Exception e) {
                    AppLogger.error("WebSDK", "反射内部类失败:" + Log.getStackTraceString(e));
                }
            }
        }
        else {
            try {
                Class<?> clazz = Class.forName(aClass);
                // A top-level action class must have an accessible no-argument constructor.
                action = (BaseJavaScriptAction) clazz.newInstance();
                applyPermissions(action, clazz);
            }
            catch (Exception e) {
                AppLogger.error("WebSDK", Log.getStackTraceString(e));
            }
        }
        return action;
    }

    /**
     * Arrays from the annotations are applied only when non-empty, so an action keeps whatever
     * groups or permissions it already had when an annotation is absent or empty.
     */
    public final void applyPermissions(BaseJavaScriptAction action, Class<?> clazz) {
        PermissionGroup group = clazz.isAnnotationPresent(PermissionGroup.class) ? clazz.getAnnotation(PermissionGroup.class) : null;
        PermissionItem item = clazz.isAnnotationPresent(PermissionItem.class) ? clazz.getAnnotation(PermissionItem.class) : null;

        if (group != null && group.groups() != null && group.groups().length > 0) {
            action.setPermissionGroups(group.groups());
        }
        if (item != null && item.permissions() != null && item.permissions().length > 0) {
            action.setPermissions(item.permissions());
        }
    }
}
