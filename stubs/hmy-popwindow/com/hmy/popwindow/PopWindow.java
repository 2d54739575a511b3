/*
 * Stand-in for HmyPopWindow: shows a caller's view in a popup. PopUp style (the only one here)
 * puts it at the bottom of the screen at full width, like an action sheet. Tapping outside closes
 * it. The circle background option gives the view rounded white corners.
 */
package com.hmy.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class PopWindow {
    public enum PopWindowStyle {
        PopUp
    }

    private final Dialog dialog;

    private PopWindow(Builder builder) {
        dialog = new Dialog(builder.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder.showCircleBackground) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(12 * builder.activity.getResources().getDisplayMetrics().density);
            builder.view.setBackground(background);
        }
        dialog.setContentView(builder.view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private void show() {
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private PopWindowStyle style = PopWindowStyle.PopUp;
        private boolean showCircleBackground = true;
        private View view;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(PopWindowStyle style) {
            this.style = style;
            return this;
        }

        public Builder setIsShowCircleBackground(boolean show) {
            this.showCircleBackground = show;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public PopWindow show() {
            PopWindow popWindow = new PopWindow(this);
            popWindow.show();
            return popWindow;
        }
    }
}
