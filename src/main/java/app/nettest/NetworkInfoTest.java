package app.nettest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import cn.cytenix.dubhe.R;

import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkInfoTest extends NetTestComponent {
    public DhcpInfo dhcpInfo;
    public ConnectivityManager connectivityManager;
     public Context context;


    public NetworkInfoTest(Context context) {
        this.context = context;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        dhcpInfo = wifiManager.getDhcpInfo();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Unpacks an int that holds the address low byte first, e.g. 0x0100A8C0 gives 192.168.0.1.
     */
    private String formatIp(int i) {
        return (i & 0xff) + "." +
                ((i >> 8) & 0xff) + "." +
                ((i >> 16) & 0xff) + "." +
                (i >> 24 & 0xff);
    }
     /**
      * Runs "getprop net.<key>" and returns its first output line, or null if the command cannot
      * run or prints nothing.
      */
     private String getSystemProp(String key) {
        Process process = null;
        BufferedReader reader = null;
        String dns = null;
        try {
            String keyProper = "net." + key;
            // Key has no "net." prefix; it is added here, so "dns1" reads net.dns1.
            process = Runtime.getRuntime().exec("getprop " + keyProper);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            dns = reader.readLine();
        } catch (IOException ex) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
            if (process != null) {
                process.destroy();
            }
        }
        return dns;
    }
    @Override
    public void start2() {
        // Runs on a worker thread because it execs processes and makes an HTTP request.
        new Thread() {
            @Override
            public void run() {
                String truedns1 = "";
                String truedns2 = "";
                String gateway = "";
                String pip ="";
                String nip = "";
                String ipv6 = "";
                String masp = "";


                // getActiveNetwork needs API 23, so lp stays null below it and the later LOLLIPOP
                // branches are skipped there too.
                LinkProperties lp = null;
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    lp = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
                }

                // -1 when there is no context or no available network, so it never matches
                // TYPE_WIFI.
                int conn = -1;
                if (context != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo == null || !networkInfo.isAvailable()) {
                        conn = -1;
                    } else {
                        conn = networkInfo.getType();
                    }
                }
                if (conn == ConnectivityManager.TYPE_WIFI) {
                    // On Wi-Fi, DNS and gateway come from the DhcpInfo taken in the constructor,
                    // not read again here.
                    truedns1 = formatIp(dhcpInfo.dns1);
                    truedns2 = formatIp(dhcpInfo.dns2);
                    gateway = formatIp(dhcpInfo.gateway);
                }else {
                    truedns1 = getSystemProp("dns1");
                    truedns2 = getSystemProp("dns2");
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            && lp != null) {
                        List<RouteInfo> routes = lp.getRoutes();
                        if(!routes.isEmpty()) {
                            gateway = routes.get(0).getGateway().toString().substring(1);
                        }
                    }
                }


                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        && lp != null) {
                    List<LinkAddress> linkAddresses = lp.getLinkAddresses();
                    for (LinkAddress linkAddress : linkAddresses) {
                        InetAddress address = linkAddress.getAddress();
                        if (address instanceof Inet6Address) {
                            if ("".equals(ipv6)) {
                                ipv6 = address.getHostAddress();
                            }
                        } else if ("".equals(nip)) {
                            nip = address.getHostAddress();
                        }
                    }
                }
                //获取公网IP
                HttpURLConnection conex = null;
                InputStream inStream = null;
                try {
                    // The address is a setting (resource nettest_public_ip_url).
                    URL url = new URL(context.getString(R.string.nettest_public_ip_url));
                    conex = (HttpURLConnection) url.openConnection();

                    if (conex.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // 从服务器获得一个输入流
                        inStream = conex.getInputStream();

                        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
                        StringBuilder builder = new StringBuilder();
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            builder.append(line + "\n");
                        }
                        // Matches a dotted quad whose octets are each 0 to 255; only the first
                        // match in the response is kept.
                        String regEx = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))";
                        Pattern pat = Pattern.compile(regEx);
                        Matcher mat = pat.matcher(builder.toString());
                        //执行正则表达式
                        while (mat.find()) {
                            pip = mat.group();
                            break;
                        }
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The generic catch also absorbs the exception thrown when no stream or
                    // connection was opened.
                    try {
                        inStream.close();
                        conex.disconnect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The netmask always comes from DhcpInfo, whatever the network type.
                masp = formatIp(dhcpInfo.netmask);
                // Falls back to the DHCP address only when no IPv4 link address was found.
                if ("".equals(nip)) {
                    nip = formatIp(dhcpInfo.ipAddress);
                }
                if ("".equals(ipv6)) {
                    // stays null unless a non-loopback IPv6 address is found
                    ipv6 = null;
                    try {
                        Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();
                        search:
                        while (enNetI.hasMoreElements()) {
                            NetworkInterface netI = enNetI.nextElement();
                            Enumeration<InetAddress> enumIpAddress = netI.getInetAddresses();
                            while (enumIpAddress.hasMoreElements()) {
                                InetAddress inetAddress = enumIpAddress.nextElement();
                                if (!inetAddress.isLoopbackAddress()
                                        && (inetAddress instanceof Inet6Address)) {
                                    ipv6 = inetAddress.getHostAddress().toString();
                                    break search;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                Map<String, Object> map = toParamMap("公共IP",pip,"内网IP",nip,"IPv6",ipv6,
                        "子网掩码",masp,"网关",gateway,"DNS1",truedns1,"DNS2",truedns2);
                // Reads the listener once so the null check and the call use the same object.
                PingTestCallback callback = listener;
                if (callback != null) {
                    callback.testDidEnd(map, NetworkInfoTest.this);
                }
            }
        }.start();
    }

    @Override
    public void stop2() {

    }

    @Override
    public String getName2() {
        return "Networkinfo测试组件";
    }
}
