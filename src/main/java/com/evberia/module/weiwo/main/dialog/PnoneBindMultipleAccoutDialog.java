/*
 * Shows a two-button dialog warning that a phone number bound to several accounts may log in to
 * the wrong account, with the account and phone number filled into the message. Pass these values
 * and the button listeners through the five-argument constructor; onCreate then calls init, which
 * inflates the layout, colours the trailing phone number and wires the buttons. The checkbox
 * writes the inverse of its checked state to a shared preference, so other code can read it to
 * decide whether to show the dialog again. Tapping the message opens the dialer with the phone
 * number.
 */
package com.evberia.module.weiwo.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.base.R;

public class PnoneBindMultipleAccoutDialog extends Dialog {
    //有单个按钮
    public static final int SINGLE_BUTTON = 16001;
    //有两个按钮
    public static final int DOUBLE_BUTTON = 16002;
    /**
     * Root view inflated in init; it stays null until onCreate has run.
     */
    public View view;
    TextView tv_title, tv_content, tv_confirm, tv_cancel;
    private Context context;
    /**
     * 是否取消对话框显示
     */
    CheckBox cbNoShow;
    String contentStr = "当前登录账号为demo_user，如果您的手机号绑定多个账号，可能出现当前登录账号不符的情况，请联系管理员处理。联系电话: 10000000000";
    String phoneNumber;
    String account;
    View.OnClickListener cancelClickListener;
    View.OnClickListener confirmClickListener;


    /**
     * The constructors other than the five-argument one leave account, phoneNumber and both
     * listeners null, so init attaches no button listeners.
     */
    public PnoneBindMultipleAccoutDialog(Context context) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
    }


    protected PnoneBindMultipleAccoutDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
    }

    public PnoneBindMultipleAccoutDialog(Context context, int themeResId) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
    }

    public PnoneBindMultipleAccoutDialog(Context context, String account,String phoneNumber, View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener) {
        super(context, R.style.MessageDialogStyle);
        this.context = context;
        this.account = account;
        this.phoneNumber = phoneNumber;
        this.confirmClickListener = confirmClickListener;
        this.cancelClickListener = cancelClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * 初始化界面控件
     */
    private void init() {
        // The layout and checkbox come from the main module's R, while the text views below use
        // the base module's R ids.
        view = LayoutInflater.from(context).inflate(com.evberia.module.weiwo.main.R.layout.weiwo_dialog_pnone_bind_multiple_accout,null);
        setContentView(view);


        cbNoShow = (CheckBox) view.findViewById(com.evberia.module.weiwo.main.R.id.cb_no_show);
        // Checked means do not show again, so the preference stores !isChecked: checking the box
        // writes false.
        cbNoShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Logger.e("cbNoShow_init","isChecked:"+isChecked);
            SPCommon.getCommon().put("sp_is_show_dialog_pnone_bind_multiple_accout", !isChecked);
        });
        //默认勾选
        cbNoShow.setChecked(true);
        // The listener above is registered before setChecked(true), so if the layout leaves the
        // box unchecked, that call fires the listener and stores false.
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        // This rebuilds the message from the constructor values and replaces the field's initial
        // text before it is displayed.
        contentStr = "当前登录账号为" + account + "，如果您的手机号绑定多个账号，可能出现当前登录账号不符的情况，请联系管理员处理。联系电话: " + phoneNumber;

        // The colour span covers the last 11 characters, which matches the phone number only when
        // it is exactly 11 characters long; for a 60-character message it spans indexes 49 to 60.
        SpannableStringBuilder ssb = new SpannableStringBuilder(contentStr);
        // 字体颜色
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0380FE"));
        // 开始下标
        int start = contentStr.length() - 11;
        // 结束下标
        int end = contentStr.length();
        ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(ssb);
        // The whole message is clickable, not only the coloured number.
        tv_content.setOnClickListener(view -> {
            callPhoneNumber(phoneNumber);
        });
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        //两个按钮
        tv_cancel.setVisibility(View.VISIBLE);
        if (confirmClickListener != null) {
            tv_confirm.setOnClickListener(confirmClickListener);
        }
        if (cancelClickListener != null){
            tv_cancel.setOnClickListener(cancelClickListener);
        }

        //设置宽度为屏幕宽度的80%
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // For example, a screen 1080 px wide gives a dialog width of 864 px; the cast truncates
        // any fraction.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
    }


    /**
     * 电话
     */
    private void callPhoneNumber(String phoneNumber) {
        callUp(phoneNumber);
    }

    /**
     * 打电话
     */
    private void callUp(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not an Activity.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dial);
    }
}
