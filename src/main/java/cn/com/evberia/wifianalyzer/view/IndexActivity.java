package cn.com.evberia.wifianalyzer.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.com.evberia.wifianalyzer.adapter.WifiListAdapter;
import cn.com.evberia.wifianalyzer.api.Api;
import cn.com.evberia.wifianalyzer.modal.NearbyWifiInfo;
import cn.com.evberia.wifianalyzer.utils.SharedPreferencesHelper;
import cn.com.evberia.wifianalyzer.utils.SysApplication;
import cn.com.evberia.wifianalyzer.utils.Utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordezo.ftth.lib.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * First screen of the Wi-Fi analyser, opened by WifiAnalyzer.create with the extras account,
 * phone, colorCode and textColor. It keeps the theme colour in "wifiConfig" for the other screens,
 * fetches the diagnosis configuration (Api.WIFI_SDK_MAP; stored under "config" when it holds
 * data1 to data3), lists the networks of the last scan with the connected one marked, and starts
 * InDiagnosisActivity for the account and phone.
 */
public class IndexActivity extends AppCompatActivity {
    private static final String TAG = "IndexActivity";

    private String mAccount;
    private String mPhone;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_index);

        Intent intent = getIntent();
        mAccount = intent.getStringExtra("account");
        mPhone = intent.getStringExtra("phone");
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "wifiConfig");
        String colorCode = intent.getStringExtra("colorCode");
        if (!TextUtils.isEmpty(colorCode)) {
            sharedPreferencesHelper.put("colorCode", colorCode);
        }
        String textColor = intent.getStringExtra("textColor");
        if (!TextUtils.isEmpty(textColor)) {
            sharedPreferencesHelper.put("textColor", textColor);
        }

        initView();
        loadConfig();
        SysApplication.getInstance().addActivity(this);
    }

    private void initView() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo == null || wifiInfo.getSSID() == null ? "" : wifiInfo.getSSID().replace("\"", "");
        String bssid = wifiInfo == null || wifiInfo.getBSSID() == null ? "" : wifiInfo.getBSSID();
        ((TextView) findViewById(R.id.tv_cur_ssid)).setText("当前连接Wi-Fi：" + ssid);

        List<NearbyWifiInfo> wifiList = new ArrayList<>();
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults != null) {
            for (ScanResult result : scanResults) {
                wifiList.add(new NearbyWifiInfo(result.level, result.SSID.replace("\"", ""), result.BSSID,
                        result.frequency, Utils.getFrequencyBand(result.frequency), Utils.getChannel(result.frequency)));
            }
        }
        ListView lvWifiList = findViewById(R.id.lv_wifi_list);
        lvWifiList.setAdapter(new WifiListAdapter(this, wifiList, bssid));

        String colorCode = sharedPreferencesHelper.getSharedPreferenceColorCode("colorCode", "#FFFFFF");
        if (!colorCode.equals("#FFFFFF")) {
            ((RelativeLayout) findViewById(R.id.view_header)).setBackgroundColor(Color.parseColor(colorCode));
            ((TextView) findViewById(R.id.tv_title)).setTextColor(Color.WHITE);
        }

        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysApplication.getInstance().exit();
            }
        });
        AppCompatButton btnStart = findViewById(R.id.btn_start);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IndexActivity.this, InDiagnosisActivity.class);
                intent.putExtra("account", mAccount);
                intent.putExtra("phone", mPhone);
                startActivity(intent);
            }
        });
    }

    /**
     * Asks the server for the diagnosis configuration; on failure the stored one (or the default
     * in the assets) stays in use.
     */
    private void loadConfig() {
        Request request = new Request.Builder().get().url(Api.WIFI_SDK_MAP).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "配置获取失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful() || !Utils.isJson(body)) {
                    return;
                }
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                if (json.has("data") && json.get("data").isJsonObject()) {
                    json = json.getAsJsonObject("data");
                }
                if (json.has("data1") && json.has("data2") && json.has("data3")) {
                    sharedPreferencesHelper.put("config", json.toString());
                }
            }
        });
    }
}
