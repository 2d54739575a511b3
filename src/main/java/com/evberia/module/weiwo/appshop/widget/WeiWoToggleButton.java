/*
 * Two-option selector built from an inflated layout. Tapping either title stores type "1" (left)
 * or "2" (right), and recolors the chosen title white and the other dark. It also slides the
 * indicator image between x offsets 0 and distance, then notifies the optional
 * SelectTypeInterface. Every constructor runs viewInit, so the views and listeners exist as soon
 * as the object is built. callLeftClick and callRightClick go through the same listeners from
 * code.
 */
package com.evberia.module.weiwo.appshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.module.weiwo.appshop.R;

public class WeiWoToggleButton extends RelativeLayout {
    /**
     * Horizontal travel of the indicator in pixels: 85dp converted for the screen density. The
     * left position is offset 0 and the right position is this value.
     */
    int distance = 0;
    TextView tvProcessTitle;
    TextView tvMajorTitle;
    View root;
    Context context;
    SelectTypeInterface selectTypeInterface;
    ImageView ivTypeIndicator;

    public interface SelectTypeInterface {
        void clickLeft();

        void clickRight();
    }

    String type;
    AttributeSet attrs;
    /**
     * Indicator slide time in milliseconds.
     */
    private static int MOVE_DURATION = 200;

    public WeiWoToggleButton(Context context) {
        super(context);
        this.context = context;
        viewInit(context, null);
    }

    public WeiWoToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        viewInit(context, attrs);
    }

    public WeiWoToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        viewInit(context, attrs);
    }

    void viewInit(Context context, AttributeSet attrs) {
        root = LayoutInflater.from(context).inflate(R.layout.weiwo_view_toggle_button, this, true);
        tvProcessTitle = root.findViewById(R.id.tv_process_title);
        tvMajorTitle = root.findViewById(R.id.tv_added_app_title);
        ivTypeIndicator = root.findViewById(R.id.iv_type_indicator);

        distance = DisplayCommon.getCommom().dip2px(getContext(), 85);
        tvProcessTitle.setOnClickListener(view -> {
            setType("1");
            // Always animates from distance to 0, even when the left side is already selected.
            AnimationCommon.getCommom().startTransXAnimation(ivTypeIndicator, distance, 0, MOVE_DURATION);
            leftClick();
        });
        tvMajorTitle.setOnClickListener(view -> {
            setType("2");
            // Always animates from 0 to distance, even when the right side is already selected.
            AnimationCommon.getCommom().startTransXAnimation(ivTypeIndicator, 0, distance, MOVE_DURATION);
            rightClick();
        });
    }

    private void leftClick() {
        if (selectTypeInterface != null)
            selectTypeInterface.clickLeft();
    }

    private void rightClick() {
        if (selectTypeInterface != null)
            selectTypeInterface.clickRight();
    }

    /**
     * 点击左边
     */
    public void callLeftClick() {
        // callOnClick runs the left listener, so the recoloring, the animation and the clickLeft
        // callback all happen, even if left is already selected.
        tvProcessTitle.callOnClick();
    }

    /**
     * 点击右边
     */
    public void callRightClick() {
        tvMajorTitle.callOnClick();
    }

    /**
     * May be left null; leftClick and rightClick skip the callback in that case.
     */
    public void setSelectTypeInterface(SelectTypeInterface selectTypeInterface) {
        this.selectTypeInterface = selectTypeInterface;
    }

    /**
     * Any value other than "1" or "2" is stored but leaves the colors unchanged.
     */
    public void setType(String type) {
        this.type = type;
        if ("1".equals(type)) {
            tvProcessTitle.setTextColor(getResources().getColor(R.color.white));
            tvMajorTitle.setTextColor(getResources().getColor(R.color.black_222222));
        } else if ("2".equals(type)) {
            tvProcessTitle.setTextColor(getResources().getColor(R.color.black_222222));
            tvMajorTitle.setTextColor(getResources().getColor(R.color.white));
        }
    }

    public TextView getTvProcessTitle() {
        return tvProcessTitle;
    }

    public TextView getTvMajorTitle() {
        return tvMajorTitle;
    }
}
