/*
 * Drives one LineChart that plots nearby networks as curves over Wi-Fi channels. The constructor
 * caches the chart's three axes. showLineChart re-applies styling through initLineChart, builds
 * one filled data set per network and marks the one whose name matches the connected SSID. It then
 * installs an X formatter pairing each channel with its network count and hands over the data. The
 * remaining setters change the same cached axes and redraw; setYAxis's minimum is also every
 * curve's fill baseline.
 */
package cn.com.evberia.wifianalyzer.chart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.nordezo.ftth.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LineChartManager {
    private LineChart lineChart;
    private Activity mContext;
    private YAxis leftAxis; //左侧Y轴
    private YAxis rightAxis; //右侧Y轴
    private XAxis xAxis; //X轴

    public LineChartManager(LineChart lineChart, Activity mContext) {
        this.lineChart = lineChart;
        this.mContext = mContext;
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
    }

    /**
     * 初始化line-chart
     */
    private void initLineChart() {
        lineChart.setDrawGridBackground(false);

        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(R.color.blue);

        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setBorderColor(R.color.blue);
        lineChart.setBorderWidth(3);

        //触摸
        lineChart.setTouchEnabled(true);
        //拖拽
        lineChart.setDragEnabled(false);
        //缩放
        lineChart.setScaleEnabled(false);
        //取消双击缩放
        lineChart.setDoubleTapToZoomEnabled(false);
        //拖拽时高亮显示选中值
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setDragDecelerationEnabled(false); //拖拽滚动时，手放开是否会持续滚动（false是拖到哪是哪，true拖拽之后还会有缓冲）

        // 设置额外的底部偏移
        lineChart.setExtraBottomOffset(36f);
        // This renderer stacks the two-line channel and count labels built in showLineChart, and
        // the extra bottom offset above leaves room for the second line.
        lineChart.setXAxisRenderer(new CustomXAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT)));

        //设置动画，x轴动画，y轴动画
        lineChart.animateY(1000, Easing.EaseOutCubic);
        // Both animations run 1000 ms with cubic ease-out, and they replay whenever showLineChart
        // calls initLineChart.
        lineChart.animateX(1000, Easing.EaseOutCubic);

        //设置图例
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(12f);

        // 设置自动换行
        l.setWordWrapEnabled(true);
        // 设置图例底部偏移用来配合坐标轴偏移
        l.setYOffset(10f);

        //显示位置 左下方
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //图例排版
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //设置是否绘制在图表里面
        l.setDrawInside(false);

        //设置X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置
        xAxis.setGranularityEnabled(true);//设置轴颗粒
        xAxis.setDrawAxisLine(true);// 绘制轴线
        xAxis.setDrawGridLines(false);// 绘制延伸到图形区域的网格线
        xAxis.setDrawLabels(true); // 显示标签
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // x轴位置
        xAxis.setTextSize(12f); // 标签字体大小
        xAxis.setTextColor(Color.parseColor("#558BD3")); // 标签字体颜色
        xAxis.setAvoidFirstLastClipping(false); //设置是否应该避免两边的标签被裁剪
        xAxis.setAxisLineColor(R.color.blue);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);

        // 设置Y轴
        // 绘制坐标轴线是否可见
        leftAxis.setDrawAxisLine(false);
        // 标签颜色
        leftAxis.setTextColor(Color.parseColor("#558BD3"));
        // 标签字体大小
        leftAxis.setTextSize(12f);

        leftAxis.setTypeface(Typeface.DEFAULT_BOLD);

        // 设置网格颜色
        leftAxis.setGridColor(Color.parseColor("#F1F1F1"));

        // 设置网格宽度
        leftAxis.setGridLineWidth(1f);

        leftAxis.setAxisLineColor(Color.parseColor("#F1F1F1"));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setGranularityEnabled(true);//设置颗粒
        // With granularity on, Y labels are never spaced closer than 15 units, whatever labelCount
        // setYAxis asks for.
        leftAxis.setGranularity(15); //设置间隔

        // 最高的刻度显示为"强度"，其余显示为dBm数值
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // mEntries holds the ticks in ascending order, so the last one is the top tick;
                // all other ticks are truncated toward zero, e.g. -67.5 becomes "-67dBm".
                float[] ye = axis.mEntries;
                String text = (int)value + "dBm";
                if(value == ye[ye.length-1]){
                    text = "强度";
                }
                return text;
            }
        });

        // 隐藏右侧Y轴
        rightAxis.setEnabled(false);
    }

    /**
     * 初始化LineDataSet
     *
     * @param lineDataSet LineDataSet
     * @param color       线的颜色
     * @param drawFilled  线下是否填充
     * @param label       label名字
     * @param isLine      是否为当前连接的网络
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean drawFilled, final String label, boolean isLine) {
        lineDataSet.setColor(color); // 线条颜色
        lineDataSet.setDrawCircles(false); // 是否绘制转折点
        lineDataSet.setDrawCircleHole(false); // 在点圆圈中间画一个洞
        lineDataSet.setDrawValues(true); // 是否绘制数值

        // For the connected network the color set above is replaced by chart_yellow, with a wider
        // line, larger value text and yellow fill; other networks keep the passed color and a blue
        // fill.
        if (isLine) {
            lineDataSet.setValueTextColor(Color.parseColor("#FAA732"));
            lineDataSet.setValueTextSize(12f);

            lineDataSet.setLineWidth(4f);  // 设置线宽
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_yellow)); // 线下填充渐变背景
            lineDataSet.setColor(mContext.getApplicationContext().getResources().getColor(R.color.chart_yellow));


        } else {
            lineDataSet.setValueTextColor(Color.parseColor("#000000"));
            lineDataSet.setValueTextSize(10f);
            lineDataSet.setLineWidth(2f);  // 设置线宽
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_blue)); // 线下填充渐变背景
        }

        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Points above -100 show the curve's label as value text, points at or below -100
                // show nothing; a curve through -100, -45, -100 is labelled only at -45.
                if (value > -100) {
                    return label;
                } else {
                    return "";
                }
            }
        });

        lineDataSet.setDrawFilled(drawFilled); // 线下填充

        //设置图例的形状
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);

        //模式为贝塞尔曲线
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);


    }

    /**
     * 展示曲线
     *
     * @param xAxisValue 各曲线的X轴数值
     * @param yAxisValue 各曲线的Y轴数值
     * @param names      各曲线对应的网络名
     * @param colours    线的颜色
     * @param is5G       0 表示2.4G
     */
    public void showLineChart(final List<List<Float>> xAxisValue, final List<List<Float>> yAxisValue, final List<String> names, List<Integer> colours, int is5G) {
        // Re-applies initLineChart's settings on every call, resetting any of them changed in
        // between.
        this.initLineChart();
        List<ILineDataSet> lineDataSets = new ArrayList<>();

        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // Android wraps the SSID in double quotes; stripping them lets it match the plain entries
        // of names.
        String currentSsid = wifiInfo.getSSID().replace("\"","");

        for (int i = 0; i < yAxisValue.size(); i++) {
            List<Entry> entries = new ArrayList<>();
            // The lists are parallel: point j of curve i is (xAxisValue[i][j], yAxisValue[i][j]),
            // so both need the same shape and names an entry per curve, or get throws.
            for (int j = 0; j < yAxisValue.get(i).size(); j++) {
                Entry entry = new Entry(xAxisValue.get(i).get(j), yAxisValue.get(i).get(j));
                entries.add(entry);
            }
            LineDataSet lineDataSet = new LineDataSet(entries, names.get(i));

            lineDataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Read at draw time, so fills reach down to whatever minimum setYAxis last
                    // set.
                    return leftAxis.getAxisMinimum();
                }
            });

            String key = names.get(i);
            boolean drawFilled = true;
            boolean isLine = false;

            // An exact, case-sensitive name match picks the current network, whose label gets the
            // current-network prefix.
            if(key.equals(currentSsid)){
                drawFilled = true;
                isLine = true;
                key = "当前网络（"+key+"）";
            }
            // Only the first colour is read, for every curve, so colours must not be empty.
            initLineDataSet(lineDataSet, colours.get(0), drawFilled, key, isLine);
            lineDataSets.add(lineDataSet);
        }

        LineData lineData = new LineData(lineDataSets);
        // X轴标签显示信道及该信道上的网络数
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                float[] xe = axis.mEntries;

                HashMap<Float,Integer> xMap = new HashMap<>();

                int channel = (int)value;

                String text = channel + "\n"+ 0;
                if(value == 0){
                    text = "信道\n干扰数";
                }
                List<Float> channels = new ArrayList<>();
                // A network's channel is the element at index 1 of its X list, so each X list
                // needs at least two entries; counts are rebuilt on every label call.
                for (int j = 0; j < xAxisValue.size(); j++){
                    channels.add(xAxisValue.get(j).get(1));
                }
                for(float item : channels){
                    if(xMap.containsKey(item)){
                        xMap.put(item,xMap.get(item) + 1);
                    }else{
                        xMap.put(item,1);
                    }
                }

                Log.d("line-chart", new Gson().toJson(xMap));
                Log.d("line-chart", String.valueOf(value));
                // Keys and label compare as truncated ints. X lists [4,6,8], [9,11,13], [4,6,8]
                // give counts 6→2 and 11→1, so label 6 reads 6 over 2 and label 7 reads 7 over 0;
                // the header at 0 is replaced only if some channel truncates to 0.
                for(float key : xMap.keySet()){
                    if((Float.valueOf(value).intValue())==((int)key)){
                        text = channel + "\n"+ xMap.get(key);
                    }
                }
                return text;
            }
        });
        // For 2.4G, 13 labels are forced evenly from a minimum of 0, so a maximum of 12 gives one
        // label per channel; otherwise the forced count equals the number of curves, which the
        // library clamps to 2 through 25.
        if(is5G == 0){
            xAxis.setGranularity(1);
            xAxis.setAxisMinimum(0);
            xAxis.setLabelCount(13, true);
        }else{
            xAxis.setLabelCount(xAxisValue.size(), true);
        }
        Log.d("line-chart-is5G", String.valueOf(is5G));

        lineChart.setData(lineData);
    }

    /**
     * 设置Y轴值
     *
     * @param max        最大值
     * @param min        最小值
     * @param labelCount 标签数量
     */
    public void setYAxis(float max, float min, int labelCount) {

        // An inverted range is ignored; equal max and min still pass.
        if (max < min) {
            return;
        }

        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        // Not forced, so the library may round tick positions instead of placing exactly
        // labelCount evenly spaced labels.
        leftAxis.setLabelCount(labelCount, false);

        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);

        lineChart.invalidate();
    }

    /**
     * 设置X轴的值
     *
     * @param max        最大值
     * @param min        最小值
     * @param labelCount 标签数量
     */
    public void setXAxis(float max, float min, int labelCount) {
        // There is no max-below-min check here; exactly labelCount labels are placed evenly, and a
        // later 2.4G showLineChart resets the minimum to 0 and the count to 13.
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount, true);
        lineChart.invalidate();
    }

    /**
     * 高限制线
     *
     * @param high  位置
     * @param name  名称
     * @param color 颜色
     */
    public void setHightLimitLine(float high, String name, int color) {
        if (name == null) {
            name = "高限制线";
        }
        LimitLine limitLine = new LimitLine(high, name);
        limitLine.setLineWidth(2f);
        limitLine.setTextSize(10f);
        limitLine.setLineColor(color);
        limitLine.setTextColor(color);
        // Each call adds another line to the left axis; no method here removes one, so repeated
        // calls stack them.
        leftAxis.addLimitLine(limitLine);
        lineChart.invalidate();
    }

    /**
     * 低限制线
     *
     * @param low  位置
     * @param name 名称
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // No colour is set, so the library's default line and text colour apply.
        LimitLine limitLine = new LimitLine(low, name);
        limitLine.setLineWidth(4f);
        limitLine.setTextSize(10f);
        leftAxis.addLimitLine(limitLine);
        lineChart.invalidate();
    }

    /**
     * 设置描述信息
     *
     * @param str 描述文字
     */
    public void setDescription(String str) {
        // Each call replaces the chart's current description with a new one.
        Description description = new Description();
        description.setText(str);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }
}
