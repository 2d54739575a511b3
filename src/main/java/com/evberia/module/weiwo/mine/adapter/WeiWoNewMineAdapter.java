/*
 * Renders the single "mine" page: profile details, login counts, up to four recent apps in a
 * nested grid, and a scatter chart of login times. Its setters store a value in a field and call
 * notifyDataSetChanged, so fillData rebuilds the whole page from those fields. fillData only
 * styles the chart and records it. setChartData must then be called with that chart; it fills the
 * dates and values1 lists that it shares with MyXValueFormatter. Because of this order, the x-axis
 * labels are valid only after setChartData has run.
 */
package com.evberia.module.weiwo.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.UserLoginLogBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.WeiWoNewMineViewModel;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class WeiWoNewMineAdapter extends BGARecyclerViewAdapter<WeiWoNewMineViewModel> {
    private static final String TAG = WeiWoNewMineAdapter.class.getSimpleName();
    Context context;
    //图表展示
    private ArrayList<String> dates = new ArrayList<>();
    //带一个线或点的  圆点图片数据
    ArrayList<Entry> values1 = new ArrayList<>();

    /**
     * One day in milliseconds, used to step back from today when building placeholder dates.
     */
    long oneDay = 86400000L;

    String dayLoginTime;
    /**
     * Shown until setMouthLoginTime replaces it.
     */
    String mouthLoginTime = "250";
    String days;
    String countryRanking;
    String orgRanking;
    PersonEntity personEntity;
    List<AppBean> recentlyAppBeans;
    RecyclerView rvRecentApp;
    /**
     * The chart view from the most recent bind. It is null before the first fillData.
     */
    ScatterChart scatterChart;

    public WeiWoNewMineAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, its layout id, so all items share one layout.
        return R.layout.new_fragment_mine_main;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WeiWoNewMineViewModel
            weiWoNewMineViewModel) {
        if (personEntity != null){
            // The avatar text is the last two characters of the name, or the whole name when it
            // is shorter.
            String name = personEntity.getName().substring(Math.max(0, personEntity.getName().length() - 2));
            helper.setText(R.id.iv_user_icon, name);
            helper.setText(R.id.tv_user_name, personEntity.getName());
            // A missing professional title is shown as a fixed placeholder.
            String professional = TextUtils.isEmpty(personEntity.getProfessional()) ? "暂无" : personEntity.getProfessional();
            helper.setText(R.id.tv_professional_title, professional);
            helper.setText(R.id.tv_phone, personEntity.getCellphone());
            helper.setText(R.id.tv_department, personEntity.getDept());
        }

        // A missing login-day count is shown as 0.
        helper.setText(R.id.tv_user_login_days, TextUtils.isEmpty(days) ? "0" : days);
        helper.setText(R.id.tv_mouth_login_time, TextUtils.isEmpty(mouthLoginTime) ? "0" : mouthLoginTime);

        if (recentlyAppBeans != null) {
            RecyclerView recyclerViewImg = helper.getView(R.id.rv_recent_app);
            // The recent-app grid gets a new RecentAppAdapter on every bind, so any notify call
            // rebuilds it.
            RecentAppAdapter recentAppAdapter = new RecentAppAdapter(recyclerViewImg, R.layout.item_app_layout);
            recyclerViewImg.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerViewImg.setAdapter(recentAppAdapter);
            // Only the first four apps are shown, filling one row of the four-column grid. subList
            // returns a view of the stored list, not a copy.
            if (recentlyAppBeans.size() > 4) {
                recentAppAdapter.setData(recentlyAppBeans.subList(0, 4));
            } else {
                recentAppAdapter.setData(recentlyAppBeans);
            }
            recentAppAdapter.setOnRVItemClickListener((parent, itemView, position1) -> {
                AppBean appBean = recentAppAdapter.getData().get(position1);
                // The all_app_bean entry opens the my-apps screen. Any other app launches only
                // when ClickRepeatUtils.isFastClick() returns true.
                if ("all_app_bean".equals(appBean.getApp_id())) {
                    ARouter.getInstance().build("/mine/WeiWoMyAppActivity").navigation();
                } else {
                    if (ClickRepeatUtils.isFastClick()) {
                        AppBeanStartUtils.startAppBean(context, recentAppAdapter.getData().get(position1));
                    }
                }
            });
        }
        // The "no recent apps" hint shows when the list is null or empty and hides otherwise.
        helper.setVisibility(R.id.tv_no_recent_app_title,recentlyAppBeans!= null && recentlyAppBeans.size()>0?View.GONE: View.VISIBLE);
        helper.setText(R.id.tv_user_country_ranking, countryRanking);
        helper.setText(R.id.tv_user_login_time_in_day, dayLoginTime);
        helper.getView(R.id.iv_setting).setOnClickListener(view -> ARouter.getInstance().build("/mine/WeiWoSettingActivity").navigation());
        // This only styles the chart. Data arrives separately through setChartData.
        initChart((ScatterChart) helper.getView(R.id.chart1));
        // Kept so callers can fetch this chart through getScatterChart and pass it to
        // setChartData.
        scatterChart = (ScatterChart) helper.getView(R.id.chart1);
    }

    public void setPersonEntity(PersonEntity personEntity) {
        this.personEntity = personEntity;
        this.notifyDataSetChanged();
    }

    public void setLoginDays(String loginDays) {
        this.days = loginDays;
        this.notifyDataSetChanged();
    }

    public void setDayLoginTime(String dayLoginTime) {
        this.dayLoginTime = dayLoginTime;
        this.notifyDataSetChanged();
    }

    private class MyYValueFormatter extends ValueFormatter {
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // Drops the fraction, so a value of 8.45 is labelled as hour 8.
            return (int) (value) + "时";
        }
    }

    private class MyXValueFormatter extends ValueFormatter {
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // Uses the x value as an index into dates, e.g. x = 3 reads the fourth label. It
            // relies on setChartData having filled dates first.
            return dates.get((int) value);
        }
    }

    public void initChart(ScatterChart chart1) {
        //用于格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd", Locale.CHINA);

        //用于生成随机数
        Random random1 = new Random();
        // Values are drawn on the points only while no more than 24 entries are visible.
        chart1.setMaxVisibleValueCount(24);
        chart1.getDescription().setEnabled(false);
        chart1.getAxisRight().setEnabled(false);

        //Y轴坐标
        YAxis leftAxis1 = chart1.getAxisLeft();
        leftAxis1.setValueFormatter(new MyYValueFormatter());
        leftAxis1.setAxisMinimum(0);
        // The y axis spans hours 0 to 23, with 8 labels.
        leftAxis1.setAxisMaximum(23);
        leftAxis1.setLabelCount(8);
        leftAxis1.setTextColor(Color.parseColor("#5E7DAB"));

        //图表禁止拖动
        chart1.setTouchEnabled(false);
        chart1.setDragEnabled(false);
        chart1.setScaleEnabled(false);
        chart1.setMinOffset(0);
        chart1.setExtraOffsets(10, 10, 10, 10);
        //隐藏图例
        chart1.getLegend().setEnabled(false);
    }

    public void setChartData(UserLoginLogBean loginLogBean, ScatterChart chart) {
        // With a null chart it returns before clearing, so the shared lists keep their previous
        // contents.
        if (chart == null) {
            return;
        }

        //先清空数据
        dates.clear();
        values1.clear();
        //Random为随机数据
        if (loginLogBean == null || loginLogBean.getRet() != 0 || loginLogBean.getData().size() == 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd", Locale.CHINA);
            Random random1 = new Random();
            for (int i = 6; i >= 0; i--) {
                // For i = 6 the date is six days ago and is plotted at x = 0. For i = 0 it is
                // today, at x = 6.
                String format = sdf.format(new Date(System.currentTimeMillis() - (oneDay * i)));
                // With the "yyyy-M-dd" pattern the month has no leading zero and the day always
                // has two digits.
                String mouth = format.split("-")[1];
                String day = format.split("-")[2];
                // nextInt(23) yields an hour from 0 to 22.
                values1.add(new Entry((6 - i), random1.nextInt(23)));           //时间，值
                dates.add(mouth + "月" + day + "日");
            }
        } else {
            //create simple date format to format value from data bean
            SimpleDateFormat onlyDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            //full date format to measure and hour and minute to draw y value
            SimpleDateFormat fullDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            List<UserLoginLogBean.DataBean> loginLogBeanData = loginLogBean.getData();
            try {
                for (int i = 0; i < loginLogBeanData.size(); i++) {
                    Calendar calendar = Calendar.getInstance();
                    // Each day's id is parsed as yyyy-MM-dd. The list index i becomes that day's x
                    // position and label index.
                    Date onlyDate = onlyDateFormatter.parse(loginLogBeanData.get(i).getId());
                    Date fullDate;
                    calendar.setTime(onlyDate);
                    Logger.e(TAG, "setChartData: " + (onlyDate.getMonth() + 1) + "月" + onlyDate.getDate() + "日");
                    // getMonth is zero-based, hence the +1. getDate gives the day without padding.
                    dates.add((onlyDate.getMonth() + 1) + "月" + onlyDate.getDate() + "日");
                    List<String> dataLogs = loginLogBeanData.get(i).getValue();
                    if (dataLogs == null || dataLogs.size() == 0) {
                        // A day with no logins gets a point at y = -1, below the axis minimum of 0
                        // set in initChart.
                        values1.add(new Entry(i, -1f));
                    } else {
                        for (String log : dataLogs) {
                            fullDate = fullDateFormatter.parse(log);
                            // The hour plus minutes times 0.01, so 14:30 plots at 14.30, not 14.5.
                            float y = (float) ((fullDate.getHours()) + fullDate.getMinutes() * 0.01);

                            // Several logins on one day produce several points at the same x.
                            values1.add(new Entry(i, y));
                        }
                    }
                }

            } catch (ParseException e) {
                // A parse failure ends the loop. Labels and points added before it stay, so the
                // chart can show only part of the data.
                e.printStackTrace();
            }
        }

        //X轴坐标
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A new formatter is installed on each call. It reads the dates field when the chart draws
        // its labels.
        xAxis.setValueFormatter(new MyXValueFormatter());
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setTextColor(Color.parseColor("#5E7DAB"));
        //创建一个数据集     一个数字代表一个散点图
        ScatterDataSet set = new ScatterDataSet(values1, "");
        //设置是否显示数值
        set.setDrawValues(false);
        //设置点的样式
        set.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        // The hole colour comes from resources on every call.
        set.setScatterShapeHoleColor(context.getResources().getColor(R.color.weiwo_mine_chart_color));
        set.setScatterShapeHoleRadius(3f);
        //创建多个数据集
        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        //创建一个数据集的数据对象
        ScatterData scatterData = new ScatterData(dataSets);
        // Replaces any earlier data set. invalidate then forces a redraw.
        chart.setData(scatterData);
        chart.invalidate();
    }

    public ScatterChart getScatterChart() {
        // Returns null until fillData has bound the page at least once.
        return scatterChart;
    }

    public void setScatterChart(ScatterChart scatterChart) {
        this.scatterChart = scatterChart;

    }

    public String getCountryRanking() {
        return countryRanking;
    }

    public void setCountryRanking(String countryRanking) {
        this.countryRanking = countryRanking;
        // Like the other setters, this triggers a full rebind, which rebuilds the recent-app grid
        // and re-styles the chart.
        this.notifyDataSetChanged();
    }

    public String getOrgRanking() {
        return orgRanking;
    }

    public void setOrgRanking(String orgRanking) {
        this.orgRanking = orgRanking;
        this.notifyDataSetChanged();
    }

    public void setMouthLoginTime(String mouthLoginTime) {
        this.mouthLoginTime = mouthLoginTime;
        this.notifyDataSetChanged();
    }

    public void setRequestGetHomePageApp(List<AppBean> recentlyAppBeans) {
        // The list is stored by reference. fillData later reads it directly or through a subList
        // view.
        this.recentlyAppBeans = recentlyAppBeans;
        this.notifyDataSetChanged();
    }

}
