/*
 * Runs a Wi-Fi diagnosis screen: it starts a WifiAnalyzer run and fills four result sections from
 * its three callbacks. The status callback rates delay and packet loss, the RSSI callback rates
 * signal strength, and the final callback rates download speed and collects the nearby networks.
 * Each rating is matched against threshold entries loaded by initTest from cached or bundled JSON.
 * Every matched entry that carries a library record adds a SuggestionsBean to one shared list.
 * That list feeds the repair-advice screen and, once the user confirms in a dialog, a feedback
 * POST whose libraryIds are the de-duplicated fault ids.
 */
package cn.com.evberia.wifianalyzer.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.com.evberia.wifianalyzer.WifiAnalyzer;
import cn.com.evberia.wifianalyzer.api.Api;
import cn.com.evberia.wifianalyzer.modal.ConnectWifiInfo;
import cn.com.evberia.wifianalyzer.modal.NearbyWifiInfo;
import cn.com.evberia.wifianalyzer.modal.SuggestionsBean;
import cn.com.evberia.wifianalyzer.modal.config.ConfigOne;
import cn.com.evberia.wifianalyzer.utils.GetConfigUtil;
import cn.com.evberia.wifianalyzer.utils.SharedPreferencesHelper;
import cn.com.evberia.wifianalyzer.utils.SysApplication;
import cn.com.evberia.wifianalyzer.utils.Utils;
import cn.com.evberia.wifianalyzer.widget.PopWinMore;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordezo.ftth.lib.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class InDiagnosisActivity extends AppCompatActivity {

    private LinearLayoutCompat llPartOne, llPartTwo, llPartThree, llPartFour, llBack, llChannelChart;
    private GifImageView plOne, plTwo, plThree, plFour;
    private TextView tvDiagnosisStatus, tvDiagnosisNet, tvDiagnosisDelay, tvDiagnosisLoss, tvDiagnosisSignal,
            tvDiagnosisSignalStatus, tvCurSsid, tvDiagnosisBusiness, tvTitleOne, tvTitleTwo,tvTitle;
    private LinearLayout llSmallProgress;
    private AppCompatButton btnChecking, btnCheck, btnAdvice;
    private ImageView ivMore,ivClose;
    private AppCompatImageView ivBack;
    private RelativeLayout rlViewHeader, rlPartOne, rlPartTwo, rlPartThree, rlPartFour;
    /**
     * Holds the nearby networks from the last finished run; analyzeRes swaps in a new list each
     * time and the channel-chart button passes it on.
     */
    private List<NearbyWifiInfo> mWifiInfoList = new ArrayList<>();

    /**
     * Gathers one entry per failed check during a run; cleared when a new check starts, and read
     * by the advice button and commitFeedback.
     */
    private final List<SuggestionsBean> suggestionsBeanList = new ArrayList<>();
    /**
     * Threshold entries from the config arrays data1, data2 and data3, used for network, signal
     * and speed ratings in that order.
     */
    private final List<ConfigOne> configOneList = new ArrayList<>();
    private final List<ConfigOne> configTwoList = new ArrayList<>();
    private final List<ConfigOne> configThreeList = new ArrayList<>();
    /**
     * Starts true because onCreate starts a diagnosis at once; the final callback sets it false,
     * which unlocks the channel chart and re-checking.
     */
    private boolean isChecking = true;
    /**
     * Receiver and activity handed back by the final callback, kept only so onDestroy can
     * unregister the receiver.
     */
    private BroadcastReceiver mBroadcastReceiver = null;
    private Activity mContext;
    /**
     * Scratch bean; each place that records a fault assigns a fresh instance before adding it to
     * suggestionsBeanList, so earlier entries are not overwritten.
     */
    private SuggestionsBean suggestionsBean;
    private String mAccount;
    private String mPhone;
    private String downloadNetSpeed;
    private String uploadNetSpeed;
    private String deviceNum;
    private String delay;
    private String lossPackageRate;

    private PopWinMore popWinMore;
    private View vSplit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //隐藏顶部导航栏
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置状态栏颜色
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Layout must be set before initCompat looks up views; checkNetStatus then needs those
        // views and initTest must fill the config lists the callbacks read.
        setContentView(R.layout.activity_in_diagnosis);

        Intent intent = getIntent();
        mAccount = intent.getStringExtra("account");
        mPhone = intent.getStringExtra("phone");
        initCompat();
        initClick();
        checkNetStatus();
        initTest();
        initStyle();
        //添加全局Activity到管理者中
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a finished run sets both the receiver and mContext, so a screen closed mid-run
        // skips unregistering.
        if (mBroadcastReceiver != null) {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }else {
            Log.d("mBroadcastReceiver", "mBroadcastReceiver==null");
        }
    }

    /**
     * Loads the threshold config: uses the cached "config" preference unless it is empty or "{}",
     * then falls back to the bundled Config.json. The text must parse to an object holding the
     * arrays data1, data2 and data3. Each element becomes a ConfigOne and is appended to its list,
     * so calling this again would duplicate entries.
     */
    private void initTest() {
        String configJson = new SharedPreferencesHelper(InDiagnosisActivity.this, "wifiConfig").getSharedPreference("config","").toString();
        if (configJson.equals("") || configJson.equals("{}")) {
            Log.d("配置缓存", "json为空");
            //读取本地默认json数据
            try {
                GetConfigUtil getConfigJson = new GetConfigUtil();
                configJson = getConfigJson.getJson(getApplicationContext(),"Config.json");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        JsonParser parser = new JsonParser();
        JsonObject json = parser.parse(configJson).getAsJsonObject();
        JsonArray data1 = json.getAsJsonArray("data1");
        JsonArray data2 = json.getAsJsonArray("data2");
        JsonArray data3 = json.getAsJsonArray("data3");

        for (JsonElement one : data1) {
            //使用GSON，直接转成Bean对象
            ConfigOne configOne = new Gson().fromJson(one, ConfigOne.class);
            configOneList.add(configOne);
        }

        for (JsonElement one : data2) {
            //使用GSON，直接转成Bean对象
            ConfigOne configOne = new Gson().fromJson(one, ConfigOne.class);
            configTwoList.add(configOne);
        }

        for (JsonElement one : data3) {
            //使用GSON，直接转成Bean对象
            ConfigOne configOne = new Gson().fromJson(one, ConfigOne.class);
            configThreeList.add(configOne);
        }
    }

    //初始化控件
    private void initCompat() {
        tvDiagnosisStatus = findViewById(R.id.tv_diagnosis_status);
        tvDiagnosisDelay = findViewById(R.id.tv_diagnosis_delay);
        tvDiagnosisLoss = findViewById(R.id.tv_diagnosis_loss);
        tvDiagnosisNet = findViewById(R.id.tv_diagnosis_net);
        tvDiagnosisSignal = findViewById(R.id.tv_diagnosis_signal);
        tvDiagnosisSignalStatus = findViewById(R.id.tv_diagnosis_signal_status);
        tvCurSsid = findViewById(R.id.tv_cur_ssid);
        tvDiagnosisBusiness = findViewById(R.id.tv_diagnosis_business);

        tvTitleOne = findViewById(R.id.tv_title_one);
        tvTitleTwo = findViewById(R.id.tv_title_two);

        btnChecking = findViewById(R.id.btn_checking);
        btnCheck = findViewById(R.id.btn_check);
        btnAdvice = findViewById(R.id.btn_advice);

        llChannelChart = findViewById(R.id.ll_channel_chart);
        llBack = findViewById(R.id.ll_back);

        plOne = findViewById(R.id.pl_one);
        plTwo = findViewById(R.id.pl_two);
        plThree = findViewById(R.id.pl_three);
        plFour = findViewById(R.id.pl_four);

        rlPartOne = findViewById(R.id.rl_part_one);
        rlPartTwo = findViewById(R.id.rl_part_two);
        rlPartThree = findViewById(R.id.rl_part_three);
        rlPartFour = findViewById(R.id.rl_part_four);

        llPartOne = findViewById(R.id.ll_part_one);
        llPartTwo = findViewById(R.id.ll_part_two);
        llPartThree = findViewById(R.id.ll_part_three);
        llPartFour = findViewById(R.id.ll_part_four);

        rlViewHeader = findViewById(R.id.view_header);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        llSmallProgress = findViewById(R.id.ll_small_progress);
        ivMore = findViewById(R.id.iv_more);
        vSplit = findViewById(R.id.split);
        ivClose = findViewById(R.id.iv_close);
    }


    private void checkNetStatus() {
        Log.d("Wi-Fi诊断数据", "开始诊断");

        // getConnectionInfo describes the currently joined network; the SSID comes back quoted, so
        // "\"HomeNet\"" is shown as HomeNet.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo mWifiInfo = wifiManager.getConnectionInfo();

        suggestionsBean = new SuggestionsBean();
        String ssid = mWifiInfo.getSSID().replace("\"", "");
        tvCurSsid.setText("当前连接Wi-Fi：" + ssid);

        WifiAnalyzer wifiAnalyzer = new WifiAnalyzer();

        // Only section one is revealed now; later sections appear as their callbacks arrive.
        rlPartOne.setVisibility(View.VISIBLE);
        llPartOne.setVisibility(View.VISIBLE);

        // Three callbacks follow: the final result with the full JSON, an interim status with
        // delay and loss, and an RSSI reading. Each switches to the UI thread before touching
        // views.
        wifiAnalyzer.initWifiAnalyzer(InDiagnosisActivity.this, mAccount, mPhone, new WifiAnalyzer.DiagnosisCallback() {
            // 请求成功回调
            @Override
            public void CallBack(int code, String res, String config, BroadcastReceiver receiver, Activity context) {
                // Set before the UI work so re-checking and the channel chart unlock even if the
                // screen is already closing.
                isChecking = false;
                mBroadcastReceiver = receiver;
                mContext = context;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Skips all UI and the dialog once the activity is finishing or destroyed,
                        // since the result may arrive after the user left.
                        if (InDiagnosisActivity.this != null && !InDiagnosisActivity.this.isDestroyed() && !InDiagnosisActivity.this.isFinishing()) {
                            tvDiagnosisStatus.setText("诊断完成");

                            btnChecking.setVisibility(View.GONE);
                            btnCheck.setVisibility(View.VISIBLE);
                            btnAdvice.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "诊断完成", Toast.LENGTH_SHORT).show();

                            Log.d("Wi-Fi诊断数据", res);

                            try {
                                analyzeRes(res, config);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }, new WifiAnalyzer.DiagnosisStatusCallback() {
            //状态回调
            @Override
            public void CallBack(String diagnosisJson) {

                Log.d("Wi-Fi-网络数据", diagnosisJson);
                JsonParser parser = new JsonParser();
                //将JSON的String 转成一个JsonObject对象
                JsonObject json = parser.parse(diagnosisJson).getAsJsonObject();

                // Both fields are read as strings and later parsed with Float.parseFloat, so they
                // must hold plain numbers; the display copies get "ms" and "%" added.
                String curDelay = json.get("delay").getAsString();
                String curLoss = json.get("lossPackageRate").getAsString();

                final String finalCurDelay = curDelay;
                final String finalCurLoss = curLoss;
                InDiagnosisActivity.this.delay = finalCurDelay + "ms";
                InDiagnosisActivity.this.lossPackageRate = finalCurLoss + "%";
                InDiagnosisActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int curIndex = 0;
                        // Picks the network rating. Only entries typed "data1" count; an entry
                        // passes when delay < greaterThan and loss <= lessThan, and a passing
                        // entry is taken only if its greaterThan is <= curConfig. A failing entry
                        // moves curConfig to the next entry's greaterThan and sets curIndex to -1.
                        // Example: greaterThan 50/100/200, lessThan 1/5/10, delay 80, loss 2.
                        // Entry 0 fails, so curConfig becomes 100. Entry 1 passes with 100 <= 100,
                        // so curIndex is 1. Entry 2 passes but 200 > 100, so the result stays 1.
                        float curConfig = configOneList.get(0).getGreaterThan();

                        for (int i = 0; i < configOneList.size(); i++) {

                            if (configOneList.get(i).getType().equals("data1")) {
                                float diagnosisMax = configOneList.get(i).getGreaterThan();
                                float diagnosisMin = configOneList.get(i).getLessThan();

                                if (Float.parseFloat(finalCurDelay) < diagnosisMax && Float.parseFloat(finalCurLoss) <= diagnosisMin) {
                                    if (diagnosisMax <= curConfig) {
                                        curIndex = i;
                                    }
                                } else {
                                    if (i + 1 < configOneList.size()) {
                                        curConfig = configOneList.get(i + 1).getGreaterThan();
                                    }
                                    curIndex = -1;
                                }
                            }
                        }

                        // -1 means the last checked data1 entry failed; the rating text and its
                        // title are hidden instead of shown.
                        if (curIndex == -1) {
                            plOne.setImageResource(R.drawable.ic_fail);
                            tvDiagnosisNet.setVisibility(View.GONE);
                            tvTitleOne.setVisibility(View.GONE);
                        } else {
                            ConfigOne configOne = configOneList.get(curIndex);
                            // An entry without a library record counts as healthy; one with a
                            // record is a known fault and is copied into the suggestion list.
                            if (configOne.getLibrary() == null) {
                                plOne.setImageResource(R.drawable.ic_success_blue);
                            } else {
                                plOne.setImageResource(R.drawable.ic_fail);
                                suggestionsBean = new SuggestionsBean();
                                suggestionsBean.setFaultCategory("网络连接");
                                suggestionsBean.setFaultDesc(configOne.getLibrary().getIssueDesc());
                                suggestionsBean.setFaultName(configOne.getLibrary().getIssueName());
                                suggestionsBean.setFaultId(configOne.getLibrary().getUuid());
                                suggestionsBean.setFaultSuggestion(configOne.getLibrary().getIssueExperience());
                                suggestionsBeanList.add(suggestionsBean);
                            }
                            tvDiagnosisNet.setText(configOne.getShowText());
                        }
                        tvDiagnosisDelay.setText(delay);
                        tvDiagnosisLoss.setText(lossPackageRate);

                        llPartTwo.setVisibility(View.VISIBLE);
                        rlPartTwo.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, new WifiAnalyzer.DiagnosisRssiCallback() {
            //状态Rssi回调
            @Override
            public void CallBack(String diagnosisRssi) {
                Log.d("Wi-Fi-Rssi", diagnosisRssi);

                JsonParser parser = new JsonParser();
                //将JSON的String 转成一个JsonObject对象
                JsonObject json = parser.parse(diagnosisRssi).getAsJsonObject();
                // rssi must be an integer field; it is shown with the "dBm" unit.
                int curRssi = json.get("rssi").getAsInt();
                final int finalCurRssi = curRssi;
                final String finalRssi = curRssi + "dBm";

                InDiagnosisActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Every entry whose closed range [greaterThan, lessThan] holds the reading
                        // is applied in list order. If ranges overlap, the last match sets the
                        // text and each matching fault adds its own suggestion. Example: -65 with
                        // an entry of -70..-50 matches.
                        for (int i = 0; i < configTwoList.size(); i++) {
                            float diagnosisMax = configTwoList.get(i).getLessThan();
                            float diagnosisMin = configTwoList.get(i).getGreaterThan();

                            if (finalCurRssi <= diagnosisMax && finalCurRssi >= diagnosisMin) {
                                ConfigOne configTwo = configTwoList.get(i);
                                tvDiagnosisSignalStatus.setText(configTwo.getShowText());

                                if (configTwo.getLibrary() == null) {
                                    plTwo.setImageResource(R.drawable.ic_success_blue);
                                } else {
                                    plTwo.setImageResource(R.drawable.ic_fail);
                                    suggestionsBean = new SuggestionsBean();
                                    suggestionsBean.setFaultCategory("Wi-Fi信号强度");
                                    suggestionsBean.setFaultDesc(configTwo.getLibrary().getIssueDesc());
                                    suggestionsBean.setFaultName(configTwo.getLibrary().getIssueName());
                                    suggestionsBean.setFaultId(configTwo.getLibrary().getUuid());
                                    suggestionsBean.setFaultSuggestion(configTwo.getLibrary().getIssueExperience());
                                    suggestionsBeanList.add(suggestionsBean);
                                }
                            } else if (finalCurRssi < -100) {
                                //信号强度过低时取消显示
                                tvDiagnosisSignalStatus.setVisibility(View.GONE);
                                tvTitleTwo.setVisibility(View.GONE);
                            }
                        }

                        // Section three only shows the raw reading, so its icon is always set to
                        // success here; sections three and four are revealed together.
                        plThree.setImageResource(R.drawable.ic_success_blue);
                        tvDiagnosisSignal.setText(finalRssi);
                        llPartThree.setVisibility(View.VISIBLE);
                        llPartFour.setVisibility(View.VISIBLE);
                        rlPartThree.setVisibility(View.VISIBLE);
                        rlPartFour.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    //解析数据
    private void analyzeRes(String res, String config) throws JSONException {
        // 检测页面是否已挂载
        if (InDiagnosisActivity.this.isDestroyed() || InDiagnosisActivity.this.isFinishing()) {
            return;
        }
        // Defaults to "0", so a result that is not JSON is rated as zero download speed.
        String curDownloadNetSpeed = "0";
        if (Utils.isJson(config)) {
            JsonParser parser = new JsonParser();
            parser.parse(config).getAsJsonObject();
        }
        if (Utils.isJson(res)) {
            JsonParser parser = new JsonParser();
            //将JSON的String 转成一个JsonObject对象
            JsonObject diagnosisRes = parser.parse(res).getAsJsonObject();

            // Expects res to hold wifiDiagnoseInfo with a directWifi object, a nearbyWifi array
            // and a downloadNetSpeed value.
            JsonObject wifiDiagnoseInfo = diagnosisRes.getAsJsonObject("wifiDiagnoseInfo");

            JsonObject directWifi = wifiDiagnoseInfo.getAsJsonObject("directWifi");

            JsonArray nearbyWifi = wifiDiagnoseInfo.getAsJsonArray("nearbyWifi");
            //使用GSON，直接转成Bean对象
            ConnectWifiInfo connectWifiInfo = new Gson().fromJson(directWifi, ConnectWifiInfo.class);

            // A fresh list replaces the one from an earlier run, so the chart always shows only
            // the latest scan.
            mWifiInfoList = new ArrayList<>();
            for (JsonElement one : nearbyWifi) {
                //使用GSON，直接转成Bean对象
                NearbyWifiInfo nearbyWifiInfo = new Gson().fromJson(one, NearbyWifiInfo.class);
                mWifiInfoList.add(nearbyWifiInfo);
            }

            curDownloadNetSpeed = wifiDiagnoseInfo.get("downloadNetSpeed").getAsString();
        }

        // Speed rating, applied in list order. Inside [greaterThan, lessThan] the entry's text and
        // icon are used; above it (>= greaterThan but > lessThan) the label becomes "极好". The last
        // applicable entry wins. Example: entries 0..10 and 10..50 with speed 30: entry 0 sets
        // "极好", then entry 1 matches and replaces it with its own text.
        for (int i = 0; i < configThreeList.size(); i++) {
            float diagnosisMax = configThreeList.get(i).getLessThan();
            float diagnosisMin = configThreeList.get(i).getGreaterThan();

            if (Float.parseFloat(curDownloadNetSpeed) <= diagnosisMax && Float.parseFloat(curDownloadNetSpeed) >= diagnosisMin) {
                ConfigOne configThree = configThreeList.get(i);
                tvDiagnosisBusiness.setText(configThree.getShowText());

                if (configThree.getLibrary() == null) {
                    plFour.setImageResource(R.drawable.ic_success_blue);
                } else {
                    plFour.setImageResource(R.drawable.ic_fail);
                    suggestionsBean = new SuggestionsBean();
                    suggestionsBean.setFaultCategory("网络质量检测");
                    suggestionsBean.setFaultDesc(configThree.getLibrary().getIssueDesc());
                    suggestionsBean.setFaultName(configThree.getLibrary().getIssueName());
                    suggestionsBean.setFaultId(configThree.getLibrary().getUuid());
                    suggestionsBean.setFaultSuggestion(configThree.getLibrary().getIssueExperience());
                    suggestionsBeanList.add(suggestionsBean);
                }
            } else if (Float.parseFloat(curDownloadNetSpeed) >= diagnosisMin) {
                plFour.setImageResource(R.drawable.ic_success_blue);
                tvDiagnosisBusiness.setText("极好");
            }
        }

        // 检测页面是否已挂载
        if (InDiagnosisActivity.this.isDestroyed() || InDiagnosisActivity.this.isFinishing()) {
            return;
        }

        showAddDialog(res);
    }


    //初始化点击事件
    private void initClick() {
        // The chart opens only after a run finished. The list travels as a Serializable extra, so
        // its elements must be serializable for the intent to be written.
        llChannelChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChecking) {
                    Intent intent = new Intent(getApplicationContext(), ChannelChartActivity.class);
                    intent.putExtra("list", (Serializable) mWifiInfoList);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.diagnosis_status, Toast.LENGTH_SHORT).show();
                }
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnChecking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "正在检测中...", Toast.LENGTH_SHORT).show();
            }
        });

        // Resets all four sections to the loading state and default texts and clears old faults,
        // then starts a new run. A new run starts only when none is in progress; otherwise only a
        // toast is shown.
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suggestionsBeanList.clear();
                tvDiagnosisStatus.setText(R.string.diagnosis_status);
                plOne.setImageResource(R.drawable.ic_pic_loading);
                plTwo.setImageResource(R.drawable.ic_pic_loading);
                plThree.setImageResource(R.drawable.ic_pic_loading);
                plFour.setImageResource(R.drawable.ic_pic_loading);
                btnChecking.setVisibility(View.VISIBLE);
                btnCheck.setVisibility(View.GONE);
                btnAdvice.setVisibility(View.GONE);
                tvDiagnosisLoss.setText(R.string.diagnosis_res_default);
                tvDiagnosisDelay.setText(R.string.diagnosis_res_default);
                tvDiagnosisSignal.setText(R.string.diagnosis_res_default);
                tvDiagnosisNet.setText(R.string.diagnosis_res_default);
                tvDiagnosisSignalStatus.setText(R.string.diagnosis_res_default);
                tvDiagnosisBusiness.setText(R.string.diagnosis_res_default);

                llPartOne.setVisibility(View.INVISIBLE);
                llPartTwo.setVisibility(View.INVISIBLE);
                llPartThree.setVisibility(View.INVISIBLE);
                llPartFour.setVisibility(View.INVISIBLE);
                rlPartOne.setVisibility(View.INVISIBLE);
                rlPartTwo.setVisibility(View.INVISIBLE);
                rlPartThree.setVisibility(View.INVISIBLE);
                rlPartFour.setVisibility(View.INVISIBLE);
                if (!isChecking) {
                    isChecking = true;
                    checkNetStatus();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.diagnosis_status, Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAdvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no faults recorded, a single placeholder marked as normal is sent so the
                // advice screen still has one entry. It is cleared right after so it never reaches
                // commitFeedback as a fault.
                if (suggestionsBeanList.size() <= 0) {
                    suggestionsBean = new SuggestionsBean();
                    suggestionsBean.setFaultCategory("正常");
                    suggestionsBean.setFaultDesc("正常");
                    suggestionsBean.setFaultName("正常");
                    suggestionsBean.setFaultSuggestion("欢迎使用信号检测、干扰分析—家庭Wi-Fi网络质量一键诊断，当前检测诊断结果正常！");
                    suggestionsBeanList.add(suggestionsBean);

                    Intent intent = new Intent(getApplicationContext(), RepairAdviceActivity.class);
                    intent.putExtra("list", (Serializable) suggestionsBeanList);
                    startActivity(intent);
                    suggestionsBeanList.clear();
                } else {
                    Intent intent = new Intent(getApplicationContext(), RepairAdviceActivity.class);
                    intent.putExtra("list", (Serializable) suggestionsBeanList);
                    startActivity(intent);
                }
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap; itemsOnClick handles its item clicks.
                popWinMore = new PopWinMore(InDiagnosisActivity.this, itemsOnClick);
                //显示窗口
                popWinMore.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20); //设置layout在PopupWindow中显示的位置
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysApplication.getInstance().exit();
            }
        });

    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id != R.id.tv_one && id == R.id.tv_two) {
                InDiagnosisActivity.this.popWinMore.dismiss();
            }
        }
    };

    //提交反馈
    private void commitFeedback(String feedbackJson) throws JSONException {

        Log.d("commitFeedback", "进入");

        List<String> uuidList = new ArrayList<>();
        if (suggestionsBeanList.size() > 0) {
            for (int i = 0; i < suggestionsBeanList.size(); i++) {
                Log.d("保障uuid", suggestionsBeanList.get(i).getFaultId());
                uuidList.add(suggestionsBeanList.get(i).getFaultId());
            }
        }

        //去除list中相同元素
        for (int i = 0; i < uuidList.size(); i++) {
            for (int j = i + 1; j < uuidList.size(); j++) {
                if (uuidList.get(i).equals(uuidList.get(j))) {
                    uuidList.remove(j);
                    j -= 1;
                }
            }
        }

        //去除list中相同元素
        for (int i = 0; i < suggestionsBeanList.size(); i++) {
            for (int j = i + 1; j < suggestionsBeanList.size(); j++) {
                if (suggestionsBeanList.get(i).equals(suggestionsBeanList.get(j))) {
                    suggestionsBeanList.remove(j);
                    j -= 1;
                }
            }
        }


        OkHttpClient client = new OkHttpClient();
        Map<String, String> headers = new HashMap<>();
        Gson gson = new Gson();
        String element = gson.toJson(feedbackJson);
        //验证json合法性：如果正确，解析成对象
        JsonParser parser = new JsonParser();
        //将JSON的String 转成一个JsonObject对象
        JsonObject createProblem = parser.parse(feedbackJson).getAsJsonObject();

        JSONObject jsonObject = new JSONObject(feedbackJson);
        // 添加数组属性
        jsonObject.put("libraryIds", new JSONArray(uuidList));

        Log.d("报障提交", String.valueOf(jsonObject));

        RequestBody body = RequestBody.create(WifiAnalyzer.JSON, String.valueOf(jsonObject));
        Request request = new Request.Builder().post(body).url(Api.WIFI_ISSUE_ADD).build();
        // enqueue runs off the UI thread and OkHttp calls back on a worker thread, so these
        // callbacks only log and touch no views.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("报障提交", "提交失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                // Fails fast with NullPointerException if the response has no body; string() reads
                // it and releases it.
                Objects.requireNonNull(responseBody);
                Log.d("报障提交", responseBody.string());
            }
        });
    }

    //初始化样式
    private void initStyle() {

        //增加透明状态栏，并实现全透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Header padding is the status bar height plus 20 px, so its content sits below the bar
        // when the layout extends under it.
        int statusBarHeight = getStatusBarHeight(InDiagnosisActivity.this);
        Log.d("InDialogActivity", "" + statusBarHeight);

        rlViewHeader.setPadding(0, statusBarHeight + 20, 20, 20);
        String colorCode = new SharedPreferencesHelper(InDiagnosisActivity.this, "wifiConfig").getSharedPreferenceColorCode("colorCode", "#FFFFFF");

        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the translucent flag is swapped for a status bar drawn in
            // colorCode, with layout under the bar and dark bar icons. This replaces the white bar
            // set in onCreate.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.parseColor(colorCode));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Any non-white theme needs light content, so the back, more and close icons, title, split
        // line and progress background switch to light variants.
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

    /**
     * 获取通知栏高度
     */
    public int getStatusBarHeight(Context context) {
        // Looks up the platform dimen "status_bar_height"; returns 0 when the resource is not
        // found, so the header then gets only the 20 px padding.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //用于弹出是否联网上报的信息
    private void showAddDialog(String res) {
        View addView = LayoutInflater.from(InDiagnosisActivity.this).inflate(R.layout.dialog_input_hyd, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(InDiagnosisActivity.this);
        builder.setCancelable(false);
        final Dialog dialog = builder.create();
        dialog.show();
        // The custom view replaces the alert's own layout after show(), since the window exists
        // only then.
        dialog.getWindow().setContentView(addView);
        // AlertDialog windows can block the soft keyboard through these flags; clearing them lets
        // the two EditTexts take input, while the keyboard starts hidden.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final EditText edtPppoe = addView.findViewById(R.id.edt_pppoe_hyd);
        final EditText edtPhone = addView.findViewById(R.id.edt_phone_hyd);
        final TextView tvCancel = addView.findViewById(R.id.tv_cancel_hyd);
        final TextView tvCommit = addView.findViewById(R.id.tv_commit_hyd);

        // The commit label uses the same theme color as the header.
        String colorCode = new SharedPreferencesHelper(InDiagnosisActivity.this, "wifiConfig").getSharedPreferenceColorCode("colorCode", "#FFFFFF");
        tvCommit.setTextColor(Color.parseColor(colorCode));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 提交时读取用户输入的内容
                String PPPoE = edtPppoe.getText().toString().trim();
                String phone = edtPhone.getText().toString().trim();
                try {
                    // res is parsed afresh with org.json; if it is not a JSON object the exception
                    // is printed and no report is sent.
                    JSONObject jsonObject = new JSONObject(res);
                    // Fields typed by the user overwrite any "account" or "phone" already in the
                    // result.
                    jsonObject.put("account", PPPoE);
                    jsonObject.put("phone", phone);
                    commitFeedback(String.valueOf(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
