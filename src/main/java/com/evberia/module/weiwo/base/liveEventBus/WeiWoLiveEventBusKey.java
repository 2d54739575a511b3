/*
 * Collects the string keys used to post and observe events on a string-keyed event bus; the class
 * holds only public static final String constants and no logic. Senders and observers pair up by
 * the string value alone, so renaming a constant only changes Java references, while editing a
 * value cuts every pairing that relied on the old text. Any two constants with the same value act
 * as one channel: LIVEDATABUS_WEIWO_CURRENT_MINE_ITEM and LIVEDATABUS_WEIWO_CURRENT_HOME_ITEM
 * share one, so an event posted under either reaches observers of both. Most values start with
 * livedatabus_, but a few do not, so that prefix cannot be used to find every key.
 */
package com.evberia.module.weiwo.base.liveEventBus;

/**
 * LiveDataBus 的keys，通过 LiveDataBus 进行通信的时候需要
 */
public class WeiWoLiveEventBusKey {

    // im登录成功
    public static final String LIVEDATABUS_IM_LOGIN_FINISH = "livedatabus_weiwo_im_finish";

    // weiwo登录成功
    public static final String LIVEDATABUS_WEIWO_LOGIN_FINISH = "livedatabus_weiwo_login_finish";

    /**
     * Refresh signal for the general group list screen; its value mirrors the constant name in
     * lower case, as most keys here do.
     */
    public static final String LIVEDATABUS_WEIWO_GENERAL_GROUP_LIST_ACTIVITY_REFRESH = "livedatabus_weiwo_general_group_list_activity_refresh";

    // 关闭启动页面
    public static final String LIVEDATABUS_WEIWO_CLOSE_SPLASH = "livedatabus_weiwo_close_splash";

    // MainActivity中ViewPager设置某个fragment
    public static final String LIVEDATABUS_WEIWO_MAIN_ACTIVITY_CHANG_FRAGMENT_BY_TAG = "livedatabus_weiwo_main_activity_chang_fragment_by_tag";

    // 开始底部动画
    public static final String LIVEDATABUS_WEIWO_MAIN_ACTIVITY_START_BOTTOM_ANIMATION = "livedatabus_weiwo_main_activity_start_bottom_animation";

    // MainActivity 更新数量数据
    public static final String LIVEDATABUS_WEIWO_MAIN_ACTIVITY_UPDATE_NUM_DATA = "livedatabus_weiwo_mainActvivty_updata_numdata";

    // 选择应用
    public static final String LIVEDATABUS_SK_SELECT_APP = "livedatabus_sk_select_app";

    // 传递 MainActivity中ViewPager是否可以滑动
    public static final String LIVEDATABUS_WEIWO_MAIN_ACTIVITY_VIEWPAGER_ENABLED = "livedatabus_weiwo_main_activity_viewpager_enabled";

    // 传递给首页是否显示底部 Bottom
    public static final String LIVEDATABUS_WEIWO_HOME_BOTTOM_VISIBLE_OR_GONE = "livedatabus_weiwo_home_bottom_visible_or_gone";

    // 创建群组选择人员完成
    public static final String LIVEDATABUS_WEIWO_ADD_GROUP_SELECT_PERSON_FINISH = "livedatabus_weiwo_add_group_select_person_finish";

    // 首页底部导航模式
    public static final String LIVEDATABUS_WEIWO_HOME_NAVIGATION_MODE_KEY = "livedatabus_weiwo_home_navigation_mode_key";

    // 首页显示管理ui
    public static final String LIVEDATABUS_WEIWO_HOME_SHOW_MANAGE_UI_KEY = "livedatabus_weiwo_home_show_manage_ui_key";

    // 首页移除管理ui
    public static final String LIVEDATABUS_WEIWO_HOME_REMOVE_MANAGE_UI_KEY = "livedatabus_weiwo_home_remove_manage_ui_key";

    // 日程添加页面添加任务成功
    public static final String WEIWO_SCHEDULE_ADD_ACTIVITY_ADD_USERTASK_SUCCESS = "weiwo_schedule_add_activity_add_usertask_success";

    // 一键登录
    public static final String LIVEDATABUS_WEIWO_ONE_CLICK_LOGIN_KEY = "livedatabus_weiwo_one_click_login_key";

    // 预约会议选择人员完成
    public static final String LIVEDATABUS_WEIWO_MEETING_SUBSCRIBE_SELECT_PERSON_FINISH = "livedatabus_weiwo_meeting_subscribe_select_person_finish";

    // 预约会议创建完成
    public static final String LIVEDATABUS_WEIWO_MEETING_SUBSCRIBE_CREAT_FINISH = "livedatabus_weiwo_meeting_subscribe_creat_finish";

    // 移除自动登录记住的标记
    public static final String LIVEDATABUS_WEIWO_LOGIN_REMOVE_AUTOMATIC_REMENBER_TAG = "livedatabus_weiwo_login_remove_automatic_remenber_tag";

    // 切换登录因子模式
    public static final String LIVEDATABUS_WEIWO_CHANGE_FACTOR_MODE = "livedatabus_weiwo_change_factor_mode";

    // 日程选择人员完成
    public static final String LIVEDATABUS_WEIWO_SCHEDULE_SELECT_PERSON_FINISH = "livedatabus_weiwo_schedule_select_person_finish";

    // 日程人员页面删除人员
    public static final String LIVEDATABUS_WEIWO_SCHEDULE_PERSONS_ACTIVITY_DELETE_PERSON = "livedatabus_weiwo_schedule_persons_activity_delete_person";

    // 日程选择颜色
    public static final String LIVEDATABUS_WEIWO_SCHEDULE_CHOOSE_COLORS_ACTIVITY_SELECT_COLOR = "livedatabus_weiwo_schedule_choose_colors_activity_select_color";

    // 公开范围页面：是否忙碌、提醒时间、公开范围
    public static final String LIVEDATABUS_WEIWO_SCOPE_DISCLOSURE_ACTIVITY_IS_BUSY = "livedatabus_weiwo_choose_colors_activity_is_busy";
    /**
     * Remind-time result key; its value uses choose_colors_activity wording rather than scope
     * disclosure, so trace senders and observers by searching for the value, not the constant
     * name.
     */
    public static final String LIVEDATABUS_WEIWO_SCOPE_DISCLOSURE_ACTIVITY_REMIND_TIME = "livedatabus_weiwo_choose_colors_activity_remind_time";
    /**
     * Scope-disclosure result key; the value mixes upper and lower case, and string keys match
     * case-sensitively, so any hand-typed copy must keep ScopeDisclosureActivity exactly as
     * written.
     */
    public static final String LIVEDATABUS_WEIWO_SCOPE_DISCLOSURE_ACTIVITY_SCOPE_DISCLOSURE = "livedatabus_weiwo_ScopeDisclosureActivity_scope_disclosure";

    // 首页当前item发生改变
    public static final String LIVEDATABUS_WEIWO_CURRENT_HOME_ITEM = "livedatabus_weiwo_current_home_item";

    // 刷新主页应用显示
    public static final String LIVEDATABUS_WEIWO_SHOW_MAIN_APP_REFRESH = "livedatabus_weiwo_show_main_app_refresh";

    // 常用应用和最近使用应用刷新
    public static final String LIVEDATABUS_WEIWO_COMMON_APP_REFRESH = "livedatabus_weiwo_common_app_refresh";
    /**
     * Kept apart from the common-app key above, so a refresh of recently used apps does not reach
     * observers of common apps, and the reverse.
     */
    public static final String LIVEDATABUS_WEIWO_RECENTLY_USE_APP_REFRESH = "livedatabus_weiwo_recently_app_refresh";

    // 应用分组列表滚动到顶部
    public static final String LIVEDATABUS_WEIWO_PAGER_ITEM_APP_GROUP_VIEWMODEL_CROLL_TO_TOP = "livedatabus_weiwo_pager_item_app_group_viewmodel_croll_to_top";

    // 最近联系人页面刷新人员
    public static final String LIVEDATABUS_WEIWO_RECENT_CONTACTS_ACTIVITY = "livedatabus_weiwo_recent_contacts_activity_Refresh_person";

    // 会议添加人员完成
    public static final String LIVEDATABUS_WEIWO_MEETING_ADD_FINISH = "livedatabus_weiwo_meeting_add_finish";
    // 会议详情添加人员完成
    public static final String LIVEDATABUS_WEIWO_MEETING_DETAIL_ADD_FINISH = "livedatabus_weiwo_meeting_detail_add_finish";

    // 创建会议成功
    public static final String LIVEDATABUS_WEIWO_CREAT_MEETING_SUCCESS = "livedatabus_weiwo_creat_meeting_success";

    // 会议管理菜单收起
    public static final String LIVEDATABUS_WEIWO_MEETING_MANAGE_MEAN_DOWN = "livedatabus_weiwo_meeting_manage_mean_down";

    // 切换主题颜色
    public static final String LIVEDATABUS_WEIWO_ACTIVITY_CHANGE_THEME_COLOR = "livedatabus_weiwo_activity_change_theme_color";

    // 微窝的加载外置资源皮肤
    public static final String LIVEDATABUS_WEIWO_LOAD_OUTSIDE_RES_SKIN = "livedatabus_weiwo_load_outside_res_skin";

    // 聊天部门的选择、添加、删除
    public static final String LIVEDATABUS_WEIWO_CHAT_NAVIGATION_SELECT_DEPT = "livedatabus_weiwo_chat_navigation_select_dept";
    /**
     * Add-department key; its value reads chat_select_dept, which still differs from the
     * navigation-select value above, so adding and selecting a department arrive on separate
     * channels.
     */
    public static final String LIVEDATABUS_WEIWO_CHAT_ADD_DEPT = "livedatabus_weiwo_chat_select_dept";
    /**
     * Delete-department key, last of the chat department trio; each of the three has its own
     * value, so select, add and delete can be observed separately.
     */
    public static final String LIVEDATABUS_WEIWO_CHAT_DELETE_DEPT = "livedatabus_weiwo_chat_delete_dept";

    // 解压成功
    public static final String WEIWO_UN_ZIP_SUCCESS_KEY = "WEIWO_UN_ZIP_SUCCESS_KEY";

    // 应用处于前台
    public static final String WEIWO_APP_ON_FRONT_KEY = "weiwo_app_on_front_key";

    // 用户参加的会议删除
    public static final String LIVEDATABUS_WEIWO_USER_JION_MEETING_DELETE = "livedatabus_weiwo_user_join_meeting_delete";

    //设置会议所有人
    public static final String LIVEDATABUS_WEIWO_SET_MEETING_OWN = "livedatabus_weiwo_set_meeting_own";
    //会议所有人修改成功
    public static final String LIVEDATABUS_WEIWO_MEETING_CHANGE_OWN_SUCCESS = "livedatabus_weiwo_meeting_change_own_success";
    //会议拒绝、取消
    public static final String LIVEDATABUS_WEIWO_MEETING_REFUSE = "livedatabus_weiwo_meeting_refuse";
    /**
     * Cancel has a value separate from refuse, so a screen that must react to both outcomes has to
     * observe both keys.
     */
    public static final String LIVEDATABUS_WEIWO_MEETING_CANCEL = "livedatabus_weiwo_meeting_cancel";
    //与 LIVEDATABUS_WEIWO_CURRENT_HOME_ITEM 取值相同
    public static final String LIVEDATABUS_WEIWO_CURRENT_MINE_ITEM = "livedatabus_weiwo_current_home_item";
    //显示 ”我的” 页面
    public static final String LIVEDATABUS_WEIWO_SHOW_MINE = "livedatabus_weiwo_show_mine";
    //关闭 ”我的” 页面
    public static final String LIVEDATABUS_WEIWO_CLOSE_MINE = "livedatabus_weiwo_close_mine";
    //关闭日历页面
    public static final String LIVEDATABUS_WEIWO_CLOS_CALENDAR_FRAGMENT = "livedatabus_weiwo_clos_calendar_fragment";

    //跳转到创新、我的知识、我的工作
    public static final String LIVEDATABUS_WEIWO_JUMP_INNOVATIVE = "livedatabus_weiwo_jump_innovative";
    /**
     * One key per destination lets each target screen observe only the jump request meant for it.
     */
    public static final String LIVEDATABUS_WEIWO_JUMP_MY_KNOWLEDGE = "livedatabus_weiwo_jump_my_knowledge";
    /**
     * Last of the three jump keys; a new destination needs a new key whose value is not already
     * used anywhere in this class.
     */
    public static final String LIVEDATABUS_WEIWO_JUMP_MY_WORK = "livedatabus_weiwo_jump_my_work";

    //定位相关
    public static final String LIVEDATABUS_WEIWO_WEATHER_LIVE_SEARCHED = "livedatabus_weiwo_weather_live_searched";//天气实况搜索完成
    //首页相关
    public static final String LIVEDATABUS_WEIWO_HOME_BLOCKS_REFRESH                        = "livedatabus_weiwo_home_blocks_refresh"; //首页更新组件
    //日历设置的公开范围、日历选择颜色
    public static final String LIVEDATABUS_WEIWO_CALENDAR_SETTING_ACTIVITY_SCOPE_DISCLOSURE = "livedatabus_weiwo_calendar_setting_activity_scope_disclosure";
    /**
     * Calendar colour choice has its own value, separate from the schedule colour key, so picking
     * a calendar colour does not reach schedule observers.
     */
    public static final String LIVEDATABUS_WEIWO_CALENDAR_CHOOSE_COLORS_ACTIVITY_SELECT_COLOR = "livedatabus_weiwo_calendar_choose_colors_activity_select_color";
    // 登录因子验证成功
    public static final String LIVEDATABUS_WEIWO_LOGIN_FACTOR_VALIDATE_SUCCESS_TAG = "livedatabus_weiwo_login_factor_validate_success_tag";
    //外部聊天发送消息
    public static final String LIVEDATABUS_SK_PROCESSING_EXTERNAL_CHAT_SEND_MSG = "livedatabus_sk_processing_chat_send_msg";
    //群聊添加完成、群聊信息添加完成
    public static final String LIVEDATABUS_SK_IM_ROOM_ADD_FINISH = "livedatabus_sk_im_room_add_finish";
    /**
     * Room-info completion uses a different value from room-add completion above, so the two
     * finish events are observed independently.
     */
    public static final String LIVEDATABUS_SK_IM_ROOM_INFO_ADD_FINISH = "livedatabus_sk_im_room_info_add_finish";
    //添加部门完成
    public static final String LIVEDATABUS_SK_IM_DEPARTMENT_ADD_FINISH = "livedatabus_sk_im_department_add_finish";
    //通讯录“我的”页面释放
    public static final String LIVEDATABUS_SK_CONTACTS_MINE_FRAGEMENT_RELEASE = "livedatabus_sk_contacts_mine_release";
    //刷新反馈列表
    public static final String LIVEDATABUS_WEIWO_FEEDBACK_ACTIVITY_REFRESH_FEEDBACKS = "livedatabus_weiwo_feedback_activity_refresh_feedbacks";


}
