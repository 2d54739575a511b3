/*
 * Drives the home screen of the portal: it fetches page blocks, news, apps, recommendations,
 * to-dos, meetings, banners and update info through the model and pushes the results into the main
 * adapter and the binding. getMyBlocks fills allblocks, and initMainRecyclerView turns them into
 * one HomeUnitDataBean per visible block. A separate chain runs the data requests in order, each
 * started from the previous one's onFinish: getNews, then getHomePageApp, getRecommend,
 * getTodoList, and finally initRecentlyRecyclerview. The isGet* flags keep the init* entry points
 * from starting a request while the same one is still running. Update checks, the banner popup and
 * the token refresh are side paths that share dialog and retry state held in fields.
 */
package com.evberia.module.weiwo.main.viewmodel;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.appInfo.AppCommom;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.device.DeviceInfoUtil;
import com.evberia.lib.common.dialog.DialogCommom;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.BannerBean;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;
import com.evberia.module.weiwo.base.bean.HomeUnitDataBean;
import com.evberia.module.weiwo.base.bean.LivingRoomInfoBean;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.NewsBean;
import com.evberia.module.weiwo.base.bean.RequestDownloadAppGetAll;
import com.evberia.module.weiwo.base.bean.RequestGetHomePageApp;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.base.bean.TodoListCountBean;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.constant.Constant;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanCacheUtils;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.SortById;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.adapter.RecommendAppAdapter;
import com.evberia.module.weiwo.main.adapter.WeiWoMainAdapter;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentHomeBinding;
import com.evberia.module.weiwo.main.fragment.WeiWoUpdateDialogFragment;
import com.evberia.module.weiwo.main.model.WeiWoHomeModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.stx.xhb.androidx.XBanner;
import com.zaaach.toprightmenu.TopRightMenu;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WeiWoHomeViewModel extends WeiWoBaseViewModel<WeiwoFragmentHomeBinding, WeiWoHomeModel> {
    /**
     * Posted by topLayoutBack so the hosting view can react to the top-bar back button.
     */
    public SingleLiveEvent<Boolean> topMeanBackLiveEvent = new SingleLiveEvent<>();
    public ObservableField<Boolean> recentlyAppShow = new ObservableField<>();
    /**
     * Sent as the platform argument to the home-app and recommend requests.
     */
    private static final String platform = "Android";
    public int QR_CODE = 0x0;
    /**
     * Raw block configuration from getMyBlocks; buildBlocksData splits it into the three lists
     * below, which the adapter also receives.
     */
    public ArrayList<HomePageBlocksBean> allblocks = new ArrayList<HomePageBlocksBean>();
    /**
     * Blocks with is_show 1 and is_edit not 1; they are placed first on the page, in server order.
     */
    ArrayList<HomePageBlocksBean> noEditblocksBeans = new ArrayList<>();
    /**
     * Blocks with is_show 1 and is_edit 1; sorted with SortById before they are placed after the
     * fixed ones.
     */
    ArrayList<HomePageBlocksBean> isShowblocksBeans = new ArrayList<>();
    /**
     * Every block whose is_show is not 1; it produces no page entry.
     */
    ArrayList<HomePageBlocksBean> noShowblocksBeans = new ArrayList<>();
    /**
     * Items of the common-apps block (B003); getHomePageApp refills it, and its last item is the
     * "all_app_bean" entry.
     */
    public List<AppBean> showMainAppList = new ArrayList<>();
    List<AppBean> allCommonApps = new ArrayList<>();
    Map<String, AppBean> allCommonAppMap = new HashMap<>();
    ArrayList<AppBean> recommendAppBeanList = new ArrayList<>();
    ArrayList<HomeUnitDataBean> homeUnitDataBeans = new ArrayList<>();
    List<NewsBean> newsBeanList = new ArrayList<>();
    private List<NewsBean> noticeList = new ArrayList<>();
    private List<NewsBean> activityList = new ArrayList<>();
    List<TodoBean> waitTodoBeans = new ArrayList<>();
    List<TodoBean> doneTodoBeans = new ArrayList<>();
    List<TodoBean> todoBeanList = new ArrayList<>();
    /**
     * getNews, getHomePageApp, getRecommend, getTodoList, getLiveMeetingData and getMyBlocks set
     * their flag when they start and clear it in onFinish. The matching init* methods skip a
     * request whose flag is still set.
     */
    public boolean isGetHomePageApp = false;
    public boolean isGetBanner = false;
    /**
     * Set the first time showBanner builds the dialog and never cleared in this class, so the
     * banner popup appears at most once per view model.
     */
    boolean isShowBanner = false;
    public boolean isGetNews = false;
    public boolean isGetRecommend = false;
    public boolean isGetLiveMeetingData = false;
    public boolean isGetTodoList = false;
    public boolean isGetAppList = false;
    public boolean isGetMyBlocks = false;
    public boolean isGetPreviousMouth = false;
    AlertDialog.Builder bannerDialogBuilder;
    AlertDialog bannerDialog;
    private CheckBox checkBox;
    public TopRightMenu mTopRightMenu;
    public RecommendAppAdapter recentlyAppAdapter;
    public WeiWoMainAdapter weiWoMainAdapter;
    /**
     * Cap on fallback apps shown when the home-app request returns a non-zero ret; the "more" item
     * is added after them.
     */
    private static final int COMMON_APP_COUNT = 7;
    /**
     * Role toggled by changeUser and passed to the adapter; it starts in the manager role.
     */
    public boolean isBoss = true;
    /**
     * Date window for getTodoList, written by initActionWaitOrDone in the format below.
     */
    public String getTodoListBeginTime, getTodoListEndTinme;
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Scroll offset supplied from outside; setBannerAdapter reads it.
     */
    public int scrollY = 0;
    public List<MeetingBean> meetBeanList = new ArrayList<>();
    public List<AppBean> recentlyAppBeans = new ArrayList<>();
    /**
     * Read once when the view model is created, so the login info must already be present at that
     * point.
     */
    public String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
    public String account = WeiWoUserUtils.getAccount();
    public String themeColorTag;
    public WeiWoLoginInfo weiWologinInfo;
    /**
     * Counts getAppList attempts; error retries while it is below 3 and resets it to 0 when giving
     * up.
     */
    int repeatGetUserAppRoleCount = 0;
    public boolean isShowDownloadProgressDialog;
    public boolean isShowUpdateDialog;
    ProgressDialog pd = null;
    List<String> versions;
    ProgressDialog downLoadApkProssDialog;
    TodoListCountBean todoListCountBean;

    /**
     * Loads the theme tag from preferences. getHomePageApp and getAppList reload it before each
     * request; getRecommend sends whatever value the field holds at that moment.
     */
    public WeiWoHomeViewModel(Application application) {
        super(application);
        model = new WeiWoHomeModel();
        themeColorTag = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
    }

    /**
     * Creates the adapter and its layout manager only on the first call; later calls rebuild the
     * block entries and hand them to the existing adapter. It needs binding and context, and it
     * must run after allblocks has been filled (getMyBlocks calls it).
     */
    public void initMainRecyclerView() {
        if (weiWoMainAdapter == null) {
            // Vertical scrolling is turned off on this layout manager, so the list never scrolls
            // by itself.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            binding.mainRecyclerview.setLayoutManager(layoutManager);
            weiWoMainAdapter = new WeiWoMainAdapter(binding.mainRecyclerview, this);
            binding.mainRecyclerview.setAdapter(weiWoMainAdapter);
        }
        weiWoMainAdapter.setWeiWoHomeModel(model);
        setBannerAdapter();
        buildBlocksData();
        weiWoMainAdapter.setData(homeUnitDataBeans);

    }

    /**
     * Rebuilds homeUnitDataBeans from allblocks. If allblocks is null or empty, nothing is cleared
     * and the old entries stay. Example: B003 (show 1, edit 0), B001 (show 1, edit 1) and B005
     * (show 0) split into fixed [B003], editable [B001] and hidden [B005]. The page entries are
     * then B003 followed by B001.
     */
    private void buildBlocksData() {
        if (null != allblocks && allblocks.size() > 0) {
            homeUnitDataBeans.clear();
            noEditblocksBeans.clear();
            isShowblocksBeans.clear();
            noShowblocksBeans.clear();
            // Each block goes into exactly one of the three lists, based on is_show and then
            // is_edit.
            for (int i = 0; i < allblocks.size(); i++) {
                if (1 == allblocks.get(i).getIs_show()) {
                    if (1 != allblocks.get(i).getIs_edit()) {
                        noEditblocksBeans.add(allblocks.get(i));
                    } else {
                        isShowblocksBeans.add(allblocks.get(i));
                    }
                } else {
                    noShowblocksBeans.add(allblocks.get(i));
                }
            }
            weiWoMainAdapter.setNoEditblocksBeans(noEditblocksBeans);
            weiWoMainAdapter.setIsShowblocksBeans(isShowblocksBeans);
            weiWoMainAdapter.setNoShowblocksBeans(noShowblocksBeans);
            ArrayList<HomePageBlocksBean> temp = new ArrayList<HomePageBlocksBean>();
            // Only the editable list is sorted; fixed blocks keep the order the server sent.
            Collections.sort(isShowblocksBeans, new SortById());
            temp.addAll(noEditblocksBeans);
            temp.addAll(isShowblocksBeans);
            // Turns each block id into an entry that carries the list field for that block. Ids
            // other than B001 to B006 produce no entry.
            for (int i = 0; i < temp.size(); i++) {
                HomePageBlocksBean blocksBean = temp.get(i);
                Logger.e("WeiWoHomeViewModel", "blocksBean:" + blocksBean.toString());
                String block_id = blocksBean.getBlock_id();
                if (1 == blocksBean.getIs_show()) {
                    if ("B001".equals(block_id)) {
                        HomeUnitDataBean homeUnitDataBean = new HomeUnitDataBean();
                        homeUnitDataBean.setBlockId("B001");
                        homeUnitDataBean.setNewsBeanList(newsBeanList);
                        homeUnitDataBeans.add(homeUnitDataBean);
                    } else if ("B002".equals(block_id)) {
                        HomeUnitDataBean homeUnitDataBean = new HomeUnitDataBean();
                        homeUnitDataBean.setBlockId("B002");
                        homeUnitDataBean.setNoticeList(noticeList);
                        homeUnitDataBeans.add(homeUnitDataBean);
                    } else if ("B003".equals(block_id)) {
                        HomeUnitDataBean homeUnitDataBean = new HomeUnitDataBean();
                        homeUnitDataBean.setBlockId("B003");
                        homeUnitDataBean.setAppList(showMainAppList);
                        homeUnitDataBeans.add(homeUnitDataBean);
                    } else if ("B004".equals(block_id)) {
                        HomeUnitDataBean homeUnitDataBean = new HomeUnitDataBean();
                        homeUnitDataBean.setBlockId("B004");
                        homeUnitDataBean.setRecommendAppBeanList(recommendAppBeanList);
                        homeUnitDataBeans.add(homeUnitDataBean);
                    } else if ("B005".equals(block_id)) {
                        HomeUnitDataBean homeUnitDataBean = new HomeUnitDataBean();
                        homeUnitDataBean.setBlockId("B005");
                        // The to-do entry is added empty here. setDoneTodoBeans then swaps it at
                        // the same index for one holding the split to-do lists, marked as not
                        // loaded yet.
                        homeUnitDataBeans.add(homeUnitDataBean);
                        setDoneTodoBeans(todoBeanList, false);
                    } else if ("B006".equals(block_id)) {
                        HomeUnitDataBean homeUnitDataBean = new HomeUnitDataBean();
                        homeUnitDataBean.setBlockId("B006");
                        homeUnitDataBean.setMeetingBeanList(meetBeanList);
                        homeUnitDataBeans.add(homeUnitDataBean);
                    }
                }
            }
        }
    }

    /**
     * Blends the top background between three colours as the adapter's pager is swiped.
     * positionOffset runs from 0 to 1 inside a page, so position 1 at offset 0.5 gives the
     * midpoint of the second and third colours. Page 2 blends back toward the first colour, and
     * positions above 2 leave the background as it is.
     */
    private void setTopBgColorByPageScrolled() {
        ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
        weiWoMainAdapter.setPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (position == 0) {
                    int currentColor = (int) mArgbEvaluator.evaluate(positionOffset
                            , ContextCompat.getColor(context, R.color.weiwo_gray_f7887fc)
                            , ContextCompat.getColor(context, R.color.weiwo_gray_f92332));
                    binding.ivTopLayoutBack.setBackgroundColor(currentColor);
                } else if (1 == position) {
                    int currentColor = (int) mArgbEvaluator.evaluate(positionOffset
                            , ContextCompat.getColor(context, R.color.weiwo_gray_f92332)
                            , ContextCompat.getColor(context, R.color.weiwo_gray_0C1E57));
                    binding.ivTopLayoutBack.setBackgroundColor(currentColor);
                } else if (2 == position) {
                    int currentColor = (int) mArgbEvaluator.evaluate(positionOffset
                            , ContextCompat.getColor(context, R.color.weiwo_gray_0C1E57)
                            , ContextCompat.getColor(context, R.color.weiwo_gray_f7887fc));
                    binding.ivTopLayoutBack.setBackgroundColor(currentColor);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void setBannerAdapter() {
        weiWoMainAdapter.setxBannerAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                String url = ((NewsBean) model).getImage_show();
                ImageOptions imageOptions = new ImageOptions.Builder()
                        .setImageScaleType(ImageView.ScaleType.FIT_XY)
                        .setRadius(ScreenUtils.dp2px(context, 5))
                        .build();
                int mRecyclerviewHeight = binding.mainRecyclerview.getChildAt(0).getHeight();
                int curRecyclerviewScrollY = scrollY;
                if (position == 0) {
                    x.image().bind((ImageView) view, "res://" + R.mipmap.banner_home_center_1, imageOptions);

                } else if (1 == position) {
                    x.image().bind((ImageView) view, "res://" + R.mipmap.banner_home_center_2, imageOptions);
                } else if (2 == position) {
                    x.image().bind((ImageView) view, "res://" + R.mipmap.banner_home_center_3, imageOptions);
                } else if (3 == position) {
                    x.image().bind((ImageView) view, "res://" + R.mipmap.banner_home_center_4, imageOptions);
                } else if (4 == position) {
                    x.image().bind((ImageView) view, "res://" + R.mipmap.banner_home_center_5, imageOptions);
                }
            }
        });
    }

    /**
     * Entry point of the chained load: getNews's onFinish goes on to the common apps, and each
     * later step starts the next.
     */
    public void initBannerData() {
        if (!isGetNews) {
            getNews();
        }
    }

    /**
     * Shows the banner popup only when ret is 0, code is "1", and the user has not saved
     * "showBanner" as false (the default is true). Any other non-empty code resets that preference
     * to true, so a later banner shows again even if the user ticked "do not show".
     */
    public void getBanner() {
        isGetBanner = true;
        model.getBanner(context, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                BannerBean bannerBean = new Gson().fromJson(resultString, BannerBean.class);
                if (bannerBean.getRet() == 0) {
                    if (!TextUtils.isEmpty(bannerBean.getCode()) && bannerBean.getCode().equals("1")) {
                        boolean isShow = SPCommon.getCommon("user_config").getBoolean("showBanner", true);
                        if (isShow) {
                            showBanner(bannerBean);
                        }
                    } else if (!TextUtils.isEmpty(bannerBean.getCode()) && !bannerBean.getCode().equals("1")) {
                        SPCommon.getCommon("user_config").put("showBanner", true);
                    }


                }
                isGetBanner = false;
            }

            @Override
            public void error(String resultString) {
                isGetBanner = false;
            }
        });
    }

    public void initCommonAppRecyclerView() {
        if (!isGetHomePageApp) {
            getHomePageApp();
        }
    }

    /**
     * Loads the common-app list. The B003 entry is marked loaded before parsing, so it counts as
     * loaded even when the response is bad. onFinish always moves the chain on to the
     * recommendations.
     */
    public void getHomePageApp() {
        isGetHomePageApp = true;
        themeColorTag = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        model.getHomePageApp(context, account, themeColorTag, platform, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String resultString) {
                Logger.e("getHomePageApp", "resultString:" + resultString);
                for (int i = 0; i < homeUnitDataBeans.size(); i++) {
                    if ("B003".equals(homeUnitDataBeans.get(i).getBlockId())) {
                        homeUnitDataBeans.get(i).setLoadedCommonData(true);
                        break;
                    }
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(resultString);
                    int ret = jsonObject.getInt("ret");
                    // With ret 0, the list becomes the server's common_apps and is cached. Any
                    // other ret shows msg and falls back to the first COMMON_APP_COUNT of
                    // allCommonApps. For example, 10 apps give 7 here.
                    if (ret == 0) {
                        RequestGetHomePageApp requestGetHomePageApp = JSON.parseObject(resultString, RequestGetHomePageApp.class);
                        if (null != requestGetHomePageApp && null != requestGetHomePageApp.getData()) {
                            showMainAppList.clear();
                            List<AppBean> commonApps = requestGetHomePageApp.getData().getCommon_apps();
                            if (null != commonApps) {
                                showMainAppList.addAll(commonApps);
                            }
                            AppBeanCacheUtils.saveLocalShowMainAppBeans(showMainAppList);
                        }
                    } else {
                        showMainAppList.clear();
                        String msg = jsonObject.getString("msg");
                        ToastCommon.getCommon().showShort(msg);
                        for (int i = 0; i < COMMON_APP_COUNT && i < allCommonApps.size(); i++) {
                            AppBean commonAppBean = allCommonApps.get(i);
                            showMainAppList.add(commonAppBean);
                        }
                    }
                    // Sentinel item with app_id "all_app_bean" appended last, so the grid ends
                    // with a "more" entry. Example: 7 apps plus this item make 8. If the JSON
                    // fails to parse, the catch is reached before this point and no sentinel is
                    // added.
                    AppBean appBean = new AppBean();
                    appBean.setApp_id("all_app_bean");
                    appBean.setApp_name("更多");
                    showMainAppList.add(appBean);
                    // Refreshes only the nested common-app adapter when it exists, which avoids
                    // redrawing every block; otherwise the whole main adapter is notified.
                    if (null != weiWoMainAdapter) {
                        if (null != weiWoMainAdapter.commonAppAdapter) {
                            weiWoMainAdapter.commonAppAdapter.notifyDataSetChanged();
                        } else {
                            weiWoMainAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // Uses the server's text when present; otherwise a fixed network message. The same
                // fallback appears in the other error callbacks.
                String toastStr = resultString;
                if (TextUtils.isEmpty(toastStr)) {
                    toastStr = "网络信号不好，请稍后重试（101）";
                }
                ToastCommon.getCommon().showShort(toastStr);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                initRecommendRecyclerview();
                isGetHomePageApp = false;
            }
        });
    }


    /**
     * Fills the recommend block (B004) from app_list and, in onFinish, moves the chain on to the
     * to-do list whether or not the request succeeded.
     */
    public void getRecommend() {
        isGetRecommend = true;
        model.getRecommend(context, account, themeColorTag, platform, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("app_list");
                        if (null != jsonArray) {
                            // The list is cleared before parsing. An item missing any field makes
                            // buildAppBeanByJson throw, which ends the loop with only the earlier
                            // items in the list.
                            recommendAppBeanList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject appJsonObject = jsonArray.optJSONObject(i);
                                AppBean appBean = buildAppBeanByJson(appJsonObject);
                                recommendAppBeanList.add(appBean);
                            }
                            weiWoMainAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String resultString) {
                String toastStr = resultString;
                if (TextUtils.isEmpty(toastStr)) {
                    toastStr = "网络信号不好，请稍后重试（101）";
                }
                ToastCommon.getCommon().showShort(toastStr);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                initActionWaitOrDone();
                isGetRecommend = false;
            }
        });
    }


    /**
     * Fetches meetings for the userId captured at construction, unless a fetch is already running.
     */
    public void initLiveMeeting() {
        if (!isGetLiveMeetingData) {
            getLiveMeetingData(userId);
        }
    }

    /**
     * Sets the flag itself before computing the window, so a second call cannot start another
     * fetch while this one is being set up.
     */
    public void initActionWaitOrDone() {

        if (!isGetTodoList) {
            isGetTodoList = true;
            // from the first day of the previous month until today
            Calendar c = Calendar.getInstance();
            // Moving back a month and then to day 1 gives the first day of the previous month. A
            // call on day 20 of month M starts at day 1 of month M-1 and ends on the current day.
            c.add(Calendar.MONTH, -1);
            c.set(Calendar.DAY_OF_MONTH, 1);
            getTodoListBeginTime = format.format(c.getTime());
            getTodoListEndTinme = format.format(Calendar.getInstance().getTime());
            getTodoList();
        }

    }

    /**
     * Called from getHomePageApp's onFinish; skips the fetch while a recommend request is still
     * running.
     */
    public void initRecommendRecyclerview() {

        if (!isGetRecommend) {
            getRecommend();
        }

    }

    /**
     * Builds an AppBean from one recommend item. Every key is read with getString, so any missing
     * key throws JSONException to the caller instead of leaving the field empty.
     */
    private AppBean buildAppBeanByJson(JSONObject appJsonObject) throws JSONException {
        AppBean appBean = new AppBean();
        appBean.setPlatform(appJsonObject.getString("platform"));
        appBean.setVersion(appJsonObject.getString("version"));
        appBean.setIcon(appJsonObject.getString("icon"));
        appBean.setBlueLogo(appJsonObject.getString("blueLogo"));
        appBean.setYellowLogo(appJsonObject.getString("yellowLogo"));
        appBean.setIcon(appJsonObject.getString("icon"));
        appBean.setApp_id(appJsonObject.getString("app_id"));
        appBean.setApp_name(appJsonObject.getString("app_name"));
        appBean.setSecret_key(appJsonObject.getString("secret_key"));
        appBean.setDownload_url(appJsonObject.getString("download_url"));
        appBean.setBundleID(appJsonObject.getString("bundle_id"));
        return appBean;
    }


    /**
     * Fetches news items and sorts them by their numeric type. In onFinish it always goes on to
     * the common-app step.
     */
    public void getNews() {
        isGetNews = true;
        model.getNews(context, 0, 0, 6, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String ret = jsonObject.optString("ret");
                    if ("0".equals(ret)) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if (jsonArray != null) {
                            // These two lists are the ones handed to the B001 and B002 entries in
                            // buildBlocksData. Refilling them and calling setData lets those
                            // blocks show the new items without rebuilding the entries.
                            newsBeanList.clear();
                            noticeList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                NewsBean newsBean = new Gson().fromJson(jsonObject1.toString(), NewsBean.class);
                                // A non-numeric type throws NumberFormatException, which is caught
                                // by the last catch and stops processing the remaining items.
                                int type = Integer.parseInt(newsBean.getType());
                                // Type 0 goes to news (B001), 1 to notices (B002), 2 to
                                // activities, and any other value is dropped.
                                switch (type) {
                                    case 0:
                                        Logger.e("newsBean", "newsBean_type0:" + newsBean.toString());
                                        newsBeanList.add(newsBean);
                                        break;
                                    case 1:
                                        Logger.e("newsBean", "newsBean_type1:" + newsBean.toString());
                                        noticeList.add(newsBean);
                                        break;
                                    case 2:
                                        activityList.add(newsBean);
                                        break;
                                }
                                Logger.e("newsBean", "newsBean:" + newsBean.toString());
                            }
                            weiWoMainAdapter.setData(homeUnitDataBeans);
                        }
                    } else {
                        String msg = jsonObject.optString("msg");
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg);
                        // A non-zero ret also writes the raw response to the network error file
                        // through CrashHandler.
                        CrashHandler.writeNetErrorFile("新闻公告接口->news/list:" + jsonObject.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                String toastStr = resultString;
                if (TextUtils.isEmpty(toastStr)) {
                    toastStr = "网络信号不好，请稍后重试（101）";
                }
                ToastCommon.getCommon().showShort(toastStr);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                initCommonAppRecyclerView();
                isGetNews = false;
            }
        });
    }


    /**
     * Rebuilds the recently-used grid (4 columns) from the JSON saved in preferences. Items are
     * de-duplicated by app_id, keeping the first, and then reversed. Example: stored [A, B, A, C]
     * becomes [A, B, C] and is shown as [C, B, A]. A new adapter is created on every call.
     */
    public void initRecentlyRecyclerview() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        binding.recyclerviewRecently.setLayoutManager(gridLayoutManager);
        recentlyAppAdapter = new RecommendAppAdapter(binding.recyclerviewRecently, R.layout.weiwo_item_recently_app);
        String recentlyAppBeansStr = SPCommon.getCommon("weiwo_app_prefs").getString("weiwo_recently_appBeans_json");
        recentlyAppBeans.clear();
        if (null != recentlyAppBeansStr && !"".equals(recentlyAppBeansStr)) {
            // Replaces the field with the parsed list. When nothing is stored, the field stays as
            // the empty list cleared just above.
            recentlyAppBeans = JSON.parseArray(recentlyAppBeansStr, AppBean.class);
        }
        List<AppBean> recentlyAppBeans2 = new ArrayList<>();
        Set<String> set = new HashSet<>();
        for (AppBean appBean2 : recentlyAppBeans) {
            String appId = appBean2.getApp_id();
            if (!set.contains(appId)) {
                set.add(appId);
                recentlyAppBeans2.add(appBean2);
            }
        }
        Collections.reverse(recentlyAppBeans2);
        recentlyAppAdapter.setData(recentlyAppBeans2);
        recentlyAppAdapter.setOnRVItemClickListener((parent, convertView, position) -> {
            // The click goes on only when ClickRepeatUtils.isFastClick() returns true.
            if (!ClickRepeatUtils.isFastClick()) {
                return;
            }
            final AppBean appBean = recentlyAppAdapter.getData().get(position);
            AppBeanStartUtils.startAppBean(context, appBean);
        });
        binding.recyclerviewRecently.setAdapter(recentlyAppAdapter);
        binding.recyclerviewRecently.setEnabled(false);
    }

    /**
     * Loads the user's full app list. Each call bumps the retry counter, and error calls this
     * method again until the counter reaches 3. That allows three attempts in total before a toast
     * is shown and the counter returns to 0. onFinish casts context to WeiWoBaseActivity to close
     * its progress dialog.
     */
    public void getAppList() {
        repeatGetUserAppRoleCount++;
        isGetAppList = true;
        String version = WeiwoApplication.versionName;
        themeColorTag = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        model.getAppList(context, "1", version, themeColorTag, new JSONArray(), new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {

                try {
                    RequestGetUserAppsBean requestGetUserAppsBean = JSON.parseObject(resultString, RequestGetUserAppsBean.class);
                    if (requestGetUserAppsBean != null) {
                        if (requestGetUserAppsBean.getRet() == 0) {

                            List<AppBean> appBeans = AppBeanStartUtils.getAllAppList(requestGetUserAppsBean.getApp_list());
                            if (appBeans != null && appBeans.size() > 0) {
                                for (AppBean appBean1 : appBeans) {
                                    String bundleID = appBean1.getBundleID();
                                    // The entry whose bundle id matches this app's own package is
                                    // skipped, so it never sets the key or triggers getCode.
                                    if (bundleID.equals(WeiwoApplication.packageName)) {
                                        continue;
                                    }
                                    int type = appBean1.getType();
                                    // Each type 1 app stores its secret key in the shared Constant
                                    // field and starts a getCode request. Several such apps mean
                                    // several requests, and the last key written wins.
                                    if (type == 1) {
                                        Constant.TY_SECRET_KEY = appBean1.getSecret_key();
                                        getCode();
                                    }
                                }
                                // The full list, own package included, is cached and then used to
                                // prune the recently-used list.
                                LocalCacheData.getInstance().setAppList(appBeans);
                                screenRecentlyApp(appBeans);
                            }
                        } else {
                            String msg = requestGetUserAppsBean.getMsg();
                            ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "请求应用失败！" : msg);
                        }
                    }

                    isGetAppList = false;
                } catch (Exception e) {
                    isGetAppList = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                isGetAppList = false;
                String toastStr = "获取'应用列表'数据失败，请稍后再试!";
                if (repeatGetUserAppRoleCount < 3) {
                    getAppList();
                } else {
                    String msg = TextUtils.isEmpty(resultString) ? toastStr : resultString;
                    ToastCommon.getCommon().showShort(msg);
                    repeatGetUserAppRoleCount = 0;
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((WeiWoBaseActivity) context).dismissProgressDialog();
            }
        });
    }

    /**
     * Keeps only the recently-used entries whose app_id is still in the user's app list, in recent
     * order. The list is saved only when at least one entry survives; if none match, the stored
     * JSON is left as it was. The grid is rebuilt either way.
     */
    private void screenRecentlyApp(List<AppBean> appBeans) {
        List<AppBean> list = new ArrayList<>();
        for (int i = 0; i < recentlyAppBeans.size(); i++) {
            AppBean appBean = recentlyAppBeans.get(i);
            for (int j = 0; j < appBeans.size(); j++) {
                // An app_id that appears twice in appBeans adds the recent entry twice;
                // initRecentlyRecyclerview removes such duplicates.
                if (appBean.getApp_id().equals(appBeans.get(j).getApp_id())) {
                    list.add(appBean);
                }
            }
        }
        if (list.size() > 0) {
            String recentlyAppBeansStr = JSON.toJSONString(list);
            if (!TextUtils.isEmpty(recentlyAppBeansStr)) {
                SPCommon.getCommon("weiwo_app_prefs").remove("weiwo_recently_appBeans_json");
                SPCommon.getCommon("weiwo_app_prefs").put("weiwo_recently_appBeans_json", recentlyAppBeansStr);
            }
        }
        initRecentlyRecyclerview();
    }


    /**
     * Does nothing for a null bean or below Android 8.0. It prompts on any difference between the
     * installed version name and the server version string, not only when the server version is
     * higher. No prompt is raised while an update or download dialog is marked as showing.
     */
    public void checkUpdateApk(AppBean locationAppBean, RequestDownloadAppGetAll requestDownloadAppGetAll) {
        if (null == locationAppBean) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String code = locationAppBean.getCode();
            Logger.e(TAG, "code = " + code);
            String locationAppCode = AppCommom.getCommom().getVersionName(context);
            String serviceAppCode = locationAppBean.getVersion();
            if (!locationAppCode.equals(serviceAppCode)
                    && !isShowUpdateDialog
                    && !isShowDownloadProgressDialog) {
                Logger.e("Download_url", "url:" + locationAppBean.getDownload_url());
                showUpdateDialog(locationAppBean, requestDownloadAppGetAll);
            }
        }
    }

    /**
     * Shared by getCode and getToken so that a 1003 reply triggers at most one token refresh for
     * each getCode chain.
     */
    private boolean tokenRetried = false;

    /**
     * Requests a code with the current user token. A 1003 reply refreshes the token through
     * getToken, which sets tokenRetried and calls getCode again. If that second reply is also
     * 1003, it sees retried as true and stops.
     */
    public void getCode() {
        String token = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_token();
        model.getCode(context, token, "B20000001", new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                // Only the retry after a token refresh has this set, so 1003 refreshes once.
                boolean retried = tokenRetried;
                tokenRetried = false;

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(resultString);
                    // A ret that is not an Integer throws ClassCastException here, and the
                    // JSONException catch does not handle it.
                    Integer ret = (Integer) jsonObject.get("ret");
                    switch (ret) {
                        case 1003:
                            if (!retried) {
                                getToken();
                            }
                            break;
                        default:
                            break;
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                Logger.e("WeiWoHomelViewModel", "error:" + resultString);
                String toastStr = resultString;
                if (TextUtils.isEmpty(toastStr)) {
                    toastStr = "网络信号不好，请稍后重试（101）";
                }
                ToastCommon.getCommon().showShort(toastStr);

            }
        });
    }

    /**
     * Does nothing when no account is stored. On success it writes the new token into the shared
     * login info before retrying getCode; failures are ignored.
     */
    public void getToken() {
        String tokenAccount = WeiWoUserUtils.getAccount();
        if (!TextUtils.isEmpty(tokenAccount)) {
            WeiWoAppService.getInstance().getUserToken(context, tokenAccount, new CallbackSucOrFail() {
                @Override
                public void success(String resultString) {
                    try {
                        com.alibaba.fastjson.JSONObject jo = JSON.parseObject(resultString);
                        String user_token = jo.getString("user_token");
                        LocalConstants.getInstance().getWeiWoLoginInfo().setUser_token(user_token);
                        tokenRetried = true;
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

    /**
     * A code of "0" clears the meeting list even if data is missing, so the meeting block (B006)
     * then shows nothing. Any other code leaves the old list and writes the response to the error
     * file.
     */
    public void getLiveMeetingData(String userId) {
        isGetLiveMeetingData = true;
        model.getLiveMeetingList(context, userId, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String code = jsonObject.optString("code");
                    if ("0".equals(code)) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        meetBeanList.clear();
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                MeetingBean meetingBean = new MeetingBean(object);
                                meetBeanList.add(meetingBean);

                            }
                        }
                        weiWoMainAdapter.notifyDataSetChanged();
                    } else {
                        CrashHandler.writeNetErrorFile("待参加会议接口->conference/my_invited_conferences:" + jsonObject.toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                String toastStr = resultString;
                if (TextUtils.isEmpty(toastStr)) {
                    toastStr = "网络信号不好，请稍后重试（101）";
                }
                ToastCommon.getCommon().showShort(toastStr);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                isGetLiveMeetingData = false;
            }
        });
    }

    /**
     * Fetches pending items for the date window. The account is sent as the user id, not the
     * userId field. onFinish stops the refresh rotation and rebuilds the recently-used grid, which
     * ends the chained load.
     */
    public void getTodoList() {
        isGetTodoList = true;
        String tag = "1";
        String userId = WeiWoUserUtils.getAccount();
        model.getPaddingList(context, userId, getTodoListBeginTime, getTodoListEndTinme, 1000, 0, tag, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                Logger.e("getPaddingList", "resultString:" + resultString);
                try {
                    // When isGetPreviousMouth is set, new items are added to the existing list
                    // instead of replacing it.
                    if (!isGetPreviousMouth) {
                        todoBeanList.clear();
                    }
                    JSONObject jsonObject = new JSONObject(resultString);
                    int ret = jsonObject.optInt("ret");
                    if (0 == ret) {
                        JSONArray pendingList = jsonObject.optJSONArray("pending_list");
                        if (pendingList != null && pendingList.length() > 0) {
                            for (int i = 0; i < pendingList.length(); i++) {
                                JSONObject object = pendingList.optJSONObject(i);
                                TodoBean todoBean = new TodoBean(object);
                                todoBeanList.add(todoBean);

                            }
                        }
                        JSONArray todoListCount = jsonObject.optJSONArray("listCount");
                        if (null != todoListCount && todoListCount.length() > 0) {
                            List<TodoListCountBean> todoListCountBeans = new ArrayList<>();
                            for (int i = 0; i < todoListCount.length(); i++) {
                                JSONObject object = todoListCount.optJSONObject(i);
                                TodoListCountBean todoListCountBean = new TodoListCountBean(object);
                                todoListCountBeans.add(todoListCountBean);
                            }
                            Logger.e("getTodoList()", "todoListCountBeans:" + todoListCountBeans.toString());
                            // Only the first element of listCount is kept. If the reply has no
                            // listCount, the value from an earlier reply remains.
                            todoListCountBean = todoListCountBeans.get(0);
                            Logger.e("getTodoList()", " todoListCountBean:" + todoListCountBean.toString());
                        }
                        // Passing true marks the to-do block as loaded, so the adapter can tell
                        // fetched data apart from the placeholder built in buildBlocksData.
                        setDoneTodoBeans(todoBeanList, true);
                    } else {
                        CrashHandler.writeNetErrorFile("待办列表接口->pending/list:" + jsonObject.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                String toastStr = resultString;
                if (TextUtils.isEmpty(toastStr)) {
                    toastStr = "网络信号不好，请稍后重试（101）";
                }
                ToastCommon.getCommon().showShort(toastStr);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                isGetTodoList = false;
                AnimationCommon.getCommom().stopRotateAnimation();
                initRecentlyRecyclerview();
            }
        });

    }

    /**
     * Splits the to-dos by status: "0" means waiting and any other value means done. The B005
     * entry is then removed and a new one is inserted at the same index, so the block keeps its
     * position. If there is no B005 entry, only the lists change before the adapter is refreshed.
     */
    private void setDoneTodoBeans(List<TodoBean> todoBeanList, boolean isLoadedData) {
        doneTodoBeans.clear();
        waitTodoBeans.clear();
        for (TodoBean todoBean : todoBeanList) {
            String status = todoBean.getStatus();
            if (status.equals("0")) {
                waitTodoBeans.add(todoBean);
            } else {
                doneTodoBeans.add(todoBean);
            }
        }

        for (int i = 0; i < homeUnitDataBeans.size(); i++) {
            if ("B005".equals(homeUnitDataBeans.get(i).getBlockId())) {
                homeUnitDataBeans.remove(i);
                HomeUnitDataBean homeUnitDataBean = new HomeUnitDataBean();
                homeUnitDataBean.setBlockId("B005");
                homeUnitDataBean.setLoadedWaitOrDoneData(isLoadedData);
                homeUnitDataBean.setWaitTodoBeans(waitTodoBeans);
                homeUnitDataBean.setDoneTodoBeans(doneTodoBeans);
                if (null != todoListCountBean) {
                    homeUnitDataBean.setTodoListCountBean(todoListCountBean);
                }
                homeUnitDataBeans.add(i, homeUnitDataBean);
                break;
            }
        }
        weiWoMainAdapter.setData(homeUnitDataBeans);
    }

    public void showMine(View view) {
        // Broadcasts over LiveEventBus so another screen part can open the mine page.
        LiveEventBus.get("livedatabus_weiwo_show_mine").post(true);
    }

    public void search(View view) {
        ToastCommon.getCommon().showShort("搜索");
    }

    public void startScanfQR(View view) {
        // Opens the QR scanner for a result; the result comes back to the activity with request
        // code 161.
        ARouter.getInstance().build("/base/QRcodeScanActivity").navigation((Activity) context, 161);
    }

    /**
     * Replaces allblocks with the server's "blocks" array and rebuilds the main list. A reply
     * without that array throws inside success.
     */
    public void getMyBlocks(String userId) {
        isGetMyBlocks = true;
        model.getMyBlocks(context, userId, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(resultString);
                allblocks = (ArrayList<HomePageBlocksBean>) jsonObject.getJSONArray("blocks").toJavaList(HomePageBlocksBean.class);
                Logger.e("Blocks", "getMyBlocks-allblocks:" + allblocks.toString());
                initMainRecyclerView();
            }

            @Override
            public void error(String resultString) {
                String toastStr = resultString;
                if (TextUtils.isEmpty(toastStr)) {
                    toastStr = "网络信号不好，请稍后重试（101）";
                }
                ToastCommon.getCommon().showShort(toastStr);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                isGetMyBlocks = false;
            }
        });
    }

    public void addOftenApp(View view) {
        ARouter.getInstance().build("/mine/WeiWoMyAppActivity").navigation();
    }

    public void topLayoutBack(View view) {
        topMeanBackLiveEvent.postValue(true);
    }

    public void jumpVoiceMain(View view) {
        ARouter.getInstance().build("/voice/WeiWoVoiceMainActivity").navigation();
    }

    /**
     * Flips between manager and default roles, updating the adapter (if one exists) and the toggle
     * icon together.
     */
    public void changeUser(View view) {
        isBoss = !isBoss;
        if (null != weiWoMainAdapter) {
            weiWoMainAdapter.setRole(isBoss);
        }
        binding.ivChangeUserRole.setImageResource(isBoss ? R.mipmap.icon_chenge_role_manager : R.mipmap.icon_chenge_role_default);
    }

    public void startChat(View view) {
    }

    /**
     * Returns at once if this account has marked the version as skipped; the list is kept in
     * preferences under the account plus a fixed suffix. Pass adds the version to that list and
     * saves it. Update starts the download and reports the upgrade, but only while no download
     * progress dialog is showing. context must be an AppCompatActivity.
     */
    public void showUpdateDialog(AppBean locationAppBean, RequestDownloadAppGetAll requestDownloadAppGetAll) {
        String key = locationAppBean.getVersion();
        String account = WeiWoUserUtils.getAccount();
        // This local account shadows the field, so the key always uses the account stored at this
        // moment.
        String jsonStr = SPCommon.getCommon().getString(account + "sp_pass_version_list_key");
        versions = JSON.parseArray(jsonStr, String.class);
        if (null != versions && versions.contains(key)) {
            return;
        }
        WeiWoUpdateDialogFragment weiWoUpdateDialogFragment = new WeiWoUpdateDialogFragment(locationAppBean, requestDownloadAppGetAll);
        weiWoUpdateDialogFragment.setCancelBtnClickInterface(() -> {
            weiWoUpdateDialogFragment.dismiss();
        });
        weiWoUpdateDialogFragment.setPassBtnClickInterface(() -> {
            if (!TextUtils.isEmpty(key)) {
                if (null != versions && !versions.contains(key)) {
                    versions.add(key);
                } else if (null == versions) {
                    versions = new ArrayList<>();
                    versions.add(key);
                    weiWoUpdateDialogFragment.dismiss();
                }
                String list = JSON.toJSONString(versions);
                SPCommon.getCommon().put(account + "sp_pass_version_list_key", list);
            }
        });
        weiWoUpdateDialogFragment.setUpdateBtnClickInterface(() -> {
            if (null == pd || !pd.isShowing()) {
                weiWoUpdateDialogFragment.dismiss();
                updateApk(locationAppBean);
                addClientUpgradeInfo(locationAppBean);
            }
        });
        weiWoUpdateDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "UpdateDialog");
    }

    /**
     * Reports the device, OS version, organisation, and current and new app versions.
     * weiWologinInfo is dereferenced, so it must be set before Update is pressed. Both result
     * callbacks are empty, so the outcome is not checked.
     */
    private void addClientUpgradeInfo(AppBean locationAppBean) {
        String deviceId = DeviceInfoUtil.getDeviceId(context);
        String deviceName = DeviceInfoUtil.getModel();
        String deviceType = "1";
        String version = DeviceInfoUtil.getOsVersion();
        String orgName = LocalConstants.getInstance().getWeiWoLoginInfo().getFull_org_name();
        String apkVersionNow = DeviceInfoUtil.getVersionName(context);
        String apkVersionNew = locationAppBean.getVersion();
        model.addClientUpgradeInfo(context, weiWologinInfo.getAccount(), deviceId,
                deviceName, deviceType, version,
                orgName, apkVersionNow, apkVersionNew, new CallbackEntity<String>(String.class) {
                    @Override
                    public void success(String response) {

                    }

                    @Override
                    public void error(String errorString) {

                    }
                });
    }

    private void updateApk(AppBean locationAppBean) {
        // The progress dialog is created lazily on the first progress callback. At 100 it is
        // dismissed and the flag is cleared; any other value updates the bar.
        model.updateApk(context, locationAppBean.getDownload_url(), (bytesRead, totalBytes, progress) -> {
            if (null == pd) {
                showDownloadProgressDialog();
            }
            if (null != pd) {
                if (100 == progress && pd.isShowing()) {
                    pd.dismiss();
                    isShowDownloadProgressDialog = false;
                } else {
                    pd.setProgress(progress);
                }
            }
        });
    }

    /**
     * Max is 100 so that the download's percentage maps straight to the bar. The dialog cannot be
     * cancelled by touch or back, so it stays up until updateApk dismisses it at 100.
     */
    public void showDownloadProgressDialog() {
        isShowDownloadProgressDialog = true;
        pd = new ProgressDialog(context);
        pd.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_dialog_color));
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.getWindow().setGravity(Gravity.CENTER);
        pd.setMax(100);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        DialogCommom.getCommom().setCenterLocation(context, pd.getWindow());
    }

    public void startWebView(View view) {
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
        // Shows the top-right menu under the clicked view, shifted 325 px left.
        mTopRightMenu.showAsDropDown(view, -325, 0);
    }


    /**
     * Builds the banner popup once. Fresco loads the image, and when it arrives adjustSdv resizes
     * the view to match its aspect ratio. The close button saves "showBanner" as false if the box
     * is ticked, which getBanner checks later. Tapping the image opens the live HTML page only
     * when the banner has a non-empty link.
     */
    private void showBanner(BannerBean bannerBean) {
        if (!isShowBanner) {
            isShowBanner = true;
            bannerDialogBuilder = new AlertDialog.Builder(context, R.style.myDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_banner_layout, null);
            checkBox = view.findViewById(R.id.cb_do_not_show);
            ImageView ivClose = view.findViewById(R.id.iv_close_dialog);
            SimpleDraweeView sdvBannerImage = view.findViewById(R.id.sdv_banner_image);
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(sdvBannerImage.getController());

            sdvBannerImage.setController(controller.setControllerListener(new ControllerListener<ImageInfo>() {
                @Override
                public void onSubmit(String id, Object callerContext) {

                }

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    adjustSdv(sdvBannerImage, imageInfo.getWidth(), imageInfo.getHeight());
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }

                @Override
                public void onRelease(String id) {

                }
            }).setUri(Uri.parse(bannerBean.getUrl())).build());

            sdvBannerImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);


            ivClose.setOnClickListener(v -> {
                // The preference is written only when the box is ticked; closing without it leaves
                // the stored value alone.
                if (checkBox.isChecked()) {
                    SPCommon.getCommon("user_config").put("showBanner", false);
                }
                bannerDialog.dismiss();
            });
            sdvBannerImage.setOnClickListener(v -> {
                if (bannerBean.getLink() != null && !bannerBean.getLink().isEmpty()) {
                    LivingRoomInfoBean bean = new LivingRoomInfoBean();
                    bean.setConference_subject(bannerBean.getTitle());
                    bean.setLive_url(bannerBean.getLink());
                    ARouter.getInstance()
                            .build("/live/WeiWoLivingHtmlActivity")
                            .withSerializable("WeiWoLivingHtmlActivity_livingRoomInfoBean", bean)
                            .navigation();
                    bannerDialog.dismiss();
                }
            });
            bannerDialogBuilder.setView(view);
            bannerDialogBuilder.setCancelable(false);
            bannerDialog = bannerDialogBuilder.show();
        }
    }

    /**
     * Checks for a client update. The first data entry becomes the local AppBean stored in the
     * login info, and checkUpdateApk runs only when no download progress dialog is showing. A
     * non-zero ret shows the server message, and request errors are ignored.
     */
    public void downloadAppGetAll() {
        String platform = "Android";
        model.downloadAppGetAll(context, platform, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                RequestDownloadAppGetAll requestDownloadAppGetAll = JSON.parseObject(response, RequestDownloadAppGetAll.class);
                if (requestDownloadAppGetAll != null) {
                    if (requestDownloadAppGetAll.getRet() == 0) {
                        AppBean locationAppBean = new AppBean();
                        locationAppBean.setVersion(requestDownloadAppGetAll.getData().get(0).getPortal_version());
                        locationAppBean.setDownload_url(requestDownloadAppGetAll.getData().get(0).getDownload_path());
                        locationAppBean.setVersion_description(requestDownloadAppGetAll.getData().get(0).getVersion_description());
                        LocalConstants.getInstance().getWeiWoLoginInfo().setAppBean(locationAppBean);

                        if (null == downLoadApkProssDialog || !downLoadApkProssDialog.isShowing()) {
                            AppBean appBean = LocalConstants.getInstance().getWeiWoLoginInfo().getAppBean();
                            checkUpdateApk(appBean, requestDownloadAppGetAll);
                        }
                    } else {
                        ToastCommon.getCommon().showShort(requestDownloadAppGetAll.getMsg());
                    }
                }
            }

            @Override
            public void error(String errorString) {

            }
        });
    }

    /**
     * Fits the banner to the screen width minus 90dp while keeping the image's aspect ratio.
     * Example: a 1080 px screen at density 3 gives 1080 − 270 = 810 px of width. A 600×300 image
     * then gets a height of 300/600 × 810 = 405 px.
     */
    private void adjustSdv(SimpleDraweeView image, int width, int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 90.0F);
        layoutParams.height = (int) ((float) height / width
                * (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 90.0F)));
        image.setLayoutParams(layoutParams);
    }

}
