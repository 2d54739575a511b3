/*
 * Builds the "all apps for adding" screen state: a tab row of three top-level groups, a horizontal
 * row of second-level labels, and a vertical list of third-level app groups. Loading runs in a
 * fixed chain. getCommonApps fetches the user's common apps and keeps only those the device cache
 * has loaded. screenCommonApp then calls getAppList, which fetches the full grouped tree, marks
 * downloaded apps and shows the major tab. The three tabs map to app_list positions 0, 1 and 2,
 * and each remembers its own chosen second-level group. saveCommon posts new common apps and, on
 * success, reruns the chain with isRefresh set so the current tab is kept.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAllAppGroupAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoIndexGroupLabelAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAllAppForAddBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoAllAPPForAddModel;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.AppBeans;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

public class WeiWoAllAPPForAddViewModel extends WeiWoBaseViewModel<WeiwoActivityAllAppForAddBinding, WeiWoAllAPPForAddModel> {
    /**
     * Common apps that survived screenCommonApp; setDownloadStatue matches against it by app id to
     * mark apps as downloaded.
     */
    List<AppBean> common_used_list = new ArrayList<>();
    //APPbean对象
    private List<AppBeans> listAll = new ArrayList<AppBeans>();
    /**
     * Flattened app list from the latest fetch; saveLocalAppList refills it and hands it to the
     * local cache.
     */
    private List<AppBean> appList = new ArrayList<>();
    /**
     * Third-level groups shown in the app-group list; setData receives this same instance, and it
     * is cleared and refilled on each tab or label change.
     */
    List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> threeList = new ArrayList<>();
    //应用信息
    private RequestGetUserAppsBean requestGetUserAppsBean;
    public WeiWoAllAppGroupAdapter weiWoAllAppGroupAdapter;
    /**
     * Tab identifiers stored in selectIndicator; they differ from the app_list positions 0, 1 and
     * 2 that the click handlers use.
     */
    private final static int MAJOR_INDICATOR = 10001;
    private final static int COMPREHENSIVE_OPERATION_INDICATOR = 10002;
    private final static int PROVINCE_INDICATOR = 10003;
    int selectIndicator = MAJOR_INDICATOR;
    //数据选择标签
    WeiWoIndexGroupLabelAdapter weiWoIndexGroupLabelAdapter;
    /**
     * Per-tab remembered second-level selection, so switching back to a tab restores the label
     * chosen there; null until a label is picked or a refresh fills it.
     */
    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectedMajorTwo;
    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectedComprehensiveTwo;
    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectedProvinceTwo;
    int selectLevelOnePosition = 0;
    int selectLevelTwoPosition = 0;
    /**
     * Set by saveCommon before it reruns the load chain, so getAppList keeps the current tab
     * instead of jumping to the major tab; every outcome of getAppList resets it.
     */
    public boolean isRefresh = false; //是否时添加/删除后刷新
    /**
     * Second-level groups of the current tab that have a non-empty level-three list; setData
     * receives this same instance.
     */
    List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList = new ArrayList<>();

    public WeiWoAllAPPForAddViewModel(Application application) {
        super(application);
        model = new WeiWoAllAPPForAddModel();
        // Tint for the tab indicators, read from the skin resources once here and reapplied in
        // setLevelTextViewStatue.
        indicatorColorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
    }

    /**
     * Must run before any tab is selected, because setTwoAndThreeLevelData and the click listener
     * use weiWoIndexGroupLabelAdapter without a null check.
     */
    public void initIndexGroupLabelRecyclerview() {
        binding.indexGroupLabelRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        weiWoIndexGroupLabelAdapter = new WeiWoIndexGroupLabelAdapter(binding.indexGroupLabelRecyclerview, R.layout.weiwo_item_index_group_label);
        binding.indexGroupLabelRecyclerview.setAdapter(weiWoIndexGroupLabelAdapter);
        weiWoIndexGroupLabelAdapter.setData(levelTwoList);
        // The lambda parameter shadows the field of the same name, so the field is written through
        // this below.
        weiWoIndexGroupLabelAdapter.setOnRVItemClickListener((group, v1, selectLevelTwoPosition) -> {
            //选择显示效果
            for (int i = 0; i < weiWoIndexGroupLabelAdapter.getData().size(); i++) {
                weiWoIndexGroupLabelAdapter.getData().get(i).setIndexSelect(false);
            }
            // Clears every label's selection first so that only the tapped label stays
            // highlighted.
            weiWoIndexGroupLabelAdapter.getData().get(selectLevelTwoPosition).setIndexSelect(true);
            weiWoIndexGroupLabelAdapter.notifyDataSetChanged();

            //绑定三级布局数据，为点击数据做准备
            threeList.clear();
            this.selectLevelTwoPosition = selectLevelTwoPosition;
            // Stores the tapped group in the slot of the active tab only, leaving the other tabs'
            // remembered labels unchanged.
            if (MAJOR_INDICATOR == selectIndicator) {
                selectedMajorTwo = weiWoIndexGroupLabelAdapter.getData().get(this.selectLevelTwoPosition);
                initLevelThreeData(selectedMajorTwo);
            } else if (COMPREHENSIVE_OPERATION_INDICATOR == selectIndicator) {
                selectedComprehensiveTwo = weiWoIndexGroupLabelAdapter.getData().get(this.selectLevelTwoPosition);
                initLevelThreeData(selectedComprehensiveTwo);
            } else if (PROVINCE_INDICATOR == selectIndicator) {
                selectedProvinceTwo = weiWoIndexGroupLabelAdapter.getData().get(this.selectLevelTwoPosition);
                initLevelThreeData(selectedProvinceTwo);
            }
            // threeList was cleared above and refilled by initLevelThreeData, so a group with no
            // type list leaves the app-group list empty.
            weiWoAllAppGroupAdapter.setData(threeList);
        });
    }

    /**
     * Skips a null group or one without a type list, leaving threeList as the caller left it.
     */
    private void initLevelThreeData(RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo appGroupByLevelTwo) {
        if (appGroupByLevelTwo != null && appGroupByLevelTwo.getTypeList() != null) {
            initLevelThreeDataForNotEmpty(appGroupByLevelTwo.getTypeList());
        }
    }

    /**
     * Registers this view model with the adapter, so the adapter can call back into it.
     */
    public void initAppGroupRecyclerView() {
        binding.appGroupRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        weiWoAllAppGroupAdapter = new WeiWoAllAppGroupAdapter(binding.appGroupRecyclerview, R.layout.weiwo_item_app_group);
        binding.appGroupRecyclerview.setAdapter(weiWoAllAppGroupAdapter);
        weiWoAllAppGroupAdapter.setData(threeList);
        weiWoAllAppGroupAdapter.setWeiWoAllAPPForAddViewModel(this);
    }

    /**
     * Each tab handler fixes the app_list position, restyles the tab row, then rebuilds the labels
     * and groups using that tab's remembered label.
     */
    public void majorClick(View view) {
        selectLevelOnePosition = 0;
        setLevelTextViewStatue(MAJOR_INDICATOR);
        setTwoAndThreeLevelData(selectLevelOnePosition, selectedMajorTwo);
    }

    public void comprehensiveClick(View view) {
        selectLevelOnePosition = 1;
        setLevelTextViewStatue(COMPREHENSIVE_OPERATION_INDICATOR);
        //数据，同集团
        setTwoAndThreeLevelData(selectLevelOnePosition, selectedComprehensiveTwo);
    }

    public void provinceClick(View view) {
        selectLevelOnePosition = 2;
        setLevelTextViewStatue(PROVINCE_INDICATOR);
        //数据，同集团
        setTwoAndThreeLevelData(selectLevelOnePosition, selectedProvinceTwo);
    }


    //设置二级，三级数据
    private void setTwoAndThreeLevelData(int onePosntion, RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectedTwo) {
        // Runs before the guard, so with no fetched data the label list is still emptied.
        levelTwoList.clear();
        if (checkBeanLevelTwoIsNotEmpty(onePosntion)) {
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> typeList = requestGetUserAppsBean.getApp_list().get(onePosntion).getTypeList();
            //筛选三级栏位里面有东西  二级
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).getTypeList() != null && typeList.get(i).getTypeList().size() > 0) {
                    levelTwoList.add(typeList.get(i));
                }
            }
            setLevelTwoSelect(levelTwoList, selectedTwo);
            weiWoIndexGroupLabelAdapter.setData(levelTwoList);
            threeList.clear();
            //绑定三级数据
            RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo currentTwo = null;
            for (RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo two : levelTwoList) {
                // Matches by id rather than by reference, because each fetch creates new group
                // objects while the remembered selection may come from an earlier fetch.
                if (selectedTwo != null && !TextUtils.isEmpty(selectedTwo.getId()) && selectedTwo.getId().equals(two.getId())) {
                    currentTwo = two;
                }
            }
            if (currentTwo != null && currentTwo.getTypeList() != null) {
                initLevelThreeDataForNotEmpty(currentTwo.getTypeList());
            } else {
                if (levelTwoList != null && levelTwoList.size() > 0 && levelTwoList.get(0) != null && levelTwoList.get(0).getTypeList() != null) {
                    initLevelThreeDataForNotEmpty(levelTwoList.get(0).getTypeList());
                }
            }
            weiWoAllAppGroupAdapter.setData(threeList);
        }

    }


    /**
     * Appends rather than replaces, so callers clear threeList first. Only third-level groups with
     * at least one app are added.
     */
    private void initLevelThreeDataForNotEmpty(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> levelThreeList) {
        if (levelThreeList != null && levelThreeList.size() > 0) {
            for (int i = 0; i < levelThreeList.size(); i++) {
                RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree three = levelThreeList.get(i);
                if (three.getAppList() != null && three.getAppList().size() > 0){
                    threeList.add(three);
                }
            }
        }
    }

    ColorStateList indicatorColorStateList;
//---------------------------------------------------------------------------------------------
    private void setLevelTextViewStatue(int position) {
        selectIndicator = position;
        //设置颜色 和位置
        binding.ivMajorIndicator.setBackgroundTintList(indicatorColorStateList);
        binding.ivMajorIndicator.setVisibility(View.GONE);
        binding.ivComprehensiveIndicator.setBackgroundTintList(indicatorColorStateList);
        binding.ivComprehensiveIndicator.setVisibility(View.GONE);
        binding.ivProvinceIndicator.setBackgroundTintList(indicatorColorStateList);
        binding.ivProvinceIndicator.setVisibility(View.GONE);

        binding.tvMajorTitle.setTextColor(context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
        binding.tvComprehensiveTitle.setTextColor(context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
        binding.tvProvinceTitle.setTextColor(context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
        int selectedColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color);

        if (MAJOR_INDICATOR == position) {
            binding.tvMajorTitle.setTextColor(selectedColor);
            binding.ivMajorIndicator.setVisibility(View.VISIBLE);
        } else if (COMPREHENSIVE_OPERATION_INDICATOR == position) {
            binding.tvComprehensiveTitle.setTextColor(selectedColor);
            binding.ivComprehensiveIndicator.setVisibility(View.VISIBLE);
        } else if (PROVINCE_INDICATOR == position) {
            binding.tvProvinceTitle.setTextColor(selectedColor);
            binding.ivProvinceIndicator.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Highlights the first label by default and moves the highlight to the label whose id equals
     * the remembered group's. For ids [a, b, c] with b remembered, a is cleared and b is set. With
     * no id match, a stays highlighted.
     */
    public void setLevelTwoSelect(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList, RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectedTwo) {

        if (levelTwoList != null && levelTwoList.size() > 0) {
            levelTwoList.get(0).setIndexSelect(true);

            for (int i = 0; i < levelTwoList.size(); i++) {
                if (selectedTwo != null && !TextUtils.isEmpty(selectedTwo.getId()) && selectedTwo.getId().equals(levelTwoList.get(i).getId())) {
                    levelTwoList.get(0).setIndexSelect(false);
                    levelTwoList.get(i).setIndexSelect(true);
                }
            }
        }
    }
    //---------------------------------------------------------------------------------------------


    public void getCommonApps() {
        // The progress shown here is dismissed on this method's failure paths, or by getAppList's
        // callbacks once the chain continues.
        getShowProgressLiveEvent().postValue(true);
        // Theme color from stored preferences is sent with the request.
        String hex_color = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        model.getCommonApps(context, hex_color, new CallbackSucOrFail() {
            @Override
            public void success(String string) {
                try {
                    JSONObject jobject = new JSONObject(string);
                    JSONArray return_obj = jobject.optJSONArray("apps");
                    if (return_obj != null) {
                        List<AppBean> commonApp = new ArrayList<>();
                        for (int i = 0; i < return_obj.length(); i++) {
                            AppBean appInfo = new AppBean(return_obj.optJSONObject(i));
                            // Drops entries whose platform is iOS in any letter case; a null
                            // platform would throw and end in the catch below.
                            if (!appInfo.getPlatform().toUpperCase().equals("IOS"))
                                commonApp.add(appInfo);
                        }
                        screenCommonApp(commonApp);
                    } else {
                        getDismissProgressLiveEvent().postValue(true);
                        // The response has no apps array, so the chain stops here and the raw
                        // response is written to the network-error log.
                        CrashHandler.writeNetErrorFile("获取我的应用列表接口->portal/get_common_apps:" + jobject.toString());
                    }
                } catch (Exception e) {
                    getDismissProgressLiveEvent().postValue(true);
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String string) {
                getDismissProgressLiveEvent().postValue(true);
            }
        });
    }

    /**
     * Keeps only common apps whose id appears in the device cache with a nonzero isFlag, and
     * copies icon, name and download URL from that cache entry. For example, common [A, B] with
     * cached A (flag 1) and B (flag 0) keeps only A. The result goes to common_used_list and the
     * cache before getAppList runs, because setDownloadStatue needs it.
     */
    private void screenCommonApp(List<AppBean> commonApp) {
        //当前设备已经缓存的app
        List<AppBean> currentCacheAppList = LocalCacheData.getInstance().getAppList();
        List<AppBean> delList = new ArrayList<>();
        for (int i = 0; i <= commonApp.size() - 1; i++) {
            String common_app_id = commonApp.get(i).getApp_id();
            boolean currentCache_flag = false;
            for (int j = 0; j <= currentCacheAppList.size() - 1; j++) {
                AppBean cacheAppBean = currentCacheAppList.get(j);
                String cache_app_id = cacheAppBean.getApp_id();
                if (common_app_id.equals(cache_app_id)) {
                    if (cacheAppBean.getIsFlag() != 0) {
                        //设备缓存已加载应用
                        currentCache_flag = true;
                    }
                    //用缓存刷新icon等信息
                    commonApp.get(i).setIcon(cacheAppBean.getIcon());
                    // Cached fields are copied even for apps later removed, since the copy happens
                    // before the flag is checked.
                    commonApp.get(i).setApp_name(cacheAppBean.getApp_name());
                    commonApp.get(i).setDownload_url(cacheAppBean.getDownload_url());
                }
            }
            if (!currentCache_flag) {
                delList.add(commonApp.get(i));
            }
        }
        commonApp.removeAll(delList);
        common_used_list.clear();
        common_used_list.addAll(commonApp);
        //keep static type LocalCacheData.commentAppList refresh
        LocalCacheData.getInstance().setCommentAppList(common_used_list);
        getAppList();
    }

    //请求应用列表
    public void getAppList() {
        // Sends app version, theme color and shop display type. The display type defaults to "1"
        // when none is stored.
        String current_version = WeiwoApplication.versionName;
        String color = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        String shop_show_type = SPCommon.getCommon().getString("app_shop_select_type_key");
        if (TextUtils.isEmpty(shop_show_type)) {
            shop_show_type = "1";
        }
        // Passes an empty JSON array as the request's list argument.
        model.getAppList(context, shop_show_type, current_version, color, new JSONArray(), new CallbackSucOrFail() {
            @Override
            public void success(String s) {
                getDismissProgressLiveEvent().postValue(true);
                try {
                    // Parsed with fastjson into the grouped tree that every tab and label method
                    // reads afterwards.
                    requestGetUserAppsBean = JSON.parseObject(s, RequestGetUserAppsBean.class);
                    if (requestGetUserAppsBean != null) {
                        if (requestGetUserAppsBean.getRet() == 0) {
                            ///数据填充
                            setLevelOneData();
                            //保存本地
                            List<AppBean> currentAppList = AppBeanStartUtils.getAllAppList(requestGetUserAppsBean.getApp_list());
                            setDownloadStatue(currentAppList);
                            //保存本地应用列表
                            saveLocalAppList(currentAppList);
                            // On a first load, the click listener bound to the major title selects
                            // the first tab. After an add, the current tab is rebuilt instead.
                            if (!isRefresh) {
                                binding.tvMajorTitle.callOnClick();
                            } else {
                                setLevelThreeDataFroRefresh();
                            }
                            isRefresh = false;
                        } else {
                            //接口返回错误
                            isRefresh = false;
                            String msg = requestGetUserAppsBean.getMsg();
                            ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "请求应用失败！" : msg);
                        }
                    }
                    Logger.e(TAG, "getAppList：" + requestGetUserAppsBean.toString());
                } catch (Exception e) {
                    getDismissProgressLiveEvent().postValue(true);
                    isRefresh = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String s) {
                isRefresh = false;
                getDismissProgressLiveEvent().postValue(true);
            }

            // Also dismisses progress when the request finishes.
            @Override
            public void onFinish() {
                super.onFinish();
                getDismissProgressLiveEvent().postValue(true);
            }
        });
    }

    /**
     * Reselects the active tab through its title's click listener. If that tab has no remembered
     * label, it takes the first one with a non-empty type list. The app-group adapter then gets
     * that label's full level-three list, taken straight from the fresh response without the
     * non-empty app filter.
     */
    private void setLevelThreeDataFroRefresh() {
        if (MAJOR_INDICATOR == selectIndicator) {
            binding.tvMajorTitle.callOnClick();

            RequestGetUserAppsBean.AppGroupByLevelOne levelOne = requestGetUserAppsBean.getApp_list().get(0);

            if (selectedMajorTwo == null) {
                selectedMajorTwo = findSelectTwoFromRequestBean(levelOne);
            }
            if (selectedMajorTwo != null) {
                groupAdapterSetDataForRefresh(levelOne, selectedMajorTwo);
            }


        } else if (COMPREHENSIVE_OPERATION_INDICATOR == selectIndicator) {
            binding.tvComprehensiveTitle.callOnClick();

            RequestGetUserAppsBean.AppGroupByLevelOne levelOne = requestGetUserAppsBean.getApp_list().get(1);

            if (selectedComprehensiveTwo == null) {
                selectedComprehensiveTwo = findSelectTwoFromRequestBean(levelOne);
            }
            if (selectedComprehensiveTwo != null) {
                groupAdapterSetDataForRefresh(levelOne, selectedComprehensiveTwo);
            }

        } else if (PROVINCE_INDICATOR == selectIndicator) {
            binding.tvProvinceTitle.callOnClick();

            RequestGetUserAppsBean.AppGroupByLevelOne levelOne = requestGetUserAppsBean.getApp_list().get(2);

            if (selectedProvinceTwo == null) {
                selectedProvinceTwo = findSelectTwoFromRequestBean(levelOne);
            }
            if (selectedProvinceTwo != null) {
                groupAdapterSetDataForRefresh(levelOne, selectedProvinceTwo);
            }
        }
    }

    /**
     * Returns the first second-level group with a non-empty type list, or null when there is none.
     */
    private RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo findSelectTwoFromRequestBean(RequestGetUserAppsBean.AppGroupByLevelOne levelOne) {
        for (int i = 0; i < levelOne.getTypeList().size(); i++) {
            //筛选三级栏位里面有东西  二级
            if (levelOne.getTypeList().get(i).getTypeList() != null && levelOne.getTypeList().get(i).getTypeList().size() > 0) {
                return levelOne.getTypeList().get(i);
            }
        }
        return null;
    }

    /**
     * Compares by id because levelTwo may be an object from an earlier response. With duplicate
     * ids, the last match is set.
     */
    private void groupAdapterSetDataForRefresh(RequestGetUserAppsBean.AppGroupByLevelOne levelOne, RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo levelTwo) {
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList = levelOne.getTypeList();

        for (int i = 0; i < levelTwoList.size(); i++) {
            if (levelTwo.getId().equals(levelTwoList.get(i).getId())) {
                List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> threeLevelList = levelTwoList.get(i).getTypeList();
                weiWoAllAppGroupAdapter.setData(threeLevelList);
            }
        }
    }


    /**
     * 保存本地应用列表
     *
     * @param currentAppList
     */
    private void saveLocalAppList(List<AppBean> currentAppList) {
        if (currentAppList != null && currentAppList.size() > 0) {
            appList.clear();
            appList.addAll(currentAppList);
            LocalCacheData.getInstance().setAppList(appList);
        }
    }


    /**
     * Expects app_list to hold at least three top-level groups; fewer throw an index error that
     * getAppList's catch handles.
     */
    private void setLevelOneData() {
        binding.tvMajorTitle.setText(requestGetUserAppsBean.getApp_list().get(0).getName());
        binding.tvComprehensiveTitle.setText(requestGetUserAppsBean.getApp_list().get(1).getName());
        binding.tvProvinceTitle.setText(requestGetUserAppsBean.getApp_list().get(2).getName());
    }

    //设置下载状态
    private void setDownloadStatue(List<AppBean> currentAppList) {
        for (int i = 0; i < currentAppList.size(); i++) {
            for (int j = 0; j < common_used_list.size(); j++) {
                if (common_used_list.get(j).getApp_id().equals(currentAppList.get(i).getApp_id())) {
                    currentAppList.get(i).setIsDownload(true);//设置为已下载
                }
            }
        }
    }

    /**
     * 调用添加应用后台接口
     *
     * @param appBeanList
     */
    public void saveCommon(List<AppBean> appBeanList) {
        // Progress is dismissed by the getAppList callbacks once the refresh chain runs.
        getShowProgressLiveEvent().postValue(true);
        List<AppBean> appListList = removeDuplicate(appBeanList);
        // On ret "0" it sets isRefresh before getCommonApps, so the reload keeps the current tab.
        // It also posts an event on the common-app refresh channel for other listeners.
        model.saveCommon(context, appListList, new CallbackSucOrFail(this) {
            @Override
            public void success(String string) {
                try {
                    JSONObject jobject = new JSONObject(string);
                    if ("0".equals(jobject.optString("ret"))) {
                        isRefresh = true;
                        getCommonApps();
                        LiveEventBus.get("livedatabus_weiwo_common_app_refresh").post(true);
                    }
                } catch (JSONException e) {
                    // Only a parse failure shows the failure toast here; a readable response with
                    // another ret value shows nothing.
                    ToastCommon.getCommon().showShort("添加应用失败！");
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String string) {
                ToastCommon.getCommon().showShort("添加应用失败！");
            }
        });
    }

    /**
     * 去除重复的应用
     * Remove the duplicate application
     */
    public List<AppBean> removeDuplicate(List<AppBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getApp_id().equals(list.get(i).getApp_id())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


    /**
     * True only when the given top-level and second-level positions both exist and the
     * second-level group has a type list.
     */
    private boolean checkBeanLevelThreeIsNotEmpty(int onePosntion, int twoPosntion) {
        return checkBeanLevelTwoIsNotEmpty(onePosntion) && twoPosntion < requestGetUserAppsBean.getApp_list().get(onePosntion).getTypeList().size() && requestGetUserAppsBean.getApp_list().get(onePosntion).getTypeList().get(twoPosntion) != null && requestGetUserAppsBean.getApp_list().get(onePosntion).getTypeList().get(twoPosntion).getTypeList() != null;
    }

    /**
     * Guards every step from the response to the top-level group's type list, including the
     * position bound, so tab handlers do nothing before a successful fetch.
     */
    private boolean checkBeanLevelTwoIsNotEmpty(int onePosntion) {
        return requestGetUserAppsBean != null && requestGetUserAppsBean.getApp_list() != null && onePosntion < requestGetUserAppsBean.getApp_list().size() && requestGetUserAppsBean.getApp_list().get(onePosntion) != null && requestGetUserAppsBean.getApp_list().get(onePosntion).getTypeList() != null;
    }
}
