/*
 * Base Activity for the SDK screens. On create it removes the title bar, picks the blue or red
 * theme from ApplicationValue.isOperation, and sets up a HookWindowManager that getSystemService
 * then consults for WINDOW_SERVICE. It also installs a touch listener that hides the keyboard.
 * Subclasses wire the shared title bar through the setSdkTitle overloads, whose default back
 * action finishes the activity and whose default close action returns to HomeActivity. It also
 * keeps one reusable Toast, two loading dialogs (one shown directly and one switched through the
 * main looper), and helpers for the soft keyboard, ViewModels and larger touch areas.
 */
package com.mc.resourcesv2.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvibex.oss2.HomeActivity;
import com.obvibex.oss2.R;
import com.obvibex.oss2.hook.HookWindowManager;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.view.LoadingDialog;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.HashMap;

public abstract class BaseAppActivity extends Activity {
    protected Context context;
    protected final String TAG = getClass().getName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any setContentView, so subclasses should set their content only after
        // super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if ( ApplicationValue.isOperation ){
            setTheme(R.style.titlebarstyleblue);
        }else {
            setTheme(R.style.titlebarstylered);
        }
        // getSystemService below reads this field for WINDOW_SERVICE without a null check, so it
        // has to be set before such lookups.
        mHookWindowManager = new HookWindowManager();
        mHookWindowManager.init(this);
        context = this;
        // Registered here so that every subclass gets tap-to-hide-keyboard without extra code.
        keyBallDismiss();
    }

    /**
     * Only sets the text; unlike setSdkTitle, it attaches no button listeners.
     */
    public void setOnlySdkTitle(String title) {
        if (this.findViewById(R.id.sdk_title) != null) {
            if (title != null) ((TextView) this.findViewById(R.id.sdk_title)).setText(title);
        }
    }

    /**
     * Each bar element is optional and missing ids are skipped. The menu gets an empty listener,
     * so it accepts taps but does nothing.
     */
    public void setSdkTitle(String title) {
        if (this.findViewById(R.id.sdk_title) != null) {
            if (title != null) ((TextView) this.findViewById(R.id.sdk_title)).setText(title);
        }
        if (this.findViewById(R.id.sdk_back) != null) {
            this.findViewById(R.id.sdk_back).setOnClickListener(view -> this.finish());
        }
        if (this.findViewById(R.id.sdk_close) != null) {
            this.findViewById(R.id.sdk_close).setOnClickListener(view -> closeSdk());
        }
        if (this.findViewById(R.id.sdk_menu) != null) {
            this.findViewById(R.id.sdk_menu).setOnClickListener(view -> {
            });
        }

    }

    public void setSdkTitle(String title, View.OnClickListener onClickListener) {
        if (this.findViewById(R.id.sdk_title) != null) {
            if (title != null) ((TextView) this.findViewById(R.id.sdk_title)).setText(title);
        }
        if (this.findViewById(R.id.sdk_back) != null) {
            // In this overload, back is wired only when a title is given; a null title leaves back
            // without a handler.
            if (title != null)
                this.findViewById(R.id.sdk_back).setOnClickListener(view -> this.finish());
        }
        if (this.findViewById(R.id.sdk_close) != null) {
            this.findViewById(R.id.sdk_close).setOnClickListener(view -> closeSdk());
        }
        if (this.findViewById(R.id.sdk_menu) != null) {
            this.findViewById(R.id.sdk_menu).setOnClickListener(onClickListener);
        }

    }

    /**
     * sdkFinish replaces the default finish on back, while close keeps closeSdk.
     */
    public void setSdkTitle(String title, View.OnClickListener sdkFinish, View.OnClickListener onClickListener) {
        if (this.findViewById(R.id.sdk_title) != null) {
            if (title != null) ((TextView) this.findViewById(R.id.sdk_title)).setText(title);
        }
        if (this.findViewById(R.id.sdk_back) != null) {
            this.findViewById(R.id.sdk_back).setOnClickListener(sdkFinish);
        }
        if (this.findViewById(R.id.sdk_close) != null) {
            this.findViewById(R.id.sdk_close).setOnClickListener(view -> closeSdk());
        }
        if (this.findViewById(R.id.sdk_menu) != null) {
            this.findViewById(R.id.sdk_menu).setOnClickListener(onClickListener);
        }

    }

    public void setSdkTitle(String title, View.OnClickListener sdkFinish, View.OnClickListener onClickListener, View.OnClickListener sdkClose) {
        if (this.findViewById(R.id.sdk_title) != null) {
            if (title != null) ((TextView) this.findViewById(R.id.sdk_title)).setText(title);
        }
        if (this.findViewById(R.id.sdk_back) != null) {
            this.findViewById(R.id.sdk_back).setOnClickListener(sdkFinish);
        }
        if (this.findViewById(R.id.sdk_close) != null) {
            this.findViewById(R.id.sdk_close).setOnClickListener(sdkClose);
        }
        if (this.findViewById(R.id.sdk_menu) != null) {
            this.findViewById(R.id.sdk_menu).setOnClickListener(onClickListener);
        }

    }

    public void closeSdk() {
        //默认返回首页，可以重写
        Intent intent = new Intent(this, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing HomeActivity in the
        // task and brings it to the front; request code 100 is not checked in this class.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 100);
    }

    /**
     * Shows a one-entry drop-down below view, with the entry's text under the key "text". Choosing
     * it dismisses the popup and calls clickListener with a null view, so the listener must not
     * use its argument.
     */
    public void showPopupDialog(View view, String val, View.OnClickListener clickListener) {
        HashMap<String, Object> orgMenu = new HashMap<>();
        orgMenu.put("text", val);
        PopupDialog popupDialog = new PopupDialog(this).setListener((popupWinow, index) -> {
            popupWinow.dismiss();
            if (clickListener != null) {
                clickListener.onClick(null);
            }
        });
        popupDialog.addMenu(orgMenu);
        popupDialog.showAsDropDown(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the plain loading dialog so that it does not outlive the activity's window.
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }

    /**
     * One Toast shared by all toast helpers, so a new message replaces the one showing instead of
     * queueing.
     */
    private Toast toast;


    protected void baseToast(String value) {
        if (value == null || "".equals(value)) {
            return;
        }
        if (toast == null) {
            // Created with the activity context; if baseLongToast runs first, the Toast is made
            // with the application context instead.
            toast = Toast.makeText(this, value, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast.setText(value);
            toast.show();
        }
    }

    protected void baseToast(Object value) {
        if (value == null) {
            // Null is shown as the literal text "null", whereas baseToast(String) ignores null.
            baseToast("null");
        } else {
            baseToast(value.toString());
        }
    }

    /**
     * Once the Toast exists, setText keeps its original duration, so LENGTH_LONG applies only when
     * this call creates the Toast.
     */
    protected void baseLongToast(String value) {
        if (getApplicationContext() == null) {
            return;
        }
        if (value == null || "".equals(value)) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), value, Toast.LENGTH_LONG);
            toast.setText(value);
            toast.show();
        } else {
            toast.setText(value);
            toast.show();
        }
    }


    protected void baseLongToast(Object value) {
        if (value == null) {
            baseLongToast("null");
        } else {
            baseLongToast(value.toString());
        }
    }

    /**
     * Created on the first showDialog and then reused; onDestroy closes it.
     */
    private LoadingDialog loadingDialog;

    protected void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "加载中...");
        }
        loadingDialog.show();
    }

    /**
     * Only hides the dialog; the instance stays for the next showDialog.
     */
    protected void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private LoadingDialog loadingSyncDialog;

    protected void showSyncDialog(boolean isShow) {
        if (isShow) {
            // Each call is posted to the main thread, so show and hide run in the order they
            // were requested.
            new Handler(Looper.getMainLooper()).post(() -> showSyncDialog());
        } else {
            new Handler(Looper.getMainLooper()).post(() -> dismissSyncDialog());
        }
    }

    /**
     * Runs on the main thread (see showSyncDialog(boolean)). Any earlier dialog is dismissed
     * first.
     */
    private synchronized void showSyncDialog() {
        dismissSyncDialog();
        loadingSyncDialog = new LoadingDialog(this, "加载中...");
        loadingSyncDialog.show();
    }

    private synchronized void dismissSyncDialog() {
        if (loadingSyncDialog != null) {
            loadingSyncDialog.dismiss();
            // Cleared so that a second dismiss does nothing and the next show builds a fresh
            // dialog.
            loadingSyncDialog = null;
        }
    }



    /**
     * 点击空白位置 隐藏键盘
     **/
    protected void keyBallDismiss() {
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs; ACTION_UP calls performClick so the click is reported too.
        getWindow().getDecorView().setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 隐藏键盘
                    hideSoftInputFromWindow(v);
                    break;
                case MotionEvent.ACTION_UP:
                    v.performClick();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    /**
     * 打开输入法
     */
    protected void showSoftInputFromWindow(EditText view) {

        // Focusability is forced first, because showSoftInput only acts on a view that has focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, 0);
        }

    }

    /**
     * Uses this activity's getSystemService override, which changes only WINDOW_SERVICE, and the
     * given view's window token. HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
     */
    protected void hideSoftInputFromWindow(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            //隐藏键盘
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private HookWindowManager mHookWindowManager;
    @Override
    public Object getSystemService(String name) {
        // Only WINDOW_SERVICE is redirected: if the hook has a window manager it is returned,
        // otherwise the normal lookup runs.
        if (Context.WINDOW_SERVICE.equals(name)) {
            Object realWindowManager = mHookWindowManager.getRealWindowManager();
            if (realWindowManager != null) {
                return realWindowManager;
            }
        }
        return super.getSystemService(name);
    }

    /**
     * Scoped to the given activity, so calls with the same activity and class return the same
     * instance.
     */
    public <T extends ViewModel> T obtainViewModel(FragmentActivity activity, Class<T> viewModelClass) {
        return new ViewModelProvider(activity).get(viewModelClass);
    }
    public void addDefaultScreenArea(View innerView, int outerValue) {
        addDefaultScreenArea(innerView, outerValue, outerValue, outerValue, outerValue);
    }
    public void addDefaultScreenArea(View innerView, double outerValue) {
        // The cast truncates toward zero, so 12.9 becomes 12.
        int mOuter = (int)outerValue;
        addDefaultScreenArea(innerView, mOuter, mOuter, mOuter, mOuter);
    }

    /**
     * Grows innerView's tap area by the given pixels on each side, through a TouchDelegate on its
     * parent. The work is posted so the hit rect is read after layout; a hit rect of (10,10,50,50)
     * with 8 on every side becomes (2,2,58,58). A parent holds one TouchDelegate, so a later call
     * for a sibling replaces this one.
     */
    public void addDefaultScreenArea(View innerView, int top, int bottom, int left, int right) {
        // innerView must already have a View parent, because this cast runs immediately rather
        // than inside the posted block.
        final View parent = (View) innerView.getParent();//父级
        parent.post(() -> {
            Rect r = new Rect();
            innerView.setEnabled(true);
            innerView.getHitRect(r);
            r.top -= top;
            r.bottom += bottom;
            r.left -= left;
            r.right += right;

            TouchDelegate touchDelegate = new TouchDelegate(r, innerView);
            if (innerView.getParent() instanceof View) {
                //设置触摸代理
                ((View) innerView.getParent()).setTouchDelegate(touchDelegate);
            }

        });
    }
}
