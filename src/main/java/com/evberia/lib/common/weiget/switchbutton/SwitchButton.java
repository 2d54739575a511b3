package com.evberia.lib.common.weiget.switchbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

/**
 * On/off switch: a rounded track (the "back" drawable, drawn with the checked state, so a state
 * list can colour it) and a white round thumb at the left when off and at the right when on. A
 * click toggles it and reports through setOnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {

    private Drawable backDrawable;

    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        setButtonDrawable(null);
        thumbPaint.setColor(Color.WHITE);
        GradientDrawable back = new GradientDrawable();
        back.setCornerRadius(dp(14));
        back.setColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.parseColor("#3D7EFF"), Color.parseColor("#D9D9D9")}));
        setBackDrawable(back);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setBackDrawable(Drawable backDrawable) {
        if (this.backDrawable != null) {
            this.backDrawable.setCallback(null);
        }
        this.backDrawable = backDrawable;
        if (backDrawable != null) {
            backDrawable.setCallback(this);
            backDrawable.setState(getDrawableState());
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(dp(48) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dp(28) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (backDrawable != null && backDrawable.isStateful()) {
            backDrawable.setState(getDrawableState());
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return who == backDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        if (backDrawable != null) {
            backDrawable.setBounds(left, top, right, bottom);
            backDrawable.draw(canvas);
        }
        float height = bottom - top;
        float radius = height / 2 - dp(2);
        float cx = isChecked() ? right - height / 2 : left + height / 2;
        canvas.drawCircle(cx, top + height / 2, radius, thumbPaint);
    }
}
