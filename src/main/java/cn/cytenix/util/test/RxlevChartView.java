/*
 * Draws a scrolling signal-level chart: a fixed grid, a green polyline through the current page of
 * readings, filled bands under it colored by the level TelephonyInfo.getLevel gives each reading,
 * and a blinking dot labelled with the latest value. setData copies readings in and rebuilds the
 * paints, and onDraw splits the list into pages of x轴大网格数 points and plots only the last, partial
 * page. initPaints must have run before the first draw, because onDraw uses all four paints and
 * textPaint. setXcount changes the page width and resets the per-line highlight flags.
 */
package cn.cytenix.util.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.core.DensityUtil2;

import cn.cytenix.util.TelephonyInfo;

import java.util.ArrayList;
import java.util.List;

public class RxlevChartView extends View {
    // Per vertical grid line: true draws the line highlighted in white
    public static List<Boolean> highlightedLines = new ArrayList();
    /**
     * Number of horizontal steps per page; onDraw uses it both as the page size for slicing
     * readings and as the divisor for the pixel spacing between points.
     */
    public int x轴大网格数 = 60;
    public int y轴大网格数 = 20;
    public int paddingLeft = 5;
    public int paddingRight = 5;
    public Paint paint_area;
    public Paint paint_dot;
    public Paint paint_grid;
    public Paint paint_line;
    /**
     * Six translucent fill colors, indexed by the level TelephonyInfo.getLevel returns; initPaints
     * starts the area paint on index 0.
     */
    public int[] rxlev_area_colors = new int[]{Color.argb(90, 0, 255, 255), Color.argb(90, 0, 255, 0), Color.argb(90, 149, 209, 0), Color.argb(90, 255, 255, 0), Color.argb(90, 252, 151, 11), Color.argb(90, 255, 0, 0)};
    /**
     * rxlev_max maps to the top edge and rxlev_min to the bottom edge; a reading outside this
     * range is plotted beyond the view's height.
     */
    public int rxlev_max = -20;
    public int rxlev_min = -140;
    public List<Integer> rxlev_arrayList = new ArrayList();
    public TextPaint textPaint;
    public List<Integer> visible_rxlev_array = new ArrayList();
    public Context context;

    public RxlevChartView(Context context) {
        super(context);
        this.context = context;
        // highlightedLines is static, so each constructed instance appends its count+1 flags to
        // the one shared list; onDraw checks the index against the list size before each lookup.
        for (int i = 0; i <= this.x轴大网格数; i++) {
            this.highlightedLines.add(Boolean.valueOf(false));
        }
    }

    public RxlevChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.initPaints();
        for (int i = 0; i <= this.x轴大网格数; i++) {
            this.highlightedLines.add(Boolean.valueOf(false));
        }
    }

    public RxlevChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initPaints();
        for (int i = 0; i <= this.x轴大网格数; i++) {
            this.highlightedLines.add(Boolean.valueOf(false));
        }
    }

    public RxlevChartView(Context context, List<Integer> rxlevs) {
        super(context);
        this.context = context;
        this.setData(context, rxlevs);
        for (int i = 0; i <= this.x轴大网格数; i++) {
            this.highlightedLines.add(Boolean.valueOf(false));
        }
    }

    /**
     * Copies element by element, so later changes to the caller's list don't reach the chart until
     * setData runs again; a null list keeps the old readings but still rebuilds the paints.
     */
    public void setData(Context context, List<Integer> rxlevs) {
        this.context = context;
        if (rxlevs != null) {
            this.rxlev_arrayList.clear();
            for (int i = 0; i < rxlevs.size(); i++) {
                this.rxlev_arrayList.add(rxlevs.get(i));
            }
        }
        this.initPaints();
    }

    public TextPaint getTextPaint() {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize((float) DensityUtil2.dpToPx(this.context, 6.0F));
        // The dot blink in onDraw compares against this same color.
        textPaint.setColor(Color.YELLOW);
        textPaint.setStrokeWidth((float) DensityUtil2.dpToPx(this.context, 1.0F));
        return textPaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.visible_rxlev_array.clear();
        // Keeps only the readings after the last full page: with 130 readings and 60 per page,
        // 130/60*60 = 120, so readings 120..129 are shown; with exactly 120 the slice is empty and
        // only the grid is drawn.
        this.visible_rxlev_array.addAll(this.rxlev_arrayList.subList((this.rxlev_arrayList.size() / this.x轴大网格数) * this.x轴大网格数, this.rxlev_arrayList.size()));
        int canvas_width = this.getWidth();
        int canvas_height = this.getHeight();
        int bottom_dataline_x = DensityUtil2.dpToPx(this.context, this.paddingLeft);
        int right_dataline_x = DensityUtil2.dpToPx(this.context, this.paddingRight);
        float top = 0.0F + 0.0F;
        float bottom = (float) canvas_height - 0.0F;
        float left = (float) bottom_dataline_x;
        float right = (float) canvas_width - (float) right_dataline_x;
        // The plot spans the whole height and the width minus the left and right padding in dp;
        // for a 600 px tall view with 20 rows, y_unit is 30 px.
        float y_unit = (bottom - top) / (float) this.y轴大网格数;
        float x_unit = (right - left) / (float) this.x轴大网格数;
        int i;
        for (i = 0; i < this.y轴大网格数 + 1; i++) {
            canvas.drawLine(left, top + (y_unit * ((float) i)), right, top + (y_unit * ((float) i)), this.paint_grid);
        }
        for (i = 0; i < this.x轴大网格数 + 1; i++) {
            // A highlighted line is drawn in opaque white, and the paint is set back to the
            // initPaints grid color right after, so the following lines stay dim.
            if (i < this.highlightedLines.size() && this.highlightedLines.get(i).booleanValue()) {
                this.paint_grid.setColor(Color.rgb(255, 255, 255));
            }
            canvas.drawLine(left + (((float) i) * x_unit), bottom, left + (((float) i) * x_unit), top, this.paint_grid);
            if (i < this.highlightedLines.size() && this.highlightedLines.get(i).booleanValue()) {
                this.paint_grid.setColor(Color.argb(60, 238, 238, 238));
            }
        }
        // diff is dBm per pixel: the 120 dBm span over 600 px gives 0.2, so a reading of -80 lands
        // (-20 - -80) / 0.2 = 300 px below the top.
        float diff = ((float) (this.rxlev_max - this.rxlev_min)) / (bottom - top);
        Path dataLinePath = new Path();
        Path areaPath = new Path();
        if (!this.visible_rxlev_array.isEmpty()) {
            // The area outline point sits 1 dp higher than the matching data line point.
            areaPath.moveTo(left, top + ((((float) this.rxlev_max) - ((float) this.visible_rxlev_array.get(0).intValue())) / diff) - ((float) DensityUtil2.dpToPx(this.context, 1.0F)));
            dataLinePath.moveTo(left, top + ((((float) this.rxlev_max) - ((float) this.visible_rxlev_array.get(0).intValue())) / diff));
            float lastAreaDataLineX = left;
            // The first reading's level picks the first band's fill color; a band lasts until the
            // level changes.
            int rxlev_level = TelephonyInfo.getLevel(this.visible_rxlev_array.get(0).intValue());
            this.paint_area.setColor(this.rxlev_area_colors[rxlev_level]);
            i = 1;
            while (i < this.visible_rxlev_array.size()) {
                int next_rxlev_level = TelephonyInfo.getLevel(this.visible_rxlev_array.get(i).intValue());
                // With the same level only the data line is extended here; the area point is added
                // after the branch in both cases.
                if (rxlev_level == next_rxlev_level) {
                    dataLinePath.lineTo(left + (((float) i) * x_unit), top + ((((float) this.rxlev_max) - ((float) this.visible_rxlev_array.get(i).intValue())) / diff));
                } else {
                    // Level changed: close the current colored area and start a new one
                    areaPath.lineTo(left + (((float) (i - 1)) * x_unit), bottom);
                    // Closing down to the baseline and back to where the band began makes each
                    // band a polygon between two x positions and the bottom edge.
                    areaPath.lineTo(lastAreaDataLineX, bottom);
                    areaPath.close();
                    canvas.drawPath(areaPath, this.paint_area);
                    lastAreaDataLineX = left + (((float) (i - 1)) * x_unit);
                    areaPath = new Path();
                    // The new band begins at the previous reading's point, without the 1 dp lift,
                    // sharing its left edge with the band just filled.
                    areaPath.moveTo(left + (((float) (i - 1)) * x_unit), top + ((((float) this.rxlev_max) - ((float) this.visible_rxlev_array.get(i - 1).intValue())) / diff));
                    this.paint_area.setColor(this.rxlev_area_colors[next_rxlev_level]);
                    dataLinePath.lineTo(left + (((float) i) * x_unit), top + ((((float) this.rxlev_max) - ((float) this.visible_rxlev_array.get(i).intValue())) / diff));
                    rxlev_level = next_rxlev_level;
                }
                areaPath.lineTo(left + (((float) i) * x_unit), top + ((((float) this.rxlev_max) - ((float) this.visible_rxlev_array.get(i).intValue())) / diff) - ((float) DensityUtil2.dpToPx(this.context, 1.0F)));
                i++;
            }
            // The last open band is closed at the final reading and filled after the data line is
            // stroked, while earlier bands were filled before it.
            areaPath.lineTo(left + (((float) (this.visible_rxlev_array.size() - 1)) * x_unit), bottom);
            areaPath.lineTo(lastAreaDataLineX, bottom);
            areaPath.close();
            canvas.drawPath(dataLinePath, this.paint_line);
            canvas.drawPath(areaPath, this.paint_area);
        }
        // initPaints sets the dot to rgb(0, 230, 40), which is not Color.YELLOW, so the first draw
        // takes the else branch and shows yellow; later draws flip between yellow and Color.GREEN.
        if (!this.visible_rxlev_array.isEmpty()) {
            // Alternate the dot color on each draw so the latest value blinks
            if (this.paint_dot.getColor() == Color.YELLOW) {
                this.paint_dot.setColor(Color.GREEN);
                canvas.drawCircle(left + (((float) (this.visible_rxlev_array.size() - 1)) * x_unit), top + ((((float) this.rxlev_max) - ((float) this.visible_rxlev_array.get(this.visible_rxlev_array.size() - 1).intValue())) / diff), (float) DensityUtil2.dpToPx(this.context, 2.0F), this.paint_dot);
            } else {
                this.paint_dot.setColor(Color.YELLOW);
                canvas.drawCircle(left + (((float) (this.visible_rxlev_array.size() - 1)) * x_unit), top + ((((float) this.rxlev_max) - ((float) this.visible_rxlev_array.get(this.visible_rxlev_array.size() - 1).intValue())) / diff), (float) DensityUtil2.dpToPx(this.context, 2.0F), this.paint_dot);
            }
            // The latest value is printed 2 dp right of and 2 dp above the dot, in textPaint's 6
            // dp yellow text.
            canvas.drawText("" + this.visible_rxlev_array.get(this.visible_rxlev_array.size() - 1), (left + (((float) (this.visible_rxlev_array.size() - 1)) * x_unit)) + ((float) DensityUtil2.dpToPx(this.context, 2.0F)), (top + ((((float) this.rxlev_max) - ((float) this.visible_rxlev_array.get(this.visible_rxlev_array.size() - 1).intValue())) / diff)) - ((float) DensityUtil2.dpToPx(this.context, 2.0F)), this.textPaint);
        }
    }

    /**
     * Recreates every paint, so color changes onDraw left behind (grid highlight, dot blink phase,
     * current band color) are discarded; sizes go from dp to pixels through DensityUtil2 with the
     * stored context.
     */
    public final void initPaints() {
        this.paint_line = new Paint();
        this.paint_line.setStyle(Style.STROKE);
        this.paint_line.setAntiAlias(true);
        this.paint_line.setColor(Color.rgb(68, 180, 0));
        this.paint_line.setStrokeWidth((float) DensityUtil2.dpToPx(this.context, 2.0F));
        this.paint_area = new Paint();
        this.paint_area.setStyle(Style.FILL);
        this.paint_area.setAntiAlias(true);
        this.paint_area.setColor(this.rxlev_area_colors[0]);
        this.paint_grid = new Paint();
        this.paint_grid.setStyle(Style.STROKE);
        this.paint_grid.setAntiAlias(true);
        this.paint_grid.setColor(Color.argb(60, 238, 238, 238));
        this.paint_grid.setStrokeWidth((float) DensityUtil2.dpToPx(this.context, 0.5F));
        this.paint_dot = new Paint();
        this.paint_dot.setStyle(Style.FILL);
        this.paint_dot.setAntiAlias(true);
        this.paint_dot.setColor(Color.rgb(0, 230, 40));
        this.paint_dot.setStrokeWidth((float) DensityUtil2.dpToPx(this.context, 2.0F));
        this.textPaint = this.getTextPaint();
    }

    /**
     * Caps the page width at 60 yet fills inttime+1 flags; onDraw only reads flags up to the
     * capped count. The count must be positive: with zero, onDraw's integer division of the
     * reading count by it throws ArithmeticException.
     */
    public void setXcount(int inttime) {
        if (inttime > 60) {
            this.x轴大网格数 = 60;
        } else {
            this.x轴大网格数 = inttime;
        }
        highlightedLines.clear();
        for (int i = 0; i <= inttime; i++) {
            highlightedLines.add(Boolean.valueOf(false));
        }
        this.initPaints();
    }
}
