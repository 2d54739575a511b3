/*
 * Fetches a carrier list (operator name, MCC, MNC) from the portal server over HTTP or HTTPS and
 * turns a parsed JSON reply into ProviderInfo2 entries in a shared static list.
 * requestOperatorConfig builds the URL from resources or developer preferences, lets
 * configureConnection set up a POST, sends the OS version through writeRequestBody and decodes the
 * reply with readResponseBody; loadProviders takes the parsed JSON. Request and response use a
 * byte shift of 8 under gzip, applied only when encryption is on or the server answers with the
 * mtgzip encoding.
 */
package cn.cytenix.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.cytenix.dubhe.R;

import app.core.ProviderInfo2;
import app.core.ShareDataHelper;
import app.core.AppLogger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class OperatorConfigLoader {
    /**
     * Process-wide list, created lazily by loadProviders and refilled on each call, so readers see
     * only the entries from the last reply parsed.
     */
    public static List<ProviderInfo2> providers;
    /**
     * Checked by the background thread in UtilsLibLoader, which starts a NetworkProviderLoader
     * only while this is false.
     */
    public static boolean configFetched = false;
    /**
     * Static counter for requestOperatorConfig; that method only increments it, so the three-retry
     * cap counts across all calls in the process, not per call.
     */
    public static int retryCount = 0;

    // 解析服务器返回的运营商配置
    public static void loadProviders(Context context, JSONObject response) {
        if(providers == null) {
            providers = new ArrayList<>();
        }

        // Clearing first keeps entries from an earlier reply from lingering when the server list
        // gets shorter.
        providers.clear();
        JSONArray datas = response.optJSONArray("Datas");

        for(int i = 0; i < datas.length(); ++i) {
            JSONObject item = datas.optJSONObject(i);
            // Each element of Datas is read as an object with keys 运营商, MCC and MNC; optString
            // gives an empty string for an absent key.
            String networkProvider = item.optString("运营商");
            String mcc = item.optString("MCC");
            String mnc = item.optString("MNC");
            ProviderInfo2 provider = new ProviderInfo2();
            provider.setNetworkProvider(networkProvider);
            provider.setMcc(mcc);
            provider.setMnc(mnc);
            providers.add(provider);
        }

    }

    //发送请求 获取服务器的运营商信息
    public static String requestOperatorConfig(Context context) {
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        String resp = null;
        boolean hasData = false;
        try {
            String httpUrl;
            if (context.getResources().getBoolean(R.bool.used_https)) {
                httpUrl = "https://";
            } else {
                httpUrl = "http://";
            }
            boolean flag = ShareDataHelper.getBoolean(context, "serveraddr_dev");
            String com_baseAddr;
            if (!flag) {
                com_baseAddr = context.getResources().getString(R.string.server_host_release);
            } else {
                com_baseAddr = ShareDataHelper.getString(context, "serveraddr");
            }
            com_baseAddr += "/portal/GetOperatorConfig" + ".mt";
            httpUrl += com_baseAddr;
            // isencryption decides whether writeRequestBody shifts and gzips the body.
            boolean isEn = context.getResources().getBoolean(R.bool.isencryption);
            URL url = new URL(httpUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            configureConnection(httpURLConnection);
            // The only form field sent is the Android release string, e.g. OSVersion=10; getBytes
            // uses the platform default charset.
            String str = "OSVersion=" + Build.VERSION.RELEASE;
            byte[] postData = str.getBytes();
            writeRequestBody(httpURLConnection, isEn, postData);
            // getInputStream runs before the status check, so an HTTP error status surfaces as an
            // IOException in the catch block; either way hasData stays false and the retry path
            // below runs.
            inputStream = httpURLConnection.getInputStream();
            int stateCode = httpURLConnection.getResponseCode();
            if (stateCode == HttpURLConnection.HTTP_OK) {
                // 读取数据
                resp = readResponseBody(httpURLConnection, inputStream);
                hasData = true;
            }
        } catch (Exception ex) {
            AppLogger.error("awen", Log.getStackTraceString(ex));
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    AppLogger.error("awen", Log.getStackTraceString(e));
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // 未取到数据时最多重试3次
        if (!hasData && retryCount < 3) {
            retryCount++;
            return requestOperatorConfig(context);
        }
        return resp;
    }

    // 读取响应内容，非deflate编码时按gzip解压
    public static String readResponseBody(URLConnection conn, InputStream inputStream) throws IOException {
        String resp;
        String encoding = conn.getContentEncoding();
        // No Content-Encoding header, or deflate, means the body is read as-is as UTF-8 text and
        // only its first line is returned, null for an empty body; any other encoding, such as
        // gzip or mtgzip, is gunzipped.
        boolean enc_flag = encoding == null || encoding.equalsIgnoreCase("deflate");
        if (enc_flag) {
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            resp = br.readLine();
            br.close();
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPInputStream gis = new GZIPInputStream(inputStream);
            // Decompressed bytes are collected in 1 KB chunks until the gzip stream ends.
            byte[] buf = new byte[1024];
            int len;
            while ((len = gis.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            buf = baos.toByteArray();

            baos.close();
            // mtgzip undoes the +8 shift that writeRequestBody applies on the sending side; e.g. a
            // received byte 0x49 becomes 0x41, with the arithmetic wrapping within a byte.
            if ("mtgzip".equalsIgnoreCase(encoding)) {
                for (int i = 0; i < buf.length; ++i) {
                    buf[i] = (byte) (buf[i] - 8);
                }
            }
            // This branch decodes with the platform default charset, unlike the UTF-8 reader
            // above.
            resp = new String(buf);
        }
        return resp;
    }

    // 配置请求
    public static void configureConnection(HttpURLConnection conn) throws ProtocolException {
        // POST with output enabled so writeRequestBody can send the form body; gzip is advertised,
        // which readResponseBody then unpacks. Connect and read each give up after 5000 ms.
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Accept-Encoding", "gzip");
        conn.setRequestProperty("Accept-Language", "UTF-8");
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setDoOutput(true);
        conn.setDoInput(true);
    }

    // 写入请求体，加密时每个字节加8后gzip压缩
    public static void writeRequestBody(HttpURLConnection httpURLConnection, boolean isEn, byte[] postData) throws IOException {
        // postData is changed in place; e.g. 'O' (0x4F) becomes 0x57 before compression. Closing
        // the GZIPOutputStream writes the gzip trailer and closes the connection's output stream,
        // so the body is complete only after close.
        if (isEn) {
            for (int i = 0; i < postData.length; ++i) {
                postData[i] = (byte) (postData[i] + 8);
            }
            GZIPOutputStream gos = new GZIPOutputStream(httpURLConnection.getOutputStream());
            gos.write(postData);
            // 数据发送完成，关闭流
            gos.flush();
            gos.close();
        } else {
            httpURLConnection.getOutputStream().write(postData, 0, postData.length);
            // 数据发送完成，关闭流
            httpURLConnection.getOutputStream().flush();
            httpURLConnection.getOutputStream().close();
        }
    }
}
