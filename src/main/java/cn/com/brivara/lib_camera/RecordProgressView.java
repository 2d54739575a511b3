/*
 * Draws a circular record button: a translucent ring, a progress arc that starts at 12 o'clock, an
 * optional tick marking a minimum progress, and an inner shape. All sizes are derived once from
 * the view width in onLayout. onDraw animates the inner shape by changing its radius 5 px per
 * frame and invalidating until a target is reached: it shrinks to a rounded square while RECORDING
 * and grows back to a full circle otherwise. Clicks, stopRecord and setProgress move between
 * READY, RECORDING and FINISH, notifying OnRecordStatusListener, and progress is kept in degrees,
 * 0 to 360.
 */
package cn.com.brivara.lib_camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.evberia.lib.common.screen.displayUtils.ScreenUtils;

/**
 * 录制进度View
 */
public class RecordProgressView extends  View implements View.OnClickListener {

    private float progressW;  //进度条宽度
    private float circleInsideR; //内圆的原始半径
    private float minCircleR; //内圆在变小过程中最后的大小
    private float circleProgressR; // 外面进度圈的半径
    private int circleInsideColor; // 内部颜色
    private int circleProgressColor;//进度度条颜色
    private int circleOutsideColor;//外面未满的颜色

    /**
     * Degrees of arc; setProgress turns a 0 to 1 fraction into 0 to 360.
     */
    private float progress; // 当前进度
    /**
     * Sweep in degrees of the short arc that marks the minimum progress.
     */
    private static final int minPAngle = 2;
    private static final float changeRatio = 5.0f; //内圆每次变化的半径大小
    /**
     * Minimum progress mark in degrees, 90 (a quarter turn) until setMinProgress replaces it.
     */
    private float minProgress = 90.0f;

    private float pauseRectW;  //暂停图标的宽度
    private int pauseRadius;  //暂停图标的圆角
    private float curCircleInsideR;//内圆变化过程中，当前的半径

    private RectF pauseRect;  //暂停图标的大小
    private Paint paint;  //画笔
    private RectF progressRect;

    private boolean isNeedMinProgress; //是否需要最低进度
    private boolean isShowProgress; //是否显示进度

    private LinearGradient linearGradientCircle; //中间的小圆的渐变器
    private LinearGradient linearGradientRect; //方块的渐变器


    /**
     * READY draws no progress arc when isShowProgress is set, and keeps the inner circle at full
     * size.
     */
    private State state = State.READY;

    public enum State {
        READY, RECORDING, FINISH
    }

    public RecordProgressView(Context context) {
        super(context);
        init(context);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public boolean isNeedMinProgress() {
        return isNeedMinProgress;
    }

    public void setNeedMinProgress(boolean needMinProgress) {
        isNeedMinProgress = needMinProgress;
    }

    public boolean isShowProgress() {
        return isShowProgress;
    }

    public void setShowProgress(boolean showProgress) {
        isShowProgress = showProgress;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Colors are ARGB ints; the square corner radius is 5 dp converted to pixels for this screen.
     */
    private void init(Context context) {
        circleInsideColor = 0xFFE9B763;
        circleOutsideColor = 0x55FFFFFF;
        circleProgressColor = 0xFFFFFFFF;
        paint = new Paint();
        paint.setAntiAlias(true);
        pauseRadius = ScreenUtils.dp2px(context, 5);//内部方形图片的圆角

        // Calls this class's no-argument overload, which registers the view as its own click
        // listener.
        setOnClickListener();
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        // Forces a full circle and FINISH and notifies the listener, whatever isShowProgress is
        // set to.
        progress = 360;
        state=State.FINISH;
        if (onRecordStatusListener != null) {
            onRecordStatusListener.onFinish();
        }

        invalidate();
    }

    /**
     * 更新进度
     *
     * @param progress 进度，取值0~1
     */
    public void setProgress(float progress) {
        // For example, 0.5 becomes 180 degrees. Only when isShowProgress is set is a value of 1 or
        // more clamped to 360, switched to FINISH and reported; each such call reports onFinish
        // again. Otherwise values above 360 are kept as given.
        this.progress = progress * 360;
        if (isShowProgress && this.progress >= 360) {
            this.progress = 360;
            state=State.FINISH;
            if (onRecordStatusListener != null) {
                onRecordStatusListener.onFinish();
            }
        }

        invalidate();
    }

    /**
     * 设置最小值
     *
     * @param minProgress 最小进度，取值0~1
     */
    public void setMinProgress(float minProgress) {
        // For example, 0.25 becomes 90 degrees.
        this.minProgress = minProgress * 360;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // A zero radius means the geometry has not been computed yet, so it is computed on the
        // first layout only and later size changes keep the first values.
        if (circleProgressR == 0.0f) {

            int w = getWidth();
            // Worked example for w = 200: stroke 12.2, ring radius 93.9, inner circle radius 83,
            // square side 74 and smallest radius 37.
            progressW = w * 0.061f;// 进度条的宽度为：控件宽度*0.061f
            circleProgressR = (w - progressW) / 2.0f;// 进度圈的半径
            circleInsideR = w * 0.83f / 2.0f;// 内圆的半径
            pauseRectW = w * 0.37f;//内方形图片大小
            curCircleInsideR = circleInsideR;
            minCircleR = pauseRectW / 2.0f;

            //内圆从大变小，并变成方形

            pauseRect = new RectF(w / 2.0f - pauseRectW / 2.0f, w / 2.0f - pauseRectW / 2.0f, w / 2.0f + pauseRectW / 2.0f, w / 2.0f + pauseRectW / 2.0f);//从大变小，最后确定内方形图片的位置

            // The arc bounds are inset by half the stroke width because a stroke is centered on
            // its path; this keeps the whole ring inside the view.
            progressRect = new RectF(0 + progressW / 2.0f, 0 + progressW / 2.0f, w - (progressW / 2.0f), w - (progressW / 2.0f));//当前进度圆

            //设置中间的小圆的渐变器
            float double_i2 = (float) Math.sqrt(Math.pow(curCircleInsideR, 2) / 2);//二分之根号2乘以r 一半的内接正方形边长
            linearGradientCircle = new LinearGradient(curCircleInsideR - double_i2, curCircleInsideR - double_i2, w - double_i2, w - double_i2, 0xFFF8533C, 0xFFF8473A, Shader.TileMode.MIRROR);//渐变

            //设置录制结束后的图片渐变器
            linearGradientRect = new LinearGradient(pauseRect.left, pauseRect.top, pauseRect.right, pauseRect.bottom, 0xFFF8533C, 0xFFF8473A, Shader.TileMode.MIRROR);  //设置方型渐变，与圆形用同样的颜色

        }

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clears the shader left by the previous frame, which would otherwise override the flat
        // colors of the ring and the arcs.
        paint.setShader(null);

        //外部圆环
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(circleOutsideColor); //外部圆环颜色
        paint.setStrokeWidth(progressW);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, circleProgressR, paint);

        //最小进度
        if (minProgress-minPAngle>0&&isNeedMinProgress) {
            paint.setColor(circleProgressColor);
            canvas.drawArc(progressRect, minProgress - 90, minPAngle, false, paint);
        }
        //进度
        if (isShowProgress) {
            if (state!=State.READY) {
                paint.setColor(circleProgressColor);
                canvas.drawArc(progressRect, -90, progress, false, paint);
            }
        } else {
            paint.setColor(circleProgressColor);
            canvas.drawArc(progressRect, -90, 360, false, paint);

        }

        //画内圆和内正方形
        paint.setColor(circleInsideColor);
        paint.setStyle(Paint.Style.FILL);

        //设置中间的小圆的渐变器
        paint.setShader(linearGradientCircle);

        // For w = 200 the radius steps 83, 78 … 38 and is then clamped to 37, so about ten frames
        // show a shrinking circle before the rounded square takes over.
        if (state == State.RECORDING) {
            if (curCircleInsideR > minCircleR) { //小于的时候画方型，否则源源不断地画小圆
                //画小圆
                canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, curCircleInsideR, paint);
                //小圆变小
                changeCircleR(false);
            } else {
                //画圆角矩形
                //设置录制时的方块渐变器
                paint.setShader(linearGradientRect);

                canvas.drawRoundRect(pauseRect, pauseRadius, pauseRadius, paint);

            }
        } else {
            //初始小圆
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, curCircleInsideR, paint);

            // In READY or FINISH the circle grows back 5 px per frame until it reaches its full
            // radius, then the redraw loop stops.
            if (curCircleInsideR < circleInsideR) {
                //小圆变大
                changeCircleR(true);
            }
        }
    }


    /**
     * Only the state and the progress are reset; onDraw grows the inner circle back by itself.
     */
    public void resetState() {
        state = State.READY;
        progress = 0.0f;
        invalidate();
    }

    /**
     * Changes the state without notifying the listener, unlike onClick.
     */
    public void setState(State state) {
        this.state = state;
        invalidate();
    }


    public void setOnClickListener() {
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // RECORDING moves to FINISH; READY and FINISH both start recording. Each change notifies
        // the listener and redraws.
        switch (state) {
            case RECORDING:
                state = State.FINISH;
                if (onRecordStatusListener != null) {
                    onRecordStatusListener.onFinish();
                }
                invalidate();
                break;
            case READY:
            case FINISH:
                state = State.RECORDING;
                if (onRecordStatusListener != null) {
                    onRecordStatusListener.onRecording();
                }
                invalidate();
                break;
        }

    }

    //内圆半径变化，is2Big为true时变大，否则变小
    private void changeCircleR(boolean is2Big) {
        if (is2Big) {
            curCircleInsideR += changeRatio;
            if (curCircleInsideR >= circleInsideR) {
                curCircleInsideR = circleInsideR;
            }
        } else {
            curCircleInsideR -= changeRatio;
            if (curCircleInsideR <= minCircleR) {
                curCircleInsideR = minCircleR;
            }

        }

        invalidate();
    }


    //回调
    private OnRecordStatusListener onRecordStatusListener;

    public void setOnRecordStatusListener(OnRecordStatusListener onRecordStatusListener) {
        this.onRecordStatusListener = onRecordStatusListener;
    }

    /**
     * onRecording comes only from a click; onFinish comes from a click, stopRecord or setProgress
     * reaching the full circle.
     */
    public interface OnRecordStatusListener {
        void onRecording();

        void onFinish();
    }


}
