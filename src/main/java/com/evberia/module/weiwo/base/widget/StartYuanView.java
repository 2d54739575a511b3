/*
 * Draws a circular progress ring: a full stroked circle in the background color with an arc in the
 * selected color laid over it. The arc's sweep is nowNumber as a share of max (100). startView
 * sets the target and current values together and requests a redraw, and the color setters store
 * the new color and invalidate. The thread field, when running, raises nowNumber by one every 70
 * ms until it reaches bigNumber and posts a redraw on each tick.
 */
package com.evberia.module.weiwo.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class StartYuanView extends View {

    private Paint paint;
    private Paint textPaint;
    private int max = 100;
    private int rundwidth = 10;

    private int bigNumber = 0;
    private int nowNumber = 0;
    private int measuredWidth;
    private Thread thread = new Thread() {
        @Override
        public void run() {
            while (true) {
                try {
                    // The counter stops at bigNumber but the loop keeps running, so redraws
                    // continue after the target is reached.
                    if (nowNumber < bigNumber) {
                        nowNumber++;
                    }

                    Thread.sleep(70);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                postInvalidate();
            }
        }
    };

    int selectColor = Color.BLUE;

    int daultColor = Color.parseColor("#E7EFFE");

    public StartYuanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startView(int bigNumber) {
        this.bigNumber = bigNumber;
        this.nowNumber = bigNumber;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        textPaint = new Paint();
        paint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        measuredWidth = getMeasuredWidth();
        paint.setStyle(Paint.Style.STROKE);
        textPaint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(rundwidth);
        textPaint.setStrokeWidth(rundwidth);
        paint.setColor(daultColor);
        // Only the measured width is used for both axes, so the ring fits a square view. With a
        // width of 200 the center is (100,100) and the radius is 95, which keeps the 10 px stroke
        // inside the bounds.
        canvas.drawCircle(measuredWidth / 2, measuredWidth / 2, measuredWidth / 2 - rundwidth / 2, paint);
        // The oval is inset by half the stroke width so the arc lies exactly on the background
        // circle drawn above.
        RectF rectF = new RectF(rundwidth / 2, rundwidth / 2, measuredWidth - rundwidth / 2, measuredWidth - rundwidth / 2);
        paint.setColor(selectColor);
        // The sweep uses integer math and starts at 12 o'clock (-90), going clockwise: a nowNumber
        // of 25 gives 25*360/100 = 90 degrees, a quarter ring.
        canvas.drawArc(rectF, -90, nowNumber * 360 / max, false, paint);
        Rect bounds = new Rect();
        textPaint.setStrokeWidth(0);
        textPaint.setTextSize(20);
        textPaint.setColor(Color.RED);
        textPaint.getTextBounds("", 0, 0, bounds);
        textPaint.setStrokeWidth(0);
        textPaint.setTextSize(30);
        textPaint.setColor(Color.parseColor("#222222"));
        canvas.drawText("", measuredWidth / 2 - bounds.width() / 2,
                measuredWidth / 2 + bounds.height() / 2, textPaint);

    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        invalidate();
    }

    public void setDaultColor(int daultColor) {
        this.daultColor = daultColor;
        invalidate();
    }
}
