package cn.cytenix.web.bean;

/**
 * JS动作实例的启动方式: 每次新建、页面内单例、全局单例。
 */
public enum JavaScriptActionLaunchType {
    NEW_INSTANCE,
    SINGLE_INSTANCE_PAGE_STATIC,
    SINGLE_INSTANCE_GLOBAL_STATIC
}
