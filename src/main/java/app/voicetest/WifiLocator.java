/*
 * Collects the phone's location and Wi-Fi connection details for a network test component. start2
 * first calls stop2 to tear down any earlier run. It then starts a Baidu LocationClient with the
 * configured scan span and creates the system location listener. Only while SessionFlags.running
 * is set does it also register the broadcast receiver and trigger one Wi-Fi scan. Each broadcast
 * the receiver handles re-reads the connection info and scan results into the public fields and
 * then notifies the ResultCallback, while location results from both listeners pass through
 * private hooks with empty bodies before being forwarded to the ComponentConfig.
 */
package app.voicetest;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.core.ChannelConverter;
import app.core.AppLogger;
import app.core.ValueConverter;
import app.device.SessionFlags;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * 手机信息组件：百度定位、系统定位及WIFI连接信息
 */
public class WifiLocator extends NetTestComponent {

    /**
     * WIFI信息更新回调
     */
    public interface ResultCallback {
        /**
         * Called after each broadcast the receiver handles, once the Wi-Fi fields have been
         * refreshed; it is skipped when an exception is thrown earlier in onReceive.
         */
        void onScanResult(WifiLocator locator);
    }

    /**
     * 定位结果回调
     */
    public interface ComponentConfig {
        /**
         * Receives the raw BDLocation, which can be null; in that case the listener has already
         * reset its hooks to -1 and empty strings.
         */
        void onBaiduLocation(BDLocation location);

        /**
         * Receives the unrounded Location, possibly null; the six-decimal rounding in
         * SystemLocationListener only applies to the values passed to the hooks.
         */
        void onLocationChanged(Location location);
    }

    public Context mContext;
    public ComponentConfig mConfigs;

    public LocationClient mLocClient;
    public BaiduLocationListener mBDListener;
    public LocationManager mLocationManager = null;
    public SystemLocationListener systemListener = null;

    /**
     * Null until the first updateWifiInfo, then replaced by each call to getScanResults; it is
     * cleared in place when Wi-Fi is reported disabled.
     */
    public List<ScanResult> mWifiScanResultList;
    /**
     * Set to -1 by clearWifiInfo as the unknown marker, like linkSpeed, mWifiFrequency and
     * mWifiChannel.
     */
    public int mWifiRssi;
    public int mWifiFrequency;
    /**
     * Held without the surrounding double quotes that WifiInfo.getSSID puts around readable names,
     * so it can be compared with the unquoted ScanResult.SSID values.
     */
    public String mSSID = "";
    public String mBSSID = "";
    public String mCapabilities = "";
    /**
     * Not reset by clearWifiInfo, so it keeps the last value read while connected.
     */
    public String mMACAddress = "";
    public int linkSpeed;
    public int mWifiChannel;

    /**
     * Passed to LocationClientOption.setScanSpan; the constructor replaces it unless span is -1.
     */
    public int mScanSpan = 1000;
    /**
     * Lets stop2 unregister the receiver at most once, since unregistering an unregistered
     * receiver throws.
     */
    public boolean isReceiverRegistered = false;

    public ResultCallback mScanListener;

    public BroadcastReceiver mScanResultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception is logged and swallowed, which also skips updateWifiInfo and the
            // callback for that broadcast.
            try {
                String action = intent.getAction();
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                    // 扫描结果在 updateWifiInfo 中读取
                } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                    // A missing extra reads as 0, which is not WIFI_STATE_DISABLED, so the list is
                    // only cleared on an explicit disabled state.
                    int wifiState = intent.getIntExtra(
                            WifiManager.EXTRA_WIFI_STATE, 0);
                    if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                        if (null != mWifiScanResultList) {
                            mWifiScanResultList.clear();
                        }
                    }
                } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    ConnectivityManager manager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
                    if (netWorkInfo != null && netWorkInfo.isAvailable()) {
                        int netType = netWorkInfo.getType();
                        // On mobile data the Wi-Fi fields are wiped, and clearWifiInfo reports the
                        // interface address instead.
                        if (netType == ConnectivityManager.TYPE_MOBILE) {
                            clearWifiInfo();
                        } else if (netType == ConnectivityManager.TYPE_WIFI) {
                            WifiManager wifiManager = (WifiManager) context
                                    .getApplicationContext()
                                    .getSystemService(Context.WIFI_SERVICE);
                            int ipAddress = wifiManager.getConnectionInfo()
                                    .getIpAddress();
                            String localIp = String.format(
                                    Locale.getDefault(), "%d.%d.%d.%d",
                                    (ipAddress & 0xff),
                                    (ipAddress >> 8 & 0xff),
                                    (ipAddress >> 16 & 0xff),
                                    (ipAddress >> 24 & 0xff));
                            onLocalIpAddressChanged(localIp);
                        }
                    } else {
                        // Reached when there is no active network or it is unavailable, so the
                        // hook is told the address is empty.
                        onLocalIpAddressChanged("");
                    }
                }

                // Runs for every action the filter delivers, including
                // SCAN_RESULTS_AVAILABLE_ACTION, which has no branch work of its own.
                updateWifiInfo();

                if (mScanListener != null) {
                    mScanListener.onScanResult(WifiLocator.this);
                }
            } catch (Exception ex) {
                AppLogger.exception("jdoe", "", ex);
            }
        }

        public final void updateWifiInfo() {
            // Uses the outer mContext rather than the receiver's context argument, so it also
            // works when called directly.
            WifiManager wifiManager = (WifiManager) mContext
                    .getApplicationContext().getSystemService(
                            Context.WIFI_SERVICE);
            if (wifiManager == null) {
                clearWifiInfo();
                return;
            }

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                String ssid = wifiInfo.getSSID();
                mSSID = (null != ssid) ? ssid : "";
                String bssid = wifiInfo.getBSSID();
                mBSSID = (null != bssid) ? bssid : "";
                mWifiRssi = wifiInfo.getRssi();
                mMACAddress = wifiInfo.getMacAddress();
                linkSpeed = wifiInfo.getLinkSpeed();

                // Example: a reported SSID of "Office" wrapped in quotes becomes Office.
                if (mSSID.startsWith("\"") && mSSID.endsWith("\"")) {
                    mSSID = mSSID.substring(1, mSSID.length() - 1);
                }

                AppLogger.info("mScanResultReceiver", "mSSID=" + mSSID
                        + "mBSSID=" + mBSSID
                        + "mRssi=" + mWifiRssi);
            } else {
                clearWifiInfo();
            }

            // Read even when wifiInfo was null, so the list stays current while disconnected.
            mWifiScanResultList = wifiManager.getScanResults();
            if (mWifiScanResultList != null) {
                for (ScanResult scanResult : mWifiScanResultList) {

                    // 去掉SSID两端的引号，并找出当前连接的热点

                    if (scanResult.SSID.startsWith("\"") && scanResult.SSID.endsWith("\"")) {
                        scanResult.SSID = scanResult.SSID.substring(1, scanResult.SSID.length() - 1);
                    }

                    // The connected hotspot must match on both unquoted SSID and BSSID; if several
                    // entries match, the last one wins, and if none does, capabilities, frequency
                    // and channel keep their previous values.
                    if (mSSID.equals(scanResult.SSID) && mBSSID.equals(scanResult.BSSID)) {
                        mCapabilities = scanResult.capabilities;
                        mWifiFrequency = scanResult.frequency;
                        mWifiChannel = ChannelConverter
                                .frequencyToChannel(mWifiFrequency);
                    }
                }
            }
        }

        public final void clearWifiInfo() {
            // getLocalIp is evaluated twice here; it returns the first non-loopback IPv4 address
            // of any interface, which may belong to the mobile network.
            if (null != getLocalIp()) {
                onLocalIpAddressChanged(getLocalIp());
            }
            mSSID = "";
            mBSSID = "";
            mWifiRssi = -1;
            linkSpeed = -1;
            mCapabilities = "";
            mWifiFrequency = -1;
            mWifiChannel = -1;
        }
    };

    /**
     * Passing -1 for span keeps the default of 1000.
     */
    public WifiLocator(Context context, int span, ComponentConfig configs) {
        mContext = context;
        mConfigs = configs;

        if (span != -1) {
            mScanSpan = span;
        }
        String androidVersion = Build.VERSION.RELEASE;
    }

    public void setScanListener(ResultCallback listener) {
        mScanListener = listener;
    }

    @Override
    public void start2() {
        // Stopping first keeps a repeated start2 from registering the receiver twice or leaving an
        // older LocationClient running.
        stop2();

        // 百度地图定位开始
        mLocClient = new LocationClient(mContext.getApplicationContext());
        mBDListener = new BaiduLocationListener();
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Requests Baidu's bd09ll latitude and longitude, so these coordinates differ from the
        // WGS84 values the system LocationManager reports.
        option.setCoorType("bd09ll");
        option.setScanSpan(mScanSpan);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(mBDListener);
        mLocClient.start();

        // 初始化本地定位系统
        initLocationManager();

        // When no session is running, location still starts but no receiver is registered and
        // isReceiverRegistered stays false.
        if (!SessionFlags.running) {
            return;
        }

        WifiManager manager = (WifiManager) mContext
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // 只在WIFI开启时接收WIFI状态和扫描结果
        if ((manager != null) && manager.isWifiEnabled()) {
            // These actions are added only if Wi-Fi is already on, so enabling Wi-Fi later
            // delivers no scan results until start2 runs again; connectivity changes are always
            // received.
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        }

        // Registered on mContext, which stop2 must use to unregister the same receiver.
        mContext.registerReceiver(mScanResultReceiver, filter);
        isReceiverRegistered = true;

        // /手动搜索一次热点
        if ((manager != null) && manager.isWifiEnabled()) {
            // The results arrive later as a SCAN_RESULTS_AVAILABLE_ACTION broadcast, which makes
            // the receiver refresh the fields.
            manager.startScan();
        }
    }

    @Override
    public void stop2() {

        // Unregistering follows isReceiverRegistered, which also prevents a second
        // unregister, which would throw.
        if (SessionFlags.running || isReceiverRegistered) {

            if ((mScanResultReceiver != null) && isReceiverRegistered) {
                mContext.unregisterReceiver(mScanResultReceiver);
                isReceiverRegistered = false;
            }
        }

        if (mLocClient != null) {
            // The client is stopped and released only when mBDListener is set; start2 always sets
            // both together.
            if (mBDListener != null) {

                mLocClient.unRegisterLocationListener(mBDListener);
                mLocClient.stop();
                mLocClient = null;
            }

        }

        if (mLocationManager != null) {
            if (systemListener != null) {
                // systemListener is kept after removal, so another stop2 passes it to
                // removeUpdates again.
                mLocationManager.removeUpdates(systemListener);
            }
        }
    }

    /**
     * Walks the interfaces in enumeration order and returns the first IPv4 address that is not
     * loopback; it returns an empty string when none is found or a SocketException is logged.
     */
    public String getLocalIp() {
        try {
                for (Enumeration<NetworkInterface> en = NetworkInterface
                        .getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf
                            .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {

                        InetAddress inetAddress = enumIpAddr.nextElement();

                        if (!inetAddress.isLoopbackAddress()
                                && (inetAddress instanceof Inet4Address)) {

                            return ValueConverter.toStringSafe(inetAddress.getHostAddress());
                        }
                    }
                }
        } catch (SocketException ex) {
            AppLogger.exception("jdoe", "", ex);
        }

        return "";
    }

    /**
     * Receives a dotted IPv4 string, or an empty string when no network is available.
     */
    private void onLocalIpAddressChanged(String address) {
    }

    /**
     * 百度地图定位监听器
     *
     */
    public class BaiduLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                onLongitudeUpdated(location.getLongitude());
                onLatitudeUpdated(location.getLatitude());
                String address = "";
                if (location.getAddrStr() != null) {
                    address = location.getAddrStr();
                }

                onAddressUpdated(address);
                onStreetUpdated(location.getStreet());
                // The radius is truncated to whole metres, for example 35.7 becomes 35.
                onDeviationUpdated((int) (location.getRadius()));
                onDistrictUpdated(location.getDistrict());
            } else {
                // With no fix, -1.0 and empty strings mark every value as unknown.
                onLongitudeUpdated(-1.0);
                onLatitudeUpdated(-1.0);
                onAddressUpdated("");
                onStreetUpdated("");
                onDeviationUpdated(-1);
                onDistrictUpdated("");
            }

            // The config gets the original object, including null, not the values passed to the
            // hooks.
            if (mConfigs != null) {
                mConfigs.onBaiduLocation(location);
            }
        }
    }

    private void onLongitudeUpdated(double longitude) {
    }

    private void onLatitudeUpdated(double latitude) {
    }

    private void onAddressUpdated(String address) {
    }

    private void onStreetUpdated(String street) {
    }

    private void onDeviationUpdated(int deviation) {
    }

    private void onDistrictUpdated(String district) {
    }

    /**
     * Creates systemListener before any check, so stop2 always has a listener to pass to
     * removeUpdates, even on a device without GPS.
     */
    public final void initLocationManager() {
        String serviceName = Context.LOCATION_SERVICE;
        mLocationManager = (LocationManager) mContext.getSystemService(serviceName);

        systemListener = new SystemLocationListener();

        // 检查设备是否有GPS定位方式
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers;
        boolean hasGps;
        // getAllProviders lists providers whether or not they are enabled, so hasGps only means
        // the device supports GPS.
        if (locationManager != null && (providers = locationManager.getAllProviders()) != null) {
            hasGps = providers.contains(LocationManager.GPS_PROVIDER);
        } else {
            hasGps = false;
        }
        if (!hasGps) {
            return;
        }

        // Returns only when both fine and coarse location permissions are missing.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
    }

    public class SystemLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if(location!=null)
            {
                // Rounds to six decimals through a string, using Locale.US so the decimal point is
                // a dot that Double.valueOf can parse; for example 116.4039748 becomes 116.403975.
                double longitude = Double.valueOf(String.format(Locale.US, "%.06f", location.getLongitude()));
                onLongitudeUpdated(longitude);

                double latitude = Double.valueOf(String.format(Locale.US, "%.06f", location.getLatitude()));
                onLatitudeUpdated(latitude);
            }
            else
            {
                onLongitudeUpdated(-1.0);
                onLatitudeUpdated(-1.0);
            }

            if (mConfigs != null) {
                mConfigs.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    @Override
    public String getName2() {
        // Returns a fixed Chinese label as the component's display name.
        return "手机信息组件";
    }

}
