package com.evberia.lib.common.popupWindow.mpopupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow built with create(context)...build() and shown against a target view: with
 * Gravity.NO_GRAVITY (0) it drops down below the target, any other gravity places it in the
 * target's window with that gravity; offsetX shifts it sideways. A touch outside dismisses it.
 */
public class MPopupWindow extends PopupWindow {

    private View target;

    private int gravity = Gravity.NO_GRAVITY;

    private int offsetX;

    private MPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public void show() {
        if (target == null) {
            return;
        }
        if (gravity == Gravity.NO_GRAVITY) {
            showAsDropDown(target, offsetX, 0);
        } else {
            showAtLocation(target, gravity, offsetX, 0);
        }
    }

    public static class Builder {
        private final MPopupWindow window;

        private Builder(Context context) {
            window = new MPopupWindow(context);
        }

        public Builder setContentView(View contentView) {
            window.setContentView(contentView);
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            window.setAnimationStyle(animationStyle);
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            window.setOnDismissListener(listener);
            return this;
        }

        public Builder setTarget(View target) {
            window.target = target;
            return this;
        }

        public Builder setGravity(int gravity) {
            window.gravity = gravity;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            window.offsetX = offsetX;
            return this;
        }

        public Builder setWidth(int width) {
            window.setWidth(width);
            return this;
        }

        public MPopupWindow build() {
            return window;
        }
    }
}
