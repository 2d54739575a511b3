package com.evberia.module.weiwo.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码。密码为依次连过的点的序号（1 到 9）组成的文字。
 * <p>状态：0 设置手势，需画两遍，第一遍回调 onTypeInOnce，第二遍回调 onTypeInTwice（两遍是否一致）；
 * 1 验证手势，画完回调 onFinish；4 错误，连线显示为红色，直到 setStatus 改回。
 * 设置时少于 4 个点回调 onError。
 */
public class GestureLockViewGroup extends View {

    public static final int STATUS_SET = 0;
    public static final int STATUS_CHECK = 1;
    public static final int STATUS_ERROR = 4;
    private static final int MIN_POINTS = 4;

    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFFFDCE00;
    private static final int COLOR_ERROR = 0xFFFF3B30;

    public interface OnGestureLockViewListener {

        void onUnLock(String gesturePwd);

        void onTypeInOnce(String gesturePwd);

        void onTypeInTwice(String gesturePwd, boolean isSuccess);

        void onFinish(String gesturePwd);

        void onError();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final List<Integer> selected = new ArrayList<>();
    private final float[] centerX = new float[9];
    private final float[] centerY = new float[9];
    private float radius;
    private float touchX;
    private float touchY;
    private int status = STATUS_CHECK;
    private String firstPwd;
    private OnGestureLockViewListener listener;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        this.listener = listener;
    }

    public void setStatus(int status) {
        this.status = status;
        if (status == STATUS_SET) {
            firstPwd = null;
        }
        invalidate();
    }

    public int getCurrentStatus() {
        return status;
    }

    /**
     * 清除当前连线
     */
    public void reset() {
        selected.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cell = Math.min(w, h) / 3f;
        radius = cell / 4f;
        for (int i = 0; i < 9; i++) {
            centerX[i] = cell * (i % 3) + cell / 2f;
            centerY[i] = cell * (i / 3) + cell / 2f;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                if (status == STATUS_ERROR) {
                    status = STATUS_CHECK;
                }
                hit();
                break;
            case MotionEvent.ACTION_MOVE:
                hit();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishGesture();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void hit() {
        for (int i = 0; i < 9; i++) {
            float dx = touchX - centerX[i];
            float dy = touchY - centerY[i];
            if (dx * dx + dy * dy <= radius * radius && !selected.contains(i)) {
                selected.add(i);
            }
        }
    }

    private void finishGesture() {
        if (selected.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int index : selected) {
            builder.append(index + 1);
        }
        String pwd = builder.toString();
        if (listener == null) {
            return;
        }
        if (status == STATUS_SET) {
            if (pwd.length() < MIN_POINTS) {
                listener.onError();
            } else if (firstPwd == null) {
                firstPwd = pwd;
                listener.onTypeInOnce(pwd);
            } else {
                boolean same = firstPwd.equals(pwd);
                if (!same) {
                    firstPwd = null;
                }
                listener.onTypeInTwice(pwd, same);
            }
        } else {
            listener.onFinish(pwd);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lineColor = status == STATUS_ERROR ? COLOR_ERROR : COLOR_SELECTED;
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 9; i++) {
            paint.setColor(selected.contains(i) ? lineColor : COLOR_NORMAL);
            canvas.drawCircle(centerX[i], centerY[i], radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int i : selected) {
            canvas.drawCircle(centerX[i], centerY[i], radius / 3f, paint);
        }
        if (!selected.isEmpty()) {
            paint.setStyle(Paint.Style.STROKE);
            path.reset();
            path.moveTo(centerX[selected.get(0)], centerY[selected.get(0)]);
            for (int i = 1; i < selected.size(); i++) {
                path.lineTo(centerX[selected.get(i)], centerY[selected.get(i)]);
            }
            canvas.drawPath(path, paint);
        }
    }
}
