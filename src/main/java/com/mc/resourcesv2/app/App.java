/*
 * Holds process-wide state in static fields: an application Context, the latest device location
 * and a bound Bluetooth service reference. init stores the context and resets the location fields.
 * create then starts a high-accuracy AMap location client whose listener copies each non-null fix
 * into those fields, and destroy stops that client. Helpers read the stored context to find this
 * package's content provider authority and app icon, and scan network interfaces for a local IPv4
 * address. init must run before create and the package helpers, since they read the stored
 * context.
 */
package com.mc.resourcesv2.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.IBinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.BluetoothService;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicReference;

public class App {
    /**
     * Written by init and read through getIns; it stays null until init is called.
     */
    private final static AtomicReference<Context> ins = new AtomicReference<>();

    public static void init(Context ctx) {
        ins.set(ctx);
        clearValue();
    }

    public static double lat;//纬度
    public static double lon;//经度
    public static float speed;//速度
    public static String city;
    public static String province;
    public static String address;
    public static String district;

    /**
     * Puts the location fields back to zero and null, so a later init does not carry over the
     * previous fix.
     */
    private static void clearValue() {
        lat = 0;
        lon = 0;
        speed = 0;

        city = null;
        province = null;
        address = null;
        district = null;
    }

    public static Context getIns() {
        return ins.get();
    }

    public static void setLat(double lat) {
        App.lat = lat;
    }

    public static void setLon(double lon) {
        App.lon = lon;
    }

    public static void setSpeed(float speed) {
        App.speed = speed;
    }

    /**
     * Builds a new LatLng from lat and lon on each call; before any fix arrives this is (0, 0).
     */
    public static LatLng getLocation() {
        return new LatLng(lat, lon);
    }

    public static void setProvince(String province) {
        App.province = province;
    }

    public static void setCity(String city) {
        App.city = city;
    }

    public static void setAddress(String address) {
        App.address = address;
    }

    public static void setDistrict(String district) {
        App.district = district;
    }

    private final static AtomicReference<AMapLocationClient> aMapLocationClient = new AtomicReference<>();

    public static void initLocation(Context context) {
        aMapLocationClient.set(new AMapLocationClient(context));
        aMapLocationClient.get().setLocationListener(aMapLocation -> {
            // Null fixes are ignored, so the previous values stay in place.
            if (aMapLocation != null) {
                App.setLat(aMapLocation.getLatitude());
                App.setLon(aMapLocation.getLongitude());
                App.setSpeed(aMapLocation.getSpeed());
                App.setAddress(aMapLocation.getAddress());
                App.setCity(aMapLocation.getCity());
                App.setProvince(aMapLocation.getProvince());
                App.setDistrict(aMapLocation.getDistrict());
            }
        });
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The interval is in milliseconds, so a new fix is requested about every two seconds.
        mLocationOption.setInterval(2000);
        aMapLocationClient.get().setLocationOption(mLocationOption);
        // Starts only after the listener and options are attached, so the first request already
        // uses high-accuracy mode and the interval.
        aMapLocationClient.get().startLocation();
    }

    public static final boolean enableBluetoothService = false;
    private static final AtomicReference<BluetoothService> bluetoothService = new AtomicReference<>();
    private static final ServiceConnection bluetoothServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to BluetoothService.LocalBinder, and getBluetoothService returns
            // null until this callback has run.
            bluetoothService.set(((BluetoothService.LocalBinder) service).getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public static void initService() {
    }

    public static void create() {
        initLocation(ins.get());
        initService();
    }

    public static void destroy() {
        // The null check covers destroy being called before create.
        if (aMapLocationClient.get() != null) aMapLocationClient.get().stopLocation();
    }

    public static BluetoothService getBluetoothService() {
        return bluetoothService.get();
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order and skips IPv6
     * addresses; it returns an empty string when none is found or a SocketException occurs.
     */
    public static String getLocalIPAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
                        return inetAddress.getHostAddress();
                }
            }
        } catch (SocketException ex) {

        }
        return "";
    }

    public static String getAuthorities() {
        try {
            // The first provider with a non-null authority wins. Otherwise it falls back to the
            // package name plus ".provider", so "com.example.app" gives
            // "com.example.app.provider".
            PackageInfo packageInfo = App.getIns().getPackageManager().getPackageInfo(App.getIns().getPackageName(), PackageManager.GET_PROVIDERS);
            if (packageInfo.providers != null) {
                for (ProviderInfo info : packageInfo.providers) {
                    if (info.authority != null) return info.authority;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return App.getIns().getPackageName() + ".provider";
    }

    public static int getAppIcon() {
        try {
            PackageInfo packageInfo = App.getIns().getPackageManager().getPackageInfo(App.getIns().getPackageName(), PackageManager.GET_PROVIDERS);
            // An icon id of zero means no icon is declared, so a color resource id is returned
            // instead; a failed package lookup returns 0.
            if (packageInfo.applicationInfo.icon == 0) {
                return R.color.transparent;
            }
            return packageInfo.applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException ignored) {
            return 0;
        }
    }
}
