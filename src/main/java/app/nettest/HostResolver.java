package app.nettest;

import app.core.AppLogger;
import net.galtator.PingRecord;

import java.net.InetAddress;

public class HostResolver implements Runnable {

    public final TracertComponent component;

    public HostResolver(TracertComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        component.result = new PingRecord();
        component.result.url = component.host;
        String host = component.host.toLowerCase().replace("https://", "").replace("http://", "").split("/")[0].split(":")[0];
        try {
            component.address = InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            // If lookup fails, the raw name is used only when it looks like a hostname; otherwise
            // address is left unchanged.
            if (isHostName(host)) {
                component.address = host;
            }
            AppLogger.exception("jdoe", "", e);
        }
        // The next hop is scheduled even when resolution failed.
        TracertComponent.scheduleNextHop(component);
    }

    private static boolean isHostName(String name) {
        // The first character must be a letter or digit. After that, letters, digits, '.', '-' and
        // '_' are allowed. isLetterOrDigit also accepts non-ASCII letters.
        if (name.isEmpty() || !Character.isLetterOrDigit(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '.' && c != '-' && c != '_') {
                return false;
            }
        }
        return true;
    }

}
