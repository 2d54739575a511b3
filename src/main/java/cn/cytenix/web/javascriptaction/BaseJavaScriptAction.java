/*
 * Base for native handlers of calls made from a web page: each subclass answers to the JavaScript
 * name from getMethodName and does its work in run. run and the getters read the activity,
 * optional fragment, WebView, request data, web callback and permission lists that the setters
 * store, so these must be set before run. The empty lifecycle and onActivityResult hooks let
 * subclasses react to page events. runOnUiThread and getJavaScriptActionLaunchType let a subclass
 * declare its thread and launch mode, and getResponseResult lets it return a reply directly.
 */
package cn.cytenix.web.javascriptaction;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.web.bean.JavaScriptActionLaunchType;

import com.tencent.smtt.sdk.WebView;

import web.hybrid.HybridEventData;
import web.hybrid.HybridResponse;
import web.hybrid.HybridWebCallback;

/**
 * H5的动作拦截
 *
 */

public abstract class BaseJavaScriptAction {
    /**
     * Holds the concrete subclass's simple name, because getClass resolves to the runtime type.
     */
    public String TAG = getClass().getSimpleName();

    /**
     * Activity the action works against; startActivityForResult falls back to it when no fragment
     * is set.
     */
    private BaseActivity context;
    private Fragment fragment;
    private WebView webView;//webview
    private HybridEventData requestParam;
    private HybridWebCallback webInterfaceImpl;
    //动态权限申请
    private String[] permissions;
    private String[] permissionGroups;

    public BaseActivity getContext() {
        return context;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * 动作对应的activity的启动方式
     */
    public JavaScriptActionLaunchType getJavaScriptActionLaunchType() {
        // Default launch mode, kept unless a subclass overrides this method.
        return JavaScriptActionLaunchType.SINGLE_INSTANCE_PAGE_STATIC;
    }

    /**
     * 调用的js名称
     */
    public abstract String getMethodName();

    public String[] getPermissionGroups() {
        return permissionGroups;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public HybridEventData getRequestParam() {
        return requestParam;
    }

    /**
     * Null by default, meaning no direct reply; GetAuthAction overrides it to build one.
     */
    public HybridResponse getResponseResult(){return null;}

    public HybridWebCallback getWebInterfaceImpl() {
        return webInterfaceImpl;
    }

    /**
     * 获取页面名称
     */
    public String getWebPageName() {
        return "";
    }

    public WebView getWebView() {
        return webView;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 页面结束时调用，可以把各种重型资源释放掉
     */
    public void onDestroy() {

    }

    /**
     * 在页面重新启动时调用
     */
    public void onRestart() {

    }

    /**
     * 在页面可见时调用
     */
    public void onResume() {

    }

    /**
     * 在页面第一次可见时调用
     */
    public void onStart() {

    }

    /**
     * 在页面不可见时调用
     */
    public void onStop() {

    }

    public void setContext(BaseActivity context) {
        this.context = context;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPermissionGroups(String[] permissionGroups) {
        this.permissionGroups = permissionGroups;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setRequestParam(HybridEventData requestParam) {
        this.requestParam = requestParam;
    }

    public void setWebInterfaceImpl(HybridWebCallback webInterfaceImpl) {
        this.webInterfaceImpl = webInterfaceImpl;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * 是否在UIThread中执行run
     */
    public boolean runOnUiThread() {
        // False here; BaseJavaScriptActionUIThread overrides it to return true.
        return false;
    }

    public abstract void run();

    /**
     * Goes through the fragment when one is set, so the fragment's onActivityResult gets the
     * result; otherwise the activity is used, which must then be non-null.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (getFragment() != null)
            getFragment().startActivityForResult(intent, requestCode);
        else
            getContext().startActivityForResult(intent, requestCode);
    }
}
