package cn.cytenix.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 版本更新提示框: 半透明背景上居中的卡片, 含标题、更新内容、左按钮("以后再说")和右按钮("立即更新")。
 * 左按钮文字设为空时隐藏该按钮。点击按钮先通知监听再关闭; 点击卡片外的背景通知背景监听,
 * clickBackgroundDismiss 为 true 时同时关闭。
 */
public class UpdateTipDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final Button leftButton;
    private final Button rightButton;
    private boolean clickBackgroundDismiss = true;
    private View.OnClickListener onBackgroundClickListener;
    private View.OnClickListener onLeftBtnClickListener;
    private View.OnClickListener onRightBtnClickListener;

    public UpdateTipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);

        FrameLayout background = new FrameLayout(context);
        background.setBackgroundColor(0x80000000);
        background.setOnClickListener(v -> {
            if (onBackgroundClickListener != null) {
                onBackgroundClickListener.onClick(v);
            }
            if (clickBackgroundDismiss) {
                dismiss();
            }
        });

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(padding, padding, padding, dp(8));
        // 卡片自身消费点击, 不当作点击背景
        card.setClickable(true);

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(0, dp(8), 0, dp(8));
        messageView.setVisibility(View.GONE);
        card.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        leftButton.setText("以后再说");
        leftButton.setOnClickListener(v -> {
            if (onLeftBtnClickListener != null) {
                onLeftBtnClickListener.onClick(v);
            }
            dismiss();
        });
        rightButton = new Button(context);
        rightButton.setText("立即更新");
        rightButton.setOnClickListener(v -> {
            if (onRightBtnClickListener != null) {
                onRightBtnClickListener.onClick(v);
            }
            dismiss();
        });
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        card.addView(buttons);

        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        cardParams.setMargins(dp(32), 0, dp(32), 0);
        background.addView(card, cardParams);
        setContentView(background, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * 文字为空时隐藏左按钮
     */
    public void setLeftBtnText(String text) {
        leftButton.setText(text);
        leftButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setClickBackgroundDismiss(boolean clickBackgroundDismiss) {
        this.clickBackgroundDismiss = clickBackgroundDismiss;
    }

    public void setOnBackgroudClickListener(View.OnClickListener listener) {
        this.onBackgroundClickListener = listener;
    }

    public void setOnLeftBtnClickListener(View.OnClickListener listener) {
        this.onLeftBtnClickListener = listener;
    }

    public void setOnRightBtnClickListener(View.OnClickListener listener) {
        this.onRightBtnClickListener = listener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
