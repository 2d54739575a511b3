/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): draws each visible point set as
 * circles or squares (with an optional hole) at the points' positions, and their values. Points
 * outside the axes' ranges are left out.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Transformer;

public class ScatterChart extends BarLineChartBase<ScatterData> {

    public enum ScatterShape {
        SQUARE, CIRCLE
    }

    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IScatterDataSet dataSet : mData.getDataSets()) {
            if (!dataSet.isVisible() || !(dataSet instanceof ScatterDataSet)) continue;
            ScatterDataSet set = (ScatterDataSet) dataSet;
            YAxis axis = getAxis(set.getAxisDependency());
            Transformer trans = getTransformer(set.getAxisDependency());
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            float half = set.getScatterShapeSize() / 2f;
            float hole = set.getScatterShapeHoleColor() == -1 ? 0f : Math.min(half, set.getScatterShapeHoleRadius());
            boolean values = set.isDrawValuesEnabled() && mData.getEntryCount() < mMaxVisibleCount;
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = trans.xPixel(e.getX());
                float y = trans.yPixel(animatedY(e.getY(), axis));
                if (!inContent(x, y)) continue;
                boolean circle = set.getScatterShape() == ScatterShape.CIRCLE;
                mRenderPaint.setColor(set.getColor(i));
                drawShape(canvas, circle, x, y, half);
                if (hole > 0f) {
                    mRenderPaint.setColor(set.getScatterShapeHoleColor());
                    drawShape(canvas, circle, x, y, hole);
                }
                if (values) {
                    canvas.drawText(formatterOf(set).getPointLabel(e), x, y - half - set.getValueTextSize() / 2f, mValuePaint);
                }
            }
        }
    }

    /** Points outside the axes' ranges are not drawn. */
    private boolean inContent(float x, float y) {
        RectF r = mViewPortHandler.getContentRect();
        return x >= r.left - 0.5f && x <= r.right + 0.5f && y >= r.top - 0.5f && y <= r.bottom + 0.5f;
    }

    private void drawShape(Canvas canvas, boolean circle, float x, float y, float half) {
        if (circle) {
            canvas.drawCircle(x, y, half, mRenderPaint);
        } else {
            canvas.drawRect(x - half, y - half, x + half, y + half, mRenderPaint);
        }
    }
}
