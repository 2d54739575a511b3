/*
 * Holds one ping result and turns it into a JSON object; ssid, rssi and starttime are always
 * written as empty or zero placeholders, while the other keys carry the record's fields.
 */
package net.galtator;

import org.json.JSONException;
import org.json.JSONObject;

public class PingRecord {
    public String ip = "";
    public String url = "";
    public long delay;
    public int hops;
    public String endTime = "";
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
        jb.put("hops", hops);
        jb.put("errorcode", errorCode);
        return jb;
    }
}
