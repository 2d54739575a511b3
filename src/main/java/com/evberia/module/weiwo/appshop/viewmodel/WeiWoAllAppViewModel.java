/*
 * Loads the app shop's all-apps screen: a news banner and a vertical list of apps grouped by type.
 * initRecyclerView must run first, because it creates the adapter that setDownloadState later
 * fills. It then starts a chain of network calls. getCommonApps fetches the user's apps,
 * screenCommonApp filters them against the locally cached app list into common_used_list, and only
 * then getAppList fetches the groups, which are marked as downloaded against that list. getNews
 * runs on its own and feeds the banner, while getCode and getToken call each other through
 * tokenRetried so a 1003 reply triggers one token refresh.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppGroupByTypeAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAllAppBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoAllAppModel;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.AppBeans;
import com.evberia.module.weiwo.base.bean.NewsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.constant.Constant;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.google.gson.Gson;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WeiWoAllAppViewModel extends WeiWoBaseViewModel<WeiwoFragmentAllAppBinding, WeiWoAllAppModel> {

    /**
     * Replaced as a whole by each successful getNews and handed to the banner as its data.
     */
    List<NewsBean> newsBeanList = new ArrayList<>();
    /**
     * Apps from the user's own list that survive screenCommonApp; setDownloadState marks group
     * entries whose id appears here as downloaded.
     */
    List<AppBean> common_used_list = new ArrayList<>();
    /**
     * Collects every app that getAppList parses across all groups and is then written to
     * LocalCacheData; nothing in this class clears it.
     */
    private List<AppBean> appList = new ArrayList<>();
    /**
     * Groups shown by the adapter; getAppList clears it at the start of each success and adds only
     * groups that hold at least one app.
     */
    private List<AppBeans> listAll = new ArrayList<>();
    public WeiWoAppGroupByTypeAdapter weiWoAppGroupByTypeAdapter;

    /**
     * Set while a token refresh started by a 1003 reply is in progress; getCode clears it on the
     * next reply so a second 1003 in a row does not start another refresh.
     */
    private boolean tokenRetried = false;

    public WeiWoAllAppViewModel(Application application) {
        super(application);
        model = new WeiWoAllAppModel();
    }

    /**
     * 获取新闻
     */
    public void getNews(){
        // On success with ret "0", each entry of data becomes a NewsBean through Gson. A missing
        // data array leaves the banner untouched, any other ret is written to the network error
        // file, and request errors are ignored.
        model.getNews(context, 0, 0, 6, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                Logger.e(TAG,"getNews.success: " + resultString);
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    if ("0".equals(jsonObject.optString("ret"))) {
                        JSONArray apps = jsonObject.optJSONArray("data");
                        if (apps != null) {
                            newsBeanList = new ArrayList<>();
                            for (int i = 0; i < apps.length(); i++) {
                                JSONObject appItem = apps.getJSONObject(i);
                                NewsBean newsBean = new Gson().fromJson(appItem.toString(), NewsBean.class);
                                newsBeanList.add(newsBean);
                            }
                            // The image loader is attached before setBannerData so each page is
                            // drawn through xBannerAdapter once the data arrives.
                            binding.banner.loadImage(xBannerAdapter);
                            binding.banner.setBannerData(R.layout.weiwo_layout_banner_layout, newsBeanList);
                            binding.banner.startAutoPlay();
                        }
                    }else {
                        CrashHandler.writeNetErrorFile("新闻公告接口->news/list:"+jsonObject.toString());
                    }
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
     * Draws one banner page by casting the page model to NewsBean and loading its image_show
     * address into the page view, stretched with FIT_XY.
     */
    XBanner.XBannerAdapter xBannerAdapter = new XBanner.XBannerAdapter() {
        @Override
        public void loadBanner(XBanner banner, Object model, View view, int position) {
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .build();
            NewsBean url = (NewsBean) model;
            String img = url.getImage_show();
            Logger.e(TAG,"url:"+img);

            x.image().bind((android.widget.ImageView) view,img,imageOptions);
        }
    };

    /**
     * 初始化数据
     */
    public void initRecyclerView(){
        // Binds the shared listAll, which stays empty until getAppList succeeds, and then starts
        // the load chain; running the loaders before this leaves weiWoAppGroupByTypeAdapter null
        // when setDownloadState runs.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        weiWoAppGroupByTypeAdapter = new WeiWoAppGroupByTypeAdapter(binding.recyclerview, R.layout.weiwo_item_app_grop_by_type);
        binding.recyclerview.setAdapter(weiWoAppGroupByTypeAdapter);
        weiWoAppGroupByTypeAdapter.setData(listAll);
        getCommonApps();
    }

    /**
     * 获取我的应用列表
     */
    public void getCommonApps() {
        // The stored theme color is sent with the request. On success every app whose platform is
        // not "IOS" (any case) goes to screenCommonApp, while a reply without an apps array is
        // written to the network error file and the chain stops there.
        String themeColor = SPCommon.getCommon("security_prefs").getString("local_theme_color_key"); // 主题颜色
        model.getCommonApps(context, themeColor, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    JSONArray apps = jsonObject.optJSONArray("apps");
                    if (apps != null) {
                        List<AppBean> appList = new ArrayList<>();
                        for (int i = 0; i < apps.length(); i++) {
                            JSONObject appItem = apps.optJSONObject(i);
                            AppBean appBean = new AppBean(appItem);
                            // A null platform throws here, and the catch below then ends the chain
                            // before getAppList.
                            if (!appBean.getPlatform().toUpperCase().equals("IOS"))
                                appList.add(appBean);
                        }
                        screenCommonApp(appList);
                    }else {
                        CrashHandler.writeNetErrorFile("获取我的应用列表接口->portal/get_common_apps:"+jsonObject.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // Shows the server message, or a fixed retry text when the message is empty.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * 筛选我的应用列表，执行完毕后再执行getAppList()
     */
    private void screenCommonApp(List<AppBean> appList) {
        //推荐或是我的应用存在的应用
        List<AppBean> CommonedAppLists = LocalCacheData.getInstance().getAppList();

        // An app is kept only when some cached entry has the same id and a nonzero isFlag, and
        // each match copies the cached icon, name and download url onto it. Example: incoming ids
        // a and b, with a cached at isFlag 1 and b at isFlag 0, so only a survives; an id missing
        // from the cache is dropped too.
        List<AppBean> resultList = new ArrayList<>();

        for (int i = 0; i <= appList.size() - 1; i++) {
            String commonAppId = appList.get(i).getApp_id();
            int flag = 0; //不可用
            for (int j = 0; j <= CommonedAppLists.size() - 1; j++) {
                AppBean app = CommonedAppLists.get(j);
                String appId = app.getApp_id(); //缓存应用的id
                // Every cached entry is checked, so with duplicate ids any nonzero isFlag makes
                // the app usable, and the last match supplies the icon, name and url.
                if (commonAppId.equals(appId)) {
                    if (app.getIsFlag() != 0)
                        flag = 1; //可用

                    //显示缓存应用的图标和名字
                    appList.get(i).setIcon(app.getIcon());
                    appList.get(i).setApp_name(app.getApp_name());
                    appList.get(i).setDownload_url(app.getDownload_url());

                }
            }
            if (flag == 0) {
                resultList.add(appList.get(i));
            }
        }
        // The caller's list is changed in place, then copied into common_used_list and the cache
        // before the grouped list is requested, because setDownloadState reads common_used_list.
        appList.removeAll(resultList);
        common_used_list.clear();
        common_used_list.addAll(appList);
        LocalCacheData.getInstance().setCommentAppList(common_used_list);
        getAppList();
    }

    /**
     * 获取应用列表
     */
    public void getAppList() {
        // The request sends group "1", the installed version name, the stored theme color and an
        // empty id array.
        String app_group = "1";
        String app_version = WeiwoApplication.versionName;
        String app_store_version = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        JSONArray app_ids = new JSONArray();
        model.getAppList(context, app_group, app_version, app_store_version, app_ids, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                Logger.e(TAG, "success：" + resultString);
                try {
                    // Cleared before parsing so a repeated load does not duplicate groups; on a
                    // non-zero ret it stays empty and setDownloadState is not called.
                    listAll.clear();
                    JSONObject jsonObject = new JSONObject(resultString);
                    if (jsonObject.optInt("ret") == 0) {
                        JSONArray appListBeans = jsonObject.optJSONArray("app_list");
                        if (appListBeans != null) {
                            for (int i = 0; i < appListBeans.length(); i++) {
                                // Each group gives its name and id to every app it holds, and a
                                // group whose list is missing or empty is not added to listAll.
                                String typeName = appListBeans.optJSONObject(i).optString("name");
                                String id = appListBeans.optJSONObject(i).optString("id");
                                JSONArray apps = appListBeans.optJSONObject(i).optJSONArray("list");
                                List<AppBean> temporarilyList = new ArrayList<>();
                                AppBeans appBeans = new AppBeans();
                                if (apps != null && apps.length() != 0) {
                                    for (int j = 0; j < apps.length(); j++) {
                                        AppBean app = new AppBean(apps.optJSONObject(j));
                                        app.setTypeId(id);
                                        app.setTypeName(typeName);
                                        // For each type-1 app the shared secret key is overwritten
                                        // and a code request is sent, so with several such apps
                                        // the last one's key stays in Constant.TY_SECRET_KEY.
                                        if (app.getType() == 1) { //天翼云应用，查询SECRET_KEY接口得到code
                                            Constant.TY_SECRET_KEY = app.getSecret_key();
                                            getCode();
                                            temporarilyList.add(app);
                                        } else {
                                            temporarilyList.add(app);
                                        }
                                    }
                                }
                                appBeans.setName(typeName);
                                appBeans.setTypeId(id);
                                appBeans.setList(temporarilyList);
                                appList.addAll(temporarilyList);
                                if (temporarilyList.size() > 0)
                                    listAll.add(appBeans);
                            }
                        }
                        // The cache receives appList, which still holds apps with isFlag 0,
                        // because setDownloadState removes them only from the group lists.
                        setDownloadState();
                        LocalCacheData.getInstance().setAppList(appList);
                    } else {
                        CrashHandler.writeNetErrorFile("获取应用列表接口->app-store/store/user_apps:"+jsonObject.toString());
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
     * 设置应用的下载状态，移除不可用的应用
     */
    public void setDownloadState(){
        // For each group, an app whose id matches any entry of common_used_list is marked
        // downloaded, and then apps with isFlag 0 are removed from the group's list; groups
        // emptied this way stay in listAll. Example: a group holding a (isFlag 1, in the common
        // list) and b (isFlag 0) ends with only a, marked downloaded.
        for (int i = 0; i <= listAll.size() - 1; i++) {
            List<AppBean> temporarilyList = new ArrayList<>();
            temporarilyList = listAll.get(i).getList();
            for (int j = 0; j <= listAll.get(i).getList().size() - 1; j++) {
                for (int k = 0; k <= common_used_list.size() - 1; k++) {
                    if (listAll.get(i).getList().get(j).getApp_id().equals(common_used_list.get(k).getApp_id())) {
                        listAll.get(i).getList().get(j).setDownload(true);
                    }
                }
            }
            List<AppBean> list = new ArrayList<>();
            for (int k = 0; k <= temporarilyList.size() - 1; k++) {
                AppBean commonat = temporarilyList.get(k);
                int Flag = commonat.getIsFlag();
                if (Flag == 0) {//如果为0 不可用
                    list.add(temporarilyList.get(k));
                }
            }
            temporarilyList.removeAll(list);
            temporarilyList.size();
        }
        // Relies on initRecyclerView having created the adapter.
        weiWoAppGroupByTypeAdapter.setData(listAll);
        weiWoAppGroupByTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 获取code
     */
    public void getCode(){
        // Sends the stored user token with a fixed app id, and the ret value in the reply decides
        // whether a token refresh follows.
        String user_token = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_token();
        model.getCode(context,user_token, "YOUR_APP_ID", new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    Integer retCode = (Integer) jsonObject.get("ret");
                    // ret 1003 triggers one token refresh, and getToken calls getCode again once the
                    // new token is stored.
                    if (1003 == retCode && !tokenRetried){
                        //token失效，重新获取userToken后再次调用getCode
                        tokenRetried = true;
                        getToken();
                    } else {
                        // Any other reply, including a second 1003 right after a refresh, clears
                        // the flag so a later expired token can be refreshed again.
                        tokenRetried = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                Logger.e("WeiWoHomelViewModel","error:"+resultString);
            }
        });
    }

    /**
     * 更新user_token
     */
    public void getToken(){
        // Does nothing when no account is stored. On success the new user_token replaces the one
        // in the login info before getCode retries, while parse failures and request errors end
        // the retry silently.
        String account = WeiWoUserUtils.getAccount();
        if (!TextUtils.isEmpty(account)) {
            WeiWoAppService.getInstance().getUserToken(context, account, new CallbackSucOrFail() {
                @Override
                public void success(String resultString) {
                    try {
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(resultString);
                        String user_token = jsonObject.getString("user_token");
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
