/*
 * Base activity for the module's screens. It routes the view model's dialog events to a reused
 * loading dialog and a rebuilt message dialog, applies a stored skin choice, and watches network
 * changes, Home presses and new screenshots. onCreate starts the network monitor and a screenshot
 * listener, then asks for storage write access. Once that access is granted, either at once or
 * later in onRequestPermissionsResult, listenerScreenShot restarts listening with a callback that
 * opens ShowRightLabelActivity for each new screenshot path. onResume builds a fresh Home watcher
 * each time, and onDestroy stops it and the screenshot manager. Subclasses supply the layout and
 * binding variable id through the two abstract methods.
 */
package com.evberia.module.weiwo.base.base;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.cc.networkmonitor.NetStateMonitor;
import com.cc.networkmonitor.NetWorkUtils;
import com.evberia.lib.common.home.HomeWatcherUtils;
import com.evberia.lib.common.permission.PermissionCommon;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.screen.ScreenShotListenManager;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.commonActivity.ShowRightLabelActivity;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.widget.dialog.LoadingDialog;
import com.evberia.module.weiwo.base.widget.dialog.MessageDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import skin.support.SkinCompatManager;

/**
 * VM must extend WeiWoBaseViewModel because registorUIChangeLiveDataCallBack observes that view
 * model's progress and message dialog events.
 */
public abstract class WeiWoBaseActivity<V extends ViewDataBinding,VM extends WeiWoBaseViewModel> extends BaseActivity<V,VM> implements WeiwoBaseView{

    /**
     * 加载进度dialog
     */
    public LoadingDialog loadingDialog;

    /**
     * 消息提示dialog
     */
    public MessageDialog messageDialog;

    /**
     * 权限申请结果回调接口
     */
    PermissionsResultInterface permissionsResultinterface;
    /**
     * 申请权限结果的常量值
     */
    public static final int WRITE_EXTERNAL_STORAGE = 100;
    /**
     * Last permission array handed to checkPerm.
     */
    String[] params;

    /**
     * Replaced by a new watcher on every onResume and stopped in onDestroy.
     */
    HomeWatcherUtils mHomeWatcher;

    /**
     * Set through setHomeListener, but only attached when onResume builds the next watcher.
     */
    HomeWatcherUtils.OnHomePressedListener homeListener;

    /**
     * A new monitor is created by startMonitor on each onCreate.
     */
    NetStateMonitor netStateMonitor;
    /**
     * 截屏监听管理器
     */
    private ScreenShotListenManager screenManager;
    //截图路径
    public static String imagePath = "";

    private IntentFilter intentFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startMonitor();
        // permitAll lifts StrictMode thread checks for the calling (main) thread, so disk or
        // network calls made there are not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll()
                .build();
        StrictMode.setThreadPolicy(policy);
        initViewObservable();
        // This first listener has no callback set; listenerScreenShot stops it and starts one with
        // a callback once write access is granted.
        screenManager = ScreenShotListenManager.newInstance(this);
        screenManager.startListen();
        //权限判断
        if(ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                !=PackageManager.PERMISSION_GRANTED){
            // Request code 123 is the one onRequestPermissionsResult checks before starting
            // screenshot listening.
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},123);
        }else {
            //若已授权，直接监听截图
            listenerScreenShot();
        }
    }
    @Override
    protected void beforeOnCreate() {
        super.beforeOnCreate();
        // The portrait-with-sensor lock is requested only from API 27 up; on older versions
        // nothing is requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The previous watcher is stopped before a new one replaces it, so resuming several times
        // leaves only one watcher running.
        if(mHomeWatcher!=null)
            mHomeWatcher.stopWatch();
        mHomeWatcher = new HomeWatcherUtils(this);

        // With no listener set, the watcher still runs but reports to nobody.
        if(homeListener!=null)
            mHomeWatcher.setOnHomePressedListener(homeListener);

        mHomeWatcher.startWatch();
    }

    @Override
    public void initView() {
        super.initView();
        changeThemeColor();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return weiWoInitContentView(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        return weiWoInitVariableId();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Makes the status bar translucent, then sets dark status bar content with both helpers.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this,true);
    }
    @Override
    protected void registorUIChangeLiveDataCallBack() {
        super.registorUIChangeLiveDataCallBack();
        //加载进度弹框
        viewModel.getShowProgressLiveEvent().observe(this,
          o -> showProgressDialog());
        viewModel.getDismissProgressLiveEvent().observe(this,
          o -> dismissProgressDialog());
        //消息提示弹框
        viewModel.getShowMeaaageDialogLiveEvent().observe(this,
          message -> showMeaaageDialog(message));
        viewModel.getDismissMeaaageDialogLiveEvent().observe(this,
          o -> dismissMeaaageDialog());

        // Any post under this bus key reapplies the skin; the boolean value itself is not read.
        LiveEventBus.get("livedatabus_weiwo_load_outside_res_skin", boolean.class).observe(this,
                status -> changeThemeColor());
    }

    public void startMonitor() {
        netStateMonitor = new NetStateMonitor();
        // Below API 21 no callback is registered, so App.NET_IS_CONNECT is not updated from here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            netStateMonitor.startAuto(this, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // App.NET_IS_CONNECT is a shared flag, so only a change of state shows a
                    // toast. Several onAvailable calls in a row give one toast, and no toast is
                    // shown while App.APP_ON_FRONT is false.
                    if (!App.NET_IS_CONNECT) {
                        App.NET_IS_CONNECT = true;
                        if (App.APP_ON_FRONT) {
                            ToastCommon.getCommon().showShort("网络已连接:" + NetWorkUtils.getConnectTypeName(WeiWoBaseActivity.this));
                        }

                    }
                }
                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    // Mirrors onAvailable: only a switch from connected to lost flips the flag and
                    // may show a toast.
                    if (App.NET_IS_CONNECT) {
                        App.NET_IS_CONNECT = false;
                        if (App.APP_ON_FRONT)
                            ToastCommon.getCommon().showShort("网络已断开");
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks cover a destroy that comes before any onResume built a watcher.
        if(mHomeWatcher!=null)
            mHomeWatcher.stopWatch();
        if(screenManager!=null)
            screenManager.stopListen();
    }

    /**
     * 弹出正在等待的Dialog
     */
    @Override
    public void showProgressDialog() {
        // One LoadingDialog is kept for the activity's life. It is built on the first show with
        // fixed text, and a show while it is already visible is skipped, so repeated events don't
        // stack dialogs.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setText("数据加载中，请稍后...");
            loadingDialog.show();
        }
    }

    /**
     * 取消等待的Dialog
     */
    @Override
    public void dismissProgressDialog() {
        // The dialog object is kept after dismissing, so the next showProgressDialog reuses it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     * @param message
     */
    @Override
    public void showMeaaageDialog(String message) {
        // Every overload closes a dialog still showing and builds messageDialog anew, so the
        // style, titles and listeners of this call are the ones shown.
        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message);
        messageDialog.setMessage(message);
        // The earlier dialog was closed above, so no second dialog is stacked.
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     */
    @Override
    public void showMeaaageDialog(int style,String message) {
        // Same sequence as the one-argument overload, with style passed to the constructor.
        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message,style);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     * @param message
     * @param confirmClickListener 确定监听回调
     */
    @Override
    public void showMeaaageDialog(int style, String message, View.OnClickListener confirmClickListener) {
        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message, style,confirmClickListener);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     * @param message
     * @param confirmClickListener 确定监听回调
     */
    @Override
    public void showMeaaageDialog(int style, String message, View.OnClickListener confirmClickListener,boolean isCancelable) {
        dismissMeaaageDialog();
        // Built with the confirm-listener constructor, then made cancelable or not; with false,
        // neither back nor an outside touch closes it.
        messageDialog = new MessageDialog(context, message, style,confirmClickListener);
        // Cancelability is set on the dialog this call builds.
        messageDialog.setCanceledOnTouchOutside(isCancelable);
        messageDialog.setCancelable(isCancelable);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     * @param message
     * @param confirmTitle 确定提示语句
     * @param confirmClickListener 确定监听回调
     */
    @Override
    public void showMeaaageDialog(int style, String message, String confirmTitle, View.OnClickListener confirmClickListener) {
        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message, style,confirmTitle,confirmClickListener);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     * @param message
     * @param cancelClickListener 取消监听回调
     * @param confirmClickListener 确定监听回调
     */
    @Override
    public void showMeaaageDialog(int style, String message, View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener) {

        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message, style,cancelClickListener,confirmClickListener);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     * @param message
     * @param cancelTitle 取消提示语句
     * @param confirmTitle 确定提示语句
     * @param cancelClickListener 取消监听回调
     * @param confirmClickListener 确定监听回调
     */
    @Override
    public void showMeaaageDialog(int style, String message, String cancelTitle, String confirmTitle, View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener) {
        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message, style,cancelTitle,confirmTitle,cancelClickListener,confirmClickListener);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 取消消息提示Dialog
     */
    @Override
    public void dismissMeaaageDialog() {
        // Safe to call before any dialog exists; messageDialog stays set after dismissing.
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }


    /**
     * The callback runs from onRequestPermissionsResult for every request code, including the 123
     * storage request issued in onCreate, and it stays set for later results too.
     */
    public void checkPerm(String[] params, PermissionsResultInterface permissionsResultinterface) {
        this.params = params;
        PermissionCommon.getCommon().checkPermissions(this, params);
        this.permissionsResultinterface = permissionsResultinterface;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionCommon sees the result first, then screenshot listening may start, then the
        // stored callback runs.
        PermissionCommon.getCommon().requestPermissionsResult(this, requestCode, permissions, grantResults);
        // Only the first result is read because the 123 request asks for one permission; an empty
        // array, as Android gives when the request is interrupted, is skipped by the length check.
        if(requestCode == 123 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            listenerScreenShot();

        if(permissionsResultinterface!=null)permissionsResultinterface.RequestPermissionsFinish();
    }

    public interface PermissionsResultInterface {
        void RequestPermissionsFinish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //页面停止后取消等待dialog
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returned to BaseActivity through initContentView as the layout resource id.
     */
    public abstract int weiWoInitContentView(Bundle savedInstanceState);

    public abstract int weiWoInitVariableId();

    /**
     * 换肤
     */
    @Override
    public void changeThemeColor() {
        // A stored true flag in "security_prefs" loads the outside skin named by
        // App.OUT_RES_SKIN_NAME. Otherwise the stored theme tag picks the "other" skin when it
        // equals BLUE's tag, and any other or missing tag restores the default theme.
        boolean isLoadOutResSkin = SPCommon.getCommon("security_prefs").getBoolean("load_out_res_skin_key",false);
        if(isLoadOutResSkin)
            SkinCompatManager.getInstance().loadSkin(App.OUT_RES_SKIN_NAME, null, Integer.MAX_VALUE);
        else {
            String themeColor = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
            if(ThemeColor.BLUE.getTag().equals(themeColor))
                SkinCompatManager.getInstance().loadSkin("other", null, 1);
            else
                SkinCompatManager.getInstance().restoreDefaultTheme();
        }
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Returns skin-support's delegate so views inflated through AppCompat can be reskinned
        // when a skin loads.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * Takes effect at the next onResume, when a new watcher is built.
     */
    public void setHomeListener(HomeWatcherUtils.OnHomePressedListener homeListener) {
        this.homeListener = homeListener;
    }

    /**
     * Shows a full-screen guide image once per sign key, except for role 5. The flag is stored as
     * soon as the image is added, so it won't show again even if it is never tapped; a tap removes
     * it.
     */
    public void showExplain(ViewGroup layout, int resId, String sign) {
        if(5 == LocalConstants.getInstance().getWeiWoLoginInfo().getRole())
            return;
        if(!SPCommon.getCommon("common_config").getBoolean(sign,false)) {
            ImageView imageView = new ImageView(this);
            layout.addView(imageView);
            // addView has already given the image default layout params from the parent, so they
            // are not null here.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Sized to the real device height and width, so the image covers the whole screen,
            // stretched by FIT_XY.
            layoutParams.height = DisplayCommon.getCommom().getDeviceRealHeight(this);
            layoutParams.width = DisplayCommon.getCommom().getDeviceRealWidth(this);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(resId);
            imageView.setOnClickListener(view -> {
                layout.removeView(imageView);
            });
            SPCommon.getCommon("common_config").put(sign,true);
        }
    }

    protected void listenerScreenShot() {
        //定义截屏接口并监听是否有截图生成
        if (screenManager != null)
            screenManager.stopListen();
        screenManager = ScreenShotListenManager.newInstance(this);
        screenManager.startListen();
        screenManager.setListener(imagePath -> {
            // Example: if "/a.png" is reported twice, the second report is ignored; a later
            // "/b.png" opens the screen again.
            if (!WeiWoBaseActivity.imagePath.equals(imagePath)) {
                WeiWoBaseActivity.imagePath = imagePath;
                jumpDialogByCallPhone(WeiWoBaseActivity.imagePath);
            }
        });
    }

    /**
     * 截图后跳转到ShowRightLabelActivity并传入截图路径
     *
     */
    private void jumpDialogByCallPhone(String imagePath) {
        Intent intent = new Intent(this, ShowRightLabelActivity.class);
        // ShowRightLabelActivity reads the path under this extra key.
        intent.putExtra("select_feedback_img", imagePath);
        startActivity(intent);
        // The same animation is passed for both the entering and the exiting screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left);
    }
}
