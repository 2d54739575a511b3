/*
 * Stand-in for haibin CalendarView (com.haibin.calendarview): the month grid. It lays the days of
 * the shown month out in rows of seven (Sunday first, with the neighbouring months' days filling
 * the first and last row), or only the selected day's row while the CalendarLayout is shrunk, and
 * asks the subclass to draw each cell: onDrawSelected for the selected day, onDrawScheme for a
 * marked day, then onDrawText. A tap selects the tapped day; a horizontal swipe moves to the next
 * or previous month (or week while shrunk).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of the day text, from a cell's top, that centres it vertically. */
    protected float mTextBaseLine;
    protected List<Calendar> mItems = new ArrayList<>();

    private CalendarView mDelegate;
    private float mDownX, mDownY;

    public MonthView(Context context) {
        super(context);
        float day = sp(16), lunar = sp(10);
        setPaint(mCurMonthTextPaint, 0xFF333333, day);
        setPaint(mOtherMonthTextPaint, 0xFFBBBBBB, day);
        setPaint(mCurMonthLunarTextPaint, 0xFF888888, lunar);
        setPaint(mOtherMonthLunarTextPaint, 0xFFCCCCCC, lunar);
        setPaint(mSchemeTextPaint, 0xFF333333, day);
        setPaint(mSchemeLunarTextPaint, 0xFF888888, lunar);
        setPaint(mSchemePaint, 0xFFFF8A00, lunar);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setTextAlign(Paint.Align.LEFT);
        setPaint(mSelectedPaint, 0x552885FC, day);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        setPaint(mSelectTextPaint, 0xFF1565C0, day);
        setPaint(mSelectedLunarTextPaint, 0xFF1565C0, lunar);
        setPaint(mCurDayTextPaint, 0xFFE53935, day);
        setPaint(mCurDayLunarTextPaint, 0xFFE53935, lunar);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                context.getResources().getDisplayMetrics());
        updateTextBaseLine();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private static void setPaint(Paint paint, int color, float size) {
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private void updateTextBaseLine() {
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    void setup(CalendarView delegate, int itemHeight) {
        mDelegate = delegate;
        if (itemHeight > 0) {
            mItemHeight = itemHeight;
            updateTextBaseLine();
        }
    }

    void setItems(List<Calendar> items) {
        mItems = items;
        requestLayout();
        invalidate();
    }

    /** The rows shown: all of them, or only the selected day's while shrunk. */
    private int firstRow() {
        if (mDelegate == null || !mDelegate.isWeekMode()) return 0;
        int index = mItems.indexOf(mDelegate.getSelectedCalendar());
        return Math.max(0, index) / 7;
    }

    private int rowCount() {
        if (mDelegate != null && mDelegate.isWeekMode()) return 1;
        return (mItems.size() + 6) / 7;
    }

    protected boolean isInRange(Calendar calendar) {
        return mDelegate == null || mDelegate.isInRange(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, rowCount() * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        int first = firstRow() * 7;
        int last = Math.min(mItems.size(), first + rowCount() * 7);
        Calendar selected = mDelegate == null ? null : mDelegate.getSelectedCalendar();
        for (int i = first; i < last; i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = ((i - first) / 7) * mItemHeight;
            boolean isSelected = calendar.equals(selected);
            boolean hasScheme = calendar.hasScheme();
            boolean drawScheme = true;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
            }
            if (hasScheme && drawScheme) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : 0xFFFF8A00);
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX, dy = event.getY() - mDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dx) > 3 * slop && Math.abs(dx) > Math.abs(dy)) {
                    if (mDelegate != null) mDelegate.swipe(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                    performClick();
                    int column = (int) (event.getX() / Math.max(1, getWidth() / 7));
                    int row = (int) (event.getY() / Math.max(1, mItemHeight));
                    int index = firstRow() * 7 + row * 7 + Math.min(column, 6);
                    if (mDelegate != null && index >= 0 && index < mItems.size()) {
                        mDelegate.onDayClicked(mItems.get(index));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Draws the selected day's background; returns whether its marks are drawn as well.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws a marked day's marks. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day's number and lunar text. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
