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

/**
 * 日期滚轮（全天）：顶部“开始”“结束”两个标签和“全天”开关，下面是年、月、日三个滚轮。
 * 滚动后回调 OnDatePickListener（月份从 1 起，连同星期）；关掉“全天”时回调 SwitchAllDayListener，
 * 由调用方换成时间滚轮。setCurrentTag 的 3001 表示在选开始时间，3002 表示结束时间。
 */
public class DatePickerFragment extends Fragment {

    public static final int TAG_START = 3001;
    public static final int TAG_END = 3002;
    static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public interface OnDatePickListener {
        void onScrollToDate(String year, String month, String day, String week);
    }

    public interface SwitchAllDayListener {
        void onSetChenck(boolean chenck);
    }

    private OnDatePickListener datePickListener;
    private SwitchAllDayListener switchAllDayListener;
    private View.OnClickListener startClickListener;
    private View.OnClickListener endClickListener;
    private int currentTag = TAG_START;
    private boolean switchAllDayState = true;

    private View rootView;
    private TextView tvStart;
    private TextView tvEnd;
    private Switch switchAllDay;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        tvStart = headerLabel(context, "开始", startClickListener);
        tvEnd = headerLabel(context, "结束", endClickListener);
        switchAllDay = new Switch(context);
        switchAllDay.setText("全天");
        header.addView(tvStart, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(tvEnd, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(switchAllDay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        Calendar now = Calendar.getInstance();
        yearPicker = picker(context, now.get(Calendar.YEAR) - 50, now.get(Calendar.YEAR) + 50, now.get(Calendar.YEAR));
        monthPicker = picker(context, 1, 12, now.get(Calendar.MONTH) + 1);
        dayPicker = picker(context, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> onDateChanged();
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        dayPicker.setOnValueChangedListener(listener);
        wheels.addView(yearPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(monthPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(dayPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rootView = root;
        applySwitchState();
        applyTag();
        return root;
    }

    static TextView headerLabel(Context context, String text, View.OnClickListener listener) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setOnClickListener(listener);
        return label;
    }

    static NumberPicker picker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    static String week(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 按年月限制日的最大值
     */
    static void limitDay(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void onDateChanged() {
        limitDay(yearPicker, monthPicker, dayPicker);
        if (datePickListener != null) {
            int year = yearPicker.getValue();
            int month = monthPicker.getValue();
            int day = dayPicker.getValue();
            datePickListener.onScrollToDate(String.valueOf(year), String.valueOf(month), String.valueOf(day),
                    week(year, month - 1, day));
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
            tvStart.setTextColor(currentTag == TAG_START ? 0xFF0380FE : Color.GRAY);
            tvEnd.setTextColor(currentTag == TAG_END ? 0xFF0380FE : Color.GRAY);
        }
    }

    public void setDatePickListener(OnDatePickListener datePickListener) {
        this.datePickListener = datePickListener;
    }

    public void setSwitchAllDayListener(SwitchAllDayListener switchAllDayListener) {
        this.switchAllDayListener = switchAllDayListener;
    }

    /**
     * 设置“全天”开关的状态，不回调 SwitchAllDayListener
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

    /**
     * @return 滚轮区域的高度（像素），未显示时为 0
     */
    public int getViewHeight() {
        return rootView == null ? 0 : rootView.getHeight();
    }
}
