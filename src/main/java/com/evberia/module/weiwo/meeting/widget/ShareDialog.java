/*
 * A centered dialog that shows a meeting's share link, its invite code and, when one exists, its
 * password. It has a close icon and a submit button that hands the dialog to a caller-supplied
 * listener. The constructor only stores the beans. Views are looked up and filled in onCreate
 * through initView, so both beans must be non-null before the dialog is first shown. show() then
 * sizes the window to wrap its content in the center.
 */
package com.evberia.module.weiwo.meeting.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.ShareUrlBean;
import com.evberia.module.weiwo.meeting.R;

import skin.support.content.res.SkinCompatResources;

public class ShareDialog extends Dialog {


    Context context;
    Button btnSubmit;
    /**
     * May be null, in which case the submit button does nothing.
     */
    private OnClickListener listener;
    LinearLayout llSharePwd;
    TextView tvMeetingUrlContent;
    TextView tvMeetingCode;
    TextView tvMeetingPwdContent;
    MeetingBean meetingBean;
    ShareUrlBean shareUrlBean;


    public ShareDialog(Context context, ShareUrlBean shareUrlBean, MeetingBean meetingBean, OnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.meetingBean = meetingBean;
        this.shareUrlBean = shareUrlBean;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiwo_view_share_dialog);
        btnSubmit = findViewById(R.id.btn_submit);
        // With a transparent window background, only the layout's own drawn content is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        initView();
    }

    public void initView() {


        // The button's tint comes from the skin library's current value of the theme color, so it
        // follows the active skin.
        ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        btnSubmit.setBackgroundTintList(colorStateList);

        View ivClose = findViewById(R.id.iv_close_dialog);
        ivClose.setOnClickListener(v -> dismiss());
        llSharePwd = findViewById(R.id.ll_share_pwd);
        tvMeetingUrlContent = findViewById(R.id.tv_meeting_url_content);
        tvMeetingUrlContent.setText(shareUrlBean.getUrl());
        tvMeetingCode = findViewById(R.id.tv_meeting_code_text);
        tvMeetingCode.setText(meetingBean.getInvitedCode());
        tvMeetingPwdContent = findViewById(R.id.tv_meeting_pwd_content);

        // The password row and its text are shown or hidden together, based on the share bean's
        // pin flag.
        if (shareUrlBean.isHaspin()) {
            llSharePwd.setVisibility(View.VISIBLE);
            tvMeetingPwdContent.setVisibility(View.VISIBLE);
            tvMeetingPwdContent.setText(shareUrlBean.getPin());
        } else {
            llSharePwd.setVisibility(View.GONE);
            tvMeetingPwdContent.setVisibility(View.GONE);
        }

        btnSubmit.setOnClickListener(v -> {
            if (listener != null) {
                // Passes this dialog so the listener decides whether to dismiss it; the button
                // itself never dismisses.
                listener.PositiveClick(this);
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // The window's attributes are adjusted after super.show() and re-applied with
        // setAttributes below.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Clearing the decor view's padding lets the wrap-content size match the layout exactly.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        getWindow().setAttributes(lp);

    }


    /**
     * Callback for the submit button, receiving the dialog that was clicked.
     */
    public interface OnClickListener {
        void PositiveClick(Dialog dialog);
    }
}
