/*
 * Shows a centered dialog where the user picks a start and end date, a start and end time, and a
 * repeat interval, then hands these back as a string map. initData fills the four texts with the
 * current date and minute, and onActivityCreated copies them into the views. Each picker icon
 * opens a CustomDatePicker whose callback rewrites one field. Picking either time also rebuilds
 * the interval spinner through setInterval. Confirm checks that start is before end and that the
 * spinner has entries before passing the values to the listener and closing.
 */
package com.mc.resourcesv2.auto.scene.create.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseDialogFragment;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.utils.picker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class DateDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView startDate;
    private TextView endDate;
    private TextView startTime;
    private TextView endTime;
    /**
     * setInterval is the only place in this class that sets this spinner's adapter, and confirm
     * refuses to proceed while it has no entries.
     */
    private Spinner interval;

    /**
     * Optional; when it is null, confirm still validates and closes but the chosen values go
     * nowhere.
     */
    private OnDateListener listener;

    public static DateDialog newInstance() {
        Bundle args = new Bundle();
        DateDialog fragment = new DateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starting texts for the four fields, kept apart from the views so initData can set them and
     * onActivityCreated can later copy them into the TextViews.
     */
    private String endDateText;
    private String startDateText;
    private String endTimeText;
    private String startTimeText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_create_monitor_date;
    }

    @Override
    public void initView() {
        // Makes the window background transparent so only the layout's own background shows, with
        // a fixed width from a dimension, a height that wraps the content, and a centered
        // position.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = (int) getResources().getDimension(R.dimen.inc_dp_340);
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
        }

        startDate = (TextView) findViewById(R.id.dialog_create_monitor_date_start);
        endDate = (TextView) findViewById(R.id.dialog_create_monitor_date_end);

        startTime = (TextView) findViewById(R.id.dialog_create_monitor_date_time_start);
        endTime = (TextView) findViewById(R.id.dialog_create_monitor_date_time_end);

        interval = (Spinner) findViewById(R.id.dialog_create_monitor_date_interval);
    }

    @Override
    public void initData() {
        // Start and end dates both start as today.
        endDateText = startDateText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
        // Start and end times both start as the same current minute, so confirming a fresh dialog
        // fails the start-before-end check until a time is changed.
        endTimeText = startTimeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    @Override
    public void initListener() {
        findViewById(R.id.dialog_create_monitor_date_close).setOnClickListener(this);
        findViewById(R.id.dialog_create_monitor_date_confirm).setOnClickListener(this);
        findViewById(R.id.dialog_create_monitor_date_start_icon).setOnClickListener(this);
        findViewById(R.id.dialog_create_monitor_date_end_icon).setOnClickListener(this);
        findViewById(R.id.dialog_create_monitor_date_time_start_icon).setOnClickListener(this);
        findViewById(R.id.dialog_create_monitor_date_time_end_icon).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startTime.setText(startTimeText);
        startDate.setText(startDateText);
        endTime.setText(endTimeText);
        endDate.setText(endDateText);
    }

    @Override
    public void show(FragmentManager manager) {
        show(manager, DateDialog.class.getName());
    }

    /**
     * Returns this so creation, listener and show can be chained in one expression.
     */
    public DateDialog setListener(OnDateListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_create_monitor_date_start_icon) {
            // Date-only picker, because precise time is off; the chosen value is written back as
            // yyyy-MM-dd.
            CustomDatePicker customDatePicker = new CustomDatePicker(context, date -> {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                startDate.setText(sdf.format(date));
            }, TimeUtils.getStartData(), TimeUtils.getEndData());
            customDatePicker.setCanShowPreciseTime(false);
            customDatePicker.show(TimeUtils.getCurrentData());
        } else if (view.getId() == R.id.dialog_create_monitor_date_end_icon) {
            CustomDatePicker customDatePicker = new CustomDatePicker(context, date -> {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                endDate.setText(sdf.format(date));
            }, TimeUtils.getStartData(), TimeUtils.getEndData());
            customDatePicker.setCanShowPreciseTime(false);
            customDatePicker.show(TimeUtils.getCurrentData());
        } else if (view.getId() == R.id.dialog_create_monitor_date_time_start_icon) {
            // Time-only picker without seconds, written back as HH:mm. Changing a time changes the
            // span, so the interval choices are rebuilt right after.
            CustomDatePicker customDatePicker = new CustomDatePicker(context, date -> {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                startTime.setText(sdf.format(date));
                setInterval();
            }, TimeUtils.getStartData(), TimeUtils.getEndData());

            customDatePicker.setCanShowPreciseTime(true);
            customDatePicker.setCanShowDateTime(false);
            customDatePicker.setCanShowPreciseSecond(false);
            customDatePicker.show(TimeUtils.getCurrentData());
        } else if (view.getId() == R.id.dialog_create_monitor_date_time_end_icon) {
            CustomDatePicker customDatePicker = new CustomDatePicker(context, date -> {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                endTime.setText(sdf.format(date));
                setInterval();
            }, TimeUtils.getStartData(), TimeUtils.getEndData());

            customDatePicker.setCanShowPreciseTime(true);
            customDatePicker.setCanShowDateTime(false);
            customDatePicker.setCanShowPreciseSecond(false);
            customDatePicker.show(TimeUtils.getCurrentData());
        } else if (view.getId() == R.id.dialog_create_monitor_date_close) {
            dismiss();
        } else if (view.getId() == R.id.dialog_create_monitor_date_confirm) {
            // The texts are read back from the views, not from the initial fields, so they hold
            // whatever the pickers last wrote.
            String dialog_create_monitor_date_start = startDate.getText().toString();//开始日期
            String dialog_create_monitor_date_end = endDate.getText().toString();//结束日期
            String s_change_new = startTime.getText().toString();//开始时
            String e_change_new = endTime.getText().toString();//结束时

            //判断有效时间
            String sTime = dialog_create_monitor_date_start + s_change_new;//开始时间
            // Date and time are joined with no separator, which is why the parse pattern below is
            // "yyyy-MM-ddHH:mm".
            String eTime = dialog_create_monitor_date_end + e_change_new;//结束时间

            sTime = TimeUtils.getLongTimeFromStringTime(sTime, "yyyy-MM-ddHH:mm") + "";
            eTime = TimeUtils.getLongTimeFromStringTime(eTime, "yyyy-MM-ddHH:mm") + "";

            // Equal instants are rejected as well as a start later than the end.
            if (Long.parseLong(sTime) >= Long.parseLong(eTime)) {
                baseToast("起始时间不能大于或等于终止时间");
                return;
            }
            // No adapter or an empty list means either no time was picked since the dialog opened,
            // or the times are at most 10 minutes apart.
            if (interval.getAdapter() == null || interval.getAdapter().getCount() == 0) {
                baseToast("起始时间与终止时间间隔必须大于10分钟");
                return;
            }

            HashMap<String, String> map = new HashMap<>();

            map.put("startDate", dialog_create_monitor_date_start);
            map.put("endDate", dialog_create_monitor_date_end);


            map.put("startTime", s_change_new);
            map.put("endTime", e_change_new);
            // Strips the minute suffix so the listener gets only the number, e.g. "30分钟" becomes
            // "30".
            map.put("interval", String.valueOf(interval.getSelectedItem()).replace("分钟", ""));

            if (listener != null) {
                listener.onDate(map);
            }
            dismiss();
        }
    }

    /**
     * Rebuilds the spinner with every interval option that fits strictly inside the span between
     * the two times.
     */
    private void setInterval() {
        if (!"".equals(startTime.getText().toString()) && !"".equals(endTime.getText().toString())) {
            // End time is passed first and start time second. The result is the minute difference
            // that the thresholds below are checked against.
            int difference = TimeUtils.getDifferenceMinute(endTime.getText().toString(), startTime.getText().toString());
            ArrayList<String> stringList = new ArrayList<>();
            // Each threshold is strict. A difference of 45 gives 10, 20 and 30 minutes. A
            // difference of exactly 10 gives an empty list, which confirm then rejects.
            if (difference > 10) {
                stringList.add("10分钟");
            }
            if (difference > 20) {
                stringList.add("20分钟");
            }
            if (difference > 30) {
                stringList.add("30分钟");
            }
            if (difference > 60) {
                stringList.add("60分钟");
            }
            if (difference > 120) {
                stringList.add("120分钟");
            }
            if (difference > 180) {
                stringList.add("180分钟");
            }
            // A new adapter replaces the old one on every call, so options that no longer fit are
            // dropped.
            interval.setAdapter(new ArrayAdapter<>(context, R.layout.increase_template_spinner_item, stringList));
        }
    }

    /**
     * Receives the keys startDate, endDate, startTime, endTime and interval, all as strings.
     */
    public interface OnDateListener {
        void onDate(HashMap<String, String> map);
    }

}
