/*
 * Shows the home tab: a header image picked from the user's role, the stored navigation mode and
 * the status-bar height, above a WebView that loads a page bundled in the app's assets. initView
 * sets the header, then configures the WebView, then loads the page. A LiveEventBus event re-runs
 * the header choice when the mode changes. Page scripts reach native code through the AndroidToJs
 * object registered as "region", which opens HTML pages in HTMLActivityForAll and returns an
 * encrypted token with the user id.
 */
package com.evberia.module.weiwo.manager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.SymmetricEncoderForH5;
import com.evberia.module.weiwo.manager.BR;
import com.evberia.module.weiwo.manager.R;
import com.evberia.module.weiwo.manager.databinding.WeiwoFragmentHomeWebBinding;
import com.evberia.module.weiwo.manager.viewmodel.WeiWoHomeWebViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WeiWoHomeWebFragment extends WeiWoBaseFragment<WeiwoFragmentHomeWebBinding, WeiWoHomeWebViewModel> {


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer is tied to this fragment's lifecycle. Its boolean payload is ignored
        // because setTitleBg reads the mode again from shared preferences.
        LiveEventBus.get("livedatabus_weiwo_home_navigation_mode_key",boolean.class).observe(this, value -> {
            setTitleBg();
        });
    }

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_home_web;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBg();
        // The settings and the "region" interface go in before loadUrl, because an added
        // JavaScript interface only appears in pages loaded after it is registered.
        initWebView(binding.webView);
        //加载网页
        binding.webView.loadUrl("file:///android_asset/guoxin_h5/index.html");

    }

    private void initWebView(WebView webView) {
        //设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSavePassword(false);
        // Page scripts call these methods as region.openHtmlPage(url), region.getSecretValue() and
        // region.goToCircleDetail(url).
        webView.addJavascriptInterface(new AndroidToJs(), "region");

        //设置JS后，可通过 Object.pluginName.methodName 调用Java方法。
    }

    public class AndroidToJs {
        @JavascriptInterface
        public void openHtmlPage(String url) {

            // Opens the given URL in HTMLActivityForAll with its title bar hidden.
            Intent intent = new Intent(getContext(), HTMLActivityForAll.class);
            intent.putExtra("url", url);
            intent.putExtra("isLoadStringUrl", true);
            intent.putExtra("is_show_title", false);

            getContext().startActivity(intent);

        }

        @JavascriptInterface
        public String getSecretValue() {
            Logger.e("js_getSecretValue", "innovate-getSecretValue");

            WeiWoLoginInfo weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();

            // Removing the four hyphens from a random UUID leaves 32 hex digits, so the plaintext
            // is always 50 characters: the 12-character prefix, the digits and the 6-character
            // suffix. Each call makes a new value.
            String str = "ZhiWangTong-" + UUID.randomUUID().toString().replaceAll("-", "") + "-Great";
            String secret = SymmetricEncoderForH5.encryptByPublic(str);

            Map<String, String> map = new HashMap<>();
            map.put("secret", secret);
            map.put("page", "innovate");
            // The page gets an empty user_id rather than null when there is no login info or its
            // user id is empty.
            map.put("user_id", weiWoLoginInfo != null && !TextUtils.isEmpty(weiWoLoginInfo.getUser_id()) ? weiWoLoginInfo.getUser_id() : "");
            // Returns a JSON object string with the keys secret, page (always "innovate") and
            // user_id.
            return JSON.toJSONString(map);
        }

        @JavascriptInterface
        public void goToCircleDetail(String url) {

            Intent intent = new Intent(getContext(), HTMLActivityForAll.class);
            intent.putExtra("url", url);
            // Unlike openHtmlPage, this shows the title bar, with a fixed heading meaning "circle
            // details".
            intent.putExtra("title", "圈子详情");
            intent.putExtra("isLoadStringUrl", true);
            intent.putExtra("is_show_title", true);

            getContext().startActivity(intent);

        }
    }

    /**
     * Holds the mode read by the latest getBGImageResourceId call and is overwritten on each call.
     */
    int NAVIGATION_MODE;
    private void setTitleBg()  {
        binding.ivBga.setImageResource(getBGImageResourceId());
    }

    public int getBGImageResourceId() {
        int role = LocalConstants.getInstance().getWeiWoLoginInfo().getRole();
        // The 176 images are used when StatusBarUtil reports more than 100, otherwise the 128
        // images. For example, a height of 120 with mode 5001 and role 2 gives
        // icon_top_bg_home_manage_176.
        boolean isTallStatusBarDevice = (100 < StatusBarUtil.getStatusBarHeight(context));
        // The key is the account followed by "navigation_mode", so each account keeps its own
        // mode; account "a1" reads "a1navigation_mode".
        NAVIGATION_MODE = SPCommon.getCommon().getInt(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount() + "navigation_mode");
        if (NAVIGATION_MODE == 5001) {
            // In mode 5001, roles 1, 2, 3 and 5 get the manage image and every other role gets the
            // work image.
            if (1 == role || 2 == role || 3 == role || 5 == role) {
                return isTallStatusBarDevice ? R.mipmap.icon_top_bg_home_manage_176 : R.mipmap.icon_top_bg_home_manage_128;
            }
            return isTallStatusBarDevice ? R.mipmap.icon_top_bg_home_work_176 : R.mipmap.icon_top_bg_home_work_128;
        } else {
            // Any mode other than 5001 ignores the role and uses the bottom image.
            return isTallStatusBarDevice ? R.mipmap.icon_top_bg_home_bottom_176 : R.mipmap.icon_top_bg_home_bottom_128;
        }
    }
}
