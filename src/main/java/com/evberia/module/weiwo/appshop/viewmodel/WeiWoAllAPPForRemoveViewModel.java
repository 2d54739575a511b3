/*
 * Shows the user's common apps and removes one when it is tapped. The tap drops the app from
 * common_used_list, the shortened list is deduplicated and uploaded, and a successful save reloads
 * the list from the server. The reload filters out iOS entries, keeps only apps the local cache
 * records with a non-zero flag, copies display fields from the cache, stores the result in
 * LocalCacheData and rebuilds the adapter through initRecyclerView. common_used_list is the single
 * list shared by the adapter, the upload and the reload.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppForRemoveAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAllAppForRemoveBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoAllAPPForRemoveModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常用应用的移除管理
 */
public class WeiWoAllAPPForRemoveViewModel extends WeiWoBaseViewModel<WeiwoActivityAllAppForRemoveBinding, WeiWoAllAPPForRemoveModel> {
    public WeiWoAppForRemoveAdapter weiWoAppAdapter;
    /**
     * Backs the adapter directly; screenCommonApp clears and refills it rather than replacing the
     * reference.
     */
    List<AppBean> common_used_list = new ArrayList<>();

    public WeiWoAllAPPForRemoveViewModel(Application application) {
        super(application);
        model = new WeiWoAllAPPForRemoveModel();
    }

    /**
     * Called again after every reload, so each call builds a fresh adapter and click listener.
     */
    public void initRecyclerView() {
        binding.appGroupRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        weiWoAppAdapter = new WeiWoAppForRemoveAdapter(binding.appGroupRecyclerview, R.layout.weiwo_item_app_group_by_remove);
        binding.appGroupRecyclerview.setAdapter(weiWoAppAdapter);
        weiWoAppAdapter.setData(common_used_list);
        weiWoAppAdapter.setOnRVItemClickListener((recyclerViewAdapter, view1, i) -> {
            // Skips a tap whose position is no longer inside the list.
            if (common_used_list.size()>i){

            // The download flag is cleared on the bean before it leaves the list, and the
            // remaining apps are saved as the new common set.
            common_used_list.get(i).setDownload(false);
            common_used_list.remove(common_used_list.get(i));
            saveCommon(common_used_list);
            }
        });
    }

    /**
     * 设置为常用应用
     *
     * @param appBeanList 上传所有应用包括卸载和安装
     */
    private void saveCommon(List<AppBean> appBeanList) {
        getShowProgressLiveEvent().postValue(true);
        // removeDuplicate works in place, so common_used_list itself loses its duplicates here.
        List<AppBean> resultAppList = removeDuplicate(appBeanList);
        model.saveCommon(context, resultAppList, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // optString reads a numeric ret of 0 as the string "0", so both number and
                    // string forms match.
                    String ret = jsonObject.optString("ret");
                    if ("0".equals(ret)) {
                        // Reloads from the server so the list shown matches what was saved; the
                        // progress shown above is dismissed in that request's onFinish.
                        getCommonApps();
                        LiveEventBus.get("livedatabus_weiwo_common_app_refresh").post(true);
                    }
                } catch (JSONException e) {
                    ToastCommon.getCommon().showShort("卸载失败！");
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
                getDismissProgressLiveEvent().postValue(true);
            }
        });

    }


    //获取我的应用,http接口数据
    public void getCommonApps() {
        String theme = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        model.getCommonApps(context, theme, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    JSONArray jsonArray = jsonObject.optJSONArray("apps");
                    if (jsonArray != null) {
                        List<AppBean> appCommonList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.optJSONObject(i);
                            AppBean appBean = new AppBean(item);
                            // toUpperCase makes the iOS check ignore letter case, so "ios" and
                            // "iOS" are both dropped.
                            if (!appBean.getPlatform().toUpperCase().equals("IOS")) {
                                appCommonList.add(appBean);
                            }
                        }
                        //将网络获取的数据与数据库的数据做对比，筛选出已经安下载的数据
                        screenCommonApp(appCommonList);
                    } else {
                        CrashHandler.writeNetErrorFile("获取我的应用列表接口->portal/get_common_apps:" + jsonObject.toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);


            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress indicator shown by saveCommon.
                getDismissProgressLiveEvent().postValue(true);
            }
        });
    }

    //对比筛选出本地数据库中已下载的常用应用（获取本地存储的所有app,然后结合中台返回的常用app 赋值给已下载的app）
    private void screenCommonApp(List<AppBean> appCommonList) {
        //获取本地缓存
        List<AppBean> applistALL = LocalCacheData.getInstance().getAppList();
        List<AppBean> deletes = new ArrayList<>();
        // Example: a common app "a" cached with flag 2 is kept and takes its icon, name and
        // download URL from the cache. An app "b" that is missing from the cache, or cached only
        // with flag 0, ends up in deletes.
        for (int i = 0; i <= appCommonList.size() - 1; i++) {
            //获取中台返回的常用应用appid
            String app_id = appCommonList.get(i).getApp_id();
            //定义一个标记判断应用是否需要删除，1不删除0删除
            int isFlag = 0;
            //循环本地缓存的所有应用
            for (int j = 0; j <= applistALL.size() - 1; j++) {
                //获取所有应用list的实体类
                AppBean bean = applistALL.get(j);
                //所有应用中，获取一个appid。
                String id = bean.getApp_id();
                //如果所有应用中的appid和常用app 的id一样
                if (app_id.equals(id)) {
                    //本地记录的标记不为0时保留该应用
                    if (bean.getIsFlag() != 0) {
                        //把标记设为1，表示此应用本地数据库有记录，不删除
                        isFlag = 1;
                    }
                    //给通用的app赋值icon、app_name等信息
                    appCommonList.get(i).setIcon(bean.getIcon());
                    appCommonList.get(i).setApp_name(bean.getApp_name());
                    appCommonList.get(i).setDownload_url(bean.getDownload_url());
                }
            }
            if (isFlag == 0) {
                deletes.add(appCommonList.get(i));
            }
        }

        // Removal waits until after the loop so index i stays valid while iterating appCommonList.
        appCommonList.removeAll(deletes);
        common_used_list.clear();
        common_used_list.addAll(appCommonList);
        // The filtered list is stored in the shared local cache, so other screens can read the
        // current common apps.
        LocalCacheData.getInstance().setCommentAppList(common_used_list);
        // Rebuilds the adapter around the refilled common_used_list.
        initRecyclerView();
    }

    //去重
    public List<AppBean> removeDuplicate(List<AppBean> list) {
        // Keeps the first occurrence of each app_id. For each i, j walks from the end down to i+1,
        // so removing at j never shifts an index still to be checked. Example [A,B,A,A]: at i=0,
        // j=3 and then j=2 are removed, giving [A,B]. An empty or one-item list skips the loop,
        // and the same list object is returned.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getApp_id().equals(list.get(i).getApp_id())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

}
