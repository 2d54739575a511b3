/*
 * Stand-in for Android-SpinKit: an endlessly animated loading drawable. ROTATING_PLANE turns a
 * square, DOUBLE_BOUNCE pulses two circles against each other, WAVE ripples five bars from left
 * to right. Drawn in grey over its bounds.
 */
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.github.ybq.android.spinkit.Style;

public class Sprite extends Drawable implements Animatable {
    private static final int WAVE_BARS = 5;

    private final Style style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float fraction;

    public Sprite(Style style) {
        this.style = style;
        paint.setColor(0xFF888888);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height());
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        switch (style) {
            case ROTATING_PLANE: {
                float half = size / 3f;
                canvas.save();
                canvas.rotate(fraction * 360f, cx, cy);
                canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
                canvas.restore();
                break;
            }
            case DOUBLE_BOUNCE: {
                float scale = (float) Math.abs(Math.sin(Math.PI * fraction));
                int alpha = paint.getAlpha();
                paint.setAlpha(alpha / 2);
                canvas.drawCircle(cx, cy, size / 2f * scale, paint);
                canvas.drawCircle(cx, cy, size / 2f * (1f - scale), paint);
                paint.setAlpha(alpha);
                break;
            }
            case WAVE: {
                float barWidth = size / (WAVE_BARS * 2 - 1);
                float left = cx - size / 2f;
                for (int i = 0; i < WAVE_BARS; i++) {
                    float phase = fraction - i * 0.1f;
                    float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * phase));
                    float half = size / 2f * scale;
                    float x = left + i * 2 * barWidth;
                    canvas.drawRect(x, cy - half, x + barWidth, cy + half, paint);
                }
                break;
            }
        }
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.end();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
