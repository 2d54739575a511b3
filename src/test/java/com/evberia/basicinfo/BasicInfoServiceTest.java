package com.evberia.basicinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

import backend.Backend;
import backend.BackendServer;

/** The basic information of the phone: local IP by network type, public IP, IMSI and number. */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoServiceTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void reportsAddressesAndSimData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BasicInfoService service = new BasicInfoService();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(2, service.getLocalIPAddress(app).getNetworkType());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        IpInfo local = service.getLocalIPAddress(app);
        assertEquals(1, local.getNetworkType());
        assertEquals("192.168.1.23", local.getLocalIp());

        assertEquals("127.0.0.1", service.getNetIp(BackendServer.BASE + "ip/json"));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSubscriberId("460011234567890");
        shadowOf(telephony).setLine1Number("13000000001");
        assertEquals("460011234567890", BasicInfoService.getIMSI(app));
        assertEquals("13000000001", service.getPhoneNum(app));
    }
}
