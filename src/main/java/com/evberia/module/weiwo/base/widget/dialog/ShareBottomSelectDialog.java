/*
 * Bottom-sheet dialog with two share targets that reports each tap through its own
 * OnClickListener, passing the dialog and the id of the tapped view. onCreate sets the layout and
 * outside-touch cancelling, then iniView binds the views. The wechat card, icon and title go to
 * onWebChatClick, and the short-letter icon and title go to onShortLetterClick. show() re-applies
 * bottom gravity and a full-width, wrap-height window size every time it is called.
 */
package com.evberia.module.weiwo.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evberia.module.weiwo.base.R;

public class ShareBottomSelectDialog extends Dialog {

    View root;
    Context context;

    CardView shortLetterCardView;

    CardView wechatCardView;

    ImageView ivShortLetterIcon;
    ImageView ivWebchatIcon;

    TextView tvShortLetterShareTitle;
    TextView tvWebchatShareTitle;


    /**
     * The dialog never dismisses itself on a tap; each callback receives the dialog so it can call
     * dismiss().
     */
    public interface OnClickListener {
        void onShortLetterClick(Dialog dialog, int viewId);

        void onWebChatClick(Dialog dialog, int viewId);
    }

    private OnClickListener listener;

    /**
     * onClickListener must be non-null, because the click handlers call it without a check.
     */
    public ShareBottomSelectDialog(Context context, OnClickListener onClickListener) {
        super(context, R.style.BottomMeanDialog);
        this.context = context;
        this.listener = onClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiwo_view_share_mean_bottom);
        // Touching outside the sheet cancels it.
        setCanceledOnTouchOutside(true);
        iniView();
    }

    private void iniView() {

        wechatCardView = findViewById(R.id.wechat_card_view);
        setViewOnWebChatClick( wechatCardView,R.id.wechat_card_view);

        ivWebchatIcon = findViewById(R.id.iv_webchat_icon);
        setViewOnWebChatClick( ivWebchatIcon,R.id.iv_webchat_icon);

        tvWebchatShareTitle = findViewById(R.id.tv_webchat_share_title);
        setViewOnWebChatClick( tvWebchatShareTitle,R.id.tv_webchat_share_title);

        ivShortLetterIcon = findViewById(R.id.iv_short_letter_icon);
        setViewOnShortLetterClick( ivShortLetterIcon,R.id.iv_short_letter_icon);
        tvShortLetterShareTitle = findViewById(R.id.tv_short_letter_share_title);
        setViewOnShortLetterClick( tvShortLetterShareTitle,R.id.tv_short_letter_share_title);

    }

    /**
     * The id reported is the one passed here, for example R.id.iv_webchat_icon, so the callback
     * can tell which of the three views was tapped.
     */
    private void setViewOnWebChatClick(View view, final int viewID) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWebChatClick(ShareBottomSelectDialog.this,viewID);
            }
        });
    }

    private void setViewOnShortLetterClick(View view,final int viewID) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShortLetterClick(ShareBottomSelectDialog.this,viewID);
            }
        });
    }


    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Set after super.show() on every call, so these window settings hold each time the sheet
        // appears.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }
}
