/*
 * Holds video test settings (test length, test interval and how many local results to keep) and
 * maps them to and from org.json objects under the keys "duration", "interval" and
 * "localsaveNumberRecord". Missing keys fall back to the field defaults, so createNewByJson
 * applied to getConfigJson's output gives back equal values.
 */
package cn.cytenix.mtnetrecordlib.bean.localconfig;

import app.core.AppLogger;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoLocalConfig implements Serializable {
    private long testLength = 30 * 1000;     //默认测试时长：30s
    /**
     * Both times are milliseconds: 5 * 1000 is 5000 for the 5 s interval, and 30 * 1000 is 30000
     * for the 30 s length.
     */
    private long interval = 5 * 1000;      //默认测试间隔：5s
    private int localHisotryLimit = 20;           //本地测试结果保存数量

    public static VideoLocalConfig createNewByJson(JSONObject configJson) {
        VideoLocalConfig videoLocalConfig = new VideoLocalConfig();
        videoLocalConfig.setTestLength(configJson.optLong("duration", 30 * 1000));
        videoLocalConfig.setInterval(configJson.optLong("interval", 5 * 1000));
        videoLocalConfig.setLocalHisotryLimit(configJson.optInt("localsaveNumberRecord", 20));
        return videoLocalConfig;
    }

    public JSONObject getConfigJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("duration", testLength);
            o.put("interval", interval);
            o.put("localsaveNumberRecord", localHisotryLimit);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return o;
    }

    public long getInterval() {
        return interval;
    }

    public int getLocalHisotryLimit() {
        return localHisotryLimit;
    }

    public long getTestLength() {
        return testLength;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setLocalHisotryLimit(int localHisotryLimit) {
        this.localHisotryLimit = localHisotryLimit;
    }

    public void setTestLength(long testLength) {
        this.testLength = testLength;
    }
}
