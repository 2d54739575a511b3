/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): draws each visible line data set as
 * a straight or smoothed line through its points, with the area under it filled (colour or
 * drawable, down to the fill formatter's position), point circles and value labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0 || !(set instanceof LineDataSet)) continue;
            drawDataSet(canvas, (LineDataSet) set);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        YAxis axis = getAxis(set.getAxisDependency());
        Transformer trans = getTransformer(set.getAxisDependency());
        int count = Math.max(1, (int) Math.ceil(set.getEntryCount() * mPhaseX));
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[2 * i] = e.getX();
            pts[2 * i + 1] = animatedY(e.getY(), axis);
        }
        trans.pointValuesToPixel(pts);

        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        float k = set.getCubicIntensity();
        for (int i = 1; i < count; i++) {
            float x = pts[2 * i], y = pts[2 * i + 1];
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int before = Math.max(i - 2, 0), after = Math.min(i + 1, count - 1);
                float c1x = pts[2 * i - 2] + (x - pts[2 * before]) * k;
                float c1y = pts[2 * i - 1] + (y - pts[2 * before + 1]) * k;
                float c2x = x - (pts[2 * after] - pts[2 * i - 2]) * k;
                float c2y = y - (pts[2 * after + 1] - pts[2 * i - 1]) * k;
                line.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else {
                line.lineTo(x, y);
            }
        }

        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        if (set.isDrawFilledEnabled() && count > 1) {
            float fillValue = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this)
                    : Math.max(axis.mAxisMinimum, Math.min(0f, axis.mAxisMaximum));
            float fillY = trans.yPixel(fillValue);
            Path fill = new Path(line);
            fill.lineTo(pts[2 * count - 2], fillY);
            fill.lineTo(pts[0], fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                Rect bounds = new Rect();
                mViewPortHandler.getContentRect().roundOut(bounds);
                drawable.setBounds(bounds);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mRenderPaint);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        canvas.drawPath(line, mRenderPaint);
        canvas.restore();

        if (set.isDrawCirclesEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                mRenderPaint.setColor(set.getCircleColor());
                canvas.drawCircle(pts[2 * i], pts[2 * i + 1], set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(pts[2 * i], pts[2 * i + 1], set.getCircleHoleRadius(), mRenderPaint);
                }
            }
        }

        if (set.isDrawValuesEnabled() && mData.getEntryCount() < mMaxVisibleCount) {
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + set.getValueTextSize() / 2f;
            for (int i = 0; i < count; i++) {
                String text = formatterOf(set).getPointLabel(set.getEntryForIndex(i));
                canvas.drawText(text, pts[2 * i], pts[2 * i + 1] - lift, mValuePaint);
            }
        }
    }
}
