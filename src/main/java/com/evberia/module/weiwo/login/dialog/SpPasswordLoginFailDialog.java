/*
 * Shows a modal notice after a failed password login whose message ends with a phone number in a
 * highlighted color, and tapping the message opens the dialer with that number. The constructors
 * only store the text, titles and listeners. The views are built later in onCreate through init.
 * init inflates the layout, ties a "don't show" checkbox to a shared preference, styles the
 * message, wires the optional buttons and sizes the window to 80% of the screen width.
 */
package com.evberia.module.weiwo.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.base.R;

/**
 * 密码登录失败（电话登录）
 */
public class SpPasswordLoginFailDialog extends Dialog {
    public static final int SINGLE_BUTTON = 16001;
    public static final int DOUBLE_BUTTON = 16002;
    private Context context;
    public View view;
    String contentStr;
    String phoneNumber;
    
    TextView tv_title, tv_content, tv_confirm, tv_cancel;
    CheckBox cbNoShow;
    View.OnClickListener confirmClickListener, cancelClickListener;
    String confirmTitle, cancelTitle;
    String account;

    /**
     * Leaves the account, message, number, titles and listeners unset.
     */
    public SpPasswordLoginFailDialog(Context context) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
    }


    public SpPasswordLoginFailDialog(Context context, String account, String contentStr, String phoneNumber,View.OnClickListener cancelClickListener, View.OnClickListener clickListener) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
        this.account = account;
        this.contentStr = contentStr;
        this.phoneNumber = phoneNumber;
        this.confirmClickListener = clickListener;
        this.cancelClickListener = cancelClickListener;
    }

    /**
     * Takes the same values as the six-argument form plus the two button titles. A null or empty
     * title keeps the layout's own text, as init shows.
     */
    public SpPasswordLoginFailDialog(Context context, String account, String contentStr,String phoneNumber,String confirmTitle,String cancelTitle,View.OnClickListener cancelClickListener, View.OnClickListener clickListener) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
        this.account = account;
        this.contentStr = contentStr;
        this.phoneNumber = phoneNumber;
        this.confirmTitle = confirmTitle;
        this.cancelTitle = cancelTitle;
        this.confirmClickListener = clickListener;
        this.cancelClickListener = cancelClickListener;
    }
    /**
     * Leaves contentStr null, which init treats as empty, so the message is the phone number
     * alone.
     */
    public SpPasswordLoginFailDialog(Context context, String account,String phoneNumber,View.OnClickListener cancelClickListener, View.OnClickListener clickListener) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
        this.account = account;
        this.phoneNumber = phoneNumber;
        this.confirmClickListener = clickListener;
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are built here and not in a constructor, so the fields set in init exist only
        // once the dialog has been created.
        init();
    }

    private void init() {
        view = LayoutInflater.from(context).inflate(com.evberia.module.weiwo.login.R.layout.weiwo_dialog_sp_password_login_fail, null);
        setContentView(view);
        cbNoShow = view.findViewById(com.evberia.module.weiwo.login.R.id.cb_no_show);

        // The preference stores the opposite of the box, so checked writes false and unchecked
        // writes true. The listener is attached before the setChecked call below, so that call
        // also writes the value whenever it changes the box's state.
        cbNoShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Logger.e("cbNoShow_init", "isChecked:" + isChecked);
            SPCommon.getCommon().put("sp_is_show_dialog_pnone_bind_multiple_accout", !isChecked);
        });

        // 初始化默认状态为勾选
        cbNoShow.setChecked(true);

        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        // A null prefix becomes empty before the phone number is appended, so the number is always
        // the tail of the text.
        contentStr = (contentStr == null ? "" : contentStr) + phoneNumber;
        SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#0380FE"));
        int leng = contentStr.length();
        // Colors the last 11 characters, from leng-11 up to leng. For example, a 20-character text
        // gets the span over characters 9 through 19, which is the appended number when that
        // number has 11 characters.
        builder.setSpan(greenSpan, leng-11, leng, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(builder);
        // The whole message is clickable, not only the colored part, and a tap hands the stored
        // number to the dialer.
        tv_content.setOnClickListener(view -> callPhoneNumber(phoneNumber));
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel = view.findViewById(R.id.tv_cancel);

        // Titles are optional, and a null or empty title keeps the text defined in the layout.
        if (!TextUtils.isEmpty(confirmTitle)) {
            tv_confirm.setText(confirmTitle);
        }
        if (!TextUtils.isEmpty(cancelTitle)) {
            tv_cancel.setText(cancelTitle);
        }

        // Listeners are optional, and nothing in this class calls dismiss, so closing the dialog
        // is left to the caller's listener.
        if (confirmClickListener != null) {
            tv_confirm.setOnClickListener(confirmClickListener);
        }
        if (cancelClickListener != null) {
            tv_cancel.setOnClickListener(cancelClickListener);
        }


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // For example, a 1080-pixel-wide screen gives 864 pixels, and the int cast drops any
        // fraction.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕80%

        dialogWindow.setAttributes(lp);
    }

    private void callPhoneNumber(String phoneNumber) {
        callUp(phoneNumber);
    }

    private void callUp(String number) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // NEW_TASK lets startActivity work when the stored context is not an Activity, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
