/*
 * Opens a page requested by the web layer: an absolute http URL opens in the system browser or in
 * the in-app browser activity, and a relative path is resolved locally and opened in that
 * activity. run reads flags from the request JSON into fields and a Bundle, lets onStartActivity
 * adjust the Bundle, and starts cls() with request code 9999. onActivityResult matches that code,
 * echoes the original request data to the page and reloads the calling web view when run set
 * isRefreshOnReturn. Subclasses can change the target through cls() and the URL resolution through
 * getUrl.
 */
package cn.cytenix.web.javascriptaction.impl.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.core.AppLogger;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.ui.ActivityTransitions;
import cn.cytenix.web.HtmlUrlUtils;
import cn.cytenix.web.MtBrowserView;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import org.json.JSONObject;

import web.hybrid.HybridResponse;

/**
 * Html页面跳转，支持跳转传递参数
 */
public class HtmlPageJumpAction extends MtJavaScriptAction {
    /**
     * Set by run from the request, true when the key is absent, and forwarded to the opened
     * activity under hideToolBarStr.
     */
    public boolean hideToolBar;

    /**
     * When true (the default), an http URL opens in another app via ACTION_VIEW, so no result
     * comes back to onActivityResult.
     */
    public boolean isJumpBrowser;

    /**
     * Key names shared by the request JSON and the Bundle extras, so each value read from the page
     * is passed on under the same name.
     */
    public String hideToolBarStr = "hideToolBar";

    public boolean enableChangeTitleByWeb;

    public String enableChangeTitleByWebStr = "enableChangeTitleByWeb";

    public String webCacheStr = "webCache";

    public String titleStr = "title";

    public String recalculateHeightStr = "recalculateHeight";

    /**
     * Read in run, false by default; checked in onActivityResult to decide whether the calling web
     * view reloads.
     */
    public boolean isRefreshOnReturn;


    /**
     * Activity launched for in-app pages; overriding it redirects every launch made in run.
     */
    public Class<?> cls() {
        return MtBrowserView.class;
    }

    /**
     * Turns a relative path, with its query already stripped, into the full URL handed to the
     * activity.
     */
    public String getUrl(String path) {
        return HtmlUrlUtils.resolveDefaultHtmlUrl(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9999 is the request code of every startActivityForResult call in run, so only returns
        // from pages this action opened are handled.
        if (requestCode == 9999) {
            HybridResponse response = buildWebResponseMessageForH5();
            if (getRequestParam() != null) {
                // Copies the original request data into the reply, so the page gets back what it
                // sent; without a request param the data is left as built.
                response.data = getRequestParam().data;
            }
            callMtJavaScriptOnUiThread(response);

            if (isRefreshOnReturn && getWebInterfaceImpl() != null) {
                getWebInterfaceImpl().webViewReload();
            }
        }
    }

    @Override
    public void run() {
        JSONObject data = getRequestParam().data;
        // With these defaults, a request carrying only a url hides the toolbar, opens http URLs
        // externally and lets the web page set the title.
        hideToolBar = data.optBoolean(hideToolBarStr, true);

        isJumpBrowser = data.optBoolean("isJumpBrowser", true);
        enableChangeTitleByWeb = data.optBoolean(enableChangeTitleByWebStr, true);
        final boolean webCache = data.optBoolean(webCacheStr, false);
        final boolean recalculateHeight = data.optBoolean(recalculateHeightStr, false);
        // optString returns "" for a missing url, which fails the http test below and takes the
        // relative-path branch.
        final String url = data.optString("url");
        final String title = data.optString(titleStr);

        isRefreshOnReturn = data.optBoolean("isRefreshOnReturn", false);

        if (url.startsWith("http")) {
            if (isJumpBrowser) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                getContext().startActivity(intent);
            } else {
                Bundle extras = new Bundle();
                extras.putString("url", url);
                extras.putString(titleStr, title);
                extras.putBoolean(hideToolBarStr, hideToolBar);
                extras.putBoolean(enableChangeTitleByWebStr, enableChangeTitleByWeb);
                extras.putBoolean(webCacheStr, webCache);
                extras.putBoolean(recalculateHeightStr, recalculateHeight);

                // The hook runs before the Intent is built, so extras a subclass adds reach the
                // new activity.
                onStartActivity(extras);
                BaseActivity context = getContext();
                Intent intent = new Intent(context, cls());
                intent.putExtras(extras);
                context.startActivityForResult(intent, 9999);
                ActivityTransitions.applyPushLeft(context);
            }


        } else {
            String param = "";
            String jumpUrl = url;
            // Splits at the first '?': "order/detail?id=5&t=1" gives jumpUrl "order/detail" and
            // param "id=5&t=1"; without '?' param stays "".
            if (url.contains("?")) {
                int indexOf = url.indexOf("?");
                param = url.substring(indexOf + 1);
                jumpUrl = url.substring(0, indexOf);
            }

            final String html = getUrl(jumpUrl);

            Bundle extras = new Bundle();
            extras.putString("url", html);
            extras.putString(titleStr, title);
            extras.putString("webUrlParam", param);
            extras.putBoolean(hideToolBarStr, hideToolBar);
            extras.putBoolean(enableChangeTitleByWebStr, enableChangeTitleByWeb);
            extras.putBoolean(webCacheStr, webCache);
            extras.putBoolean(recalculateHeightStr, recalculateHeight);

            onStartActivity(extras);
            AppLogger.info(TAG, extras.toString());
            // Starting from the fragment routes the 9999 result to that fragment's
            // onActivityResult rather than the activity's.
            if (getFragment() == null) {
                BaseActivity context = getContext();
                Intent intent = new Intent(context, cls());
                intent.putExtras(extras);
                context.startActivityForResult(intent, 9999);
                ActivityTransitions.applyPushLeft(context);
            } else {
                FragmentActivity activity;
                // A detached fragment has no activity, so the hosting context is used to build the
                // Intent and run the transition.
                if (getFragment().getActivity() != null) {
                    activity = getFragment().getActivity();
                } else {
                    activity = getContext();
                }
                getFragment().startActivityForResult(new Intent(activity, cls()).putExtras(extras), 9999);
                ActivityTransitions.applyPushLeft(activity);
            }
        }
    }

    @Override
    public String getMethodName() {
        return "htmlPageJump";
    }

    /**
     * Empty hook; subclasses may add or change extras before either in-app launch.
     */
    public void onStartActivity(Bundle extras) {

    }
}
