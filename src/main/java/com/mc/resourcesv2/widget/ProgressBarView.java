package com.mc.resourcesv2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * A ring progress with the percentage in the middle, drawn from the top, clockwise, over a grey
 * ring. setProgress(int) shows one part (0-100) in the ring colour; setProgress(occupied, fault,
 * idle) shows three shares (percentages) one after another, in the ring colour, red and green,
 * with the occupied share in the middle.
 */
public class ProgressBarView extends View {

    private static final int FAULT_COLOR = Color.parseColor("#E46262");
    private static final int IDLE_COLOR = Color.parseColor("#26CA19");

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int ringColor = Color.parseColor("#2F7BE5");
    /** Shares in percent, drawn in order: ring colour, fault colour, idle colour. */
    private double[] shares = {0};

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRingProgressColor(int color) {
        ringColor = color;
        invalidate();
    }

    /** One share, clamped to 0-100. */
    public void setProgress(int progress) {
        shares = new double[]{progress};
        invalidate();
    }

    /** Three shares in percent; a share that is not a number counts as 0. */
    public void setProgress(double occupied, double fault, double idle) {
        shares = new double[]{occupied, fault, idle};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(oval, ringPaint);
        int[] colors = {ringColor, FAULT_COLOR, IDLE_COLOR};
        float start = -90;
        for (int i = 0; i < shares.length; i++) {
            float sweep = 360f * (float) clamp(shares[i]) / 100;
            sweep = Math.min(sweep, 270 - start);
            progressPaint.setColor(colors[i]);
            canvas.drawArc(oval, start, sweep, false, progressPaint);
            start += sweep;
        }
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.format(Locale.ROOT, "%.0f%%", clamp(shares[0])), oval.centerX(), baseline, textPaint);
    }

    private static double clamp(double share) {
        return Double.isNaN(share) ? 0 : Math.max(0, Math.min(100, share));
    }
}
