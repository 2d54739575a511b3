package com.mc.resourcesv2.utils.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.mc.resourcesv2.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with wheels for the date (year, month, day) and, when asked for, the time (hours and
 * minutes, and seconds): show(time) opens it at that time and confirm hands the picked time to
 * the callback. The time stays within the range given to the constructor (by default 2000 to
 * 3000).
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(Date date);
    }

    private final Context context;
    private final Callback callback;
    private final long startTime;
    private final long endTime;
    private boolean canShowDateTime = true;
    private boolean canShowPreciseTime = false;
    private boolean canShowPreciseSecond = false;

    public CustomDatePicker(Context context, Callback callback) {
        this(context, callback, TimeUtils.getStartData(), TimeUtils.getEndData());
    }

    public CustomDatePicker(Context context, Callback callback, long startTime, long endTime) {
        this.context = context;
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** Whether the year, month and day wheels are shown (true by default). */
    public void setCanShowDateTime(boolean canShow) {
        canShowDateTime = canShow;
    }

    /** Whether the hour and minute wheels are shown (false by default). */
    public void setCanShowPreciseTime(boolean canShow) {
        canShowPreciseTime = canShow;
    }

    /** Whether a seconds wheel is shown with the time (false by default). */
    public void setCanShowPreciseSecond(boolean canShow) {
        canShowPreciseSecond = canShow;
    }

    public void show(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Math.max(startTime, Math.min(endTime, time)));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endTime);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        NumberPicker year = wheel(wheels, start.get(Calendar.YEAR), end.get(Calendar.YEAR), calendar.get(Calendar.YEAR), canShowDateTime);
        NumberPicker month = wheel(wheels, 1, 12, calendar.get(Calendar.MONTH) + 1, canShowDateTime);
        NumberPicker day = wheel(wheels, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH), canShowDateTime);
        NumberPicker hour = wheel(wheels, 0, 23, canShowPreciseTime ? calendar.get(Calendar.HOUR_OF_DAY) : 0, canShowPreciseTime);
        NumberPicker minute = wheel(wheels, 0, 59, canShowPreciseTime ? calendar.get(Calendar.MINUTE) : 0, canShowPreciseTime);
        boolean showSecond = canShowPreciseTime && canShowPreciseSecond;
        NumberPicker second = wheel(wheels, 0, 59, showSecond ? calendar.get(Calendar.SECOND) : 0, showSecond);
        NumberPicker.OnValueChangeListener monthLength = (picker, oldValue, newValue) -> {
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);

        new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(year.getValue(), month.getValue() - 1, day.getValue(),
                            hour.getValue(), minute.getValue(), second.getValue());
                    long chosen = Math.max(startTime, Math.min(endTime, picked.getTimeInMillis()));
                    callback.onTimeSelected(new Date(chosen));
                })
                .show();
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, boolean visible) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setVisibility(visible ? NumberPicker.VISIBLE : NumberPicker.GONE);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
