/*
 * Message dialog with a content line, an optional title, a confirm button and, in DOUBLE_BUTTON
 * style, a cancel button. The constructors only store text, style and listeners. The views are
 * inflated in onCreate, which runs the first time the dialog is shown, and init then applies the
 * stored values and sizes the window. Setters called before then either store their value for init
 * (message, style) or need the views to exist already (title, click listeners). A confirm listener
 * passed in is used directly; otherwise the confirm button falls back to the
 * ClickListenerInterface given to setClicklistener.
 */
package com.evberia.module.weiwo.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evberia.module.weiwo.base.R;

public class MessageDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;
    /**
     * Style codes for style_2: only DOUBLE_BUTTON shows the cancel button, while SINGLE_BUTTON and
     * any other value hide it.
     */
    public final static int SINGLE_BUTTON = 6001;
    public final static int DOUBLE_BUTTON = 6002;
    public View view;

    /**
     * Child views stay null until init runs in onCreate.
     */
    public TextView tv_title;

    public TextView tv_content;

    public TextView tv_confirm;

    public TextView tv_cancel;
    private String title;

    private String contentStt;

    private Context context;

    /**
     * Defaults to SINGLE_BUTTON, so constructors without a style argument show only the confirm
     * button.
     */
    private int style_2 = SINGLE_BUTTON;

    /**
     * Optional button labels; a null or empty label keeps the text from the layout.
     */
    String confirmTitle;


    String cancelTitle;

    /**
     * When confirmClickListener is null at init, tv_confirm gets the fallback clickListener
     * instead.
     */
    View.OnClickListener confirmClickListener;

    View.OnClickListener cancelClickListener;

    public MessageDialog(Context context, String contentStt) {
        super(context, R.style.MessageDialogStyle);
        this.style_2 = SINGLE_BUTTON;
        this.context = context;
        this.contentStt = contentStt;
    }

    public MessageDialog(Context context, String contentStt, int style) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
        this.style_2 = style;
        this.contentStt = contentStt;
    }


    public MessageDialog(Context context, String contentStt, int style, View.OnClickListener confirmListener) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
        this.style_2 = style;
        this.contentStt = contentStt;
        this.confirmClickListener = confirmListener;
    }


    public MessageDialog(Context context, String contentStt, int style, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
        this.style_2 = style;
        this.contentStt = contentStt;
        this.confirmClickListener = confirmListener;
        this.cancelClickListener = cancelListener;
    }


    public MessageDialog(Context context, String contentStt, int style, String confirmTitle, View.OnClickListener confirmClickListener) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
        this.style_2 = style;
        this.contentStt = contentStt;
        this.confirmTitle = confirmTitle;
        this.confirmClickListener = confirmClickListener;
    }


    public MessageDialog(Context context, String contentStt, int style, String cancelTitle, String confirmTitle, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
        this.style_2 = style;
        this.contentStt = contentStt;
        this.confirmTitle = confirmTitle;
        this.cancelTitle = cancelTitle;

        this.confirmClickListener = confirmListener;
        this.cancelClickListener = cancelListener;

    }


    /**
     * Leaves style_2 at its SINGLE_BUTTON default.
     */
    public MessageDialog(Context context, String contentStt, View.OnClickListener confirmListener) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
        this.contentStt = contentStt;
        this.confirmClickListener = confirmListener;
    }

    /** 初始化界面控件 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Runs once per dialog, on first show; the views found here are the ones the setters below
        // update.
        view = LayoutInflater.from(context).inflate(R.layout.weiwo_dialog_message, null);
        this.setContentView(view);

        tv_title = view.findViewById(R.id.tv_title);


        tv_content = view.findViewById(R.id.tv_content);
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(contentStt)) tv_content.setText(contentStt);

        tv_confirm = view.findViewById(R.id.tv_confirm);


        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setVisibility(DOUBLE_BUTTON == style_2 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(confirmTitle)) tv_confirm.setText(confirmTitle);
        if (!TextUtils.isEmpty(cancelTitle)) tv_cancel.setText(cancelTitle);
        // Without a listener the confirm button calls the ClickListenerInterface, if set; closing
        // the dialog is up to the listener.
        if (confirmClickListener != null) {
            tv_confirm.setOnClickListener(confirmClickListener);
        } else {
            tv_confirm.setOnClickListener(new clickListener());
        }

        // Without a cancel listener, tv_cancel gets no click handler, so tapping it does nothing
        // and does not dismiss the dialog.
        if (cancelClickListener != null) {
            tv_cancel.setOnClickListener(cancelClickListener);
        }
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        // The width is 80% of the screen width in pixels, truncated; a 1080px-wide screen gives
        // 864px.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);

    }

    /**
     * 点击按钮事件的接口类
     */
    public interface ClickListenerInterface {

        /**
         * Called by the fallback confirm handler when no confirm View.OnClickListener was given.
         */
        void doConfirm();

    }   /** 按钮点击监听器 */

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // 此处的“确定”、“取消”等按钮的id可改为自己项目中对应的
            if (v.getId() == R.id.tv_ok) {
                dismiss();
            } else if (v.getId() == R.id.tv_confirm && clickListenerInterface != null) {
                clickListenerInterface.doConfirm();
            }
        }
    }   /** 设置按钮的逻辑 */

    /**
     * Takes effect only if no confirm listener was set when init ran, because otherwise tv_confirm
     * never gets the fallback handler.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public void setMessage(String message) {
        // Stored first, so a call made before onCreate is still applied by init; the view is
        // updated now only if it already exists.
        contentStt = message;
        if (!TextUtils.isEmpty(message) && tv_content != null)
            tv_content.setText(contentStt);

    }

    public void setTitle(String title) {
        // The title is not stored, so this works only after onCreate; an empty title leaves the
        // current text.
        if (!TextUtils.isEmpty(title) && tv_title != null)

            tv_title.setText(title);
    }


    public void setCancelClickListener(View.OnClickListener cancelListener) {
        // tv_cancel is used directly, so call this only after the dialog has been shown; before
        // then it throws a NullPointerException.
        this.cancelClickListener = cancelListener;

        tv_cancel.setOnClickListener(cancelListener);
    }

    public void setConfirmClickListener(View.OnClickListener confirmListener) {
        this.confirmClickListener = confirmListener;

        // Same precondition as the cancel setter; this listener replaces any fallback handler on
        // tv_confirm.
        tv_confirm.setOnClickListener(confirmListener);

    }


    /**
     * Works before or after onCreate: the style is stored for init and applied at once if the
     * cancel view already exists.
     */
    public void setStyle(int style) {
        this.style_2 = style;

        if (tv_cancel != null) {
            tv_cancel.setVisibility(DOUBLE_BUTTON == style ? View.VISIBLE : View.GONE);
        }
    }
}
