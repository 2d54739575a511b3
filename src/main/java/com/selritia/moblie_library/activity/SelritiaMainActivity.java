package com.selritia.moblie_library.activity;

import android.Manifest;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.selritia.moblie_library.SelritiaInit;
import com.selritia.moblie_library.bean.SignalInfo;
import com.selritia.moblie_library.bean.SimcardInfo;
import com.selritia.moblie_library.bean.Wifi;
import com.selritia.moblie_library.utils.SystemUtils;

import java.util.List;

import cn.cytenix.dubhe.R;

/**
 * 网优助手 (app O39900115, started by AppBeanStartUtils.openWangYouZhuShou): once location and phone
 * permissions are given it runs SelritiaInit.init and shows what that gathers - the phone and its
 * SIM cards, each card's signal, the connected Wi-Fi and the Wi-Fi list - refreshed every two
 * seconds while shown, as the signal and location listeners fill them in.
 */
public class SelritiaMainActivity extends AppCompatActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            show();
            handler.postDelayed(this, 2000);
        }
    };
    private boolean inited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selritia_main);
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            SelritiaInit.getInstance().init(SelritiaMainActivity.this);
                            inited = true;
                            startRefresh();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        Toast.makeText(SelritiaMainActivity.this, "需要定位和电话权限才能获取信号与Wi-Fi信息", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (inited) {
            startRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refresh);
    }

    private void startRefresh() {
        handler.removeCallbacks(refresh);
        handler.post(refresh);
    }

    private void show() {
        SelritiaInit selritia = SelritiaInit.getInstance();
        SimcardInfo sim = selritia.getDeviceInfo().getSIMCardInfo();
        String[] states = {"未插卡", "卡1", "卡2", "卡1和卡2"};
        Integer state = sim.getSimState();
        ((TextView) findViewById(R.id.tv_device_info)).setText("手机：" + text(sim.getPhoneBrand()) + " " + text(sim.getPhoneModel())
                + "\nAndroid版本：" + text(sim.getAndroidVersion())
                + "\nSIM卡：" + (state == null || state < 0 || state > 3 ? "未知" : states[state])
                + "\n卡1：" + text(sim.getCardBrandOne()) + "  号码 " + text(sim.getTelNumberOne())
                + "\n      IMEI " + text(sim.getImeiOne()) + "  IMSI " + text(sim.getImsiOne())
                + "\n卡2：" + text(sim.getCardBrandTwo()) + "  号码 " + text(sim.getTelNumberTwo())
                + "\n      IMEI " + text(sim.getImeiTwo()) + "  IMSI " + text(sim.getImsiTwo())
                + "\n位置：" + (sim.getLat() == null ? "定位中" : sim.getLng() + ", " + sim.getLat()));
        ((TextView) findViewById(R.id.tv_first_card)).setText(signal(selritia.getDeviceInfo().getFirstCardInfo()));
        ((TextView) findViewById(R.id.tv_second_card)).setText(signal(selritia.getDeviceInfo().getSecondCardInfo()));

        Wifi wifi = selritia.getConnectWifi();
        ((TextView) findViewById(R.id.tv_connect_wifi)).setText("名称：" + wifi.getSsid() + "\n信号：" + wifi.getRssi()
                + "  速率：" + wifi.getLinkedSpeed() + "\n频率：" + wifi.getFrequency() + "  " + wifi.getChannel()
                + "\n手机IP：" + wifi.getPhoneIp() + "  网关IP：" + wifi.getServerIp()
                + "\n手机MAC：" + wifi.getPhoneMac() + "\nBSSID：" + text(wifi.getServerMac()));
        StringBuilder list = new StringBuilder();
        for (ScanResult result : selritia.getWifiList()) {
            list.append(list.length() == 0 ? "" : "\n").append(result.SSID).append("  ").append(result.level).append("dBm  ")
                    .append(result.frequency).append("MHz  信道 ").append(SystemUtils.getChannelByFrequency(result.frequency));
        }
        ((TextView) findViewById(R.id.tv_wifi_list)).setText(list.length() == 0 ? "未扫描到Wi-Fi" : list);
    }

    /** The card's operator, network and the signal values it has (0 is a value not reported). */
    private static String signal(SignalInfo info) {
        if (info == null || info.time == null) {
            return "暂无信号数据";
        }
        StringBuilder text = new StringBuilder("运营商：" + text(info.providersName) + "  网络：" + (info.simType > 0 ? info.simType + "G" : "未知"));
        value(text, "5G RSRP", info.nrRsrp, "dBm");
        value(text, "5G RSRQ", info.nrRsrq, "dB");
        value(text, "5G SINR", info.nrSinr, "dB");
        value(text, "RSRP", info.rsrp, "dBm");
        value(text, "RSRQ", info.rsrq, "dB");
        value(text, "SINR", info.sinr, "dB");
        value(text, "RSCP", info.rscp, "dBm");
        value(text, "Ec/Io", info.ecio, "dB");
        value(text, "GSM电平", info.gsmRxLevel, "dBm");
        return text.append("\n更新时间：").append(info.time).toString();
    }

    private static void value(StringBuilder text, String name, int value, String unit) {
        if (value != 0) {
            text.append("\n").append(name).append("：").append(value).append(unit);
        }
    }

    private static String text(String value) {
        return value == null || value.isEmpty() ? "--" : value;
    }
}
