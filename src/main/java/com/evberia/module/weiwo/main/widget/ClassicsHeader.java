/*
 * A pull-down refresh header for SmartRefreshLayout that shows a SpinKit spinner and an icon that
 * keeps turning. The constructor inflates the header layout into itself, gives the spinner a
 * sprite built from a Style constant, and starts the icon's rotation. The refresh layout reads
 * getView and getSpinnerStyle, and calls onStartAnimator, which runs startAnimation again. It also
 * calls onFinish, whose return value sets how long the finished header waits before it springs
 * back.
 */
package com.evberia.module.weiwo.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evberia.module.weiwo.main.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/***
 * 刷新时使用的图标
 */
public class ClassicsHeader  extends LinearLayout implements RefreshHeader {
    View view;
    RotateAnimation rotate;


    LinearInterpolator lin;
    ImageView ivRefreshTurnIcon;


    /**
     * Used when the header is built in code; it passes null attributes to the two-argument
     * constructor.
     */
    public ClassicsHeader(Context context ) {
        this(context, null);
    }

    public ClassicsHeader(Context context, final AttributeSet attrs ) {
        super(context, attrs, 0);
        this.setGravity(Gravity.CENTER);
        // Because attachToRoot is true, inflate returns this header itself, so view and getView
        // both refer to this LinearLayout.
        view = LayoutInflater.from(context).inflate(R.layout.weiwo_view_main_refresh_header,this,true);//header布局
        SpinKitView spinKitView = (SpinKitView) view.findViewById(R.id.spin_kit);
        ivRefreshTurnIcon = view.findViewById(R.id.iv_refresh_turn_icon);
        // The Style is chosen by its position among the enum's constants, so reordering that enum
        // changes which spinner appears.
        Style style = Style.values()[2];
        Sprite drawable = SpriteFactory.create(style);
        spinKitView.setIndeterminateDrawable(drawable);
        startAnimation();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate ;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight)
    {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        startAnimation();
    }

    protected ValueAnimator mValueAnimator;
    public void startAnimation() {
        // Turning from 360 to 0 degrees runs counter-clockwise, and the two 0.5 RELATIVE_TO_SELF
        // values put the pivot at the icon's centre.
        rotate = new RotateAnimation(360f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        lin = new LinearInterpolator();

        rotate.setInterpolator(lin);

        rotate.setDuration(1000);//设置动画持续时间

        // The icon keeps turning once per 1000 ms until its animation is cleared.
        rotate.setRepeatCount(Animation.INFINITE);//设置重复次数

        // Keeps the last frame's rotation applied whenever the animation ends, so the icon does
        // not jump back to its start angle.
        rotate.setFillAfter(true);

        rotate.setStartOffset(10);//执行前的等待时间

        // setAnimation replaces whatever animation the icon had, so each call to this method
        // leaves one new rotation attached rather than stacking them.
        ivRefreshTurnIcon.setAnimation(rotate);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState != RefreshState.None && newState != RefreshState.PullDownToRefresh
                && newState != RefreshState.Refreshing) {
            RefreshState state = RefreshState.ReleaseToRefresh;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The refresh layout waits this many milliseconds after refreshing ends before it retracts
        // the header.
        return 500;//延迟500毫秒之后再弹回
    }


}
