// Stand-in for zhongjh AlbumCameraRecorder: the shutter button (a click takes a photo, a long press
// records a video). It draws a plain white circle; the camera fragment handles its presses.
package com.zhongjh.albumcamerarecorder.widget.clickorlongbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClickOrLongButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClickOrLongButton(Context context) {
        super(context);
    }

    public ClickOrLongButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickOrLongButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(isPressed() ? Color.LTGRAY : Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
