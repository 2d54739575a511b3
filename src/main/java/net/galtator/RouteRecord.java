/*
 * Holds one route hop result, with its hop number and hop address, and turns it into JSON; as in
 * PingRecord, ssid, rssi and starttime are always written as empty or zero placeholders.
 */
package net.galtator;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteRecord {
    public String ip = "";
    public String url = "";
    public long delay;
    public String endTime = "";
    public String routeIp = "";
    public int routeNo;
    public int errorCode;

    public JSONObject toJson() throws JSONException {
        JSONObject jb = new JSONObject();
        jb.put("ssid", "");
        jb.put("rssi", 0);
        jb.put("starttime", "");
        jb.put("endtime", endTime);
        jb.put("url", url);
        jb.put("ip", ip);
        jb.put("delay", delay);
        jb.put("routeno", routeNo);
        jb.put("routeip", routeIp);
        jb.put("errorcode", errorCode);
        return jb;
    }

}
