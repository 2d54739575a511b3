package com.evberia.module.weiwo.base.widget.wheel;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期加时间的滚轮（非全天）：顶部“开始”“结束”两个标签和“全天”开关，下面是年、月、日、时、分
 * 五个滚轮。滚动后回调 OnTimePickListener（月份从 0 起，连同星期，时和分为两位数字）；打开“全天”
 * 时回调 DatePickerFragment.SwitchAllDayListener。setTime 后由 scrollToDate 滚到该时间。
 */
public class TimePickerFragment extends Fragment {

    public interface OnTimePickListener {
        void onScrollToDate(int year, int month, int day, String week, String hour, String minute);
    }

    private OnTimePickListener onTimePickListener;
    private DatePickerFragment.SwitchAllDayListener switchAllDayListener;
    private View.OnClickListener startClickListener;
    private View.OnClickListener endClickListener;
    private int currentTag = DatePickerFragment.TAG_START;
    private boolean switchAllDayState = false;
    private final Calendar time = Calendar.getInstance();

    private TextView tvStart;
    private TextView tvEnd;
    private Switch switchAllDay;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        tvStart = DatePickerFragment.headerLabel(context, "开始", startClickListener);
        tvEnd = DatePickerFragment.headerLabel(context, "结束", endClickListener);
        switchAllDay = new Switch(context);
        switchAllDay.setText("全天");
        header.addView(tvStart, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(tvEnd, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(switchAllDay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        int year = time.get(Calendar.YEAR);
        yearPicker = DatePickerFragment.picker(context, year - 50, year + 50, year);
        monthPicker = DatePickerFragment.picker(context, 1, 12, 1);
        dayPicker = DatePickerFragment.picker(context, 1, 31, 1);
        hourPicker = DatePickerFragment.picker(context, 0, 23, 0);
        minutePicker = DatePickerFragment.picker(context, 0, 59, 0);
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> onTimeChanged();
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            picker.setOnValueChangedListener(listener);
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        applySwitchState();
        applyTag();
        scrollToDate();
        return root;
    }

    private void onTimeChanged() {
        DatePickerFragment.limitDay(yearPicker, monthPicker, dayPicker);
        time.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                hourPicker.getValue(), minutePicker.getValue());
        if (onTimePickListener != null) {
            int year = yearPicker.getValue();
            int month = monthPicker.getValue() - 1;
            int day = dayPicker.getValue();
            onTimePickListener.onScrollToDate(year, month, day, DatePickerFragment.week(year, month, day),
                    String.format(Locale.getDefault(), "%02d", hourPicker.getValue()),
                    String.format(Locale.getDefault(), "%02d", minutePicker.getValue()));
        }
    }

    private final CompoundButton.OnCheckedChangeListener switchListener = (buttonView, isChecked) -> {
        switchAllDayState = isChecked;
        if (switchAllDayListener != null) {
            switchAllDayListener.onSetChenck(isChecked);
        }
    };

    private void applySwitchState() {
        if (switchAllDay != null) {
            switchAllDay.setOnCheckedChangeListener(null);
            switchAllDay.setChecked(switchAllDayState);
            switchAllDay.setOnCheckedChangeListener(switchListener);
        }
    }

    private void applyTag() {
        if (tvStart != null) {
            tvStart.setTextColor(currentTag == DatePickerFragment.TAG_START ? 0xFF0380FE : Color.GRAY);
            tvEnd.setTextColor(currentTag == DatePickerFragment.TAG_END ? 0xFF0380FE : Color.GRAY);
        }
    }

    /**
     * 设置要显示的时间，month 从 0 起
     */
    public void setTime(int year, int month, int day, Integer hour, Integer minute) {
        time.set(year, month, day, hour, minute);
    }

    /**
     * 滚轮滚到 setTime 设置的时间
     */
    public void scrollToDate() {
        if (yearPicker == null) {
            return;
        }
        int year = time.get(Calendar.YEAR);
        if (year < yearPicker.getMinValue() || year > yearPicker.getMaxValue()) {
            yearPicker.setMinValue(Math.min(year, yearPicker.getMinValue()));
            yearPicker.setMaxValue(Math.max(year, yearPicker.getMaxValue()));
        }
        yearPicker.setValue(year);
        monthPicker.setValue(time.get(Calendar.MONTH) + 1);
        DatePickerFragment.limitDay(yearPicker, monthPicker, dayPicker);
        dayPicker.setValue(time.get(Calendar.DAY_OF_MONTH));
        hourPicker.setValue(time.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(time.get(Calendar.MINUTE));
    }

    public void setOnTimePickListener(OnTimePickListener onTimePickListener) {
        this.onTimePickListener = onTimePickListener;
    }

    public void setSwitchAllDayListener(DatePickerFragment.SwitchAllDayListener switchAllDayListener) {
        this.switchAllDayListener = switchAllDayListener;
    }

    /**
     * 设置“全天”开关的状态，不回调监听
     */
    public void setSwitchAllDayState(boolean state) {
        switchAllDayState = state;
        applySwitchState();
    }

    public void setStartClickListener(View.OnClickListener startClickListener) {
        this.startClickListener = startClickListener;
        if (tvStart != null) {
            tvStart.setOnClickListener(startClickListener);
        }
    }

    public void setEndClickListener(View.OnClickListener endClickListener) {
        this.endClickListener = endClickListener;
        if (tvEnd != null) {
            tvEnd.setOnClickListener(endClickListener);
        }
    }

    public void setCurrentTag(int currentTag) {
        this.currentTag = currentTag;
        applyTag();
    }
}
