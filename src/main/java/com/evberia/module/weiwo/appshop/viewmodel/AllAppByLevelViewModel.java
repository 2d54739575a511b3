/*
 * Drives an all-apps page grouped by level. getAppList fetches the grouped apps through
 * WeiWoAllAppByLevelModel, caches the flattened app list in LocalCacheData, and then builds a
 * ViewPager of level-two pages with one custom tab per level-one group. getLunbo loads carousel
 * entries, and rankingClick opens the first entry's URL in HTMLActivityForAll with query
 * parameters taken from the stored theme. initTabLayout depends on appGroupByLevelOnes, which only
 * a successful getAppList sets, and rankingClick does nothing until getLunbo has stored an entry
 * with a URL. The remaining handlers post a LiveEventBus event, route to the search screen, or
 * show the top-right menu.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.AllAppLevel2Adapter;
import com.evberia.module.weiwo.appshop.databinding.FragmentAllAppByLevelBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoAllAppByLevelModel;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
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
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllAppByLevelViewModel extends WeiWoBaseViewModel<FragmentAllAppByLevelBinding, WeiWoAllAppByLevelModel> {
    /**
     * Sent as the type argument of every app-list request this ViewModel makes.
     */
    public static final String type = "1";
    public AllAppLevel2Adapter allAppLevel2Adapter;
    /**
     * Level-one groups from the last successful app-list response; it stays null until getAppList
     * succeeds, and initTabLayout reads it without a check.
     */
    private List<RequestGetUserAppsBean.AppGroupByLevelOne> appGroupByLevelOnes;
    private RequestGetUserAppsBean requestGetUserAppsBean;
    /**
     * The same list instance is cleared and refilled on each non-empty load and then handed to
     * LocalCacheData.
     */
    private List<AppBean> appList = new ArrayList<>();
    public TopRightMenu mTopRightMenu;
    /**
     * Indexed by tab position, so tab i shows icons[i]; the three entries line up with the first
     * three level-one groups in the order the server returns them.
     */
    Integer[] icons = new Integer[]{R.mipmap.icon_app_level_major, R.mipmap.icon_app_comprehensive_operation,
            R.mipmap.icon_app_province_icon,};
    /**
     * Replaced by a new list on each successful getLunbo that carries a "list" array; rankingClick
     * only looks at the first entry.
     */
    public List<AppLunBoBeans> appLunBoBeanList = new ArrayList<>();
    private boolean isInitTab = false;


    public AllAppByLevelViewModel(Application application) {
        super(application);
        model = new WeiWoAllAppByLevelModel();
    }

    public void initTabLayout() {
        Logger.e(TAG, "initTabLayout1: appGroupByLevelOnes.size() = " + appGroupByLevelOnes.size());
        // The adapter is built on the first call only; later loads swap in the new groups and
        // notify, so the pager keeps the same adapter and the fragment's child fragment manager.
        if (allAppLevel2Adapter == null) {
            allAppLevel2Adapter = new AllAppLevel2Adapter(baseFragment.getChildFragmentManager(), context,
                    appGroupByLevelOnes);
            binding.vpAppList.setAdapter(allAppLevel2Adapter);
            // Keeps up to ten pages on each side of the current one alive, so group pages are not
            // torn down and rebuilt while swiping between tabs.
            binding.vpAppList.setOffscreenPageLimit(10);
        } else {
            allAppLevel2Adapter.setData(appGroupByLevelOnes);
            allAppLevel2Adapter.notifyDataSetChanged();
        }

        // This call rebuilds the tabs from the adapter, so the custom tab views must be set after
        // it on every load or they would be lost.
        binding.tabLayout.setupWithViewPager(binding.vpAppList);
        // Precondition: the group list has no more entries than icons, because tab i takes
        // icons[i].
        for (int i = 0; i < appGroupByLevelOnes.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_app_list_tablayout_1, null);
            TextView tv_added_app_title = (TextView) view.findViewById(R.id.tv_added_app_title);
            TextView tv_major_count = (TextView) view.findViewById(R.id.tv_major_count);
            ImageView iv_major_icon = (ImageView) view.findViewById(R.id.iv_major_icon);
            tv_added_app_title.setText(appGroupByLevelOnes.get(i).getName());
            // The count is wrapped in parentheses, e.g. a group with count 12 shows "(12)" next to
            // its name.
            tv_major_count.setText("(" + appGroupByLevelOnes.get(i).getCount() + ")");
            iv_major_icon.setImageResource(icons[i]);
            tab.setCustomView(view);
        }
    }

    /**
     * Posts an event asking the host to show the "mine" page.
     *
     * @param v
     */
    public void showMine(View v) {
        LiveEventBus.get("livedatabus_weiwo_show_mine").post(true);
    }

    public void startSearchApp(View v) {
        ARouter.getInstance().build("/appshop/WeiWoSearchAppActivity").navigation();
    }


    public void showTopRightMenu(View v) {
        // The context must be a WeiWoBaseActivity for this cast to hold; a new menu is built on
        // every click.
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
        // Shown as a drop-down anchored to v, with a fixed horizontal offset and no vertical
        // offset.
        mTopRightMenu.showAsDropDown(v, -285, 0);
    }

    public void rankingClick(View v) {
        // Does nothing unless getLunbo has stored at least one entry whose first item has a
        // non-empty URL.
        if (appLunBoBeanList != null && appLunBoBeanList.size() > 0 && appLunBoBeanList.get(0) != null && !TextUtils
                .isEmpty(appLunBoBeanList.get(0).getUrl())) {
            Intent intent = new Intent(context, HTMLActivityForAll.class);
            String theme = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
            // Only an exact match with the BLUE tag picks the blue parameters; any other stored
            // value, or none, falls to the yellow branch.
            boolean isBlue = ThemeColor.BLUE.getTag().equals(theme);
            String skin;
            String textColor;
            String colorCode;
            if (isBlue) {
                skin = "blue";
                textColor = "FFFFFF";
                colorCode = "0380FE";
            } else {
                skin = "yellow";
                textColor = "000000";
                colorCode = "FDCE00";
            }
            // For example, an entry URL "X" under the blue theme becomes
            // "X?skin=blue&textColor=FFFFFF&colorCode=0380FE".
            intent.putExtra("url", appLunBoBeanList.get(0).getUrl() + "?skin=" + skin + "&textColor=" + textColor +
                    "&colorCode=" + colorCode);
            intent.putExtra("isLoadStringUrl", true);
            context.startActivity(intent);
        }
    }

    public void getAppList() {
        Logger.e(TAG, "getAppList");
        String version = WeiwoApplication.versionName;
        String skin = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        // The request carries the fixed type, the application's version name and the stored theme
        // value as skin, with an empty JSONArray as its last request argument.
        model.getAppList(context, type, version, skin, new JSONArray(), new CallbackSucOrFail() {
            @Override
            public void success(String response) {
                try {
                    requestGetUserAppsBean = JSON.parseObject(response, RequestGetUserAppsBean.class);
                    if (requestGetUserAppsBean != null) {
                        if (requestGetUserAppsBean.getRet() == 0) {
                            appGroupByLevelOnes = requestGetUserAppsBean.getApp_list();
                            List<AppBean> appBeanLists = AppBeanStartUtils.getAllAppList(appGroupByLevelOnes);
                            // The cached app list is replaced only when flattening yields at least
                            // one app, so an empty result leaves the previous cache in place.
                            if (appBeanLists != null && appBeanLists.size() > 0) {
                                appList.clear();
                                appList.addAll(appBeanLists);
                                LocalCacheData.getInstance().setAppList(appList);
                            }
                            // Tabs are rebuilt on every ret 0 response, even when the flattened
                            // list was empty.
                            initTabLayout();
                        } else {
                            String errorMsg = requestGetUserAppsBean.getMsg();
                            // Shows the server message, or a fixed fallback text when the message
                            // is empty.
                            ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorMsg) ? "\u8bf7\u6c42\u5e94\u7528\u5931\u8d25\uff01" :
                                    errorMsg);
                        }
                    }
                    Logger.e(TAG, "getAppList\uff1a" + requestGetUserAppsBean.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String result) {
                // Shows the error text passed in, or a fixed fallback message when it is empty.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(result) ? "\u7f51\u7edc\u4fe1\u53f7\u4e0d\u597d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff08101\uff09" : result);
            }
        });
    }

    /**
     * Loads the carousel entries for the current account.
     */
    public void getLunbo() {
        String token = WeiWoUserUtils.getAccount();
        model.getLunbo(context, token, new CallbackSucOrFail() {
            @Override
            public void success(String tip) {
                Logger.e(TAG, "getNews.success: " + tip);
                try {
                    JSONObject jsonObject = new JSONObject(tip);
                    // optString turns a numeric ret of 0 into "0" as well, so both the string and
                    // number forms count as success.
                    boolean isRetOk = "0".equals(jsonObject.optString("ret"));
                    if (isRetOk) {
                        JSONArray array = jsonObject.optJSONArray("list");
                        if (array != null) {
                            // A fresh list is assigned instead of clearing the old one, so a
                            // response whose "list" is empty leaves rankingClick with nothing to
                            // open.
                            appLunBoBeanList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                AppLunBoBeans appLunBoBeans = JSON.parseObject(array.getJSONObject(i).toString(),
                                        AppLunBoBeans.class);
                                appLunBoBeanList.add(appLunBoBeans);
                            }
                        }
                    } else {
                        // Any non-"0" ret writes the whole response to the network error file
                        // through CrashHandler, and the carousel list is left unchanged.
                        CrashHandler.writeNetErrorFile("\u65b0\u95fb\u516c\u544a\u63a5\u53e3->news/list:" + jsonObject.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String result) {

            }
        });
    }
}
