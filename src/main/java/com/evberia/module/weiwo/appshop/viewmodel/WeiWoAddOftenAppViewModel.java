/*
 * Lets the user choose which apps appear on the home screen. It loads the app groups from the
 * server, then the user's current home-screen apps, and merges both with the locally cached app
 * list before handing the groups to the adapter. The calls run in a fixed chain: initRecyclerView,
 * then getAppList, then getUsuallyApp, then screenCommonApp, because the merge needs both the
 * group list and the home list already filled. showMainAppList is shared by the server load, the
 * adapter's toggle callback and saveShowMainAppListToService, which uploads it and closes the
 * screen.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoSelectCommonAppsGroupAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAddOftenAppBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoAddOftenAppModel;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.AppBeans;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//添加常用app
public class WeiWoAddOftenAppViewModel extends WeiWoBaseViewModel<WeiwoActivityAddOftenAppBinding, WeiWoAddOftenAppModel> {

    /**
     * Assigned in initRecyclerView before getAppList is started, so it already exists when
     * screenCommonApp fills it.
     */
    public WeiWoSelectCommonAppsGroupAdapter selectCommonAppsAdapter;
    /**
     * Groups hold only a name and typeId when created; their app lists are filled later from the
     * local cache in screenCommonApp.
     */
    List<AppBeans> appBeanGroupList = new ArrayList<>();//应用分组列表
    /**
     * Starts as the server's list and then follows each toggle the adapter reports; its contents
     * at save time are what gets uploaded.
     */
    List<AppBean> showMainAppList = new ArrayList<>();//首页显示的常用应用列表

    public WeiWoAddOftenAppViewModel(Application application) {
        super(application);
        model = new WeiWoAddOftenAppModel();
    }

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        selectCommonAppsAdapter = new WeiWoSelectCommonAppsGroupAdapter(binding.recyclerview, R.layout.weiwo_item_select_common_apps_group);
        // Keeps showMainAppList in step with the adapter: a bean whose show flag is set is added
        // once, and a cleared one is removed. The contains checks stop duplicates and needless
        // removals.
        selectCommonAppsAdapter.setAddOrRemoveShwoMainAppBean(appBean -> {
            if (appBean.getIsShowMian()){
                if (!showMainAppList.contains(appBean)){
                    showMainAppList.add(appBean);
                }
            }else {
                if (showMainAppList.contains(appBean)){
                    showMainAppList.remove(appBean);
                }
            }
        });
        binding.recyclerview.setAdapter(selectCommonAppsAdapter);
        // The load chain starts only after the adapter is attached, since screenCommonApp writes
        // into selectCommonAppsAdapter.
        getAppList();
    }

    //获取应用列表
    public void getAppList() {
        String versionName=WeiwoApplication.versionName;
        // The saved theme color is sent with the request alongside the app version.
        String theme=SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        JSONArray appListJsonArray = new JSONArray();
        model.getAppList(context,"1", versionName, theme, appListJsonArray, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // optInt turns a missing or non-numeric ret into 0, so such a reply takes the
                    // success path. For example, {"app_list":[]} yields no groups but still goes
                    // on to getUsuallyApp.
                    String ret = jsonObject.optInt("ret") + "";
                    if ("0".equals(ret)) {
                        JSONArray appList = jsonObject.optJSONArray("app_list");
                        if (appList != null) {
                            AppBeans apps;
                            for (int i = 0; i < appList.length(); i++) {
                                String groupName = appList.optJSONObject(i).optString("name");
                                String typeId = appList.optJSONObject(i).optString("id");
                                JSONArray list = appList.optJSONObject(i).optJSONArray("list");
                                // Only groups with at least one entry in list become AppBeans, and
                                // the entries themselves are not read here. For example, a group
                                // {name:"Tools", id:"3", list:[]} is skipped.
                                if (list!=null&&list.length()>0){
                                    apps=new AppBeans();
                                    apps.setName(groupName);
                                    apps.setTypeId(typeId);
                                    appBeanGroupList.add(apps);
                                }
                            }
                        }
                        // Called after the loop even when app_list is absent, so the home list is
                        // still loaded with zero groups.
                        getUsuallyApp();
                    } else {
                        CrashHandler.writeNetErrorFile("获取应用列表接口->app-store/store/user_apps:" + jsonObject.toString());
                        ToastCommon.getCommon().showShort(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    // Any parse error ends processing with only a stack trace, and getUsuallyApp
                    // is then not called.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }

        });
    }

    //获取常用app
    public void getUsuallyApp(){
        String account= WeiWoUserUtils.getAccount();
        String theme=SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        // The home list is requested for the logged-in account returned by WeiWoUserUtils.
        model.getUsuallyApp(context,account, theme, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // getInt and getJSONObject throw JSONException when the key is missing, which
                    // the catch below absorbs without a toast.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                        JSONArray commonAppsJsonArray = dataJsonObject.getJSONArray("common_apps");
                        if (commonAppsJsonArray != null) {
                            // Cleared before the loop so the server list replaces any earlier
                            // toggles. If buildAppBeanByJson throws on an item, the list keeps
                            // only the items before it and screenCommonApp is not reached.
                            showMainAppList.clear();
                            for (int i = 0; i < commonAppsJsonArray.length(); i++) {
                                JSONObject item = commonAppsJsonArray.optJSONObject(i);
                                AppBean appBean = buildAppBeanByJson(item);
                                showMainAppList.add(appBean);
                            }
                            screenCommonApp();
                        }
                    }else {
                        ToastCommon.getCommon().showShort(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    //在本地缓存的所有app中标记中台返回的常用app，并按分组归类
    private void screenCommonApp() {
        //获取本地缓存
        List<AppBean> applistALL = LocalCacheData.getInstance().getAppList();
        // Marks each cached app whose app_id matches a home-screen app, stopping at the first
        // match. Cached apps with no match keep whatever flag they already had.
        for (int i = 0; i < showMainAppList.size(); i++) {
            AppBean commentAppBean = showMainAppList.get(i);
            for (int j = 0; j < applistALL.size(); j++) {
                if (commentAppBean.getApp_id().equals(applistALL.get(j).getApp_id())) {
                    applistALL.get(j).setIsShowMian(true);
                    break;
                }
            }
        }
        // Appends every cached app to each group whose typeId equals its own; an app whose typeId
        // matches no group appears in none.
        for (int i = 0; i < appBeanGroupList.size(); i++) {
            AppBeans groupAppBeans = appBeanGroupList.get(i);
            for (int j = 0; j < applistALL.size(); j++) {
                if (groupAppBeans.getTypeId().equals(applistALL.get(j).getTypeId())){
                    groupAppBeans.getList().add(applistALL.get(j));
                }
            }
        }
        for (int i=0;i<applistALL.size();i++){
            Logger.e("screenCommonApp","applistALL:"+applistALL.get(i).toString());
        }

        // The adapter receives group lists filled from the local cache, not from the entries the
        // server sent per group.
        selectCommonAppsAdapter.setData(appBeanGroupList);
        selectCommonAppsAdapter.notifyDataSetChanged();
    }
    /**
     * 通过json对象创建一个appbean
     */
    private AppBean buildAppBeanByJson(JSONObject jsonObject) throws JSONException {
        // Uses getString for all ten keys, so any missing key throws JSONException and no bean is
        // returned.
        AppBean appBean;
        appBean = new AppBean();
        appBean.setPlatform(jsonObject.getString("platform"));
        appBean.setVersion(jsonObject.getString("version"));
        appBean.setIcon(jsonObject.getString("icon"));
        appBean.setBlueLogo(jsonObject.getString("blueLogo"));
        appBean.setYellowLogo(jsonObject.getString("yellowLogo"));
        appBean.setApp_id(jsonObject.getString("app_id"));
        appBean.setApp_name(jsonObject.getString("app_name"));
        appBean.setSecret_key(jsonObject.getString("secret_key"));
        appBean.setDownload_url(jsonObject.getString("download_url"));
        appBean.setBundleID(jsonObject.getString("bundle_id"));
        return appBean;
    }

    //保存常用app列表到中台
    public void saveShowMainAppListToService() {
        // Uploads showMainAppList as it stands after the user's toggles.
        model.saveShowMainAppListToService(context, showMainAppList, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject=new JSONObject(resultString);
                    if (jsonObject.getInt("ret")==0){
                        ToastCommon.getCommon().showShort("保存成功");
                        // Posts on this channel so subscribers elsewhere can reload the
                        // home-screen apps.
                        LiveEventBus.get("livedatabus_weiwo_show_main_app_refresh").post(true);
                    }else {
                        ToastCommon.getCommon().showShort(jsonObject.getString("msg"));
                    }
                    // Runs after either branch, so the screen closes even when ret is not 0. It is
                    // skipped only if the reply cannot be parsed.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String resultString) {
                // On a network failure the screen stays open, so the user can retry the save.
                ToastCommon.getCommon().showShort(resultString);
            }
        });
    }


}
