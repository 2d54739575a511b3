package com.evberia.module.weiwo.base.constant;

import java.util.Arrays;
import java.util.List;

/**
 * 应用商城里由本程序自己打开的内置应用的 app_id
 */
public class WeiWoAppContact {

    /**
     * 会议
     */
    public static final String APP_MEETING_ID = "B39900001";
    /**
     * 直播
     */
    public static final String APP_LIVE_ID = "B39900002";
    /**
     * 通讯录
     */
    public static final String APP_BOOK_ID = "B39900003";
    /**
     * 吐槽（随手拍）
     */
    public static final String APP_DEBUNK_ID = "B39900004";
    /**
     * 功能建设中
     */
    public static final String APP_CONSTRUCTION_ID = "B39900005";

    /**
     * 默认应用，不可从常用应用中删除
     */
    public static final List<String> defaultAppIdList = Arrays.asList(APP_MEETING_ID, APP_LIVE_ID, APP_BOOK_ID, APP_DEBUNK_ID);
}
