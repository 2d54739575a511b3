package com.selritia.moblie_library.utils.httptest;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.selritia.moblie_library.utils.LogUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads the list of speed test servers from the address in the manifest meta-data
 * SPEEDTEST_SERVERS_URL. The list is XML with one element a server:
 * {@code <server url="http://host:8080/speedtest/upload.php" lat=".." lon=".." name=".."
 * country=".." cc=".." sponsor=".." id=".." host="host:8080"/>}. getMapKey maps each id to its
 * upload URL, getMapValue to [lat, lon, name, country, cc, sponsor, host]. isFinished turns true
 * only once a list with at least one server was read; without an address or on failure it stays
 * false.
 */
public class GetSpeedTestHostsHandler extends Thread {
    private static final Pattern SERVER = Pattern.compile("<server\\s([^>]*)/?>");
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private final HashMap<Integer, String> mapKey = new HashMap<>();
    private final HashMap<Integer, List<String>> mapValue = new HashMap<>();
    private volatile boolean finished = false;

    public HashMap<Integer, String> getMapKey() {
        return mapKey;
    }

    public HashMap<Integer, List<String>> getMapValue() {
        return mapValue;
    }

    public boolean isFinished() {
        return finished;
    }

    private static String serversUrl() {
        try {
            Application app = com.blankj.utilcode.util.Utils.getApp();
            Bundle metaData = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("SPEEDTEST_SERVERS_URL");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void run() {
        String address = serversUrl();
        if (address == null || address.isEmpty()) {
            LogUtil.e("没有测速服务器列表地址");
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            StringBuilder xml = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    xml.append(line).append('\n');
                }
            } finally {
                connection.disconnect();
            }
            Matcher server = SERVER.matcher(xml);
            while (server.find()) {
                Map<String, String> attributes = new HashMap<>();
                Matcher attribute = ATTRIBUTE.matcher(server.group(1));
                while (attribute.find()) {
                    attributes.put(attribute.group(1), attribute.group(2));
                }
                try {
                    int id = Integer.parseInt(attributes.get("id"));
                    List<String> values = new ArrayList<>();
                    for (String name : new String[]{"lat", "lon", "name", "country", "cc", "sponsor", "host"}) {
                        values.add(attributes.containsKey(name) ? attributes.get(name) : "");
                    }
                    mapKey.put(id, attributes.get("url"));
                    mapValue.put(id, values);
                } catch (Exception e) {
                    LogUtil.e("测速服务器条目无效：" + server.group());
                }
            }
            finished = !mapKey.isEmpty();
        } catch (Exception e) {
            LogUtil.e("测速服务器列表读取失败：" + e.getMessage());
        }
    }
}
