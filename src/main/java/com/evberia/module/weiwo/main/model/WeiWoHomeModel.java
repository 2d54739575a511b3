/*
 * Network facade for the home screen. Most methods forward their arguments unchanged to the
 * matching call on the shared WeiWoAppService instance. They deliver results only through the
 * callback they are given, either CallbackSucOrFail or NetworkCallback depending on the endpoint.
 * The class keeps no fields, so calls can be made in any order and repeated. getCommonApps and
 * updateApk differ: the first reads the stored account itself, and the second builds and starts an
 * Updater download instead of calling the service.
 */
package com.evberia.module.weiwo.main.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.com.unicom.module.updater.ProgressListener;
import cn.com.unicom.module.updater.Updater;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;

import org.json.JSONArray;

public class WeiWoHomeModel extends BaseModel {

    public void getCommonApps(Context context, String theme, CallbackSucOrFail callbackSucOrFail) {
        String account = WeiWoUserUtils.getAccount();
        // The account comes from WeiWoUserUtils, not from the caller; when it is empty no request
        // is made and the callback is never invoked, so a caller waiting on it gets nothing.
        if (!TextUtils.isEmpty(account)) {
            // The service takes the callback before account and theme.
            WeiWoAppService.getInstance().getCommonApps(context, callbackSucOrFail, account, theme);
        }
    }

    public void getBanner(Context context, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getBanner(context, callbackSucOrFail);
    }

    public void getNews(Context context, int type, int page, int size, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getNews(context, type, page, size, callbackSucOrFail);
    }

    public void getAppList(Context context, String type, String versionName, String theme, JSONArray jsonArray, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getAppList(context, type, versionName, theme, jsonArray, callbackSucOrFail);
    }

    public void getCode(Context context, String userToken, String appID, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getCode(context, userToken, appID, callbackSucOrFail);
    }

    public void getUsuallyApp(Context context, String account, String theme, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getUsuallyApp(context, account, theme, callbackSucOrFail);
    }

    /**
     * Page and size go out as strings on this endpoint, unlike getPaddingList below, which takes
     * ints.
     */
    public void getTodoList(Context context, String userID, String page, String size, String StartTime, String EndTime, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getTodoList(context, userID, page, size, StartTime, EndTime, callbackSucOrFail);
    }

    public void getPaddingList(Context context,
                               String userId,
                               String beginTime,
                               String endTime,
                               int size,
                               int pageIndex,
                               String isCount,
                               CallbackSucOrFail callbackSucOrFail) {
        // This is the same screened to-do request the list models make, but isCount is forwarded
        // in the last filter slot where they pass null. Size precedes pageIndex, matching this
        // method's own parameter order.
        WeiWoAppService.getInstance().getScreenTodoList(context,
                null, beginTime, endTime, null, null, null,
                userId, size, pageIndex, isCount, callbackSucOrFail);
    }

    /**
     * Forwards to the service's getWaitMeeting, whose name differs from this method's.
     */
    public void getLiveMeetingList(Context context, String userId, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getWaitMeeting(context, userId, callbackSucOrFail);
    }

    /**
     * 获取推荐
     */
    public void getRecommend(Context context, String account, String theme, String platform, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getRecommend(context, account, theme, platform, callbackSucOrFail);
    }

    /**
     * Code, app id, secret key, bundle id and version are passed as given; nothing is checked or
     * kept here.
     */
    public void getAccessToken(Context context, String code, String appId, String secretKey, String bundleID, String version, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getAccessToken(context, code, appId, secretKey, bundleID, version, callbackSucOrFail);
    }

    public void getMyBlocks(Context context, String userId, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getMyBlocks(context, userId, callbackSucOrFail);
    }

    public void newsDetail(final Context context, String newsBeanId, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().newsDetail(context, newsBeanId, networkCallback);
    }

    /**
     * The context is cast to Activity, so any other Context type throws ClassCastException before
     * the download is set up.
     */
    public void updateApk(Context context, String downUrl, ProgressListener progressListener) {
        Updater updater = new Updater.Builder((Activity) context)
                //最新apk下载地址
                .setDownloadUrl(downUrl)
                //apk名称 不用添加后缀名
                .setApkFileName("Updater")
                //通知栏标题 下载过程中的通知栏的标题
                .setNotificationTitle("正在下载最新apk")
                //是否开启日志 一般在测试的时候打开，在公开项目的时候关闭
                .debug()
                //准备工作 设置完毕工作
                .start();
        // The progress listener is attached only after start() has run on the built Updater.
        updater.addProgressListener(progressListener);
    }

    public void getHomePageApp(Context context,
                               String account,
                               String themeColorTag,
                               String platform,
                               NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().getHomePageApp(context, account, themeColorTag, platform, networkCallback);
    }

    public void addClientUpgradeInfo(Context context,
                                     String account,
                                     String device_id,
                                     String device_name,
                                     String device_type,
                                     String device_os,
                                     String address,
                                     String app_version,
                                     String upgrade_version,
                                     NetworkCallback networkCallback) {
        // Every argument is a String passed positionally, so a swapped pair would compile and go
        // out unnoticed; keep this order in step with the service method.
        WeiWoAppService.getInstance().addClientUpgradeInfo(context,
                account,
                device_id,
                device_name,
                device_type,
                device_os,
                address,
                app_version,
                upgrade_version,
                networkCallback);
    }

    public void downloadAppGetAll(Context context,
                                  String platform,
                                  NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().downloadAppGetAll(context,
                platform,
                networkCallback);
    }

    /**
     * Makes the same service call with the same callback type as
     * WeiWoCircleListModel.newsCircleList.
     */
    public void newsCircleList(Context context, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().newsCircleList(context, networkCallback);
    }

}
