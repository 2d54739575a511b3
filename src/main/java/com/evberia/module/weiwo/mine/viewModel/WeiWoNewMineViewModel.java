/*
 * Drives the newer personal page. It sets up two RecyclerViews, each given a one-element list
 * holding this view model. It then fills the main adapter from separate server requests (profile,
 * login days, today's and this month's login time, the login log chart, group and organisation
 * rankings) and from recently used apps cached in preferences. Each callback pushes its parsed
 * result into weiWoNewMineAdapter, so initRecyclerView must run before these requests for their
 * results to reach the page. Callbacks that check for a null adapter drop their data when it is
 * missing. The remaining handlers post bus events, navigate, or show the top-right menu.
 */
package com.evberia.module.weiwo.mine.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.UserDayLoginTimeBean;
import com.evberia.module.weiwo.base.bean.UserLoginDaysBean;
import com.evberia.module.weiwo.base.bean.UserLoginLogBean;
import com.evberia.module.weiwo.base.bean.UserRankingBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.adapter.WeiWoMineTitleAdapter;
import com.evberia.module.weiwo.mine.adapter.WeiWoNewMineAdapter;
import com.evberia.module.weiwo.mine.databinding.WeiwoNewFragmentMineMainBinding;
import com.evberia.module.weiwo.mine.model.WeiWoMineModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新版我的页面
 */
public class WeiWoNewMineViewModel extends WeiWoBaseViewModel<WeiwoNewFragmentMineMainBinding, WeiWoMineModel> {
    public String city;//城市
    public String weather;//天气
    public String temperature;//气温
    /**
     * Created in initTitleTopRecyclerView. It is null before that call.
     */
    public WeiWoMineTitleAdapter weiWoMineTitleAdapter;

    /**
     * Rebuilt on every showTopRightMenu call and kept only as the last one shown.
     */
    public TopRightMenu mTopRightMenu;


    /**
     * Null until initRecyclerView runs. Every request callback writes its result here.
     */
    private WeiWoNewMineAdapter weiWoNewMineAdapter;

    /**
     * 最近应用使用数据json
     */
    public List<AppBean> recentlyAppBeans = new ArrayList<>();
    private String themeColorTag = "BLUE";//选择的主题颜色标记——————默认蓝色主题

    /**
     * This field and account are both read once, at construction. getUserLoginCountByMouth uses
     * this one, while other requests call getAccount again each time.
     */
    String acccount = WeiWoUserUtils.getAccount();

    public String account;

    /**
     * Creates its own model and captures the account used by getLoginDays.
     */
    public WeiWoNewMineViewModel(Application application) {
        super(application);
        model = new WeiWoMineModel();

        account = WeiWoUserUtils.getAccount();

    }

    public void initTitleTopRecyclerView() {
        // The layout manager is set before the adapter so the list can lay out its row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.titleTopRecyclerView.setLayoutManager(layoutManager);
        weiWoMineTitleAdapter = new WeiWoMineTitleAdapter(binding.titleTopRecyclerView, R.layout.weiwo_mine_titlebar_layout);
        binding.titleTopRecyclerView.setAdapter(weiWoMineTitleAdapter);
        ArrayList<WeiWoNewMineViewModel> list = new ArrayList<>();
        list.add(this);
        // The adapter gets a one-element list holding this view model rather than a separate data
        // list.
        weiWoMineTitleAdapter.setData(list);
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Built the same way as the title list, with this view model as its only item.
        weiWoNewMineAdapter = new WeiWoNewMineAdapter(binding.recyclerView, R.layout.new_fragment_mine_main);
        binding.recyclerView.setAdapter(weiWoNewMineAdapter);
        ArrayList<WeiWoNewMineViewModel> list = new ArrayList<>();
        list.add(this);
        weiWoNewMineAdapter.setData(list);
    }


    /**
     * 个人头像Business
     *
     * @param account
     */
    public void getUserByAccount(String account) {
        // Unlike the older screen, the parsed profile goes straight to the adapter and no
        // observable fields are set.
        model.getUser(context, account, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 0 hands a profile to the adapter. Other ret values and JSON errors
                    // leave it unchanged.
                    if (ret == 0) {
                        JSONObject userJSONObject = new JSONObject(jsonObject.getString("user"));
                        PersonEntity personEntity = new PersonEntity(userJSONObject);
                        if (weiWoNewMineAdapter != null) {
                            weiWoNewMineAdapter.setPersonEntity(personEntity);
                        }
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

    /**
     * 获取最近应用APP
     */
    public void getHomePageApp(String myAccount) {
        //去sp中获取最近应用的数据
        String weiwo_recently_appBeans_json = SPCommon.getCommon("weiwo_app_prefs").getString("weiwo_recently_appBeans_json");
        // Reads a cached JSON array from preferences instead of calling the network. The parsed
        // list replaces the field and is pushed to the adapter when one exists.
        Logger.e(TAG, "getHomePageApp: " + weiwo_recently_appBeans_json);
        List<AppBean> recentlyAppBeans = JSON.parseArray(weiwo_recently_appBeans_json, AppBean.class);
        this.recentlyAppBeans = recentlyAppBeans;
        if (weiWoNewMineAdapter != null)
            weiWoNewMineAdapter.setRequestGetHomePageApp(recentlyAppBeans);
    }


    /**
     * 获取登录日期天数
     */
    public void getLoginDays() {
        // Calls WeiWoAppService directly rather than the model, and uses the account captured in
        // the constructor.
        WeiWoAppService.getInstance().getUserLoginDays(context, account, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                Logger.e(TAG, "getLoginDays.success: " + response);
                UserLoginDaysBean userLoginDaysBean = JSON.parseObject(response, UserLoginDaysBean.class);
                // Only ret 0 updates the count. The error callback just logs, so the adapter keeps
                // any earlier value.
                if (userLoginDaysBean.getRet() == 0) {
                    if (weiWoNewMineAdapter != null) {
                        weiWoNewMineAdapter.setLoginDays(String.valueOf(userLoginDaysBean.getData().getData()));
                    }
                }
            }

            @Override
            public void error(String errorString) {
                Logger.e(TAG, "getLoginDays.error: " + errorString);
            }
        });
    }

    /**
     * 获取今日登录时长
     */
    public void getUserDayLoginTime() {
        // Reads the account again here instead of using a stored field.
        model.getUserDayLoginTime(context, WeiWoUserUtils.getAccount(), new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                UserDayLoginTimeBean userDayLoginTimeBean = JSON.parseObject(response, UserDayLoginTimeBean.class);
                if (weiWoNewMineAdapter != null) {
                    // A non-zero ret shows "0" instead of leaving the previous value.
                    if (userDayLoginTimeBean.getRet() == 0) {
                        weiWoNewMineAdapter.setDayLoginTime(String.valueOf(userDayLoginTimeBean.getData()));
                    } else {
                        weiWoNewMineAdapter.setDayLoginTime(String.valueOf(0));
                    }
                }
            }

            @Override
            public void error(String errorString) {
                // A failed request also shows "0".
                weiWoNewMineAdapter.setDayLoginTime("0");

            }
        });
    }


    /**
     * 获取本月累计登录小时数
     */
    public void getUserLoginCountByMouth() {
        // Uses acccount, captured at construction.
        model.getUserLoginCountByMouth(context, acccount, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                UserDayLoginTimeBean userDayLoginTimeBean = JSON.parseObject(response, UserDayLoginTimeBean.class);
                // As with today's time, a non-zero ret or a failure shows 0.
                if (userDayLoginTimeBean.getRet() == 0) {
                    weiWoNewMineAdapter.setMouthLoginTime(String.valueOf(userDayLoginTimeBean.getData()));
                } else {
                    weiWoNewMineAdapter.setMouthLoginTime(String.valueOf(0));
                }

            }

            @Override
            public void error(String errorString) {
                weiWoNewMineAdapter.setMouthLoginTime(String.valueOf(0));
            }
        });

    }

    /**
     * 获取某一个用户某一天的登录信息
     */
    public void getUserLoginTime() {
        // Feeds the scatter chart that the adapter itself returns.
        model.getUserLoginTime(context, WeiWoUserUtils.getAccount(), new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                Logger.e(TAG, "getUserLoginTime.success: " + response);
                UserLoginLogBean userLoginLogBean = JSON.parseObject(response, UserLoginLogBean.class);
                // The parsed bean is passed without checking ret here.
                if (weiWoNewMineAdapter != null)
                    weiWoNewMineAdapter.setChartData(userLoginLogBean, weiWoNewMineAdapter.getScatterChart());
            }

            @Override
            public void error(String errorString) {
                Logger.e(TAG, "getUserLoginTime.error: " + errorString);
                // On failure, null is passed as the chart data.
                if (weiWoNewMineAdapter != null)
                    weiWoNewMineAdapter.setChartData(null, weiWoNewMineAdapter.getScatterChart());
            }
        });

    }


    /**
     * 集团排名
     */
    public void getUserCountryRanking() {
        // The null check covers a response that fastjson parses to no object.
        String account = WeiWoUserUtils.getAccount();
        model.getUserCountryRanking(context, account, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                UserRankingBean userRankingBean = JSON.parseObject(response, UserRankingBean.class);
                if(userRankingBean != null && userRankingBean.getRet() == 0) {
                    if (weiWoNewMineAdapter != null)
                        weiWoNewMineAdapter.setCountryRanking(String.valueOf(userRankingBean.getData()));
                }
            }

            @Override
            public void error(String errorString) {
                // On failure, the fixed text "1005" is shown instead of a fetched value.
                if (weiWoNewMineAdapter != null) weiWoNewMineAdapter.setCountryRanking("1005");
            }
        });
    }

    /**
     * 获取组织排名
     */
    public void getUserOrgRanking() {
        String account = WeiWoUserUtils.getAccount();
        model.getUserOrgRanking(context, account, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                UserRankingBean userRankingBean = JSON.parseObject(response, UserRankingBean.class);
                // Only ret 0 updates the ranking, as with the group ranking.
                if(userRankingBean != null && userRankingBean.getRet() == 0) {
                    if (weiWoNewMineAdapter != null)
                        weiWoNewMineAdapter.setOrgRanking(String.valueOf(userRankingBean.getData()));
                }
            }

            @Override
            public void error(String errorString) {
                // On failure, the fixed text "5" is shown instead of a fetched value.
                if (weiWoNewMineAdapter != null) weiWoNewMineAdapter.setOrgRanking("5");
            }
        });
    }

    public void showMine(View view) {
        // Only posts true on the show-mine bus channel.
        LiveEventBus.get("livedatabus_weiwo_show_mine").post(true);
    }

    public void jumpVoiceMain(View view) {
        ARouter.getInstance().build("/voice/WeiWoVoiceMainActivity").navigation();

    }


    /**
     * 展示右上角菜单
     * view 作为显示的基准合适，点击背景收起菜单
     *
     * @param view
     */
    public void showTopRightMenu(View view) {
        // Builds a new menu each time and needs context to be a WeiWoBaseActivity.
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
        // Anchored to the tapped view with a horizontal offset of -285 and no vertical offset.
        mTopRightMenu
                .showAsDropDown(view, -285, 0);

    }


}
