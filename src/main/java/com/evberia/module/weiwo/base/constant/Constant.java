package com.evberia.module.weiwo.base.constant;

/**
 * 全局常量
 */
public class Constant {

    /**
     * 统一待办应用（type 为 1 的应用）的 secret_key，应用列表返回时更新
     */
    public static String TY_SECRET_KEY = "";

    /**
     * 最近使用应用列表达到这个数量时去掉最旧的一个
     */
    public static final int RECENTLY_USE_APP_COUNT = 9;
}
