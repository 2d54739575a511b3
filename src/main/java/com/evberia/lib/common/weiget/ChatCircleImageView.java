package com.evberia.lib.common.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image cut to a circle (e.g. a user's head portrait).
 */
public class ChatCircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public ChatCircleImageView(Context context) {
        super(context);
    }

    public ChatCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
