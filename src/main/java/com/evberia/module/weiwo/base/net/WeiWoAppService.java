package com.evberia.module.weiwo.base.net;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evberia.lib.common.http.HttpCommom;
import com.evberia.lib.common.http.HttpInterface;
import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.module.weiwo.base.bean.AddConferenceMemberBean;
import com.evberia.module.weiwo.base.bean.MakeComplaintsEntity;
import com.evberia.module.weiwo.base.bean.MakeComplaintsGiveAndDelEntity;
import com.evberia.module.weiwo.base.bean.MakeComplaintsSendEntity;
import com.evberia.module.weiwo.base.bean.MeetingAudio;
import com.evberia.module.weiwo.base.bean.MeetingCreateBean;
import com.evberia.module.weiwo.base.bean.PushDeviceBean;
import com.evberia.module.weiwo.base.bean.RemoveMemberBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.net.base.Local;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * <p>业务接口统一入口</p>
 * Every operation posts to its endpoint in {@link Local} through {@link HttpCommom} (the OkGo
 * backend), and the result reaches the caller's callback as the response text. Parameters go as
 * one JSON object whose keys are the parameter names below (null values are left out); a bean is
 * sent as its own JSON, a ready body string as it is, and the feedback files as a multipart form.
 */
public class WeiWoAppService {

    private static volatile WeiWoAppService instance;

    private WeiWoAppService() {
    }

    public static WeiWoAppService getInstance() {
        if (instance == null) {
            synchronized (WeiWoAppService.class) {
                if (instance == null) {
                    instance = new WeiWoAppService();
                }
            }
        }
        return instance;
    }

    private HttpInterface http() {
        return HttpCommom.getInstance(HttpCommom.OKGO_HTTP_INSTANCE);
    }

    /**
     * keyValues are key, value pairs.
     */
    private void post(Context context, String url, NetworkCallback callback, Object... keyValues) {
        JSONObject params = new JSONObject(true);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        http().postMode(context, url, params.toJSONString(), callback);
    }

    private void postBody(Context context, String url, String body, NetworkCallback callback) {
        http().postMode(context, url, body, callback);
    }

    private void postBean(Context context, String url, Object bean, NetworkCallback callback) {
        http().postMode(context, url, JSON.toJSONString(bean), callback);
    }

    private List<String> appIds(List<AppBean> appBeanList) {
        List<String> ids = new ArrayList<>();
        if (appBeanList != null) {
            for (AppBean appBean : appBeanList) {
                ids.add(appBean.getApp_id());
            }
        }
        return ids;
    }

    /*----------------------------------- 登录 -----------------------------------*/

    //账号密码登录
    public void loginByPassword(Context context, String username, String password, int typePassword, NetworkCallback callback) {
        post(context, Local.URL_LOGIN, callback, "username", username, "password", password, "type", typePassword);
    }

    //二次验证（密码校验通过后按需下发短信验证码）
    public void factorValidate(Context context, String userName, String passRas, String verifiCode, String versionName, String type, NetworkCallback callback) {
        post(context, Local.URL_SAVE_FACTOR_VALIDATE, callback, "username", userName, "password", passRas,
                "verifiCode", verifiCode, "version", versionName, "type", type);
    }

    //一键登录
    public void oneClickLogin(Context context, String username, NetworkCallback callback) {
        post(context, Local.URL_ONE_CLICK_LOGIN, callback, "username", username);
    }

    //获取短信验证码
    public void GetMsgCodeNet(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_GET_MSG_CODE, callback, "account", account);
    }

    //验证码登录
    public void loginWithMsgCode(Context context, String account, String verificationCode, NetworkCallback callback) {
        post(context, Local.URL_LOGIN_WITH_MSG_CODE, callback, "account", account, "code", verificationCode);
    }

    //忘记密码，按账号和手机号重置
    public void ForgetPassword(Context context, String account, String phone, NetworkCallback callback) {
        post(context, Local.URL_FORGET_PASSWORD, callback, "account", account, "phone", phone);
    }

    //忘记密码，按手机号重置
    public void ForgetPassword(Context context, String phone, NetworkCallback callback) {
        post(context, Local.URL_FORGET_PASSWORD_PHONE, callback, "phone", phone);
    }

    //修改密码
    public void changePassword(Context context, String oldPassword, String newPassword, NetworkCallback callback) {
        post(context, Local.URL_CHANGE_NUM_PASSWORD, callback, "account", WeiWoUserUtils.getAccount(),
                "oldPassword", oldPassword, "newPassword", newPassword);
    }

    //保存手势密码
    public void gestureSaveToService(Context context, String pass, NetworkCallback callback) {
        post(context, Local.URL_SAVE_GESTURE, callback, "user_id", WeiWoUserUtils.getUserId(), "gesture", pass);
    }

    //校验手势密码
    public void checkGesture(Context context, String user_id, String gesture, NetworkCallback callback) {
        post(context, Local.URL_CHECK_GESTURE, callback, "user_id", user_id, "gesture", gesture);
    }

    //省份管理员列表
    public void compAdminGetAll(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_COMP_ADMIN_GETALL, callback, "account", account);
    }

    //上传推送设备信息
    public void uploadPushID(Context context, PushDeviceBean pushDeviceBean, NetworkCallback callback) {
        postBean(context, Local.URL_UPLOAD_PUSH_DEVICE_ID, pushDeviceBean, callback);
    }

    //批量上传使用情况，content为JSON数组文本
    public void uploadUseLog(Context context, String content, NetworkCallback callback) {
        postBody(context, Local.URL_UPLOAD_USE_LOG, content, callback);
    }

    //获取用户主题
    public void getUserTheme(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_GET_USER_THEME, callback, "account", account);
    }

    //设置用户主题
    public void setUserTheme(Context context, String account, String theme, NetworkCallback callback) {
        post(context, Local.URL_SET_USER_THEME, callback, "account", account, "theme", theme);
    }

    /*----------------------------------- 首页 -----------------------------------*/

    //首页banner
    public void getBanner(Context context, NetworkCallback callback) {
        post(context, Local.URL_GET_HOME_BANNER, callback, "account", WeiWoUserUtils.getAccount());
    }

    //新闻公告
    public void getNews(Context context, int type, int page, int size, NetworkCallback callback) {
        post(context, Local.URL_NEWS, callback, "type", type, "page", page, "size", size);
    }

    //新闻详情
    public void newsDetail(Context context, String id, NetworkCallback callback) {
        post(context, Local.URL_NEWS_DETAIL, callback, "id", id);
    }

    //圈子列表
    public void newsCircleList(Context context, NetworkCallback callback) {
        post(context, Local.URL_NEWS_CIRCLE_LIST, callback, "account", WeiWoUserUtils.getAccount());
    }

    //获取我的首页版块
    public void getMyBlocks(Context context, String userId, NetworkCallback callback) {
        post(context, Local.URL_GET_MY_BLOCKS, callback, "user_id", userId);
    }

    //保存我的首页版块，json为请求体
    public void saveMyBlocks(Context context, String json, NetworkCallback callback) {
        postBody(context, Local.URL_SAVE_MY_BLOCKS, json, callback);
    }

    //待办列表
    public void getTodoList(Context context, String userID, String page, String size, String startTime, String endTime, NetworkCallback callback) {
        post(context, Local.URL_TODO_LIST, callback, "userId", userID, "page", page, "size", size,
                "startTime", startTime, "endTime", endTime);
    }

    //按时间和条件筛选待办
    public void getScreenTodoList(Context context, String sysId, String beginTime, String endTime, String keyword, String appId,
                                  String status, String userId, int size, int page, String isCount, NetworkCallback callback) {
        post(context, Local.URL_TODO_GET_LIST, callback, "sysId", sysId, "beginTime", beginTime, "endTime", endTime,
                "keyword", keyword, "appId", appId, "status", status, "userId", userId, "size", size, "page", page,
                "isCount", isCount);
    }

    //待办筛选条件（系统、类型、状态）
    public void getPendingScreenList(Context context, NetworkCallback callback) {
        post(context, Local.URL_GET_PENDING_SCREEN_LIST, callback, "userId", WeiWoUserUtils.getAccount());
    }

    //某月每天的待办数
    public void getTaskCountInMonth(Context context, String userId, String month, NetworkCallback callback) {
        post(context, Local.URL_GET_TASK_COUNT_IN_MONTH, callback, "userId", userId, "month", month);
    }

    /*----------------------------------- 日历 -----------------------------------*/

    //用户日历任务，按起止时间
    public void findUserTask(Context context, String account, String startTime, String endTime, String msgId, NetworkCallback callback) {
        post(context, Local.URL_FIND_USER_TASk, callback, "account", account, "startTime", startTime, "endTime", endTime, "msgId", msgId);
    }

    //用户日历任务，按月（yyyy-MM）
    public void findUserTask(Context context, String account, String month, String msgId, NetworkCallback callback) {
        post(context, Local.URL_FIND_USER_TASk, callback, "account", account, "month", month, "msgId", msgId);
    }

    //添加日历任务
    public void addUserTask(Context context, String sysId, String createId, String createName, String taskName, String taskTime,
                            String endTime, String users, String usersName, String color, String isPublic, String isbusy,
                            String address, String pushTime, NetworkCallback callback) {
        post(context, Local.URL_ADD_USER_TASk, callback, "sysId", sysId, "createId", createId, "createName", createName,
                "taskName", taskName, "taskTime", taskTime, "endTime", endTime, "users", users, "usersName", usersName,
                "color", color, "isPublic", isPublic, "isbusy", isbusy, "address", address, "pushTime", pushTime);
    }

    //修改日历任务
    public void updateUserTask(Context context, String taskId, String sysId, String createId, String createName, String taskName,
                               String taskTime, String endTime, String users, String usersName, String color, String isPublic,
                               String isbusy, String address, String pushTime, NetworkCallback callback) {
        post(context, Local.URL_UPDATE_USER_TASk, callback, "taskId", taskId, "sysId", sysId, "createId", createId,
                "createName", createName, "taskName", taskName, "taskTime", taskTime, "endTime", endTime, "users", users,
                "usersName", usersName, "color", color, "isPublic", isPublic, "isbusy", isbusy, "address", address,
                "pushTime", pushTime);
    }

    /*----------------------------------- 其他 -----------------------------------*/

    //获取头像
    public void getAvatar(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_HEAD_GET, callback, "account", account);
    }

    //添加用户行为日志
    public void insertUserAccessInfo(Context context, String account, String accessPage, String levelPage, String phoneType,
                                     String appVersion, NetworkCallback callback) {
        post(context, Local.URL_INSERT_USER_ACCESS_INFO, callback, "account", account, "accessPage", accessPage,
                "levelPage", levelPage, "phoneType", phoneType, "appVersion", appVersion);
    }

    //H5资源包下载信息
    public void htmlDownload(Context context, String account, String version, NetworkCallback callback) {
        post(context, Local.URL_HTML_DOWNLOAD, callback, "account", account, "version", version);
    }

    //上传客户端升级日志
    public void addClientUpgradeInfo(Context context, String account, String device_id, String device_name, String device_type,
                                     String device_os, String address, String app_version, String upgrade_version,
                                     NetworkCallback callback) {
        post(context, Local.URL_PORTAL_ADD_CLIENT_UP_GRADE_INFO, callback, "account", account, "device_id", device_id,
                "device_name", device_name, "device_type", device_type, "device_os", device_os, "address", address,
                "app_version", app_version, "upgrade_version", upgrade_version);
    }

    /**
     * The list address is fixed in Local; the manifest meta-data DOWNLOAD_APP_GET_ALL, when set,
     * points it elsewhere.
     */
    public void downloadAppGetAll(Context context, String platform, NetworkCallback callback) {
        String url = Local.URL_DOWNLOAD_APP_GET_ALL;
        Bundle bundle = Local.getMetaDataBundle(context);
        if (bundle != null && bundle.getString("DOWNLOAD_APP_GET_ALL") != null) {
            url = bundle.getString("DOWNLOAD_APP_GET_ALL");
        }
        post(context, url, callback, "platform", platform);
    }

    //语音助手
    public void sendUserOrder(Context context, String msg, NetworkCallback callback) {
        post(context, Local.URL_VOICE_ASSISTANT, callback, "account", WeiWoUserUtils.getAccount(), "msg", msg);
    }

    /*----------------------------------- 应用 -----------------------------------*/

    //用户的全部应用（按三级分组）
    public void getAppList(Context context, String type, String versionName, String theme, JSONArray jsonArray, NetworkCallback callback) {
        post(context, Local.URL_GET_USER_APPS_NEW, callback, "account", WeiWoUserUtils.getAccount(), "type", type,
                "version", versionName, "theme", theme, "apps", JSON.parseArray(jsonArray == null ? "[]" : jsonArray.toString()));
    }

    //我的常用应用
    public void getCommonApps(Context context, NetworkCallback callback, String account, String theme) {
        post(context, Local.URL_GET_COMMON, callback, "account", account, "theme", theme);
    }

    //保存常用应用
    public void saveCommon(Context context, List<AppBean> appBeanList, NetworkCallback callback) {
        post(context, Local.URL_SAVE_COMMON, callback, "account", WeiWoUserUtils.getAccount(), "app_ids", appIds(appBeanList));
    }

    //首页展示的经常使用应用
    public void getUsuallyApp(Context context, String account, String theme, NetworkCallback callback) {
        post(context, Local.URL_GET_USUALLY_APP, callback, "account", account, "theme", theme);
    }

    //保存首页展示的应用
    public void saveShowMainAppList(Context context, List<AppBean> showMainAppList, NetworkCallback callback) {
        post(context, Local.URL_SAVE_USUALLY_APP, callback, "account", WeiWoUserUtils.getAccount(), "app_ids", appIds(showMainAppList));
    }

    //推荐应用
    public void getRecommend(Context context, String account, String theme, String platform, NetworkCallback callback) {
        post(context, Local.URL_GET_RECOMMEMD_APP, callback, "account", account, "theme", theme, "platform", platform);
    }

    //应用商城轮播图
    public void getLunbo(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_GET_LUNBO, callback, "account", account);
    }

    //热门应用排行
    public void getAppRankingList(Context context, String period, NetworkCallback callback) {
        post(context, Local.URL_GET_APP_RANKING_LIST, callback, "period", period);
    }

    //分公司使用情况
    public void provinceUseInfoByAscription(Context context, String recordTime, NetworkCallback callback) {
        post(context, Local.URL_PROVINCE_USEINFO_BY_ASCRIPTION, callback, "recordTime", recordTime);
    }

    //用户应用角色
    public void getUserAppRole(Context context, String user_id, String portal_version, String platform, String theme, String type,
                               NetworkCallback callback) {
        post(context, Local.URL_GET_USER_APP_ROLE, callback, "user_id", user_id, "portal_version", portal_version,
                "platform", platform, "theme", theme, "type", type);
    }

    //应用类型列表
    public void getTypeList(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_SECONDARY_APP_TYPE_GET_TYPE_LIST, callback, "account", account);
    }

    //按角色和类型查询应用
    public void condQueryUserApp(Context context, List<String> roles, List<String> types, String account, String portal_version,
                                 String theme, String platform, NetworkCallback callback) {
        post(context, Local.URL_COND_QUERY_USER_APP, callback, "roles", roles, "types", types, "account", account,
                "portal_version", portal_version, "theme", theme, "platform", platform);
    }

    //应用详情
    public void appDetail(Context context, String account, String theme, String app_id, String platform, NetworkCallback callback) {
        post(context, Local.URL_APP_DETAIL, callback, "account", account, "theme", theme, "app_id", app_id, "platform", platform);
    }

    //按别名查询应用
    public void getQueryApps(Context context, String token, String type, String param, String skin, NetworkCallback callback) {
        post(context, Local.URL_GET_QUERY_APPS, callback, "token", token, "type", type, "param", param, "skin", skin);
    }

    //首页的应用列表
    public void getHomePageApp(Context context, String account, String theme, String platform, NetworkCallback callback) {
        post(context, Local.URL_GET_HOME_PAGE_APP, callback, "account", account, "theme", theme, "platform", platform);
    }

    //信息采集入口的数据上传
    public void infoCollectionAdd(Context context, int product, int type, String currentMenuName, String userName, String mssName,
                                  String accessIp, String accessTime, NetworkCallback callback) {
        post(context, Local.URL_INFOCOLLECTION_ADD, callback, "product", product, "type", type, "currentMenuName", currentMenuName,
                "userName", userName, "mssName", mssName, "accessIp", accessIp, "accessTime", accessTime);
    }

    //获取用户token
    public void getUserToken(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_GET_USER_TOKEN, callback, "account", account);
    }

    //用户token换取应用授权code
    public void getCode(Context context, String userToken, String appId, NetworkCallback callback) {
        post(context, Local.URL_GET_CODE, callback, "user_token", userToken, "app_id", appId);
    }

    //code换取accessToken
    public void getAccessToken(Context context, String code, String appId, String secretKey, String bundleID, String version,
                               NetworkCallback callback) {
        post(context, Local.URL_GET_ACCESS, callback, "code", code, "app_id", appId, "secret_key", secretKey,
                "bundleID", bundleID, "version", version);
    }

    /*----------------------------------- 我的 -----------------------------------*/

    //近7日登录时长
    public void getUserLoginTime(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_GET_USER_LOGIN_TIME, callback, "account", account);
    }

    //应用近7日登录人数
    public void getUserLoginDays(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_GET_USER_LOGIN_DAYS, callback, "account", account);
    }

    //每日登录总时间
    public void getUserDayLoginTime(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_GET_USER_DAY_LOGIN_TIME, callback, "account", account);
    }

    //登录人数省排名
    public void getUserCountryRanking(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_GET_USER_COUNTRY_RANKING, callback, "account", account);
    }

    //登录人数组织排名
    public void getUserOrgRanking(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_GET_USER_ORG_RANKING, callback, "account", account);
    }

    //手机端按月登录统计
    public void getUserLoginCountByMouth(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_GET_USER_LOGIN_COUNT_BY_MOUTH, callback, "account", account);
    }

    //意见反馈，附带图片或视频
    public void submitFeedbackToService(Context context, String user_id, String content, String phone, List<File> files,
                                        NetworkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("content", content);
        params.put("phone", phone);
        http().uploadFileAndParamsPostMode(context, Local.URL_FEEDBACK, params, "files", files, callback);
    }

    //意见反馈列表
    public void feedbackList(Context context, String user_id, String pageNum, String pageSize, NetworkCallback callback) {
        post(context, Local.URL_FEEDBACK_LIST, callback, "user_id", user_id, "pageNum", pageNum, "pageSize", pageSize);
    }

    //删除意见反馈
    public void deleteFeedback(Context context, String user_id, String feedbackId, NetworkCallback callback) {
        post(context, Local.URL_DELETE_FEEDBACK, callback, "user_id", user_id, "feedbackId", feedbackId);
    }

    /*----------------------------------- 通讯录 -----------------------------------*/

    //顶层组织
    public void getTopDeptList(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_GET_DEPT, callback, "account", account);
    }

    //下层组织和人员
    public void getSubDept(Context context, String id, NetworkCallback callback) {
        post(context, Local.URL_GET_NEXT_DEPT, callback, "id", id);
    }

    //组织下的人员
    public void getPerson(Context context, String departmentId, NetworkCallback callback) {
        post(context, Local.URL_GET_PERSON, callback, "departmentId", departmentId);
    }

    //搜索人员
    public void searchPerson(Context context, String condition, String pageSize, String page, String organ, NetworkCallback callback) {
        post(context, Local.URL_SEARCH_PERSON_OR_ORG, callback, "search_type", "person", "condition", condition,
                "pageSize", pageSize, "page", page, "organ", organ);
    }

    //搜索组织
    public void searchOrgan(Context context, String condition, String pageSize, String page, String organ, NetworkCallback callback) {
        post(context, Local.URL_SEARCH_PERSON_OR_ORG, callback, "search_type", "organ", "condition", condition,
                "pageSize", pageSize, "page", page, "organ", organ);
    }

    //人员信息
    public void getUser(Context context, String account, NetworkCallback callback) {
        post(context, Local.URL_GET_USER, callback, "account", account);
    }

    //保存常用联系人
    public void saveContact(Context context, String userId, String contactIds, NetworkCallback callback) {
        post(context, Local.URL_SAVE_CONTACT, callback, "userId", userId, "contactIds", contactIds);
    }

    //删除常用联系人
    public void deleteContact(Context context, String contactId, NetworkCallback callback) {
        post(context, Local.URL_DELETE_CONTACT, callback, "contactId", contactId);
    }

    //查询常用联系人
    public void queryContact(Context context, String userId, String contactId, NetworkCallback callback) {
        post(context, Local.URL_QUERY_CONTACT, callback, "userId", userId, "contactId", contactId);
    }

    //创建群组，body为群组JSON
    public void addGroupgCompany(Context context, String body, NetworkCallback callback) {
        postBody(context, Local.URL_GROUP_ADD, body, callback);
    }

    //修改群组，body为群组JSON
    public void updateGroupCompany(Context context, String body, NetworkCallback callback) {
        postBody(context, Local.URL_GROUP_UPDATE, body, callback);
    }

    //获取群组
    public void getGroup(Context context, String userAccount, int page_size, int page_number, NetworkCallback callback) {
        post(context, Local.URL_GROUP_GET, callback, "user_account", userAccount, "page_size", page_size, "page_number", page_number);
    }

    //删除群组
    public void deleteGroup(Context context, String userId, String groupId, NetworkCallback callback) {
        post(context, Local.URL_GROUP_DELETE, callback, "user_id", userId, "group_id", groupId);
    }

    //用户的会议权限
    public void queryRoles(Context context, String userId, NetworkCallback callback) {
        post(context, Local.URL_QUERY_ROLES, callback, "user_id", userId);
    }

    /*----------------------------------- 会议 -----------------------------------*/

    //立即创建会议
    public void MeetingCreateNow(Context context, MeetingCreateBean meetingCreateBean, NetworkCallback callback) {
        postBean(context, Local.URL_CREATE_CONFERENCE, meetingCreateBean, callback);
    }

    //预约会议
    public void subscribeConference(Context context, MeetingCreateBean meetingCreateBean, NetworkCallback callback) {
        postBean(context, Local.URL_SUBSCRIBE_CONFERENCE, meetingCreateBean, callback);
    }

    //待参加的会议
    public void getWaitMeeting(Context context, String userID, NetworkCallback callback) {
        post(context, Local.URL_INVITED_CONFERENCES, callback, "user_id", userID);
    }

    //已参加的会议
    public void getFinishMeetingList(Context context, String userID, int page, int pagesize, NetworkCallback callback) {
        post(context, Local.URL_MY_JOINED_CONFERENCES, callback, "user_id", userID, "page", page, "pagesize", pagesize);
    }

    //审批类型和未读的待处理信息
    public void queryAllProgressResource(Context context, NetworkCallback callback) {
        post(context, Local.URL_QUERY_ALL_PROGRESS_RESOURCE, callback, "user_id", WeiWoUserUtils.getUserId());
    }

    //加入会议
    public void joinMeetingToNet(Context context, String user_id, String conference_id, NetworkCallback callback) {
        post(context, Local.URL_JOIN_CONFERENCE, callback, "user_id", user_id, "conference_id", conference_id);
    }

    //通过链接加入会议
    public void joinMeetingByUrlNet(Context context, String user_id, String conference_id, boolean isPin, boolean isAdmin,
                                    String conferenceName, NetworkCallback callback) {
        post(context, Local.URL_JOIN_CONFERENCE_BY_URL, callback, "user_id", user_id, "conference_id", conference_id,
                "isPin", isPin, "isAdmin", isAdmin, "conferenceName", conferenceName);
    }

    //通过邀请码查询会议
    public void EnterMeetingByCodeNet(Context context, String invitedCode, NetworkCallback callback) {
        post(context, Local.URL_ENTER_MEETING_BY_CODE, callback, "invitedCode", invitedCode);
    }

    //通过分享token查询会议
    public void getMeetingByToken(Context context, String token, NetworkCallback callback) {
        post(context, Local.URL_GET_CONFERENCE_BY_TOKEN, callback, "token", token);
    }

    //拒绝会议邀请
    public void refuseMeeting(Context context, String user_id, String conference_id, int handle_status, NetworkCallback callback) {
        post(context, Local.URL_REFUSE_CONFERENCE, callback, "user_id", user_id, "conference_id", conference_id,
                "handle_status", handle_status);
    }

    //结束会议
    public void stopMeeting(Context context, String user_id, String conference_id, NetworkCallback callback) {
        post(context, Local.URL_STOP_CONFERENCE, callback, "user_id", user_id, "conference_id", conference_id);
    }

    //取消会议
    public void cancelMeeting(Context context, String user_id, String conference_id, NetworkCallback callback) {
        post(context, Local.URL_CANCEL_CONFERENCE, callback, "user_id", user_id, "conference_id", conference_id);
    }

    //会议分享链接
    public void getShareUrl(Context context, String conference_id, String account, String expire_millis, NetworkCallback callback) {
        post(context, Local.URL_GET_SHARE_URL, callback, "conference_id", conference_id, "account", account,
                "expire_millis", expire_millis);
    }

    //参会人员
    public void meetingGetParticipants(Context context, String user_id, String conference_id, NetworkCallback callback) {
        post(context, Local.URL_GET_INVITED_MEMBERS, callback, "user_id", user_id, "conference_id", conference_id);
    }

    //添加参会人员
    public void addConferenceMember(Context context, AddConferenceMemberBean addConferenceMemberBean, NetworkCallback callback) {
        postBean(context, Local.ADD_CONFERENCE_MEMBER, addConferenceMemberBean, callback);
    }

    //踢出会场
    public void meetingRemoveMemberNet(Context context, RemoveMemberBean removeMemberBean, NetworkCallback callback) {
        postBean(context, Local.URL_REMOVE_MEMBER, removeMemberBean, callback);
    }

    //全体静音或取消
    public void MeetingAllMuteNet(Context context, String conference_id, String user_id, String muteState, String participant_id,
                                  NetworkCallback callback) {
        post(context, Local.URL_MUTE_ALL, callback, "conference_id", conference_id, "user_id", user_id,
                "mute_state", muteState, "participant_id", participant_id);
    }

    //静音某人
    public void muteAudioNet(Context context, MeetingAudio meetingAudio, NetworkCallback callback) {
        postBean(context, Local.URL_MUTE_AUDIO, meetingAudio, callback);
    }

    //取消静音某人
    public void cancelMuteAudioNet(Context context, MeetingAudio meetingAudio, NetworkCallback callback) {
        postBean(context, Local.URL_UNMUTE_AUDIO, meetingAudio, callback);
    }

    //离开会议
    public void leaveConference(Context context, MeetingAudio meetingAudio, NetworkCallback callback) {
        postBean(context, Local.URL_LEAVE_CONFERENCE, meetingAudio, callback);
    }

    //移交主席权
    public void changeConferenceOwner(Context context, String user_id, String conference_id, String ownerAccountId,
                                      NetworkCallback callback) {
        post(context, Local.URL_CHANGE_CONFERENCE_OWNER, callback, "user_id", user_id, "conference_id", conference_id,
                "owner_account_id", ownerAccountId);
    }

    //锁定会议
    public void lockRoom(Context context, String conference_id, String user_id, String mobile_type, NetworkCallback callback) {
        post(context, Local.URL_LOCK_ROOM, callback, "conference_id", conference_id, "user_id", user_id, "mobile_type", mobile_type);
    }

    //解锁会议
    public void unLockRoom(Context context, String conference_id, String user_id, String mobile_type, NetworkCallback callback) {
        post(context, Local.URL_UNLOCK_ROOM, callback, "conference_id", conference_id, "user_id", user_id, "mobile_type", mobile_type);
    }

    //修改会议状态（锁定、全体音频、全体视频）
    public void editConferencesStatus(Context context, String conference_id, String user_id, String mobile_type, String lock_status,
                                      String audio_server_all_status, String video_server_all_status, NetworkCallback callback) {
        post(context, Local.URL_EDIT_CONFERENCES_STATUS, callback, "conference_id", conference_id, "user_id", user_id,
                "mobile_type", mobile_type, "lock_status", lock_status, "audio_server_all_status", audio_server_all_status,
                "video_server_all_status", video_server_all_status);
    }

    //获取会议状态
    public void getConferencesStatus(Context context, String conference_id, String user_id, NetworkCallback callback) {
        post(context, Local.URL_GET_CONFERENCES_STATUS, callback, "conference_id", conference_id, "user_id", user_id);
    }

    //启动录制
    public void startVideo(Context context, String conference_id, String mobile_type, List participant_ids, String user_id,
                           NetworkCallback callback) {
        post(context, Local.URL_START_VIDEO, callback, "conference_id", conference_id, "mobile_type", mobile_type,
                "participant_ids", participant_ids, "user_id", user_id);
    }

    //停止录制
    public void stopVideo(Context context, String conference_id, String mobile_type, List participant_ids, String user_id,
                          NetworkCallback callback) {
        post(context, Local.URL_STOP_VIDEO, callback, "conference_id", conference_id, "mobile_type", mobile_type,
                "participant_ids", participant_ids, "user_id", user_id);
    }

    //摄像头列表
    public void getSurveillanceCamera(Context context, NetworkCallback callback) {
        post(context, Local.URL_GET_CAMERA, callback, "user_id", WeiWoUserUtils.getUserId());
    }

    //摄像头呼入会议
    public void inviteCameraNet(Context context, String user_id, String conference_id, String invite, NetworkCallback callback) {
        post(context, Local.URL_INVITE_CAMERA, callback, "user_id", user_id, "conference_id", conference_id, "invite", invite);
    }

    /*----------------------------------- 直播 -----------------------------------*/

    //直播间
    public void getLivingRoom(Context context, String user_id, NetworkCallback callback) {
        post(context, Local.URL_GET_LIVE_ROOM, callback, "user_id", user_id);
    }

    //直播间链接和PIN
    public void getLivingRoomInfo(Context context, String user_id, String live_room, NetworkCallback callback) {
        post(context, Local.URL_GET_LIVING_ROOM_INFO, callback, "user_id", user_id, "live_room", live_room);
    }

    //验证直播间PIN
    public void livingValidatePin(Context context, String user_id, String live_room, String pin, NetworkCallback callback) {
        post(context, Local.URL_LIVING_VALIDATE_PIN, callback, "user_id", user_id, "live_room", live_room, "pin", pin);
    }

    //直播回看列表
    public void getLiveReplayList(Context context, int page, int pagesize, String user_id, boolean isBetref, NetworkCallback callback) {
        post(context, Local.URL_GET_LIVE_REPLAY_LIST, callback, "page", page, "pagesize", pagesize, "user_id", user_id,
                "isBetref", isBetref);
    }

    //验证直播回看密码
    public void checkLiveReplayPin(Context context, String user_id, String objectId, String pin, NetworkCallback callback) {
        post(context, Local.URL_LIVE_REPLAY_PIN_VERIFICETION, callback, "user_id", user_id, "objectId", objectId, "pin", pin);
    }

    /*----------------------------------- 吐槽 -----------------------------------*/

    //最新吐槽
    public void getMakeComplaintList(Context context, MakeComplaintsEntity makeComplaintsEntity, NetworkCallback callback) {
        postBean(context, Local.URL_MAKE_COMPLAINTS, makeComplaintsEntity, callback);
    }

    //热门吐槽
    public void getComplaintsHotList(Context context, MakeComplaintsEntity makeComplaintsEntity, NetworkCallback callback) {
        postBean(context, Local.URL_MAKE_COMPLAINTS, makeComplaintsEntity, callback);
    }

    //点赞
    public void setMakeComplaintsThumbsUp(Context context, MakeComplaintsGiveAndDelEntity entity, NetworkCallback callback) {
        postBean(context, Local.URL_MAKE_COMPLAINTS_GIVE, entity, callback);
    }

    //删除
    public void deleteMakeComplaint(Context context, MakeComplaintsGiveAndDelEntity entity, NetworkCallback callback) {
        postBean(context, Local.URL_MAKE_COMPLAINTS_DEL, entity, callback);
    }

    //发送
    public void sendComplaintRequest(Context context, MakeComplaintsSendEntity entity, NetworkCallback callback) {
        postBean(context, Local.URL_MAKE_COMPLAINTS_SEND, entity, callback);
    }
}
