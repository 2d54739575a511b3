/*
 * Shows an H5 page inside a WebView under a header that displays the current weather and a
 * background image chosen by navigation mode and user role. initView reads the cached login info,
 * appends the user id to the page URL, configures the WebView, registers the AndroidToJs bridge,
 * loads the page, and then fills in the weather and background. initViewObservable subscribes to
 * LiveEventBus keys so that later events refresh the weather or background, or hide the management
 * container. The bridge lets page script open other HTML pages, fetch an encrypted secret with
 * user fields as JSON, and read the banner's height-to-width ratio. MyWebChromeClient swaps a
 * fullscreen video view in and out, and shares customView and customViewCallback between its show
 * and hide callbacks.
 */
package com.evberia.module.weiwo.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.location.LocationWeatherUtils;
import com.evberia.module.weiwo.base.net.base.Local;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.SymmetricEncoderForH5;
import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentInnovateBinding;
import com.evberia.module.weiwo.main.viewmodel.WeiWoInnovateViewModel;
import com.evberia.module.weiwo.main.widget.NoScrollViewPager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 *
 * 探索创新
 */
public class  WeiWoInnovateFrgament extends WeiWoBaseFragment<WeiwoFragmentInnovateBinding, WeiWoInnovateViewModel> {

    /**
     * Static, so the host is read from Local once, when the class is initialized, and stays fixed
     * for the rest of the process.
     */
    private final static String INNOVATE_URL = Local.get_HOST(ContextCommon.getCommom().getContext()) + "/s-conf/appH5/#/innovate/index";

    String access_token = "YOUR_ACCESS_TOKEN";
    /**
     * Only a first value; initView rebuilds it with the user_id parameter added.
     */
    String allUrl = INNOVATE_URL + "?access_token=" + access_token;
    /**
     * Set as a side effect inside setTitleBg, not during initialization.
     */
    int StatusBarHeight;
    /**
     * Set in onShowCustomView and used in onHideCustomView to tell the WebView that fullscreen has
     * ended.
     */
    WebChromeClient.CustomViewCallback customViewCallback;
    View customView;
    private static final String CHANGE_MANAGE_FRAGMENT_TAG = "change_manage_fragment_tag";

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_innovate;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //天气的实况搜索监听
        LiveEventBus.get("livedatabus_weiwo_weather_live_searched",Boolean.class).observe(this, detached -> {
            //定位更新天气数据
            setWeatherData();
        });

        //导航模式改变通知
        LiveEventBus.get("livedatabus_weiwo_home_navigation_mode_key", boolean.class).observe(this, result -> {
            setTitleBg();
        });
        LiveEventBus.get("WEIWO_UN_ZIP_SUCCESS_KEY",boolean.class).observe(this,aBoolean -> {
        });


        //显示管理界面
        LiveEventBus.get("livedatabus_weiwo_home_show_manage_ui_key",boolean.class).observe(this,aBoolean -> {
        });

        //仅仅移除管理ui
        LiveEventBus.get("livedatabus_weiwo_home_remove_manage_ui_key",boolean.class).observe(this,aBoolean -> {
            // Only the container's visibility changes; any fragment that showManageUi added stays
            // attached to the child fragment manager.
            binding.rlFragmentLayoout.setVisibility(View.GONE);
        });

    }
    private void showManageUi() {
        // The route's result is cast to Fragment, so the cast throws if the path resolves to
        // anything else.
        Fragment showFragment = (Fragment) ARouter.getInstance().build("/manager/WeiWoManagerAppMainFragment").navigation();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Nothing checks the tag for an existing fragment first, so each call adds another
        // instance to the same container.
        transaction.add(binding.rlFragmentLayoout.getId(), showFragment, CHANGE_MANAGE_FRAGMENT_TAG);
        // commit() runs asynchronously, but the container is made visible straight away.
        transaction.commit();
        binding.rlFragmentLayoout.setVisibility(View.VISIBLE);
    }


    /**
     * Copies the city, temperature and weather cached in LocalConstants into the view model, then
     * shows them with fallback values.
     */
    private void setWeatherData() {
        viewModel.city = LocalConstants.getInstance().getCity();
        viewModel.temperature = LocalConstants.getInstance().getTemperature();
        viewModel.weather = LocalConstants.getInstance().getWeather();
        // An empty city or the literal text "null" falls back to "北京市".
        binding.tvCityName.setText(!TextUtils.isEmpty(viewModel.city) && !"null".equals(viewModel.city) ? viewModel.city : "北京市");
        String temperature = viewModel.temperature;
        // An empty temperature or the literal "nullnull" shows "8℃"; a value such as "21℃" is
        // shown as it is.
        binding.tvTemperature.setText(TextUtils.isEmpty(temperature)||"nullnull".equals(temperature)?"8℃":temperature);
        String weather = viewModel.weather;
        Logger.e("weather","weather:" + weather);
        if (!TextUtils.isEmpty(weather)) {
            // Only a positive resource id is applied, so an unrecognized weather string leaves the
            // previous icon in place.
            int weatherIcon = LocationWeatherUtils.getWeatherIconId(weather);
            if (weatherIcon > 0)
                binding.ivWeatherIcon.setImageResource(weatherIcon);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }
    String userId;
    WeiWoLoginInfo weiWoLoginInfo;
    @Override
    public void initView() {
        super.initView();
        weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
        // Becomes an empty string when there is no login info or no user id, so the URL ends in
        // "&user_id=".
        userId = (weiWoLoginInfo != null && !TextUtils.isEmpty(weiWoLoginInfo.getUser_id())) ? weiWoLoginInfo.getUser_id() : "";;
        // For user id 42 this yields INNOVATE_URL + "?access_token=" + token + "&user_id=42".
        allUrl = INNOVATE_URL + "?access_token=" + access_token + "&user_id=" + userId;
        // Settings and the bridge must be in place before loadUrl, so that page script finds
        // JavaScript enabled and "region" defined when it runs.
        initWebView(binding.webView);
        binding.webView.loadUrl(allUrl);
        setWeatherData();
        // Without login info the field keeps its previous value, which starts as 0.
        role = weiWoLoginInfo != null ? weiWoLoginInfo.getRole() : role;
        // Runs after role is set, because setTitleBg falls back on this field.
        setTitleBg();
    }
    private void initWebView(WebView webView) {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Every load goes to the network and skips the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptEnabled(true);

        // 设置缩放
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        //设置不需要保存密码
        webView.getSettings().setSavePassword(false);

        // Page script reaches the bridge as window.region; only methods marked
        // @JavascriptInterface are exposed, and the WebView calls them on its own thread rather
        // than the UI thread.
        webView.addJavascriptInterface(new AndroidToJs(), "region");
    }
    int role;
    int NAVIGATION_MODE;
    boolean hasNotchInScreen;
    private void setTitleBg() {
        // A status bar taller than 100 px selects the 176 images; for example, 110 gives 176 and
        // 72 gives 128.
        hasNotchInScreen = 100 < (StatusBarHeight = StatusBarUtil.getStatusBarHeight(context));
        WeiWoLoginInfo loginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
        // The preference key is the account name plus "navigation_mode", or just "navigation_mode"
        // without login info.
        NAVIGATION_MODE = SPCommon.getCommon().getInt((loginInfo != null ? loginInfo.getAccount() : "")+"navigation_mode");
        if (NAVIGATION_MODE== 5001) {
            // Prefers the view model's login info and otherwise uses the role stored by initView;
            // roles 1, 2, 3 and 5 get the manage background and any other role gets the work
            // background.
            int role = viewModel.weiWologinInfo != null ? viewModel.weiWologinInfo.getRole() : this.role;
            if (1 == role|| 2 == role|| 3 == role) {
                binding.ivBga.setImageResource(hasNotchInScreen? R.mipmap.icon_top_bg_innovate_manage_176 : R.mipmap.icon_top_bg_innovate_manage_128);
            }else if(5 == role){
                binding.ivBga.setImageResource(hasNotchInScreen? R.mipmap.icon_top_bg_innovate_manage_176 : R.mipmap.icon_top_bg_innovate_manage_128);
            }else {
                binding.ivBga.setImageResource(hasNotchInScreen? R.mipmap.icon_top_bg_innovate_work_176 : R.mipmap.icon_top_bg_innovate_work_128);
            }
        } else {
            binding.ivBga.setImageResource(hasNotchInScreen? R.mipmap.icon_top_bg_innovate_work_bottom_176 : R.mipmap.icon_top_bg_innovate_work_bottom_128);
        }
    }
    public class AndroidToJs{
        @JavascriptInterface
        public void openHtmlPage(String url){
            // Needs the fragment to be attached, since getContext() returns null after detach.
            Intent intent = new Intent(getContext(), HTMLActivityForAll.class);
            intent.putExtra("url",url);
            intent.putExtra("isLoadStringUrl",true);
            intent.putExtra("is_show_title",false);
            getContext().startActivity(intent);
        }

        @JavascriptInterface
        public String getSecretValue(){
            Logger.e("hht_getSecretValue","innovate-getSecretValue");
            WeiWoLoginInfo weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
            // Encrypts a fixed prefix, a random UUID with its dashes removed (32 hex characters)
            // and a fixed suffix, so each call returns a new secret.
            String secretValue = SymmetricEncoderForH5.encryptByPublic("ZhiWangTong-"+ UUID.randomUUID().toString().replaceAll("-","") + "-Great");
            Map<String,String> map = new HashMap<>();
            map.put("secret",secretValue);
            map.put("page", "innovate");
            // Each missing user field is sent as an empty string rather than left out of the map.
            map.put("user_id",(weiWoLoginInfo != null && !TextUtils.isEmpty(weiWoLoginInfo.getUser_id())) ? weiWoLoginInfo.getUser_id() : "");
            map.put("phone",(weiWoLoginInfo != null && !TextUtils.isEmpty(weiWoLoginInfo.getPhone())) ? weiWoLoginInfo.getPhone() : "");
            map.put("account",(weiWoLoginInfo != null && !TextUtils.isEmpty(weiWoLoginInfo.getAccount())) ? weiWoLoginInfo.getAccount() : "");
            map.put("full_org_name",(weiWoLoginInfo != null && !TextUtils.isEmpty(weiWoLoginInfo.getFull_org_name())) ? weiWoLoginInfo.getFull_org_name() : "");
            // Returns the map as a JSON object string for page script to parse.
            return JSON.toJSONString(map);
        }

        @JavascriptInterface
        public String getInnovateBannerHeight(){
            Logger.e("BannerHeight","getManageBannerHeight");
            if (binding != null && binding.ivBelowTopBg != null) {
                // Read on the bridge thread; before layout both sizes are 0.
                mainWebViewHeight = binding.ivBelowTopBg.getHeight();
                mainWebViewWidth = binding.ivBelowTopBg.getWidth();
                if (mainWebViewWidth != 0) {
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    // For example, 300 / 1080 gives 0.2777777777777778, which String.valueOf
                    // returns unrounded.
                    proportion = (double) mainWebViewHeight / mainWebViewWidth;
                }
            }
            // With a width of 0 the last computed ratio is returned, which starts as "0.0".
            return String.valueOf(proportion);
        }

        @JavascriptInterface
        public void goToCircleDetail(String url){
            Intent intent = new Intent(getContext(), HTMLActivityForAll.class);
            intent.putExtra("url",url);
            // Unlike openHtmlPage, this shows a title bar with a fixed title.
            intent.putExtra("title","圈子详情");
            intent.putExtra("isLoadStringUrl",true);
            intent.putExtra("is_show_title",true);
            getContext().startActivity(intent);
        }
    }

    int mainWebViewHeight = 0,mainWebViewWidth = 0;
    double proportion=0;
    boolean isGetH5Resourse = false;

    /**
     * Puts the page's fullscreen video view into flVideoFullscreen in landscape, and locks the
     * parent pager so swipes don't change page.
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 选择横屏
            ((NoScrollViewPager )((Activity)context).findViewById(R.id.viewpager)).setScroll(false);
            binding.llRootView.setVisibility(View.INVISIBLE);
            if (customView != null) {
                callback.onCustomViewHidden();
            }
            // Keeps the view and callback so that onHideCustomView can remove the view and signal
            // the WebView.
            binding.flVideoFullscreen.addView(view);
            customView = view;
            customViewCallback = callback;
            binding.flVideoFullscreen.setVisibility(View.VISIBLE);
        }
        @Override
        public void onHideCustomView() {
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ((NoScrollViewPager )((Activity)context).findViewById(R.id.viewpager)).setScroll(true);
            // Expects onShowCustomView to have run first, since customViewCallback is dereferenced
            // without a check.
            binding.flVideoFullscreen.removeView(customView);
            customView = null;
            binding.flVideoFullscreen.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            // The page content is shown again only after the video view is removed and the WebView
            // has been told.
            binding.llRootView.setVisibility(View.VISIBLE);
        }
    };
}
