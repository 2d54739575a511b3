package cn.cytenix.util;

/**
 * 被踢下线后要做的动作
 */
public abstract class AbstractBeLoggedOut {
    /**
     * 获取登录界面启动
     */
    public abstract Class<?> getLoginClass();
}
