/*
 * Lets the user pick any number of days inside a date range passed in the intent, and returns them
 * joined by "、" under the "date" result. initCalendar reads the extras "selectDate", "startDate"
 * and "endDate". It restores earlier picks, marks both ends of the range, applies the range and
 * stores its bounds in the min/max fields. onCreate then shows the start month as the header, and
 * onMonthChange uses the same fields to scroll back inside the range. onSave builds the result
 * from the calendar's multi-selection.
 */
package com.mc.resourcesv2.auto.scene.three.stare.create.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseSelecteDateThreeStareActBinding;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.utils.calendar.CalendarView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SelectDateActivity extends BaseAppCompatActivity implements CalendarView.OnMonthChangeListener {

    private IncreaseSelecteDateThreeStareActBinding mBinding; //视图绑定器

    /**
     * Range bounds as a year and a 1-based month. initCalendar fills them and onMonthChange reads
     * them, so they stay 0 until initCalendar has run.
     */
    private int minYear, minYearMonth, maxYear, maxYearMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_selecte_date_three_stare_act);

        setSdkTitle("选择日期");

        initCalendar();

        // Uses minYear and minYearMonth, which are only valid because initCalendar ran on the line
        // above.
        mBinding.date.setText(String.format(Locale.getDefault(), "%d年%d月", minYear, minYearMonth));
    }

    private void initCalendar() {
        mBinding.calendarView.setMaxMultiSelectSize(Integer.MAX_VALUE);

        // An extra equal to the empty string clears both the single and the multi selection. Any
        // other value is split on "、" into date strings that become the multi-selection.
        if ("".equals(getIntent().getStringExtra("selectDate"))) {
            mBinding.calendarView.clearSingleSelect();
            mBinding.calendarView.clearMultiSelect();
        } else {
            String[] select = getIntent().getStringExtra("selectDate").split("、");

            mBinding.calendarView.putMultiSelect(select);
        }

        // Both bounds are parsed in yyyy-MM-dd form and then marked as scheme dates on the
        // calendar.
        Calendar start = TimeUtils.getCalendar(getIntent().getStringExtra("startDate"), "yyyy-MM-dd");
        Calendar end = TimeUtils.getCalendar(getIntent().getStringExtra("endDate"), "yyyy-MM-dd");

        mBinding.calendarView.addSchemeDate(start);
        mBinding.calendarView.addSchemeDate(end);

        minYear = start.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 gives the 1 to 12 month that setRange and the
        // header use; for example, MONTH 2 becomes 3.
        minYearMonth = start.get(Calendar.MONTH) + 1;
        int minDay = start.get(Calendar.DATE);

        maxYear = end.get(Calendar.YEAR);
        maxYearMonth = end.get(Calendar.MONTH) + 1;
        int maxDay = end.get(Calendar.DATE);

        mBinding.calendarView.setRange(minYear, minYearMonth, minDay, maxYear, maxYearMonth, maxDay);
        mBinding.calendarView.setOnMonthChangeListener(this);
    }

    @Override
    public void onMonthChange(int year, int month) {
        mBinding.date.setText(String.format(Locale.getDefault(), "%d年%d月", year, month));
        // Scrolls back one month when the page lands after the end month, either in a later year
        // or in the end year with a later month. For example, with maxYearMonth 5, reaching month
        // 6 of maxYear scrolls back.
        if (year > maxYear) {
            mBinding.calendarView.scrollToPre(true);
        } else if (year == maxYear && month > maxYearMonth) {
            mBinding.calendarView.scrollToPre(true);
        }

        // The mirror check against the start bound scrolls forward one month.
        if (year < minYear) {
            mBinding.calendarView.scrollToNext(true);
        } else if (year == minYear && month < minYearMonth) {
            mBinding.calendarView.scrollToNext(true);
        }
    }

    public void onSave(View view) {
        StringBuilder select = new StringBuilder();
        List<com.mc.resourcesv2.utils.calendar.Calendar> calendars = mBinding.calendarView.getMultiSelectCalendars();
        // Each picked day's toString is appended, with "、" between entries but not after the last
        // one. Three picks give "a、b、c" and no picks give an empty string.
        for (int i = 0; i < calendars.size(); i++) {
            select.append(calendars.get(i).toString());

            if (i != calendars.size() - 1) {
                select.append("、");
            }
        }

        Intent intent = new Intent();
        intent.putExtra("date", select.toString());
        setResult(RESULT_OK, intent);

        finish();
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
