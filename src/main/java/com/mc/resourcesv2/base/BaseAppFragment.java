/*
 * Gives fragments a shared base. It caches the host activity and context in onCreate, and most
 * helpers read those cached fields rather than asking the fragment again, so before onCreate they
 * are null. The title-bar helpers look up optional title, back, close and menu views inside the
 * fragment's own view and wire whichever exist, and closing returns to HomeActivity. One loading
 * dialog is created lazily, reused by later calls and closed in onDestroy. The remaining helpers
 * cover toasts, the soft keyboard, status-bar padding, dialing, shared-preference flags and
 * activity-result contracts.
 */
package com.mc.resourcesv2.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvibex.oss2.HomeActivity;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.view.LoadingDialog;
import com.mc.resourcesv2.utils.view.PopupDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 基本fragment
 **/
public abstract class BaseAppFragment extends Fragment {
    /**
     * Built from the runtime class, so each subclass gets its own full class name as its tag.
     */
    protected String TAG = this.getClass().getName();
    protected Context context;
    protected FragmentActivity activity;
    public final double latDistance = 111194.94; // 111194.94
    public final double lonDistance = 82633.48;// 82633.48
    /*************** loadingDialog *******************/
    private LoadingDialog loadingDialog;
    /*******************SdkTitle********************/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here, after the fragment is attached; nothing in this class refreshes
        // these fields later.
        activity = getLifecycleActivity();
        context = getContext();
    }

    /**
     * Does nothing until the fragment has a view. Each of the four header views is optional and is
     * skipped if the layout lacks it. Back finishes the host activity, and close goes through
     * closeSdk.
     */
    public void setSdkTitle(String title) {
        if (getView() == null) {
            return;
        }
        if (getView().findViewById(R.id.sdk_title) != null) {
            ((TextView) getView().findViewById(R.id.sdk_title)).setText(title);
        }
        if (getView().findViewById(R.id.sdk_back) != null) {
            getView().findViewById(R.id.sdk_back).setOnClickListener(view -> activity.finish());
        }
        if (getView().findViewById(R.id.sdk_close) != null) {
            getView().findViewById(R.id.sdk_close).setOnClickListener(view -> closeSdk());
        }
        if (getView().findViewById(R.id.sdk_menu) != null) {
            // An empty listener, so a tap on the menu view does nothing in this overload.
            getView().findViewById(R.id.sdk_menu).setOnClickListener(view -> {
            });
        }
    }

    /**
     * Same as the one-argument form, but the caller supplies the menu action; passing null leaves
     * the menu without a listener.
     */
    public void setSdkTitle(String title, View.OnClickListener menuClick) {
        if (getView() == null) {
            return;
        }
        if (getView().findViewById(R.id.sdk_title) != null) {
            ((TextView) getView().findViewById(R.id.sdk_title)).setText(title);
        }
        if (getView().findViewById(R.id.sdk_back) != null) {
            getView().findViewById(R.id.sdk_back).setOnClickListener(view -> activity.finish());
        }
        if (getView().findViewById(R.id.sdk_close) != null) {
            getView().findViewById(R.id.sdk_close).setOnClickListener(view -> closeSdk());
        }

        if (getView().findViewById(R.id.sdk_menu) != null) {
            getView().findViewById(R.id.sdk_menu).setOnClickListener(menuClick);
        }
    }

    /**
     * The caller also takes over the back action, so the activity is not finished unless backClick
     * does it.
     */
    public void setSdkTitle(String title, View.OnClickListener backClick, View.OnClickListener menuClick) {
        if (getView() == null) {
            return;
        }
        if (getView().findViewById(R.id.sdk_title) != null) {
            ((TextView) getView().findViewById(R.id.sdk_title)).setText(title);
        }

        if (getView().findViewById(R.id.sdk_back) != null) {
            getView().findViewById(R.id.sdk_back).setOnClickListener(backClick);
        }
        if (getView().findViewById(R.id.sdk_close) != null) {
            getView().findViewById(R.id.sdk_close).setOnClickListener(view -> closeSdk());
        }

        if (getView().findViewById(R.id.sdk_menu) != null) {
            getView().findViewById(R.id.sdk_menu).setOnClickListener(menuClick);
        }
    }

    /**
     * All three actions come from the caller; only the title text is set here.
     */
    public void setSdkTitle(String title, View.OnClickListener backClick, View.OnClickListener menuClick, View.OnClickListener close) {
        if (getView() == null) {
            return;
        }
        if (getView().findViewById(R.id.sdk_title) != null) {
            ((TextView) getView().findViewById(R.id.sdk_title)).setText(title);
        }

        if (getView().findViewById(R.id.sdk_back) != null) {
            getView().findViewById(R.id.sdk_back).setOnClickListener(backClick);
        }
        if (getView().findViewById(R.id.sdk_close) != null) {
            getView().findViewById(R.id.sdk_close).setOnClickListener(close);
        }

        if (getView().findViewById(R.id.sdk_menu) != null) {
            getView().findViewById(R.id.sdk_menu).setOnClickListener(menuClick);
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing HomeActivity in the task.
     * It is started from the host activity with request code 100, so any result goes to that
     * activity rather than to this fragment.
     */
    public void closeSdk() {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Shows a one-entry popup under anchor; the entry text is stored under the "text" key that
     * PopupDialog reads.
     */
    public void showPopupDialog(View anchor, String name, View.OnClickListener click) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("text", name);
        PopupDialog popupDialog = new PopupDialog(activity).setListener((dialog, item) -> {
            dialog.dismiss();
            // The listener is called with a null View, so it must not use its argument.
            if (click != null)
                click.onClick(null);
        });
        popupDialog.addMenu(map);
        popupDialog.showAsDropDown(anchor);
    }
    /********************loadingDialog*****************************/

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after closing so a later showLoadingDialog builds a fresh dialog instead of
        // reusing a closed one.
        if (this.loadingDialog != null) {
            this.loadingDialog.close();
            this.loadingDialog = null;
        }
    }

    /**
     * 获取intent
     */
    protected Intent getIntent() {
        // Returns an empty Intent while no activity is cached, so callers can read extras without
        // a null check.
        return activity == null ? new Intent() : activity.getIntent();
    }

    /**
     * 获取 obtainViewModel
     */
    public <T extends ViewModel> T obtainViewModel(FragmentActivity activity, Class<T> modelClass) {
        // Scoped to the given activity, so every fragment of that activity gets the same instance
        // for a given class.
        return new ViewModelProvider(activity).get(modelClass);
    }

    protected void setStateBarTitle(View view) {
        if (view != null) {
            // Only the top padding is set to the status-bar height; any left, right or bottom
            // padding is reset to 0.
            view.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    protected int getStatusBarHeight() {
        Resources resources = getResources();
        // Looks up the framework dimension by name in the "android" package at run time.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        //获取status_bar_height资源的ID
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInputFromWindow(View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 检测回传activity，消息提示
     */

    protected void showToast(String message) {
        if (activity == null) {
            return;
        }
        // Null or empty messages are dropped without a toast.
        if (message != null && !"".equals(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog() {
        this.showLoadingDialog("加载中...", null);
    }

    public void showLoadingDialog(String msg) {
        this.showLoadingDialog(msg, null);
    }

    public void showLoadingDialog(Disposable disposable) {
        this.showLoadingDialog("加载中...", disposable);
    }

    /**
     * The first call creates the dialog with the cached context; later calls update the same
     * instance with the new message and disposable.
     */
    public void showLoadingDialog(String msg, Disposable disposable) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(context, msg, disposable);
        } else {
            this.loadingDialog.setDialog(msg, disposable);
        }

        this.loadingDialog.show();
    }

    /**
     * Only hides the dialog; the instance is kept for reuse until onDestroy closes it.
     */
    public void dismissLoadingDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }

    }

    protected ActivityResultContracts.StartActivityForResult getStartActivity() {
        // A new contract on each call, for use with registerForActivityResult.
        return new ActivityResultContracts.StartActivityForResult();
    }

    protected ActivityResultContracts.TakePicture getTakePicture() {
        return new ActivityResultContracts.TakePicture();
    }

    protected boolean getSpBoole(String key, String name) {
        // key names the preferences file and name the entry; an absent entry reads as false.
        return activity.getSharedPreferences(key, Context.MODE_PRIVATE).getBoolean(name, false);
    }

    protected void setSpBoole(String key, String name, boolean bool) {
        // apply() writes in the background, so the call returns before the value is on disk.
        activity.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putBoolean(name, bool).apply();
    }

    protected void callPhone(String phone) {
        if (phone == null || phone.equals("")) {
            showToast("电话号码为空");
            return;
        }
        // ACTION_DIAL only fills the dialer with the number and does not place the call.
        Intent intentPhone = new Intent(Intent.ACTION_DIAL);
        intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentPhone.setData(Uri.parse("tel:" + phone));
        context.startActivity(intentPhone);
    }

    protected String getNetworkError(Throwable e) {
        // If the throwable has no message, %s renders it as "null".
        return String.format("网络异常：%s", e.getMessage());
    }

    /**
     * The activity this fragment is attached to, or null when detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
