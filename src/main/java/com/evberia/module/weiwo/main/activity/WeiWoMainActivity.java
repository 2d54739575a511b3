/*
 * Runs the main tabbed screen: five tab fragments sit in a seven-page ViewPager that has a
 * wrap-around copy at each end, under a bottom bar of Lottie icons, and LiveEventBus and App
 * events drive page jumps, bar visibility, reskinning and login recovery. initData resolves the
 * login info, uploads the push token, bumps the session counter, tags Sentry reports and requests
 * permissions before downloading HTML. initView builds the fragments and the pager, applies the
 * per-account navigation mode and sets tab labels by role. TAG_KEYS, role and NAVIGATION_MODE are
 * shared by most methods, and TAG_KEYS indexes line up with pager positions.
 */
package com.evberia.module.weiwo.main.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.com.brivara.pushbaselibrary.utils.PushUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.appInfo.AppCommom;
import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.home.HomeWatcherUtils;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.restartApp.RestartAppTool;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.mvvm.base.AppManager;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.PushDeviceBean;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.constant.ActivityClassEnum;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.location.LocationWeatherUtils;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.base.Local;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.Device;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.adapter.WeiWoFragmentPagerAdapter;
import com.evberia.module.weiwo.main.adapter.WeiWoMainFrashAdapter;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityMainBinding;
import com.evberia.module.weiwo.main.dialog.PnoneBindMultipleAccoutDialog;
import com.evberia.module.weiwo.main.fragment.WeiWoInnovateFrgament;
import com.evberia.module.weiwo.main.fragment.WeiWoManageFragment;
import com.evberia.module.weiwo.main.viewmodel.WeiWoMainViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

import transformer.CubePageTransformer;

/**
 * The generic arguments bind the layout binding and WeiWoMainViewModel. The binding and viewModel
 * fields used throughout are inherited from the base activity.
 */
public class WeiWoMainActivity extends WeiWoBaseActivity<WeiwoActivityMainBinding, WeiWoMainViewModel> {
    /**
     * Delay in milliseconds passed to the App timer before startLoginForGetSessionTask runs again,
     * so 1000 means one second.
     */
    private static final int START_TASK_TIME_DIFFERENCE = 1000;
    /**
     * Every listener in this list sees each touch event in dispatchTouchEvent. The capacity of 10
     * only sizes the backing array.
     */
    private final ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<>(10);
    /**
     * Indexed by pager position. 0 and 6 are the wrap-around copies of mine and home, and 1 to 5
     * are the real tabs. With seven entries for seven pages, TAG_KEYS[getCurrentItem()] gives the
     * tag of the visible page.
     */
    private static final String[] TAG_KEYS = {"mine_start_animation", "home_start_animation", "calendar_start_animation", "app_start_animation", "innovate_start_animation", "mine_start_animation", "home_start_animation"};
    private final boolean isShowExplain = false;
    private WeiWoBaseFragment homeFragment;
    /**
     * Second home instance for the last page, so swiping right from mine lands on a home view
     * before the pager jumps back to page 1.
     */
    private WeiWoBaseFragment homeFragment2;
    private WeiWoBaseFragment mineFragment;
    /**
     * Second mine instance for page 0, so swiping left from home lands on a mine view before the
     * pager jumps to page 5.
     */
    private WeiWoBaseFragment mineFragment2;

    private WeiWoBaseFragment calendarFragment;
    private WeiWoBaseFragment appFragment;
    private Fragment innovateFrgament;
    private WeiWoBaseFragment manageFragment;

    /**
     * Read from the launch intent. Together with the stored preference it decides whether the
     * phone-bound multiple-account dialog appears.
     */
    private boolean isOneClick = false;
    /**
     * While false, back presses are ignored entirely. The close-mine event sets it back to true.
     */
    public boolean ON_BACK_PRESSED_CLOSE = true;
    /**
     * Launch tab from the intent, defaulting to 1 (home). A value of 3 opens the app tab, and any
     * other value keeps home.
     */
    int tabIndex = 1;
    public static String mCurrentFragmentId;
    public static String mLastFragmentId;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_main;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 不保存Fragment状态，页面恢复时不由系统自动重建Fragment
        outState.putParcelable("android:support:fragments", null);
        outState.putParcelable("android:fragments", null);
        outState.putParcelable("androidx:fragments", null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After the activity is restored, the app-wide activity stack may be empty. Re-registering
        // keeps currentActivity and finishAllActivity aware of this screen.
        if (AppManager.getAppManager().currentActivity() == null) {
            AppManager.getAppManager().addActivity(WeiWoMainActivity.this);
        }
    }

    /**
     * requestWindowFeature only works before any content is added to the window, otherwise the
     * platform throws, so title removal belongs in this pre-creation hook.
     */
    @Override
    protected void beforeOnCreate() {
        super.beforeOnCreate();
        //去除title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.hideBottomUIMenu(this);
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {

        // The event carries a View visibility constant, which is handed straight to
        // bottomVisibilityOrGone for both bottom rows.
        LiveEventBus.get("livedatabus_weiwo_home_bottom_visible_or_gone", int.class)
                .observe(this, this::bottomVisibilityOrGone);
        // Only true triggers a reskin; false is ignored.
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", Boolean.class)
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        changeThemeColor();
                    }
                });

        LiveEventBus.get("livedatabus_weiwo_main_activity_start_bottom_animation", String.class)
                .observe(this, this::startBottomMeanBtnAnimation);

        // Only the home, calendar, app and mine tags are honoured, so an innovate tag does nothing
        // here. Animation is switched off around the jump so the cube transformer does not play,
        // then switched back on.
        LiveEventBus.get("livedatabus_weiwo_main_activity_chang_fragment_by_tag", String.class).observe(this, s -> {
            if (s.equals(TAG_KEYS[1])
                    || s.equals(TAG_KEYS[2])
                    || s.equals(TAG_KEYS[3])
                    || s.equals(TAG_KEYS[5])
            ) {
                binding.viewpager.setAnim(false);
                selectFragment(s);
                binding.viewpager.setAnim(true);
            }
        });

        // Jumps straight to page 5 (mine) without a smooth scroll and switches to swipe mode with
        // the bar hidden.
        LiveEventBus.get("livedatabus_weiwo_show_mine", Boolean.class).observe(this, b -> {
            if (b) {
                binding.viewpager.setCurrentItem(5, false);
                setNaviagtionMode(View.GONE, true, true);
            }
        });

        LiveEventBus.get("livedatabus_weiwo_close_mine", Boolean.class).observe(this, b -> {
            if (b) {
                ON_BACK_PRESSED_CLOSE = true;
            }
        });
        LiveEventBus.get("livedatabus_weiwo_home_navigation_mode_key", boolean.class)
                .observe(this, aBoolean -> {
                    // Re-reads the mode stored under the account plus "navigation_mode". Here any
                    // value other than 5001 shows the bar and turns swiping and animation off.
                    NAVIGATION_MODE = SPCommon.getCommon().getInt(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount()
                            + "navigation_mode");
                    if (NAVIGATION_MODE == 5001) {
                        setNaviagtionMode(View.GONE, true, true);
                    } else {
                        setNaviagtionMode(View.VISIBLE, false, false);
                    }
                });

        LiveEventBus.get("livedatabus_weiwo_jump_my_work", boolean.class)
                .observe(this, aBoolean -> {
                    // Page 2 holds the manage or the calendar fragment, depending on role.
                    binding.viewpager.setCurrentItem(2, false);
                    setNaviagtionMode(View.GONE, true, true);
                });
        LiveEventBus.get("livedatabus_weiwo_jump_my_knowledge", boolean.class)
                .observe(this, aBoolean -> {
                    // The knowledge event and the innovative event below both open page 4, the
                    // innovate fragment.
                    binding.viewpager.setCurrentItem(4, false);
                    setNaviagtionMode(View.GONE, true, true);
                });
        LiveEventBus.get("livedatabus_weiwo_jump_innovative", boolean.class)
                .observe(this, aBoolean -> {
                    binding.viewpager.setCurrentItem(4, false);
                    setNaviagtionMode(View.GONE, true, true);
                });

        LiveEventBus.get("livedatabus_weiwo_main_activity_viewpager_enabled", boolean.class).
                observe(this, aBoolean -> {
                    // Swiping can be turned on only while the bottom bar is hidden. With the bar
                    // visible, tab clicks are the only way to change pages and scrolling stays
                    // off.
                    if (aBoolean && binding.llTabBottomLayout.getVisibility() != View.VISIBLE) {
                        binding.viewpager.setScroll(true);
                    } else {
                        binding.viewpager.setScroll(false);
                    }
                });
        // Unlike the bus event above, this app-level event reskins on any value, including false.
        App.CHANGE_THEME_COLOR_LIVEEVENT.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                changeThemeColor();
            }
        });


        App.SHOW_LOGIN_DIALOG_LIVEEVENT.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showLoginDialog();
                }
            }
        });
        // Rebuilds the login info from preferences when the in-memory copy is missing. The restart
        // dialog is the fallback.
        App.CHECK_ACCOUNT_IS_EMPTY.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Logger.e("WeiWoMainActivity", "后台返回");
                WeiWoLoginInfo weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
                // A missing object, a null account, an empty account or the literal text "null"
                // all count as logged out.
                if (weiWoLoginInfo == null || weiWoLoginInfo.getAccount() == null || "".equals(weiWoLoginInfo.getAccount()) || "null".equals(weiWoLoginInfo.getAccount())) {
                    String userInfoJson = SPCommon.getCommon().getString("sp_userinfo_json_key");
                    // If no JSON is stored, weiWoLoginInfo keeps its current value. A non-null
                    // object with an empty account is then written back as is, so the timeout
                    // dialog appears only when no object exists at all.
                    if (!TextUtils.isEmpty(userInfoJson)) {
                        weiWoLoginInfo = JSON.parseObject(userInfoJson, WeiWoLoginInfo.class);
                    }

                    if (weiWoLoginInfo != null) {
                        LocalConstants.getInstance().setWeiWoLoginInfo(weiWoLoginInfo);
                        App.appWeiWoLoginInfo = weiWoLoginInfo;
                    } else {
                        // With no login info at all, the dialog button restarts the whole app.
                        showMeaaageDialog(6001, "登录已超时，请重新登录！", v -> RestartAppTool.restartAPP(context), false);
                    }
                }
            }
        });
    }


    /**
     * Per-account navigation style. 5001 hides the bottom bar and allows swiping with the cube
     * animation; 5002 shows the bar with swiping and animation off.
     */
    int NAVIGATION_MODE;

    /**
     * Sets bar visibility, replays the icon of whatever page is current through TAG_KEYS, then
     * sets swiping and the transition animation. For example, on page 3 it plays the app icon.
     */
    private void setNaviagtionMode(int bottomMeanVisible, boolean isScroll, boolean isShowAnim) {
        bottomVisibilityOrGone(bottomMeanVisible);
        int currentItem = binding.viewpager.getCurrentItem();
        startBottomMeanBtnAnimation(TAG_KEYS[currentItem]);
        binding.viewpager.setScroll(isScroll);
        binding.viewpager.setAnim(isShowAnim);
    }

    public void bottomVisibilityOrGone(int bottomVisibility) {
        // The tab row and the Lottie icon row are always changed together here, so the icons
        // follow the bar.
        binding.llTabBottomLayout.setVisibility(bottomVisibility);
        binding.llBottomTabLottieLayout.setVisibility(bottomVisibility);
    }

    public void startBottomMeanBtnAnimation(String swichTag) {
        // setLottieViewVisibility hides every icon and plays the chosen one. An unrecognised tag
        // changes nothing and leaves the previous icon showing.
        if ("home_start_animation".equals(swichTag)) {
            setLottieViewVisibility(binding.lottieHome);
            binding.lottieHome.setVisibility(View.VISIBLE);
        } else if ("calendar_start_animation".equals(swichTag)) {
            setLottieViewVisibility(binding.lottieCalendar);
            binding.lottieCalendar.setVisibility(View.VISIBLE);
        } else if ("app_start_animation".equals(swichTag)) {
            setLottieViewVisibility(binding.lottieApp);
            binding.lottieApp.setVisibility(View.VISIBLE);
        } else if ("innovate_start_animation".equals(swichTag)) {
            setLottieViewVisibility(binding.lottieInnovate);
            binding.lottieInnovate.setVisibility(View.VISIBLE);
        } else if ("mine_start_animation".equals(swichTag)) {
            setLottieViewVisibility(binding.lottieMine);
            binding.lottieMine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();

        WeiWoMainFrashAdapter.isGetH5Resourse = false;
        if (TextUtils.isEmpty(WeiWoUserUtils.getAccount())) {
            ARouter.getInstance().build("/login/WeiWoLoginActivity").navigation();
            finish();
        }
        // Uploads the current push token. uploadPushDeviceID skips the request when no account is
        // stored.
        uploadPushDeviceID(PushUtils.getInstance().getPushToken());


        // Increments App.secondNum once now; the same increment is handed to the App timer with a
        // 1000 ms delay.
        startLoginForGetSessionTask();
        ((App) getApplicationContext()).timerHandlerPost(START_TASK_TIME_DIFFERENCE, () -> {
            startLoginForGetSessionTask();
        });//一秒钟计时服务开启

        String infoJson = getIntent().getStringExtra("WeiWoMainActivity_weiwo_login_info_key");
        isOneClick = getIntent().getBooleanExtra("WeiWoMainActivity_weiwo_login_is_one_click_key", false);
        tabIndex = getIntent().getIntExtra("WeiWoMainActivity_tab_index", 1);

        // Login info is taken first from JSON passed in the intent, then from the in-memory copy
        // in LocalConstants. Otherwise the user is routed to login, this screen closes once login
        // has arrived, and initialisation stops.
        if (!TextUtils.isEmpty(infoJson)) {
            viewModel.weiWologinInfo = JSON.parseObject(infoJson, WeiWoLoginInfo.class);
        } else if (LocalConstants.getInstance().getWeiWoLoginInfo() != null) {
            viewModel.weiWologinInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
        } else {
            ARouter.getInstance().build("/login/WeiWoLoginActivity").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
            return;
        }

        // Tags error reports with the account id and name from the resolved login info.
        Sentry.configureScope(scope -> {
            User user = new User();
            user.setId(viewModel.weiWologinInfo.getAccount());
            user.setUsername(viewModel.weiWologinInfo.getName());
            scope.setUser(user);
            scope.setContexts("account", viewModel.weiWologinInfo.getAccount());
        });

        // Role comes from LocalConstants, not from viewModel.weiWologinInfo, so it reflects the
        // stored login even when the intent supplied other JSON.
        role = LocalConstants.getInstance().getWeiWoLoginInfo().getRole();
        // Background location is a separate runtime permission only from Android 10 (Q) onward, so
        // it is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionList.add(blPermission);
        }
        // The HTML download starts from checkPerm's callback rather than directly.
        checkPerm(permissionList.toArray(new String[permissionList.size()]), () -> {
            viewModel.htmlDownload();

        });

    }

    /**
     * The five real tab fragments in tab order. initViewpager wraps them with the two copies.
     */
    List<Fragment> fragments = new ArrayList<>();


    public Fragment selectFragment;

    private List<String> mDataList = new ArrayList<>();

    /**
     * User role. Roles 1, 2, 3 and 5 get the manage fragment and label in slot 2, and other roles
     * get the calendar. Role 4 also picks the calendar icon animations.
     */
    private int role;

    @Override
    public void initView() {
        super.initView();
        // The fragments must exist before initViewpager builds the adapter from the list.
        initFragment();

        setLottieViewVisibility(binding.lottieHome);
        setTabClick();

        // A simulated click runs the shared tab listener, so the home icon animates and page 1 is
        // requested.
        binding.tabHome.callOnClick();

        setHomeListener(new HomeWatcherUtils.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                Logger.e(TAG, "按了home键");
            }

            @Override
            public void onHomeLongPressed() {
                Logger.e(TAG, "长按了");
            }
        });
        showExplain(binding.rlRootLayout, R.mipmap.explain_main_home, "SP_IS_SHOW_EXPLAIN_MAIN_HOME");
        initViewpager();
        // Posted to the view's queue so it runs after the rest of initView. tabIndex 1 replays the
        // home icon and 3 the app icon.
        binding.rlRootLayout.post(() -> {
            if (1 == tabIndex) {
                startBottomMeanBtnAnimation("home_start_animation");
            } else if (3 == tabIndex) {
                startBottomMeanBtnAnimation("app_start_animation");
            }
        });

        NAVIGATION_MODE = SPCommon.getCommon().getInt(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount()
                + "navigation_mode");

        // With no stored mode, 5001 is saved for this account, so later reads, including the
        // navigation-mode event, see swipe mode.
        if (NAVIGATION_MODE == 5001) {
            setNaviagtionMode(View.GONE, true, true);
        } else if (NAVIGATION_MODE == 5002) {
            setNaviagtionMode(View.VISIBLE, false, false);
        } else {//默认
            SPCommon.getCommon().put(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount()
                    + "navigation_mode", 5001);
            setNaviagtionMode(View.GONE, true, true);
        }

        role = LocalConstants.getInstance().getWeiWoLoginInfo().getRole();


        // Tab labels follow the same role split as the fragment in slot 2.
        if (1 == role || 2 == role || 3 == role || 5 == role) {
            binding.tabCalendar.setBottomText("管理");
            binding.tabCalendar.setTopIconSrc(R.mipmap.icon_bottom_tab_manager);
        } else {
            binding.tabCalendar.setBottomText("任务");
            binding.tabCalendar.setTopIconSrc(R.mipmap.icon_bottom_tab_calendar);
        }


        LocationWeatherUtils.getLocation(context);
        // Launch index 3 overrides the home page chosen by the earlier tab click.
        if (3 == tabIndex) {
            selectFragment(TAG_KEYS[3]);
        }

        // Role 5 overrides all five tab labels with its own set.
        if (5 == role) {
            binding.tabHome.setBottomText("首页");
            binding.tabCalendar.setBottomText("管理");
            binding.tabCalendar.setTopIconSrc(R.mipmap.icon_bottom_tab_manager);
            binding.tabApp.setBottomText("应用");
            binding.tabInnovate.setBottomText("创新");
            binding.tabMine.setBottomText("资讯");
        }

        // Waits 3000 ms before trying the phone-bound multiple-account dialog. It shows only under
        // the conditions checked in showPnoneBindMultipleAccoutDialog.
        new Handler().postDelayed(() -> showPnoneBindMultipleAccoutDialog(), 3000);
    }


    @Override
    public void changeThemeColor() {
        super.changeThemeColor();

        // The views are touched only when the binding exists. The fragment reskin further down
        // runs either way.
        if (binding != null) {
            //取消动画
            binding.lottieHome.cancelAnimation();
            binding.lottieCalendar.cancelAnimation();
            binding.lottieApp.cancelAnimation();
            binding.lottieMine.cancelAnimation();


            // A flag for a loaded external skin selects the red animation set. Otherwise the
            // stored theme tag picks the blue variants or the default set.
            boolean isComponentHaveColor = SPCommon.getCommon("security_prefs").getBoolean("load_out_res_skin_key", false);

            //默认黑色
            int color = SkinCompatResources.getInstance().getColor(R.color.black_222222);

            if (isComponentHaveColor) {
                // Role 4 gets the calendar animation for the second icon, and every other role
                // gets the manage animation. The two other branches make the same choice.
                int innovateId = role == 4 ? R.raw.rili_animation_red : R.raw.manage_animation_red;
                lottieViewSetAnim(
                        R.raw.home_animation_red,
                        innovateId,
                        R.raw.yingyong_animation_red,
                        R.raw.innovate_animation_red,
                        R.raw.wode_animation_red
                );
            } else {
                String stringThemeColorTag = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");

                if (ThemeColor.BLUE.getTag().equals(stringThemeColorTag)) {
                    int mineId = role == 4 ? R.raw.rili_animation_other : R.raw.manage_animation_other;
                    lottieViewSetAnim(
                            R.raw.home_animation_other,
                            mineId,
                            R.raw.yingyong_animation_other,
                            R.raw.innovate_animation_other,
                            R.raw.wode_animation_other);
                } else {
                    int workId = role == 4 ? R.raw.rili_animation : R.raw.manage_animation;
                    lottieViewSetAnim(
                            R.raw.home_animation,
                            workId,
                            R.raw.yingyong_animation,
                            R.raw.innovate_animation,
                            R.raw.wode_animation);
                }

            }

            binding.tabHome.getBottomTextView().setTextColor(color);
            binding.tabCalendar.getBottomTextView().setTextColor(color);
            binding.tabApp.getBottomTextView().setTextColor(color);
            binding.tabMine.getBottomTextView().setTextColor(color);
        }

        //设置组件对应的皮肤
        // roles with the manage tab never add the calendar fragment: it has no view to reskin
        if (calendarFragment != null && calendarFragment.isAdded()) {
            calendarFragment.changeThemeColor();
        }
        // The app, home and mine fragments are reskinned whenever they exist, whether or not they
        // are attached.
        if (appFragment != null) {
            appFragment.changeThemeColor();
        }
        if (homeFragment != null) {
            homeFragment.changeThemeColor();
        }

        if (mineFragment != null) {
            mineFragment.changeThemeColor();
        }
    }


    /**
     * Parameters follow the five icons from left to right: home, second tab, app, innovate, mine.
     */
    private void lottieViewSetAnim(int homeLottieResourId, int workLottieResourId, int mobileLottieResourId, int kpiLottieResourId, int mineLottieResourId) {
        binding.lottieHome.setAnimation(homeLottieResourId);
        binding.lottieCalendar.setAnimation(workLottieResourId);
        binding.lottieApp.setAnimation(mobileLottieResourId);
        binding.lottieInnovate.setAnimation(kpiLottieResourId);
        binding.lottieMine.setAnimation(mineLottieResourId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listeners' return values are ignored, and the event always continues to normal
        // dispatch.
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Callback for raw touch events seen by the activity before any view handles them.
     */
    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }


    /**
     * All five tabs share one listener that dispatches on the view id.
     */
    private void setTabClick() {
        binding.tabHome.setOnClickListener(tabClickListener);
        binding.tabCalendar.setOnClickListener(tabClickListener);
        binding.tabApp.setOnClickListener(tabClickListener);
        binding.tabMine.setOnClickListener(tabClickListener);
        binding.tabInnovate.setOnClickListener(tabClickListener);
    }


    /**
     * Home and mine are built twice because a fragment instance can be added to only one page; the
     * copies fill the wrap-around pages.
     */
    private void initFragment() {
        fragments.clear();
        homeFragment = (WeiWoBaseFragment) ARouter.getInstance().build("/main/WeiwoHomeFrashFragment").navigation();
        homeFragment2 = (WeiWoBaseFragment) ARouter.getInstance().build("/main/WeiwoHomeFrashFragment").navigation();

        // One Bundle holding the login info JSON is given to both home instances.
        Bundle bundle = new Bundle();
        bundle.putString("weiwo_login_info", JSON.toJSONString(viewModel.weiWologinInfo));
        homeFragment.setArguments(bundle);
        homeFragment2.setArguments(bundle);

        // The calendar fragment is created for every role but added to the list only when the role
        // lacks the manage tab.
        calendarFragment = (WeiWoBaseFragment) ARouter.getInstance().build("/calendar/WeiWoCalendarWaitActionFrashFragment").navigation();

        appFragment = (WeiWoBaseFragment) ARouter.getInstance().build("/appshop/WeiWoAppMainFragment").navigation();

        mineFragment = (WeiWoBaseFragment) ARouter.getInstance().build("/mine/WeiWoNewMineFragment").navigation();
        mineFragment2 = (WeiWoBaseFragment) ARouter.getInstance().build("/mine/WeiWoNewMineFragment").navigation();
        manageFragment = new WeiWoManageFragment();


        innovateFrgament = new WeiWoInnovateFrgament();


        // This order defines pages 1 to 5: home, manage or calendar, app, innovate, mine.
        fragments.add(homeFragment);
        role = LocalConstants.getInstance().getWeiWoLoginInfo().getRole();
        if (1 == role || 2 == role || 3 == role || 5 == role) {
            fragments.add(manageFragment);
        } else {
            fragments.add(calendarFragment);
        }
        fragments.add(appFragment);
        fragments.add(innovateFrgament);
        fragments.add(mineFragment);
    }


    private void initViewpager() {
        //不可滚动
        binding.viewpager.setScroll(false);
        //不需要viewpager切换动画
        binding.viewpager.setAnim(false);
        //设置viewpager 的切换效果
        binding.viewpager.setPageTransformer(false, new CubePageTransformer());
        // The final list has 7 pages: [mine copy, home, manage or calendar, app, innovate, mine,
        // home copy], so positions match TAG_KEYS.
        List<Fragment> currentFragments = new ArrayList<>();
        currentFragments.addAll(fragments);
        currentFragments.add(0, mineFragment2);
        currentFragments.add(homeFragment2);


        WeiWoFragmentPagerAdapter adapter = new WeiWoFragmentPagerAdapter(getSupportFragmentManager(), currentFragments);
        binding.viewpager.setAdapter(adapter);
        //设置viewpager保留界面不重新加载的页面数量
        binding.viewpager.setOffscreenPageLimit(7);
        //设置初始页面从哪页开始
        binding.viewpager.setCurrentItem(1);
        viewPagerAddOnPageChange(currentFragments);

    }


    //viewpager滑动监听
    private void viewPagerAddOnPageChange(List<Fragment> currentFragments) {
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                //滑动停止时关闭过渡动画，并在首尾的副本页面之间循环跳转
                if (positionOffset == 0) {
                    binding.viewpager.setAnim(false);
                    // With 7 pages, resting on 6 (the home copy) jumps to 1, and resting on 0 (the
                    // mine copy) jumps to 5, which makes swiping loop endlessly.
                    if (position == (currentFragments.size() - 1)) {
                        binding.viewpager.setCurrentItem(1);
                    }
                    if (position == 0) {
                        binding.viewpager.setCurrentItem((currentFragments.size() - 2));
                    }
                } else {
                    binding.viewpager.setAnim(true);
                }

                //设置viewpager指示器的滑动显示效果
                binding.pagerIndicator.setPageChangePositionOffset(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                boolean isCurrentHomeFragment = false;
                // With 7 pages, the event is posted for positions 6, 2, 5 and 1 and not for 0, 3
                // or 4, and it only ever carries true.
                if (position == (currentFragments.size() - 1) || 2 == position) {
                    isCurrentHomeFragment = true;
                } else if (position == (currentFragments.size() - 2) || 1 == position) {
                    isCurrentHomeFragment = true;
                }
                if (isCurrentHomeFragment) {
                    LiveEventBus.get("livedatabus_weiwo_current_home_item").post(isCurrentHomeFragment);
                }
                // Explain overlays: page 2 shows the manager or calendar guide by role, and page 3
                // shows the app guide.
                if (2 == position) {
                    if (1 == role || 2 == role || 3 == role) {
                        showExplain(binding.rlRootLayout, R.mipmap.explain_main_manager, "sp_is_show_explain_main_calendar");
                    } else {
                        showExplain(binding.rlRootLayout, R.mipmap.explain_main_calendar, "sp_is_show_explain_main_calendar");
                    }
                } else if (3 == position) {
                    showExplain(binding.rlRootLayout, R.mipmap.explain_main_app, "sp_is_show_explain_main_app");
                }
                // Each page selection logs an access record and refreshes the location.
                insertAccess(position);
                LocationWeatherUtils.getLocation(context);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                WeiWoMainActivity.this.pageScrollState = state;
                binding.pagerIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 插入用户访问信息
     *
     * @param position position
     */
    private void insertAccess(int position) {
        // Maps a pager position to a function id. For example, position 2 with role 2 gives
        // F-MANAGE and with role 4 gives F-TASK. Positions 0 and 6, the copies, leave fid null,
        // and it is still passed on.
        String fid = null;
        switch (position) {
            case 1:
                fid = "F-HOME";
                break;
            case 2:
                if (1 == role || 2 == role || 3 == role) {
                    fid = "F-MANAGE";
                } else {
                    fid = "F-TASK";
                }
                break;
            case 3:
                fid = "F-APP";
                break;
            case 4:
                fid = "F-INNOVATE";
                break;
            case 5:
                fid = "F-MINE";
                break;
            default:
                break;
        }

        viewModel.insertUserAccessInfo(fid, "F");

    }

    /**
     * Time in epoch milliseconds of the last back press that showed the exit toast; 0 until the
     * first one.
     */
    long firstTime = 0;
    // 底部导航栏的点击事件监听
    View.OnClickListener tabClickListener = v -> {
        // Tab ids map to TAG_KEYS 1 to 5, the real pages, never the copies at 0 and 6.
        if (R.id.tab_home == v.getId()) {
            selectFragment(TAG_KEYS[1]);
        } else if (R.id.tab_calendar == v.getId()) {
            selectFragment(TAG_KEYS[2]);
        } else if (R.id.tab_app == v.getId()) {
            selectFragment(TAG_KEYS[3]);
        } else if (R.id.tab_innovate == v.getId()) {
            selectFragment(TAG_KEYS[4]);
        } else if (R.id.tab_mine == v.getId()) {
            selectFragment(TAG_KEYS[5]);
        }
    };


    /**
     * Public entry used by tab clicks and the change-by-tag event. It delegates to
     * changeFragmentViewPger.
     */
    public void selectFragment(String swichTag) {
        changeFragmentViewPger(swichTag);
    }

    public Fragment lastFragment;

    private void changeFragmentViewPger(String swichTag) {
        // The icon animation starts before the page switch. An unknown tag does nothing in either
        // step.
        startBottomMeanBtnAnimation(swichTag);

        if ("home_start_animation".equals(swichTag)) {
            binding.viewpager.setCurrentItem(1);
        } else if ("calendar_start_animation".equals(swichTag)) {
            binding.viewpager.setCurrentItem(2);
        } else if ("app_start_animation".equals(swichTag)) {
            binding.viewpager.setCurrentItem(3);
        } else if ("innovate_start_animation".equals(swichTag)) {
            binding.viewpager.setCurrentItem(4);
        } else if ("mine_start_animation".equals(swichTag)) {
            // Mine is reskinned right before it becomes the current page.
            if (mineFragment != null) {
                mineFragment.changeThemeColor();
            }
            binding.viewpager.setCurrentItem(5);
        }

    }

    /**
     * Last value from onPageScrollStateChanged, using the ViewPager constants: 0 idle, 1 dragging,
     * 2 settling.
     */
    int pageScrollState = 0;


    /**
     * 只显示选中的图标并播放其动画
     *
     * @param viewVisibilityLottie 选中的图标
     */
    public void setLottieViewVisibility(LottieAnimationView viewVisibilityLottie) {
        // INVISIBLE rather than GONE keeps each icon's space in the row, so only the chosen icon
        // shows without shifting the others.
        binding.lottieHome.setVisibility(View.INVISIBLE);
        binding.lottieCalendar.setVisibility(View.INVISIBLE);
        binding.lottieApp.setVisibility(View.INVISIBLE);
        binding.lottieInnovate.setVisibility(View.INVISIBLE);
        binding.lottieMine.setVisibility(View.INVISIBLE);
        viewVisibilityLottie.setVisibility(View.VISIBLE);
        viewVisibilityLottie.playAnimation();
    }

    /**
     * Only increments the shared counter. App.secondNum is reset to 0 when the session-timeout
     * dialog sends the user to login.
     */
    public void startLoginForGetSessionTask() {
        App.secondNum++;
    }

    private void showLoginDialog() {
        // The button opens login with login_again set to true, resets the counter and closes every
        // activity. A failure to start login is only printed.
        showMeaaageDialog(6001, "登录超时，请重新登录！", view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("login_again", true);

            try {
                ActivityClassEnum.startActivityClass(context, ActivityClassEnum.WeiWoLoginActivity_Class.getClazzName(), bundle);
                App.secondNum = 0;
                AppManager.getAppManager().finishAllActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Double press to exit. For example, a first press at 10000 ms with firstTime 0 shows the
        // toast and stores 10000; a press at 11500 (1500 ms later) finishes, while one at 12500
        // shows the toast again. super is never called, so the default back action never runs.
        if (ON_BACK_PRESSED_CLOSE) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                ToastCommon.getCommon().showShort("再按一次退出程序");
                firstTime = secondTime;
            } else {
                finish();
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the App timer that initData scheduled.
        App.handlerRmoveTimer();
    }


    /**
     * 上传推送设备信息
     */
    public void uploadPushDeviceID(String pushToken) {
        // Skipped when no account is stored. Success and error results are only logged.
        if (!TextUtils.isEmpty(WeiWoUserUtils.getAccount())) {
            PushDeviceBean pushDeviceBean = new PushDeviceBean();
            pushDeviceBean.setDeviceName(Device.getModel());
            pushDeviceBean.setDeviceOsVersion(Device.getOSVersion());
            pushDeviceBean.setDeviceToken(pushToken);
            pushDeviceBean.setClientVersion(AppCommom.getCommom().getVersionName(ContextCommon.getCommom().getContext()));
            pushDeviceBean.setUserName(WeiWoUserUtils.getAccount());
            pushDeviceBean.setDeviceType(String.valueOf(PushUtils.DEVICE_TYPE));
            pushDeviceBean.setPackageName(AppCommom.getCommom().getAppPackageName(ContextCommon.getCommom().getContext()));
            pushDeviceBean.setEnvType(Local.get_PUSH_TYPE(context));
            WeiWoAppService.getInstance().uploadPushID(context, pushDeviceBean, new CallbackSucOrFail() {

                @Override
                public void success(String resultString) {
                    Logger.e(TAG, "uploadPushDeviceID.success: " + resultString);
                }

                @Override
                public void error(String resultString) {
                    Log.e(TAG, "uploadPushDeviceID.error: " + resultString);
                }
            });
        }
    }


    /**
     * Runtime permissions requested in initData. blPermission is appended on Android 10 and above.
     */
    ArrayList<String> permissionList = new ArrayList<>(Arrays.asList(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, //storage 权限组的权限
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,//user_location 权限组的权限
            Manifest.permission.READ_PHONE_STATE,                //user_phone 权限组的权限
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.WRITE_SETTINGS
    ));

    String blPermission = "android.permission.ACCESS_BACKGROUND_LOCATION";


    private void showPnoneBindMultipleAccoutDialog() {
        // Shown only when the screen was launched through one-click login and the stored flag,
        // which defaults to true, is still set.
        boolean isShowDialog = SPCommon.getCommon().getBoolean("sp_is_show_dialog_pnone_bind_multiple_accout", true);
        if (isOneClick && isShowDialog) {
            // Created once and reused. The first button only dismisses it, and the second switches
            // to the regular login.
            if (pnoneBindMultipleAccoutDialog == null) {
                pnoneBindMultipleAccoutDialog = new PnoneBindMultipleAccoutDialog(context, WeiWoUserUtils.getAccount(), "13000000000",
                        v -> pnoneBindMultipleAccoutDialog.dismiss(), v -> {
                    jumpDefalutLogin();
                });
            }
            if (!pnoneBindMultipleAccoutDialog.isShowing()) {
                pnoneBindMultipleAccoutDialog.show();
            }
        }
    }


    PnoneBindMultipleAccoutDialog pnoneBindMultipleAccoutDialog;

    /**
     * Dismisses the dialog only if it exists and is showing.
     */
    private void dismissPnoneBindMultipleAccoutDialog() {
        if (pnoneBindMultipleAccoutDialog != null && pnoneBindMultipleAccoutDialog.isShowing()) {
            pnoneBindMultipleAccoutDialog.dismiss();
        }
    }

    /**
     * Turns off one-click login in the secure preferences and opens login. 1000 ms after the login
     * screen arrives, older activities and this one are finished.
     */
    private void jumpDefalutLogin() {
        SPCommon.getCommon("security_prefs").put("weiwo_one_click_login_key", false);
        ARouter.getInstance().build("/login/WeiWoLoginActivity").navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppManager.getAppManager().finishAllOldActivity();
                        finish();
                    }
                }, 1000);
            }
        });
    }
}
