package cn.cytenix.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import dialog.DialogClickListener;
import dialog.DialogViewClickListener;

/**
 * 通用确认对话框: 标题、消息(设置 contentView 时以它代替消息)、消息下方的附加内容 additionalContainerView,
 * 以及左(取消)、中、右(确定)三个按钮。按钮文字为 null 时不显示该按钮, 文字在 show() 时生效。
 * 同一按钮的文字有多个字段名, 取第一个不为 null 的: 右 positiveText / confirmText / okText,
 * 左 negativeText / cancelText / closeText, 中 neutralText / ignoreText。
 * 点击按钮依次通知 confirmListener/cancelListener、DialogViewClickListener 和 DialogClickListener,
 * 然后关闭对话框(autoDismiss 为 false 时确定按钮不自动关闭)。
 */
public class ConfirmDialog extends Dialog {
    public String title;
    public View contentView;
    public View additionalContainerView;
    public TextView titleView;
    public TextView messageView;

    public String positiveText;
    public String confirmText;
    public String okText;
    public String negativeText;
    public String cancelText;
    public String closeText;
    public String neutralText;
    public String ignoreText;

    /**
     * 确定、取消按钮是否可点
     */
    public boolean confirmEnabled = true;
    public boolean closeEnabled = true;
    /**
     * 为 false 时 show() 设置为不可取消
     */
    public boolean cancelable = true;
    /**
     * 点击确定按钮后是否自动关闭
     */
    public boolean autoDismiss = true;

    public Button positiveButton;
    /**
     * 与 positiveButton 为同一个按钮
     */
    public Button actionButton;
    public Button negativeButton;
    public Button neutralButton;

    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public DialogClickListener clickListener;
    public DialogViewClickListener viewClickListener;

    private boolean titleHtml;
    private final FrameLayout contentContainer;
    private final FrameLayout additionalContainer;

    public ConfirmDialog(Context context) {
        this(context, true);
    }

    /**
     * @param canceledOnTouchOutside 点击对话框外部是否关闭
     */
    public ConfirmDialog(Context context, boolean canceledOnTouchOutside) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        int padding = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, dp(8));

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(0, 0, 0, dp(8));
        root.addView(titleView, matchWrap());

        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(messageView, matchWrap());

        contentContainer = new FrameLayout(context);
        root.addView(contentContainer, matchWrap());
        additionalContainer = new FrameLayout(context);
        root.addView(additionalContainer, matchWrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp(8), 0, 0);
        negativeButton = addButton(buttons);
        neutralButton = addButton(buttons);
        positiveButton = addButton(buttons);
        actionButton = positiveButton;
        root.addView(buttons, matchWrap());

        positiveButton.setOnTouchListener((v, event) -> {
            if (clickListener != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    clickListener.onPressed(v);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    clickListener.onReleased(v);
                }
            }
            return false;
        });
        positiveButton.setOnClickListener(this::onPositiveClick);
        negativeButton.setOnClickListener(this::onNegativeClick);
        neutralButton.setOnClickListener(this::onNeutralClick);
        setContentView(root);
    }

    /**
     * @param html 为 true 时按 HTML 显示
     */
    public void setMessage(String message, boolean html) {
        messageView.setText(html && message != null ? Html.fromHtml(message) : message);
    }

    public void setMessage(String message) {
        setMessage(message, false);
    }

    /**
     * @param html 为 true 时按 HTML 显示
     */
    public void setTitle(String title, boolean html) {
        this.title = title;
        this.titleHtml = html;
    }

    public void setDialogViewClickButtonListener(DialogViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public void AddDialogClickListener(DialogClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void show() {
        titleView.setText(titleHtml && title != null ? Html.fromHtml(title) : title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        placeView(contentContainer, contentView);
        placeView(additionalContainer, additionalContainerView);
        messageView.setVisibility(contentView == null && !TextUtils.isEmpty(messageView.getText()) ? View.VISIBLE : View.GONE);
        bindButton(positiveButton, firstNonNull(positiveText, confirmText, okText), confirmEnabled);
        bindButton(negativeButton, firstNonNull(negativeText, cancelText, closeText), closeEnabled);
        bindButton(neutralButton, firstNonNull(neutralText, ignoreText), true);
        if (!cancelable) {
            setCancelable(false);
        }
        super.show();
    }

    private void onPositiveClick(View v) {
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
        if (viewClickListener != null) {
            viewClickListener.onPositiveClick(v);
            viewClickListener.onConfirmClick(v);
            viewClickListener.onClick(v);
        }
        if (clickListener != null) {
            clickListener.onConfirm(v);
            clickListener.onRightClick(v);
            clickListener.onConfirmClick(v);
            clickListener.OnOKClickListener(v);
        }
        if (autoDismiss) {
            dismiss();
        }
    }

    private void onNegativeClick(View v) {
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
        if (viewClickListener != null) {
            viewClickListener.onNegativeClick(v);
            viewClickListener.onCloseClick(v);
        }
        if (clickListener != null) {
            clickListener.onCancel(v);
            clickListener.onLeftClick(v);
            clickListener.OnCancelClickListener(v);
        }
        dismiss();
    }

    private void onNeutralClick(View v) {
        if (viewClickListener != null) {
            viewClickListener.onIgnoreClick(v);
        }
        if (clickListener != null) {
            clickListener.onNeutral(v);
            clickListener.onNeutralClick(v);
            clickListener.OnCustomClickListener(v);
        }
        dismiss();
    }

    private Button addButton(LinearLayout parent) {
        Button button = new Button(getContext());
        button.setAllCaps(false);
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private static void bindButton(Button button, String text, boolean enabled) {
        button.setText(text);
        button.setEnabled(enabled);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * 把 view 放入 container(先从原父布局中移出); view 为 null 时清空
     */
    private static void placeView(FrameLayout container, View view) {
        if (view != null && view.getParent() == container) {
            return;
        }
        container.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
    }

    private static String firstNonNull(String... texts) {
        for (String text : texts) {
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
