/*
 * Shows the nearby Wi-Fi networks passed in the intent extra "list" as a channel chart and a
 * matching list, one frequency band at a time. judgeWifiList sorts the networks into four band
 * lists by channel. mWifiInfoList points at the band currently shown, and initChart, the
 * ChartAdapter and the list click handler all read it. Each of the four mode buttons swaps that
 * reference, records the band index in is5G, and rebuilds the chart and the list. onCreate must
 * split the data and bind the views before initChart and initListView run, because both read
 * mWifiInfoList, channelChart and lvWifiList.
 */
package cn.com.evberia.wifianalyzer.view;

import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.com.evberia.wifianalyzer.adapter.ChartAdapter;
import cn.com.evberia.wifianalyzer.chart.LineChartManager;
import cn.com.evberia.wifianalyzer.modal.NearbyWifiInfo;
import cn.com.evberia.wifianalyzer.utils.SharedPreferencesHelper;
import cn.com.evberia.wifianalyzer.utils.SysApplication;
import cn.com.evberia.wifianalyzer.widget.PopWinMore;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.nordezo.ftth.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 信道图
 **/
public class ChannelChartActivity extends AppCompatActivity {

    private ListView lvWifiList;
    /**
     * The band currently displayed. It is assigned one of the four band lists, not a copy, so the
     * adapter and the chart work on the same list object.
     */
    private List<NearbyWifiInfo> mWifiInfoList = new ArrayList<>();
    /**
     * Band lists filled once by judgeWifiList in the order of the incoming list. The four lists
     * together cover every channel value, so every network with a non-empty SSID lands in exactly
     * one of them.
     */
    private final List<NearbyWifiInfo> m2GWifiInfoList = new ArrayList<>();
    private final List<NearbyWifiInfo> m52GWifiInfoList = new ArrayList<>();
    private final List<NearbyWifiInfo> m55GWifiInfoList = new ArrayList<>();
    private final List<NearbyWifiInfo> m58GWifiInfoList = new ArrayList<>();
    private TextView tvModeOne,tvModeTwo,tvModeThree,tvModeFour;
    private LinearLayoutCompat llBack,llEmpty;
    private LineChart channelChart;
    private RelativeLayout rlViewHeader;
    private AppCompatImageView ivBack;
    private TextView tvTitle;
    private LinearLayout llSmallProgress;
    private ImageView ivMore,ivClose;
    private View vSplit;

    /**
     * BSSID of the connected network, read by getWifiInfo and handed to ChartAdapter when the list
     * is built.
     */
    private String BSSID;
    private ChartAdapter mChartAdapter;
    /**
     * Index of the selected band: 0 for channels up to 13, 1 for 36 to 64, 2 for the remaining 5
     * GHz channels, 3 for 149 and up. initChart passes it to showLineChart, and each mode button
     * compares against it so that re-tapping the active band does nothing.
     */
    private int is5G = 0;
    /**
     * True while the chart shows only the line of one tapped network, false while it shows every
     * line.
     */
    private boolean isSingle = false;
    private List<String> selectedList = new ArrayList<>();
    /**
     * Rebuilt on every tap of the more icon so that itemsOnClick can dismiss the window that is
     * currently open.
     */
    private PopWinMore popWinMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen draws its own header (view_header), so the action bar is hidden.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        final Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏颜色为白色
        }
        setContentView(R.layout.activity_channel_chart);
        // The extra is cast to a list of NearbyWifiInfo. It must be present, because judgeWifiList
        // calls size() on it straight away.
        judgeWifiList((List<NearbyWifiInfo>) getIntent().getSerializableExtra("list"));
        // Views are bound before anything touches them. initChart needs channelChart, and
        // initListView needs lvWifiList and the BSSID read just below.
        initCompat();
        getWifiInfo();
        initChart();
        initClick();
        initListView();
        initStyle();
        // Registers this activity with SysApplication, whose exit() the close icon calls.
        SysApplication.getInstance().addActivity(this);
    }

    /**
     * @Description: Wi-Fi 按频段分类
     **/
    private void judgeWifiList(List<NearbyWifiInfo> list) {
        Log.d("Wi-Fi诊断数据-all",new Gson().toJson(list));
        float channel;
        // Networks with an empty SSID are skipped. Every other network is placed by channel. For
        // example, channel 6 goes to the 2.4 GHz list, 44 goes to m52GWifiInfoList, 100 goes to
        // m55GWifiInfoList, and 157 goes to m58GWifiInfoList. Any channel from 14 to 35 or from 65
        // to 148 also falls through to m55GWifiInfoList.
        for (int i = 0; i < list.size(); i++) {
            channel = list.get(i).getChannel();
            if (list.get(i).getSsid().equals("")){
                continue;
            }
            if (channel <= 13) {
                m2GWifiInfoList.add(list.get(i));
            } else if (channel >= 36 && channel <= 64) {
                m52GWifiInfoList.add(list.get(i));
            } else if (channel >= 149) {
                m58GWifiInfoList.add(list.get(i));
            } else {
                m55GWifiInfoList.add(list.get(i));
            }
        }
        // The screen opens on the 2.4 GHz band, which matches the initial is5G value of 0.
        mWifiInfoList = m2GWifiInfoList;
        Log.d("Wi-Fi诊断数据-2.4",String.valueOf(mWifiInfoList.size()));
        Log.d("Wi-Fi诊断数据-5.2",String.valueOf(m52GWifiInfoList.size()));
        Log.d("Wi-Fi诊断数据-5.5",String.valueOf(m55GWifiInfoList.size()));
        Log.d("Wi-Fi诊断数据-5.8",String.valueOf(m58GWifiInfoList.size()));
    }

    /**
     * @Description: 使用WiFi列表填充ListView
     **/
    private void initListView() {
        // The adapter gets the current band list. The mode buttons later replace it through
        // setmData, so the adapter is created only once.
        mChartAdapter = new ChartAdapter(this, mWifiInfoList, BSSID);
        lvWifiList.setAdapter(mChartAdapter);
    }


    /**
     * @Description: 获取当前连接Wi-Fi信息
     **/
    private void getWifiInfo() {
        // Only the BSSID of the current connection is kept. It is read once at creation and not
        // refreshed when the band changes.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        BSSID = info.getBSSID();
    }

    /**
     * @Description: 初始化视图
     **/
    private void initCompat() {
        channelChart = findViewById(R.id.channel_chart);
        tvModeOne = findViewById(R.id.tv_mode_one);
        tvModeTwo = findViewById(R.id.tv_mode_two);
        tvModeThree = findViewById(R.id.tv_mode_three);
        tvModeFour = findViewById(R.id.tv_mode_four);
        llBack = findViewById(R.id.ll_back);
        lvWifiList = (ListView) findViewById(R.id.lv_wifi_list);
        llEmpty = findViewById(R.id.ll_empty);
        rlViewHeader = findViewById(R.id.view_header);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        llSmallProgress = findViewById(R.id.ll_small_progress);
        ivMore = findViewById(R.id.iv_more);
        vSplit = findViewById(R.id.split);
        ivClose = findViewById(R.id.iv_close);
    }

    /**
     * @Description: 设置点击事件
     **/
    private void initClick() {
        tvModeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four mode handlers follow the same steps. First they highlight the tapped
                // button (btn_corners with white text) and reset the other three
                // (btn_corners_three with blue text). Then they point mWifiInfoList at the band,
                // clear and rebuild the chart, and hand the same list to the adapter. Last, they
                // show llEmpty instead of the chart when the band has no networks.
                if (is5G != 0){
                    is5G = 0;
                    tvModeOne.setBackground(getResources().getDrawable(R.drawable.btn_corners));
                    tvModeOne.setTextColor(getResources().getColor(R.color.white));
                    tvModeTwo.setBackground(getResources().getDrawable(R.drawable.btn_corners_three));
                    tvModeTwo.setTextColor(getResources().getColor(R.color.blue));
                    tvModeThree.setBackground(getResources().getDrawable(R.drawable.btn_corners_three));
                    tvModeThree.setTextColor(getResources().getColor(R.color.blue));
                    tvModeFour.setBackground(getResources().getDrawable(R.drawable.btn_corners_three));
                    tvModeFour.setTextColor(getResources().getColor(R.color.blue));
                    mWifiInfoList = m2GWifiInfoList;
                    // The chart is cleared before initChart so that lines from the previous band
                    // are not drawn together with the new ones.
                    channelChart.clear();
                    initChart();
                    mChartAdapter.setmData(mWifiInfoList);
                    mChartAdapter.notifyDataSetChanged();
                    if (mWifiInfoList.size() <= 0){
                        channelChart.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }else{
                        channelChart.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    }
                }
            }
        });
        tvModeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is5G != 1){
                    is5G = 1;
                    tvModeTwo.setBackground(getResources().getDrawable(R.drawable.btn_corners));
                    tvModeTwo.setTextColor(getResources().getColor(R.color.white));
                    tvModeOne.setBackground(getResources().getDrawable(R.drawable.btn_corners_three));
                    tvModeOne.setTextColor(getResources().getColor(R.color.blue));
                    tvModeThree.setBackground(getResources().getDrawable(R.drawable.btn_corners_three));
                    tvModeThree.setTextColor(getResources().getColor(R.color.blue));
                    tvModeFour.setBackground(getResources().getDrawable(R.drawable.btn_corners_three));
                    tvModeFour.setTextColor(getResources().getColor(R.color.blue));
                    mWifiInfoList = m52GWifiInfoList;
                    channelChart.clear();
                    channelChart.setNoDataText("暂无数据");
                    initChart();
                    mChartAdapter.setmData(mWifiInfoList);
                    mChartAdapter.notifyDataSetChanged();
                    if (mWifiInfoList.size() <= 0){
                        channelChart.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }else{
                        channelChart.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    }
                }
            }
        });
        tvModeThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is5G != 2){
                    is5G = 2;
                    tvModeThree.setBackground(getResources().getDrawable(R.drawable.btn_corners));
                    tvModeThree.setTextColor(getResources().getColor(R.color.white));
                    tvModeOne.setBackground(getResources().getDrawable(R.drawable.btn_corners_three));
                    tvModeOne.setTextColor(getResources().getColor(R.color.blue));
                    tvModeTwo.setBackground(getResources().getDrawable(R.drawable.btn_corners_three));
                    tvModeTwo.setTextColor(getResources().getColor(R.color.blue));
                    tvModeFour.setBackground(getResources().getDrawable(R.drawable.btn_corners_three));
                    tvModeFour.setTextColor(getResources().getColor(R.color.blue));
                    mWifiInfoList = m55GWifiInfoList;
                    channelChart.clear();
                    channelChart.setNoDataText("暂无数据");
                    initChart();
                    mChartAdapter.setmData(mWifiInfoList);
                    mChartAdapter.notifyDataSetChanged();
                    if (mWifiInfoList.size() <= 0){
                        channelChart.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }else{
                        channelChart.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    }
                }
            }
        });
        tvModeFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is5G != 3){
                    is5G = 3;
                    tvModeFour.setBackground(getResources().getDrawable(R.drawable.btn_corners));
                    tvModeFour.setTextColor(getResources().getColor(R.color.white));
                    tvModeOne.setBackground(getResources().getDrawable(R.drawable.btn_corners_three));
                    tvModeOne.setTextColor(getResources().getColor(R.color.blue));
                    tvModeThree.setBackground(getResources().getDrawable(R.drawable.btn_corners_three));
                    tvModeThree.setTextColor(getResources().getColor(R.color.blue));
                    tvModeTwo.setBackground(getResources().getDrawable(R.drawable.btn_corners_three));
                    tvModeTwo.setTextColor(getResources().getColor(R.color.blue));
                    mWifiInfoList = m58GWifiInfoList;
                    channelChart.clear();
                    channelChart.setNoDataText("暂无数据");
                    initChart();
                    mChartAdapter.setmData(mWifiInfoList);
                    mChartAdapter.notifyDataSetChanged();
                    if (mWifiInfoList.size() <= 0){
                        channelChart.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }else{
                        channelChart.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    }
                }
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //Wi-Fi列表监听
        lvWifiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tapped row straight to a chart data set by position. This depends on
                // initChart building one series per entry of mWifiInfoList, in list order.
                Log.d("wifi-chart", mWifiInfoList.get(position).getSsid());
                Log.d("wifi-chart", String.valueOf(channelChart.getLineData().getDataSets().size()));
                int size = channelChart.getLineData().getDataSets().size();
                String wifiName = mWifiInfoList.get(position).getSsid();
                // Toggles between two states. The first tap hides every data set except the tapped
                // one. The next tap, on any row, shows them all again. For example, with 3
                // networks, tapping row 1 hides sets 0 and 2, and a second tap restores all three.
                if (!isSingle) {
                    isSingle = true;
                    for (int i = 0; i < size; i++) {
                        channelChart.getLineData().getDataSets().get(i).setVisible(false);
                    }
                    channelChart.getLineData().getDataSets().get(position).setVisible(true);
                } else {
                    isSingle = false;
                    for (int i = 0; i < size; i++) {
                        channelChart.getLineData().getDataSets().get(i).setVisible(true);
                    }
                }
                // Visibility changes on data sets take effect only after the chart redraws, which
                // invalidate() triggers.
                channelChart.invalidate();
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the bottom centre of the screen, 20 px up, and routes
                // its item taps to itemsOnClick.
                popWinMore = new PopWinMore(ChannelChartActivity.this, itemsOnClick);
                popWinMore.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls exit() on the shared SysApplication instance instead of only finishing
                // this screen.
                SysApplication.getInstance().exit();
            }
        });
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only tv_two dismisses the popup. tv_one leaves it open.
            int viewId = v.getId();
            if (viewId == R.id.tv_one) {
                // nothing to do
            } else if (viewId == R.id.tv_two) {
                popWinMore.dismiss();
            }
        }
    };

    /**
     * @Description: 初始化信道图表
     **/
    private void initChart() {
        //颜色集合
        List<Integer> colorList = new ArrayList<>();
        // Palette of five chart colours, passed to showLineChart together with one series per
        // network.
        colorList.add(getResources().getColor(R.color.chart_blue));
        colorList.add(getResources().getColor(R.color.chart_blue_two));
        colorList.add(getResources().getColor(R.color.chart_green));
        colorList.add(getResources().getColor(R.color.chart_yellow));
        colorList.add(getResources().getColor(R.color.chart_red));

        LineChartManager lineChartManager = new LineChartManager(channelChart, ChannelChartActivity.this);

        Log.d("Wi-Fi诊断数据", String.valueOf(mWifiInfoList.size()));

        //X轴的数据
        List<List<Float>> listX = new ArrayList<>();
        float channelFloat;
        for (int i = 0; i < mWifiInfoList.size(); i++) {
            // Each network becomes a three-point peak on the chart. For channel 6 with an RSSI of
            // -45, the x values are 5, 6 and 7. The y values are -100, -45 and -100. The peak sits
            // on the channel, and both sides fall to -100.
            channelFloat = (float) mWifiInfoList.get(i).getChannel();
            List<Float> lx = new ArrayList<>();
            lx.add(channelFloat - 1);
            lx.add(channelFloat);
            lx.add(channelFloat + 1);
            listX.add(lx);
        }

        Log.d("Wi-Fi诊断数据-X", new Gson().toJson(listX));

        //Y轴的数据
        List<List<Float>> listY = new ArrayList<>();
        // names collects the SSIDs in the same order as listX and listY, so index i of all three
        // lists describes the same network.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mWifiInfoList.size(); i++) {
            List<Float> ly = new ArrayList<>();
            names.add(mWifiInfoList.get(i).getSsid());
            ly.add(-100f);
            ly.add((float) mWifiInfoList.get(i).getRssi());
            ly.add(-100f);
            listY.add(ly);
        }
        Log.d("Wi-Fi诊断数据-Y", new Gson().toJson(listY));
        Log.d("Wi-Fi诊断数据-Y", new Gson().toJson(names));

        //图表信息配置
        lineChartManager.showLineChart(listX, listY, names, colorList, is5G);
        // Fixes the y axis with the values -20, -100 and 6. The -100 baseline of every peak
        // matches the -100 passed here.
        lineChartManager.setYAxis(-20, -100, 6);
        lineChartManager.setDescription("信道图");
    }


    private void initStyle() {
        // Uses the system dimension status_bar_height to push the header content below the status
        // bar, plus 20 px. The right and bottom sides get 20 px of padding as well.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusBarHeight = getStatusBarHeight(ChannelChartActivity.this);
        Log.d("ChannelActivity", statusBarHeight + "");
        rlViewHeader.setPadding(0, statusBarHeight + 20, 20, 20);

        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(ChannelChartActivity.this, "wifiConfig");
        // Reads the theme colour stored under "colorCode" in the "wifiConfig" preferences, with
        // white as the default. The value goes to Color.parseColor, which throws on a string it
        // cannot parse.
        String colorCode = sharedPreferencesHelper.getSharedPreferenceColorCode("colorCode", "#FFFFFF");

        final Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the translucent flag added above is cleared again. The layout
            // extends behind the status bar, keeps dark status icons, and takes the stored colour
            // as the status bar background.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(colorCode));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Any stored colour other than the literal "#FFFFFF" switches the header to that colour.
        // The title and divider turn white, and the back, more and close icons use their light
        // variants. White keeps the layout's own styling.
        if (!colorCode.equals("#FFFFFF")) {
            rlViewHeader.setBackgroundColor(Color.parseColor(colorCode));
            ivBack.setImageResource(R.drawable.ic_left);
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
            llSmallProgress.setBackgroundResource(R.drawable.btn_corners_right);
            ivMore.setImageResource(R.drawable.ic_more);
            vSplit.setBackgroundColor(Color.parseColor("#FFFFFF"));
            ivClose.setImageResource(R.drawable.ic_close);
        }

    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform defines no such dimension, so the method then
        // returns 0 and the header gets only its fixed 20 px of padding.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
