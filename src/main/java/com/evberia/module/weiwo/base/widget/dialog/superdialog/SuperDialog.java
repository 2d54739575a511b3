package com.evberia.module.weiwo.base.widget.dialog.superdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 通用提示框：标题、消息或条目列表，以及取消、确定两个按钮，由 Builder 配置，build() 时显示。
 * 字号和高度的单位为像素，宽度为屏幕宽度的比例。
 */
public class SuperDialog extends Dialog {

    public interface OnClickPositiveListener {
        void onClick(View v);
    }

    public interface OnClickNegativeListener {
        void onClick(View v);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface ConfigDialog {
        void onConfig(Dialog dialog, Window window, WindowManager.LayoutParams params, DisplayMetrics metrics);
    }

    private SuperDialog(FragmentActivity activity) {
        super(activity);
    }

    private static class TextParams {
        String text;
        int color;
        int textSize;
        int height;
        int[] padding;

        TextParams(String text, int color, int textSize, int height, int[] padding) {
            this.text = text;
            this.color = color;
            this.textSize = textSize;
            this.height = height;
            this.padding = padding;
        }
    }

    public static class Builder {

        private static final int DEFAULT_TEXT_SIZE = 42;
        private static final int DEFAULT_BUTTON_HEIGHT = 130;

        private final FragmentActivity activity;
        private TextParams title;
        private TextParams message;
        private TextParams positive;
        private TextParams negative;
        private OnClickPositiveListener positiveListener;
        private OnClickNegativeListener negativeListener;
        private List<String> items;
        private OnItemClickListener itemClickListener;
        private int itemsBottomMargin;
        private float widthScale = 0.9f;
        private int backgroundColor = Color.WHITE;
        private int radius = 30;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private int windowAnimations;
        private ConfigDialog configDialog;
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String text) {
            return setTitle(text, Color.BLACK);
        }

        public Builder setTitle(String text, int color) {
            return setTitle(text, color, DEFAULT_TEXT_SIZE + 6);
        }

        public Builder setTitle(String text, int color, int textSize) {
            return setTitle(text, color, textSize, 0);
        }

        public Builder setTitle(String text, int color, int textSize, int height) {
            title = new TextParams(text, color, textSize, height, null);
            return this;
        }

        public Builder setMessage(String text) {
            return setMessage(text, Color.GRAY);
        }

        public Builder setMessage(String text, int color) {
            return setMessage(text, color, DEFAULT_TEXT_SIZE);
        }

        public Builder setMessage(String text, int color, int textSize) {
            return setMessage(text, color, textSize, new int[]{40, 20, 40, 40});
        }

        /**
         * @param padding 左、上、右、下内边距
         */
        public Builder setMessage(String text, int color, int textSize, int[] padding) {
            message = new TextParams(text, color, textSize, 0, padding);
            return this;
        }

        public Builder setPositiveButton(String text, OnClickPositiveListener listener) {
            return setPositiveButton(text, 0xFF0380FE, listener);
        }

        public Builder setPositiveButton(String text, int color, OnClickPositiveListener listener) {
            return setPositiveButton(text, color, DEFAULT_TEXT_SIZE, DEFAULT_BUTTON_HEIGHT, listener);
        }

        /**
         * height 为 0 时用默认高度
         */
        public Builder setPositiveButton(String text, int color, int textSize, int height, OnClickPositiveListener listener) {
            positive = new TextParams(text, color, textSize, height, null);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickNegativeListener listener) {
            return setNegativeButton(text, 0xFF616161, listener);
        }

        public Builder setNegativeButton(String text, int color, OnClickNegativeListener listener) {
            return setNegativeButton(text, color, DEFAULT_TEXT_SIZE, DEFAULT_BUTTON_HEIGHT, listener);
        }

        public Builder setNegativeButton(String text, int color, int textSize, int height, OnClickNegativeListener listener) {
            negative = new TextParams(text, color, textSize, height, null);
            negativeListener = listener;
            return this;
        }

        public Builder setItems(String[] items, OnItemClickListener listener) {
            return setItems(Arrays.asList(items), listener);
        }

        public Builder setItems(List<String> items, OnItemClickListener listener) {
            this.items = items;
            this.itemClickListener = listener;
            return this;
        }

        public Builder setItemsBottomMargin(int margin) {
            itemsBottomMargin = margin;
            return this;
        }

        public Builder setWidth(float scale) {
            widthScale = scale;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setWindowAnimations(int animationStyle) {
            windowAnimations = animationStyle;
            return this;
        }

        public Builder setConfigDialog(ConfigDialog configDialog) {
            this.configDialog = configDialog;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        private TextView textView(TextParams params, int gravity) {
            TextView view = new TextView(activity);
            view.setText(params.text);
            view.setTextColor(params.color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.textSize);
            view.setGravity(gravity);
            if (params.padding != null) {
                view.setPadding(params.padding[0], params.padding[1], params.padding[2], params.padding[3]);
            }
            return view;
        }

        /**
         * 建立并显示对话框
         */
        public SuperDialog build() {
            SuperDialog dialog = new SuperDialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(radius);
            content.setBackground(background);

            if (title != null) {
                TextView titleView = textView(title, Gravity.CENTER);
                titleView.setPadding(20, 30, 20, 10);
                content.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        title.height > 0 ? title.height : ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (message != null) {
                content.addView(textView(message, Gravity.CENTER), new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    TextView item = textView(new TextParams(items.get(i), Color.BLACK, DEFAULT_TEXT_SIZE, 0, null), Gravity.CENTER);
                    item.setPadding(20, 30, 20, 30);
                    final int position = i;
                    item.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position);
                        }
                    });
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = itemsBottomMargin;
                    content.addView(item, params);
                }
            }
            if (positive != null || negative != null) {
                LinearLayout buttons = new LinearLayout(activity);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                int height = DEFAULT_BUTTON_HEIGHT;
                if (negative != null) {
                    TextView negativeView = textView(negative, Gravity.CENTER);
                    negativeView.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (negativeListener != null) {
                            negativeListener.onClick(v);
                        }
                    });
                    buttons.addView(negativeView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    height = negative.height > 0 ? negative.height : height;
                }
                if (positive != null) {
                    TextView positiveView = textView(positive, Gravity.CENTER);
                    positiveView.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (positiveListener != null) {
                            positiveListener.onClick(v);
                        }
                    });
                    buttons.addView(positiveView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    height = positive.height > 0 ? positive.height : height;
                }
                View divider = new View(activity);
                divider.setBackgroundColor(0xFFE5E5E5);
                content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = (int) (metrics.widthPixels * widthScale);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (windowAnimations != 0) {
                    params.windowAnimations = windowAnimations;
                }
                if (configDialog != null) {
                    configDialog.onConfig(dialog, window, params, metrics);
                }
                window.setAttributes(params);
            }
            dialog.show();
            return dialog;
        }
    }
}
