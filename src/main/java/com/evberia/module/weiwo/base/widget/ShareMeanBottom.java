/*
 * Share panel with two clickable groups: one made of a card, an icon and a title, the other of an
 * icon and a title. Callers attach a listener to each group and then slide the panel with show and
 * hide. Both animate translationY over 300 ms and record the state that isShow reports. Both read
 * the view's height, so the view should be laid out before either is called.
 */
package com.evberia.module.weiwo.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evberia.module.weiwo.base.R;

public class ShareMeanBottom extends LinearLayout {

    /**
     * Returned by inflate with attachToRoot true, so it is this view itself, and its translations
     * move the whole panel.
     */
    View root;
    CardView wechatCardView;
    ImageView ivWebchatIcon;
    TextView tvWebchatShareTitle;
    ImageView ivShortLetterIcon;
    TextView tvShortLetterShareTitle;
    /**
     * Holds whichever listener was set last, whether left or right.
     */
    OnClickListener onClickListener;

    boolean isShow = false;

    /**
     * Assigned after initView, which uses its own parameter, so this field is still null during
     * inflation.
     */
    Context context;

    public ShareMeanBottom(Context context) {
        super(context);
        initView(context, null);
        this.context = context;
    }

    public ShareMeanBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
        this.context = context;
    }

    public ShareMeanBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
        this.context = context;
    }

    public ShareMeanBottom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
        this.context = context;
    }

    private void initView(final Context context, AttributeSet attrs) {

        //初始化根视图
        root = LayoutInflater.from(context).inflate(R.layout.weiwo_view_share_mean_bottom, this, true);
        wechatCardView = root.findViewById(R.id.wechat_card_view);
        ivWebchatIcon = root.findViewById(R.id.iv_webchat_icon);
        tvWebchatShareTitle = root.findViewById(R.id.tv_webchat_share_title);
        ivShortLetterIcon = root.findViewById(R.id.iv_short_letter_icon);
        tvShortLetterShareTitle = root.findViewById(R.id.tv_short_letter_share_title);

    }

    /**
     * The left group has three click targets including the card; the right group has two.
     */
    public void setOnLeftClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
        wechatCardView.setOnClickListener(onClickListener);
        ivWebchatIcon.setOnClickListener(onClickListener);
        tvWebchatShareTitle.setOnClickListener(onClickListener);
    }

    public void setOnRightClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;

        ivShortLetterIcon.setOnClickListener(onClickListener);
        tvShortLetterShareTitle.setOnClickListener(onClickListener);
    }

    public void show(){
        // Animates from the current offset to minus the height. Example: at 0 with a height of
        // 150, the panel moves up to -150; before layout the height is 0 and the panel does not
        // move.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(root.getTranslationY(), -root.getHeight());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                root.setTranslationY(animatedValue);
                // Set on each frame, so isShow becomes true on the first frame, before the
                // animation ends.
                isShow = true;

            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    public void hide(){
        // The target is plus the height, not zero: from -150 after show, the panel travels 300 px
        // to +150.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(root.getTranslationY(), root.getHeight());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                root.setTranslationY(animatedValue);
                // Becomes false on the first frame of the hide animation.
                isShow = false;
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    public boolean isShow(){
        return isShow;
    }

}
