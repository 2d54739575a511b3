package com.evberia.module.weiwo.base.utils.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带百分比数字的横向进度条：已完成部分、百分比文字、未完成部分依次排开
 */
public class NumberProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 0;
    private final float barHeight;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.descent() - paint.ascent() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float gap = barHeight * 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float reached = (width - textWidth - gap * 2) * progress / 100f;
        float centerY = getHeight() / 2f;
        float left = getPaddingLeft();
        paint.setColor(0xFFFDCE00);
        canvas.drawRect(left, centerY - barHeight / 2, left + reached, centerY + barHeight / 2, paint);
        float textX = left + reached + gap;
        canvas.drawText(text, textX, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(0xFFCCCCCC);
        canvas.drawRect(textX + textWidth + gap, centerY - barHeight / 2, left + width, centerY + barHeight / 2, paint);
    }
}
