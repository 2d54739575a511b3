/*
 * Drives a three-level app catalogue screen. getAppList fetches the user's apps grouped by level
 * and caches a flat copy. It fills the three top tabs with names and counts, then selects the
 * first tab, which rebuilds the horizontal level-two list and the vertical list of level-three
 * groups. Each tab remembers its own level-two choice in its own field, so switching tabs restores
 * the earlier pick by id. Both initLevel…RecyclerView methods must run before a response arrives
 * or a tab is clicked, because the adapters are used without null checks. getLunbo separately
 * loads banner entries, and rankingClick opens the first one.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.sp.SPInterface;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppGroupAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppShopLevelTwoAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAllAppByLevelBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoAllAppByLevelModel;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.AppLunBoBeans;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiWoAllAppByLevelViewModel extends WeiWoBaseViewModel<WeiwoFragmentAllAppByLevelBinding, WeiWoAllAppByLevelModel> {

    /**
     * Sent unchanged as the request type argument of every model.getAppList call.
     */
    public final static String type = "1";

    private RequestGetUserAppsBean requestGetUserAppsBean;
    public WeiWoAppShopLevelTwoAdapter weiWoLevelTwoAdapter;
    public WeiWoAppGroupAdapter weiWoAppGroupAdapter;
    private List<AppBean> appList = new ArrayList<>();
    /**
     * Tab identifiers, kept in selectIndicator; setLevelTwoData maps them to app_list indexes 0, 1
     * and 2.
     */
    private static final int MAJOR_INDICATOR = 10001;
    private static final int COMPREHENSIVE_OPERATION_INDICATOR = 10002;
    private static final int PROVINCE_INDICATOR = 10003;
    int selectIndicator = MAJOR_INDICATOR;
    int selectLevelOnePosition = 0;
    int selectLevelTwoPosition = 0;
    /**
     * Remembered level-two choice for each top tab. It is written on item click and read back by
     * levelTwoRecycleSetPosition, which matches it by id against the current list.
     */
    public RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectedMajorTwoLevelTwo;
    public RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectedComprehensiveTwoLevelTwo;
    public RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectedProvinceTwoLevelTwo;
    /**
     * These same list objects are handed to the adapters in the init methods, and the click and
     * tab handlers refill them in place.
     */
    List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList = new ArrayList<>();
    List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> levelThreeList = new ArrayList<>();
    /**
     * getLunbo replaces this list wholesale, and rankingClick reads only its first entry.
     */
    public List<AppLunBoBeans> appLunBoBeanList = new ArrayList<>(); // 滚动轮播

    public WeiWoAllAppByLevelViewModel(Application application) {
        super(application);
        model = new WeiWoAllAppByLevelModel();
    }

    /**
     * Set true when a request starts and reset on error, on normal completion and in the success
     * catch block.
     */
    public boolean isGetAppList = false; // 表示正在请求应用列表的标志位

    /**
     * Top-tab handlers: each records its position, highlights its indicator, then rebuilds level
     * two for that tab. getAppList also calls this one to select the first tab after each load.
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

    //排行榜
    public void rankingClick(View view) {
        // Does nothing unless a first banner exists with a non-empty URL.
        if(appLunBoBeanList != null && appLunBoBeanList.size() > 0 && appLunBoBeanList.get(0) != null && !TextUtils.isEmpty(appLunBoBeanList.get(0).getUrl())){
            Intent intent = new Intent(context, HTMLActivityForAll.class);
            String skin = "";
            String textColor = "";
            String colorCode = "";
            //从本地取主题色
            SPInterface spCommon = SPCommon.getCommon("security_prefs");
            String colorValueByLocal = spCommon.getString("local_theme_color_key");
            // The blue theme gives url?skin=blue&textColor=FFFFFF&colorCode=0380FE. Any other
            // stored value, including none, gives the yellow set.
            if (ThemeColor.BLUE.getTag().equals(colorValueByLocal)) {
                skin = "blue";
                textColor = "FFFFFF";
                colorCode = "0380FE";
            } else {
                skin = "yellow";
                textColor = "000000";
                colorCode = "FDCE00";
            }
            intent.putExtra("url", appLunBoBeanList.get(0).getUrl() + "?"+
                    "skin=" + skin+"&"+"textColor="+textColor+"&"+"colorCode="+colorCode);
            intent.putExtra("isLoadStringUrl",true);
            context.startActivity(intent);
        }
    }

    private void setLevelTwoData(int indicator) {
        // This local shadows the field and holds the app_list index. For example,
        // PROVINCE_INDICATOR becomes 2.
        int selectIndicator = 0;
        if (COMPREHENSIVE_OPERATION_INDICATOR == indicator) selectIndicator = 1;
        if (PROVINCE_INDICATOR == indicator) selectIndicator = 2;

        // Cleared even when no response is available, so the tab then shows no level-two items.
        levelTwoList.clear();
        // get(selectIndicator) needs app_list to hold at least index+1 entries, or it throws.
        if (requestGetUserAppsBean != null &&
                requestGetUserAppsBean.getApp_list() != null &&
                requestGetUserAppsBean.getApp_list().get(selectIndicator) != null &&
                requestGetUserAppsBean.getApp_list().get(selectIndicator).getTypeList() != null) {

            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> twoList =
                    requestGetUserAppsBean.getApp_list().get(selectIndicator).getTypeList();
            // Keeps only level-two groups that have children. Groups with 3, 0 and null children
            // leave just the first.
            for (int i = 0; i < twoList.size(); i++) {
                if (twoList.get(i).getTypeList() != null && twoList.get(i).getTypeList().size() > 0) {
                    levelTwoList.add(twoList.get(i));
                }
            }
            weiWoLevelTwoAdapter.setData(levelTwoList);
        }
        // Runs even without data, to restore this tab's remembered choice and refresh the
        // level-three list.
        levelTwoRecycleSetPosition();
    }

    public void getAppList() {
        isGetAppList = true;
        String versionName = WeiwoApplication.versionName;
        SPInterface spCommon = SPCommon.getCommon("security_prefs");
        String colorValueByLocal = spCommon.getString("local_theme_color_key");
        // Sends the version, the stored theme color and an empty JSON array along with the request
        // type.
        model.getAppList(context, type, versionName, colorValueByLocal, new JSONArray(), new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                Logger.e(TAG, "getAppList：" + resultString);
                try {
                    // Replaces the stored response on every success callback, including ones with
                    // a non-zero ret.
                    requestGetUserAppsBean = JSON.parseObject(resultString, RequestGetUserAppsBean.class);
                    if (requestGetUserAppsBean != null) {
                        if (requestGetUserAppsBean.getRet() == 0) {
                            List<RequestGetUserAppsBean.AppGroupByLevelOne> appList = requestGetUserAppsBean.getApp_list();
                            List<AppBean> appBeanList = AppBeanStartUtils.getAllAppList(appList);
                            // An empty result keeps the previously cached apps, both here and in
                            // LocalCacheData.
                            if (appBeanList != null && appBeanList.size() > 0) {
                                WeiWoAllAppByLevelViewModel.this.appList.clear();
                                WeiWoAllAppByLevelViewModel.this.appList.addAll(appBeanList);
                                LocalCacheData.getInstance().setAppList(WeiWoAllAppByLevelViewModel.this.appList);//把获取到的应用列表，放到本地内存中
                            }
                            // Requires at least three level-one groups; a shorter list throws, and
                            // the catch below handles it.
                            setLevelOneData(appList);
                            if (weiWoLevelTwoAdapter != null) weiWoLevelTwoAdapter.notifyDataSetChanged();
                            if (weiWoAppGroupAdapter != null) {
                                weiWoAppGroupAdapter.notifyDataSetChanged();
                                weiWoAppGroupAdapter.changeThemeColor();//切换主题色
                            }

                            //默认高亮重点关注
                            if (binding.clMajorLayout != null){
                                // Each load returns the view to the first tab, whichever tab was
                                // active before.
                                majorClick(binding.clMajorLayout);
                            }
                        } else {
                            String msg = requestGetUserAppsBean.getMsg();
                            // Falls back to a fixed message when the server sends none.
                            if (TextUtils.isEmpty(msg)) {
                                msg = "请求应用失败！";
                            }
                            ToastCommon.getCommon().showShort(msg);
                        }
                    }
                    // If parsing produced null, this throws, and the catch still resets the flag.
                    Logger.e(TAG, "getAppList：" + requestGetUserAppsBean.toString());
                    isGetAppList = false;
                } catch (Exception e) {
                    isGetAppList = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                isGetAppList = false;
                // Shows a default network message when the error body is empty.
                if (TextUtils.isEmpty(resultString)) resultString = "网络信号不好，请稍后重试（101）";
                ToastCommon.getCommon().showShort(resultString);
            }
        });
    }

    /**
     * Hides all three indicators, then shows only the one that matches. A value that matches none
     * leaves all three hidden.
     */
    public void setOneIndicator(int crrentSelectIndicator) {
        selectIndicator = crrentSelectIndicator;
        binding.vMajorIndicator.setVisibility(View.GONE);
        binding.vComprehensiveOperationIndicator.setVisibility(View.GONE);
        binding.vProvinceIndicator.setVisibility(View.GONE);
        if (MAJOR_INDICATOR == selectIndicator) binding.vMajorIndicator.setVisibility(View.VISIBLE);
        if (COMPREHENSIVE_OPERATION_INDICATOR == selectIndicator)
            binding.vComprehensiveOperationIndicator.setVisibility(View.VISIBLE);
        if (PROVINCE_INDICATOR == selectIndicator)
            binding.vProvinceIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Indexes 0, 1 and 2 feed the first, second and third tab labels. A count of 12 shows as
     * "(12)".
     */
    private void setLevelOneData(List<RequestGetUserAppsBean.AppGroupByLevelOne> appList) {
        binding.tvMajorTitle.setText(appList.get(0).getName());
        binding.tvMajorCount.setText("(" + appList.get(0).getCount() + ")");
        binding.tvComprehensiveOperationTitle.setText(appList.get(1).getName());
        binding.tvComprehensiveCount.setText("(" + appList.get(1).getCount() + ")");
        binding.tvProvinceTitle.setText(appList.get(2).getName());
        binding.tvProvinceCount.setText("(" + appList.get(2).getCount() + ")");
    }

    public void initLevelTwoRecyclerView() {
        // Level two scrolls horizontally, and item clicks drive the level-three list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.recylerViewLevel2.setLayoutManager(linearLayoutManager);
        weiWoLevelTwoAdapter = new WeiWoAppShopLevelTwoAdapter(binding.recylerViewLevel2, R.layout.weiwo_item_level_tow);
        binding.recylerViewLevel2.setAdapter(weiWoLevelTwoAdapter);
        weiWoLevelTwoAdapter.setData(levelTwoList);
        weiWoLevelTwoAdapter.setOnRVItemClickListener((bean, view, position) -> {
            // Stores the clicked bean for the active tab first, so returning to this tab later
            // restores it.
            setLevelTwoSelectPosition(position);

            weiWoLevelTwoAdapter.setSelectSosition(position);
            selectLevelTwoPosition = position;
            levelThreeList.clear();
            // Rebuilds levelThreeList from the clicked group, keeping only level-three groups that
            // contain apps.
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> list = weiWoLevelTwoAdapter.getData().get(position).getTypeList();
            if (list != null && list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAppList() != null && list.get(i).getAppList().size() > 0) {
                        levelThreeList.add(list.get(i));
                    }
                }
            }
            // Needs initLevelThreeRecyclerView to have run already.
            weiWoAppGroupAdapter.setData(levelThreeList);
        });
    }

    /**
     * Writes only the slot of the active tab; the other tabs keep their earlier choices.
     */
    private void setLevelTwoSelectPosition(int position) {
        if (MAJOR_INDICATOR == selectIndicator) {
            selectedMajorTwoLevelTwo = weiWoLevelTwoAdapter.getItem(position);
        } else if (COMPREHENSIVE_OPERATION_INDICATOR == selectIndicator) {
            selectedComprehensiveTwoLevelTwo = weiWoLevelTwoAdapter.getItem(position);
        } else if (PROVINCE_INDICATOR == selectIndicator) {
            selectedProvinceTwoLevelTwo = weiWoLevelTwoAdapter.getItem(position);
        }
    }

    private void levelTwoRecycleSetPosition() {
        // Collects the level-three groups of the restored selection. If nothing is selected, the
        // group adapter gets an empty list.
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> list = new ArrayList<>();
        if (MAJOR_INDICATOR == selectIndicator) {
            // The position is taken first. With no remembered choice it is 0. When the remembered
            // id is absent from the current list, the position is also 0. The remembered bean is
            // then replaced by the item at that position in the current list.
            int selectPosition = getSelectLevelTwoPosition(selectedMajorTwoLevelTwo);
            selectedMajorTwoLevelTwo = getLevelTwoBeanAt(selectPosition);
            weiWoLevelTwoAdapter.setSelectSosition(selectPosition);
            // A level-three group is kept only when its app list is non-empty, which matches the
            // filter used on item click.
            if (selectedMajorTwoLevelTwo != null && selectedMajorTwoLevelTwo.getTypeList() != null) {
                for (int i = 0; i < selectedMajorTwoLevelTwo.getTypeList().size(); i++) {
                    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree requestGetUserAppsBean = selectedMajorTwoLevelTwo.getTypeList().get(i);
                    if (requestGetUserAppsBean.getAppList() != null && requestGetUserAppsBean.getAppList().size() > 0) {
                        list.add(requestGetUserAppsBean);
                    }
                }
            }
        } else if (COMPREHENSIVE_OPERATION_INDICATOR == selectIndicator) {
            int selectPosition = getSelectLevelTwoPosition(selectedComprehensiveTwoLevelTwo);
            selectedComprehensiveTwoLevelTwo = getLevelTwoBeanAt(selectPosition);
            weiWoLevelTwoAdapter.setSelectSosition(selectPosition);
            if (selectedComprehensiveTwoLevelTwo != null && selectedComprehensiveTwoLevelTwo.getTypeList() != null) {
                for (int i = 0; i < selectedComprehensiveTwoLevelTwo.getTypeList().size(); i++) {
                    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree requestGetUserAppsBean = selectedComprehensiveTwoLevelTwo.getTypeList().get(i);
                    if (requestGetUserAppsBean.getAppList() != null && requestGetUserAppsBean.getAppList().size() > 0) {
                        list.add(requestGetUserAppsBean);
                    }
                }
            }
        } else if (PROVINCE_INDICATOR == selectIndicator) {
            int selectPosition = getSelectLevelTwoPosition(selectedProvinceTwoLevelTwo);
            selectedProvinceTwoLevelTwo = getLevelTwoBeanAt(selectPosition);
            weiWoLevelTwoAdapter.setSelectSosition(selectPosition);
            if (selectedProvinceTwoLevelTwo != null && selectedProvinceTwoLevelTwo.getTypeList() != null) {

                for (int i = 0; i < selectedProvinceTwoLevelTwo.getTypeList().size(); i++) {
                    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree requestGetUserAppsBean = selectedProvinceTwoLevelTwo.getTypeList().get(i);
                    if (requestGetUserAppsBean.getAppList() != null && requestGetUserAppsBean.getAppList().size() > 0) {
                        list.add(requestGetUserAppsBean);
                    }
                }
            }
        }
        // Always replaces the group adapter's data, so a tab with no selection clears the lower
        // list.
        weiWoAppGroupAdapter.setData(list);
    }

    /**
     * Returns the adapter item at position, or null when the adapter holds no such item.
     */
    private RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo getLevelTwoBeanAt(int position) {
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levtwoList = weiWoLevelTwoAdapter.getData();
        if (levtwoList != null && position >= 0 && levtwoList.size() > position) {
            return levtwoList.get(position);
        }
        return null;
    }

    /**
     * Returns the first level-two item, or null when the adapter list is null or empty.
     */
    private RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo getSelectLevelTwoBeanByNull() {
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levtwoList = weiWoLevelTwoAdapter.getData();
        if (levtwoList != null && levtwoList.size() > 0) {
            return weiWoLevelTwoAdapter.getData().get(0);
        } else {
            return null;
        }
    }


    /**
     * Scans every item and does not stop at the first match, so with duplicate ids the last match
     * wins. With ids [a, b, c] and b selected, it returns 1. A null bean, an empty id or no match
     * all give 0.
     */
    public int getSelectLevelTwoPosition(RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectedBean) {
        int position = 0;
        for (int i = 0; i < weiWoLevelTwoAdapter.getData().size(); i++) {
            if (selectedBean != null && !TextUtils.isEmpty(selectedBean.getId())) {
                if (selectedBean.getId().equals(weiWoLevelTwoAdapter.getData().get(i).getId())) {
                    position = i;
                }
            }
        }
        return position;
    }

    /**
     * The indicator here is an app_list index, not a tab constant. Indexes outside the lists make
     * get throw instead of returning false, and the stored response must be non-null.
     */
    private boolean checkBeanIsNotEmpty(int indicator, int selectLevelTwoPosition) {
        if (requestGetUserAppsBean.getApp_list() != null &&
                requestGetUserAppsBean.getApp_list().get(indicator) != null &&
                requestGetUserAppsBean.getApp_list().get(indicator).getTypeList() != null &&
                requestGetUserAppsBean.getApp_list().get(indicator).getTypeList().get(selectLevelTwoPosition) != null &&
                requestGetUserAppsBean.getApp_list().get(indicator).getTypeList().get(selectLevelTwoPosition).getTypeList() != null) {
            return true;
        } else {
            return false;
        }
    }

    public void initLevelThreeRecyclerView() {
        // Level three scrolls vertically and starts with the shared levelThreeList.
        LinearLayoutManager linearThreeLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recylerViewGroup.setLayoutManager(linearThreeLayoutManager);
        weiWoAppGroupAdapter = new WeiWoAppGroupAdapter(binding.recylerViewGroup, R.layout.weiwo_item_app_three_group);
        binding.recylerViewGroup.setAdapter(weiWoAppGroupAdapter);
        weiWoAppGroupAdapter.setData(levelThreeList);
    }

    public void getLunbo() { // 获取轮播
        String account = WeiWoUserUtils.getAccount();
        // Loads banner entries for the current account.
        model.getLunbo(context, account, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                Logger.e(TAG, "getNews.success: " + resultString);
                try {
                    JSONObject object = new JSONObject(resultString);
                    // optString turns a numeric 0 into "0" as well, so either form counts as
                    // success.
                    if ("0".equals(object.optString("ret"))) {
                        JSONArray array = object.optJSONArray("list");
                        if (array != null) {

                            // A new list is assigned rather than the old one cleared, so code
                            // still holding the previous reference keeps the old entries.
                            appLunBoBeanList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                AppLunBoBeans bean = JSON.parseObject(array.getJSONObject(i).toString(), AppLunBoBeans.class);
                                appLunBoBeanList.add(bean);
                            }
                        }
                    } else {
                        // A non-zero ret is written to the network error file together with the
                        // whole response.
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
}
