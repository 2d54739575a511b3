/*
 * Runs a Wi-Fi diagnosis and hands the results to caller callbacks as JSON text. create checks the
 * account and phone, asks for location permission and, once every requested permission is granted,
 * opens IndexActivity with the account, phone and colours as extras. initWifiAnalyzer registers a
 * receiver that logs Wi-Fi state and pings on a worker thread. mHandler then reports delay, loss
 * and RSSI and starts a speed timer, and msHandler uses that timer's result to gather connection,
 * DHCP, device and scan data for commitData. curPingRes carries the ping text from the first
 * handler to the second, and destroy stops the timers and unregisters the receiver.
 */
package cn.com.evberia.wifianalyzer;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.com.evberia.wifianalyzer.modal.ConnectWifiInfo;
import cn.com.evberia.wifianalyzer.modal.DeviceInfo;
import cn.com.evberia.wifianalyzer.modal.NearbyWifiInfo;
import cn.com.evberia.wifianalyzer.modal.PingRes;
import cn.com.evberia.wifianalyzer.netSpeed.NetPing;
import cn.com.evberia.wifianalyzer.netSpeed.NetSpeed;
import cn.com.evberia.wifianalyzer.netSpeed.NetSpeedTimer;
import cn.com.evberia.wifianalyzer.utils.SharedPreferencesHelper;
import cn.com.evberia.wifianalyzer.utils.Utils;
import cn.com.evberia.wifianalyzer.view.IndexActivity;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeInfoDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.nordezo.ftth.lib.R;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class WifiAnalyzer {
    /**
     * OkHttp media type for UTF-8 JSON text, used when building request bodies.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final String TAG = "WifiAnalyzer";
    private final OkHttpClient mClient = new OkHttpClient();
    private String mAccount;
    private String mPhone;
    private Activity mContext;
    private ProgressDialog progressDialog;
    /**
     * Caller callbacks set by initWifiAnalyzer. The status and RSSI callbacks are invoked without
     * null checks, so initWifiAnalyzer needs non-null values for them. DCallback may be null, and
     * commitData then skips it.
     */
    private DiagnosisCallback DCallback;
    private DiagnosisStatusCallback DStatusCallback;
    private DiagnosisRssiCallback DRssiCallback;
    /**
     * The colour values are only forwarded to IndexActivity as intent extras; initWifiAnalyzer
     * does not set them.
     */
    private String mColorCode;
    private String mTextColor;
    /**
     * Bound to the looper of the thread that calls initWifiAnalyzer. It receives the ping result
     * and also runs TimerProcess.
     */
    private Handler mHandler;
    private NetPing mNetPing;
    private TimerProcess mTimerProcess;
    /**
     * Bound to the main looper. It receives the speed result, so getWifiInfo, commitData and
     * DCallback all run on the main thread.
     */
    private Handler msHandler;
    /**
     * Last speed text from the speed handler; it is sent as the download speed.
     */
    private String netSpeed = "";
    /**
     * Replaced on every speedTest call. It is non-null once a speed test has begun, and both
     * destroy and the speed handler check that before stopping it.
     */
    private NetSpeedTimer mNetSpeedTimer;
    private SharedPreferencesHelper sharedPreferencesHelper = null;
    /**
     * Registered in initWifiAnalyzer, handed to DCallback by commitData, and set back to null by
     * destroy.
     */
    private BroadcastReceiver mWifiIntentReceiver = null;
    /**
     * Holds the ping result as text. mHandler writes it, callBackStatus parses it right away, and
     * the speed handler later passes it to getWifiInfo.
     */
    private String curPingRes;    //当前PingRes

    /**
     * 入口
     * @param context: Activity实例
     * @param account: 模拟测试账号
     * @param phone: 模拟用户手机号
     * @param colorCode: 主色调
     * @param textColor: 字体颜色
     */
    @JavascriptInterface
    public void create(Activity context, String account, String phone, String colorCode, String textColor) {
        // Assigned before the input checks so that the toasts below have a context to show in.
        this.mContext = context;
        // The account is checked first. A null or empty account shows the account toast, while a
        // present account with an empty phone shows the phone toast. In both cases only mContext
        // changes and no permission request starts.
        if(account != null && account.length() != 0) {
            if(phone == null || phone.length() == 0 ){
                Toast.makeText(mContext, "请输入模拟用户手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            this.mAccount = account;
            this.mPhone = phone;
            this.mColorCode = colorCode;
            this.mTextColor = textColor;
            // The fields are stored before the request because the permission callbacks read them
            // later to fill the IndexActivity extras.
            checkPermission();
        }else{
            Toast.makeText(mContext, "请输入模拟账号", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    private void checkPermission(){
        // From Android 10 (API 29) both fine and coarse location are requested; older versions
        // request only coarse location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

            XXPermissions.with(mContext)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is true only when every requested permission was granted, and
                            // only then is IndexActivity started.
                            if(all){
                                Intent intent=new Intent(mContext,IndexActivity.class);
                                intent.putExtra("account",mAccount);
                                intent.putExtra("phone",mPhone);
                                intent.putExtra("colorCode",mColorCode);
                                intent.putExtra("textColor",mTextColor);
                                mContext.startActivity(intent);
                            } else {
                                // Partial grant: this dialog's positive button opens the app's
                                // permission settings page for the same permission list.
                                new AwesomeInfoDialog(mContext)
                                        .setTitle(R.string.app_name)
                                        .setMessage(R.string.app_name)
                                        .setColoredCircle(R.color.dialogInfoBackgroundColor)
                                        .setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                        .setCancelable(true)
                                        .setPositiveButtonText(StringUtils.getString(R.string.dialog_yes_button))
                                        .setPositiveButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                        .setPositiveButtonTextColor(R.color.white)
                                        .setPositiveButtonClick(new Closure() {
                                            @Override
                                            public void exec() {
                                                XXPermissions.startPermissionActivity(mContext,permissions);
                                            }

                                        })
                                        .show();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // doNotAskAgain means the system will no longer show the prompt, so
                            // the dialog sends the user to the settings page. Otherwise a short
                            // toast reports the failure and nothing else happens.
                            if (doNotAskAgain) {
                                new AwesomeInfoDialog(mContext)
                                        .setTitle("温馨提示")
                                        .setMessage("需要您同意以下权限才能正常使用")
                                        .setColoredCircle(R.color.dialogInfoBackgroundColor)
                                        .setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                        .setCancelable(true)
                                        .setPositiveButtonText("前往设置")
                                        .setPositiveButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                        .setPositiveButtonTextColor(R.color.white)
                                        .setNegativeButtonText("取消")
                                        .setNegativeButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                        .setNegativeButtonTextColor(R.color.white)
                                        .setPositiveButtonClick(new Closure() {
                                            @Override
                                            public void exec() {
                                                XXPermissions.startPermissionActivity(mContext,permissions);
                                            }
                                        })
                                        .setNegativeButtonClick(new Closure() {
                                            @Override
                                            public void exec() {
                                            }
                                        })
                                        .show();
                            }
                            else {
                                Toast.makeText(mContext, "获取权限失败", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
        } else {
            // The pre-Android 10 branch follows the same flow with only coarse location. Its
            // dialogs add neutral and negative buttons whose click handlers are empty.
            XXPermissions.with(mContext)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if(all){
                                Intent intent=new Intent(mContext,IndexActivity.class);
                                intent.putExtra("account",mAccount);
                                intent.putExtra("phone",mPhone);
                                intent.putExtra("colorCode",mColorCode);
                                intent.putExtra("textColor",mTextColor);
                                mContext.startActivity(intent);
                            } else {
                                new AwesomeInfoDialog(mContext)
                                        .setTitle(R.string.app_name)
                                        .setMessage(R.string.app_name)
                                        .setColoredCircle(R.color.dialogInfoBackgroundColor)
                                        .setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                        .setCancelable(true)
                                        .setPositiveButtonText(StringUtils.getString(R.string.dialog_yes_button))
                                        .setPositiveButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                        .setPositiveButtonTextColor(R.color.white)
                                        .setNeutralButtonText(StringUtils.getString(R.string.dialog_neutral_button))
                                        .setNeutralButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                        .setNeutralButtonTextColor(R.color.white)
                                        .setNegativeButtonText(StringUtils.getString(R.string.dialog_no_button))
                                        .setNegativeButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                        .setNegativeButtonTextColor(R.color.white)
                                        .setPositiveButtonClick(new Closure() {
                                            @Override
                                            public void exec() {
                                                XXPermissions.startPermissionActivity(mContext,permissions);
                                            }

                                        })
                                        .setNeutralButtonClick(new Closure() {
                                            @Override
                                            public void exec() {

                                            }
                                        })
                                        .setNegativeButtonClick(new Closure() {
                                            @Override
                                            public void exec() {

                                            }
                                        })
                                        .show();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            if (doNotAskAgain) {
                                new AwesomeInfoDialog(mContext)
                                        .setTitle(R.string.app_name)
                                        .setMessage(R.string.app_name)
                                        .setColoredCircle(R.color.dialogInfoBackgroundColor)
                                        .setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                        .setCancelable(true)
                                        .setPositiveButtonText(StringUtils.getString(R.string.dialog_yes_button))
                                        .setPositiveButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                        .setPositiveButtonTextColor(R.color.white)
                                        .setNeutralButtonText(StringUtils.getString(R.string.dialog_neutral_button))
                                        .setNeutralButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                        .setNeutralButtonTextColor(R.color.white)
                                        .setNegativeButtonText(StringUtils.getString(R.string.dialog_no_button))
                                        .setNegativeButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                        .setNegativeButtonTextColor(R.color.white)
                                        .setPositiveButtonClick(new Closure() {
                                            @Override
                                            public void exec() {
                                                XXPermissions.startPermissionActivity(mContext,permissions);
                                            }
                                        })
                                        .setNeutralButtonClick(new Closure() {
                                            @Override
                                            public void exec() {
                                            }
                                        })
                                        .setNegativeButtonClick(new Closure() {
                                            @Override
                                            public void exec() {
                                            }
                                        })
                                        .show();
                            }
                            else {
                                Toast.makeText(mContext, "获取权限失败", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
        }
    }

    /**
     * 接口
     */
    public interface DiagnosisCallback{
        /**
         * errCode is always 0 from commitData. The Wi-Fi receiver registered in initWifiAnalyzer
         * is handed over with the activity. This class unregisters it only in destroy().
         */
        void CallBack(int errCode, String data, String msg,BroadcastReceiver wifiIntentReceiver, Activity context);
    }
    /**
     * Receives a JSON object with the keys delay and lossPackageRate from callBackStatus.
     */
    public interface DiagnosisStatusCallback{
        void CallBack(String data);
    }
    /**
     * Receives a JSON object with the single key rssi from callBackRssi.
     */
    public interface DiagnosisRssiCallback{
        void CallBack(String data);
    }

    /**
     * 初始化
     * @param context
     * @param account
     * @param phone
     * @param DiagnosisCallback
     * @param DiagnosisStatusCallback
     * @param DiagnosisRssiCallback
     */
    public void initWifiAnalyzer(Activity context, String account, String phone
            , DiagnosisCallback DiagnosisCallback, DiagnosisStatusCallback DiagnosisStatusCallback, DiagnosisRssiCallback DiagnosisRssiCallback){
        this.DCallback = DiagnosisCallback;
        this.DStatusCallback = DiagnosisStatusCallback;
        this.DRssiCallback = DiagnosisRssiCallback;
        this.mAccount = account;
        this.mPhone = phone;
        this.mContext = context;
        IntentFilter intentFilter = new IntentFilter();

        //WIFI状态
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // The receiver is kept in a field so that destroy can unregister it and commitData can
        // pass it on to DCallback.
        mWifiIntentReceiver = new mWifiIntentReceiver();
        mContext.registerReceiver(mWifiIntentReceiver, intentFilter);

        //多线程
        new ChildThread().start();

        //网络状态检测
        mTimerProcess = new TimerProcess();
        // Created on the calling thread's looper, so initWifiAnalyzer must run on a thread that
        // has one, such as the main thread.
        mHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Within this class only ChildThread sends PING_DEFAULT, once per initWifiAnalyzer
                // call, so status, RSSI and the speed test each start once per call. curPingRes
                // must be set first because callBackStatus parses it and the speed handler later
                // reads it.
                if (msg.what == NetPing.PING_DEFAULT) {
                    curPingRes = String.valueOf(msg.obj);
                    callBackStatus();//统计数据上报
                    callBackRssi();//信号上报
                    speedTest();//测速
                }
            }
        };
        mHandler.post(mTimerProcess);

        //测速
        msHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Fires when the NetSpeedTimer built in speedTest posts its result to msHandler.
                if(msg.what == NetSpeedTimer.NET_SPEED_TIMER_DEFAULT) {
                    //停止检查网速
                    if (mNetSpeedTimer != null) {
                        // Dropping the queued speed messages keeps further results from reaching
                        // getWifiInfo again. Removing the callbacks ends TimerProcess's 5-second
                        // reposting.
                        mNetSpeedTimer.stopSpeedTimer();
                        msHandler.removeMessages(NetSpeedTimer.NET_SPEED_TIMER_DEFAULT);
                        mHandler.removeCallbacks(mTimerProcess);
                    }
                    // msg.obj must be a String, or this cast throws ClassCastException.
                    netSpeed = (String) msg.obj;
                    try {
                        getWifiInfo(curPingRes,netSpeed);
                    } catch (IOException e) {
                        // An IOException ends this collection and is only printed; no callback
                        // reports it.
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * 测速
     */
    private void speedTest() {
        // Each call builds a new NetSpeed and a new timer with zero start delay and replaces
        // mNetSpeedTimer. The result arrives on msHandler.
        NetSpeed netSpeed = new NetSpeed();
        mNetSpeedTimer = new NetSpeedTimer(mContext, netSpeed, msHandler).setDelayTime(0);
        mNetSpeedTimer.startSpeedTimer();
    }

    /**
     * 统计数据上报
     */
    private void callBackStatus(){
        Gson gson = new Gson();
        // Parses curPingRes as PingRes JSON and reports only the average delay and the loss. Gson
        // writes the HashMap keys in hash order, not insertion order.
        PingRes bean= gson.fromJson(curPingRes, PingRes.class);
        Map<String,Object> child = new HashMap<>();
        child.put("delay",bean.getAvg());
        child.put("lossPackageRate",bean.getLoss());
        DStatusCallback.CallBack(gson.toJson(child));
    }

    /**
     * 信号上报
     */
    private void callBackRssi(){
        WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getRssi gives the signal strength of the current connection in dBm, which is reported as
        // the rssi key.
        WifiInfo wifiInfo = wm.getConnectionInfo();

        Map<String, Object> child = new HashMap<>();
        child.put("rssi",wifiInfo.getRssi());
        DRssiCallback.CallBack(new Gson().toJson(child));
    }

    /**
     * 采集数据
     * @param ping:
     * @param netSpeed: 网速
     * @throws IOException
     */
    private void getWifiInfo(String ping,String netSpeed) throws IOException {
        // Builds three payload parts from live system state: the current connection with its DHCP
        // addresses, device details, and one entry per Wi-Fi scan result. The ping text is parsed
        // only for the average delay and the loss.
        Gson gson = new Gson();
        Gson gs = new Gson();
        PingRes bean= gson.fromJson(ping, PingRes.class);
        WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        // DhcpInfo holds addresses as ints, and Utils.parseIp turns them into the text passed to
        // ConnectWifiInfo and commitData.
        DhcpInfo dhcpInfo = ((WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
        WifiManager wifi = (WifiManager)mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = wifi.getScanResults();

        List<NearbyWifiInfo> nearbyWifiInfos = new ArrayList<>();

        // Double quotes are removed from the SSID because WifiInfo.getSSID wraps names that decode
        // as UTF-8 in quotes. Band and channel are derived by Utils from the frequency in MHz.
        ConnectWifiInfo connectWifiInfo = new ConnectWifiInfo(
                Utils.parseIp(wifiInfo.getIpAddress())
                , wifiInfo.getRssi()
                , wifiInfo.getSSID().replace("\"","")
                , wifiInfo.getBSSID()
                , wifiInfo.getFrequency()
                , Utils.getFrequencyBand(wifiInfo.getFrequency())
                , Utils.getChannel(wifiInfo.getFrequency())
                , netSpeed
                , Utils.parseIp(dhcpInfo.gateway)
                , Utils.parseIp(dhcpInfo.netmask)
                , Utils.parseIp(dhcpInfo.dns1)
                , Utils.parseIp(dhcpInfo.dns2)
        );

        // The model is passed in both the first and the fifth position. The ROM name, SDK version
        // name, unique device id and manufacturer come from the utilcode helpers.
        DeviceInfo deviceInfo = new DeviceInfo(DeviceUtils.getModel()
                ,RomUtils.getRomInfo().getName()
                , DeviceUtils.getSDKVersionName()
                , DeviceUtils.getUniqueDeviceId()
                , DeviceUtils.getModel()
                , DeviceUtils.getManufacturer()
        );

        // Adds one NearbyWifiInfo per scan result, in the order WifiManager returns them. No scan
        // is started here, so the list reflects the last system scan, and an empty scan list gives
        // an empty nearbyWifi array.
        for(int i=0;i<scanResults.size();i++){
            nearbyWifiInfos.add(new NearbyWifiInfo(scanResults.get(i).level
                    ,scanResults.get(i).SSID.replace("\"","")
                    ,scanResults.get(i).BSSID
                    ,scanResults.get(i).frequency
                    ,Utils.getFrequencyBand(scanResults.get(i).frequency)
                    ,Utils.getChannel(scanResults.get(i).frequency)
            ));
        }
        // Runs the ping command on its own thread; commitData below does not wait for it.
        getPingStatus();

        // Max delay and upload speed are sent as the constant "0", and netSpeed is sent as the
        // download speed. The gateway goes out both here and inside the connection info.
        commitData(mAccount,mPhone,bean.getAvg(),"0",netSpeed,"0",bean.getLoss(), Utils.parseIp(dhcpInfo.gateway),deviceInfo,connectWifiInfo,nearbyWifiInfos);
    }

    /**
     * 统计数据
     */
    private void getPingStatus(){
        // A new thread keeps the blocking ping command off the main thread, which is where
        // msHandler calls getWifiInfo.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String pingOutString = Utils.commandPing();
                // 取 ping 输出最后的统计段，拆出丢包率和延迟部分；拆分结果未被使用
                String[] pings = pingOutString.split("---");
                String result = pings[pings.length-1];
                // With typical Linux ping output, the last piece after "---" is the summary, for
                // example "4 packets transmitted, 4 received, 0% packet loss, time 3004ms"
                // followed by the rtt line. Split at commas, parts[2] is " 0% packet loss" and
                // parts[3] is " time 3004ms" plus the rtt line with its min/avg/max/mdev values.
                String[] parts = result.split(",");

                if(parts.length > 1){
                    String lost = parts[2];
                    String delays = parts[3];
                    lost.split("%");
                    delays.split("/");
                }
            }
        }).start();
    }

    /**
     * 停止所有
     */
    public void destroy(){
        // Stops the speed timer if speedTest() created one, stops TimerProcess and unregisters
        // the Wi-Fi receiver.
        if (mNetSpeedTimer != null) {
            // The message removal matters here too, because a queued speed result would otherwise
            // still run getWifiInfo and DCallback after destroy.
            mNetSpeedTimer.stopSpeedTimer();
            msHandler.removeMessages(NetSpeedTimer.NET_SPEED_TIMER_DEFAULT);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimerProcess);
        }
        if (mWifiIntentReceiver != null) {
            try {
                // If the receiver is no longer registered, for example because the DCallback side
                // already unregistered it, Android throws IllegalArgumentException, which is
                // caught and printed.
                mContext.unregisterReceiver(mWifiIntentReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Setting the field to null makes a second destroy call skip the unregister.
            mWifiIntentReceiver = null;
        }
    }

    /**
     * Runs NetPing.pingInfo off the calling thread and posts the result to mHandler as a
     * PING_DEFAULT message. On any exception it only prints the error and sends no message, so
     * status, RSSI and the speed test never start.
     */
    class ChildThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                Message msg = new Message();
                msg.what = NetPing.PING_DEFAULT;
                msg.obj = NetPing.pingInfo();

                mHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only logs Wi-Fi state changes under TAG; it changes no field and does not affect the
     * diagnosis.
     */
    private class mWifiIntentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, which equals WIFI_STATE_DISABLING, so it is logged as
            // disabling.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    Log.d(TAG, "WIFI STATUS : WIFI_STATE_DISABLED");
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    Log.d(TAG, "WIFI STATUS : WIFI_STATE_DISABLING");
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    Log.d(TAG, "WIFI STATUS : WIFI_STATE_ENABLING");
                    // Wifi is turning on
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    Log.d(TAG, "WIFI STATUS : WIFI_STATE_ENABLED");
                    // Wifi is turned on
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    Log.d(TAG, "WIFI STATUS : WIFI_STATE_UNKNOWN");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 提交数据
     *
     * @param account
     * @param phone
     * @param avgDelay:            平均延时
     * @param maxDelay
     * @param downloadNetSpeed
     * @param uploadNetSpeed
     * @param lossPackageRate:     丢包率
     * @param deviceInfo
     * @param connectedWifiInfo
     * @param nearbyWifiInfos
     * @throws IOException
     */
    private void commitData(String account, String phone, String avgDelay, String maxDelay, String downloadNetSpeed, String uploadNetSpeed
            , String lossPackageRate, String gateway, DeviceInfo deviceInfo, ConnectWifiInfo connectedWifiInfo, List<NearbyWifiInfo> nearbyWifiInfos) throws IOException {
        Gson gson = new Gson();
        // Payload shape: account, phone, libraryIds (always an empty list here) and
        // wifiDiagnoseInfo. wifiDiagnoseInfo nests the delay, deviceNum, both speeds, the loss,
        // the gateway IP and the connection, device and nearby objects.
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> wifiInfo = new HashMap<>();
        List<Map<String, Object>> libraryIds = new ArrayList<>();

        wifiInfo.put("delay", avgDelay);
        // deviceNum is filled from the maxDelay argument, which getWifiInfo passes as "0".
        wifiInfo.put("deviceNum", maxDelay);
        wifiInfo.put("downloadNetSpeed", downloadNetSpeed);
        wifiInfo.put("uploadNetSpeed", uploadNetSpeed);
        wifiInfo.put("lossPackageRate", lossPackageRate);
        wifiInfo.put("gatewayIp", gateway);
        wifiInfo.put("directWifi", connectedWifiInfo);

        wifiInfo.put("deviceInfo", deviceInfo);
        wifiInfo.put("nearbyWifi", nearbyWifiInfos);


        param.put("account", account);
        param.put("phone", phone);
        param.put("wifiDiagnoseInfo", wifiInfo);
        param.put("libraryIds", libraryIds);

        // The wifiConfig preferences file is opened again on every call, and its config entry is
        // read with an empty-string default.
        sharedPreferencesHelper = new SharedPreferencesHelper(
                mContext, "wifiConfig");
        String config = sharedPreferencesHelper.getSharedPreference("config", "").toString();

        // Without a DCallback the built payload is dropped silently. The callback runs on the main
        // thread because commitData is only reached through msHandler.
        if(DCallback != null){
            Log.d("DCallback", "不为空");
            DCallback.CallBack(0, gson.toJson(param),"",mWifiIntentReceiver,mContext);
        }
    }

    class ScanPorts extends Thread {
        private int ip;
        private Handler handler;

        public ScanPorts(int ip) {
            this.ip = ip;
        }

        @Override
        public void run() {
            for (int i = 0; i < 255; i++) {
                String hostAddress = Utils.parseIp(ip).substring(0, Utils.parseIp(ip).lastIndexOf(".") + 1) + i;

                InetAddress inetAddress = null;
                try {
                    inetAddress = InetAddress.getByName(hostAddress);
                    inetAddress.isReachable(1000);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // getCanonicalHostName may do a reverse DNS lookup, which adds more time for each
                // address.
                String hostName = inetAddress.getCanonicalHostName();
            }
            super.run();
        }
    }

    /**
     * Only reposts itself on mHandler every 5000 ms, keeping a pending callback there until the
     * speed handler or destroy calls removeCallbacks.
     */
    private class TimerProcess implements Runnable {
        @Override
        public void run() {
            mHandler.postDelayed(this, 5000);
        }
    }
}
