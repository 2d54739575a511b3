/*
 * Shows a to-do dashboard: a header with a date, weather and an animated background, a ring chart
 * and a line chart of the user's yearly to-do counts, and two child fragments. initView runs the
 * setup in order: it fills the current year and month, styles both charts, requests the counts
 * from January 1 to today, then plays the animation, picks the header image, embeds the calendar
 * fragment and fills the weather. The data callback fills both charts from the one response.
 * LiveEventBus observers registered in initViewObservable rerun parts of this setup or show and
 * hide the child fragment containers. The view model holds the weather strings, the selected tab
 * flag and the embedded calendar fragment.
 */
package com.evberia.module.weiwo.calendar.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.UserMonthCountBean;
import com.evberia.module.weiwo.base.location.LocationWeatherUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBinding;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * 待办刷新界面的fragment
 */
public class WeiWoCalendarWaitActionFrashFragment extends WeiWoBaseFragment<WeiwoFragmentCalendarWaitActionFrashBinding, WeiWoCalendarWaitActionFrashViewModel> {
    /**
     * Tag for the child manage fragment, so a later showManageUi call can find and remove the
     * earlier instance before adding a new one.
     */
    private static final String FRAGMENT_MANAGE_TAG = "fragment_manage_tag";
    /**
     * Calendar year set in initView; getUserMonthTodoCount uses it for the title text and the
     * query's start date.
     */
    private int year;
    /**
     * Zero-based Calendar month (January is 0), set in initView; generateLineData adds one when it
     * builds empty entries.
     */
    private int month;
    /**
     * Tag for the embedded WeiWoCalendarMainFragment, used the same way as FRAGMENT_MANAGE_TAG.
     */
    private static final String WEIWO_CALENDARMAINFRAGMENT_TAG = "weiWoCalendarMainFragmentTag";

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_calendar_wait_action_frash;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        if (viewModel != null) viewModel.initLabelList();
    }

    @Override
    public void initViewObservable() {
        // 订阅消息
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", boolean.class).observe(this, atataa -> {
        });
        // Closing works in two steps: while the embedded calendar container is visible the event
        // only hides it, and any later event goes back.
        LiveEventBus.get("livedatabus_weiwo_clos_calendar_fragment", boolean.class).observe(this, drawerOpened -> {
            if (binding.weiwoCalendarMainFragment.getVisibility() == View.VISIBLE) {
                binding.weiwoCalendarMainFragment.setVisibility(View.GONE);
            } else onBackPressed();
        });
        // 订阅消息
        LiveEventBus.get("livedatabus_weiwo_weather_live_searched", Boolean.class).observe(this, aBoolean -> {
            setWeatherData();
        });
        LiveEventBus.get("livedatabus_weiwo_home_navigation_mode_key", boolean.class).observe(this, aboolean -> {
            setTitleBg();
        });
        // Show rebuilds the manage fragment each time. Remove only hides its container and leaves
        // the fragment attached.
        LiveEventBus.get("livedatabus_weiwo_home_show_manage_ui_key", boolean.class).observe(this, aboolean -> {
            showManageUi();
        });
        LiveEventBus.get("livedatabus_weiwo_home_remove_manage_ui_key", boolean.class).observe(this, aboolean -> {
            binding.rlManageFragmentLayout.setVisibility(View.GONE);
        });
    }

    /**
     * 展示管理界面
     */
    private void showManageUi() {
        // The fragment comes from the ARouter path and is cast to Fragment, so the target route
        // has to resolve to a Fragment subclass.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/manager/WeiWoWebViewFragment").navigation();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // Removing any earlier tagged instance in the same transaction keeps one manage fragment
        // in the container, however often the show event fires.
        Fragment oldFragment = fragmentManager.findFragmentByTag(FRAGMENT_MANAGE_TAG);
        if (oldFragment != null) {
            beginTransaction.remove(oldFragment);
        }
        beginTransaction.add(binding.rlManageFragmentLayout.getId(), fragment, FRAGMENT_MANAGE_TAG);
        beginTransaction.commit();
        binding.rlManageFragmentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the weather values into the view model, then sets the header texts, using fallback
     * values when the stored values are missing.
     */
    private void setWeatherData() {
        viewModel.city = LocalConstants.getInstance().getCity();
        viewModel.temperature = LocalConstants.getInstance().getTemperature();
        viewModel.weather = LocalConstants.getInstance().getWeather();
        // The city falls back to "北京市" when it is empty or is the literal string "null".
        binding.tvCityName.setText(!TextUtils.isEmpty(viewModel.city) && !"null".equals(viewModel.city) ? viewModel.city : "北京市");
        String temperature = viewModel.temperature;
        // The temperature falls back to "8℃" when it is empty or equals the literal string
        // "nullnull".
        binding.tvTemperature.setText(TextUtils.isEmpty(temperature) || "nullnull".equals(temperature) ? "8℃" : temperature);
        String weather = viewModel.weather;
        Logger.e("weather", "weather:" + weather);
        if (!TextUtils.isEmpty(weather)) {
            int dImageId = LocationWeatherUtils.getWeatherIconId(weather);
            // The icon changes only for a positive resource id, so a weather string with no known
            // icon keeps the current image.
            if (dImageId > 0) {
                binding.ivWeatherIcon.setImageResource(dImageId);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (viewModel != null && binding != null) {
            binding.tvTodoDateBg.setText(DateTimeCommon.getCommom().formatDateTime("yyyy年MM月dd日"));
            viewModel.initLabelRecycler();
            viewModel.initTodoListRecycler();
        }
        // year and month have to be set before getUserMonthTodoCount, which puts year in the title
        // and query, and before generateLineData may need month.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        // The charts are styled before the request goes out, so data from the callback lands on
        // charts that are already set up.
        initCharts();
        initLineCharts();
        getUserMonthTodoCount();
        pagViewPlay(binding.pagView);
        setTitleBg();
        // Each call adds a new calendar fragment in place of the earlier one, so changeThemeColor
        // can rerun initView without stacking them.
        addTodoListFragment();
        setWeatherData();
        LocalConstants.getInstance().getWeiWoLoginInfo().getRole();
    }

    /**
     * Cached by setTitleBg each time it runs.
     */
    int StatusBarHeight, NAVIGATION_MODE;
    boolean hasNotchInScreen;

    /**
     * Picks the header image from two conditions: the saved navigation mode and whether the status
     * bar is treated as notched.
     */
    private void setTitleBg() {
        StatusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // A status bar taller than 100 pixels counts as a notched screen and selects the 176 image
        // variants; otherwise the 128 variants.
        hasNotchInScreen = StatusBarHeight > 100;
        // The mode is saved per user, under the account name joined with "navigation_mode".
        NAVIGATION_MODE = SPCommon.getCommon().getInt(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount() + "navigation_mode");
        // The stored value 5001 selects the "work" images; any other value, including an unset
        // key, selects the "work_bottom" images.
        if (NAVIGATION_MODE == 5001) {
            binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_work_176 : R.mipmap.icon_top_bg_work_128);
        } else {
            binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_work_bottom_176 : R.mipmap.icon_top_bg_work_bottom_128);
        }

    }

    /**
     * 日历上面的背景动画
     */
    private void pagViewPlay(PAGView pagView) {
        pagView.setComposition(PAGFile.Load(context.getAssets(), "todo_date_bg_anim.pag"));
        // In libpag a repeat count of 0 plays the animation in an endless loop.
        pagView.setRepeatCount(0);
        pagView.play();
    }

    private void initCharts() {
        if (binding != null && binding.chart != null) {
            // With percent values on, each slice is shown as its share of the total, so
            // generatePieData can pass fractions and still get correct percentages.
            binding.chart.setUsePercentValues(true);
            binding.chart.getDescription().setEnabled(false);
            binding.chart.setExtraOffsets(25, 10, 25, 10);
            binding.chart.setDragDecelerationFrictionCoef(0.95F);
            binding.chart.setCenterText("事项处\n理效能");
            binding.chart.setCenterTextSize(16f);
            binding.chart.setDrawHoleEnabled(true);
            binding.chart.setHoleColor(Color.WHITE);
            binding.chart.setDrawEntryLabels(false);
            binding.chart.setTransparentCircleColor(Color.WHITE);
            binding.chart.setTransparentCircleAlpha(110);
            // The hole and the translucent circle both take 78 percent of the radius, which leaves
            // a thin ring with the center text inside.
            binding.chart.setHoleRadius(78);
            binding.chart.setTransparentCircleRadius(78);
            binding.chart.setDrawCenterText(true);
            binding.chart.setRotationAngle(0);
            binding.chart.setRotationEnabled(false);
            binding.chart.setHighlightPerTapEnabled(false);
            Legend l = binding.chart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(false);
            // Entry labels and the legend are both turned off, so slice meaning comes only from
            // the colors and the surrounding layout.
            l.setEnabled(false);
        }
    }


    /**
     * Builds a pie from the map in sorted key order. The keys are not used; each entry holds its
     * value and its index as entry data.
     */
    public void setPeiData(TreeMap<String, Float> map) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, Float> entry : map.entrySet()) {

            String key = entry.getKey();
            float value = entry.getValue();

            entries.add(new PieEntry(value, i));
            i++;
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置显示在框外
        dataSet.setValueLineColor(Color.BLACK);//value线的颜色

        ArrayList<Integer> colors = new ArrayList<>();
        // The two colors repeat across the slices in order, so with more than two entries the
        // third one takes the first color again.
        colors.add(Color.parseColor("#2885FC"));
        colors.add(Color.parseColor("#FED362"));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(binding.chart));
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.BLACK);
        binding.chart.setData(data);
        // undo all highlights
        binding.chart.highlightValues(null);
        // refresh/invalidate the pie chart
        binding.chart.invalidate();
    }

    private void initLineCharts() {
        if (binding != null && binding.lineChart != null) {
            // Touch is off, so the highlight setting below has no way to take effect from user
            // input.
            binding.lineChart.setTouchEnabled(false);
            // no description text
            binding.lineChart.getDescription().setEnabled(false);
            binding.lineChart.setDrawGridBackground(false);
            YAxis rightAxis = binding.lineChart.getAxisRight();
            rightAxis.setEnabled(false);
            binding.lineChart.setHighlightPerDragEnabled(true);
            binding.lineChart.setExtraOffsets(5, 10, 5, 10);

            binding.lineChart.getLegend().setYOffset(10f);
            Legend legend = binding.lineChart.getLegend();
            legend.setForm(Legend.LegendForm.CIRCLE);
            legend.setTextSize(13f);
            legend.setYEntrySpace(5f);

            YAxis leftAxis = binding.lineChart.getAxisLeft();
            // The left axis always starts at 0. getUserMonthTodoCount may also cap it at 10 when
            // the total is zero.
            leftAxis.setAxisMinimum(0f);
            leftAxis.setTextColor(Color.parseColor("#5E7DAB"));
            leftAxis.enableGridDashedLine(10f, 10f, 0f);

            XAxis xAxis = binding.lineChart.getXAxis();
            xAxis.setEnabled(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            // A granularity of 1 keeps x labels on whole numbers, so MyXValueFormatter prints each
            // month once, for example 3f becomes "3月".
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(new MyXValueFormatter());
            xAxis.setTextColor(Color.parseColor("#5E7DAB"));
        }
    }

    private class MyLineValueFormat extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            // Casting to int drops the fraction, so 4.9 is shown as "4". generateLineData uses
            // this for the line's value labels.
            return String.valueOf((int) value);
        }
    }

    private class MyXValueFormatter extends ValueFormatter {
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            return (int) value + "月";
        }
    }

    /**
     * Makes count random points with y in [20, range + 21). It updates the chart's first data set
     * in place when one exists, otherwise it builds and styles a new one.
     */
    private void setLineChartData(int count, float range) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            float val = (float) (Math.random() * (range + 1)) + 20;
            values.add(new Entry(i, val));
        }
        // create a dataset and give it a type
        if (binding.lineChart.getData() != null && binding.lineChart.getData().getDataSetCount() > 0) {
            @SuppressLint("RestrictedApi") LineDataSet set1 = (LineDataSet) binding.lineChart.getData().getDataSetByIndex(0);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setValues(values);
            set1.setDrawFilled(true);
            // 使用自定义样式
            set1.setFillDrawable(getResources().getDrawable(R.drawable.chart_fill));
            binding.lineChart.getData().notifyDataChanged();
            binding.lineChart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            set1 = new LineDataSet(values, "DataSet 1");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            // 启用线条填充
            set1.setDrawFilled(true);
            //去掉拐点
            set1.setDrawCircles(false);
            // 使用自定义的填充样式资源文件的系统资源来代替默认的背景
            set1.setFillDrawable(getResources().getDrawable(R.drawable.chart_fill));
            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(Color.WHITE);
            set1.setFillColor(Color.WHITE);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill runs down to the left axis minimum, so the shaded area reaches the
                    // bottom of the plot.
                    return binding.lineChart.getAxisLeft().getAxisMinimum();
                }
            });
            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            // set data
            binding.lineChart.setData(data);
        }
    }

    /**
     * Each list item becomes one point at x = index + 1 with y = dbCount + ybCount. For example, a
     * first item with 2 and 3 gives the point (1, 5), labeled "1月".
     */
    private LineData generateLineData(List<UserMonthCountBean.DataBean.ListBean> listBeans) {
        ArrayList<Entry> values = new ArrayList<>();
        if (listBeans != null && listBeans.size() != 0) {
            for (int i = 0; i < listBeans.size(); i++) {
                values.add(new Entry(i + 1, listBeans.get(i).getDbCount() + listBeans.get(i).getYbCount()));
            }
        } else {
            // With no list, one zero point is drawn per month up to the current one: in March
            // month is 2, which gives x = 1..3.
            for (int i = 1; i <= month + 1; i++) {
                values.add(new Entry(i, 0));
            }
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        LineDataSet lineDataSet = new LineDataSet(values, "事项数");
        //chart的线宽
        lineDataSet.setLineWidth(2f);
        //普通线颜色
        lineDataSet.setValueTextColor(Color.parseColor("#87BAED"));
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueFormatter(new MyLineValueFormat());
        //是否以贝塞尔曲线效果显示线
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //是否画拐点
        lineDataSet.setDrawCircles(false);
        //是否开启阴影区域的填补功能
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.chart_fill));
        lineDataSet.setColor(Color.parseColor("#87BAED"));
        dataSets.add(lineDataSet);
        return new LineData(dataSets);
    }


    /**
     * Adds up dbCount and ybCount over the list, then turns them into two slices labeled 待办 and
     * 已办.
     */
    private PieData generatePieData(UserMonthCountBean userMonthCountBean) {
        int db = 0, yb = 0;
        if (userMonthCountBean != null && userMonthCountBean.getData().getList() != null) {
            for (UserMonthCountBean.DataBean.ListBean bean : userMonthCountBean.getData().getList()) {
                db += bean.getDbCount();
                yb += bean.getYbCount();
            }
        }
        ArrayList<PieEntry> entries = new ArrayList<>();
        // When both sums are zero the ring shows 0 and 100, so it is drawn in full in the 已办
        // color, and the total title is set to "0".
        if (db == 0 && yb == 0) {
            entries.add(new PieEntry(0f, "待办"));
            entries.add(new PieEntry(100f, "已办"));
            binding.tvAllTodoCountTitle.setText("0");
        } else {
            // The slices are the counts divided by the reported total. With db 3, yb 1 and all 4
            // that gives 0.75 and 0.25, which percent mode shows as 75% and 25%.
            entries.add(new PieEntry(((float) db / userMonthCountBean.getData().getAll()), "待办"));
            entries.add(new PieEntry(((float) yb / userMonthCountBean.getData().getAll()), "已办"));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSelectionShift(5f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置显示在框外
        // 设置value线的颜色
        dataSet.setValueLineColor(Color.BLACK);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#2885FC"));
        colors.add(Color.parseColor("#FED362"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(binding.chart));
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.BLACK);
        return data;
    }

    /**
     * 月事务处理数
     */
    private void getUserMonthTodoCount() {
        // Returns early when the binding or title view is not ready, so no request is sent.
        if (binding == null || binding.textView4 == null) return;
        binding.textView4.setText(year + "年累计处理待办总数");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The range runs from January 1 of the cached year to today, formatted as yyyy-MM-dd, for
        // the current account.
        viewModel.getModel().getUserMonthTodoCount(context, WeiWoUserUtils.getAccount(), year + "-01-01", sdf.format(System.currentTimeMillis()), new CallbackEntity<String>(String.class) {
            @Override
            public void success(String s) {
                Logger.e(TAG, "success: " + s);
                UserMonthCountBean bean = JSON.parseObject(s, UserMonthCountBean.class);
                // Only ret 0 updates the views. Other ret values and error() leave the charts and
                // total unchanged.
                if (bean.getRet() == 0) {
                    if (bean.getData().getAll() == 0) {
                        // With a zero total every point is 0, so capping the axis at 10 keeps a
                        // visible 0–10 scale with the line along the bottom.
                        binding.lineChart.getAxisLeft().setAxisMaximum(10f);
                    }
                    Logger.e(TAG, "success: " + s);
                    List<UserMonthCountBean.DataBean.ListBean> listBeans = bean.getData().getList();
                    binding.tvAllTodoCountTitle.setText(String.valueOf(bean.getData().getAll()));
                    binding.lineChart.setData(generateLineData(listBeans));
                    binding.lineChart.invalidate();
                    binding.chart.setData(generatePieData(bean));
                    binding.chart.invalidate();
                }
            }

            @Override
            public void error(String errorString) {
                Logger.e(TAG, "error: " + errorString);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Colors the tab titles from the view model's isSelectTodo flag each time the fragment
        // resumes, so the selected tab is highlighted on return.
        if (viewModel.isSelectTodo) {
            binding.tvTodoTitle.setTextColor(getResources().getColor(R.color.weiwo_theme_color_other));
            binding.tvDoneTitle.setTextColor(getResources().getColor(R.color.black_222222));
        } else {
            binding.tvTodoTitle.setTextColor(getResources().getColor(R.color.black_222222));
            binding.tvDoneTitle.setTextColor(getResources().getColor(R.color.weiwo_theme_color_other));
        }
    }

    /**
     * 主题色改变后重新初始化数据和界面
     */
    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        // Rerunning initData and initView rebuilds the labels, charts, header and child fragment,
        // and requests the counts again.
        initData();
        initView();
    }

    private void addTodoListFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // The found instance is stored only so it can be removed. The field is then replaced by
        // the new fragment, which other code reads through the view model.
        viewModel.weiWoCalendarMainFragment = (WeiWoCalendarMainFragment) fragmentManager.findFragmentByTag(WEIWO_CALENDARMAINFRAGMENT_TAG);
        if (viewModel.weiWoCalendarMainFragment != null) {
            beginTransaction.remove(viewModel.weiWoCalendarMainFragment);
        }
        viewModel.weiWoCalendarMainFragment = new WeiWoCalendarMainFragment();
        beginTransaction.add(R.id.weiwo_calendar_main_fragment, viewModel.weiWoCalendarMainFragment, WEIWO_CALENDARMAINFRAGMENT_TAG);
        beginTransaction.commit();
    }

}
