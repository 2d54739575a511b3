/*
 * A base activity that applies one of four themes, sets up window styling, and registers two
 * result launchers while it is being created. It gives subclasses shared helpers for title bars,
 * toasts, loading dialogs, the keyboard, enlarged touch areas, notifications, boolean preferences
 * and dialing. Results from the launchers arrive in the two overridable onActivityResult
 * overloads. getSystemService hands out the HookWindowManager's window manager, so
 * mHookWindowManager must exist before any window-service lookup goes through this activity.
 * onDestroy unregisters both launchers and closes the plain loading dialog.
 */
package com.mc.resourcesv2.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvibex.oss2.HomeActivity;
import com.obvibex.oss2.R;
import com.obvibex.oss2.hook.HookWindowManager;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.view.LoadingDialog;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.HashMap;

/**
 * Subclasses override isCompatible, isDarkMode and the onActivityResult overloads to change the
 * theme, the status bar text and result handling.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    protected final String TAG = getClass().getName();
    protected Context context;
    /**
     * A single Toast that every toast helper shares, so a new message replaces the one on screen
     * instead of queuing behind it.
     */
    private Toast toast;
    private LoadingDialog loadingDialog;
    /**
     * Kept apart from loadingDialog: this one is built fresh on each show and set to null on
     * dismiss.
     */
    private LoadingDialog loadingSyncDialog;
    /**
     * 状态栏通知管理器
     */
    private NotificationManager manager;

    /**
     * 跳转Activity的接收
     */
    public ActivityResultLauncher<Intent> startActivityLauncher;
    /**
     * Empty hook that receives the result of any launch made with startActivityLauncher;
     * subclasses override it to read the result code and data.
     */
    public void onActivityResult(ActivityResult result) {}

    /**
     * 拍照结果的接收
     */
    public ActivityResultLauncher<Uri> takePictureLauncher;
    /**
     * Empty hook for takePictureLauncher; the Boolean is the TakePicture contract's flag for
     * whether the image was saved to the given Uri.
     */
    public void onActivityResult(Boolean result) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme depends on two switches. isCompatible picks the Compatible style family, and
        // ApplicationValue.isOperation picks blue over red. For example, false and true gives
        // AppBlueTheme.
        if(isCompatible()) {
            if(ApplicationValue.isOperation) {
                setTheme(R.style.AppBlueCompatibleTheme);
            }else {
                setTheme(R.style.AppRedCompatibleTheme);
            }
        }else {
            if(ApplicationValue.isOperation) {
                setTheme(R.style.AppBlueTheme);
            }else {
                setTheme(R.style.AppRedTheme);
            }

            // isDarkMode returns true unless it is overridden, so dark status bar text is applied
            // by default on the non-compatible path.
            if (isDarkMode()) {
                //如果是深色模式，就设置状态栏的字体颜色为深色
                setStatusBarTextDarkMode();
            }

            //设置窗口背景变暗程度为0
            Window window = getWindow();
            if(window != null) {
                // A dim amount of 0 stops the window from darkening what lies behind it.
                window.setDimAmount(0);
            }
        }

        /**
         * 初始化HookWindowManager
         */
        mHookWindowManager = new HookWindowManager();
        // getSystemService reads mHookWindowManager for WINDOW_SERVICE lookups, so it is created
        // and initialised here.
        mHookWindowManager.init(this);

        /*
            注册跳转Activity和拍照的结果接收方法
         */
        context = this;
        // AndroidX requires registerForActivityResult to run before the activity is started, which
        // is why it happens in onCreate. Each method reference binds to the overload whose
        // parameter type matches the contract's output.
        startActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onActivityResult);
        takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                this::onActivityResult);

        // Installs the decor-view touch listener that hides the keyboard on touch.
        keyBallDismiss();
    }

    /**
     * 设置标题栏名称
     *
     * @param text 标题栏名称
     */
    public void setOnlySdkTitle(String text) {
        // Sets only the title text and installs no click listeners, unlike setSdkTitle.
        if (findViewById(R.id.sdk_title) != null && text != null) {
            ((TextView) findViewById(R.id.sdk_title)).setText(text);
        }
    }

    /**
     * 设置标题栏名称
     *
     * @param text 标题栏名称
     */
    public void setSdkTitle(String text) {
        // Default wiring: back finishes this activity, close returns to HomeActivity, and menu
        // gets a listener that does nothing. A missing view or a null text is skipped.
        if (findViewById(R.id.sdk_title) != null && text != null) {
            ((TextView) findViewById(R.id.sdk_title)).setText(text);
        }

        if (findViewById(R.id.sdk_back) != null) {
            findViewById(R.id.sdk_back).setOnClickListener(v -> finish());
        }

        if (findViewById(R.id.sdk_close) != null) {
            findViewById(R.id.sdk_close).setOnClickListener(v -> closeSdk());
        }

        if (findViewById(R.id.sdk_menu) != null) {
            findViewById(R.id.sdk_menu).setOnClickListener(v -> {
            });
        }
    }

    /**
     * 设置标题栏名称
     *
     * @param text 标题栏名称
     */
    public void setSdkTitle(String text, View.OnClickListener menuCallback) {
        if (findViewById(R.id.sdk_title) != null && text != null) {
            ((TextView) findViewById(R.id.sdk_title)).setText(text);
        }

        if (findViewById(R.id.sdk_back) != null) {
            findViewById(R.id.sdk_back).setOnClickListener(v -> finish());
        }

        if (findViewById(R.id.sdk_close) != null) {
            findViewById(R.id.sdk_close).setOnClickListener(v -> closeSdk());
        }

        if (findViewById(R.id.sdk_menu) != null) {
            findViewById(R.id.sdk_menu).setOnClickListener(menuCallback);
        }
    }

    /**
     * 设置标题栏名称
     *
     * @param text 标题栏名称
     */
    public void setSdkTitle(String text, View.OnClickListener backCallback, View.OnClickListener menuCallback) {
        if (findViewById(R.id.sdk_title) != null && text != null) {
            ((TextView) findViewById(R.id.sdk_title)).setText(text);
        }

        if (findViewById(R.id.sdk_back) != null) {
            findViewById(R.id.sdk_back).setOnClickListener(backCallback);
        }

        if (findViewById(R.id.sdk_close) != null) {
            findViewById(R.id.sdk_close).setOnClickListener(v -> closeSdk());
        }

        if (findViewById(R.id.sdk_menu) != null) {
            findViewById(R.id.sdk_menu).setOnClickListener(menuCallback);
        }
    }

    /**
     * 设置标题栏名称
     *
     * @param text 标题栏名称
     */
    public void setSdkTitle(String text, View.OnClickListener backCallback, View.OnClickListener menuCallback, View.OnClickListener closeCallback) {
        if (findViewById(R.id.sdk_title) != null && text != null) {
            ((TextView) findViewById(R.id.sdk_title)).setText(text);
        }

        if (findViewById(R.id.sdk_back) != null) {
            findViewById(R.id.sdk_back).setOnClickListener(backCallback);
        }

        if (findViewById(R.id.sdk_close) != null) {
            findViewById(R.id.sdk_close).setOnClickListener(closeCallback);
        }

        if (findViewById(R.id.sdk_menu) != null) {
            findViewById(R.id.sdk_menu).setOnClickListener(menuCallback);
        }
    }

    /**
     * 关闭界面
     */
    public void closeSdk() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity forward and finishes the
        // activities above it. Because the launch uses startActivityForResult with code 100, any
        // result skips startActivityLauncher and its hook.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 100);
    }

    /**
     * 弹窗界面，当点击菜单条目的时候自动关闭
     *
     * @param titleValue          菜单条目文本
     * @param dialogItemClickItem 弹窗界面条目点击监听回调
     */
    public void showPopupDialog(View view, String titleValue, View.OnClickListener dialogItemClickItem) {
        // Builds a one-item menu whose "text" entry is the label. The click handler ignores the
        // key, closes the popup and calls the callback with a null View.
        HashMap<String, Object> item = new HashMap<>();
        item.put("text", titleValue);
        PopupDialog logOutPopupDialog = new PopupDialog(this).setListener((popupWindow, key) -> {
            popupWindow.dismiss();
            if (dialogItemClickItem != null)
                dialogItemClickItem.onClick(null);
        });
        logOutPopupDialog.addMenu(item);
        logOutPopupDialog.showAsDropDown(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }

        //注销用于接收跳转Activity的接收对象
        startActivityLauncher.unregister();
        startActivityLauncher = null;

        //注销拍照结果的接收对象
        takePictureLauncher.unregister();
        takePictureLauncher = null;
    }

    /**
     * These setTitle overloads use the R.id.title, back and menu views, which are separate from
     * the sdk_ views handled above.
     */
    protected void setTitle(String titleText, View.OnClickListener backClickListener, View.OnClickListener menuClickListener) {
        setTitle(titleText, backClickListener);

        Button menuButton = (Button) findViewById(R.id.menu);
        if (menuButton != null) {
            menuButton.setOnClickListener(menuClickListener);
        }
    }

    protected void setTitle(String titleText, View.OnClickListener backClickListener) {
        setTitleText(titleText);
        Button backButton = (Button) findViewById(R.id.back);
        if (backButton != null) {
            backButton.setOnClickListener(backClickListener);
        }
    }

    protected void setTitleText(String titleText) {
        TextView titleTextView = (TextView) findViewById(R.id.title);
        if (titleTextView != null) {
            titleTextView.setText(titleText);
        }
    }


    protected void setStateBarTitle(View titleLayout) {
        if (titleLayout != null) {
            // Top padding equal to the status bar height keeps the title layout's content below
            // the status bar.
            titleLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    protected int getStatusBarHeight() {
        Resources resources = getResources();
        // If the platform has no such dimen, the id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    /**
     * 弹窗口显示
     */
    protected void baseToast(String text) {
        // Null and empty text are ignored. Reusing the toast means rapid calls update a single
        // toast instead of stacking several.
        if (text == null || "".equals(text)) return;
        if (toast == null) {
            toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    protected void baseToast(Object text) {
        if (text == null) {
            // A null object is shown as the literal text "null" rather than ignored.
            baseToast("null");
            return;
        }
        baseToast(text.toString());
    }

    /**
     * This shares the toast field with baseToast, so the duration is fixed by whichever call
     * creates it. For example, baseToast("a") followed by baseLongToast("b") shows "b" for the
     * short duration.
     */
    protected void baseLongToast(String text) {
        if (getApplicationContext() == null) return;
        if (text != null && !"".equals(text)) {
            if (toast == null)
                toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
            toast.setText(text);
            toast.show();
        }
    }

    protected void baseLongToast(Object text) {
        if (text == null) {
            baseLongToast("null");
            return;
        }
        baseLongToast(text.toString());
    }

    /**
     * 加载中
     */
    protected void showDialog(String text) {
        // The text is used only when the dialog is created. A later showDialog("B") after
        // showDialog("A") still shows "A".
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, text);
        }
        loadingDialog.show();
    }

    /**
     * 加载中
     */
    protected void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "加载中...");
        }
        loadingDialog.show();
    }

    /**
     * 关闭加载窗口
     */
    protected void dismissDialog() {
        // Hides the dialog but keeps the instance for reuse; onDestroy closes it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 同步加载中
     */
    protected void showSyncDialog(boolean isShow) {
        // Safe to call from any thread, because the real show and dismiss run on the main looper.
        if (isShow) {
            // Each call is posted to the main thread, so show and hide run in the order they
            // were requested.
            new Handler(Looper.getMainLooper()).post(() -> showSyncDialog());
        } else {
            new Handler(Looper.getMainLooper()).post(() -> dismissSyncDialog());
        }
    }

    /**
     * 同步加载中
     */
    private synchronized void showSyncDialog() {
        // Dismisses any previous sync dialog first, so at most one is on screen. Both methods are
        // synchronized on this activity.
        dismissSyncDialog();
        loadingSyncDialog = new LoadingDialog(this, "加载中...");
        loadingSyncDialog.show();
    }

    /**
     * 同步关闭加载窗口
     */
    private synchronized void dismissSyncDialog() {
        if (loadingSyncDialog != null) {
            loadingSyncDialog.dismiss();
            loadingSyncDialog = null;
        }
    }

    protected void keyBallDismiss() {
        // Returning false leaves the event unconsumed, so normal touch handling continues after
        // the keyboard is hidden.
        getWindow().getDecorView().setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //隐藏键盘
                    hideSoftInputFromWindow(v);
                    break;
                case MotionEvent.ACTION_UP:
                    //触发View本身的点击事件
                    v.performClick();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    protected void showSoftInputFromWindow(EditText editText) {
        // The EditText must be focusable and focused before showSoftInput, because the input
        // method attaches to the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(editText, 0);
        }
    }

    protected void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 是否是一个兼容的Activity
     */
    protected boolean isCompatible() {
        // Defaults to false; returning true selects the Compatible themes and skips the status bar
        // and dim settings.
        return false;
    }

    /**
     * 获取是否是深色模式
     */
    protected boolean isDarkMode() {
        return true;
    }

    /**
     * 设置状态栏字体颜色为深色
     */
    protected void setStatusBarTextDarkMode() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // lets the window draw the bar so the light flag takes effect. setSystemUiVisibility
        // replaces every other UI flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // set status text dark
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * 对 WindowManager 进行 Hook 的管理器
     */
    private HookWindowManager mHookWindowManager;

    /**
     * The model is scoped to the activity passed in, not necessarily this one, so repeated calls
     * with the same activity and class return the same instance.
     */
    public <T extends ViewModel> T obtainViewModel(FragmentActivity activity, Class<T> modelClass) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        return viewModelProvider.get(modelClass);
    }

    /**
     * 添加边界范围
     */
    public void addDefaultScreenArea(View view, double default_extra_space) {
        // The double is truncated toward zero, so 12.7 adds 12 px on all four sides.
        int extra_space = (int) default_extra_space;
        addDefaultScreenArea(view, extra_space, extra_space, extra_space, extra_space);
    }

    /**
     * 添加边界范围
     */
    public void addDefaultScreenArea(View view, int extra_space_top, int extra_space_bottom, int extra_space_left, int extra_space_right) {
        // The parent must be a View, or the cast throws. Posting to the parent defers the work
        // until after layout, so getHitRect returns real bounds.
        View parent = (View) view.getParent();
        parent.post(() -> {
            // The bounds for the extra touch area LEFT, TOP, RIGHT, BOTTOM.
            Rect touchDelegateBounds = new Rect();
            view.setEnabled(true);
            // The view's touch target bounds in the coordinates of its parent.
            view.getHitRect(touchDelegateBounds);

            // Example: a hit rect of (10,10,50,50) with 8 px on each side becomes (2,2,58,58) in
            // parent coordinates.
            touchDelegateBounds.top -= extra_space_top;
            touchDelegateBounds.bottom += extra_space_bottom;
            touchDelegateBounds.left -= extra_space_left;
            touchDelegateBounds.right += extra_space_right;

            TouchDelegate touchDelegate = new TouchDelegate(touchDelegateBounds, view);

            // A parent holds only one TouchDelegate, so a later call for another child of the same
            // parent replaces this one.
            if (view.getParent() instanceof View) {
                ((View) view.getParent()).setTouchDelegate(touchDelegate);
            }
        });
    }

    /**
     * 拦截系统服务，申请 WindowManager 时返回 HookWindowManager 提供的实例
     */
    @Override
    public Object getSystemService(String name) {
        // Only WINDOW_SERVICE is redirected, and only when the hook returns a non-null manager;
        // every other name goes through the normal lookup.
        if (WINDOW_SERVICE.equals(name)) {
            Object fake = mHookWindowManager.getRealWindowManager();
            if (fake != null) {
                return fake;
            }
        }
        return super.getSystemService(name);
    }

    /**
     * 用于接收跳转Activity结果的协定
     */
    protected ActivityResultContracts.StartActivityForResult getStartActivity() {
        // Each call returns a new contract; onCreate builds its own contracts instead of calling
        // these methods.
        return new ActivityResultContracts.StartActivityForResult();
    }

    /**
     * 用于接收拍照结果的协定
     */
    protected ActivityResultContracts.TakePicture getTakePicture() {
        return new ActivityResultContracts.TakePicture();
    }

    /**
     * 发送状态栏通知
     */
    public void sendNotification(int number, String content, String title){
        //对状态栏管理器进行初始化
        manager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        //当手机版本号不低于26时，需构建渠道(channel)
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // The channel id "increase" must match the id given to the builder below. On API 26
            // and later a notification on an unknown channel is not shown.
            NotificationChannel channel=new NotificationChannel("increase","通知", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        //构建通知
        NotificationCompat.Builder builder=new NotificationCompat.Builder(this,"increase");
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setColor(Color.parseColor("#000000"));
        builder.setSmallIcon(App.getAppIcon());
        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true);
        Notification notification= builder.build();

        //显示通知
        manager.notify(number, notification);
    }

    /**
     * 取消发出的通知
     *
     * @param number 通知编号，用于区分不同通知
     */
    public void cancelNotification(int number){
        // manager is assigned only in sendNotification, so this must follow at least one
        // sendNotification call on this activity.
        manager.cancel(number);
    };

    /**
    *获得SharePreference内的值
    * 如果没有找到就创建这个SharePreference文件
     */
    protected boolean getSpBoole(String table, String key) {
        // A missing key, or a file that does not exist yet, reads as false.
        SharedPreferences sp = getSharedPreferences(table, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    /**
     * 设置SharePreference内的值
     */
    protected void setSpBoole(String table, String key, boolean value) {
        SharedPreferences sp = getSharedPreferences(table, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // apply updates the in-memory values at once and writes to disk asynchronously.
        edit.putBoolean(key, value).apply();
    }

    protected void callPhone(String phoneNumber){
        if(phoneNumber == null || phoneNumber.equals("")){
            baseToast("电话号码为空");
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    protected String getNetworkError(Throwable e) {
        // String.format turns a null message into "null", so an exception without a message
        // produces "网络异常：null".
        return String.format("网络异常：%s", e.getMessage());
    }
}
