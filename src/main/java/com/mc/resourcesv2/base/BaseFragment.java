/*
 * Provides a Fragment base that inflates getLayout() into baseView. In onActivityCreated it sets
 * gson, context and activity, sets the host window's dim amount to 0, and runs initView,
 * initMapView, initData, initListener and initService in that order. The other helpers work on
 * that state: toasts, posting to the constructing thread, a lazily built LoadingDialog, status-bar
 * padding, showing and hiding the keyboard and tracking it, dialing a number, text and visibility
 * setters, activity-scoped ViewModels, larger touch areas, title-bar wiring and a one-item popup.
 * Keyboard listeners added to the activity's window views are removed in onDestroyView, and the
 * loading dialog is closed in onDestroy.
 */
package com.mc.resourcesv2.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.obvibex.oss2.HomeActivity;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.view.LoadingDialog;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment {
    protected static String TAG = "FRAGMENT_TEST";
    protected FragmentActivity activity;
    protected Context context;
    protected View baseView;
    protected Gson gson;
    private Toast toast;
    /**
     * Protected so subclasses can post to it directly; it is bound to the looper of the thread
     * that built the fragment.
     */
    protected Handler mHandler = new Handler();
    private final Thread mUiThread = Thread.currentThread();
    private LoadingDialog loadingDialog;
    /**
     * Last value in pixels computed by the listener that addOnSoftKeyBoardVisibleListener
     * installs; stays 0 until that listener has run.
     */
    protected int keyboardHeight;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardHeightListener;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardVisibleListener;
    /**
     * The views the two layout listeners were registered on, kept so onDestroyView can unregister
     * them from the same observers.
     */
    private View keyboardDecorView;
    private View keyboardRootView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseView = inflater.inflate(getLayout(), container, false);
        return baseView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gson = GsonUtils.getGson();
        context = getContext();
        activity = getLifecycleActivity();
        if (activity != null && activity.getWindow() != null) {
            // Skipped when there is no activity or window; a dim amount of 0 means nothing behind
            // the window is darkened.
            activity.getWindow().setDimAmount(0.0f);
        }
        initView();
        // Gets the saved state so a map view can restore itself; it runs after initView and before
        // initData.
        initMapView(savedInstanceState);
        initData();
        initListener();
        initService();
    }

    /**
     * 该方法用来获取baseView的对应id的控件
     *
     * @param id R获取到的id
     * @param <T> 泛型
     * @return T 指定控件
     */
    protected <T extends View> T findViewById(int id) {
        return baseView.findViewById(id);
    }

    /**
     * 该方法用来弹出消息
     *
     * @param msg 消息
     */
    protected void baseToast(String msg) {
        if (getLifecycleActivity() == null) {
            return;
        }
        // Null or empty messages are dropped, so nothing is shown for them.
        if (msg == null || "".equals(msg)) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_SHORT);
            toast.setText(msg);
            toast.show();
        }else {
            toast.setText(msg);
            toast.show();
        }
    }

    protected final void runOnUiThread(Runnable runnable) {
        if (Thread.currentThread() != mUiThread) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * 显示加载dialog
     */
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getLifecycleActivity(), "加载中...");
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载dialog
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void setStateBarTitle(View stateBarView){
        if (stateBarView != null){
            // Top padding equal to the status bar height moves the view's content below the status
            // bar area.
            stateBarView.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    protected int getStatusBarHeight(){
        Resources resources = getResources();
        // The platform dimen is looked up by name at runtime and returned in pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    protected void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(editText, 0);
        }
    }

    protected void hideSoftInputFromWindow(View decorView) {
        // Uses the context field, so onActivityCreated must have run; HIDE_NOT_ALWAYS leaves a
        // keyboard that was opened with SHOW_FORCED on screen.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(decorView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 添加监听软件盘（是否弹出）
     */
    protected void addOnSoftKeyBoardVisibleListener(){
        //获取当前界面可视部分
        View decorView = activity.getWindow().getDecorView();
        // Each call adds this listener and the one in setListenerToRootView. onDestroyView removes
        // only the last pair, so call this once per view.
        keyboardDecorView = decorView;
        // Runs on every layout pass of the decor view. Example: decor height 2340, a visible frame
        // from 80 to 1400 (1320 tall) and a status bar of 80 give keyboardHeight 2340 - 1320 - 80
        // = 940.
        keyboardHeightListener = () -> {
            //获取屏幕的高度
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            //屏幕高度
            int screenHeight = rect.bottom - rect.top;
            int height = decorView.getHeight();
            int statusBarHeight = 0;
            try {
                // The status bar height is read by reflection from the internal dimen class; if
                // any step throws, it stays 0 and keyboardHeight then also includes the status
                // bar.
                Class<?> resource = Class.forName("com.android.internal.R$dimen");
                Object object = resource.newInstance();
                final int id = Integer.parseInt(resource.getField("status_bar_height").get(object).toString());
                //statusBarHeight是上面所求的状态栏的高度
                statusBarHeight = context.getResources().getDimensionPixelSize(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //键盘高度
            keyboardHeight = height - screenHeight - statusBarHeight;
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardHeightListener);

        // Adds the second listener, which reports visibility; both listeners use activity, so call
        // this only after onActivityCreated.
        setListenerToRootView();
    }

    private void setListenerToRootView() {
        // Watches the activity's content view; the listener fires on every global layout, so
        // onSoftKeyBoardVisible can receive the same value several times in a row.
        final View activityRootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        keyboardRootView = activityRootView;
        keyboardVisibleListener =
                () -> {
                    boolean isKeyboardShown = isKeyboardShown(activityRootView);
                    //键盘显示或者隐藏都会触发
                    onSoftKeyBoardVisible(isKeyboardShown);
                };
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardVisibleListener);
    }

    private static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Removing from an observer that is no longer alive throws, so such observers are skipped
        // here.
        if (view != null && listener != null && view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * keyboard可见
     *
     * @param visible 可见度
     */
    protected void onSoftKeyBoardVisible(boolean visible){}

    private boolean isKeyboardShown(View rootView) {
        // The keyboard counts as shown when the content view's bottom lies more than 100dp below
        // the visible frame's bottom. Example: density 2.75 gives a 275 px threshold; a bottom of
        // 2200 against a visible bottom of 1300 differs by 900, so it returns true.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    protected void callPhone(String phone) {
        // Null or empty numbers only show a toast. Otherwise ACTION_DIAL opens the dialer with the
        // tel: number filled in without placing the call, started through the context field that
        // onActivityCreated sets.
        if (!(phone == null || phone.equals(""))) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            context.startActivity(intent);
        } else {
            baseToast("电话号码为空");
        }
    }

    protected void setText(int id, Object obj) {
        // Missing views and views that are not a TextView are ignored; null shows as empty text
        // and any other object goes through string concatenation, so 5 becomes "5".
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(obj == null ? "" : obj + "");
        }
    }

    protected void setVisibility(int id, Object obj) {
        // Only null and the empty String count as empty: 0, false or an empty list still make the
        // view VISIBLE. The id must exist in baseView, or the call fails.
        if (obj == null || "".equals(obj)) {
            findViewById(id).setVisibility(View.GONE);
        } else {
            findViewById(id).setVisibility(View.VISIBLE);
        }
    }

    protected void setVisibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
    }

    public <T extends ViewModel> T obtainViewModel(FragmentActivity activity, @NonNull Class<T> modelClass) {
        // 获取实例
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        // 获取ViewModel对象
        return viewModelProvider.get(modelClass);
    }

    public <T extends ViewModel> T obtainViewModel(@NonNull Class<T> modelClass) {
        // 获取实例
        ViewModelProvider viewModelProvider = new ViewModelProvider(getLifecycleActivity());
        // 获取ViewModel对象
        return viewModelProvider.get(modelClass);
    }

    /**
     * 给控件增加触摸区域
     * <br>注意的一点 对view父类也有影响 触摸区域不要过大
     *
     * @param view 控件
     * @param right 触摸区域大小 注意的一点 对view父类也有影响 触摸区域不要过大
     */
    public void addDefaultScreenArea(final View view, final int right) {
        // The single value is applied to all four sides.
        addDefaultScreenArea(view, right, right, right, right);
    }

    /**
     * @param d 触摸区域大小
     */
    public void addDefaultScreenArea(final View view, final double d) {
        // The cast truncates toward zero, so 12.9 expands each side by 12 px and -0.5 by 0.
        int data = (int) d;
        addDefaultScreenArea(view, data, data, data, data);
    }

    public void addDefaultScreenArea(final View view, final int top, final int bottom, final int left, final int right) {
        ((View) view.getParent()).post(() -> {
            // Posted to the parent so the hit rect is read after layout; the view must already
            // have a View parent. Example: top 10, bottom 10, left 20 and right 20 turn
            // (100,200,140,240) into (80,190,160,250).
            Rect bounds = new Rect();
            //设置当前按钮可点击
            view.setEnabled(true);
            //获取按钮所占区域
            view.getHitRect(bounds);

            //设置up, bottom, left, right四个方向，view触摸区域的扩展
            bounds.top -= top;
            bounds.bottom += bottom;
            bounds.left -= left;
            bounds.right += right;

            //设置触摸代理
            TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
            // The parent keeps one TouchDelegate, so enlarging a second child of the same parent
            // replaces the first child's delegate.
            if (view.getParent() instanceof View) {
                ((View) view.getParent()).setTouchDelegate(touchDelegate);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The decor and content views outlive this fragment's view, so their listeners are removed
        // here and the fields cleared so a new view can register again.
        removeGlobalLayoutListener(keyboardDecorView, keyboardHeightListener);
        removeGlobalLayoutListener(keyboardRootView, keyboardVisibleListener);
        keyboardHeightListener = null;
        keyboardVisibleListener = null;
        keyboardDecorView = null;
        keyboardRootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed and dropped so that a later showDialog builds a new LoadingDialog.
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }

    public int getLayout() {
        // Default 0 names no layout; subclasses must override it so onCreateView can inflate
        // something.
        return 0;
    }

    /**
     * 获取控件
     */
    public void initView() {}

    /**
     * 获取数据
     */
    public void initData() {}

    /*
     * 设置监听器
     */
    public void initListener() {}

    /**
     * @param savedInstanceState 地图需要
     */
    public void initMapView(@Nullable Bundle savedInstanceState) {}

    /*
     * service
     */
    public void initService() {}

    public void setSdkTitle(String title) {
        // Each title-bar view is looked up in getView() and skipped if absent, and a null title
        // leaves the text as it is. Back finishes the activity, close calls closeSdk, and the menu
        // gets a listener that does nothing.
        if (getView() == null) {
            return;
        }
        if (getView().findViewById(R.id.sdk_title) != null && title != null) {
            ((TextView) getView().findViewById(R.id.sdk_title)).setText(title);
        }
        if (getView().findViewById(R.id.sdk_back) != null) {
            getView().findViewById(R.id.sdk_back).setOnClickListener(v -> activity.finish());
        }
        if (getView().findViewById(R.id.sdk_close) != null) {
            getView().findViewById(R.id.sdk_close).setOnClickListener(v -> closeSdk());
        }
        if (getView().findViewById(R.id.sdk_menu) != null) {
            getView().findViewById(R.id.sdk_menu).setOnClickListener(v -> {
            });
        }
    }

    /**
     * Same as the one-argument form, except that the menu view gets the given listener, and null
     * clears it.
     */
    public void setSdkTitle(String title, View.OnClickListener onClickListener) {
        if (getView() == null) {
            return;
        }
        if (getView().findViewById(R.id.sdk_title) != null && title != null) {
            ((TextView) getView().findViewById(R.id.sdk_title)).setText(title);
        }
        if (getView().findViewById(R.id.sdk_back) != null) {
            getView().findViewById(R.id.sdk_back).setOnClickListener(v -> activity.finish());
        }
        if (getView().findViewById(R.id.sdk_close) != null) {
            getView().findViewById(R.id.sdk_close).setOnClickListener(v -> closeSdk());
        }
        if (getView().findViewById(R.id.sdk_menu) != null) {
            getView().findViewById(R.id.sdk_menu).setOnClickListener(onClickListener);
        }
    }

    /**
     * Back and menu take the caller's listeners, while close still calls closeSdk.
     */
    public void setSdkTitle(String title, View.OnClickListener leftListener, View.OnClickListener menuListener) {
        if (getView() == null) {
            return;
        }
        if (getView().findViewById(R.id.sdk_title) != null && title != null) {
            ((TextView) getView().findViewById(R.id.sdk_title)).setText(title);
        }
        if (getView().findViewById(R.id.sdk_back) != null) {
            getView().findViewById(R.id.sdk_back).setOnClickListener(leftListener);
        }
        if (getView().findViewById(R.id.sdk_close) != null) {
            getView().findViewById(R.id.sdk_close).setOnClickListener(v -> closeSdk());
        }
        if (getView().findViewById(R.id.sdk_menu) != null) {
            getView().findViewById(R.id.sdk_menu).setOnClickListener(menuListener);
        }
    }

    /**
     * All three buttons take the caller's listeners, so none of the default actions are installed.
     */
    public void setSdkTitle(String title, View.OnClickListener leftListener, View.OnClickListener menuListener, View.OnClickListener closeListener) {
        if (getView() == null) {
            return;
        }
        if (getView().findViewById(R.id.sdk_title) != null && title != null) {
            ((TextView) getView().findViewById(R.id.sdk_title)).setText(title);
        }
        if (getView().findViewById(R.id.sdk_back) != null) {
            getView().findViewById(R.id.sdk_back).setOnClickListener(leftListener);
        }
        if (getView().findViewById(R.id.sdk_close) != null) {
            getView().findViewById(R.id.sdk_close).setOnClickListener(closeListener);
        }
        if (getView().findViewById(R.id.sdk_menu) != null) {
            getView().findViewById(R.id.sdk_menu).setOnClickListener(menuListener);
        }
    }

    public void closeSdk() {
        // CLEAR_TOP brings an existing HomeActivity in the task to the front and finishes the
        // activities above it; any result goes to the host activity with request code 100.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 100);
    }

    public void showPopupDialog(View view, String title, View.OnClickListener listener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The popup gets one entry whose "text" key holds the title. Choosing it dismisses the
        // popup and calls listener with a null View, so the listener must not use its argument.
        hashMap.put("text", title);
        PopupDialog dialog = new PopupDialog(activity).setListener((dialog1, position) -> {
            dialog1.dismiss();
            if (listener != null) {
                listener.onClick(null);
            }
        });
        dialog.addMenu(hashMap);
        dialog.showAsDropDown(view);
    }

    /**
     * The activity this fragment is attached to, or null when detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
