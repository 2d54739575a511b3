/*
 * Persists two AppBean lists as JSON strings in the "weiwo_app_prefs" preferences: recently used
 * apps, newest first, and the apps shown on the main screen. Saving a recent app rewrites the
 * whole stored list, then posts a refresh event on LiveEventBus one second later. A
 * case-insensitive substring search runs over app names in whatever list the caller passes in.
 */
package com.evberia.module.weiwo.base.utils;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.constant.Constant;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppBeanCacheUtils {

    /**
     * 保存最近使用应用
     *
     * @param appBean
     */
    public static void saveLocalRecentlyUsedAppBeans(AppBean appBean) {
        String appBeansTmp = SPCommon.getCommon("weiwo_app_prefs").getString("weiwo_recently_appBeans_json");
        List<AppBean> appBeanList = new ArrayList<>();
        // A missing or empty stored string starts a fresh list instead of being parsed.
        if (null != appBeansTmp && !"".equals(appBeansTmp)) {
            appBeanList = JSON.parseArray(appBeansTmp, AppBean.class);
        }
        // Matching uses AppBean.equals, so using an app again moves it to the front instead of
        // listing it twice.
        if (appBeanList.contains(appBean)) {
            appBeanList.remove(appBean);
        }
        appBeanList.add(0, appBean);
        // The last entry is dropped only when the size equals the limit exactly, which keeps the
        // list one below it. For example, with a limit of 10, adding a tenth entry brings the list
        // back to nine.
        if (Constant.RECENTLY_USE_APP_COUNT == appBeanList.size()) {
            appBeanList.remove(appBeanList.size() - 1);
        }
        String appBeanListJson = JSON.toJSONString(appBeanList);
        // The old value is removed before the new one is written under the same key.
        SPCommon.getCommon("weiwo_app_prefs").remove("weiwo_recently_appBeans_json");
        SPCommon.getCommon("weiwo_app_prefs").put("weiwo_recently_appBeans_json", appBeanListJson);


        //通知刷新
        Handler handler = new Handler();

        handler.postDelayed(() -> {
            //刷新最近使用和首页
            LiveEventBus.get("livedatabus_weiwo_recently_app_refresh").post(true);
        },1000);

    }

    /**
     * 保存应用列表到本地
     */
    public static void saveLocalShowMainAppBeans(List<AppBean> appBeanList) {
        String appBeanListJson = JSON.toJSONString(appBeanList);
        SPCommon.getCommon("weiwo_app_prefs").remove("weiwo_show_main_appBeans_json");
        SPCommon.getCommon("weiwo_app_prefs").put("weiwo_show_main_appBeans_json", appBeanListJson);
    }

    //取本地应用列表
    public static List<AppBean> getLocalShowMainAppBeans() {
        List<AppBean> appBeanList = new ArrayList<>();
        try {
            String appBeansTmp = SPCommon.getCommon("weiwo_app_prefs").getString("weiwo_show_main_appBeans_json");
            // If parsing fails, the error is printed and the empty list created above is returned.
            appBeanList = JSON.parseArray(appBeansTmp, AppBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appBeanList;
    }

    /**
     * 按名称匹配应用（忽略大小写）
     *
     * @param pattern    匹配关键字
     * @param appBeanList
     */
    public static List<AppBean> AppBeanSearchByName(String pattern, List<AppBean> appBeanList) {
        List<AppBean> mData = new ArrayList<>();
        if (appBeanList == null) {
            return mData;
        }
        // Pattern.quote makes the keyword literal, so "a.b" matches only that exact text, and "" +
        // pattern turns null into "null". For example, "WE" finds "Weiwo".
        Pattern pat = Pattern.compile(Pattern.quote("" + pattern), Pattern.CASE_INSENSITIVE);
        Matcher mat;
        mData.clear();
        for (int i = 0; i < appBeanList.size(); i++) {
            mat = pat.matcher(appBeanList.get(i).getApp_name());
            boolean isFind = mat.find();
            if (isFind) {
                mData.add(appBeanList.get(i));
            }
        }
        return mData;
    }
}
