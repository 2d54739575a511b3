/*
 * Drives a three-tier app catalogue screen: three tabs, a horizontal list of groups for the chosen
 * tab, a vertical list of sub-groups with their apps, plus two featured app cards, a ranking list
 * and a banner link. getAppList fetches the whole tree once and keeps it in
 * requestGetUserAppsBean. Switching tabs or groups then rebuilds the lists from that tree. Each
 * tab remembers its own chosen group across switches. initLevelTwoRecyclerView and
 * initLevelThreeRecyclerView must run before getAppList or any tab click, because the list
 * builders use both adapters without null checks.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.AppRankingListAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppShopLevelTwoAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoNewAllAppAdapter;
import com.evberia.module.weiwo.appshop.databinding.FragmentNewAllAppBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoAllAppByLevelModel;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.AppLunBoBeans;
import com.evberia.module.weiwo.base.bean.AppRankingBean;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * The view model doubles as the click listener for the two featured cards, which
 * initLevelTwoRecyclerView registers.
 */
public class NewAllAppByLevelViewModel extends WeiWoBaseViewModel<FragmentNewAllAppBinding, WeiWoAllAppByLevelModel> implements View.OnClickListener {
    /**
     * Flat list of every app in the fetched tree, refilled only when a fetch yields at least one
     * app and then pushed into LocalCacheData.
     */
    private List<AppBean> appList = new ArrayList<>();

    public WeiWoNewAllAppAdapter weiWoAppGroupAdapter;
    public WeiWoAppShopLevelTwoAdapter weiWoLevelTwoAdapter;
    public TopRightMenu mTopRightMenu;
    /**
     * The chosen group for each of the three tabs, kept apart so a tab switch restores that tab's
     * own group; a null or id-less value means the tab's first group.
     */
    public RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectedMajorTwoLevelTwo, selectedComprehensiveTwoLevelTwo, selectedProvinceTwoLevelTwo;
    public String city, temperature, weather;

    /**
     * Tab tags for the major, comprehensive and province tabs. setLevelTwoData maps them to
     * indexes 0, 1 and 2 of the fetched app_list.
     */
    private static final int MAJOR_INDICATOR = 10001;

    private static final int COMPREHENSIVE_OPERATION_INDICATOR = 10002;

    private static final int PROVINCE_INDICATOR = 10003;

    /**
     * Sent as the request type argument of every getAppList call.
     */
    public static final String type = "1";

    /**
     * The tab in effect; setOneIndicator writes it and the list builders read it to pick which
     * remembered group applies.
     */
    int selectIndicator = MAJOR_INDICATOR;
    /**
     * Index 0–2 of the last tapped tab; getAppList re-opens the major tab after a fetch only while
     * this is 0.
     */
    int selectLevelOnePosition = 0;
    int selectLevelTwoPosition = 0;
    /**
     * Filtered groups of the current tab, handed to the level-two adapter; setLevelTwoData clears
     * and refills this same instance.
     */
    List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList = new ArrayList<>();
    /**
     * Sub-groups shown after a group tap, limited to those with at least one app; the same
     * instance is given to the group adapter at init.
     */
    List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> levelThreeList = new ArrayList<>();

    private RequestGetUserAppsBean requestGetUserAppsBean;
    /**
     * Sub-group whose first two apps the featured cards show, set by handleTopApp and read by
     * onClick.
     */
    private RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree currentAppThree;
    public List<AppLunBoBeans> appLunBoBeanList = new ArrayList<>();
    /**
     * True while a getAppList request is in flight; each success, failure and exception path
     * resets it.
     */
    public boolean isGetAppList = false;
    private ImageOptions imageOptions;
    public WeiWoLoginInfo weiWologinInfo;

    /**
     * Builds the model, takes the stored login info once, and prepares the icon options used for
     * both featured cards.
     */
    public NewAllAppByLevelViewModel(Application application) {
        super(application);
        model = new WeiWoAllAppByLevelModel();
        weiWologinInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
        // Icons load as 30dp squares with 5dp rounded corners, centre-cropped, with the default
        // app icon while loading and on failure.
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(30), DensityUtil.dip2px(30))
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.icon_app_default)
                .setFailureDrawableId(R.mipmap.icon_app_default)
                .setIgnoreGif(false)
                .build();
    }

    /**
     * Each tab handler records the tab index and then sets the indicator before building the
     * lists, since setLevelTwoData reads selectIndicator to find the remembered group.
     */
    public void majorClick(View view) {
        selectLevelOnePosition = 0;
        setOneIndicator(MAJOR_INDICATOR);
        setLevelTwoData(MAJOR_INDICATOR);
    }

    public void comprehensiveClick(View view) {
        selectLevelOnePosition = 1;
        setOneIndicator(COMPREHENSIVE_OPERATION_INDICATOR);
        setLevelTwoData(COMPREHENSIVE_OPERATION_INDICATOR);
    }

    public void provinceClick(View view) {
        selectLevelOnePosition = 2;
        setOneIndicator(PROVINCE_INDICATOR);
        setLevelTwoData(PROVINCE_INDICATOR);
    }

    /**
     * Posts true on the show-mine event; whichever screen observes that key acts on it.
     */
    public void showMine(View view) {
        LiveEventBus.get("livedatabus_weiwo_show_mine").post(true);
    }

    /**
     * Opens the search screen through its ARouter path.
     */
    public void startSearchApp(View view) {
        ARouter.getInstance()
                .build("/appshop/WeiWoSearchAppActivity")
                .navigation();
    }

    /**
     * Opens the first banner's URL in the in-app web page, tinted to the current theme.
     */
    public void rankingClick(View view) {
        // Without a loaded first banner that has a URL there is nothing to open, so the tap is
        // ignored.
        if (appLunBoBeanList == null || appLunBoBeanList.size() <= 0 || appLunBoBeanList.get(0) == null || TextUtils.isEmpty(appLunBoBeanList.get(0).getUrl())) {
            return;
        }

        Intent intent = new Intent(context, HTMLActivityForAll.class);
        String skinKey = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        String skinName = "", textColor = "", stepColor = "";
        // The blue theme maps to skin blue, white text and step colour 0380FE. Any other stored
        // key, including none, falls through to yellow, black text and FDCE00.
        if (ThemeColor.BLUE.getTag().equals(skinKey)) {
            skinName = "blue";
            textColor = "FFFFFF";
            stepColor = "0380FE";
        } else {
            skinName = "yellow";
            textColor = "000000";
            stepColor = "FDCE00";
        }
        // Theme values go on as query parameters, e.g. blue gives
        // "<url>?skin=blue&textColor=FFFFFF&colorCode=0380FE".
        intent.putExtra("url", appLunBoBeanList.get(0).getUrl()+"?skin=" + skinName + "&textColor=" + textColor + "&colorCode=" + stepColor);
        intent.putExtra("isLoadStringUrl", true);
        context.startActivity(intent);
    }

    /**
     * 根据用户选择的indicator,将二级列表数据加入指定的二级列表集合中;
     *
     * @param indicator 用户选择的indicator;
     */
    private void setLevelTwoData(int indicator) {
        // Indicator 10001, or any unknown value, reads app_list index 0; 10002 reads 1; 10003
        // reads 2.
        int position = 0;
        if (COMPREHENSIVE_OPERATION_INDICATOR == indicator) {
            position = 1;
        }
        if (PROVINCE_INDICATOR == indicator) {
            position = 2;
        }
        // The list is emptied even when no data is loaded, so a tab switch before the fetch shows
        // no groups.
        levelTwoList.clear();
        if (requestGetUserAppsBean != null && requestGetUserAppsBean.getApp_list() != null
                && requestGetUserAppsBean.getApp_list().get(position) != null
                && requestGetUserAppsBean.getApp_list().get(position).getTypeList() != null) {
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> getTypeList = requestGetUserAppsBean.getApp_list().get(position).getTypeList();
            for (int i = 0; i < getTypeList.size(); i++) {
                // Keeps only groups whose sub-group list is non-null and non-empty, so every entry
                // in levelTwoList has at least one sub-group.
                if (getTypeList.get(i).getTypeList() != null) {
                    if (getTypeList.get(i).getTypeList().size() <= 0) {
                        continue;
                    }
                } else {
                    continue;
                }
                levelTwoList.add(getTypeList.get(i));
            }
            weiWoLevelTwoAdapter.setData(levelTwoList);
        }
        // Marks the remembered group in the horizontal list and fills the vertical list with its
        // sub-groups.
        levelTwoRecycleSetPosition();

        // A tab with no usable groups hides both featured cards and stops here.
        if (levelTwoList == null || levelTwoList.size() <= 0) {
            binding.cvTopApp1Layout.setVisibility(View.GONE);
            binding.cvTopApp2Layout.setVisibility(View.GONE);
            return;
        }
        // Finds the remembered group for the tab in effect; with none remembered this is 0, the
        // first group.
        int twoPosition = 0;
        if (MAJOR_INDICATOR == selectIndicator) {
            twoPosition = getSelectLevelTwoPosition(selectedMajorTwoLevelTwo);
        } else if (COMPREHENSIVE_OPERATION_INDICATOR == selectIndicator) {
            twoPosition = getSelectLevelTwoPosition(selectedComprehensiveTwoLevelTwo);
        } else if (PROVINCE_INDICATOR == selectIndicator) {
            twoPosition = getSelectLevelTwoPosition(selectedProvinceTwoLevelTwo);
        }
        // Unlike the vertical list, this takes the group's first sub-group unfiltered, so it may
        // hold no apps. handleTopApp then leaves card 1 as it was and hides card 2.
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> list = levelTwoList.get(twoPosition).getTypeList();
        if (list.size() == 0) {
            return;
        }
        handleTopApp(list.get(0));
    }

    /**
     * 请求获取所有赋给用户的应用列表(一、二级应用分类列表)
     */
    public void getAppList() {
        // Flags the request as running before it starts; the callbacks clear the flag.
        isGetAppList = true;
        String version = WeiwoApplication.versionName;
        // The value stored under local_theme_color_key is sent as the eparchy code argument.
        String eparchyCode = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        JSONArray requestBody = new JSONArray();
        model.getAppList(context, type, version, eparchyCode, requestBody, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                Logger.e(TAG, "getAppList：" + resultString);
                try {
                    requestGetUserAppsBean = JSON.parseObject(resultString, RequestGetUserAppsBean.class);
                    if (requestGetUserAppsBean != null) {
                        // A ret of 0 means success; any other value shows the server's msg, or a
                        // default text when msg is empty.
                        if (requestGetUserAppsBean.getRet() == 0) {
                            List<RequestGetUserAppsBean.AppGroupByLevelOne> listBean = requestGetUserAppsBean.getApp_list();
                            // Flattens the tiered groups into one list of apps; an empty result
                            // keeps the earlier cache instead of clearing it.
                            List<AppBean> allApps = AppBeanStartUtils.getAllAppList(listBean);
                            if (allApps != null && allApps.size() > 0) {
                                appList.clear();
                                appList.addAll(allApps);
                                LocalCacheData.getInstance().setAppList(appList);
                            }
                            //开始设置第一级列表数据
                            setLevelOneData(listBean);

                            if (weiWoLevelTwoAdapter != null) {
                                weiWoLevelTwoAdapter.notifyDataSetChanged();
                            }
                            if (weiWoAppGroupAdapter != null) {
                                weiWoAppGroupAdapter.notifyDataSetChanged();
                                weiWoAppGroupAdapter.changeThemeColor();
                            }
                            // Only while the major tab is current is it re-opened, which refills
                            // the lists and the featured cards from the new data.
                            if (binding.clMajorLayout != null && selectLevelOnePosition == 0) {
                                majorClick(binding.clMajorLayout);
                                List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> list = levelTwoList;
                                // This uses the filtered level-two list of the major tab, indexed with
                                // the remembered major position (0 by default).
                                RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo appGroupByLevelTwo = list.get(getSelectLevelTwoPosition(selectedMajorTwoLevelTwo));
                                // Takes the first sub-group of the remembered major group, again
                                // without filtering out sub-groups that have no apps.
                                RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree appGroupByLevelThree = appGroupByLevelTwo.getTypeList().get(0);
                                handleTopApp(appGroupByLevelThree);
                            }
                        } else {
                            String msg = requestGetUserAppsBean.getMsg();
                            ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "请求应用失败！" : msg);
                        }
                    }
                    Logger.e(TAG, "getAppList：" + requestGetUserAppsBean.toString());
                    isGetAppList = false;
                } catch (Exception e) {
                    // Any parse or UI failure only logs, after clearing the in-flight flag so a
                    // later fetch can proceed.
                    isGetAppList = false;
                    e.printStackTrace();
                }
            }
            @Override
            public void error(String resultString) {
                isGetAppList = false;
                // Shows the server's error text, or a default network message when it is empty.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * Hides all three tab underlines and then shows only the one for the given tag; an unknown tag
     * leaves all hidden.
     */
    public void setOneIndicator(int select) {
        selectIndicator = select;
        binding.vMajorIndicator.setVisibility(View.GONE);
        binding.vComprehensiveOperationIndicator.setVisibility(View.GONE);
        binding.vProvinceIndicator.setVisibility(View.GONE);
        if (MAJOR_INDICATOR == selectIndicator) {
            binding.vMajorIndicator.setVisibility(View.VISIBLE);
        }
        if (COMPREHENSIVE_OPERATION_INDICATOR == selectIndicator) {
            binding.vComprehensiveOperationIndicator.setVisibility(View.VISIBLE);
        }
        if (PROVINCE_INDICATOR == selectIndicator) {
            binding.vProvinceIndicator.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 根据网络请求的数据，设置第一级列表的显示数据
     *
     * @param listBean 网络请求返回的所有数据
     */
    private void setLevelOneData(List<RequestGetUserAppsBean.AppGroupByLevelOne> listBean) {
        // Shows each tab's name and its count in parentheses, e.g. a count of 12 shows "(12)".
        binding.tvMajorTitle.setText(listBean.get(0).getName());
        binding.tvMajorCount.setText("(" + listBean.get(0).getCount() + ")");
        binding.tvComprehensiveOperationTitle.setText(listBean.get(1).getName());
        binding.tvComprehensiveCount.setText("(" + listBean.get(1).getCount() + ")");
        binding.tvProvinceTitle.setText(listBean.get(2).getName());
        binding.tvProvinceCount.setText("(" + listBean.get(2).getCount() + ")");
    }

    /**
     * 初始化RecyclerView ，第二级应用分类列表
     */
    public void initLevelTwoRecyclerView() {
        // Both featured cards route their taps to onClick below.
        binding.cvTopApp1Layout.setOnClickListener(this);
        binding.cvTopApp2Layout.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.recylerViewLevel2.setLayoutManager(layoutManager);
        // Horizontal list of groups, first bound to the shared levelTwoList.
        weiWoLevelTwoAdapter = new WeiWoAppShopLevelTwoAdapter(binding.recylerViewLevel2, R.layout.weiwo_item_level_tow);

        binding.recylerViewLevel2.setAdapter(weiWoLevelTwoAdapter);
        weiWoLevelTwoAdapter.setData(levelTwoList);
        // A group tap records it for the current tab, highlights it, and rebuilds the sub-group
        // list from that group.
        weiWoLevelTwoAdapter.setOnRVItemClickListener((parent, view, position) -> {
            Logger.e(TAG, "initLevelTwoRecyclerView: position = " + position);
            setLevelTwoSelectPosition(position);
            weiWoLevelTwoAdapter.setSelectSosition(position);
            selectLevelTwoPosition = position;
            levelThreeList.clear();
            // Reads the tapped group from the adapter's own data, which must match what is on
            // screen at that position.
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> list = weiWoLevelTwoAdapter.getData().get(position).getTypeList();

            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Skips sub-groups whose app list is null or empty, so every shown sub-group
                    // has at least one app.
                    if (list.get(i).getAppList() != null) {
                        if (list.get(i).getAppList().size() <= 0) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    levelThreeList.add(list.get(i));
                }
            }
            Log.e(TAG, "initLevelTwoRecyclerView: levelThreeList = " + levelThreeList.size());
            // The first group with apps feeds the top cards. Without one, both cards are hidden.
            if (levelThreeList.size() > 0) {
                handleTopApp(levelThreeList.get(0));
            } else {
                binding.cvTopApp1Layout.setVisibility(View.GONE);
                binding.cvTopApp2Layout.setVisibility(View.GONE);
            }
            // Rebinds the vertical list to the refilled shared list.
            weiWoAppGroupAdapter.setData(levelThreeList);
        });
    }

    /**
     * 根据用户选择的二级列表，记录当前indicator下选中的二级列表数据;
     *
     * @param position 用户选择的二级列表的position;
     */
    private void setLevelTwoSelectPosition(int position) {
        // Stores the adapter item at the position into the field for the tab in effect, so that
        // tab restores it later.
        if (MAJOR_INDICATOR == selectIndicator) {
            selectedMajorTwoLevelTwo = weiWoLevelTwoAdapter.getItem(position);
        } else if (COMPREHENSIVE_OPERATION_INDICATOR == selectIndicator) {
            selectedComprehensiveTwoLevelTwo = weiWoLevelTwoAdapter.getItem(position);
        } else if (PROVINCE_INDICATOR == selectIndicator) {
            selectedProvinceTwoLevelTwo = weiWoLevelTwoAdapter.getItem(position);
        }
    }

    /**
     * 调整二级列表UI，更新二级列表数据，切换indicator时更新当前选中的二级列表所对应的三级列表数据
     */
    private void levelTwoRecycleSetPosition() {
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> list = new ArrayList<>();
        if (MAJOR_INDICATOR == selectIndicator) {
            // Looks up the position before any default is filled in; with nothing remembered it is
            // 0, which matches the default chosen next.
            int levelTwoSelectPosition = getSelectLevelTwoPosition(selectedMajorTwoLevelTwo);
            //未选中二级列表时，默认取第一条数据并重新给selectedMajorTwoLevelTwo赋值
            if (selectedMajorTwoLevelTwo == null || TextUtils.isEmpty(selectedMajorTwoLevelTwo.getId())) {
                // With no remembered group, the first adapter item becomes the remembered one, or
                // null when the adapter is empty.
                selectedMajorTwoLevelTwo = getSelectLevelTwoBeanByNull();
            }
            weiWoLevelTwoAdapter.setSelectSosition(levelTwoSelectPosition);
            if (selectedMajorTwoLevelTwo != null && selectedMajorTwoLevelTwo.getTypeList() != null) {
                for (int i = 0; i < selectedMajorTwoLevelTwo.getTypeList().size(); i++) {
                    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree three = selectedMajorTwoLevelTwo.getTypeList().get(i);
                    // Keeps only sub-groups with a non-empty app list, as the group-tap handler
                    // does.
                    if (three.getAppList() != null) {
                        if (three.getAppList().size() <= 0) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    list.add(three);
                }
            }
        } else if (COMPREHENSIVE_OPERATION_INDICATOR == selectIndicator) {
            int levelTwoSelectPosition = getSelectLevelTwoPosition(selectedComprehensiveTwoLevelTwo);
            if (selectedComprehensiveTwoLevelTwo == null || TextUtils.isEmpty(selectedComprehensiveTwoLevelTwo.getId())) {
                selectedComprehensiveTwoLevelTwo = getSelectLevelTwoBeanByNull();
            }
            weiWoLevelTwoAdapter.setSelectSosition(levelTwoSelectPosition);
            if (selectedComprehensiveTwoLevelTwo != null && selectedComprehensiveTwoLevelTwo.getTypeList() != null) {
                for (int i = 0; i < selectedComprehensiveTwoLevelTwo.getTypeList().size(); i++) {
                    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree three = selectedComprehensiveTwoLevelTwo.getTypeList().get(i);
                    if (three.getAppList() != null) {
                        if (three.getAppList().size() <= 0) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    list.add(three);
                }
            }
        } else if (PROVINCE_INDICATOR == selectIndicator) {
            int levelTwoSelectPosition = getSelectLevelTwoPosition(selectedProvinceTwoLevelTwo);
            if (selectedProvinceTwoLevelTwo == null || TextUtils.isEmpty(selectedProvinceTwoLevelTwo.getId())) {
                selectedProvinceTwoLevelTwo = getSelectLevelTwoBeanByNull();
            }
            weiWoLevelTwoAdapter.setSelectSosition(levelTwoSelectPosition);
            if (selectedProvinceTwoLevelTwo != null && selectedProvinceTwoLevelTwo.getTypeList() != null) {
                for (int i = 0; i < selectedProvinceTwoLevelTwo.getTypeList().size(); i++) {
                    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree three = selectedProvinceTwoLevelTwo.getTypeList().get(i);
                    if (three.getAppList() != null) {
                        if (three.getAppList().size() <= 0) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    list.add(three);
                }
            }
        }
        // A new list object is given to the vertical adapter each time; an unknown indicator
        // yields an empty list.
        weiWoAppGroupAdapter.setData(list);
    }

    /**
     * 未选中二级列表数据时，默认取第一条数据
     *
     * @return 默认第一条数据
     */
    private RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo getSelectLevelTwoBeanByNull() {
        // Returns the first level-two adapter item, or null when the adapter has no data.
        RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo two = null;
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> data = weiWoLevelTwoAdapter.getData();
        if (data != null && data.size() > 0) {
            two = weiWoLevelTwoAdapter.getData().get(0);
        }
        return two;
    }

    /**
     * <p>
     * 根据用户的选择，计算二级列表所选的位置
     * <p/>
     *
     * @param twoLevelTwo 用户选中的对象；
     * @return 返回当前选中数据的position
     */
    public int getSelectLevelTwoPosition(RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo twoLevelTwo) {
        // Scans the adapter's items by id and returns the index of the last match. With ids [a, b,
        // c] and a chosen b it returns 1; a null or id-less choice, or one not present, returns 0.
        int position = 0;
        for (int i = 0; i < weiWoLevelTwoAdapter.getData().size(); i++) {
            if (twoLevelTwo != null && !TextUtils.isEmpty(twoLevelTwo.getId()) && twoLevelTwo.getId().equals(weiWoLevelTwoAdapter.getData().get(i).getId())) {
                position = i;
            }
        }
        return position;
    }

    private boolean checkBeanIsNotEmpty(int listOnePosition, int listTwoPosition) {
        return requestGetUserAppsBean.getApp_list() != null
                && requestGetUserAppsBean.getApp_list().get(listOnePosition) != null
                && requestGetUserAppsBean.getApp_list().get(listOnePosition).getTypeList() != null
                && requestGetUserAppsBean.getApp_list().get(listOnePosition).getTypeList().get(listTwoPosition) != null
                && requestGetUserAppsBean.getApp_list().get(listOnePosition).getTypeList().get(listTwoPosition).getTypeList() != null;
    }

    /**
     * <p>
     * 初始化RecyclerView ，第三级级应用列表
     * <p/>
     */
    public void initLevelThreeRecyclerView() {
        // Vertical list of sub-groups with their apps, bound to the shared levelThreeList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recylerViewGroup.setLayoutManager(layoutManager);
        weiWoAppGroupAdapter = new WeiWoNewAllAppAdapter(binding.recylerViewGroup, R.layout.weiwo_item_app_three_group);
        binding.recylerViewGroup.setAdapter(weiWoAppGroupAdapter);
        weiWoAppGroupAdapter.setData(levelThreeList);
    }

    /**
     * Loads the banner list for the current account; appLunBoBeanList is replaced only when the
     * response has ret "0" and a list array.
     */
    public void getLunbo() {
        String mobile = WeiWoUserUtils.getAccount();
        model.getLunbo(context, mobile, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                Logger.e(TAG, "getNews.success: " + resultString);
                try {
                    JSONObject object = new JSONObject(resultString);
                    // optString turns a numeric ret of 0 into "0" as well, so both forms count as
                    // success.
                    if ("0".equals(object.optString("ret"))) {
                        JSONArray array = object.optJSONArray("list");
                        if (array != null) {
                            appLunBoBeanList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                AppLunBoBeans bean = JSON.parseObject(array.getJSONObject(i).toString(), AppLunBoBeans.class);
                                appLunBoBeanList.add(bean);
                            }
                        }
                    } else {
                        // A non-zero ret is written to the network error file with the whole
                        // response.
                        CrashHandler.writeNetErrorFile("新闻公告接口->news/list:" + object.toString());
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
     * Needs the context to be a WeiWoBaseActivity; the menu drops 300 pixels to the left of the
     * anchor.
     */
    public void showTopRightMenu(View anchor) {
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
        mTopRightMenu.showAsDropDown(anchor, -300, 0);
    }


    /**
     * The group is remembered for onClick. Card 1 shows the first app when there is any. Card 2 is
     * hidden for fewer than two or exactly three apps and otherwise shows the second app.
     */
    private void handleTopApp(RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree three) {
        if (three == null || three.getAppList() == null) {
            return;
        }
        // Stored before any card is filled, so onClick reads the group whose apps the cards show.
        currentAppThree = three;
        if (three.getAppList().size() > 0) {
            binding.cvTopApp1Layout.setVisibility(View.VISIBLE);
            AppBean appBean1 = three.getAppList().get(0);
            binding.tvTopAppName1.setText(appBean1.getApp_name());
            binding.tvTopAppDesc1.setText(appBean1.getDescription());
            binding.tvTopAppUseCount1.setText(String.valueOf(appBean1.getCount()));
            binding.tvTopAppScore1.setText(String.valueOf(appBean1.getScore()));
            binding.rbTopApp1.setRating(appBean1.getScore());
            x.image().bind(binding.ivTopAppIcon1, appBean1.getYellowLogo(), imageOptions);
        }
        if (three.getAppList().size() < 2 || three.getAppList().size() == 3) {
            binding.cvTopApp2Layout.setVisibility(View.GONE);
        } else {
            binding.cvTopApp2Layout.setVisibility(View.VISIBLE);
            AppBean appBean2 = three.getAppList().get(1);
            binding.tvTopAppName2.setText(appBean2.getApp_name());
            binding.tvTopAppDesc2.setText(appBean2.getDescription());
            binding.tvTopAppUseCount2.setText(String.valueOf(appBean2.getCount()));
            binding.tvTopAppScore2.setText(String.valueOf(appBean2.getScore()));
            binding.rbTopApp2.setRating(appBean2.getScore());
            x.image().bind(binding.ivTopAppIcon2, appBean2.getYellowLogo(), imageOptions);
        }
    }

    @Override
    public void onClick(View v) {
        // Both cards use the stored sub-group: card 1 opens its first app and card 2 its second.
        int id = v.getId();
        if (id == R.id.cv_top_app_1_layout) {
            // Nothing opens until handleTopApp has stored a group with apps.
            if (currentAppThree == null || currentAppThree.getAppList().size() == 0) {
                return;
            }
            // The tap goes on only when ClickRepeatUtils.isFastClick returns true; otherwise it is
            // dropped.
            if (!ClickRepeatUtils.isFastClick()) {
                return;
            }
            AppBean appBean = currentAppThree.getAppList().get(0);
            AppBeanStartUtils.startAppBean(context, appBean);
        } else if (id == R.id.cv_top_app_2_layout) {
            if (currentAppThree == null || currentAppThree.getAppList().size() == 0) {
                return;
            }
            if (!ClickRepeatUtils.isFastClick()) {
                return;
            }
            AppBean appBean2 = currentAppThree.getAppList().get(1);
            AppBeanStartUtils.startAppBean(context, appBean2);
        }
    }
    /**
     * Fetches the yearly app ranking and shows at most its first five entries.
     */
    public void getAppRanking() {
        model.getAppRanking(context, "year", new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                Logger.e(TAG, "getAppRanking.success: " + resultString);
                AppRankingBean bean = JSON.parseObject(resultString, AppRankingBean.class);
                // The no-data text is shown for a non-zero ret, an empty or missing list, and a
                // failed request, and hidden only when there are entries.
                if (bean.getRet() == 0) {
                    binding.tvNoData.setVisibility(View.GONE);
                    List<AppRankingBean.SlistBean> list = bean.getSlist();
                    if (list == null || list.size() == 0) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        return;
                    }

                    // A new adapter and layout manager are attached on each successful call.
                    AppRankingListAdapter adapter = new AppRankingListAdapter(binding.rvAppRankingList, R.layout.item_app_ranking_layout);
                    binding.rvAppRankingList.setLayoutManager(new LinearLayoutManager(context));
                    binding.rvAppRankingList.setAdapter(adapter);
                    // Longer lists are cut to five, e.g. eight entries show entries 0 to 4.
                    adapter.setData(list.size() > 5 ? list.subList(0, 5) : list);
                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String resultString) {
                binding.tvNoData.setVisibility(View.VISIBLE);
                Logger.e(TAG, "getAppRanking.error: " + resultString);
            }
        });
    }
}
