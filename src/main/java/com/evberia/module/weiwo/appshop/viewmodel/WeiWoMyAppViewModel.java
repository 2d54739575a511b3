/*
 * Runs a "my apps" screen. It loads a news banner, fetches the user's common apps, checks them
 * against the full app list, and marks which of them appear on the home screen, feeding three grid
 * adapters. Fresh data flows through getCommonApps, then getAppList, screenCommonApp,
 * getUsuallyApp and setIsShowInDownloadApp, and reaches the adapters only at the end of that
 * chain. common_used_list and showMainAppList are shared by the click handlers, and edits set
 * isChange until a save succeeds. Launching goes from startApp to getCode, an optional getToken,
 * then getAccessToken and jumpApp, with the appBean field carrying the app across callbacks.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.apk.ApkCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoDownloadAppAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoShowOnMainAppAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentMyAppBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoMyAppModel;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.NewsBean;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.commonActivity.HtmlActivityForGis;
import com.evberia.module.weiwo.base.constant.Constant;
import com.evberia.module.weiwo.base.constant.WeiWoAppContact;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanCacheUtils;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.JumpAppUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.StringUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.stx.xhb.androidx.XBanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * context, binding, model, TAG and the progress events come from WeiWoBaseViewModel. The three
 * init methods must run before any data callback, because those callbacks call methods on the
 * adapters without a null check.
 */
public class WeiWoMyAppViewModel extends WeiWoBaseViewModel<WeiwoFragmentMyAppBinding, WeiWoMyAppModel> {
    /**
     * These two codes are the possible values of btnSubmitState; this class only ever assigns
     * EDIT_SHOW_MAIN_APP.
     */
    public static final int EDIT_SHOW_MAIN_APP = 11011;
    public static final int SAVE_SHOW_MAIN_APP = 11012;
    /**
     * Shows common_used_list, including the two trailing sentinel entries.
     */
    public WeiWoDownloadAppAdapter weiWoDownloadAppAdapter;
    /**
     * Edit grid for showMainAppList; tapping an item removes that app from the home list.
     */
    public WeiWoDownloadAppAdapter weiWoEditMainAppAdapter;
    /**
     * Read-only grid for showMainAppList.
     */
    public WeiWoShowOnMainAppAdapter weiWoShowOnMainAppAdapter;
    /**
     * Sentinel entry for the "add" tile. The click handler finds it by the app_id "add_tag_id" and
     * opens the add screen. The same instance is removed and re-added on each rebuild, so copies
     * never pile up.
     */
    AppBean addTagAppBean = new AppBean("add_tag_id");
    /**
     * Sentinel entry for the "remove" tile, found by "sub_tag_id". setIsShowInDownloadApp always
     * keeps it as the last entry whenever the list is not empty.
     */
    AppBean subTagAppBean = new AppBean("sub_tag_id");
    //是否修改到本页面显示数据
    public boolean isChange = false;
    //状态：表示显示在首页应用的编辑按钮（是否显示在首页的应用列表）
    public int btnSubmitState = EDIT_SHOW_MAIN_APP;
    //常用应用集合
    public List<AppBean> common_used_list = new ArrayList<>();
    //显示在首页的应用集合
    public List<AppBean> showMainAppList = new ArrayList<>();
    /**
     * Replaced with a new list on each successful getNews response that has a data array; it is
     * the model list behind the banner pages.
     */
    List<NewsBean> newsBeanList;
    // 网格显示的列数
    private static final int SPAN_COUNT = 5;
    //临时用户获取应用数据，然后和本地数据比较过滤数据，然后赋值到共同使用应用的List中
    public List<AppBean> temporaryCommonAppList;
    //给XBanner设置图片地址的适配器
    XBanner.XBannerAdapter xBannerAdapter = new XBanner.XBannerAdapter() {
        @Override
        public void loadBanner(XBanner banner, Object model, View view, int position) {
            // FIT_XY stretches each image to fill the banner view, whatever its aspect ratio.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .build();
            // Each model is a NewsBean, because setBannerData is given newsBeanList.
            String url = ((NewsBean) model).getImage_show();
            // Logs each banner image URL before binding it.
            Logger.e(TAG, "url:" + url);
            // The xUtils image loader fetches the URL asynchronously into the page's ImageView.
            x.image().bind((ImageView) view, url, imageOptions);
        }
    };

    /**
     * The model is created here, so any of the request methods can be called as soon as the object
     * exists.
     */
    public WeiWoMyAppViewModel(Application application) {
        super(application);
        // One model instance serves every network call in this view model.
        model = new WeiWoMyAppModel();
    }

    //获取新闻公告
    public void getNews() {
        // pageIndex 0 and showAllNews 0 are passed to the model unchanged; together with pageSize
        // they ask for at most six items.
        int pageIndex = 0;
        int showAllNews = 0;
        int pageSize = 6; //页大小：6
        // Each success and error path below dismisses this progress indicator first.
        getShowProgressLiveEvent().postValue(true);
        // The model performs the request; the callbacks below parse the JSON response.
        model.getNews(context, pageIndex, showAllNews, pageSize, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                getDismissProgressLiveEvent().postValue(true);
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String ret = jsonObject.optString("ret");
                    // ret is compared as a string, so both a numeric 0 and the string "0" count as
                    // success.
                    if ("0".equals(ret)) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        // A successful response without a data array leaves the banner and
                        // newsBeanList unchanged.
                        if (jsonArray != null) {
                            newsBeanList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each array element is converted back to text and mapped onto
                                // NewsBean by Gson field names.
                                NewsBean bean = new Gson().fromJson(jsonArray.getJSONObject(i).
                                        toString(), NewsBean.class);
                                newsBeanList.add(bean);
                            }
                            // The image loader is registered first, then the page layout and data
                            // are supplied.
                            binding.banner.loadImage(xBannerAdapter);
                            binding.banner.setBannerData(R.layout.weiwo_layout_banner_layout, newsBeanList);
                        }
                    } else {
                        // Non-zero ret values are only written to the network error file; the user
                        // sees nothing.
                        CrashHandler.writeNetErrorFile("新闻公告接口->news/list:" + jsonObject.toString());
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed; the progress indicator was already
                    // dismissed above.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                getDismissProgressLiveEvent().postValue(true);
                // An empty error text is replaced with a generic network message.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * 获取常用应用的列表
     */
    public void getCommonApps() {
        // This indicator stays up through getAppList and getUsuallyApp; whichever step ends the
        // chain dismisses it.
        getShowProgressLiveEvent().postValue(true);
        // The stored theme colour key is sent with the request; this class never checks it.
        String local_theme_color = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        model.getCommonApps(context, local_theme_color, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // The app list sits under the top-level key "apps" in this response, not under
                    // "data".
                    JSONArray jsonArray = jsonObject.optJSONArray("apps");
                    if (jsonArray != null) {
                        // Rebuilt from scratch so screenCommonApp only sees apps from this
                        // response.
                        temporaryCommonAppList = new ArrayList<>();
                        // Same range as i < length(); an empty array gives an empty list and still
                        // continues to getAppList.
                        for (int i = 0; i <= jsonArray.length() - 1; i++) {
                            AppBean appBean = new AppBean(jsonArray.optJSONObject(i));
                            // Entries whose platform is IOS in any letter case, such as "ios", are
                            // dropped. A null platform throws here, and the catch below dismisses
                            // progress.
                            if (!appBean.getPlatform().toUpperCase().equals("IOS")) {
                                temporaryCommonAppList.add(appBean);
                            }
                        }
                        // Called only after temporaryCommonAppList is complete, because
                        // screenCommonApp reads it when this request returns.
                        getAppList();
                    } else {
                        // A missing "apps" array stops the chain here: progress is dismissed and
                        // the response is logged.
                        getDismissProgressLiveEvent().postValue(true);
                        CrashHandler.writeNetErrorFile("获取我的应用列表接口->portal/get_common_apps:" + jsonObject.toString());
                    }
                } catch (Exception e) {
                    getDismissProgressLiveEvent().postValue(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                getDismissProgressLiveEvent().postValue(true);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * Counts calls to getAppList; the error callback retries until it reaches 3. For example,
     * three failed calls bring it to 1, 2 and 3, and the third failure shows a toast and resets it
     * to 0.
     */
    int repeatGetUserAppRoleCount = 0;

    /**
     * 获取我的应用列表
     */
    public void getAppList() {
        // Incremented before the request so the error callback sees how many attempts have been
        // made.
        repeatGetUserAppRoleCount++;
        String versionName = WeiwoApplication.versionName;
        String local_theme_color = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        // "1" and an empty JSONArray are passed to the model as fixed arguments.
        model.getAppList(context, "1", versionName, local_theme_color, new JSONArray(), new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    // fastjson maps the whole response onto RequestGetUserAppsBean; parse errors
                    // land in the catch below.
                    RequestGetUserAppsBean bean = JSON.parseObject(resultString, RequestGetUserAppsBean.class);
                    if (bean != null) {
                        int ret = bean.getRet();
                        if (ret == 0) {
                            // AppBeanStartUtils flattens the response's app list into one list.
                            List<AppBean> allAppList = AppBeanStartUtils.getAllAppList(bean.getApp_list());
                            // Clears the app held in the login info before the new list is cached.
                            LocalConstants.getInstance().getWeiWoLoginInfo().setAppBean(null);
                            if (allAppList != null && allAppList.size() > 0) {
                                for (AppBean appBean : allAppList) {
                                    // Type 1 apps supply the shared Constant.TY_SECRET_KEY; if
                                    // several are present, the last one in the list wins.
                                    if (appBean.getType() == 1) {
                                        Constant.TY_SECRET_KEY = appBean.getSecret_key();
                                    }
                                }
                                //缓存应用列表
                                LocalCacheData.getInstance().setAppList(allAppList);
                                // An empty or null list skips screening, so common_used_list and
                                // the home list keep their previous contents.
                                screenCommonApp();
                            }
                            getDismissProgressLiveEvent().postValue(true);
                        } else {
                            getDismissProgressLiveEvent().postValue(true);
                            String msg = bean.getMsg();
                            // A non-zero ret shows the server message, or a fixed text when the
                            // message is empty.
                            ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "请求应用失败！" : msg);
                        }
                    }
                } catch (Exception e) {
                    getDismissProgressLiveEvent().postValue(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // Progress is dismissed even when a retry follows, and the retry does not show it
                // again.
                getDismissProgressLiveEvent().postValue(true);
                //重新尝试获取'我的应用列表,最多3次
                if (repeatGetUserAppRoleCount < 3) {
                    getAppList();
                } else {
                    //恢复重试计数,多次错误再toast提示
                    String errorHint = TextUtils.isEmpty(resultString) ? "获取'应用列表'数据失败，请稍后再试!" : resultString;
                    ToastCommon.getCommon().showShort(errorHint);
                    repeatGetUserAppRoleCount = 0;
                }
            }
        });
    }

    /**
     * 根据本地的数据过滤不合法的数据
     */
    private void screenCommonApp() {
        // This is the list getAppList just cached.
        List<AppBean> appList = LocalCacheData.getInstance().getAppList();
        List<AppBean> cacheList = new ArrayList<>();
        //根据获取的应用列表数据，与已选择的常用应用比较，不在应用列表的应用，则不显示在常用应用列表
        int i = 0;
        // For each common app, the full list is scanned for the same app_id. Each match copies in
        // its icon, name and download URL. The app is kept only if a match has a non-zero isFlag.
        // Example: with common [A, B, C], A with flag 1, B with flag 0 and C absent, only A
        // survives.
        while (i <= temporaryCommonAppList.size() - 1) {
            String appId = temporaryCommonAppList.get(i).getApp_id();
            boolean isLegal = false;
            for (int j = 0; j <= appList.size() - 1; j++) {
                final AppBean bean = appList.get(j);
                // A common app with a null app_id throws here; getAppList's catch then dismisses
                // progress.
                if (appId.equals(bean.getApp_id())) {
                    if (bean.getIsFlag() != 0) {
                        isLegal = true;
                    }
                    temporaryCommonAppList.get(i).setIcon(bean.getIcon());
                    temporaryCommonAppList.get(i).setApp_name(bean.getApp_name());
                    temporaryCommonAppList.get(i).setDownload_url(bean.getDownload_url());
                }
            }
            if (!isLegal) {
                // Entries to drop are collected here and removed after the loop, so indices do not
                // shift while it runs.
                cacheList.add(temporaryCommonAppList.get(i));
            }
            i += 1;
        }
        //移除不在应用列表的本地历史'常用应用'
        temporaryCommonAppList.removeAll(cacheList);
        // clear and addAll keep the same list object, which the click handlers and other methods
        // read.
        common_used_list.clear();
        common_used_list.addAll(temporaryCommonAppList);
        //获取在首页显示的集合并设置到页面显示
        getUsuallyApp();
    }

    /**
     * 给新的集合中应用增加标志，那些是在首页显示的，并设置成常用应用集合
     */
    public void setIsShowInDownloadApp() {
        // Flags every common entry whose app_id appears in the home list. Flags are only set here,
        // never cleared.
        int i, j;
        for (i = 0; i < showMainAppList.size(); i++) {
            AppBean appBean1 = showMainAppList.get(i);
            for (j = 0; j < common_used_list.size(); j++) {
                AppBean appBean2 = common_used_list.get(j);
                if (appBean1.getApp_id().equals(appBean2.getApp_id())) {
                    common_used_list.get(j).setShowMian(true);
                }
            }
        }
        // The list is cached at this point, before the sentinel entries are rebuilt.
        LocalCacheData.getInstance().setCommentAppList(common_used_list);
        // Any old sentinels are removed first, so the rebuild below always ends with exactly one
        // of each when the list has entries.
        if (common_used_list.contains(addTagAppBean)) {
            common_used_list.remove(addTagAppBean);
        }
        if (common_used_list.contains(subTagAppBean)) {
            common_used_list.remove(subTagAppBean);
        }
        // Example: [A, B] becomes [A, B, sub], then "add" is inserted at index 2, giving [A, B,
        // add, sub]. An empty list becomes [add] alone.
        if (common_used_list.size() != 0) {
            common_used_list.add(subTagAppBean);
        }
        if (common_used_list.size() == 0) {
            common_used_list.add(addTagAppBean);
        } else {
            common_used_list.add(common_used_list.size() - 1, addTagAppBean);
        }
        // More than two entries means at least one real app beside the two sentinels. With no real
        // apps, the list is [add] and the empty-state image shows.
        binding.ivNoAppBg.setVisibility(2 < common_used_list.size() ? View.GONE : View.VISIBLE);
        // The adapter receives the list with its sentinels, which its click handler depends on.
        weiWoDownloadAppAdapter.setData(common_used_list);
    }

    /**
     * 判断'常用应用'与'首页应用'的过滤(首页应用一定是常用应用)
     */
    public void getUsuallyApp() {
        // Cleared before the request, so a failed request leaves the home list empty.
        showMainAppList.clear();
        String account = WeiWoUserUtils.getAccount();
        String local_theme_color = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        model.getUsuallyApp(context, account, local_theme_color, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                // Dismisses progress up front, before the response is parsed.
                getDismissProgressLiveEvent().call();
                try {
                    JSONObject obj = new JSONObject(resultString);
                    // getString throws if "data" is missing, and the catch then shows an empty
                    // home list.
                    String data = obj.getString("data");
                    if (obj.getInt("ret") == 0 && !TextUtils.isEmpty(data)) {
                        // data must be an object holding a common_apps array; anything else throws
                        // into the catch.
                        JSONArray jsonArray = obj.getJSONObject("data").getJSONArray("common_apps");
                        List<AppBean> appList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject appJsonObject = jsonArray.optJSONObject(i);
                            // Any app missing one of the ten keys read by buildAppBeanByJson
                            // throws, and the whole response is treated as a failure.
                            appList.add(buildAppBeanByJson(appJsonObject));
                        }
                        Logger.e("WeiWoMyAppViewModel", "appList:" + appList.toString());
                        showMainAppList.clear();
                        showMainAppList.addAll(appList);
                        // Flags and sentinels are rebuilt before the home adapter is refreshed, so
                        // both grids agree.
                        setIsShowInDownloadApp();
                        weiWoShowOnMainAppAdapter.setData(showMainAppList);
                        weiWoShowOnMainAppAdapter.notifyDataSetChanged();
                    } else {
                        // Shows "msg" if present, otherwise "message".
                        ToastCommon.getCommon().showShort(!TextUtils.isEmpty(obj.optString("msg")) ? obj.optString("msg") : obj.optString("message"));
                        // A failed response still rebuilds the common grid, with an empty home
                        // list.
                        setEmptyShowMainApp();
                        getDismissProgressLiveEvent().postValue(true);
                    }
                } catch (JSONException e) {
                    getDismissProgressLiveEvent().postValue(true);
                    e.printStackTrace();
                    setEmptyShowMainApp();
                }
            }

            @Override
            public void error(String resultString) {
                getDismissProgressLiveEvent().postValue(true);
                // On a network error only a toast is shown; neither grid is rebuilt here.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }

        });
    }

    /**
     * Used on failure paths. It clears the home list and still runs setIsShowInDownloadApp so the
     * common grid gets its sentinels.
     */
    public void setEmptyShowMainApp() {
        showMainAppList.clear();
        setIsShowInDownloadApp();
        weiWoShowOnMainAppAdapter.setData(showMainAppList);
        weiWoShowOnMainAppAdapter.notifyDataSetChanged();
    }

    /**
     * 获取显示在首页的应用集合
     */
    public void getShowAppFromCommon() {
        // The old list object is cleared before the field is pointed at a new copy.
        if (showMainAppList.size() > 0) {
            showMainAppList.clear();
        }
        // The home list is a copy of common_used_list (its first 8 entries when longer), so it
        // is not shared with it in either case.
        if (8 < common_used_list.size()) {
            showMainAppList = new ArrayList<>(common_used_list.subList(0, 8));
            weiWoShowOnMainAppAdapter.setData(showMainAppList);
            weiWoShowOnMainAppAdapter.notifyDataSetChanged();
        } else {
            showMainAppList = new ArrayList<>(common_used_list);
        }
        // Flags the common entries that are now in the home list and rebuilds the sentinels.
        setIsShowInDownloadApp();
    }

    //把JSON对象转换成AppBean
    private AppBean buildAppBeanByJson(JSONObject appJsonObject) throws JSONException {
        // Uses getString, so every one of these keys is required; a missing key throws
        // JSONException to the caller.
        AppBean appBean = new AppBean();
        appBean.setPlatform(appJsonObject.getString("platform"));
        appBean.setVersion(appJsonObject.getString("version"));
        appBean.setIcon(appJsonObject.getString("icon"));
        appBean.setBlueLogo(appJsonObject.getString("blueLogo"));
        appBean.setYellowLogo(appJsonObject.getString("yellowLogo"));
        appBean.setApp_id(appJsonObject.getString("app_id"));
        appBean.setApp_name(appJsonObject.getString("app_name"));
        appBean.setSecret_key(appJsonObject.getString("secret_key"));
        appBean.setDownload_url(appJsonObject.getString("download_url"));
        appBean.setBundleID(appJsonObject.getString("bundle_id"));
        return appBean;
    }

    /**
     * 初始化应用RecyclerView
     */
    public void initDownloadAppRecyclerView() {
        // Five columns, shared by all three grids through SPAN_COUNT.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
        binding.downloadAppRecyclerview.setLayoutManager(gridLayoutManager);
        weiWoDownloadAppAdapter = new WeiWoDownloadAppAdapter(binding.downloadAppRecyclerview, R.layout.weiwo_item_download_app);
        binding.downloadAppRecyclerview.setAdapter(weiWoDownloadAppAdapter);
        weiWoDownloadAppAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Ignores taps on positions outside common_used_list.
            if (null == common_used_list || position >= common_used_list.size()) {
                return;
            }
            String appID = common_used_list.get(position).getApp_id();
            // The sentinel tiles open the add or remove screens through ARouter instead of acting
            // on an app.
            if ("add_tag_id".equals(appID)) {
                ARouter.getInstance().build("/appshop/WeiWoAllAPPForAddActivity").navigation();
            } else if ("sub_tag_id".equals(appID)) {
                ARouter.getInstance().build("/appshop/WeiWoAllAPPForRemoveActivity").navigation();
            } else if (1004 == weiWoDownloadAppAdapter.getEditState() || common_used_list.get(position).isShowMian()) {
                if (1004 != weiWoDownloadAppAdapter.getEditState()) {
                    return;
                }
                // The launch goes ahead only when isFastClick returns true.
                if (!ClickRepeatUtils.isFastClick()) {
                    return;
                }
                AppBeanStartUtils.startAppBean(context, common_used_list.get(position));
            } else {
                // Adds the app only while the home list has fewer than 7 entries. With 6 entries
                // the tap makes 7; with 7 the toast shows and nothing is added.
                if (7 > showMainAppList.size()) {
                    common_used_list.get(position).setShowMian(true);
                    // The home list gets a clone, while the flag is set on the common entry.
                    showMainAppList.add(common_used_list.get(position).clone());
                } else {
                    //首页最多显示7个应用
                    ToastCommon.getCommon().showShort("首页应用不能超过7个");
                }
                // isChange is set even when the limit blocks the add.
                isChange = true;
                binding.ivNoAppBg.setVisibility(2 < common_used_list.size() ? View.GONE : View.VISIBLE);
                weiWoDownloadAppAdapter.setData(common_used_list);
                weiWoEditMainAppAdapter.setData(showMainAppList);
            }
        });
        // Sets the initial empty-state image and data, usually before any network data has
        // arrived.
        binding.ivNoAppBg.setVisibility(2 < common_used_list.size() ? View.GONE : View.VISIBLE);
        weiWoDownloadAppAdapter.setData(common_used_list);
    }

    /**
     * 初始化显示首页应用RecyclerView
     */
    public void initShowMainAppRecyclerView() {
        // The layout manager and adapter are created only once; later calls reuse them.
        if (null == weiWoShowOnMainAppAdapter) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
            binding.showMainRecyclerview.setLayoutManager(gridLayoutManager);
            weiWoShowOnMainAppAdapter = new WeiWoShowOnMainAppAdapter(binding.showMainRecyclerview, R.layout.weiwo_item_show_main_app);
            binding.showMainRecyclerview.setAdapter(weiWoShowOnMainAppAdapter);
        }
        // The data and the click listener are set again on every call, replacing the previous
        // listener.
        weiWoShowOnMainAppAdapter.setData(showMainAppList);
        weiWoShowOnMainAppAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            //仅做防抖处理
            ClickRepeatUtils.isFastClick();
        });
    }

    /**
     * 初始化显示首页应用的编辑RecyclerView
     */
    public void initEditMainAppRecyclerview() {
        // Created once, like the home grid; later calls only reset the listener and data.
        if (null == weiWoEditMainAppAdapter) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
            binding.editMainAppRecyclerview.setLayoutManager(gridLayoutManager);
            weiWoEditMainAppAdapter = new WeiWoDownloadAppAdapter(binding.editMainAppRecyclerview, R.layout.weiwo_item_download_app);
            binding.editMainAppRecyclerview.setAdapter(weiWoEditMainAppAdapter);
        }
        weiWoEditMainAppAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // The item is read from the adapter's own data, then removed from showMainAppList.
            AppBean appBean = weiWoEditMainAppAdapter.getData().get(position);
            showMainAppList.remove(appBean);
            isChange = true;
            weiWoEditMainAppAdapter.notifyDataSetChanged();
            // Clears the home flag on every common entry with the same app_id, so that app can be
            // tapped into the home list again.
            for (int i = 0; i < common_used_list.size(); i++) {
                if (common_used_list.get(i).getApp_id().equals(appBean.getApp_id())) {
                    common_used_list.get(i).setShowMian(false);
                }
            }
            // Only notifyDataSetChanged is called here, not setData; both grids redraw from the
            // lists they already hold.
            weiWoDownloadAppAdapter.notifyDataSetChanged();
        });
        weiWoEditMainAppAdapter.setData(showMainAppList);
    }

    /**
     * 保存首页应用数据到服务器
     */
    public void saveShowMainAppListToService() {
        // Sends the current home list. onFinish closes the dialog afterwards, so context must be a
        // WeiWoBaseActivity.
        model.saveShowMainAppListToService(context, showMainAppList, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int ret = jsonObject.getInt("ret");
                    // On success, isChange is cleared and other screens listening on the event-bus
                    // key are told to refresh.
                    if (ret == 0) {
                        ToastCommon.getCommon().showShort("保存成功");
                        isChange = false;
                        LiveEventBus.get("livedatabus_weiwo_show_main_app_refresh").post(true);
                    } else {
                        // getString throws if "msg" is missing; the catch only prints it.
                        ToastCommon.getCommon().showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // The raw error text is shown as it is, even when it is empty.
                ToastCommon.getCommon().showShort(resultString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                //关闭对话框
                ((WeiWoBaseActivity) context).dismissMeaaageDialog();
            }
        });
    }

    /**
     * Holds the app being launched. getCode, getToken, the getAccessToken retry and jumpApp all
     * read this field rather than their own arguments.
     */
    AppBean appBean;

    /**
     * Records the app as recently used, then dispatches on its id. Built-in ids open module
     * screens, the construction id shows a notice, type 0 opens the installed package or else its
     * details page, and every other type starts the code request.
     */
    private void startApp(AppBean mAppBean) {
        appBean = mAppBean;
        AppBeanCacheUtils.saveLocalRecentlyUsedAppBeans(appBean);
        if (appBean.getApp_id().equals(WeiWoAppContact.APP_MEETING_ID)) { //会议
            ARouter.getInstance().build("/meeting/WeiWoMeetingMainActivity").navigation();
        } else if (appBean.getApp_id().equals(WeiWoAppContact.APP_LIVE_ID)) { //直播
            ARouter.getInstance().build("/live/WeiWoLiveActivity").navigation();
        } else if (appBean.getApp_id().equals(WeiWoAppContact.APP_BOOK_ID)) { //通讯录
            ARouter.getInstance().build("/contacts/WeiWoContactsActivity").navigation();
        } else if (appBean.getApp_id().equals(WeiWoAppContact.APP_DEBUNK_ID)) { //随手拍
            ARouter.getInstance().build("/debunk/WeiWoDebunkMainActivity").navigation();
        } else if (appBean.getApp_id().equals(WeiWoAppContact.APP_CONSTRUCTION_ID)) {
            ToastCommon.getCommon().showShort("功能建设中，敬请期待…");
        } else if (appBean.getType() == 0) { //type=0 为本地应用
            // A type 0 app opens directly only when it has a bundle id and that package is
            // installed.
            if (!TextUtils.isEmpty(appBean.getBundleID()) && ApkCommon.getCommom().isPkgInstalled(context, appBean.getBundleID())) { //应用已安装
                JumpAppUtils.startApp(context, appBean, "", "");
            } else { //应用没安装去下载页
                ARouter.getInstance().build("/appshop/WeiWoAppDetailsActivity")
                        .withSerializable("WeiWoAppDetailsActivityParam_appbean", appBean).navigation();
            }
        } else {
            getCode(appBean);
        }
    }

    /**
     * Run on the scheduler thread every 3 seconds after a token succeeds; its body is empty.
     */
    public void getCard() {

    }

    /**
     * Set only by getToken just before it retries getCode.
     */
    private boolean tokenRetried = false;

    /**
     * 获取code
     */
    public void getCode(AppBean mAppBean) {
        // The request uses the stored user token and appBean's app id; mAppBean is not read.
        String user_token = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_token();
        model.getCode(context, user_token, appBean.getApp_id(), new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                // Only the retry after a token refresh has this set, so 1003 refreshes once.
                boolean retried = tokenRetried;
                tokenRetried = false;
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // A successful response needs a numeric ret.
                    int ret = (Integer) jsonObject.get("ret");
                    if (ret == 0) {
                        // Type 1 apps stop here on success without launching.
                        if (appBean.getType() == 1) {
                            return;
                        }
                        String code = jsonObject.optString("code");
                        appBean.setCode(code);
                        // Type 2 apps go on to request an access token with this code; other types
                        // launch at once with the code stored on appBean.
                        if (appBean.getType() == 2) {
                            getAccessToken(code, appBean.getApp_id(), appBean.getSecret_key(), appBean.getBundleID(), appBean.getVersion());
                        } else {
                            JumpAppUtils.startApp(context, appBean, "", "");
                        }
                    } else if (1003 == ret && !retried) {
                        getToken();
                    } else {
                        ToastCommon.getCommon().showShort(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // Network errors are only logged; the user sees nothing.
                Logger.e("WeiWoHomelViewModel", "error:" + resultString);
            }
        });
    }

    /**
     * Needs a stored account; without one it does nothing.
     */
    public void getToken() {
        String account = WeiWoUserUtils.getAccount();
        if (TextUtils.isEmpty(account)) {
            return;
        }
        WeiWoAppService.getInstance().getUserToken(context, account, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    // The new token replaces the stored one before getCode runs again.
                    String user_token = JSON.parseObject(resultString).getString("user_token");
                    LocalConstants.getInstance().getWeiWoLoginInfo().setUser_token(user_token);
                    tokenRetried = true;
                    getCode(appBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {

            }
        });
    }

    /**
     * Static, so the retry count is shared by every instance of this class.
     */
    private static int times = 0;

    /**
     * Runs the getCard ticks; each successful token replaces it, and onDestroy stops it.
     */
    private ScheduledExecutorService mScheduledExecutor;

    /**
     * 获取access_token
     */
    public void getAccessToken(final String code, final String appId, final String secretKey, String bundleID, String version) {
        model.getAccessToken(context, code, appId, secretKey, bundleID, version, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String ret = jsonObject.optString("ret");
                    // StringUtils.isSuccess decides which ret strings count as success.
                    if (StringUtils.isSuccess(ret)) {
                        times = 0;
                        // For every app except this id, getCard is scheduled at once and then
                        // every 3 seconds. Each successful token replaces the previous
                        // single-thread pool.
                        if (!appId.equals(("B39900097"))) {
                            if (mScheduledExecutor != null) {
                                mScheduledExecutor.shutdownNow();
                            }
                            mScheduledExecutor = Executors.newScheduledThreadPool(1);
                            mScheduledExecutor.scheduleAtFixedRate(new TimerTask() {
                                @Override
                                public void run() {
                                    getCard();
                                }
                            }, 0, 3, TimeUnit.SECONDS);
                        }
                        // Opens the app after the polling is set up.
                        jumpApp(appId, jsonObject);
                    } else {
                        CrashHandler.writeNetErrorFile("获取accessToken接口->auth/get_access_token:" + jsonObject.toString());
                        // A failed ret is retried with the same code. Starting from 0, failures
                        // raise times to 1, 2 and 3, so there are up to four requests before the
                        // toast and reset.
                        if (times < 3) {
                            times += 1;
                            // The retry reads appBean's fields, not this call's arguments.
                            getAccessToken(code, appBean.getApp_id(), appBean.getSecret_key(), appBean.getBundleID(), appBean.getVersion());
                        } else {
                            times = 0;
                            ToastCommon.getCommon().showShort(jsonObject.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // A network error resets the counter without any message.
                times = 0;
            }
        });
    }

    /**
     * Only type 2 opens anything. It starts a web activity with the app's download URL, name,
     * access token, id and the whole AppBean. Type 0 and other types do nothing.
     */
    public void jumpApp(String appId, JSONObject jsonObject) {
        String access_token = jsonObject.optString("access_token");
        switch (appBean.getType()) {
            case 0:
                break;
            case 2:
                // One specific app id opens HtmlActivityForGis; every other id opens
                // HTMLActivityForAll.
                Intent intent = new Intent(context, appId.equals("B39900038") ? HtmlActivityForGis.class : HTMLActivityForAll.class);
                intent.putExtra("url", appBean.getDownload_url());
                intent.putExtra("title", appBean.getApp_name());
                intent.putExtra("access_token", access_token);
                intent.putExtra("appId", appId);
                intent.putExtra("appBean", appBean);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the unsaved-change flag when the view model is destroyed.
        isChange = false;
        if (mScheduledExecutor != null) {
            // Stops the getCard ticks, and the null lets the next successful token create a fresh
            // scheduler.
            mScheduledExecutor.shutdownNow();
            mScheduledExecutor = null;
        }
    }
}
