/*
 * Backs the newer all-apps list page. getAppList fetches apps grouped by level through
 * WeiWoAllAppByLevelModel, caches the flattened app list in LocalCacheData and calls
 * initTabLayout, which binds a ViewPager of level-two pages and gives each level-one group a tab
 * with its own icon and card colour. getLunbo fills the carousel list whose first URL rankingClick
 * opens with theme parameters. appGroupByLevelOnes is set only by a successful getAppList, so
 * initTabLayout must not run before it. The remaining handlers post a LiveEventBus event, route to
 * the voice screen, or open the top-right menu.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.AllAppLevel2Adapter;
import com.evberia.module.weiwo.appshop.databinding.FragmentNewAllAppListBinding;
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

public class NewAllAppListViewModel extends WeiWoBaseViewModel<FragmentNewAllAppListBinding, WeiWoAllAppByLevelModel> {
    /**
     * Passed as the type argument of every app-list request made here.
     */
    public static final String type = "1";
    public AllAppLevel2Adapter allAppLevel2Adapter;
    /**
     * Level-one groups from the latest ret 0 response; null before the first successful
     * getAppList.
     */
    private List<RequestGetUserAppsBean.AppGroupByLevelOne> appGroupByLevelOnes;
    private RequestGetUserAppsBean requestGetUserAppsBean;
    /**
     * Cleared and refilled in place on each non-empty load, then handed to LocalCacheData.
     */
    private List<AppBean> appList = new ArrayList<>();
    public TopRightMenu mTopRightMenu;
    /**
     * Tab i takes icons[i] and colors[i], so both arrays must stay in step and cover every group
     * position the server sends.
     */
    Integer[] icons = new Integer[]{R.mipmap.ic_app_top_1, R.mipmap.ic_app_top_2, R.mipmap.ic_app_top_3,};
    Integer[] colors = new Integer[]{R.color.weiwo_app_1_color, R.color.weiwo_app_2_color, R.color.weiwo_app_3_color,};
    /**
     * Only the first entry is used, by rankingClick; getLunbo swaps in a new list on each
     * successful load.
     */
    public List<AppLunBoBeans> appLunBoBeanList = new ArrayList<>();


    public NewAllAppListViewModel(Application application) {
        super(application);
        model = new WeiWoAllAppByLevelModel();
    }

    public void initTabLayout() {
        Logger.e(TAG, "initTabLayout1: appGroupByLevelOnes.size() = " + appGroupByLevelOnes.size());
        // The first call creates the adapter on the fragment's child fragment manager; later calls
        // update its data and notify, so the pager is not rebuilt.
        if (allAppLevel2Adapter == null) {
            allAppLevel2Adapter = new AllAppLevel2Adapter(baseFragment.getChildFragmentManager(), context,
                    appGroupByLevelOnes);
            binding.vpAppList.setAdapter(allAppLevel2Adapter);
            // Retains up to ten pages on each side of the current one, so switching tabs does not
            // recreate the group pages.
            binding.vpAppList.setOffscreenPageLimit(10);
        } else {
            allAppLevel2Adapter.setData(appGroupByLevelOnes);
            allAppLevel2Adapter.notifyDataSetChanged();
        }

        // This rebuilds the tabs from the adapter, which is why the loop below re-applies the
        // custom views after every load.
        binding.tabLayout.setupWithViewPager(binding.vpAppList);
        for (int i = 0; i < appGroupByLevelOnes.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_app_list_new_tablayout, null);
            TextView tv_added_app_title = (TextView) view.findViewById(R.id.tv_added_app_title);
            TextView tv_major_count = (TextView) view.findViewById(R.id.tv_major_count);
            CardView card_major_layout = (CardView) view.findViewById(R.id.card_major_layout);
            // The card colour is resolved from the resource id for tab i, e.g. the first group
            // gets weiwo_app_1_color.
            card_major_layout.setCardBackgroundColor(context.getResources().getColor(colors[i]));
            ImageView iv_major_icon = (ImageView) view.findViewById(R.id.iv_major_icon);
            tv_added_app_title.setText(appGroupByLevelOnes.get(i).getName());
            // The count is shown in parentheses after the name, e.g. count 5 shows "(5)".
            tv_major_count.setText("(" + appGroupByLevelOnes.get(i).getCount() + ")");
            iv_major_icon.setImageResource(icons[i]);
            tab.setCustomView(view);
        }
    }

    public void rankingClick(View v) {
        // Opens nothing until the first carousel entry exists and has a non-empty URL.
        if (appLunBoBeanList != null && appLunBoBeanList.size() > 0 && appLunBoBeanList.get(0) != null && !TextUtils
                .isEmpty(appLunBoBeanList.get(0).getUrl())) {
            Intent intent = new Intent(context, HTMLActivityForAll.class);
            String theme = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
            // Any stored theme other than the BLUE tag, including no value, uses the yellow
            // parameters.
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
            // For example, entry URL "X" under the yellow theme opens
            // "X?skin=yellow&textColor=000000&colorCode=FDCE00".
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
        // The request sends the fixed type, the application version name and the stored theme as
        // skin, with an empty JSONArray as its last request argument.
        model.getAppList(context, type, version, skin, new JSONArray(), new CallbackSucOrFail() {
            @Override
            public void success(String response) {
                try {
                    requestGetUserAppsBean = JSON.parseObject(response, RequestGetUserAppsBean.class);
                    if (requestGetUserAppsBean != null) {
                        if (requestGetUserAppsBean.getRet() == 0) {
                            appGroupByLevelOnes = requestGetUserAppsBean.getApp_list();
                            List<AppBean> appBeanLists = AppBeanStartUtils.getAllAppList(appGroupByLevelOnes);
                            // An empty flattened result keeps the previously cached app list
                            // rather than clearing it.
                            if (appBeanLists != null && appBeanLists.size() > 0) {
                                appList.clear();
                                appList.addAll(appBeanLists);
                                LocalCacheData.getInstance().setAppList(appList);
                            }
                            // The tabs are rebuilt for every ret 0 response, whether or not any
                            // apps were found.
                            initTabLayout();
                        } else {
                            String errorMsg = requestGetUserAppsBean.getMsg();
                            // Uses the server message, or a fixed fallback text when the message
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
                // Shows the error text, or a fixed fallback message when it is empty.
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
                            // optString also turns a numeric 0 into "0", so both the string and
                            // number forms count as success.
                            boolean isRetOk = "0".equals(jsonObject.optString("ret"));
                            if (isRetOk) {
                                JSONArray array = jsonObject.optJSONArray("list");
                                if (array != null) {
                                    // A new list is assigned rather than clearing the old one, so
                                    // an empty "list" array disables rankingClick until the next
                                    // load.
                                    appLunBoBeanList = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        AppLunBoBeans appLunBoBeans = JSON.parseObject(array.getJSONObject(i)
                                                .toString(), AppLunBoBeans.class);
                                        appLunBoBeanList.add(appLunBoBeans);
                                    }
                                }
                            } else {
                                // When ret is not "0", the full response is written to the network
                                // error file through CrashHandler and the existing carousel list
                                // is kept.
                                CrashHandler.writeNetErrorFile("\u65b0\u95fb\u516c\u544a\u63a5\u53e3->news/list:" + jsonObject.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored, so the last loaded carousel entries stay active.
                    @Override
                    public void error
                            (String result) {

                    }
                });
    }

    /**
     * Posts an event asking the host to show the "mine" page.
     *
     * @param v
     */
    public void showMine(View v) {
        LiveEventBus.get("livedatabus_weiwo_show_mine").post(true);
    }

    /**
     * Opens the voice main screen.
     *
     * @param v
     */
    public void jumpVoiceMain(View v) {
        ARouter.getInstance().build("/voice/WeiWoVoiceMainActivity").navigation();
    }


    public void showTopRightMenu(View v) {
        // Requires the context to be a WeiWoBaseActivity; each click builds a new menu.
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
        // Anchored below v with a fixed horizontal offset and no vertical offset.
        mTopRightMenu.showAsDropDown(v, -285, 0);
    }
}
