/*
 * Holds every navigation path and every screen-to-screen parameter key as compile-time constants,
 * so a screen registered under a path and the code that opens it always agree on one string. The
 * top-level fields are path strings of the form "/segment/Name", and the first segment is matched
 * exactly, case included. Each nested class collects the keys, and a few int codes, that one
 * screen's sender and receiver share when passing values. There is no state and there are no
 * methods; every field is static final. Because these are constant variables, the compiler copies
 * each value into every class that references it, so changing a value means recompiling every
 * module that uses it.
 */
package com.evberia.lib.base.arouter;

/**
 * 整个项目路由表
 */

public class RouterURLS {

    //引导页
    public static final String MODULE_WEIWO_SPLASH_GUIDE_ACTIVITY ="/splash/GuideActivity";

    //微沃登录
    public static final String MODULE_WEIWO_LOGIN_WEIWO_LOGIN_ACTIVITY ="/login/WeiWoLoginActivity";
    /**
     * The login screens all share the first path segment "login", which the chat login paths
     * further down also use, so names within that segment must stay unique across both groups.
     */
    public static final String MODULE_WEIWO_LOGIN_WEIWO_FORGET_PASSWORD_ACTIVITY ="/login/WeiWoForgetPasswordActivity";
    /**
     * Values handed to this screen use the keys in WeiWoFactorValidateActivityParam below, and the
     * sender and receiver must both take them from there.
     */
    public static final String MODULE_WEIWO_LOGIN_WEIWO_FACTOR_VALIDATE_ACTIVITY ="/login/WeiWoFactorValidateActivity";
    /**
     * Fragments get paths as well as activities, so this table names any routable component, not
     * only full screens.
     */
    public static final String MODULE_WEIWO_LOGIN_WEIWO_CARD_VERIFICATION_FRAGMENT ="/login/WeiWoCardVerificationCodeFragment";
    public static final String MODULE_WEIWO_LOGIN_WEIWO_CARD_MEETING_CODE_FRAGMENT ="/login/WeiWoCardMeetingCodeFragment";
    public static final String MODULE_WEIWO_LOGIN_WEIWO_CARD_PASSWORD_FRAGMENT ="/login/WeiWoCardPasswordFragment";
    public static final String MODULE_WEIWO_LOGIN_WEIWO_ONE_CLICK_LOGIN_ACTIVITY ="/login/WeiWoOneClickLoginActivity";
    /**
     * This screen has its own key class further down, but the strings in it are shared with the
     * factor-validation keys.
     */
    public static final String MODULE_WEIWO_LOGIN_WEIWO_PROVINCIA_ADMIN_ACTIVITY ="/login/WeiWoProvinciaAdminActivity";

    //微沃主界面
    public static final String MODULE_WEIWO_MAIN_WEIWO_MAIN_ACTIVITY ="/main/WeiWoMainActivity";
    /**
     * The path text is "/main/WeiwoHomeFragment" with a lowercase "w". Matching is exact, so the
     * target must be registered with this very spelling and not the camel case the constant name
     * suggests.
     */
    public static final String MODULE_WEIWO_MAIN_WEIWO_HOME_FRAGMENT ="/main/WeiwoHomeFragment";
    public static final String MODULE_WEIWO_MAIN_WEIWO_HOME_FRASH_FRAGMENT ="/main/WeiwoHomeFrashFragment";
    public static final String MODULE_WEIWO_MAIN_WEIWO_HOME_MANAGE_FRAGMENT ="/main/WeiWoManageFragment";
    /**
     * The constant name and the path both spell "Frgament", and the registered component must use
     * that same text character for character.
     */
    public static final String MODULE_WEIWO_MAIN_WEIWO_HOME_INNOVATE_FRGAMENT ="/main/WeiWoInnovateFrgament";
    public static final String MODULE_WEIWO_MAIN_WEIWO_NOTICE_LIST_ACTIVITY ="/main/WeiWoNoticeListActivity";
    public static final String MODULE_WEIWO_MAIN_WEIWO_ACTION_LIST_FRAGMENT ="/main/WeiWoActionListFragment";
    /**
     * This and ACTION_LIST_FRAGMENT above are two separate targets, and ACTIONLIST_ACTIVITY below
     * is a third. They differ only by suffix, so pick the constant by its value.
     */
    public static final String MODULE_WEIWO_MAIN_WEIWO_ACTION_LIST_BY_MOUTH_FRAGMENT ="/main/WeiWoActionListByMouthFragment";
    public static final String MODULE_WEIWO_MAIN_WEIWO_CIRCLE_LIST_ACTIVITY ="/main/WeiWoCircleListActivity";
    public static final String MODULE_WEIWO_MAIN_WEIWO_RECENTLY_USED_ACTIVITY ="/main/WeiWoRecentlyUsedAppActivity";
    /**
     * The constant name has no underscore in ACTIONLIST, unlike the fragment constant above, yet
     * the two paths differ ("ActionListActivity" and "ActionListFragment").
     */
    public static final String MODULE_WEIWO_MAIN_WEIWO_ACTIONLIST_ACTIVITY ="/main/WeiWoActionListActivity";
    //微沃管理端
    public static final String MODULE_WEIWO_MANAGER_WEIWO_MANAGER_APP_MAIN_FRAGMENT ="/manager/WeiWoManagerAppMainFragment";
    /**
     * The manager web fragments all sit under the "manager" segment, so each needs a distinct name
     * within it.
     */
    public static final String MODULE_WEIWO_MANAGER_WEIWO_WEBVIEW_FRAGMENT ="/manager/WeiWoWebViewFragment";
    public static final String MODULE_WEIWO_MANAGER_WEIWO_HOME_WEB_FRAGMENT ="/manager/WeiWoHomeWebFragment";
    public static final String MODULE_WEIWO_MANAGER_WEIWO_MINE_WEB_FRAGMENT ="/manager/WeiWoMineWebFragment";

    //微沃办事模块
    public static final String MODULE_WEIWO_DEBUNK_WEIWO_DEBUNK_MAIN_ACTIVITY ="/debunk/WeiWoDebunkMainActivity";
    /**
     * The path reads "/debunk/WeiWoInGreatDemandFragement", while the constant name is shortened
     * to DEMAN. Callers get the path text, whatever the constant name says.
     */
    public static final String MODULE_WEIWO_DEBUNK_WEIWO_IN_GREAT_DEMAN_FRAGMENT ="/debunk/WeiWoInGreatDemandFragement";
    public static final String MODULE_WEIWO_DEBUNK_WEIWO_UP_TO_DATE_FRAGMENT ="/debunk/WeiWoUpToDateFragment";

    //微沃应用模块
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_APP_FRAGMENT ="/appshop/WeiwoAppFragment";
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_APP_MAIN_FRAGMENT ="/appshop/WeiWoAppMainFragment";
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_APP_MAIN_OTHER_ROLE_FRAGMENT ="/appshop/WeiWoAppMainOtherRoleFragment";
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_APP_MAIN_SCROLL_FRAGMENT ="/appshop/WeiWoAppMainScrollFragment";
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_APP_MAIN_SCROLL_BOTTOM_FRAGMENT ="/appshop/WeiWoAppMainScrollBottomFragment";
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_ALL_APP_FRAGMENT ="/appshop/WeiWoAllAppFragment";
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_ALL_APP_WITH_INDEX_FRAGMENT ="/appshop/WeiWoAllAppWithIndexFragment";
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_APP_DETAILS_ACTIVITY ="/appshop/WeiWoAppDetailsActivity";
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_APP_DETAILS_QR_ACTIVITY ="/appshop/WeiWoAppDetailsQrActivity";
    /**
     * "/appshop/AllAppByLevelFragment", "/appshop/NewAllAppByLevelFragment" and
     * "/appshop/WeiWoAllAppByLevelFragment" are three distinct paths, and each must keep its own
     * text to reach its own target.
     */
    public static final String MODULE_WEIWO_APPSHOP_ALL_APP_BY_LEVEL_FRAGMENT ="/appshop/AllAppByLevelFragment";
    public static final String MODULE_WEIWO_APPSHOP_NEW_ALL_APP_LIST_FRAGMENT ="/appshop/NewAllAppListFragment";

    /**
     * This path shares the "appshop" segment with the previous one and differs only in its "New"
     * prefix.
     */
    public static final String MODULE_WEIWO_APPSHOP_NEW_ALL_APP_BY_LEVEL_FRAGMENT ="/appshop/NewAllAppByLevelFragment";

    //微沃我的
    public static final String MODULE_WEIWO_MINE_WEIWO_SETTING_FRAGMENT ="/mine/WeiwoMineFragment";
    public static final String MODULE_WEIWO_MINE_WEIWO_MINE_FRAGMENT ="/mine/NewMineFragment";

    /**
     * A third "mine" fragment path, distinct from the two above by its "WeiWoNew" prefix.
     */
    public static final String MODULE_WEIWO_MINE_WEIWO_NEW_MINE_FRAGMENT ="/mine/WeiWoNewMineFragment";
    /**
     * Opening this screen carries the key and the set or change codes from GestureSetActivityParam
     * below.
     */
    public static final String MODULE_WEIWO_MINE_WEIWO_GESTURE_SET_ACTIVITY ="/mine/GestureSetActivity";
    //微沃我的-设置
    public static final String MODULE_WEIWO_MINE_WEIWO_SETTING_ACTIVITY ="/mine/WeiWoSettingActivity";
    /**
     * The setting sub-screens that follow sit under "mine", the same segment as the profile
     * fragments.
     */
    public static final String MODULE_WEIWO_MINE_WEIWO_WORK_COMPONENTS_ACTIVITY ="/mine/WeiWoWorkComponentsActivity";
    public static final String MODULE_WEIWO_MINE_WEIWO_GESTURE_LOGIN_ACTIVITY ="/mine/WeiWoGestureLoginActivity";
    public static final String MODULE_WEIWO_MINE_WEIWO_CHANGE_PASSWORD_ACTIVITY ="/mine/WeiWoChangePasswordActivity";
    public static final String MODULE_WEIWO_MINE_WEIWO_ABOUT_ACTIVITY ="/mine/WeiWoAboutActivity";
    public static final String MODULE_WEIWO_MINE_WEIWO_INTRODUCTION_ACTIVITY ="/mine/WeiWoIntroductionActivity";
    //微沃我的-我的应用
    public static final String MODULE_WEIWO_MINE_WEIWO_MY_APP_ACTIVITY ="/mine/WeiWoMyAppActivity";
    /**
     * Although listed under the my-apps heading, this and the following constants use the
     * "appshop" segment and not "mine". The path segment, not the source grouping, is what the
     * lookup sees.
     */
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_APP_MANAGER_FRAGMENT ="/appshop/WeiWoAppManagerFragment";
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_MY_APP_FRAGMENT ="/appshop/WeiwoMyAppFragment";
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_ADD_OFTEN_APP_ACTIVITY ="/appshop/WeiWoAddOftenAppActivity";
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_ALL_APP_FOR_ADD_ACTIVITY ="/appshop/WeiWoAllAPPForAddActivity";
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_APP_SCREEN_ACTIVITY ="/appshop/WeiWoAppScreenActivity";
    /**
     * The add and remove screens are separate paths ("ForAdd" and "ForRemove") and cannot be
     * swapped.
     */
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_ALL_APP_FOR_REMOVE_ACTIVITY ="/appshop/WeiWoAllAPPForRemoveActivity";
    //微沃我的-二维码
    public static final String MODULE_WEIWO_MINE_WEIWO_QR_CODE_ACTIVITY ="/mine/WeiWoQrCodeActivity";
    //微沃我的-帮助
    public static final String MODULE_WEIWO_MINE_WEIWO_HELP_ACTIVITY ="/mine/WeiWoHelpActivity";
    //微沃我的-反馈建议
    public static final String MODULE_WEIWO_MINE_WEIWO_FEEDBACK_ACTIVITY ="/mine/WeiWoFeedbackActivity";
    /**
     * The feedback details screen receives its data under
     * WeiWoFeedbackDetailsActivityParam.SELECTED_FEEDBACK_INFO.
     */
    public static final String MODULE_WEIWO_MINE_WEIWO_FEEDBACK_DETAILS_ACTIVITY ="/mine/WeiWoFeedbackDetailsActivity";
    //微沃日历
    public static final String MODULE_WEIWO_CALENDAR_MAIN_FRAGMENT ="/calendar/WeiWoCalendarMainFragment";
    //微沃日历-日程
    public static final String MODULE_WEIWO_CALENDAR_SCHEDULE_FRAGMENT_FOR_LIST ="/calendar/WeiWoScheduleShowForListFragment";
    /**
     * The list, day, three-day and month schedule views each have their own path, so switching
     * views means opening a different target.
     */
    public static final String MODULE_WEIWO_CALENDAR_SCHEDULE_FRAGMENT_FOR_DAY ="/calendar/WeiWoScheduleShowForDayFragment";
    public static final String MODULE_WEIWO_CALENDAR_SCHEDULE_FRAGMENT_FOR_THREE_DAY ="/calendar/WeiWoScheduleShowForThreeDayFragment";
    public static final String MODULE_WEIWO_CALENDAR_SCHEDULE_FRAGMENT_FOR_MONTH ="/calendar/WeiWoScheduleShowForMonthFragment";
    /**
     * The keys for the start and end calendar, the selected people and the task-day bean used by
     * this screen are in WeiWoAddScheduleActivityParam.
     */
    public static final String MODULE_WEIWO_CALENDAR_ADD_SCHEDULE_ACTIVITY ="/calendar/WeiWoAddScheduleActivity";
    //微沃日历-任务
    public static final String MODULE_WEIWO_CALENDAR_WAIT_ACTION_FRASH_FRAGMENT ="/calendar/WeiWoCalendarWaitActionFrashFragment";
    /**
     * The calendar to-do filter screen and the schedule settings fragment below share the
     * "calendar" segment with the schedule views above.
     */
    public static final String MODULE_WEIWO_CALENDAR_SCREEN_TODO_ACTIVITY ="/calendar/WeiWoScreenTodoActivity";
    public static final String MODULE_WEIWO_CALENDAR_SCHEDULE_FRAGMENT_SETTING ="/calendar/WeiWoScheduleSettingFragment";


    //微沃应用-主页
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_PAGER_ITEM_APP_GROUP_FRAGMENT ="/appshop/WeiWoPagerItemAppGroupFragment";
    //微沃应用-应用商店
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_ALL_APP_BY_LEVEL_FRAGMENT ="/appshop/WeiWoAllAppByLevelFragment";
    /**
     * This screen takes WeiWoSearchAppActivityParam.FORM_MANAGER_TAG.
     */
    public static final String MODULE_WEIWO_APPSHOP_WEIWO_SEARCH_APP_ACTIVITY ="/appshop/WeiWoSearchAppActivity";


    //微沃通讯录
    public static final String MODULE_WEIWO_CONTACTS_WEIWO_RECENT_CONTACT_LIST_ACTIVITY ="/contacts/WeiWoRecentContactListActivity";
    /**
     * The recent contacts and recent groups screens are separate paths under "contacts".
     */
    public static final String MODULE_WEIWO_CONTACTS_WEIWO_RECENT_GROUP_LIST_ACTIVITY ="/contacts/WeiWoRecentGroupListActivity";
    /**
     * The department id, department name, user list and in-meeting list keys for this screen are
     * in WeiWoPersonBookListActivityParam.
     */
    public static final String MODULE_WEIWO_CONTACTS_WEIWO_PERSON_BOOK_LIST_ACTIVITY ="/contacts/WeiWoPersonBookListActivity";
    public static final String MODULE_WEIWO_CONTACTS_WEIWO_SEARCH_PERSON_ACTIVITY ="/contacts/WeiWoSearchPersonActivity";

    //微沃通讯录-人员详情
    public static final String MODULE_WEIWO_CONTACTS_WEIWO_PERSON_INFO_ACTIVITY ="/contacts/WeiWoPersonInfoActivity";
    //微沃通讯录-分组详情
    public static final String MODULE_WEIWO_CONTACTS_WEIWO_GENERAL_GROUP_ADD_ACTIVITY ="/contacts/WeiwoGeneralGroupAddActivity";

    //微沃通讯录-IM
    public static final String MODULE_WEIWO_CONTACTS_WEIWO_GENERAL_CONTACT_ACTIVITY ="/contacts/WeiWoGeneralContactActivity";
    /**
     * Constants with a CHAT prefix also live under the "contacts" segment, so their names share
     * one namespace with the WeiWo contact screens.
     */
    public static final String MODULE_CHAT_CONTACTS_MEMBER_LIST_ACTIVITY ="/contacts/ChatMemberListActivity";
    /**
     * The group, operation type, owner and selection keys, plus the int operation codes, for this
     * screen are in ChatSelectMemberActivityParam.
     */
    public static final String MODULE_CHAT_SELECT_MEMBER_ACTIVITY ="/contacts/ChatSelectMemberFromGroupActivity";
    public static final String MODULE_CHAT_CONTACTS_SEARCH_CONTACTS_RESULT_ACTIVITY ="/contacts/ChatSearchContactsResultActivity";
    //微沃通讯录-IM-群设置
    public static final String MODULE_CHAT_CONTACTS_PERSONAL_DETAILS_ACTIVITY ="/contacts/ChatPersonalDetailsActivity";
    /**
     * The talk id key and the member add and cut codes used around this screen are in
     * ChatGroupDetailsActivityParam.
     */
    public static final String MODULE_CHAT_CONTACTS_GROUP_DETAILS_ACTIVITY ="/contacts/ChatGroupDetailsActivity";
    public static final String MODULE_CHAT_CONTACTS_CHAT_CONTACTS_FRAGMENT ="/contacts/ChatContactsFragment";
    public static final String MODULE_CHAT_CONTACTS_CHAT_FRIENDS_FRAGMENT ="/contacts/ChatFriendsFragment";
    public static final String MODULE_CHAT_CONTACTS_CHAT_ADD_FRIENDS_SEND_MESSAGE_ACTIVITY ="/contacts/ChatAddFriendsSendMessageActivity";
    /**
     * The path text keeps the spelling "Creat", and it must be registered exactly that way.
     */
    public static final String MODULE_CHAT_CONTACTS_CREAT_GROUP_ACTIVITY ="/contacts/ChatCreatGroupActivity";
    public static final String MODULE_CHAT_CONTACTS_CHAT_ORGANS_FRAGMENT ="/contacts/ChatOrgansFragment";

    //微沃通讯录-IM-通用群组
    public static final String MODULE_WEIWO_CONTACTS_CHAT_FRAGMENT ="/contacts/WeiwoChatFragment";
    /**
     * These contacts fragments and the contacts activity share the "contacts" segment. The
     * activity reads WeiWoContactsActivityParam.IS_IN_MEETING.
     */
    public static final String MODULE_WEIWO_CONTACTS_COUNTRY_FRAGMENT ="/contacts/WeiWoContactsCountryFragment";
    public static final String MODULE_WEIWO_CONTACTS_WEIWO_CONTACTS_ACTIVITY ="/contacts/WeiWoContactsActivity";

    //微沃直播
    public static final String MODULE_WEIWO_LIVE_WEIWO_LIVE_MAIN_ACTIVITY ="/live/WeiWoLiveMainActivity";
    public static final String MODULE_WEIWO_LIVE_WEIWO_LIVE_REPLAY_ACTIVITY ="/live/WeiWoLiveReplayActivity";
    /**
     * The HTML live screen is given its room info bean under WeiWoLivingHtmlActivityParam.
     */
    public static final String MODULE_WEIWO_LIVE_WEIWO_LIVING_HTML_ACTIVITY ="/live/WeiWoLivingHtmlActivity";
    public static final String MODULE_WEIWO_LIVE_WEIWO_LIVE_ACTIVITY ="/live/WeiWoLiveActivity";

    //微沃语音沟通
    public static final String MODULE_WEIWO_VOICE_WEIWO_VOICE_CONTACT_RESULT_ACTIVITY ="/voice/WeiWoVoiceContactResultActivity";
    /**
     * The voice result screen takes its contacts under
     * WeiWoVoiceContactResultActivityParam.CONTACT_LIST.
     */
    public static final String MODULE_WEIWO_VOICE_WEIWO_VOICE_MAIN_ACTIVITY ="/voice/WeiWoVoiceMainActivity";

    //微沃会议
    //  微沃会议桌面
    public static final String MODULE_WEIWO_MEETING_WEIWO_MEETING_MAIN_ACTIVITY ="/meeting/WeiWoMeetingMainActivity";
    //  微沃会议邀请-我加入的
    public static final String MODULE_WEIWO_MEETING_WEIWO_INVITATION_CAMERA_ACTIVITY ="/meeting/WeiWoInvitationCameraActivity";
    //  微沃会议-历史
    public static final String MODULE_WEIWO_MEETING_WEIWO_FINISH_MEETING_DETAILS ="/meeting/WeiWoFinishMeetingDetailsActivity";
    /**
     * The path text is "/meeting/WeiwoFinishMeetingActivity" with a lowercase "w", unlike the
     * details path above it.
     */
    public static final String MODULE_WEIWO_MEETING_WEIWO_FINISH_MEETING ="/meeting/WeiwoFinishMeetingActivity";
    //  微沃会议-创建
    public static final String MODULE_WEIWO_MEETING_WEIWO_MEETING_MANAGE ="/meeting/WeiWoMeetingManageActivity";
    /**
     * The in-progress meeting screen has the largest key set, WeiWoMeetingInProgressActivityParam,
     * covering meeting JSON, people, conference and participant ids, guest and invite data.
     */
    public static final String MODULE_WEIWO_MEETING_WEIWO_MEETING_IN_PROGRESS_ACTIVITY ="/meeting/WeiWoMeetingInProgressActivity";
    //  微沃会议-预约
    public static final String MODULE_WEIWO_MEETING_WEIWO_MEETING_DETAILS ="/meeting/WeiWoMeetingDetailsActivity";
    /**
     * The constant name says SUBSCRIBE_MEETING, but the path text is "MeetingSubscribeActivity".
     * Its selection key is in WeiWoMeetingSubscribeActivityParam.
     */
    public static final String MODULE_WEIWO_MEETING_WEIWO_SUBSCRIBE_MEETING ="/meeting/WeiWoMeetingSubscribeActivity";
    //  微沃会议-加入
    public static final String MODULE_WEIWO_MEETING_WEIWO_USER_JOIN_MEETING ="/meeting/WeiWoUserJoinMeetingActivity";


    //会议
    public static final String MODULE_MEETING_CONTACTS_ACTIVITY ="/meeting/MeetingContactsActivity";
    /**
     * These meeting paths share the "meeting" segment with the WeiWo meeting screens above, so all
     * of those names must stay distinct.
     */
    public static final String MODULE_MEETING_JOIN_BY_CODE_ACTIVITY ="/meeting/MeetingJoinByCodeActivity";
    public static final String MODULE_MEETING_MEETINGLIST_ACTIVITY ="/meeting/MeetingListActivity";
    public static final String MODULE_MEETING_PROGRESS_ACTIVITY ="/meeting/MeetingProgressActivity";
    /**
     * The called-screen path has no further parameters in this table.
     */
    public static final String MODULE_MEETING_BE_CALLED_ACTIVITY ="/meeting/BeCalledActivity";







    //聊天
    public static final String MODULE_CHAT_MAIN_SEND_MSG_ACTIVITY="/main/ChatSendMsgActivity";
    /**
     * The chat screens here use the "main" segment, the same one as the WeiWo main screens, so a
     * new chat or main route must not reuse any existing name under "/main/".
     */
    public static final String MODULE_CHAT_MAIN_CHAT_SEARCH_MESSAGE_ACTIVITY="/main/ChatSearchMessageActivity";
    public static final String MODULE_CHAT_MAIN_SET_REMARK_ACTIVITY="/main/ChatSetRemarkActivity";
    public static final String MODULE_CHAT_MAIN_NET_TIPS_ACTIVITY="/main/ChatNetTipsActivity";
    /**
     * This is the only route in the "other" segment.
     */
    public static final String MODULE_CHAT_OTHER_CHAT_ABOUT_ME_FRAGMENT="/other/ChatAboutMeFragment";

    /**
     * The agreement screen is also under "/main/".
     */
    public static final String MODULE_CHAT_MAIN_AGREEMENT_ACTIVITY="/main/ChatAgreementActivity";


    //IM模块中的文件选择
    public static final String MODULE_CHAT_FILE_DEFATLE_SELECTOR_ACTIVITY="/file/DefaultSelectorActivity";

    //IM主框架
    public static final String MODULE_CHAT_MAIN_HOME_ACTIVITY ="/main/ChatHomeActivity";

    //最近联系人
    public static final String MODULE_CHAT_RECENT_CHAT_RECENT_CONTACTS_FRAGMENT ="/recent/ChatRecentContactFragment";
    /**
     * The recent-contacts fragment and the search screen share the "recent" segment.
     */
    public static final String MODULE_CHAT_RECENT_CHAT_SEARCH_ACTIVITY ="/recent/ChatSearchActivity";

    //登录
    public static final String MODULE_CHAT_LOGIN_CHAT_LOGINA_CTIVITY ="/login/ChatLoginActivity";
    /**
     * The registration, profile setup and register-login screens all use "login". The constant
     * names keep the spellings "REGIST" and "NIKE", and the paths use those same spellings.
     */
    public static final String MODULE_CHAT_LOGIN_REGIST_ACTIVITY ="/login/ChatRegistActivity";
    public static final String MODULE_CHAT_SET_IMAGE_NIKE_NAME_ACTIVITY ="/login/ChatSetImageNikeNameActivity";
    /**
     * The register-login path differs from the register path only by the extra "Login" in its
     * name.
     */
    public static final String MODULE_CHAT_LOGIN_REGIST_LOGIN_ACTIVITY ="/login/ChatRegistLoginActivity";



    //不同模块内部Activity需要传递参数设置
    public class WeiWoMainActivityParam {

        //用户导航跳转微沃主页
        public static final String WEIWO_MAIN_TAB_INDEX="WeiWoMainActivity_tab_index";
    }

    /**
     * The nested key classes are non-static inner classes. Their fields compile only because each
     * is a constant variable: on Java levels before 16, an inner class may declare static fields
     * only when they are constants. Access them through the outer class name, with no instance
     * needed.
     */
    public class WeiWoAddScheduleActivityParam {

        /**
         * The start and end calendar values travel under two separate keys, and the receiver must
         * read each with the matching constant.
         */
        public static final String SCHEDULE_START_CALENDAR = "WeiWoAddScheduleActivity_schedule_start_calendar";
        public static final String SCHEDULE_END_CALENDAR = "WeiWoAddScheduleActivity_schedule_end_calendar";

        /**
         * This key carries the people selected for a schedule, and it differs from the meeting and
         * group selection tags elsewhere in this table.
         */
        public static final String SCHEDULE_SELECT_PEOPLE_TAG = "WeiWoAddScheduleActivity_select_people_for_schedule";

        /**
         * This key carries the task-day bean.
         */
        public static final String SCHEDULE_USERTASKDAYBEAN = "WeiWoAddScheduleActivity_userTaskDayBean";

    }

    /**
     * Each key is prefixed "WeiWoFactorValidateActivity_" and ends in "_key".
     */
    public class WeiWoFactorValidateActivityParam {

        public static final String USERNAME = "WeiWoFactorValidateActivity_userName_key";
        public static final String PASSRAS = "WeiWoFactorValidateActivity_passRas_key";
        public static final String VERIFICODE = "WeiWoFactorValidateActivity_verifiCode_key";
        public static final String PHONE = "WeiWoFactorValidateActivity_phone_key";
        /**
         * This key carries whether the login came through the gesture path, and SEND_TYPE below
         * carries the send type. Neither has a counterpart in the admin key class.
         */
        public static final String ISLOGINONGESTURE = "WeiWoFactorValidateActivity_isLoginOnGesture_key";
        public static final String SEND_TYPE = "WeiWoFactorValidateActivity_send_type_key";
    }

    /**
     * USERNAME, PASSRAS, VERIFICODE and PHONE here hold exactly the same strings as the first four
     * keys of WeiWoFactorValidateActivityParam. A value put with one class's constant is therefore
     * read back with the other's, and that match lasts only while both sets are edited together.
     */
    public class WeiWoProvinciaAdminActivityParam {

        public static final String USERNAME = "WeiWoFactorValidateActivity_userName_key";
        public static final String PASSRAS = "WeiWoFactorValidateActivity_passRas_key";
        public static final String VERIFICODE = "WeiWoFactorValidateActivity_verifiCode_key";
        public static final String PHONE = "WeiWoFactorValidateActivity_phone_key";
    }

    public class WeiWoSearchAppActivityParam {

        /**
         * This key carries the form manager tag for the app search screen.
         */
        public static final String FORM_MANAGER_TAG = "WeiWoSearchAppActivityParam_form_manager_tag";
    }

    public class WeiWoAppDetailsQrActivityParam {

        /**
         * This key carries the app detail bean for the QR details screen.
         */
        public static final String APP_DETAIL_BEAN_TAG = "WeiWoAppDetailsQrActivityParam_app_detail_bean_tag";
    }

    public class WeiWoFeedbackActivityParam {

        /**
         * This key carries the path of the image selected for feedback.
         */
        public static final String SELECTED_FEEDBACK_IMG_PATH = "WeiWoFeedbackActivityParam_selected_feedback_img_path";
    }

    public class WeiWoFeedbackDetailsActivityParam {

        /**
         * This key carries the selected feedback info passed to the details screen.
         */
        public static final String SELECTED_FEEDBACK_INFO = "WeiWoFeedbackDetailsActivityParam_selected_feedback_info";
    }

    public class WeiWoMyAppActivityParam {

        /**
         * This key carries the type selected on the my-apps screen.
         */
        public static final String SELECTED_TYPE = "WeiWoMyAppActivityParam_selected_type_key";
    }

    public class WeiWoForgetPasswordActivityParam {

        /**
         * This key carries the account shown on the forgotten-password screen.
         */
        public static final String FORGET_PASSWORD_LOGIN_ACCOUNT = "WeiWoForgetPasswordActivity_forget_password_login_account";
    }

    public class WeiWoMeetingInProgressActivityParam {

        /**
         * The meeting itself arrives as JSON under this key, and the people in the meeting as JSON
         * under IN_MEETING_PEOPLE_JSON below.
         */
        public static final String MEETING_JSON = "WeiWoMeetingInProgressActivity_meeting_json_key";

        public static final String PEOPLE = "WeiWoMeetingInProgressActivity_people_key";

        public static final String CONFERENCE_ID = "WeiWoMeetingInProgressActivity_conference_id_key";

        public static final String NOW_MEETING = "WeiWoMeetingInProgressActivity_nowMeeting_key";

        /**
         * The constant name and the value both spell "creat".
         */
        public static final String IS_CREAT_MEETING = "WeiWoMeetingInProgressActivity_is_creat_meeting_key";

        /**
         * MEETING_ADD_PEOPLE_TAG and INVITATION_PEOPLE_TAG are different strings, so they address
         * two separate entries.
         */
        public static final String MEETING_ADD_PEOPLE_TAG = "WeiWoMeetingInProgressActivity_meeting_add_people_tag";

        public static final String IN_MEETING_PEOPLE_JSON = "WeiWoMeetingInProgressActivity_in_meeting_people_json";

        public static final String INVITATION_PEOPLE_TAG = "WeiWoMeetingInProgressActivity_invitation_people_tag";

        public static final String PARTICIPANT_ID = "WeiWoMeetingInProgressActivity_participant_id";

        /**
         * The guest flag and the invite code are separate keys, and NAME below carries a name.
         */
        public static final String ISGUEST = "WeiWoMeetingInProgressActivity_isGuest_key";
        public static final String INVITEDCODE = "WeiWoMeetingInProgressActivity_invitedCode_key";

        public static final String NAME = "WeiWoMeetingInProgressActivity_Name_key";

        /**
         * This JOIN_MEETING holds "WeiWoMeetingInProgressActivity_joinMeeting_key", a different
         * string from the JOIN_MEETING in WeiWoMeetingManageActivityParam. Despite the shared
         * field name, the two cannot be swapped.
         */
        public static final String JOIN_MEETING = "WeiWoMeetingInProgressActivity_joinMeeting_key";

    }
    public class WeiWoContactsActivityParam {
        /**
         * This key carries whether the contacts screen is opened from inside a meeting.
         */
        public static final String IS_IN_MEETING="WeiWoContactsActivityParam_is_in_meeting_key";

    }
    public class WeiWoLoginActivityParam {
        /**
         * The prefix of this value is "WeiWoMainActivity_", not the login screen's name. The
         * string itself is what must match on both sides.
         */
        public static final String WEIWO_LOGIN_INFO_KEY="WeiWoMainActivity_weiwo_login_info_key";

        public static final String WEIWO_LOGIN_IS_ONE_CLICK_KEY="WeiWoMainActivity_weiwo_login_is_one_click_key";
        /**
         * This value uses the "WeiWoFactorValidateActivity_" prefix but a suffix not found in the
         * factor-validation class, so it does not collide with those keys.
         */
        public static final String IS_VALIDATE_TO_LOGIN="WeiWoFactorValidateActivity_is_validate_to_login_key";
    }
    public class WeiWoMeetingManageActivityParam {
        /**
         * This key carries the join-meeting value for the manage screen, and IS_ADMIN below
         * carries an admin flag.
         */
        public static final String JOIN_MEETING="WeiWoMeetingManageActivity_joinMeeting_key";
        public static final String IS_ADMIN="WeiWoMeetingManageActivity_isAdmin_key";

    }
    public class WeiWoPersonBookListActivityParam {
        /**
         * The department id and department name travel under two separate keys.
         */
        public static final String DEPT_ID="WeiWoPersonBookListActivityParam_dept_id";

        public static final String DEPT_NAME="WeiWoPersonBookListActivityParam_dept_name";
        public static final String USER_LIST="WeiWoPersonBookListActivityParam_user_list";
        /**
         * This key carries the in-meeting people list, and it differs from USER_LIST above.
         */
        public static final String IN_MEETING_PEOPLE_LIST_KEY="WeiWoPersonBookListActivityParam_in_meeting_people_list_key";
    }
    public class WeiWoPersonInfoActivityParam {
        /**
         * MEETING_PERSON, CONTACT and PERSON are three distinct keys, so a receiver looks up
         * whichever one the sender used.
         */
        public static final String MEETING_PERSON="WeiWoPersonInfoActivityParam_meeting_person";
        public static final String CONTACT="WeiWoPersonInfoActivityParam_contact";

        public static final String PERSON="WeiWoPersonInfoActivityParam_person";
    }
    public class WeiWoVoiceContactResultActivityParam {
        /**
         * This key carries the contact list for the voice result screen.
         */
        public static final String CONTACT_LIST="WeiWoVoiceContactResultActivityParam_contact_list";

    }

    public class WeiWoMeetingDetailsActivityParam {
        /**
         * These values reuse the "WeiWoPersonBookListActivityParam_" prefix, but their suffixes
         * differ from that class's keys, so no string is shared.
         */
        public static final String IS_FINISH_MEETING="WeiWoPersonBookListActivityParam_is_finish_meeting";
        public static final String MEETING="WeiWoPersonBookListActivityParam_meeting_bean";
        /**
         * This key carries the people added from the meeting details screen.
         */
        public static final String MEETING_DETAIL_INVITATION_PEOPLE_TAG="WeiWoMeetingDetailsActivity_meeting_add_people_tag";


    }
    public class WeiWoAppDetailsActivityParam {
        /**
         * This key carries the app bean for the app details screen.
         */
        public static final String APP_BEAN="WeiWoAppDetailsActivityParam_appbean";

    }
    public class WeiWoFinishMeetingDetailsActivityParam {
        /**
         * This key carries the meeting bean for the finished-meeting details screen.
         */
        public static final String MEETING_BEAN="WeiWoFinishMeetingDetailsActivityParam_meeting_bean";

    }
    public class WeiWoMeetingSubscribeActivityParam {
        /**
         * This key carries the people selected to join a subscribed meeting.
         */
        public static final String SELECT_PEOPLE_TAG="WeiWoMeetingSubscribeActivityParam_select_people_for_join_meeting";

    }

    public class WeiwoGeneralGroupAddActivityParam {
        /**
         * The names spell "GROUO", while the values spell "group". Callers use the names and
         * receivers see the values.
         */
        public static final String ADD_GROUO_PEOPLE_TAG="WeiwoGeneralGroupAddActivityParam_for_add_group";

        public static final String UPDATE_GROUO_TAG="WeiwoGeneralGroupAddActivityParam_update_group";
        /**
         * IS_UPDATE_GROUO_TAG and UPDATE_GROUO_TAG are separate entries, one for the update flag
         * and one for the group.
         */
        public static final String IS_UPDATE_GROUO_TAG="WeiwoGeneralGroupAddActivityParam_is_update_for_group";

    }
    public class WeiWoUserJoinMeetingActivityParam {
        /**
         * The join list and the meeting owner travel under separate keys.
         */
        public static final String JOIN_MEETING_USER_LIST="WeiWoUserJoinMeetingActivityParam_join_meeting_user_list";

        public static final String SET_MEETING_OWN="WeiWoUserJoinMeetingActivityParam_set_meeting_own";

    }
    public class WeiWoSearchPersonActivityParam {
        /**
         * This key carries the search text for the person search screen.
         */
        public static final String SEARCH_KEY="WeiWoSearchPersonActivityParam_search_key";

    }
    public class WeiWoGeneralContactListActivityParam {
        /**
         * This key carries the people added to the general contact list.
         */
        public static final String ADD_GENERAL_PEOPLE_TAG="WeiWoGeneralContactListActivityParam_add_general_people_tag";

    }

    public class CreateGroupNewParam {
        /**
         * The IM add-people tags in this and the next two classes are all different strings, so
         * each flow reads only its own entry.
         */
        public static final String IM_ROOM_ADD_PEOPLE_TAG="CreateGroupNewParam_im_room_add_people_tag";
        /**
         * This key carries the user task day when a group is created.
         */
        public static final String CREATE_GROUP_ADD_USER_TASK_DAY="CreateGroupNewParam_create_group_add_user_task_day";
    }
    public class RoomInfoActivityParam {
        public static final String IM_ROOM_INFO_ADD_PEOPLE_TAG="RoomInfoActivityParam_im_room_info_add_people_tag";
    }
    public class ManagerCompanyParam {
        public static final String IM_DEPARTMENT_ADD_PEOPLE_TAG="ManagerCompanyParam_im_department_add_people_tag";
    }




    public class WeiWoLivingHtmlActivityParam {
        /**
         * This key carries the living room info bean.
         */
        public static final String WEIWO_LIVING_HTML_ACTIVITY_LIVINGROOMINFOBEAN="WeiWoLivingHtmlActivity_livingRoomInfoBean";

    }
    public class GestureSetActivityParam {
        /**
         * The receiver reads one of the two int codes below under this key.
         */
        public static final String WEIWO_LIVING_GESTURE_SET_ACTIVITY_CHANGE_OR_SET_TAG="GestureSetActivity_change_or_set_tag";
        /**
         * The set and change codes differ, so a receiver comparing against both takes the set
         * branch for TAG_SET_PASSWORD and the change branch for TAG_CHANGE_PASSWORD. Any other
         * value matches neither.
         */
        public static final int TAG_SET_PASSWORD=0x533;//设置
        public static final int TAG_CHANGE_PASSWORD=0x534;//更改
    }






    public class SearchMessageActivityParam {
        /**
         * This key carries the message type for the search screen.
         */
        public static final String MESSAGE_TYPE="searchMessageActivity_message_type";
    }





    //聊天模块
    public class MeetingContactsActivityParam {
        /**
         * This value is prefixed "ChatRegistActivity_", and it differs from the GROUP_ID strings
         * in ChatSelectMemberActivityParam and ChatMemberListActivityParam, so the three cannot be
         * swapped.
         */
        public static final String GROUP_ID="ChatRegistActivity_grop_id_key";

    }
    public class ChatSetImageNikeNameActivityParam {
        /**
         * The new-registration flag and the new user name travel under two separate keys.
         */
        public static final String IS_NEW_REGIST="ChatSetImageNikeNameActivity_is_new_regist";
        public static final String REGIST_NEW_USER_NAME="ChatSetImageNikeNameActivity_regist_new_user_name";
    }
    public class ChatRegistActivityParam {
        /**
         * This key carries the account and password for the registration screen.
         */
        public static final String ACCOUNT_PASSWORD_KEY="ChatRegistActivity_account_password_key";

    }
    public class ChatSelectMemberActivityParam {
        /**
         * CONTACTS_MEMBER and GROUP_MEMBER, together with ADD_MEMBER and CUT_MEMBER in
         * ChatGroupDetailsActivityParam, are four different int values, so a receiver can tell any
         * of them apart.
         */
        public static final int CONTACTS_MEMBER=10004;
        public static final int GROUP_MEMBER=10003;
        public static final String GROUP_ID="ChatSelectMemberFromGroupActivity_grop_id";
        public static final String OPERATION_TYPE="ChatSelectMemberFromGroupActivity_operation_type";
        public static final String DELETE_GROUP_MEMBER_TAG="ChatSelectMemberFromGroupActivity_delete_group_member_tag";
        public static final String GROUP_INFO="ChatSelectMemberFromGroupActivity_groupInfo";
        public static final String GROUP_OWNER_ID="ChatSelectMemberFromGroupActivity_owner_id";
        /**
         * The selected content beans travel under their own key, apart from the group info and the
         * owner id above.
         */
        public static final String KEY_SELECT_CONTENTBEANS="ChatSelectMemberFromGroupActivity_CONTENTBEANS";

    }
    public class ChatMemberListActivityParam {
        public static final String GROUP_ID="ChatMemberListActivity_grop_id";
        public static final String GROUP_OWNER_ID="ChatMemberListActivity_owner_id";
        /**
         * The key is spelled "typ" both in its name and in its value.
         */
        public static final String TYP="ChatMemberListActivity_typ";

    }
    public class ChatGroupDetailsActivityParam {
        /**
         * This plain int constant is named in lower camel case, unlike the rest, and its value 100
         * differs from ADD_MEMBER and CUT_MEMBER.
         */
        public static  final  int requestCode = 100;
        /**
         * The value "conversation_id" has no screen prefix. Any other key with the same text put
         * into the same bundle would overwrite it.
         */
        public static final String EXTRA_TALK_ID = "conversation_id";

        /**
         * ADD_MEMBER and CUT_MEMBER differ by one, so a receiver must compare against the exact
         * constant.
         */
        public static final  int ADD_MEMBER = 10001;
        //减少
        public static final  int CUT_MEMBER = 10002;

    }
    public class ChatAddFriendsSendMessageActivityParam {
        /**
         * The name spells "ACCOUNECT", and the value spells "accounect".
         */
        public static final String ACCOUNECT="ChatAddFriendsSendMessageActivity_accounect";

    }
    public class ChatSetRemarkActivityParam {
        /**
         * The value is prefixed "ChatFriendSettingForRemarksActivity_", not with this class's
         * screen name, and both sides must use this same text.
         */
        public static final String CHAT_SET_REMARK_ACTIVITY_DATA="ChatFriendSettingForRemarksActivity_data";

    }
    public class ChatSendMsgActivityParam {
        /**
         * The keys from here to SKIPMSGID are short strings with no screen prefix, such as
         * "receiverid", "isgroup" and "sid". Any other extra put with identical text into the same
         * bundle would replace them, while AVAR keeps a prefix.
         */
        public static final String RECEIVERIDSTR="receiverid";
        public static final String ISGROUPSTR="isgroup";
        public static final String ISSUBJECT="issubject";
        public static final String ISPUBLIC="ispublic";
        public static final String SKIPMSGID="sid";
        public static final String AVAR="SendMsgActivity_avar";
    }
    public class ChatPersonalDetailsActivityParam {
        public static final String CHAT_PERSONAL_DETAILS_ACTIVITY_DATA="ChatPersonalDetailsActivity_data";
        /**
         * The data and the show-self flag are separate keys for the personal details screen.
         */
        public static final String CHAT_PERSONAL_DETAILS_ACTIVITY_SHOWSELF="ChatPersonalDetailsActivity_showself";
    }
    public class ChatLoginActivityParam {
        public static final String IS_START_HOME_ACTIVITY="ChatPersonalDetailsActivity_data";
    }
    public class MainActivityParam {
        /**
         * Each main tab has its own tag string ending in "_start_animation", so a tag names
         * exactly one tab.
         */
        public static final String MANAGER_START_TAG="manager_start_animation";
        public static final String CALENDAR_START_TAG="calendar_start_animation";
        public static final String INNOVATE_START_TAG="innovate_start_animation";
        public static final String HOME_START_TAG="home_start_animation";
        public static final String APP_START_TAG="app_start_animation";
        public static final String MINE_START_TAG="mine_start_animation";
    }

    public class ChatSearchContactsResultActivityParam {
        /**
         * The search text and the only-groups flag travel under two separate keys. The name spells
         * "SRARCH", and the value spells "search".
         */
        public static final String SRARCH_KEY="ChatSearchContactsResultActivity_search_key";
        public static final String IS_ONLY_GROUP="ChatSearchContactsResultActivity_is_only_group_key";

    }
    public class ChatOrgansFragmentParam {
        /**
         * This key carries whether the organisations fragment is opened to select a contact.
         */
        public static final String IS_SELECT_CONTACT="ChatOrgansFragment_is_select_contact";

    }




}
