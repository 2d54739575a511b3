/*
 * Fills the "mine" screen: profile fields, a scatter chart of login times over recent days,
 * recently used apps, and daily and monthly login counts. Each get* method runs one request
 * through WeiWoMineModel, and its callback writes straight into observable fields or binding
 * views. initChart sets up the axes once, and getUserLoginTime later hands the parsed reply to
 * setChartData. setChartData rebuilds the shared dates list, which the x-axis formatter reads by
 * index, so labels only exist once setChartData has run.
 */
package com.evberia.module.weiwo.mine.viewModel;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.RequestGetHomePageApp;
import com.evberia.module.weiwo.base.bean.UserDayLoginTimeBean;
import com.evberia.module.weiwo.base.bean.UserLoginLogBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.adapter.RecentAppAdapter;
import com.evberia.module.weiwo.mine.databinding.NewFragmentMineMainBinding;
import com.evberia.module.weiwo.mine.model.WeiWoMineModel;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaaach.toprightmenu.TopRightMenu;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMineMainViewModel  extends WeiWoBaseViewModel<NewFragmentMineMainBinding, WeiWoMineModel> {

    /**
     * These observable fields are bound to the layout and are all set together by getUserByAccount
     * when the reply has ret 0.
     */
    public ObservableField<String> userName = new ObservableField<String>();
    public ObservableField<String> shortUserName = new ObservableField<String>();
    public ObservableField<String> phone = new ObservableField<String>();
    public ObservableField<String> department = new ObservableField<String>();
    public ObservableField<String> email = new ObservableField<String>();
    public ObservableField<String> professional = new ObservableField<String>();
    /**
     * Read once in the constructor, then used by the day and month count requests, so they keep
     * the account that was current at construction.
     */
    private String acccount;
    /**
     * Holds the x-axis labels, where index n is the label for points with x == n; it is null until
     * setChartData first runs and is replaced on each call.
     */
    private ArrayList<String> dates;
    /**
     * A new menu is built on every showTopRightMenu call and stored here.
     */
    public TopRightMenu mTopRightMenu;
    /**
     * Never reassigned in this class, so getHomePageApp always sends this value.
     */
    private String themeColorTag = "BLUE";
    private static final  String platform = "Android";
    public List<AppBean> recentlyAppBeans = new ArrayList<>();

    public NewMineMainViewModel(Application application) {
        super(application);
        model = new WeiWoMineModel();
        acccount = WeiWoUserUtils.getAccount();
    }

    /**
     * Sets up the axes, offsets and formatters only and loads no data; it must run before any
     * setChartData for the formatters to apply.
     */
    public void initChart() {
        binding.chart1.setMaxVisibleValueCount(24);
        binding.chart1.getDescription().setEnabled(false);
        binding.chart1.getAxisRight().setEnabled(false);

        YAxis leftAxis = binding.chart1.getAxisLeft();
        MyYValueFormatter myYValueFormatter = new MyYValueFormatter();
        leftAxis.setValueFormatter(myYValueFormatter);
        // The fixed 0–23 range matches the hour values produced by setChartData, which stay below
        // 24.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(23);
        leftAxis.setLabelCount(8);
        leftAxis.setTextColor(Color.parseColor("#5E7DAB"));

        binding.chart1.setTouchEnabled(false);
        binding.chart1.setDragEnabled(false);
        binding.chart1.setScaleEnabled(false);
        binding.chart1.setMinOffset(0);
        binding.chart1.setExtraOffsets(10, 10, 10, 10);

        Legend l = binding.chart1.getLegend();
        l.setEnabled(false);

        // The x-axis formatter reads the dates field, so the labels follow whatever setChartData
        // last stored there.
        XAxis xAxis = binding.chart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        MyXValueFormatter formatter = new MyXValueFormatter();
        xAxis.setValueFormatter(formatter);
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setTextColor(Color.parseColor("#5E7DAB"));
    }

    /**
     * Turns a login log reply into one point per login, with x as the day index and y as the hour
     * plus minutes/100; it fills dates with one label for each day.
     */
    private void setChartData(UserLoginLogBean userLoginLogBean) {
        dates = new ArrayList<>();
        ArrayList<Entry> values1 = new ArrayList<Entry>();

        // A null bean, a non-zero ret or an empty data list all take the generated path, which
        // plots seven days of random points.
        if (userLoginLogBean == null || userLoginLogBean.getRet() != 0 || userLoginLogBean.getData().size() == 0) {
            SimpleDateFormat sdfShow = new SimpleDateFormat("yyyy-M-dd", Locale.CHINA);
            Random rand = new Random();
            for (int i = 6; i >= 0; i--) {
                // The int product peaks at 6 days, 518,400,000 ms, which stays under
                // Integer.MAX_VALUE, so it does not overflow.
                String timeMillis = sdfShow.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000 * i));
                String xMonth = timeMillis.split("-")[1];
                String xDay = timeMillis.split("-")[2];
                // x runs from 0 for six days ago to 6 for today, and y is a random whole hour from
                // 0 to 22.
                values1.add(new Entry(6 - i, (float) rand.nextInt(23)));
                dates.add(xMonth + "月" + xDay + "日");
            }

        } else {
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            List<UserLoginLogBean.DataBean> data = userLoginLogBean.getData();

            //将返回的数据转化为坐标的值
            for (int i = data.size() - 1; i >= 0; i--) {
                // Walking backwards while inserting at index 0 keeps dates in data order: with
                // three days, i=2 is added, then i=1 goes in front of it, then i=0, which gives
                // [d0, d1, d2].
                String[] ymd = data.get(i).getId().split("-");
                dates.add(0, ymd[1] + "月" + ymd[2] + "日");
                List<String> values = data.get(i).getValue();
                for (String s : values) {
                    try {
                        Date parse = sdfTime.parse(s);
                        // A login at 08:30:00 gives 8 + 30 × 0.01 = 8.3, so minutes show as a
                        // fraction of the hour on the y axis.
                        float time = (float) (parse.getHours() + parse.getMinutes() * 0.01);
                        // x is the day index i, so each point lines up with the label that sits at
                        // the same index in dates.
                        values1.add(new Entry(i, time));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        ScatterDataSet set1 = new ScatterDataSet(values1, "");
        set1.setDrawValues(false);
        set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set1.setScatterShapeHoleColor(context.getResources().getColor(R.color.weiwo_mine_chart_color));
        set1.setScatterShapeHoleRadius(3f);

        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        ScatterData data = new ScatterData(dataSets);
        // setData replaces any earlier data set, and invalidate redraws the chart with it.
        binding.chart1.setData(data);
        binding.chart1.invalidate();
    }

    public void initRecyclerView() {
        // Shows the cached list from preferences straight away; parseArray can yield null, which
        // the size check below guards against.
        String result_json = SPCommon.getCommon("weiwo_app_prefs").getString("weiwo_recently_appBeans_json");
        recentlyAppBeans = JSON.parseArray(result_json, AppBean.class);
        RecentAppAdapter recentAppAdapter = new RecentAppAdapter(binding.rvRecentApp, R.layout.item_app_layout);
        binding.rvRecentApp.setLayoutManager(new GridLayoutManager(context, 4));
        binding.rvRecentApp.setAdapter(recentAppAdapter);
        if(recentlyAppBeans != null && recentlyAppBeans.size() > 0) {
            recentAppAdapter.setData(recentlyAppBeans);
        }
    }

    public  void getHomePageApp(String account){
        // Sends the fixed theme tag and platform name along with the account.
        model.getHomePageApp(context,account, themeColorTag, platform, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String resultString){
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int ret = jsonObject.getInt("ret");
                    // A non-zero ret is dropped without a message, so the cached list from
                    // initRecyclerView stays on screen.
                    if (ret == 0) {
                        RequestGetHomePageApp requestGetHomePageApp = JSON.parseObject(resultString, RequestGetHomePageApp.class);
                        if(requestGetHomePageApp != null && requestGetHomePageApp.getData()!=null){
                            List<AppBean> common_apps = requestGetHomePageApp.getData().getCommon_apps();
                            // A new adapter replaces the one set in initRecyclerView, so the
                            // server list supersedes the cached one.
                            RecentAppAdapter recentAppAdapter = new RecentAppAdapter(binding.rvRecentApp, R.layout.item_app_layout);
                            binding.rvRecentApp.setLayoutManager(new GridLayoutManager(context, 4));
                            binding.rvRecentApp.setAdapter(recentAppAdapter);
                            // At most the first four apps are shown.
                            if(common_apps != null && 0 < common_apps.size()){
                                recentAppAdapter.setData(common_apps.subList(0,Math.min(4, common_apps.size())));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorString){
                // When the error text is empty, a fixed network message is shown instead.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorString)?"网络信号不好，请稍后重试（101）":errorString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public void showTopRightMenu(View v) {
        // The cast needs context to be a WeiWoBaseActivity.
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
        mTopRightMenu.showAsDropDown(v,
                -285,
                0);
    }

    public void startSetting(View view) {
        ARouter.getInstance().build("/mine/WeiWoSettingActivity").navigation();
    }

    public void getUserByAccount(String account) {
        // Unlike the other requests, this callback type is handed the view model itself.
        model.getUser(context, account, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        // The "user" value is read as a string and parsed again as a JSON object
                        // before PersonEntity is built from it.
                        JSONObject user1 = new JSONObject(jsonObject.getString("user"));
                        PersonEntity personEntity = new PersonEntity(user1);
                        userName.set(personEntity.getName());
                        // The short name is the last two characters of the full name, or the whole
                        // name if it is shorter. "ABCD" gives "CD".
                        String name = personEntity.getName().substring(Math.max(0, personEntity.getName().length() - 2), personEntity.getName().length());
                        shortUserName.set(name);
                        phone.set(personEntity.getCellphone());
                        department.set(personEntity.getDept());
                        email.set(personEntity.getEmail());
                        // An empty professional title is replaced by a fixed placeholder text.
                        professional.set(TextUtils.isEmpty(personEntity.getProfessional()) ? "暂无" : personEntity.getProfessional());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString)?"网络信号不好，请稍后重试（101）":resultString);
            }
        });
    }

    public void getUserLoginTime() {
        // Reads the account again at call time instead of using the field captured in the
        // constructor.
        String account = WeiWoUserUtils.getAccount();
        model.getUserLoginTime(context, account, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                Logger.e(TAG, "success: " + response);
                // A reply that parses to null still reaches setChartData, which then takes its
                // random-data path.
                UserLoginLogBean userLoginLogBean = JSON.parseObject(response, UserLoginLogBean.class);
                setChartData(userLoginLogBean);
            }

            @Override
            public void error(String errorString) {
                // Errors are only logged, so the chart keeps whatever data it already had.
                Logger.e(TAG, "error: " + errorString);
            }
        });
    }

    public void getUserDayLoginTime() {
        model.getUserDayLoginTime(context, acccount, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                UserDayLoginTimeBean userDayLoginTimeBean = JSON.parseObject(response, UserDayLoginTimeBean.class);
                // Any non-zero ret shows "0", and so does a request error, so the view never stays
                // blank after a reply.
                if (userDayLoginTimeBean.getRet() == 0) {
                    binding.tvUserLoginTimeInDay.setText(String.valueOf(userDayLoginTimeBean.getData()));
                } else {
                    binding.tvUserLoginTimeInDay.setText("0");
                }
            }

            @Override
            public void error(String errorString) {
                binding.tvUserLoginTimeInDay.setText("0");
            }
        });
    }

    public void getUserLoginCountByMouth() {
        // Same pattern as the daily count, but written to the monthly view.
        model.getUserLoginCountByMouth(context, acccount, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                UserDayLoginTimeBean userDayLoginTimeBean = JSON.parseObject(response, UserDayLoginTimeBean.class);
                if (userDayLoginTimeBean.getRet() == 0) {
                    binding.tvMouthLoginTime.setText(String.valueOf(userDayLoginTimeBean.getData()));
                } else {
                    binding.tvMouthLoginTime.setText("0");
                }
            }

            @Override
            public void error(String errorString) {
                binding.tvMouthLoginTime.setText("0");
            }
        });
    }

    public  void showMine(View view){
        // Posts true on this event key; any observer of that key receives it.
        LiveEventBus
                .get("livedatabus_weiwo_show_mine")
                .post(true);

    }
    /**
     * Cuts the value to a whole hour, so 8.3 is labelled as hour 8.
     */
    private class MyYValueFormatter extends ValueFormatter {

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            return (int) value + "时";
        }
    }

    /**
     * Needs dates to hold an entry for every x value drawn, which setChartData provides for each
     * day index it uses.
     */
    private class MyXValueFormatter extends ValueFormatter {

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            return dates.get((int) value);
        }
    }

    public void jumpVoiceMain(View view){
        ARouter.getInstance().build("/voice/WeiWoVoiceMainActivity").navigation();
    }
}
