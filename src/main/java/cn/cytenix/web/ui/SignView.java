/*
 * Custom view for signing with a finger over a guide grid, or for showing a saved image instead.
 * onMeasure sizes the view by orientation and drops the cached grid paths: landscape gets three
 * square cells in a row, portrait a two-by-two square. onDraw rebuilds the paths lazily and paints
 * the border, solid cell dividers, dashed guides and the strokes. onTouchEvent collects each touch
 * as a Path in paths, and rotation clears them. Once setImageResource loads a bitmap, onDraw shows
 * only that image, fitted into the view.
 */
package cn.cytenix.web.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.core.AppLogger;
import app.core.DensityUtil2;
import app.files.FileUtilsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 签名控件
 * 横屏和竖屏的呈现不同
 */
public class SignView extends View {
    /**
     * When non-null and not recycled, onDraw draws it in place of the grid and strokes.
     */
    public Bitmap bitmap;

    public Paint strokePaint;
    public Path borderPath;

    public Path gridPath;
    public Paint gridPaint;
    public Paint dashPaint;

    /**
     * One Path per touch gesture, drawn in order; pathIndex points at the one being extended.
     */
    public final List<Path> paths = new ArrayList<>();
    public int pathIndex;
    public final Matrix imageMatrix = new Matrix();

    /**
     * signWidth is the drawing width inside the margins and cellSize is the side of one grid cell,
     * both set in onMeasure; the stroke widths are pixels from initPaints.
     */
    public int signWidth, cellSize, thickStroke, thinStroke, margin;

    public SignView(Context context) {
        this(context, null);
    }

    /**
     * -1 until the first measure; used to detect rotation and drop strokes drawn for the old
     * layout.
     */
    public int lastOrientation = -1;
    public int orientation = Configuration.ORIENTATION_LANDSCAPE;

    public int signColor = Color.BLACK;
    public boolean saveBackground = true;
    public int imageSizeKb = 400;

    public SignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bitmap = null;
        pathIndex = 0;
        signWidth = 0;
        cellSize = 0;
        // Provisional values: initPaints replaces both stroke widths with 1 dp and 3 dp converted
        // to pixels, while margin stays 5 px.
        thickStroke = 3;
        thinStroke = 1;
        margin = 5;

        initPaints(context);
    }

    public void setSignTextColor(@ColorInt int color) {
        // All strokes are drawn with strokePaint, so strokes already drawn also take the new color
        // on the next draw.
        signColor = color;
        strokePaint.setColor(color);
    }

    public void setSaveBackground(boolean saveBackground) {
        this.saveBackground = saveBackground;
    }

    public void setImageSizeKb(int imageSizeKb) {
        this.imageSizeKb = imageSizeKb;
    }


    public final void initPaints(Context context) {
        // 笔画的粗细度设置，都以dp为单位
        thinStroke = app.core.DensityUtil2.dpToPx(context, 1);
        thickStroke = app.core.DensityUtil2.dpToPx(context, 3);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        // 设置笔触的宽
        strokePaint.setStrokeWidth(app.core.DensityUtil2.dpToPx(context, 5));
        strokePaint.setColor(signColor);
        // 设置样式为描边
        strokePaint.setStyle(Paint.Style.STROKE);
        // 设置笔触为圆
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // 设置画笔的效果， 为圆角
        strokePaint.setPathEffect(new CornerPathEffect(50));


        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        // 设置样式为描边
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0xFFFF685A);
        gridPaint.setStrokeWidth(thickStroke);

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(0xFFFF685A);
        dashPaint.setStrokeWidth(thinStroke);
        // Dash and gap are each thickStroke pixels long.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{thickStroke, thickStroke}, 0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (null != bitmap && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, imageMatrix, null);
        } else {
            if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                //横为3格
                int line = cellSize / 2;
                if (null == borderPath) {
                    borderPath = new Path();
                    borderPath.moveTo(margin, margin);
                    borderPath.lineTo(signWidth, margin);
                    borderPath.lineTo(signWidth, cellSize);
                    borderPath.lineTo(margin, cellSize);
                    borderPath.close();
                }

                if (null == gridPath) {
                    gridPath = new Path();
                    // For each of the three cells: both diagonals and a vertical center line.
                    for (int i = 0; i < 3; i++) {
                        gridPath.moveTo(cellSize * i, margin);
                        gridPath.lineTo(cellSize * (i + 1), cellSize);

                        gridPath.moveTo(cellSize * (i + 1), margin);
                        gridPath.lineTo(cellSize * i, cellSize);

                        gridPath.moveTo(i * cellSize + line, margin);
                        gridPath.lineTo(i * cellSize + line, cellSize);
                    }
                    // One horizontal center line across all three cells.
                    gridPath.moveTo(margin, margin + line);
                    gridPath.lineTo(signWidth, line + margin);
                }

                //绘制
                gridPaint.setStrokeWidth(thickStroke);
                canvas.drawPath(borderPath, gridPaint);//矩形

                gridPaint.setStrokeWidth(thinStroke);
                // Solid dividers between the three cells, at x = cellSize and x = 2 * cellSize.
                canvas.drawLine(cellSize, margin, cellSize, cellSize, gridPaint);
                canvas.drawLine(2 * cellSize, margin, 2 * cellSize, cellSize, gridPaint);

                canvas.drawPath(gridPath, dashPaint);
            } else {
                //横竖竖为2格
                if (null == borderPath) {
                    borderPath = new Path();
                    borderPath.moveTo(margin, margin);
                    borderPath.lineTo(signWidth, margin);
                    borderPath.lineTo(signWidth, signWidth);
                    borderPath.lineTo(margin, signWidth);
                    borderPath.close();
                }

                if (null == gridPath) {
                    gridPath = new Path();
                    // Six segments form the diagonals of the four cells; the two long ones run
                    // corner to corner across the whole square.
                    gridPath.moveTo(margin, cellSize);
                    gridPath.lineTo(cellSize, signWidth);

                    gridPath.moveTo(margin, margin);
                    gridPath.lineTo(signWidth, signWidth);

                    gridPath.moveTo(cellSize, margin);
                    gridPath.lineTo(signWidth, cellSize);

                    gridPath.moveTo(cellSize, margin);
                    gridPath.lineTo(margin, cellSize);

                    gridPath.moveTo(signWidth, margin);
                    gridPath.lineTo(margin, signWidth);

                    gridPath.moveTo(signWidth, cellSize);
                    gridPath.lineTo(cellSize, signWidth);

                    // Center lines of every cell, vertical pair first, then horizontal pair.
                    int line = cellSize / 2;
                    gridPath.moveTo(margin + line, margin);
                    gridPath.lineTo(margin + line, signWidth);

                    gridPath.moveTo(cellSize + line, margin);
                    gridPath.lineTo(cellSize + line, signWidth);

                    gridPath.moveTo(margin, margin + line);
                    gridPath.lineTo(signWidth, margin + line);

                    gridPath.moveTo(margin, cellSize + line);
                    gridPath.lineTo(signWidth, cellSize + line);
                }

                //绘制
                gridPaint.setStrokeWidth(thickStroke);
                canvas.drawPath(borderPath, gridPaint);//矩形

                gridPaint.setStrokeWidth(thinStroke);
                // Solid cross that splits the square into four cells.
                canvas.drawLine(cellSize, margin, cellSize, signWidth, gridPaint);
                canvas.drawLine(margin, cellSize, signWidth, cellSize, gridPaint);

                canvas.drawPath(gridPath, dashPaint);
            }

            // Strokes are drawn last, above the grid.
            drawPaths(canvas);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dropping the cached paths makes onDraw rebuild them for the new size.
        borderPath = null;
        gridPath = null;

        orientation = getResources().getConfiguration().orientation;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏，宽度相对高度是缩小的，并且要保持比例
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            //根据exactly计算宽度
            if (heightMode == MeasureSpec.EXACTLY && heightSize < maxWidth) {
                // An exact height smaller than the width caps the width so the square fits.
                maxWidth = heightSize;
            }
        }

        // 0 is MeasureSpec.UNSPECIFIED.
        if (mode == 0) {
            // 未指定宽度时使用默认值
            maxWidth = orientation == Configuration.ORIENTATION_PORTRAIT ? 800 : 1000;
        }

        // Example with no width given: in landscape, maxWidth 1000 gives signWidth 990, cellSize
        // 330 and a measured size of 1000 x 340. In portrait, 800 gives signWidth 790, cellSize
        // 395 and 800 x 800.
        signWidth = maxWidth - 2 * margin;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            cellSize = signWidth / 3;
            setMeasuredDimension(maxWidth, cellSize + 2 * margin);
        } else {
            cellSize = signWidth / 2;
            setMeasuredDimension(maxWidth, maxWidth);
        }

        if (lastOrientation == -1) {
            lastOrientation = orientation;
        }

        // Stroke coordinates belong to the old layout, so rotation discards them.
        if (lastOrientation != orientation) {
            paths.clear();
            lastOrientation = orientation;
        }
        app.core.AppLogger.debug("SignView", "size:" + paths.size());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a new path that later moves extend.
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                pathIndex = paths.size() - 1;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Skips moves when paths has no entry at pathIndex, as after onMeasure cleared it.
                if (pathIndex < paths.size()) {
                    paths.get(pathIndex).lineTo(event.getX(), event.getY());
                    invalidate();
                }
                return true;
            default:
                break;
        }
        // Other actions, including UP, go to the default View handling; returning true for DOWN
        // and MOVE keeps the rest of the gesture coming here.
        return super.onTouchEvent(event);
    }

    public final void drawPaths(Canvas canvas) {
        if (paths.isEmpty()) {
            return;
        }

        for (Path path : paths) {
            canvas.drawPath(path, strokePaint);
        }
    }


    /**
     * Decodes the file and fits it inside the current view size, centered along the axis with
     * spare room. It reads getWidth and getHeight, so it needs the view laid out; before layout
     * both are 0 and so is the scale.
     */
    public void setImageResource(@Nullable String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        try {
            bitmap = BitmapFactory.decodeFile(imagePath);
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
            bitmap = null;
            return;
        }
        if (null == bitmap) {
            return;
        }

        //缩放处理
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        float scale1 = (float) (getWidth() * 1.0 / bw);
        float scale2 = (float) (getHeight() * 1.0 / bh);
        imageMatrix.reset();
        // The smaller ratio wins so the whole image fits. Example: view 1000 x 340 and bitmap 500
        // x 500 give scale1 2.0 and scale2 0.68. scale2 applies, the width becomes 340, and dx =
        // (1000 - 340) / 2 = 330.
        if (scale1 < scale2) {
            float newHeight = scale1 * bh;
            float dy = (getHeight() - newHeight) / 2;
            imageMatrix.postScale(scale1, scale1);
            imageMatrix.postTranslate(0, dy);
        } else {
            float newWidth = scale2 * bw;
            float dx = (getWidth() - newWidth) / 2;
            imageMatrix.postScale(scale2, scale2);
            imageMatrix.postTranslate(dx, 0);
        }

        invalidate();
    }
}
