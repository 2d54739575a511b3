/*
 * Stand-in for haibin CalendarView (com.haibin.calendarview): a week-day bar over a month grid
 * (the MonthView subclass named by the layout's month_view attribute, or a plain one). It starts
 * on today, selected. Tapping a day selects it and reports it with isClick true; swiping, tapping
 * a neighbouring month's day or scrollToCalendar moves the month and reports onMonthChange first
 * (while getSelectedCalendar still gives the old day), then the new selection. A swipe keeps the
 * day of the month where the new month has it (else its last day) and reports isClick false, as
 * scrollToCalendar does. Marks set with setSchemeDate are shown on the days whose toString() key
 * they are stored under. Days from 1971 to 2055 can be selected; others are reported out of range.
 * No year view, multi-select or range selection.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar mCurrentDate;
    private final MonthView mMonthView;
    private Calendar mSelectedCalendar;
    private int mShowYear;
    private int mShowMonth;
    private Map<String, Calendar> mSchemeDates;
    private boolean mWeekMode;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthViewClass = null;
        int itemHeight = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
            monthViewClass = a.getString(R.styleable.CalendarView_month_view);
            itemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, 0);
            a.recycle();
        }
        mMonthView = createMonthView(context, monthViewClass);
        mMonthView.setup(this, itemHeight);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.DKGRAY);
            weekBar.addView(tv, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        column.addView(weekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(mMonthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDate = newDay(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), true);
        showMonth(mCurrentDate.getYear(), mCurrentDate.getMonth());
        mSelectedCalendar = findShown(mCurrentDate.getYear(), mCurrentDate.getMonth(), mCurrentDate.getDay());
    }

    private static MonthView createMonthView(Context context, String className) {
        if (!TextUtils.isEmpty(className)) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("month_view " + className + " is not a MonthView", e);
            }
        }
        return new DefaultMonthView(context);
    }

    public int getCurYear() {
        return mCurrentDate.getYear();
    }

    public int getCurMonth() {
        return mCurrentDate.getMonth();
    }

    public int getCurDay() {
        return mCurrentDate.getDay();
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Shows and selects the given day (month 1 to 12), reporting it with isClick false. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = newDay(year, month, day, true);
        if (!isInRange(target) || day < 1 || day > daysInMonth(year, month)) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(target);
            return;
        }
        select(year, month, day, false);
    }

    /** Marks the days: each map value is a day with its marks, stored under its toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates;
        for (Calendar c : mMonthView.mItems) {
            c.copySchemesFrom(mSchemeDates == null ? null : mSchemeDates.get(c.toString()));
        }
        mMonthView.invalidate();
    }

    boolean isWeekMode() {
        return mWeekMode;
    }

    /** Shows only the selected day's week (true) or the whole month (false). */
    void setWeekMode(boolean weekMode) {
        if (mWeekMode == weekMode) return;
        mWeekMode = weekMode;
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }

    boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    void onDayClicked(Calendar day) {
        if (!isInRange(day)) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(day);
            return;
        }
        select(day.getYear(), day.getMonth(), day.getDay(), true);
    }

    /** A swipe: the next (1) or previous (-1) month, or week while only a week shows. */
    void swipe(int direction) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        if (mWeekMode) {
            c.set(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth() - 1, mSelectedCalendar.getDay());
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
        } else {
            c.set(mShowYear, mShowMonth - 1, 1);
            c.add(java.util.Calendar.MONTH, direction);
            int last = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            c.set(java.util.Calendar.DAY_OF_MONTH, Math.min(mSelectedCalendar.getDay(), last));
        }
        int year = c.get(java.util.Calendar.YEAR);
        if (year < MIN_YEAR || year > MAX_YEAR) return;
        select(year, c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH), false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        if (year != mShowYear || month != mShowMonth) {
            showMonth(year, month);
            if (mMonthChangeListener != null) mMonthChangeListener.onMonthChange(year, month);
        }
        mSelectedCalendar = findShown(year, month, day);
        mMonthView.requestLayout();
        mMonthView.invalidate();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelectedCalendar, isClick);
    }

    private Calendar findShown(int year, int month, int day) {
        for (Calendar c : mMonthView.mItems) {
            if (c.isSameDay(year, month, day)) return c;
        }
        return newDay(year, month, day, true);
    }

    /** Builds the grid of the month: whole weeks from the Sunday before its first day. */
    private void showMonth(int year, int month) {
        mShowYear = year;
        mShowMonth = month;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int cells = (lead + daysInMonth(year, month) + 6) / 7 * 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> items = new ArrayList<>(cells);
        for (int i = 0; i < cells; i++) {
            int y = c.get(java.util.Calendar.YEAR), m = c.get(java.util.Calendar.MONTH) + 1;
            Calendar day = newDay(y, m, c.get(java.util.Calendar.DAY_OF_MONTH), y == year && m == month);
            day.copySchemesFrom(mSchemeDates == null ? null : mSchemeDates.get(day.toString()));
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.setItems(items);
    }

    private Calendar newDay(int year, int month, int day, boolean currentMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentMonth(currentMonth);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY);
        calendar.setCurrentDay(mCurrentDate != null && mCurrentDate.isSameDay(year, month, day));
        calendar.setLunar(LunarText.of(year, month, day));
        return calendar;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}
