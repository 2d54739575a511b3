/*
 * Holds the speed-test settings (unit label, scale maximum, local history count and test length)
 * and converts them to and from org.json objects. createNewByJson fills any missing key with the
 * same default the field starts with. getConfigJson writes the four values back under the same
 * keys, so passing its output to createNewByJson gives equal values.
 */
package cn.cytenix.mtnetrecordlib.bean.localconfig;

import app.core.AppLogger;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeedTestLocalConfig implements Serializable {

    private String unitLabel = "Mbps";                          //单位
    private int scaleLabel = 100;                               //最大值
    private int localHisotryLimit = 20;             //本地测速结果保存数量
    /**
     * 30 * 1000 is 30000, matching the 30 s note, so the length is in milliseconds; the "duration"
     * key is read and written in that unit.
     */
    private long testLength = 30 * 1000;            //默认测试时长：30s

    public static SpeedTestLocalConfig createNewByJson(JSONObject configJson) {
        SpeedTestLocalConfig videoLocalConfig = new SpeedTestLocalConfig();
        videoLocalConfig.setUnitLabel(configJson.optString("unitLabel", "Mbps"));
        videoLocalConfig.setScaleLabel(configJson.optInt("scaleLabel", 100));
        // The JSON key differs from the field name: the history limit travels as
        // "localsaveNumberRecord", here and in getConfigJson.
        videoLocalConfig.setLocalHisotryLimit(configJson.optInt("localsaveNumberRecord", 20));
        videoLocalConfig.setTestLength(configJson.optLong("duration", 30 * 1000));
        return videoLocalConfig;
    }

    public JSONObject getConfigJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("unitLabel", unitLabel);
            o.put("scaleLabel", scaleLabel);
            o.put("duration", testLength);
            o.put("localsaveNumberRecord", localHisotryLimit);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return o;
    }

    public int getLocalHisotryLimit() {
        return localHisotryLimit;
    }

    public int getScaleLabel() {
        return scaleLabel;
    }

    public long getTestLength() {
        return testLength;
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    public void setLocalHisotryLimit(int localHisotryLimit) {
        this.localHisotryLimit = localHisotryLimit;
    }

    public void setScaleLabel(int scaleLabel) {
        this.scaleLabel = scaleLabel;
    }

    public void setTestLength(long testLength) {
        this.testLength = testLength;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }
}
