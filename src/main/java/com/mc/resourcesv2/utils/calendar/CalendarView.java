package com.mc.resourcesv2.utils.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A month calendar for picking several days: tapping a day inside the range (setRange) selects
 * or unselects it, up to setMaxMultiSelectSize days; days marked with addSchemeDate are shown in
 * a colour of their own. Swiping sideways, or scrollToPre / scrollToNext, changes the month and
 * tells the OnMonthChangeListener (month 1-12).
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = Color.parseColor("#2F7BE5");
    private static final int SCHEME = Color.parseColor("#FF8A00");

    private final List<TextView> dayViews = new ArrayList<>();
    private final Set<Calendar> multiSelect = new HashSet<>();
    private final Set<Calendar> schemes = new HashSet<>();
    private final GestureDetector gestureDetector;
    private Calendar min;
    private Calendar max;
    private int maxMultiSelectSize = Integer.MAX_VALUE;
    private int year;
    private int month;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        LinearLayout header = row();
        for (String name : WEEK) {
            TextView cell = cell();
            cell.setText(name);
            header.addView(cell, cellParams());
        }
        addView(header);
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row();
            for (int c = 0; c < 7; c++) {
                TextView cell = cell();
                cell.setOnClickListener(v -> onDayClick((Calendar) v.getTag()));
                dayViews.add(cell);
                week.addView(cell, cellParams());
            }
            addView(week);
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                if (e2.getX() < e1.getX()) {
                    scrollToNext(true);
                } else {
                    scrollToPre(true);
                }
                return true;
            }
        });
        showMonth();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setMaxMultiSelectSize(int size) {
        maxMultiSelectSize = size;
    }

    /** Days are only picked several at a time here, so there is no single pick to clear. */
    public void clearSingleSelect() {
    }

    public void clearMultiSelect() {
        multiSelect.clear();
        showMonth();
    }

    /** Selects the given "yyyy-MM-dd" days; other texts are skipped. */
    public void putMultiSelect(String... days) {
        for (String day : days) {
            Calendar calendar = Calendar.parse(day);
            if (calendar != null) {
                multiSelect.add(calendar);
            }
        }
        showMonth();
    }

    public void addSchemeDate(java.util.Calendar date) {
        schemes.add(of(date));
        showMonth();
    }

    /** Limits the selectable days (months 1-12) and shows the first month of the range. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = new Calendar(minYear, minMonth, minDay);
        max = new Calendar(maxYear, maxMonth, maxDay);
        year = minYear;
        month = minMonth;
        showMonth();
    }

    public void scrollToPre(boolean smoothScroll) {
        if (--month < 1) {
            month = 12;
            year--;
        }
        monthChanged();
    }

    public void scrollToNext(boolean smoothScroll) {
        if (++month > 12) {
            month = 1;
            year++;
        }
        monthChanged();
    }

    /** The selected days in date order. */
    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> list = new ArrayList<>(multiSelect);
        Collections.sort(list);
        return list;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void monthChanged() {
        showMonth();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void onDayClick(Calendar day) {
        if (day == null || !inRange(day)) {
            return;
        }
        if (!multiSelect.remove(day) && multiSelect.size() < maxMultiSelectSize) {
            multiSelect.add(day);
        }
        showMonth();
    }

    private boolean inRange(Calendar day) {
        return (min == null || day.compareTo(min) >= 0) && (max == null || day.compareTo(max) <= 0);
    }

    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dayViews.size(); i++) {
            TextView cell = dayViews.get(i);
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            Calendar day = new Calendar(year, month, dayOfMonth);
            cell.setTag(day);
            cell.setText(String.valueOf(dayOfMonth));
            boolean selected = multiSelect.contains(day);
            cell.setBackgroundColor(selected ? SELECTED : Color.TRANSPARENT);
            cell.setTextColor(selected ? Color.WHITE : !inRange(day) ? Color.LTGRAY : schemes.contains(day) ? SCHEME : Color.BLACK);
            cell.setPaintFlags(schemes.contains(day) ? cell.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
                    : cell.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    private static Calendar of(java.util.Calendar date) {
        return new Calendar(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        return cell;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }
}
