/*
 * Adds an invisible 40dp tap target to an activity and counts taps on it. Seven taps, each within
 * 5 seconds of the one before, open a password dialog. A matching password starts the target
 * activity class. The tap count and the last tap time are kept in fields between clicks, so each
 * click continues or restarts the same sequence. The dialog shown is a ConfirmDialog built from
 * the fields of an InputDialog.
 */
package app.devmode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.cytenix.dubhe.R;
import cn.cytenix.ui.InputDialog;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.ui.ConfirmClickListener;
import cn.cytenix.ui.DialogDismissListener;
import cn.cytenix.ui.ToastHelper;

import app.core.DensityUtil2;
import app.core.AppLogger;

public class DeveloperGate {
    public int tapCount;
    public long lastTapTime;
    public Activity activity;

    public Class<?> targetClass;

    public DeveloperGate(final Activity activity, final Class<?> activity1) {
        this.tapCount = 0;
        // -1 means no tap has happened yet, so the first tap always restarts the count from zero.
        this.lastTapTime = -1L;
        this.activity = activity;
        this.targetClass = activity1;
    }

    /**
     * The margins are in pixels and the view's size is fixed at 40dp; a plain View with no
     * background draws nothing, so the target is invisible.
     */
    public void addFloatingButton(final int leftMargin, final int topMargin, final int gravity) {
        final View view = new View((Context)this.activity);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil2.dpToPx((Context)this.activity, 40.0f), DensityUtil2.dpToPx((Context)this.activity, 40.0f));
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        layoutParams.gravity = gravity;
        view.setOnClickListener((View.OnClickListener)(clicked -> this.onButtonTapped(clicked)));
        // addContentView places the view over the activity's existing content, which is why
        // FrameLayout params with a gravity are used.
        this.activity.addContentView(view, (ViewGroup.LayoutParams)layoutParams);
    }

    private void onButtonTapped(View paramView) {
        long l = this.lastTapTime;
        // Taps more than 5 seconds apart restart the count
        if ((l == -1L ? 1 : 0) != 0 || SystemClock.elapsedRealtime() - this.lastTapTime > 5000L) {
            this.tapCount = 0;
        }
        this.lastTapTime = SystemClock.elapsedRealtime();
        int i = this.tapCount + 1;
        this.tapCount = i;
        // For example, seven taps one second apart reach 7 here; the count then goes back to 0, so
        // opening the dialog again takes another seven taps.
        if (i >= 7) {
            this.tapCount = 0;
            showPasswordDialog();
        }
    }

    public final void showPasswordDialog() {
        InputDialog inputDialog = new InputDialog(this.activity, "提示", "是否进入开发者设置，请输入密码进入", "请输入密码", -1);
        // A match returns true and a mismatch shows a toast and returns false. A failure to start
        // the activity is only logged, and true is still returned.
        inputDialog.setOnOKListener(password -> {
            if (password.equals("DEV_PASSWORD_PLACEHOLDER")) {
                try {
                    Intent intent = new Intent(this.activity, this.targetClass);
                    this.activity.startActivity(intent);
                } catch (Exception ex) {
                    AppLogger.error("tester", ex.getMessage());
                }
                return true;
            }
            ToastHelper.showToast((Context)this.activity, "请输入正确的密码");
            return false;
        });
        // The ConfirmDialog takes the InputDialog's context, title and input container, and is
        // built with autoDismiss off and not cancelable.
        ConfirmDialog confirmDialog = new ConfirmDialog(inputDialog.context, false);
        confirmDialog.title = inputDialog.title;
        LinearLayout contentLayout = inputDialog.container;
        // If the container is null, the ConfirmDialog keeps whatever content view it already had.
        if (contentLayout != null) {
            confirmDialog.contentView = contentLayout;
        }
        confirmDialog.autoDismiss = false;
        confirmDialog.setCancelable(false);
        confirmDialog.okText = inputDialog.context.getString(R.string.dialog_ok);
        confirmDialog.cancelText = inputDialog.context.getString(R.string.dialog_cancel);
        confirmDialog.AddDialogClickListener(new ConfirmClickListener(inputDialog, confirmDialog));
        confirmDialog.setOnDismissListener(new DialogDismissListener(inputDialog));
        confirmDialog.show();
    }
}
