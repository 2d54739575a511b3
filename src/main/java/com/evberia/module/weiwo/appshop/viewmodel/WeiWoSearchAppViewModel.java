/*
 * Backs the app search screen: it loads the user's common apps, runs a keyword search, and lets
 * the user either launch a result or add it to the common apps. getCommonApps fills
 * temporaryCommonAppList, leaving out iOS entries, and then reruns getQueryApps when queryKey is
 * set. getQueryApps replaces appBeans and uses setAppDownload to flag results already in the
 * common list before handing them to the adapter. In manager mode, tapping a result that is not
 * yet added calls saveCommon, and a successful save reloads the common apps. initRecyclerView must
 * run before any search completes, because both search callbacks use resultAdapter.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoSearchAppResultAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivitySearchAppBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoSearchAppModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoSearchAppViewModel extends WeiWoBaseViewModel<WeiwoActivitySearchAppBinding, WeiWoSearchAppModel> {

    /**
     * Created in initRecyclerView; the success and error callbacks of getQueryApps call setData on
     * it, so it must exist before a search returns.
     */
    public WeiWoSearchAppResultAdapter resultAdapter;
    /**
     * Current search results. The click handler indexes this list by adapter position, which works
     * because the adapter is fed this same list.
     */
    public List<AppBean> appBeans;
    /**
     * Read once at construction and read again before each search, so a later account change is
     * picked up.
     */
    String account = WeiWoUserUtils.getAccount();
    String platform = "Android";
    /**
     * After the common apps are reloaded, the search is rerun with this key only when it is
     * non-empty.
     */
    public String queryKey;
    /**
     * Chooses between adding a result to the common apps and launching it. It is passed to the
     * adapter in initRecyclerView, so it must be set before that call.
     */
    public boolean isFormManager = false;

    /**
     * The user's common apps without iOS entries, rebuilt by getCommonApps. It is used to mark
     * results as added and as the base of the list that saveCommon sends.
     */
    public List<AppBean> temporaryCommonAppList;


    public WeiWoSearchAppViewModel(Application application) {
        super(application);
        model = new WeiWoSearchAppModel();
    }

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        resultAdapter = new WeiWoSearchAppResultAdapter(binding.recyclerview, R.layout.weiwo_item_search_app);
        resultAdapter.setOnRVItemClickListener((rv, vh, pos) -> {
            Logger.e("WeiWoSearchAppActivity", pos + ":appBean:" + appBeans.get(pos).toString());
            if (isFormManager) {
                // The download flag comes from setAppDownload, which sets it when the result's
                // app_id appears in the common list.
                if (appBeans.get(pos).getIsDownload()) {
                    ToastCommon.getCommon().showShort("应用已添加");
                } else {

                    // The list handed to saveCommon is the existing common apps followed by the
                    // tapped result, so the previous entries are kept rather than replaced.
                    List<AppBean> appBeansTemporary = new ArrayList<>();
                    if (temporaryCommonAppList != null && temporaryCommonAppList.size() > 0) {
                        appBeansTemporary.addAll(temporaryCommonAppList);
                    }
                    appBeansTemporary.add(resultAdapter.getData().get(pos));
                    saveCommon(appBeansTemporary);
                }
            } else {
                if (ClickRepeatUtils.isFastClick()) {
                    AppBeanStartUtils.startAppBean(context, appBeans.get(pos));
                }
            }
        });
        binding.recyclerview.setAdapter(resultAdapter);
        resultAdapter.setFormManager(isFormManager);
        resultAdapter.setData(appBeans);
    }

    /**
     * 添加修改到常用应用
     */
    public void saveCommon(List<AppBean> appBeans) {
        getShowProgressLiveEvent().postValue(true);
        // removeDuplicate edits the list in place; this parameter shadows the appBeans field, so
        // the search results are not touched.
        appBeans = removeDuplicate(appBeans);
        model.saveCommon(context, appBeans, new CallbackSucOrFail(this) {
            @Override
            public void success(String msg) {
                try {
                    JSONObject jb = new JSONObject(msg);
                    // Only a ret of "0" counts as success. Then the refresh event is posted and
                    // getCommonApps refetches, so temporaryCommonAppList includes the new app and
                    // the rerun search shows it as added. Any other ret is ignored without a
                    // message.
                    if (("0").equals(jb.optString("ret"))) {

                        LiveEventBus.get("livedatabus_weiwo_common_app_refresh").post(true);
                        getCommonApps();

                    }
                } catch (JSONException e) {
                    ToastCommon.getCommon().showShort("添加应用失败！");
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String msg) {
                ToastCommon.getCommon().showShort("添加应用失败！");
            }

        });
    }

    /**
     * 去重
     */
    public List<AppBean> removeDuplicate(List<AppBean> list) {
        // Keeps the first item for each app_id. The inner loop walks backward, so removals never
        // shift indices that still need checking. Example: ids [a,b,a,c,b]. With i=0, index 2 is
        // removed, giving [a,b,c,b]. With i=1, index 3 is removed, giving [a,b,c]. An empty list
        // skips the loop because size-1 is -1.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getApp_id().equals(list.get(i).getApp_id())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    public void getCommonApps() {
        getShowProgressLiveEvent().postValue(true);
        // The saved theme color is sent with the request.
        String color = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        model.getCommonApps(context, color, new CallbackSucOrFail() {
            @Override
            public void success(String msg) {
                getDismissProgressLiveEvent().postValue(true);

                try {
                    JSONObject jb = new JSONObject(msg);
                    JSONArray appJSONArry = jb.optJSONArray("apps");
                    // If the "apps" array is missing, the response is written to the network error
                    // file and the previous common list stays as it is.
                    if (appJSONArry != null) {
                        // A fresh list on each load, so apps removed on the server drop out.
                        temporaryCommonAppList = new ArrayList<>();
                        for (int i = 0; i < appJSONArry.length(); i++) {
                            AppBean appBean = new AppBean(appJSONArry.optJSONObject(i));
                            // The platform is uppercased before comparing, so "ios" and "iOS" are
                            // excluded as well.
                            if (!appBean.getPlatform().toUpperCase().equals("IOS")) {
                                temporaryCommonAppList.add(appBean);
                            }
                        }

                        // The search is rerun so the added flags reflect the updated common list.
                        if (!TextUtils.isEmpty(queryKey)) {
                            getQueryApps(queryKey);
                        }
                    } else {
                        CrashHandler.writeNetErrorFile("获取我的应用列表接口->portal/get_common_apps:" + jb.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String msg) {
                getDismissProgressLiveEvent().postValue(true);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "网络信号不好，请稍后重试（101）" : msg);
            }
        });
    }

    public void getQueryApps(String queryKey) {
        getShowProgressLiveEvent().postValue(true);
        String color = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        // The account is read again for each search.
        account = WeiWoUserUtils.getAccount();
        model.getQueryApps(context, account, platform, queryKey, color, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                try {
                    Logger.e(TAG, "response:" + response);
                    com.alibaba.fastjson.JSONObject jb = JSON.parseObject(response);
                    if (jb != null) {
                        com.alibaba.fastjson.JSONArray appJSONArry = jb.getJSONArray("app_list");
                        // If "app_list" is missing, a "not found" toast is shown and the existing
                        // list object is cleared in place. The adapter holds that same list, so
                        // its rows go away on the setData below.
                        if (appJSONArry != null) {
                            appBeans = new ArrayList<>();
                            for (int i = 0; i < appJSONArry.size(); i++) {
                                AppBean appBean = JSON.parseObject(appJSONArry.getString(i), AppBean.class);
                                appBeans.add(appBean);
                            }
                        } else {
                            ToastCommon.getCommon().showShort("找不到应用");

                            if (appBeans != null)
                                appBeans.clear();
                        }


                        // appBeans is still null only if no search has ever succeeded; in that
                        // case the adapter and the empty layout are left untouched.
                        if (appBeans != null) {

                            setAppDownload();
                            //空布局显示
                            binding.rlNoActionLayout.setVisibility(appBeans.size() > 0 ? View.GONE : View.VISIBLE);
                            resultAdapter.setData(appBeans);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastCommon.getCommon().showShort("网络信号不好，请稍后重试（101）");
                }
            }

            @Override
            public void error(String msg) {
                // A failed request clears the current results so stale rows are not shown.
                if (appBeans != null) {
                    appBeans.clear();
                    resultAdapter.setData(appBeans);
                }
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "网络信号不好，请稍后重试（101）" : msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The progress indicator is dismissed here, so it closes after both success and
                // error.
                getDismissProgressLiveEvent().postValue(true);
            }
        });


    }


    /**
     * Compares every result with every common app by app_id and sets download to true on each
     * match. Example: results [x,y] with common [y] flags only y. Flags are never set back to
     * false here, but each search builds new AppBean objects from the response. Does nothing when
     * the common list is null or empty.
     */
    public void setAppDownload() {
        if (temporaryCommonAppList != null && temporaryCommonAppList.size() > 0) {
            for (int i = 0; i < appBeans.size(); i++) {
                AppBean appBeanResult = appBeans.get(i);
                for (int j = 0; j < temporaryCommonAppList.size(); j++) {
                    AppBean appBeanCommon = temporaryCommonAppList.get(j);
                    if (appBeanResult.getApp_id().equals(appBeanCommon.getApp_id())) {
                        appBeanResult.setDownload(true);
                    }
                }
            }
        }
    }


    /**
     * Takes a View so it can serve as a click handler, and closes the screen through the base
     * class finish().
     */
    public void finish(View view) {
        finish();
    }


}
