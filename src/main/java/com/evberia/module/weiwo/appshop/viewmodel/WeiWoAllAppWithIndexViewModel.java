/*
 * Drives the all-apps screen with a side group index. It fetches banner items, the user's own
 * apps, the full grouped app list and a recommended group, then feeds them to a banner and a
 * two-pane linkage list. Loading is a chain: getCommonApps filters and caches the user's apps and
 * calls getAppList. getAppList rebuilds listAll from the server groups and calls getRecommend,
 * whose reply flattens listAll into header and app rows and runs setDownloadState, which marks
 * owned apps and initializes the linkage view. listAll, common_used_list and appList are shared
 * across these asynchronous callbacks, so the call order matters.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.apk.ApkCommon;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAllAppWithIndexBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoAllAppWithIndexModel;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.AppBeans;
import com.evberia.module.weiwo.base.bean.AppElemeGroupedItem;
import com.evberia.module.weiwo.base.bean.AppLunBoBeans;
import com.evberia.module.weiwo.base.bean.NewsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.constant.Constant;
import com.evberia.module.weiwo.base.constant.WeiWoAppContact;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.JumpAppUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.google.gson.Gson;
import com.kunminx.linkage.LinkageRecyclerView;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import skin.support.content.res.SkinCompatResources;

/**
 * Holds screen state for the fragment binding; the network callbacks read and write binding views
 * directly, so they need the binding in place when a reply arrives.
 */
public class WeiWoAllAppWithIndexViewModel
        extends WeiWoBaseViewModel<WeiwoFragmentAllAppWithIndexBinding, WeiWoAllAppWithIndexModel> {

    /**
     * Type id given to the recommended group; getRecommend scans listAll for it to decide whether
     * that group is already present.
     */
    public static final String RECOMMEND_APP_BEANS_GROUP_TYPE = "RECOMMEND_APP";
    /**
     * Title of the recommended group; the constructor also reports it once through
     * infoCollectionAdd.
     */
    public static final String RECOMMEND_APP_BEANS_GROUP_NAME = "推荐";

    /**
     * Type value passed unchanged with each app list request.
     */
    public String type = "1";
    /**
     * Banner items; each banner reply replaces this with a new list, and xBannerAdapter reads the
     * items back through the model object XBanner passes in.
     */
    public List<AppLunBoBeans> appLunBoBeanList = new ArrayList<>();
    /**
     * User's own apps after screenCommonApp filters them; setDownloadState flags an app as
     * downloaded when its app_id appears here.
     */
    List<AppBean> common_used_list = new ArrayList<>();
    /**
     * Flattened linkage rows, one header row per group followed by one row per app; each
     * buildAppElemeGroupedItem call replaces it with a new list.
     */
    List<AppElemeGroupedItem> appElemeGroupedItems;
    /**
     * Apps from the server groups, appended by buildAppLlistByGroup and written to the local cache
     * by getAppList; screenCommonApp later reads that cached copy.
     */
    private List<AppBean> appList = new ArrayList<>();

    /**
     * Groups behind the linkage list: getAppList clears it, buildAppLlistByGroup appends server
     * groups, and addRecommendApp inserts the recommended group at index 0.
     */
    private List<AppBeans> listAll = new ArrayList<>();
    /**
     * Account read when the view model is built; getRecommend refreshes it before sending its
     * request.
     */
    public String account = WeiWoUserUtils.getAccount();

    //左侧导航指示器标题跑马灯重复模式(选中时无限循环滚动，未选中时不滚动)
    private static final int MARQUEE_REPEAT_LOOP_MODE = -1;
    /**
     * With -1 the selected index title scrolls without end; with 0 the unselected titles do not
     * scroll at all.
     */
    private static final int MARQUEE_REPEAT_NONE_MODE = 0;

    //我的应用分组显示时的显示列数
    private static final int SPAN_COUNT_FOR_GRID_MODE = 4;

    /**
     * Creates the model and the icon image options: 30dp square, 5dp corners, center crop, the
     * same placeholder for loading and failure, and GIFs not ignored.
     */
    public WeiWoAllAppWithIndexViewModel(Application application) {
        super(application);
        model = new WeiWoAllAppWithIndexModel();
        imageOptions = new ImageOptions.Builder()
                        .setSize(DensityUtil.dip2px(30), DensityUtil.dip2px(30))
                        .setRadius(DensityUtil.dip2px(5))
                        .setCrop(true)// 如果ImageView的大小不是定义为wrap_content, 不要crop.
                        .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        .setLoadingDrawableId(R.mipmap.bg_item_wait_meeting_1)
                        .setFailureDrawableId(R.mipmap.bg_item_wait_meeting_1)
                        .setIgnoreGif(false)
                        .build();
        // Reports the recommended group as soon as the view model exists; later group taps are
        // reported from the index adapter's onItemClick.
        infoCollectionAdd(RECOMMEND_APP_BEANS_GROUP_NAME);
    }

    /**
     * Requests news items with the arguments 0, 0 and 6, then maps each item's display image and
     * content link into a banner bean.
     */
    public void getNews() {
        model.getNews(context, 0, 0, 6,
                new CallbackSucOrFail() {
                    @Override
                    public void success(String resultString) {
                        Logger.e(TAG, "getNews.success: " + resultString);
                        try {
                            JSONObject jsonObject = new JSONObject(resultString);
                            // ret goes through optString, so both a numeric 0 and the string "0"
                            // count as success.
                            if ("0".equals(jsonObject.optString("ret"))) {
                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                if (jsonArray != null) {
                                    // A fresh list holds only this reply's items; a reply without
                                    // a data array leaves the previous banner untouched.
                                    appLunBoBeanList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectNews = jsonArray.getJSONObject(i);
                                        NewsBean newsBean = new Gson().fromJson(jsonObjectNews.toString(), NewsBean.class);
                                        AppLunBoBeans appLunBoBeans = new AppLunBoBeans();
                                        appLunBoBeans.setImg(newsBean.getImage_show());
                                        appLunBoBeans.setUrl(newsBean.getContent_url());
                                        appLunBoBeanList.add(appLunBoBeans);
                                    }
                                    // The loader, then the data, then auto play are applied on
                                    // every reply, so the banner restarts with the new items.
                                    binding.bannerApp.loadImage(xBannerAdapter);
                                    binding.bannerApp.setBannerData(R.layout.weiwo_layout_banner_layout, appLunBoBeanList);
                                    binding.bannerApp.startAutoPlay();
                                }
                            } else {
                                //------异常捕获--start--
                                CrashHandler.writeNetErrorFile("新闻公告接口->news/list:" + jsonObject.toString());
                                //------异常捕获-- end --
                            }
                        } catch (Exception e) {
                            // An exception part way through the loop leaves appLunBoBeanList
                            // partly filled and the banner not rebound.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String resultString) {

                    }
                }
        );
    }

    /**
     * Fetches banner slides for the current account; the flow matches getNews, but it reads the
     * list array and maps each entry straight into AppLunBoBeans.
     */
    public void getLunbo() {
        String account = WeiWoUserUtils.getAccount();
        model.getLunbo(context, account,
                new CallbackSucOrFail() {
                    @Override
                    public void success(String resultString) {
                        Logger.e(TAG, "getNews.success: " + resultString);
                        try {
                            JSONObject jsonObject = new JSONObject(resultString);
                            if ("0".equals(jsonObject.optString("ret"))) {
                                JSONArray jsonArray = jsonObject.optJSONArray("list");
                                if (jsonArray != null) {
                                    appLunBoBeanList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectApp = jsonArray.getJSONObject(i);
                                        AppLunBoBeans appLunBoBeans = JSON.parseObject(jsonObjectApp.toString(), AppLunBoBeans.class);

                                        appLunBoBeanList.add(appLunBoBeans);
                                    }
                                    binding.bannerApp.loadImage(xBannerAdapter);
                                    binding.bannerApp.setBannerData(R.layout.weiwo_layout_banner_layout, appLunBoBeanList);
                                    binding.bannerApp.startAutoPlay();
                                }
                            } else {
                                //------异常捕获--start--
                                CrashHandler.writeNetErrorFile("新闻公告接口->news/list:" + jsonObject.toString());
                                //------异常捕获-- end --
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String resultString) {

                    }
                }
        );
    }

    /**
     * Fetches the user's own apps with the stored theme color, drops those whose platform is IOS,
     * and hands the rest to screenCommonApp, which goes on to load the full list.
     */
    public void getCommonApps() {
        String color = SPCommon.getCommon("security_prefs")
                .getString("local_theme_color_key");
        model.getCommonApps(context, color, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    JSONArray appList = jsonObject.optJSONArray("apps");
                    if (appList != null) {
                        List<AppBean> localList = new ArrayList<>();
                        for (int i = 0; i < appList.length(); i++) {
                            AppBean appBean = new AppBean(appList.optJSONObject(i));
                            // Upper-casing first means "ios", "iOS" and "IOS" are all excluded.
                            if (!appBean.getPlatform().toUpperCase().equals("IOS")) {
                                localList.add(appBean);
                            }
                        }
                        // Only this branch continues to getAppList; a reply without an apps array
                        // ends the chain here.
                        screenCommonApp(localList);
                    } else {
                        //------异常捕获--start--
                        CrashHandler.writeNetErrorFile("获取我的应用列表接口->portal/get_common_apps:" + jsonObject.toString());
                        //------异常捕获-- end --
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // An empty error text falls back to a fixed network message.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * 获取推荐应用
     */
    public void getRecommend() {
        String color = SPCommon.getCommon("security_prefs")
                .getString("local_theme_color_key");
        account = WeiWoUserUtils.getAccount();
        // The reply decides between refreshing an existing recommended group and inserting a new
        // one; onFinish hides the loading bar and dismisses the dialog.
        model.getRecommend(context, account, color, "Android", new CallbackSucOrFail() {

            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // getInt throws when ret is missing; the JSONException catch swallows it, so
                    // nothing is rebuilt.
                    if (jsonObject.getInt("ret") == 0) {
                        //这里判断是否已经加载了推荐，若listAll中已存在推荐分组则直接刷新
                        for (int i = 0; i < listAll.size(); i++) {
                            // getAppList clears listAll before calling here, so after that clear
                            // this matches only if a group with the recommended type id has been
                            // added since.
                            if (RECOMMEND_APP_BEANS_GROUP_TYPE.equals(listAll.get(i).getTypeId())) {
                                // When the group already exists the new server list is ignored;
                                // the current groups are flattened again and download state is
                                // applied again.
                                buildAppElemeGroupedItem(listAll);
                                setDownloadState();
                                return;
                            }
                        }
                        JSONArray appList = jsonObject.getJSONArray("app_list");
                        // A missing app_list makes getJSONArray throw, which is caught, so no
                        // group is added.
                        addRecommendApp(appList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The progress bar is hidden only when visible; the cast requires baseFragment to
                // be a WeiWoBaseFragment.
                if (binding.progressBar.getVisibility() == View.VISIBLE) {
                    binding.progressBar.setVisibility(View.GONE);
                }
                ((WeiWoBaseFragment) (baseFragment)).dismissProgressDialog();
            }

            @Override
            public void error(String resultString) {
            }
        });

    }

    /**
     * 添加推荐应用
     *
     * @param appList 接口返回的推荐应用列表(没有分类返回)
     */
    private void addRecommendApp(JSONArray appList) {
        // A null array does nothing; an empty array adds no group but still flattens the groups
        // and applies download state again.
        Logger.e(TAG, "app_list:" + appList);
        if (null != appList) {
            List<AppBean> appBeans = new ArrayList<>();
            AppBeans appBeansGroup = new AppBeans();
            //构建分组
            putAppInGroup(appBeansGroup, appList, RECOMMEND_APP_BEANS_GROUP_TYPE, RECOMMEND_APP_BEANS_GROUP_NAME, appBeans);
            // putAppInGroup adds to appBeans once per item, so a size check tells whether the
            // group got any apps and was named.
            if (appBeans.size() > 0) {
                //往listAll里面添加一个分组
                listAll.add(0, appBeansGroup);
            }
            //构建Linkage的分组数据
            buildAppElemeGroupedItem(listAll);
            //设置应用下载状态(会重新初始化Linkage分组)
            setDownloadState();
        }
    }

    /**
     * 处理我的应用分组下的应用列表
     */
    private void screenCommonApp(List<AppBean> list) {
        // Each user app is kept only if a cached app shares its app_id and has a non-zero isFlag,
        // and it takes that cached app's icon, name and download url. Example: user apps A and B,
        // cache holds only A with isFlag 1, so B is removed and A shows the cached display fields.
        List<AppBean> appList = LocalCacheData.getInstance().getAppList();
        List<AppBean> listTemp = new ArrayList<>();
        for (int i = 0; i <= list.size() - 1; i++) {
            String app_id = list.get(i).getApp_id();
            boolean keep = false;
            for (int a = 0; a <= appList.size() - 1; a++) {
                AppBean appBean = appList.get(a);
                String app_id2 = appBean.getApp_id();
                // Every cache entry is checked, so with duplicate ids the last match's fields win
                // and any non-zero isFlag among them keeps the app.
                if (app_id.equals(app_id2)) {
                    if (appBean.getIsFlag() != 0) {
                        keep = true;
                    }
                    list.get(i).setIcon(appBean.getIcon());
                    list.get(i).setApp_name(appBean.getApp_name());
                    list.get(i).setDownload_url(appBean.getDownload_url());
                }
            }
            if (!keep) {
                listTemp.add(list.get(i));
            }
        }
        // Removal happens after the scan so the loop indexes stay valid while it runs.
        list.removeAll(listTemp);
        common_used_list.clear();
        // The filtered list is cached before the full list is fetched.
        common_used_list.addAll(list);
        //缓存我的应用(去除被下架的应用且同步更新应用信息)
        LocalCacheData.getInstance().setCommentAppList(common_used_list);
        // Continues the chain once the user apps are settled, so setDownloadState has them to
        // compare against.
        getAppList();
    }


    /**
     * 获取所有应用列表
     */
    public void getAppList() {
        // Sends the app version, the theme color and an empty network array along with type.
        String versionName = WeiwoApplication.versionName;
        String color = SPCommon.getCommon("security_prefs")
                .getString("local_theme_color_key");
        JSONArray network = new JSONArray();
        model.getAppList(context, type, versionName, color, network, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                Logger.e(TAG, "success：" + resultString);
                try {
                    // listAll is cleared before parsing, so a non-zero ret or a parse error leaves
                    // no groups.
                    listAll.clear();
                    JSONObject jsonObject = new JSONObject(resultString);
                    if (jsonObject.optInt("ret") == 0) {
                        JSONArray appList = jsonObject.optJSONArray("app_list");
                        //处理所有应用列表按类型展示
                        buildAppLlistByGroup(appList);
                        // getRecommend is asynchronous, so the cache write that follows happens
                        // before its reply; apps in the recommended group are never added to
                        // appList.
                        getRecommend();
                        //设置缓存中的应用列表
                        LocalCacheData.getInstance().setAppList(WeiWoAllAppWithIndexViewModel.this.appList);
                    } else {
                        //------异常捕获--start--
                        CrashHandler.writeNetErrorFile("获取应用列表接口->app-store/store/user_apps:" + jsonObject.toString());
                        //------异常捕获-- end --
                        ToastCommon.getCommon().showShort(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * 根据类型(分组)来处理获取到的应用列表
     *
     * @param appList 接口返回的按分组划分的应用列表
     */
    public void buildAppLlistByGroup(JSONArray appList) {
        // Groups whose list is missing or empty are skipped; each remaining group's apps go into
        // appList, and the group is appended to listAll in server order.
        if (appList != null) {
            for (int i = 0; i < appList.length(); i++) {
                //分类的名称
                String name = appList.optJSONObject(i).optString("name");
                //分类的id
                String id = appList.optJSONObject(i).optString("id");
                //List<JSONObject>
                JSONArray apps = appList.optJSONObject(i).optJSONArray("list");
                if (apps != null && apps.length() > 0) {
                    List<AppBean> appBeans = new ArrayList<>();
                    AppBeans appBeansGroup = new AppBeans();
                    if (apps != null && apps.length() != 0) {
                        putAppInGroup(appBeansGroup, apps, id, name, appBeans);
                    }
                    this.appList.addAll(appBeans);
                    if (appBeans.size() > 0) {
                        listAll.add(appBeansGroup);
                    }
                }
            }
        }
        if (listAll != null && listAll.size() > 0) {
            // The first server group is marked selected; a recommended group inserted later at
            // index 0 does not get this mark.
            listAll.get(0).setSelect(true);
        }
        //构建Linkage的分组数据
        buildAppElemeGroupedItem(listAll);
    }

    /**
     * 构建一个应用分组
     *
     * @param apps           应用列表json数组
     * @param typeId         类型（分组）的Id
     * @param name           类型（分组）的名称
     * @param currentAppList 当前分组应用列表
     */
    private void putAppInGroup(AppBeans appBeans, JSONArray apps, String typeId, String name, List<AppBean> currentAppList) {
        // Tags each app with the group id and name and appends it to currentAppList; the group's
        // name, id and list are set inside the loop, so an empty array leaves appBeans without
        // them.
        for (int c = 0; c < apps.length(); c++) {
            AppBean appBean = new AppBean(apps.optJSONObject(c));
            appBean.setTypeId(typeId);
            appBean.setTypeName(name);
            // Each app of type 1 overwrites the shared secret key constant and starts its own
            // getCode request; the last such app parsed leaves its key in place.
            if (appBean.getType() == 1) {
                Constant.TY_SECRET_KEY = appBean.getSecret_key();
                getCode();
                currentAppList.add(appBean);
            } else {
                currentAppList.add(appBean);
            }
            appBeans.setName(name);
            appBeans.setTypeId(typeId);
            appBeans.setList(currentAppList);
        }
    }

    /**
     * 该方法将后台返回的List<AppBeans>转化为Linkage的分组列表数据
     * （应用分组标题以及分组下的应用列表数据）
     *
     * @param listAll 后台返回的应用列表（按分组展示）
     */
    public void buildAppElemeGroupedItem(List<AppBeans> listAll) {
        // Example: groups Office with 3 apps and Tools with 2 give 7 rows: Office header, 3 app
        // rows, Tools header, 2 app rows. Rows hold the same AppBean objects as listAll, so later
        // flag changes on those objects show through.
        appElemeGroupedItems = new ArrayList<>();
        for (AppBeans appBeans : listAll) {
            //设置分组数据
            AppElemeGroupedItem appElemeGroupedItem = new AppElemeGroupedItem();
            appElemeGroupedItem.setName(appBeans.getName());
            appElemeGroupedItem.setTypeId(appBeans.getTypeId());
            appElemeGroupedItem.setHeader(true);
            appElemeGroupedItems.add(appElemeGroupedItem);
            //设置分组下的应用列表数据
            for (AppBean appBean : appBeans.getList()) {
                //设置应用列表
                AppElemeGroupedItem appElemeGroupedItemApp = new AppElemeGroupedItem();
                appElemeGroupedItemApp.setHeader(false);
                //设置应用列表类型
                appBean.setTypeName(appBeans.getName());
                // Each app's type name is rewritten from its group, so apps in the recommended
                // group carry that group's name.
                appElemeGroupedItemApp.setAppBean(appBean);
                appElemeGroupedItems.add(appElemeGroupedItemApp);
            }
        }
    }

    /**
     * 设置应用下载状态（我的应用列表中已存在代表已下载），并移除isFlag为0的应用
     */
    public void setDownloadState() {
        // For each group, flags apps whose app_id is in common_used_list as downloaded, then
        // removes apps with isFlag 0 from that group's list in place. Example: a group with A
        // (isFlag 1, owned) and B (isFlag 0) ends with A marked downloaded and B gone from
        // listAll.
        for (int i = 0; i <= listAll.size() - 1; i++) {
            final List<AppBean> list_temp = new ArrayList<>();
            List<AppBean> list = listAll.get(i).getList();
            // A match only sets the flag to true; nothing here sets it back to false.
            for (int a = 0; a <= listAll.get(i).getList().size() - 1; a++) {
                String app_id = listAll.get(i).getList().get(a).getApp_id();
                for (int b = 0; b <= common_used_list.size() - 1; b++) {
                    String app_id2 = common_used_list.get(b).getApp_id();
                    if (app_id.equals(app_id2)) {
                        listAll.get(i).getList().get(a).setDownload(true);
                    }
                }
            }
            List<AppBean> appBeans = new ArrayList<>();
            for (int x = 0; x <= list.size() - 1; x++) {
                int isfalg = list.get(x).getIsFlag();
                if (isfalg == 0) {
                    appBeans.add(list.get(x));
                }
            }
            // Apps are collected first and removed afterwards so the index loop stays valid.
            list.removeAll(appBeans);
            int ssize = list.size();
        }
        // The view is initialized from appElemeGroupedItems as last built, then grid mode uses the
        // four columns from the secondary config.
        initLinkageData(binding.linkage);
        //显示分组视图样式
        binding.linkage.setGridMode(true);
    }

    private void initLinkageData(LinkageRecyclerView mLinkageRecyclerView) {
        // The primary config draws the group index on the left; the secondary config draws headers
        // and app cells on the right.
        mLinkageRecyclerView.init(appElemeGroupedItems,
                new ElemeLinkagePrimaryAdapterConfig(),
                new ElemeLinkageSecondaryAdapterConfig());
    }

    /**
     * Icon options shared by every app cell, built in the constructor.
     */
    ImageOptions imageOptions;
    /**
     * Each banner page's model is cast to AppLunBoBeans, so banner data must hold only that type.
     */
    XBanner.XBannerAdapter xBannerAdapter = new XBanner.XBannerAdapter() {
        @Override
        public void loadBanner(XBanner banner, Object model, View view, int position) {
            // Banner images are stretched to fill the page with 5dp corners, unlike the
            // center-cropped app icons.
            ImageOptions imageOptionsTemp = new ImageOptions.Builder()
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .setRadius(ScreenUtils.dp2px(context, 5))
                    .build();
            AppLunBoBeans appLunBoBeans = (AppLunBoBeans) model;
            String status = appLunBoBeans.getImg();
            Logger.e("WeiWoAllAppWithIndexViewModel_url", "url:" + status);
            x.image().bind((ImageView) view, status, imageOptionsTemp);//注意传入的是view，不是view.getImgView() 否则也无法显示
        }
    };


    /**
     * 上报点击"应用分组"数据
     *
     * @param menuName 菜单（分组）名称
     */
    private void infoCollectionAdd(String menuName) {
        // Sends a usage report with the user's display name, account and the local time in the
        // pattern yy-MM-dd hh:mm:ss; the fixed numbers and empty string go through unchanged, and
        // both callbacks ignore the reply.
        String name = LocalConstants.getInstance().getWeiWoLoginInfo().getName();
        String account = WeiWoUserUtils.getAccount();
        String createDate = DateTimeCommon.getCommom().formatDateTime(new Date().getTime(),"yy-MM-dd hh:mm:ss");
        model.infoCollectionAdd(context, 12, 1, menuName, name, account, "", createDate, new CallbackEntity<String>(String.class) {
            @Override
            public void error(String errorString) {
            }

            @Override
            public void success(String response) {
            }
        });
    }

    /**
     * Routes by app_id first: four ids open in-app modules by route and one shows a coming-soon
     * toast. Otherwise a type 0 app whose bundle id is installed is launched directly, and
     * anything else opens the detail page with the bean passed as a serializable extra.
     */
    public void startApp(AppElemeGroupedItem groupedItem){
        AppBean appBean = groupedItem.getAppBean();
        if (appBean.getApp_id().equals(WeiWoAppContact.APP_MEETING_ID)) {
            // 视频会议应用模块
            ARouter.getInstance().build("/meeting/WeiWoMeetingMainActivity").navigation();
        } else if (appBean.getApp_id().equals(WeiWoAppContact.APP_LIVE_ID)) {
            // 直播应用模块
            ARouter.getInstance().build("/live/WeiWoLiveActivity").navigation();
        } else if (appBean.getApp_id().equals(WeiWoAppContact.APP_BOOK_ID)) {
            // 通讯录应用模块
            ARouter.getInstance().build("/contacts/WeiWoContactsActivity").navigation();
        } else if (appBean.getApp_id().equals(WeiWoAppContact.APP_DEBUNK_ID)) {
            // debunk应用模块
            ARouter.getInstance().build("/debunk/WeiWoDebunkMainActivity").navigation();
        } else if (appBean.getApp_id().equals(WeiWoAppContact.APP_CONSTRUCTION_ID)) {
            // 功能建设中
            ToastCommon.getCommon().showShort("功能建设中，敬请期待…");
        } else if (appBean.getType() == 0 && !TextUtils.isEmpty(appBean.getBundleID()) && ApkCommon.getCommom().isPkgInstalled(context, appBean.getBundleID())) {
            // 第三方 app 已安装直接跳转
            JumpAppUtils.startApp(context, appBean, "", "");
        } else {
            // 跳转应用中心app详情页
            ARouter.getInstance().build("/appshop/WeiWoAppDetailsActivity")
                    .withSerializable("WeiWoAppDetailsActivityParam_appbean", appBean).navigation();
        }
    }


    /**
     * Draws the right pane: group header rows with the group name and app cells in a four-column
     * grid.
     */
    private class ElemeLinkageSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<AppElemeGroupedItem> {

        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getGridLayoutId() {
            return R.layout.weiwo_item_app_in_group;
        }

        @Override
        public int getLinearLayoutId() {
            return R.layout.adapter_eleme_secondary_linear;
        }

        @Override
        public int getSpanCountOfGridMode() {
            return SPAN_COUNT_FOR_GRID_MODE;
        }

        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder vh, AppElemeGroupedItem item) {
            Logger.e("WeiWoAllAppAdapter", "iconurl:" + item.getAppBean().getIcon());
            // The icon loads with the shared 30dp rounded options from the constructor.
            x.image().bind((ImageView)vh.itemView.findViewById(R.id.iv_app_icon_bg), item.getAppBean().getIcon(), imageOptions);
            //设置标题（超过4个字符则在第4个字符后换行显示）
            String title = item.getAppBean().getApp_name();
            // Names longer than four characters are split after the fourth: "ABCDEFG" becomes
            // "ABCD", a line break, then "EFG"; names of four or fewer stay on one line.
            if(title.length() > 4){
                String shortName = title.substring(0,4);
                String shortName2 = title.substring(4, title.length());
                Logger.e("WeiWoAllAppAdapter", "shortName:" + shortName);
                Logger.e("WeiWoAllAppAdapter", "shortName2:" + shortName2);
                title = shortName + "\n" + shortName2;
            }
            ((TextView)vh.itemView.findViewById(R.id.tv_app_title)).setText(title);

            //设置下载标志
            if(item.getAppBean().isDownload()){
                ((ImageView)vh.itemView.findViewById(R.id.iv_download_state_icon)).setImageResource(R.mipmap.icon_app_downloaded);
            }else {
                ((ImageView)vh.itemView.findViewById(R.id.iv_download_state_icon)).setImageResource(R.mipmap.icon_app_download);
            }


            // A tap launches through AppBeanStartUtils rather than startApp, and only when
            // ClickRepeatUtils.isFastClick() returns true.
            vh.itemView.setOnClickListener(v -> {
                if(ClickRepeatUtils.isFastClick()){
                    //启动应用
                    AppBeanStartUtils.startAppBean(context, item.getAppBean());
                }
            });
        }

        @Override
        public int getHeaderLayoutId() {
            return R.layout.weiwo_item_all_app_by_group;
        }

        @Override
        public int getFooterLayoutId() {
            // No footer layout is given, so onBindFooterViewHolder has nothing to bind.
            return 0;
        }

        @Override
        public int getHeaderTextViewId() {
            return R.id.tv_app_group_name;
        }


        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder vh, AppElemeGroupedItem item) {
            // Header rows show the group name set in buildAppElemeGroupedItem.
            TextView tvGroupName = vh.getView(R.id.tv_app_group_name);
            tvGroupName.setText(item.getName());
        }

        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder vh, AppElemeGroupedItem item) {

        }
    }

    /**
     * 应用分组适配器
     */
    private class ElemeLinkagePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {

        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.weiwo_item_group_indicator;
        }

        @Override
        public int getRootViewId() {
            // Root and title ids come from the linkage library's resources while the layout is
            // this module's, so weiwo_item_group_indicator must contain those ids.
            return com.kunminx.linkage.R.id.layout_group;
        }

        @Override
        public int getGroupTitleViewId() {
            return com.kunminx.linkage.R.id.tv_group;
        }

        /**
         * Selected group: white background, skin theme text color, 16sp bold, endless marquee and
         * a visible indicator. Other groups: gray background, dark text, 14sp normal, end
         * ellipsis, no marquee, and an INVISIBLE indicator that still keeps its space.
         */
        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder vh, boolean isSelected, String item) {

            TextView tvTitle = (TextView) vh.getGroupTitle();
            tvTitle.setText(item);
            tvTitle.setBackgroundColor(mContext.getResources().getColor(isSelected ? com.kunminx.linkage.R.color.colorWhite : R.color.weiwo_gray_F5F5F5));
            // The theme color is read from the skin resources on every bind, so a skin change
            // shows on the next bind.
            int color = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color);
            tvTitle.setTextColor(isSelected ? color : ContextCompat.getColor(mContext, R.color.black_222222));
            tvTitle.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            // Focusability follows the selection, together with the marquee and repeat settings.
            tvTitle.setFocusable(isSelected);
            tvTitle.setFocusableInTouchMode(isSelected);
            tvTitle.setMarqueeRepeatLimit(isSelected ? MARQUEE_REPEAT_LOOP_MODE : MARQUEE_REPEAT_NONE_MODE);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 16 : 14);
            tvTitle.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

            vh.getView(R.id.iv_indicator).setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onItemClick(LinkagePrimaryViewHolder vh, View view, String item) {
            Logger.e("WeiWoAllAppWithIndexViewModel", "title:" + item);
            // Each tap on a group title reports that group's name.
            infoCollectionAdd(item);
        }
    }

    /**
     * Set when a 1003 reply triggers getToken and cleared by any other ret, so a second 1003 in a
     * row stops instead of looping.
     */
    private boolean tokenRefreshTried = false;

    /**
     * 获取code参数（返回1003时重新获取用户token）
     */
    public void getCode() {
        // Sends the stored user token with a fixed code; on 1003 it refreshes the token once, and
        // getToken then calls back here.
        String token = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_token();
        model.getCode(context, token, "B20000001", new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    int ret = (int) object.get("ret");
                    // Example: the first 1003 finds the flag false, sets it and calls getToken;
                    // getToken stores a new token and calls getCode; a second 1003 finds the flag
                    // true and stops, while a 0 clears the flag for next time.
                    if (1003 == ret) {
                        if (!tokenRefreshTried) {
                            tokenRefreshTried = true;
                            getToken();
                        }
                    } else {
                        tokenRefreshTried = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                Logger.e("WeiWoHomelViewModel", "error:" + resultString);
            }
        });
    }


    /**
     * 获取用户Token
     */
    public void getToken() {
        // With an empty account nothing is sent; on success user_token is saved into the shared
        // login info before getCode runs again, so the retry sends the new token.
        String username = WeiWoUserUtils.getAccount();
        if (!TextUtils.isEmpty(username)) {
            WeiWoAppService.getInstance().getUserToken(context, username, new CallbackSucOrFail() {
                @Override
                public void success(String resultString) {
                    try {
                        // A reply without user_token stores null and still retries getCode.
                        com.alibaba.fastjson.JSONObject object = JSON.parseObject(resultString);
                        String user_token = object.getString("user_token");
                        LocalConstants.getInstance().getWeiWoLoginInfo().setUser_token(user_token);
                        getCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String resultString) {

                }
            });
        }
    }

}
