/*
 * Shows a custom toast centered on screen, holding white text on the mt_toast_bg background. The
 * text size is in sp, and a 10 dp margin separates the text from the background edges on every
 * side.
 */
package cn.cytenix.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cytenix.dubhe.R;

import app.core.DensityUtil2;

public class ToastHelper {
    public static void showToast(Context context, String message) {
        // Uses 16 sp text and a short duration.
        showToast(context, message, 16f, Toast.LENGTH_SHORT);
    }

    /**
     * mode is passed straight to setDuration, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, String message, float textSizeSp, int mode) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundResource(R.drawable.mt_toast_bg);
        TextView tv = new TextView(context);
        tv.setText(message);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tv.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Each margin is converted from 10 dp to pixels for the current screen density, so spacing
        // looks the same across devices.
        tvParams.setMargins(DensityUtil2.dp2px(context, 10.0F), DensityUtil2.dp2px(context, 10.0F), DensityUtil2.dp2px(context, 10.0F), DensityUtil2.dp2px(context, 10.0F));
        relativeLayout.addView(tv, tvParams);
        // A new Toast is created on every call, so rapid calls queue several toasts rather than
        // replacing the visible one.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(relativeLayout);
        toast.setDuration(mode);
        toast.show();
    }
}
