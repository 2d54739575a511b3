/*
 * Model for the about screen. It starts an APK download through the Updater builder and forwards
 * the app-list request to the WeiWoAppService singleton, which reports through the supplied
 * callback.
 */
package com.evberia.module.weiwo.mine.model;

import android.app.Activity;
import android.content.Context;

import cn.com.unicom.module.updater.ProgressListener;
import cn.com.unicom.module.updater.Updater;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import org.json.JSONArray;

public class WeiWoAboutModel extends BaseModel {

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     * Download progress is only logged, as a percent, by the listener attached after start().
     */
    public void updateApk(Context context,String url){
        new Updater.Builder((Activity) context).
                setDownloadUrl(url).
                setApkFileName("Updater").
                setNotificationTitle("正在下载最新apk").debug().start().addProgressListener(new ProgressListener() {
            @Override
            public void onProgressChange(long max, long progress, int percent) {
                Logger.e(TAG,"progress:"+percent);
            }
        });
    }

    public void getAppList(Context context, String type, String versionName, String theme, JSONArray listApp, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getAppList(context, type, versionName, theme,listApp, callbackSucOrFail);
    }
}
