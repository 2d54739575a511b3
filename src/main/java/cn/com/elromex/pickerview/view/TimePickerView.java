package cn.com.elromex.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.com.elromex.pickerview.builder.TimePickerBuilder;
import cn.com.torralix.adapter.WheelAdapter;
import cn.com.torralix.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A date and time picker shown at the bottom of the screen. Its layout (TimePickerBuilder
 * setLayoutRes) holds six WheelViews: year, month, day, hour, minute, second; those not chosen by
 * setType are hidden. The day wheel follows the chosen month, and the picked time is kept within
 * the range. returnData hands the picked time and the view that show was given to the
 * OnTimeSelectListener.
 */
public class TimePickerView {
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    /** The value of each wheel's first item. */
    private final int[] mins = new int[6];
    private final Calendar start;
    private final Calendar end;
    private boolean keyBackCancelable = true;
    private View clickView;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        start = builder.startDate != null ? builder.startDate : yearStart(1900);
        end = builder.endDate != null ? builder.endDate : yearStart(2100);

        View content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        List<WheelView> found = new ArrayList<>();
        collectWheels(content, found);
        for (int i = 0; i < wheels.length && i < found.size(); i++) {
            WheelView wheel = found.get(i);
            wheels[i] = wheel;
            wheel.setLabel(builder.labels[i]);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setTextSize(builder.textSizeContent);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            if (i == YEAR || i == MONTH) {
                wheel.setOnItemSelectedListener(index -> updateDays());
            }
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
        setWheels(builder.date != null ? builder.date : Calendar.getInstance());

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !keyBackCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar;
    }

    private static void collectWheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), found);
            }
        }
    }

    private void setWheels(Calendar calendar) {
        setWheel(YEAR, start.get(Calendar.YEAR), end.get(Calendar.YEAR), calendar.get(Calendar.YEAR));
        setWheel(MONTH, 1, 12, calendar.get(Calendar.MONTH) + 1);
        setWheel(DAY, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setWheel(HOUR, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        setWheel(MINUTE, 0, 59, calendar.get(Calendar.MINUTE));
        setWheel(SECOND, 0, 59, calendar.get(Calendar.SECOND));
    }

    private void setWheel(int which, int min, int max, int value) {
        WheelView wheel = wheels[which];
        if (wheel == null) {
            return;
        }
        mins[which] = min;
        wheel.setAdapter(new NumericWheelAdapter(min, max));
        wheel.setCurrentItem(Math.max(0, Math.min(value, max) - min));
    }

    private int valueOf(int which, int fallback) {
        WheelView wheel = wheels[which];
        if (wheel == null || wheel.getItemsCount() == 0) {
            return fallback;
        }
        return mins[which] + wheel.getCurrentItem();
    }

    /**
     * Keeps the day wheel to the days of the chosen month.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(valueOf(YEAR, start.get(Calendar.YEAR)), valueOf(MONTH, 1) - 1, 1);
        int day = valueOf(DAY, 1);
        setWheel(DAY, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), day);
    }

    /**
     * The picked time, kept within the range.
     */
    private Date getTime() {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(valueOf(YEAR, now.get(Calendar.YEAR)), valueOf(MONTH, now.get(Calendar.MONTH) + 1) - 1, 1);
        int day = Math.min(valueOf(DAY, 1), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, valueOf(HOUR, 0));
        calendar.set(Calendar.MINUTE, valueOf(MINUTE, 0));
        calendar.set(Calendar.SECOND, valueOf(SECOND, 0));
        if (calendar.before(start)) {
            return start.getTime();
        }
        if (calendar.after(end)) {
            return end.getTime();
        }
        return calendar.getTime();
    }

    public void returnData() {
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }

    public void show(View v, boolean withAnim) {
        this.clickView = v;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        this.keyBackCancelable = isCancelable;
    }

    private static final class NumericWheelAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        NumericWheelAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
