/*
 * Stand-in for haibin CalendarView (com.haibin.calendarview): the month grid used when the layout
 * names no month_view: a light circle behind the selected day, a dot in the mark's colour under a
 * marked day, and the day number over its lunar text.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

final class DefaultMonthView extends MonthView {

    DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        float r = Math.min(mItemWidth, mItemHeight) * 0.45f;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, r, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 10f, mItemHeight / 20f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cx = x + mItemWidth / 2f;
        float top = y - mItemHeight / 6f;
        float lunarY = y + mItemHeight / 2f + mItemHeight / 4f;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, lunarY, mSelectedLunarTextPaint);
        } else {
            boolean current = calendar.isCurrentMonth() && isInRange(calendar);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : hasScheme && current ? mSchemeTextPaint
                            : current ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, lunarY,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : current ? mCurMonthLunarTextPaint
                            : mOtherMonthLunarTextPaint);
        }
    }
}
