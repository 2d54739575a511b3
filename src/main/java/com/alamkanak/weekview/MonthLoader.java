package com.alamkanak.weekview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads WeekView's diaries a month at a time from the MonthChangeListener and keeps each month
 * until clear() (WeekView.notifyDatasetChanged) drops them.
 */
public class MonthLoader {

    public interface MonthChangeListener {
        /**
         * @param newMonth 1 to 12
         */
        List<? extends WeekViewDiary> onMonthChange(int newYear, int newMonth);
    }

    private final MonthChangeListener mListener;
    private final Map<Integer, List<? extends WeekViewDiary>> mMonths = new HashMap<>();

    public MonthLoader(MonthChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * The diaries of a month (1 to 12), asked of the listener the first time.
     */
    public List<? extends WeekViewDiary> getDiaries(int year, int month) {
        int key = year * 12 + month - 1;
        List<? extends WeekViewDiary> diaries = mMonths.get(key);
        if (diaries == null) {
            diaries = mListener.onMonthChange(year, month);
            if (diaries == null) {
                diaries = new ArrayList<>();
            }
            mMonths.put(key, diaries);
        }
        return diaries;
    }

    public void clear() {
        mMonths.clear();
    }
}
