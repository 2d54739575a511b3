package cn.com.evberia.wifianalyzer.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Helpers of the Wi-Fi analyser: addresses, bands and channels, signal levels and ping output.
 */
public class Utils {

    /**
     * An IPv4 address packed in an int as WifiInfo and DhcpInfo hold it (lowest byte first), e.g.
     * 0x0101A8C0 gives "192.168.1.1".
     */
    public static String parseIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * "2.4GHz" below 3000 MHz, "5GHz" below 5925 MHz, otherwise "6GHz".
     */
    public static String getFrequencyBand(int frequency) {
        if (frequency < 3000) {
            return "2.4GHz";
        } else if (frequency < 5925) {
            return "5GHz";
        }
        return "6GHz";
    }

    /**
     * The channel of a frequency in MHz: 2412 gives 1, 2484 gives 14, 5180 gives 36 and 5745 gives
     * 149; 6 GHz channels count from 5950. Anything else gives 0.
     */
    public static int getChannel(int frequency) {
        if (frequency == 2484) {
            return 14;
        } else if (frequency >= 2412 && frequency < 2484) {
            return (frequency - 2407) / 5;
        } else if (frequency >= 4910 && frequency < 5925) {
            return (frequency - 5000) / 5;
        } else if (frequency >= 5955 && frequency <= 7115) {
            return (frequency - 5950) / 5;
        }
        return 0;
    }

    /**
     * Signal level of an RSSI in dBm: 3 above -60, 2 above -80, 1 above -100, otherwise 0.
     */
    public static int parseRssi(int rssi) {
        if (rssi > -60) {
            return 3;
        } else if (rssi > -80) {
            return 2;
        } else if (rssi > -100) {
            return 1;
        }
        return 0;
    }

    /**
     * Whether the text is one JSON object or array.
     */
    public static boolean isJson(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            return !JsonParser.parseString(text).isJsonPrimitive();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Pings the Wi-Fi gateway four times and returns the whole output of ping (its statistics
     * follow the "---" line), or an empty string when ping cannot run.
     */
    public static String commandPing() {
        StringBuilder out = new StringBuilder();
        try {
            WifiManager wifiManager = (WifiManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.WIFI_SERVICE);
            String gateway = parseIp(wifiManager.getDhcpInfo().gateway);
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "4", "-w", "10", gateway});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append("\n");
            }
            reader.close();
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out.toString();
    }
}
