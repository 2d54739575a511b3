/*
 * Holds voice test settings (auto stop time, collection frequency and how many local results to
 * keep) and maps them to and from org.json objects. Unlike the other local configs,
 * createNewByJson reads with the throwing getters, so a missing key ends reading early instead of
 * filling in a default.
 */
package cn.cytenix.mtnetrecordlib.bean.localconfig;

import app.core.AppLogger;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceLocalConfig implements Serializable {
    private long autoStopTime = 15 * 1000;      //默认语音测试时长：15s
    private long collectFreq = 1 * 1000;        //默认采集频率：1秒
    private int localsaveNumberRecord = 100;    //默认本地语音测试结果保存数量
    public static VoiceLocalConfig createNewByJson(JSONObject configJson) {
        VoiceLocalConfig voiceLocalConfig = new VoiceLocalConfig();
        // The three reads run in order inside one try. If "collectRate" is missing, autoStopTime
        // is already set from JSON, while collectFreq and localsaveNumberRecord keep their
        // defaults of 1000 and 100.
        try {
            voiceLocalConfig.setAutoStopTime(configJson.getLong("autoStopTime"));
            // collectFreq travels under the key "collectRate", here and in getConfigJson.
            voiceLocalConfig.setCollectFreq(configJson.getLong("collectRate"));
            voiceLocalConfig.setLocalsaveNumberRecord(configJson.getInt("localsaveNumberRecord"));
        } catch (JSONException e) {
            AppLogger.exception("createNewByJson", "", e);
        }

        return voiceLocalConfig;
    }

    public long getAutoStopTime() {
        return autoStopTime;
    }

    public long getCollectFreq() {
        return collectFreq;
    }

    public JSONObject getConfigJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("autoStopTime", autoStopTime);
            o.put("collectRate", collectFreq);
            o.put("localsaveNumberRecord", localsaveNumberRecord);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return o;
    }

    public int getLocalsaveNumberRecord() {
        return localsaveNumberRecord;
    }

    public void setAutoStopTime(long autoStopTime) {
        this.autoStopTime = autoStopTime;
    }

    public void setCollectFreq(long collectFreq) {
        this.collectFreq = collectFreq;
    }

    public void setLocalsaveNumberRecord(int localsaveNumberRecord) {
        this.localsaveNumberRecord = localsaveNumberRecord;
    }
}
