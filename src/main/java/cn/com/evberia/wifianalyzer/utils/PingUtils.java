package cn.com.evberia.wifianalyzer.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the system ping against the host of a URL (or a bare host) and reads packet loss and
 * round-trip time from its summary. Every failure gives -1.
 */
public class PingUtils {

    private static final Pattern LOSS = Pattern.compile("([\\d.]+)% packet loss");
    private static final Pattern RTT = Pattern.compile("= ([\\d.]+)/([\\d.]+)/([\\d.]+)");

    /**
     * Packet loss in percent of count pings that may take deadline seconds in all, or -1.
     */
    public static float getPacketLossFloat(String url, int count, int deadline) {
        String out = ping(url, count, deadline, deadline);
        if (out == null) {
            return -1;
        }
        Matcher m = LOSS.matcher(out);
        return m.find() ? Float.parseFloat(m.group(1)) : -1;
    }

    /**
     * Average round-trip time in whole milliseconds of count pings, each waiting up to timeout
     * seconds for its answer, in at most deadline seconds; -1 when no answer came.
     */
    public static int getRTT(String url, int count, int timeout, int deadline) {
        String out = ping(url, count, timeout, deadline);
        if (out == null) {
            return -1;
        }
        Matcher m = RTT.matcher(out);
        return m.find() ? Math.round(Float.parseFloat(m.group(2))) : -1;
    }

    /**
     * The host of "https://host/..." or the text itself when it has no scheme.
     */
    static String getHost(String url) {
        try {
            String host = URI.create(url).getHost();
            if (host != null) {
                return host;
            }
        } catch (Exception ignored) {
        }
        return url;
    }

    private static String ping(String url, int count, int timeout, int deadline) {
        String host = getHost(url);
        if (host == null || host.isEmpty() || host.startsWith("-")) {
            return null;
        }
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", String.valueOf(count),
                    "-W", String.valueOf(timeout), "-w", String.valueOf(deadline), host});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder out = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
            reader.close();
            process.waitFor();
            return out.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
