/*
 * Reads endpoint base addresses from the app's manifest metadata and joins them with fixed paths
 * to form the URLs the networking code calls. Every getter fetches the metadata bundle afresh
 * through getMetaDataBundle and returns one string key. The static URL constants are built once,
 * when the class is initialised, by concatenating a base with a path. The bases used are HOST,
 * APP_HOST, HOST_WAIT_PROCESS and the derived VIDIO_HOST. So the application context from
 * ContextCommon must be available, and the metadata lookup must succeed, before any member of
 * Local is first touched.
 */
package com.evberia.module.weiwo.base.net.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evberia.lib.common.context.ContextCommon;

/**
 * 业务接口地址获取
 */
public class Local {

    /**
     * Gets the app-level meta-data entries. It takes the package name of the application context,
     * then asks the PackageManager for that package's ApplicationInfo and returns its metaData
     * bundle. Every get_ method below goes through here, and during class initialisation it runs
     * once per constant that calls a getter. Returns null only when the lookup throws.
     */
    public static Bundle getMetaDataBundle(Context context) {
        // A single catch covers both the package-name read and the PackageManager query, so any
        // failure in either ends in the same null result.
        try {
            // Both the package name and the PackageManager come from the application context. An
            // Activity or Service context passed in therefore yields the same bundle as the
            // application itself.
            String pkg = context.getApplicationContext().getPackageName();
            // GET_META_DATA is required: without that flag the PackageManager leaves
            // ApplicationInfo.metaData unfilled, and every key lookup below would see nothing.
            return context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(pkg, PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            // Any exception, such as PackageManager.NameNotFoundException, is only printed.
            // Execution then falls through to the null return instead of propagating to the
            // caller.
            e.printStackTrace();
        }
        // Reached only after the catch block. The try block always returns the bundle directly
        // when no exception occurs.
        return null;
    }

    /**
     * Main base address. Most constants below are HOST plus a path, including VIDIO_HOST. The
     * value is concatenated exactly as stored, with no separator handling, so any path beginning
     * with "/" is appended after whatever HOST ends with.
     */
    public static String get_HOST(Context context) {
        // Each call repeats the full PackageManager lookup. Nothing is cached between calls.
        Bundle bundle = getMetaDataBundle(context);
        // Assumes the lookup above produced a bundle. getString returns the value declared under
        // the manifest key HOST.
        return bundle.getString("HOST");
    }

    /**
     * Base for the pending-task endpoints (URL_TODO_LIST, URL_GET_PENDING_SCREEN_LIST,
     * URL_TODO_GET_LIST, URL_GET_TASK_COUNT_IN_MONTH, URL_GET_MONTH_TODO_COUNT). It is read from
     * its own manifest key, so it can point somewhere other than HOST.
     */
    public static String get_HOST_WAIT_PROCESS(Context context) {
        Bundle bundle = getMetaDataBundle(context);
        return bundle.getString("HOST_WAIT_PROCESS");
    }

    /**
     * Same lookup pattern as get_HOST. The image base is returned as-is to the caller rather than
     * being composed into a constant in this class.
     */
    public static String get_HOST_IMG(Context context) {
        Bundle bundle = getMetaDataBundle(context);
        return bundle.getString("HOST_IMG");
    }

    /**
     * Reads the HOST_IMG_REALM_NAME key the same way, with the same dependency on the bundle being
     * present.
     */
    public static String get_HOST_IMG_REALM_NAME(Context context) {
        Bundle bundle = getMetaDataBundle(context);
        return bundle.getString("HOST_IMG_REALM_NAME");
    }


    /**
     * Reads the HOST_JG key through a fresh metadata lookup on every call.
     */
    public static String get_HOST_JG(Context context) {
        Bundle bundle = getMetaDataBundle(context);
        return bundle.getString("HOST_JG");
    }

    /**
     * Reads JG_REPORT from the same bundle; the value is returned without any path appended.
     */
    public static String get_JG_REPORT(Context context) {
        Bundle bundle = getMetaDataBundle(context);
        return bundle.getString("JG_REPORT");
    }

    /**
     * Base for the app-store, theme, avatar, carousel and news-detail constants below. Those are
     * built from APP_HOST rather than HOST, so the two keys can differ per manifest.
     */
    public static String get_APP_HOST(Context context) {
        Bundle bundle = getMetaDataBundle(context);
        return bundle.getString("APP_HOST");
    }

    /**
     * Reads DOWNLOAD_HOST from the metadata on each call. The value is not combined with any path
     * here.
     */
    public static String get_DOWNLOAD_HOST(Context context) {
        Bundle bundle = getMetaDataBundle(context);
        return bundle.getString("DOWNLOAD_HOST");
    }

    // 推送类型，去掉前缀 "type"
    public static String get_PUSH_TYPE(Context context) {
        // Requires the PUSH_TYPE key to be declared, since its value is used directly by replace
        // on the next line.
        Bundle bundle = getMetaDataBundle(context);
        // String.replace removes every occurrence of "type", not just a leading one. For example,
        // "typeA" becomes "A", and "typeAtype" also becomes "A".
        return bundle.getString("PUSH_TYPE").replace("type", "");
    }
    /**
     * This is the only endpoint written as a complete literal instead of being built from a
     * metadata base. Changing HOST or APP_HOST in the manifest leaves it unchanged.
     */
    public static final String URL_DOWNLOAD_APP_GET_ALL = "http://203.0.113.1:2112/publish/downloadApp/getAllNew";

    /**
     * Static fields initialise in textual order, so VIDIO_HOST must stay above every constant that
     * concatenates it. If a constant were moved above this line, it would read the field before
     * assignment and embed the text "null". With HOST = H, this is H + "conference/" and
     * URL_JOIN_CONFERENCE is H + "conference/join_conference".
     */
    public static final String VIDIO_HOST = get_HOST(ContextCommon.getCommom().getContext()) + "conference/";

    //上传错误日志
    public static final String URL_UPLOAD_ERROR_LOG = get_HOST(ContextCommon.getCommom().getContext()) +"oomp/portal/save_errer_log";

    //加入会议
    public static final String URL_JOIN_CONFERENCE = VIDIO_HOST + "join_conference";
    //通过链接加入会议
    public static final String URL_JOIN_CONFERENCE_BY_URL = VIDIO_HOST + "join_conference_by_url";
    //上传推送设备id
    public static final String URL_UPLOAD_PUSH_DEVICE_ID = get_HOST(ContextCommon.getCommom().getContext())  + "/weiwo/pushcenter/prod-api/push/userdevice/add";
    //创建会议
    public static final String URL_CREATE_CONFERENCE = VIDIO_HOST + "create_conference";
    /**
     * 查询所有审批类型流程以及所拥有 的审批内容待处理信息（查询未读）
     */
    public static final String URL_QUERY_ALL_PROGRESS_RESOURCE = get_HOST(ContextCommon.getCommom().getContext())+ "conference/queryAllProgressResource";
    //已邀请会议
    public static final String URL_INVITED_CONFERENCES = VIDIO_HOST + "my_invited_conferences";
    //获取会议状态
    public static final String URL_GET_CONFERENCES_STATUS = VIDIO_HOST + "get_conferences_status";
    //已加入会议
    public static final String URL_MY_JOINED_CONFERENCES = VIDIO_HOST + "my_joined_conferences";
    //查询会议信息（query）
    public static final String URL_GET_CONFERENCE_BY_TOKEN = VIDIO_HOST + "getConferenceByToken";
    //拒绝加入会议
    public static final String URL_REFUSE_CONFERENCE = VIDIO_HOST + "handle_invitation";
    //结束会议
    public static final String URL_STOP_CONFERENCE = VIDIO_HOST + "stop_conference";
    //取消会议
    public static final String URL_CANCEL_CONFERENCE = VIDIO_HOST + "cancel_conference";
    //通过邀请码进入会议
    public static final String URL_ENTER_MEETING_BY_CODE = get_HOST(ContextCommon.getCommom().getContext()) + "/conference/getConferenceByInvitedCode";

    //登录
    public static final String URL_LOGIN = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/portal/login";
    //一键登录
    public static final String URL_ONE_CLICK_LOGIN = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/portal/passwdFreeLogin";
    //获取验证码
    public static final String URL_GET_MSG_CODE = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/eoms/eoms/getDynamicCode";
    //验证码登录
    public static final String URL_LOGIN_WITH_MSG_CODE = get_HOST(ContextCommon.getCommom().getContext()) + "oomp//portal/loginByDynamicCode";
    //忘记密码
    public static final String URL_FORGET_PASSWORD = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/portal/reset_eoms_password";
    //忘记密码，根据电话号重置密码
    public static final String URL_FORGET_PASSWORD_PHONE = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/portal/reset_password_byphone";

    //免密登陆设置/取消
    public static final String URL_SAVE_FACTOR_VALIDATE = get_HOST(ContextCommon.getCommom().getContext()) + "/oomp/portal/factorValidate";
    //修改密码
    public static final String URL_CHANGE_NUM_PASSWORD = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/portal/change_eoms_password";
    //获取顶层组织结构
    public static final String URL_GET_DEPT = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/address/get_top_org";
    //获取下层组织结构和人员结构
    public static final String URL_GET_NEXT_DEPT = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/address/get_sub_org";
    //获取分享二维码URL
    public static final String URL_GET_SHARE_URL = get_HOST(ContextCommon.getCommom().getContext()) + "conference/createConferenceUrl";
    //获取常用应用URL
    public static final String URL_GET_COMMON = get_APP_HOST(ContextCommon.getCommom().getContext()) + "/publish/store/getCommonApps";
    //获取新闻URL
    public static final String URL_NEWS = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/news/list";
    //首页banner地址
    public static final String URL_GET_HOME_BANNER = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/statistic/banner/getBanner";
    //获取意见箱URL
    public static final String URL_MAKE_COMPLAINTS = get_HOST(ContextCommon.getCommom().getContext()) + "esb/JT_EOMS_tucaoQuery/0?authcode=AUTH_CODE_PLACEHOLDER";
    //意见箱点赞
    public static final String URL_MAKE_COMPLAINTS_GIVE = get_HOST(ContextCommon.getCommom().getContext()) + "esb/JT_EOMS_TucaoLove/0?authcode=AUTH_CODE_PLACEHOLDER";
    //意见箱删除
    public static final String URL_MAKE_COMPLAINTS_DEL = get_HOST(ContextCommon.getCommom().getContext()) + "esb/JT_EOMS_TucaoDelete/0?authcode=AUTH_CODE_PLACEHOLDER";
    //意见箱发送
    public static final String URL_MAKE_COMPLAINTS_SEND = get_HOST(ContextCommon.getCommom().getContext()) + "esb/JT_EOMS_TucaoPush/0?authcode=AUTH_CODE_PLACEHOLDER";
    //保存手势
    public static final String URL_SAVE_GESTURE = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/portal/save_gesture";
    //根据组织id获取人员列表
    public static final String URL_GET_PERSON = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/address/get_org_users";
    //根据关键字查询人员或组织架构
    public static final String URL_SEARCH_PERSON_OR_ORG = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/address/do_search1";
    //获取应用商城列表
    public static final String URL_GET_APP = get_APP_HOST(ContextCommon.getCommom().getContext()) + "publish/store/getUserApps";
    //获取应用商城列表新接口
    public static final String URL_GET_USER_APPS_NEW = get_APP_HOST(ContextCommon.getCommom().getContext()) + "publish/store/getUserAppsNew";
    //获取code
    public static final String URL_GET_CODE = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/auth/get_code";
    //保存常用应用
    public static final String URL_SAVE_COMMON = get_APP_HOST(ContextCommon.getCommom().getContext()) + "/publish/store/editCommonApps";
    //通过code获取acessToken
    public static final String URL_GET_ACCESS = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/auth/get_access_token";
    //获取经常使用应用列表
    public static final String URL_GET_USUALLY_APP = get_HOST(ContextCommon.getCommom().getContext()) + "/publish/store/getUsuallyApp";
    //保持用过的应用
    public static final String URL_SAVE_USUALLY_APP = get_HOST(ContextCommon.getCommom().getContext()) + "/publish/store/addUsuallyApp";
    //订阅会议
    public static final String URL_SUBSCRIBE_CONFERENCE = VIDIO_HOST + "subscribe_conference";

    //获取待办信息
    public static final String URL_TODO_LIST = get_HOST_WAIT_PROCESS(ContextCommon.getCommom().getContext()) + "/oomp/pending/list";
    //获取推荐应用
    public static final String URL_GET_RECOMMEMD_APP = get_HOST(ContextCommon.getCommom().getContext()) + "/publish/store/getRecommend";
    //保存个人首页版块
    public static final String URL_SAVE_MY_BLOCKS = get_HOST(ContextCommon.getCommom().getContext()) + "/oomp/portal/save_my_blocks";
    //获取我的首页版块
    public static final String URL_GET_MY_BLOCKS = get_HOST(ContextCommon.getCommom().getContext()) + "/oomp/portal/get_my_blocks";
    //添加用户日历
    public static final String URL_ADD_USER_TASk = get_HOST(ContextCommon.getCommom().getContext()) + "/oomp/calendar/add_user_task";
    //更新用户日历
    public static final String URL_UPDATE_USER_TASk = get_HOST(ContextCommon.getCommom().getContext()) + "/oomp/calendar/update_user_task";
    //获取用户日历列表
    public static final String URL_FIND_USER_TASk = get_HOST(ContextCommon.getCommom().getContext()) + "/oomp/calendar/find_user_task_list";


    //语音接口
    public static final String URL_VOICE_ASSISTANT = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/app-store/store/voice_assistant";

    //保存常用联系人
    public static final String URL_SAVE_CONTACT = get_HOST(ContextCommon.getCommom().getContext()) + "/oomp/portal/saveContact";

    //删除常用联系人
    public static final String URL_DELETE_CONTACT = get_HOST(ContextCommon.getCommom().getContext()) + "/oomp/portal/deleteContact";

    //查询常用联系人
    public static final String URL_QUERY_CONTACT = get_HOST(ContextCommon.getCommom().getContext()) + "/oomp/portal/queryContact";

    //获取人员信息接口
    public static final String URL_GET_USER = get_HOST(ContextCommon.getCommom().getContext()) + "/oomp/address/get_user";
    /**群组接口**/
    //创建群组
    public static final String URL_GROUP_ADD = get_HOST(ContextCommon.getCommom().getContext()) + "conference/user/add_group_company";
    //获取群组
    public static final String URL_GROUP_GET = get_HOST(ContextCommon.getCommom().getContext()) + "conference/user/get_group";
    //修改群组
    public static final String URL_GROUP_UPDATE = get_HOST(ContextCommon.getCommom().getContext()) + "conference/user/update_group_company";
    //删除群组
    public static final String URL_GROUP_DELETE = get_HOST(ContextCommon.getCommom().getContext()) + "conference/user/delete_group";
    //确定用户的权限
    public static final String URL_QUERY_ROLES = get_HOST(ContextCommon.getCommom().getContext()) + "conference/user/get_user_info";
    /**
     * Built from HOST plus "conference/", which gives the same string as VIDIO_HOST +
     * "get_invited_members". For example, with HOST = H, both give H +
     * "conference/get_invited_members".
     */
    public static final String URL_GET_INVITED_MEMBERS = get_HOST(ContextCommon.getCommom().getContext()) + "conference/get_invited_members";

    /**
     * Mutes all participants through the server-side override endpoint. Like
     * URL_GET_INVITED_MEMBERS, it spells out "conference/" after HOST rather than reusing
     * VIDIO_HOST.
     */
    public static final String URL_MUTE_ALL = get_HOST(ContextCommon.getCommom().getContext()) + "conference/mute_audio_server_all_override";
    /**
     * Per-participant mute. It relies on VIDIO_HOST already being initialised above, and it pairs
     * with URL_UNMUTE_AUDIO on the next line, which uses the same base.
     */
    public static final String URL_MUTE_AUDIO = VIDIO_HOST+ "mute_audio";
    /**
     * Reverse of URL_MUTE_AUDIO, under the same VIDIO_HOST base.
     */
    public static final String URL_UNMUTE_AUDIO = VIDIO_HOST+ "unmute_audio";
    //会议 添加会议成员
    public static final String ADD_CONFERENCE_MEMBER = get_HOST(ContextCommon.getCommom().getContext()) + "conference/add_conference_member";
    //会议 踢出会场
    public static final String URL_REMOVE_MEMBER = VIDIO_HOST + "remove_member";
    //获取摄像头列表
    public static final String URL_GET_CAMERA = get_HOST(ContextCommon.getCommom().getContext()) + "conference/get_surveillance_camera";
    //摄像头呼入
    public static final String URL_INVITE_CAMERA = get_HOST(ContextCommon.getCommom().getContext()) + "conference/in_to_conference";
    //移交主席权
    public static final String URL_CHANGE_CONFERENCE_OWNER = get_HOST(ContextCommon.getCommom().getContext()) + "conference/change_conference_owner";
    //离开会议
    public static final String URL_LEAVE_CONFERENCE = get_HOST(ContextCommon.getCommom().getContext()) + "conference/leave_conference";
    //锁定会议
    public static final String URL_LOCK_ROOM = get_HOST(ContextCommon.getCommom().getContext()) + "conference/lock_room";
    //解锁会议
    public static final String URL_UNLOCK_ROOM = get_HOST(ContextCommon.getCommom().getContext()) + "conference/unlock_room";

    /**
     * Endpoint for changing a conference's status. Compare URL_GET_CONFERENCES_STATUS, which reads
     * the status through VIDIO_HOST.
     */
    public static final String URL_EDIT_CONFERENCES_STATUS= get_HOST(ContextCommon.getCommom().getContext()) + "conference/edit_conferences_status";

    /**
     * 启动录制
     */
    public static final String URL_START_VIDEO = get_HOST(ContextCommon.getCommom().getContext()) + "conference/start_video";
    /**
     * 停止录制
     */
    public static final String URL_STOP_VIDEO = get_HOST(ContextCommon.getCommom().getContext()) + "conference/stop_video";

    /**
     * 获取直播间地址
     */
    public static final String URL_GET_LIVE_ROOM = get_HOST(ContextCommon.getCommom().getContext()) + "conference/live/get_live_room";

    /**
     * 获取直播回看列表
     */

    public static final String URL_GET_LIVE_REPLAY_LIST = get_HOST(ContextCommon.getCommom().getContext()) + "conference/find_videotape_has_criteria";


    /**
     * 获取直播回看密码
     */

    public static final String URL_LIVE_REPLAY_PIN_VERIFICETION = get_HOST(ContextCommon.getCommom().getContext()) + "conference/verification";

    /**
     * 获取直播间链接地址和PIN
     */

    public static final String URL_GET_LIVING_ROOM_INFO = get_HOST(ContextCommon.getCommom().getContext()) + "conference/live/get_live_info";

    /**
     * 验证直播间PIN
     */

    public static final String URL_LIVING_VALIDATE_PIN = get_HOST(ContextCommon.getCommom().getContext()) + "conference/live/validate_live_pin";

    /**
     * 查询是否开启手势
     */
    public static final String URL_CHECK_GESTURE = get_HOST(ContextCommon.getCommom().getContext()) + "oomp/portal/check_gesture";
    /**
     * 获取用户主题
     */

    public static final String URL_GET_USER_THEME = get_APP_HOST(ContextCommon.getCommom().getContext()) + "/publish/store/getUserTheme";
    /**
     * 设置用户主题
     */

    public static final String URL_SET_USER_THEME = get_APP_HOST(ContextCommon.getCommom().getContext()) + "/publish/store/setUserTheme";
    /**
     * 获取新闻详情
     */
    public static final String URL_NEWS_DETAIL = get_APP_HOST(ContextCommon.getCommom().getContext()) + "oomp/news/detail";

    /**
     * 根据别名查询数据
     */
    public static final String URL_GET_QUERY_APPS = get_APP_HOST(ContextCommon.getCommom().getContext()) + "/publish/store/getQueryApps";

    /**
     * 头像获取
     */
    public static final String URL_HEAD_GET = get_APP_HOST(ContextCommon.getCommom().getContext()) + "oomp/address/get_avatar";
    /**
     * 获取首页的应用列表
     */
    public static final String URL_GET_HOME_PAGE_APP = get_APP_HOST(ContextCommon.getCommom().getContext()) + "/publish/store/getHomePageApp";
    /**
     * 获取用户token
     */
    public static final String URL_GET_USER_TOKEN = get_APP_HOST(ContextCommon.getCommom().getContext()) + "/oomp/auth/get_user_token";
    /**
     * 手机端使用该接口发送登录消息给客户端
     */
    public static final String URL_SEND_QR_CODE = get_APP_HOST(ContextCommon.getCommom().getContext()) + "conference/index/qrcode_login_session";

    /**
     * 获取轮播图
     */
    public static final String URL_GET_LUNBO = get_APP_HOST(ContextCommon.getCommom().getContext()) + "publish/store/getLunbo";

    /**
     * 信息采集入口的数据上传
     */
    public static final String URL_INFOCOLLECTION_ADD = get_APP_HOST(ContextCommon.getCommom().getContext()) + "publish/infoCollection/add";

    /**
     * 关于众维，版本说明的地址
     */
    public static final String URL_VERSION_DESCRIPTION = get_APP_HOST(ContextCommon.getCommom().getContext()) + "/weiwo/bbsm/VersionDescription.html";

    /**
     * 客户端上传升级日志的地址
     */
    public final static String URL_PORTAL_ADD_CLIENT_UP_GRADE_INFO=get_HOST(ContextCommon.getCommom().getContext())+"oomp/portal/addClientUpgradeInfo";

    /**
     * 获取用户指定分类下的皮肤
     */
    public final static String URL_GET_SKIN_SUB_JECT_BY_TYPE=get_HOST(ContextCommon.getCommom().getContext())+"oomp/statistic/skinSubject/getSkinSubjectByType";

    /**
     * 皮肤下载
     */
    public final static String URL_SKIN_SUBJECT_DOWNLOAD=get_HOST(ContextCommon.getCommom().getContext())+"oomp/statistic/skinSubject";

    /**
     * 使用情况上传
     */
    public final static String URL_UPLOAD_FUNCTION_USED=get_HOST(ContextCommon.getCommom().getContext())+"oomp/statistic/element/addInfo";

    /**
     * Built from HOST_WAIT_PROCESS, not HOST. Unlike the neighbouring pending URLs, the path has
     * no leading slash. With base B the result is B + "oomp/pending/getPendingScreenList", while
     * URL_TODO_GET_LIST is B + "/oomp/pending/getList". Whether B ends with "/" decides the
     * separator in each.
     */
    public final static String URL_GET_PENDING_SCREEN_LIST = get_HOST_WAIT_PROCESS(ContextCommon.getCommom().getContext())+"oomp/pending/getPendingScreenList";

    /**
     * 时间筛选待办列表
     */
    public final static String URL_TODO_GET_LIST = get_HOST_WAIT_PROCESS(ContextCommon.getCommom().getContext())+"/oomp/pending/getList";

    /**
     * 查询月内任务
     */
    public final static String URL_GET_TASK_COUNT_IN_MONTH = get_HOST_WAIT_PROCESS(ContextCommon.getCommom().getContext())+"/oomp/pending/get_task_count_in_month";

    /**
     * 热门应用排行
     */
    public final static String URL_GET_APP_RANKING_LIST = get_HOST(ContextCommon.getCommom().getContext())+"/oomp/statistic/report/getApplicationCount";

    /**
     * 月内任务统计
     * */
    public static final String URL_GET_MONTH_TODO_COUNT =  get_HOST_WAIT_PROCESS(ContextCommon.getCommom().getContext())+"/oomp/pending/getPendingsysIdName";


    /**
     * 用户近7日的登录数据统计
     */
    public final static String URL_GET_USER_LOGIN_TIME = get_HOST(ContextCommon.getCommom().getContext())+"/oomp/statistic/authStatistic/showLoginInfo7Days";

    /**
     * 应用近7日登录人数面板统计
     */
    public final static String URL_GET_USER_LOGIN_DAYS = get_HOST(ContextCommon.getCommom().getContext())+"/oomp/statistic/authStatistic/getAppLoginDays";

    /**
     * 用户每日登录总时间统计表
     */
    public final static String URL_GET_USER_DAY_LOGIN_TIME = get_HOST(ContextCommon.getCommom().getContext())+"/oomp/statistic/authStatistic/showLoginAvgByDay";

    /**
     *  登录人数省排名
     */
    public final static String URL_GET_USER_COUNTRY_RANKING = get_HOST(ContextCommon.getCommom().getContext())+"/oomp/statistic/authStatistic/userRankByAll";
    /**
     *  登录人数组织排名
     */
    public final static String URL_GET_USER_ORG_RANKING = get_HOST(ContextCommon.getCommom().getContext())+"/oomp/statistic/authStatistic/userRankByOrg";

    /**
     * 获取用户应用角色
     */
    public final static String URL_GET_USER_APP_ROLE = get_HOST(ContextCommon.getCommom().getContext())+"/publish/secondaryapptype/getUserAppRole";

    /**
     * 获取省份的所有的联系人
     */
    public final static String URL_COMP_ADMIN_GETALL = get_HOST(ContextCommon.getCommom().getContext())+"/publish/compadmin/getAll";

    /**
     * 获取应用类型列表
     */
    public final static String URL_SECONDARY_APP_TYPE_GET_TYPE_LIST = get_HOST(ContextCommon.getCommom().getContext())+"/publish/secondaryapptype/getTypeList";

    /**
     * 查询对应应用类型下的所有应用
     */
    public  final static String URL_COND_QUERY_USER_APP = get_HOST(ContextCommon.getCommom().getContext())+"/publish/secondaryapptype/condQueryUserApp";

    /**
     * 添加用户行为日志
     */
    public final static String URL_INSERT_USER_ACCESS_INFO = get_HOST(ContextCommon.getCommom().getContext())+"/oomp/statistic/userAccess/insertUserAccessInfo";

    /**
     * 下载html文件
     */
    public final static String URL_HTML_DOWNLOAD = get_HOST(ContextCommon.getCommom().getContext())+"/oomp/html/html/download";

    /**
     * 获取应用详情信息
     */
    public static final String URL_APP_DETAIL = get_HOST(ContextCommon.getCommom().getContext()) + "/publish/app/detail";

    /**
     * 用户手机端登录统计
     */
    public static final String URL_GET_USER_LOGIN_COUNT_BY_MOUTH = get_HOST(ContextCommon.getCommom().getContext()) + "/oomp/statistic/authStatistic/userLoginCountByMouth";

    /**
     *获取新闻列表
     */
    public static final String URL_NEWS_CIRCLE_LIST = get_HOST(ContextCommon.getCommom().getContext())+"/oomp/news/circle/list";

    /**
     *意见反馈
     */
    public static final String URL_FEEDBACK = get_HOST(ContextCommon.getCommom().getContext())+"oomp/portal/feedback";

    /**
     *获取意见反馈列表
     */
    public static final String URL_FEEDBACK_LIST = get_HOST(ContextCommon.getCommom().getContext())+"/oomp/portal/feedback_list";

    /**
     *删除意见反馈
     */
    public static final String URL_DELETE_FEEDBACK = get_HOST(ContextCommon.getCommom().getContext())+"/oomp/portal/deleteFeedback";

    /**
     * 批量上传使用情况
     */
    public static final String URL_UPLOAD_USE_LOG = get_HOST(ContextCommon.getCommom().getContext())+"/oomp/statistic/element/batchAddInfo";

    /**
     * 点各个分公司的加载的数据
     */
    public static final String URL_PROVINCE_USEINFO_BY_ASCRIPTION= get_HOST(ContextCommon.getCommom().getContext()) + "/oomp/statistic/systemStatistic/provinceUseInfoByAscription";

}
