/*
 * Stand-in for haibin CalendarView (com.haibin.calendarview): a vertical layout holding a
 * CalendarView above the content. shrink() folds the calendar to the selected day's week and
 * expand() shows the whole month again; the show-mode setters record the mode, and "only month"
 * shows the whole month. No dragging of the content to fold or unfold.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private static final int MODE_BOTH_MONTH_WEEK_VIEW = 0;
    private static final int MODE_ONLY_MONTH_VIEW = 2;

    private int mShowMode = MODE_BOTH_MONTH_WEEK_VIEW;
    private boolean mExpanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private static CalendarView findCalendarView(View view) {
        if (view instanceof CalendarView) return (CalendarView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CalendarView found = findCalendarView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Shows the whole month; false when there is no calendar inside. */
    public boolean expand() {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView == null) return false;
        calendarView.setWeekMode(false);
        mExpanded = true;
        return true;
    }

    /** Shows only the selected day's week; false when there is no calendar inside. */
    public boolean shrink() {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView == null) return false;
        calendarView.setWeekMode(true);
        mExpanded = false;
        return true;
    }

    public boolean isExpand() {
        return mExpanded;
    }

    public void setModeBothMonthWeekView() {
        mShowMode = MODE_BOTH_MONTH_WEEK_VIEW;
    }

    public void setModeOnlyMonthView() {
        mShowMode = MODE_ONLY_MONTH_VIEW;
        expand();
    }
}
