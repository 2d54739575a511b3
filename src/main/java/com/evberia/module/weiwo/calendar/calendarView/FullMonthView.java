/*
 * Draws each day cell of a month grid: a thin grey border, then the day number and lunar text near
 * the cell's top left, then one rounded coloured bar per scheme with the scheme text in white. The
 * calendar library calls onDrawText, onDrawScheme and onDrawSelected for each cell, passing the
 * cell's top-left corner as x and y. Cell sizes, the text baseline and most paints are inherited
 * from MonthView. onDrawSelected draws nothing, so a selected day shows only through the paints
 * that onDrawText picks.
 */
package com.evberia.module.weiwo.calendar.calendarView;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.evberia.lib.common.screen.DisplayCommon;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.List;

public class FullMonthView extends MonthView {

    /**
     * Paint for the cell border; the constructor sets it to a half-dp translucent grey stroke.
     */
    private Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 事务标记画笔
     */
    private Paint mSchemeBasicPaint = new Paint();

    public FullMonthView(Context context) {
        super(context);

        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(dipToPx(context, 0.5f));
        mRectPaint.setColor(0x88efefef);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        // A software layer is needed because BlurMaskFilter, applied on the next line, is not
        // drawn under hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());//设置背景色

        List<Calendar.Scheme> schemes = calendar.getSchemes();
        // With a null or empty scheme list no bars are drawn.
        if (null == schemes || 0 == schemes.size()) {
            return;
        }

        int margin = dipToPx(getContext(), 2);
        int bottom = y + mItemHeight;
        int schemeMarginLeft = 2 * margin;
        // Bars are placed relative to this y, which starts two margins above the cell bottom. At
        // density 2, margin is 4px, schemeMarginLeft is 8px and mSchemeRawHeight is 32px, so the
        // first bar spans from bottom-104 to bottom-72.
        int nowShowYPisition = bottom - schemeMarginLeft;

        int mSchemeRectHeight = dipToPx(getContext(), mItemWidth / 10);
        int mSchemeRawHeight = dipToPx(getContext(), 16);

        for (Calendar.Scheme scheme : schemes) {
            // The colour is set again for each scheme because the text step below leaves this
            // paint white.
            mSchemePaint.setColor(scheme.getShcemeColor());
            canvas.drawRoundRect(new RectF(x + schemeMarginLeft, nowShowYPisition - mSchemeRawHeight * 3, mItemWidth + x - schemeMarginLeft, nowShowYPisition - mSchemeRawHeight * 2), 10, 10, mSchemePaint);

            RectF mSchemeTextRectF = new RectF(x + schemeMarginLeft, nowShowYPisition - mSchemeRawHeight * 3, mItemWidth + x - schemeMarginLeft, nowShowYPisition - mSchemeRawHeight * 2);
            Paint.FontMetricsInt fontMetrics = mSchemePaint.getFontMetricsInt();
            // Places the baseline so the text's top-to-bottom font extent is centred on the bar's
            // vertical centre.
            int baseLineHeight = (int) ((mSchemeTextRectF.bottom + mSchemeTextRectF.top - fontMetrics.bottom - fontMetrics.top) / 2);
            mSchemePaint.setTextSize(DisplayCommon.getCommom().sp2px(getContext(), 10));
            mSchemePaint.setColor(Color.WHITE);
            canvas.drawText(scheme.getScheme(), mSchemeTextRectF.left + schemeMarginLeft, baseLineHeight, mSchemePaint);
            // Each later bar is shifted by margin + mSchemeRawHeight, 36px in the density-2
            // example.
            nowShowYPisition = nowShowYPisition + margin + mSchemeRawHeight;
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        canvas.drawRect(x, y, mItemWidth + x, mItemHeight + y, mRectPaint);
        // The day number sits a fifth of the cell width in from the left, and the lunar text 60px
        // to the right of it.
        final int cx = x + mItemWidth / 5;
        final int cy = y - mItemHeight / 3;

        final boolean isInRange = isInRange(calendar);

        // Paint choice: selected cells use the selection paints. Scheme cells use the scheme paint
        // only for in-range days of the current month. Other cells prefer today's paint, then the
        // current-month paint, and fall back to the other-month paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx + 60, cy + mTextBaseLine, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine, calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx + 60, cy + mTextBaseLine, mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx + 60, cy + mTextBaseLine, calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws no selection background and returns true.
        return true;
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 0.5dp at density 3 gives 1.5 +
        // 0.5 = 2px.
        return (int) (dpValue * scale + 0.5f);
    }


}
