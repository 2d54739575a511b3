/*
 * Shows a management web page in a WebView under a header with weather and a top background image.
 * initView first builds the page URL from the login user id. It then sets up the WebView and its
 * JS bridge, and only after that loads either the saved manager URL (role 5) or the page handed to
 * H5CacheUtils. The bridge methods that open pages or return the secret check bridgeAllowed, which
 * onPageStarted recomputes with isTrustedUrl on every page load. Bus events refresh the weather or
 * background or hide the child container, and onResume can reload the page or call its freshOnLoad
 * function.
 */
package com.evberia.module.weiwo.main.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.location.LocationWeatherUtils;
import com.evberia.module.weiwo.base.net.base.Local;
import com.evberia.module.weiwo.base.utils.H5CacheUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.SymmetricEncoderForH5;
import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentManageBinding;
import com.evberia.module.weiwo.main.viewmodel.WeiWoManageViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WeiWoManageFragment extends WeiWoBaseFragment<WeiwoFragmentManageBinding, WeiWoManageViewModel> {
    String access_token="YOUR_ACCESS_TOKEN";
    /**
     * Static, so the host is read from Local once, when the class is initialized, and then kept
     * for the life of the process.
     */
    private static final String MANAGE_URL= Local.get_HOST(ContextCommon.getCommom().getContext())+"/s-conf/appH5/#/manage/index";
    /**
     * initView appends "&user_id=" and the user id to this before the page is loaded.
     */
    String allUrl=MANAGE_URL+"?access_token="+access_token;
    /**
     * Mirrors the shared-preference flag that onResume reads and then clears.
     */
    boolean h5IsNeedReloadKey=false;
    String userId;

    WeiWoLoginInfo weiWoLoginInfo;

    public String rootPath;
    public String zipPath;
    public String dir_path;
    public String htmlFile;

    private static final String CHANGE_MANAGE_FRAGMENT_TAG="change_manage_fragment_tag";

    //定义获取到的高度
    int mainWebViewHeight=0;
    /**
     * Despite their names, these hold the size of ivBelowTopBg, measured by getManageBannerHeight.
     */
    int mainWebViewWidth=0;
    /**
     * Last height/width ratio sent to the page; stays 0 until the bridge measures the banner.
     */
    double proportion=0;

    /**
     * Created lazily by loadingShow and set back to null by loadingHide.
     */
    private ProgressDialog mLoading;
    int StatusBarHeight;
    /**
     * True when the status bar is taller than 100 px; selects the 176 background images over the
     * 128 ones.
     */
    boolean hasNotchInScreen;
    int NAVIGATION_MODE;  //导航模式

    boolean isGetH5Resourse=false;
    /**
     * Set in onPageFinished, so it means a page has finished loading at least once; onResume needs
     * it before calling freshOnLoad.
     */
    boolean isPageStarted=false;
    // The page that this fragment loads itself may use the bridge; onPageStarted checks each page
    // that the WebView goes to after it.
    volatile boolean bridgeAllowed=true;

    /**
     * Trusts file URLs and URLs with the same origin as MANAGE_URL or the saved manager URL; null
     * or empty input gives false.
     */
    private boolean isTrustedUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        Uri uri = Uri.parse(url);
        if ("file".equals(uri.getScheme())) return true;
        if (isSameOrigin(uri, MANAGE_URL)) return true;
        String managerHttpUrl = SPCommon.getCommon().getString("sp_manager_http_url");
        return !TextUtils.isEmpty(managerHttpUrl) && isSameOrigin(uri, managerHttpUrl);
    }

    private boolean isSameOrigin(Uri uri, String baseUrl) {
        Uri base = Uri.parse(baseUrl);
        return uri.getHost() != null && uri.getHost().equalsIgnoreCase(base.getHost())
                && TextUtils.equals(uri.getScheme(), base.getScheme()) && uri.getPort() == base.getPort();
    }

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_manage;
    }

    /**
     * Observers are tied to this fragment's lifecycle, so they only deliver while it is active.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //天气数据更新
        LiveEventBus.get("livedatabus_weiwo_weather_live_searched", Boolean.class)
                .observe(this, enable -> {
                    setWeatherData();
                });
        LiveEventBus.get("livedatabus_weiwo_home_navigation_mode_key", boolean.class)
                .observe(this, onclick -> {
                    setTitleBg();
                });

        //资源压缩包解压完成
        LiveEventBus.get("WEIWO_UN_ZIP_SUCCESS_KEY", boolean.class)
                .observe(this, aBoolean -> {
                });

        LiveEventBus.get("livedatabus_weiwo_home_show_manage_ui_key", boolean.class)
                .observe(this, fragmentClick -> {

                });

        LiveEventBus.get("livedatabus_weiwo_home_remove_manage_ui_key", boolean.class)
                .observe(this, fragmentClick -> {
                    // Only hides the container that showManageUi fills; the child fragment stays
                    // added.
                    binding.rlFragmentLayoout.setVisibility(View.GONE);

                });

    }

    /**
     * Commit is asynchronous, so the routed fragment attaches after the current message, while the
     * container becomes visible at once.
     */
    private void showManageUi(){

        //生成托管Fragment
        Fragment changeManageFragment= (Fragment) ARouter.getInstance().build("/manager/WeiWoWebViewFragment").navigation();
        FragmentTransaction transaction= getChildFragmentManager().beginTransaction();
        transaction.add(binding.rlFragmentLayoout.getId(),changeManageFragment, CHANGE_MANAGE_FRAGMENT_TAG);
        transaction.commit();
        binding.rlFragmentLayoout.setVisibility(View.VISIBLE);
    }

    /**
     * Copies city, temperature and weather from LocalConstants into the view model, then shows
     * defaults when a value is empty or the literal "null" / "nullnull".
     */
    private void setWeatherData() {
        viewModel.city=LocalConstants.getInstance().getCity();
        viewModel.temperature=LocalConstants.getInstance().getTemperature();
        viewModel.weather=LocalConstants.getInstance().getWeather();

        binding.tvCityName.setText(
                (!TextUtils.isEmpty(viewModel.city)&& !"null".equals(viewModel.city))
                        ? viewModel.city : "北京市");

        String temperature = viewModel.temperature;
        binding.tvTemperature.setText(
                (TextUtils.isEmpty(temperature) || "nullnull".equals(temperature))
                        ? "8℃" : temperature);

        String weather = viewModel.weather;
        Logger.e("weather", "weather:" + weather);
        if (!TextUtils.isEmpty(weather)) {
        int weatherIconId = LocationWeatherUtils.getWeatherIconId(weather);
        // A non-positive id means no matching icon, so the previous icon is kept.
        if (weatherIconId > 0) {
            binding.ivWeatherIcon.setImageResource(weatherIconId);
        }
    }
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

    }


    /**
     * Order matters: userId must be set before allUrl is extended, and initWebView must add the
     * bridge and client before the first load so the page can see "region".
     */
    @Override
    public void initView() {
        super.initView();

        weiWoLoginInfo =App.appWeiWoLoginInfo;
        if (weiWoLoginInfo!=null && !TextUtils.isEmpty(weiWoLoginInfo.getUser_id())) {
            userId = weiWoLoginInfo.getUser_id();
        } else {
            userId = "";
        }


        allUrl=allUrl+"&user_id="+userId;

        initWebView(binding.webView);

        setTitleBg();

        //获取登录角色
        int role=LocalConstants.getInstance().getWeiWoLoginInfo().getRole();

        //管理端地址
        String managerHttpUrl = SPCommon.getCommon().getString("sp_manager_http_url");

            // Role 5 with a saved manager URL loads that URL directly; every other case hands
            // allUrl and the key "manage" to H5CacheUtils.
            if(5 == role && !TextUtils.isEmpty(managerHttpUrl)){
                binding.webView.loadUrl(managerHttpUrl);
            }else {
                H5CacheUtils.WebViewShowH5(binding.webView , allUrl , "manage");
            }



        //加载天气
        setWeatherData();

    }

    /**
     * Exposed to page script as window.region; its methods run on the WebView's JS thread, not the
     * UI thread.
     */
    public class AndroidToJs {


        @JavascriptInterface
        public void openHtmlPage(String url) {
            // Returns without opening anything when the current page failed isTrustedUrl.
            if (!bridgeAllowed) return;
            // 打开一个链接
            Intent intent = new Intent(getContext(), HTMLActivityForAll.class);
            intent.putExtra("url", url);
            intent.putExtra("isLoadStringUrl", true);
            intent.putExtra("is_show_title", false);
            getContext().startActivity(intent);

        }


        /**
         * Returns "" to untrusted pages. Otherwise it encrypts a fresh random text, built from a
         * UUID with its dashes removed, and returns JSON with secret, page "manage", user_id,
         * phone, account and full_org_name, each blank when missing.
         */
        @JavascriptInterface
        public String getSecretValue() {
            Logger.e("hht_getSecretValue", "manager-getSecretValue");
            if (!bridgeAllowed) return "";
            WeiWoLoginInfo loginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();

            String baseText = "ZhiWangTong-" + UUID.randomUUID().toString().replaceAll("-", "") + "-Great";

            String secret = SymmetricEncoderForH5.encryptByPublic(baseText);
            Map<String, String> map = new HashMap<>();
            map.put("secret", secret);
            map.put("page", "manage");
            map.put("user_id", loginInfo != null && !TextUtils.isEmpty(loginInfo.getUser_id()) ? loginInfo.getUser_id() : "");
            map.put("phone", loginInfo != null && !TextUtils.isEmpty(loginInfo.getPhone()) ? loginInfo.getPhone() : "");
            map.put("account", loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccount()) ? loginInfo.getAccount() : "");
            map.put("full_org_name", loginInfo != null && !TextUtils.isEmpty(loginInfo.getFull_org_name()) ? loginInfo.getFull_org_name() : "");

            return JSON.toJSONString(map);
        }


        /**获取管理banner高宽比**/
        @JavascriptInterface
        public String getManageBannerHeight() {
            Logger.e("BannerHeight", "getManageBannerHeight");
            if (binding != null && binding.ivBelowTopBg != null) {
                mainWebViewHeight = binding.ivBelowTopBg.getHeight();
                mainWebViewWidth = binding.ivBelowTopBg.getWidth();

                DecimalFormat df = new DecimalFormat("0.00");
                proportion = (double) mainWebViewHeight / mainWebViewWidth;
            }


            return proportion+"";
        }


    }

    /**
     * Shows a 0–100 horizontal progress dialog. A positive num sets bar and message, for example
     * 40 gives "40%"; zero or less only shows it.
     */
    private void loadingShow(int num) {
        if (mLoading == null) {
            mLoading = new ProgressDialog(context);
            mLoading.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mLoading.setMax(100);
        }

        if (num > 0) {
            mLoading.setProgress(num);
            mLoading.setMessage(num + "%");
        }

        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    /**
     * Clearing the reference makes the next loadingShow build a new dialog.
     */
    private void loadingHide() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
    }


    /**
     * NAVIGATION_MODE is read per account under the key account+"navigation_mode". 5002 picks the
     * "bottom" images; 5001 and every other value pick the same top images.
     */
    private void setTitleBg(){
        StatusBarHeight=StatusBarUtil.getStatusBarHeight(context);
        hasNotchInScreen = 100 < StatusBarHeight;

        LocalConstants.getInstance().getWeiWoLoginInfo().getRole();
        NAVIGATION_MODE= SPCommon.getCommon().getInt(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount()+"navigation_mode");
        if(NAVIGATION_MODE == 5001){
            binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_manage_176 : R.mipmap.icon_top_bg_manage_128);
        }else if(NAVIGATION_MODE == 5002){
            binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_manage_bottom_176 : R.mipmap.icon_top_bg_manage_bottom_128);
        }else{
            binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_manage_176 : R.mipmap.icon_top_bg_manage_128);
        }

    }



    /**
     * Enables JS, DOM storage and file access, but disables universal access from file URLs and
     * turns caching off. It then attaches the bridge and a client that tracks page starts and
     * finishes.
     */
    private void initWebView(WebView webView){
        WebSettings webSettings = webView.getSettings();
        //启用DOM存储API
        webSettings.setDomStorageEnabled(true);
        //启用数据库存储API
        webSettings.setDatabaseEnabled(true);
        //启用定位
        webSettings.setGeolocationEnabled(true);
        //设置是否高版本SDK解决H5页面字适应问题
        webView.getSettings().setUseWideViewPort(true);
        //缩放至屏幕的大小
        webView.getSettings().setLoadWithOverviewMode(true);
        //支持JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置默认编码
        //不使用缓存，只从网络获取数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用或禁用WebView内容URL访问
        webSettings.setAllowContentAccess(true);
        //启用或禁用WebView文件系统访问数据
        webSettings.setAllowFileAccess(true);
        //允许文件URL中的JavaScript访问其他文件URL
        webSettings.setAllowFileAccessFromFileURLs(true);
        //不允许文件URL中的JavaScript访问其它源（包括http）
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setJavaScriptEnabled(true);//启用JS脚本

        //下面两个命令是支持页面的缩放
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//支持内置控件缩放

        //不保存密码
        webSettings.setSavePassword(false);

        // The name "region" is the global object that page script calls, for example
        // region.getSecretValue().
        webView.addJavascriptInterface(new AndroidToJs(),"region");

        //监听页面加载
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recomputed before every page load, so after the WebView moves to another origin
                // the bridge methods return early.
                bridgeAllowed=isTrustedUrl(url);
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Never reset to false, so later resumes keep calling freshOnLoad.
                isPageStarted=true;
                super.onPageFinished(view, url);


            }


        });

    }


    /**
     * Reloads once when the shared flag is set and then stores false so later resumes skip it. The
     * flag is cleared only if the WebView exists. Finally it refreshes the background and asks a
     * loaded page to refresh itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        h5IsNeedReloadKey=SPCommon.getCommon().getBoolean("weiwo_h5_is_need_reload_key", false);
        if(h5IsNeedReloadKey){
            if(binding!=null && binding.webView!=null){
                binding.webView.reload();
                h5IsNeedReloadKey=false;
                SPCommon.getCommon().put("weiwo_h5_is_need_reload_key", h5IsNeedReloadKey);
            }
        }
        setTitleBg();

        if(binding!=null && binding.webView!=null && isPageStarted){
            // Posted so the script call runs on the UI thread after pending view work.
            binding.webView.post(new Runnable() {
                @Override
                public void run() {
                    binding.webView.loadUrl("javascript:freshOnLoad()");
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
