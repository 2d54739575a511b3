/*
 * Stores one voice-call test per LitePal table row, holding the call's number, timing, network and
 * cell values, location and satisfaction rating, with text fields marked for AES encryption.
 * Static methods load every row ordered by startTime and either turn each one into a small JSON
 * object or trim the table to a configured count. Trimming also deletes the matching
 * VoiceTestHistoryProcess rows by callId and the TestEnviroment row by testId, so the three tables
 * are joined only through those two keys. Callers fill an instance through the setters, most of
 * which return this so they can be chained, and then save it through DataSupport.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb.history;

import android.content.Context;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;
import cn.cytenix.mtnetrecordlib.utils.TestConfigUtils;

import app.core.AppLogger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * VoiceTestHistory-通话历史记录。
 */
public class VoiceTestHistory extends DataSupport {//通话历史记录表

    @Encrypt(algorithm = AES)
    private String testId = "";
    @Encrypt(algorithm = AES)
    private String callId = "";//主叫ID
    @Encrypt(algorithm = AES)
    private String phoneNumber = "";//手机号
    /**
     * Numeric fields start at -1 and strings start empty, so a row saved without calling a setter
     * keeps these values; score, cardIndex and uploadState start at 0 instead, and satisfaction
     * starts null.
     */
    private long callLength = -1;//主叫时长
    private long startTime = -1;//开始时间戳
    private long endTime = -1;//结束时间戳
    @Encrypt(algorithm = AES)
    private String netType = "";//接入方式
    @Encrypt(algorithm = AES)
    private String operator = "";//运营商
    private long turnOnDelay = -1;//开机耗时
    private long dialUpDelay = -1;//拨号耗时
    private int signal = -1;//信号
    @Encrypt(algorithm = AES)
    private String lac = "";
    @Encrypt(algorithm = AES)
    private String ci = "";

    private float sinr = -1;
    private int pci = -1;
    private double lat = -1;
    private double lng = -1;
    @Encrypt(algorithm = AES)
    private String address = "";//地址
    @Encrypt(algorithm = AES)
    private String displayName = "";//姓名

    private int score;//通话满意度：分值
    @Encrypt(algorithm = AES)
    private String satisfaction;//通话满意度：描述
    private int cardIndex;//卡索引
    private int uploadState;//上报状态
    /**
     * These four ints start at 0, and their setters return void, so they cannot sit inside a
     * setter chain.
     */
    private int vonr = 0;
    private int epsfb = 0;
    private int volte = 0;
    private int csfb = 0;

    public VoiceTestHistory() {
    }

    /**
     * Loads every row ordered by startTime and keeps only the number and name of each. The try
     * block wraps the whole loop, so an exception partway through is logged and the entries
     * already added are still returned. With no rows the result is an empty array.
     */
    public static JSONArray getCallNumberJsonArray() {
        List<VoiceTestHistory> voiceTestHistoryList = LitePalHelper.queryAll(VoiceTestHistory.class).orderBy("startTime").getResultList();
        JSONArray jsonArray = new JSONArray();
        try {
            for (VoiceTestHistory history : voiceTestHistoryList) {
                jsonArray.put(history.getCallNumberJson());
            }
        } catch (Exception ex) {
            AppLogger.error(VoiceTestHistory.class.getName(), ex.toString());
        }
        return jsonArray;
    }

    /**
     * Works like getCallNumberJsonArray but uses the fuller getHistoryJson object for each row, in
     * the same startTime order.
     */
    public static JSONArray getHistoryListJsonArray() {
        List<VoiceTestHistory> voiceTestHistoryList = LitePalHelper.queryAll(VoiceTestHistory.class).orderBy("startTime").getResultList();
        JSONArray jsonArray = new JSONArray();
        try {
            for (VoiceTestHistory history : voiceTestHistoryList) {
                jsonArray.put(history.getHistoryJson());
            }
        } catch (Exception ex) {
            AppLogger.error(VoiceTestHistory.class.getName(), ex.toString());
        }
        return jsonArray;
    }

    /**
     * Keeps the first N rows in startTime order, where N is the configured record count, and
     * deletes every row after them along with its signal samples and its environment row. For
     * example, with N = 3 and five rows, the rows at indices 3 and 4 are removed, and with N at or
     * above the row count nothing is removed.
     */
    public static void keepLimitHistory(Context context) {
        int localsaveNumberRecord = TestConfigUtils.getInstance().getVoiceLocalConfig(context).getLocalsaveNumberRecord();//通话号码记录条数
        List<VoiceTestHistory> listAll = LitePalHelper.queryAll(VoiceTestHistory.class).orderBy("startTime").getResultList();
        for (int i = localsaveNumberRecord; i < listAll.size(); i++) {
            VoiceTestHistory voiceTestHistory = listAll.get(i);
            // Related rows are deleted before the history row itself, while its callId and testId
            // can still be read from this instance.
            VoiceTestHistoryProcess.deleteByCallId(voiceTestHistory.getCallId());
            TestEnviroment.deleteById(voiceTestHistory.getTestId());
            voiceTestHistory.delete();
        }

    }

    /**
     * Builds an equality condition on testId and returns every matching row, so duplicate test ids
     * give several entries.
     */
    public static List<VoiceTestHistory> queryListByTestId(String testId) {
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("testId", testId);
        return LitePalHelper.queryByCondition(VoiceTestHistory.class, condition).getResultList();
    }

    public String getAddress() {
        return address;
    }

    public String getCallId() {
        return callId;
    }

    public long getCallLength() {
        return callLength;
    }

    /**
     * Only the phone number and display name are copied, under the keys phoneNumber and name; a
     * failure is logged and an empty or partly filled object is returned.
     */
    public JSONObject getCallNumberJson() {//主叫号码记录
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", getPhoneNumber()).put("name", getDisplayName());
        } catch (Exception ex) {
            AppLogger.error(VoiceTestHistory.class.getName(), ex.toString());
        }
        return jsonObject;
    }

    public int getCardIndex() {
        return cardIndex;
    }

    public String getCi() {
        return ci;
    }

    public int getCsfb() {
        return csfb;
    }

    public long getDialUpDelay() {
        return dialUpDelay;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getEpsfb() {
        return epsfb;
    }

    /**
     * Maps fields to the JSON key names the callers read, for example phoneNumber becomes
     * iphoneCardCode and operator becomes carrier. satisfaction starts null, and org.json's put
     * removes the key when the value is null, so an unrated call has no satisfaction key.
     */
    public JSONObject getHistoryJson() {//主叫历史记录
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", getTestId())
                    .put("iphoneCardCode", getPhoneNumber())
                    .put("carrier", getOperator())
                    .put("networkType", getNetType())
                    .put("signalStrength", getSignal())
                    .put("startTime", getStartTime())
                    .put("satisfaction", getSatisfaction());
        } catch (Exception ex) {
            AppLogger.error(VoiceTestHistory.class.getName(), ex.toString());
        }
        return jsonObject;
    }

    public String getLac() {
        return lac;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getNetType() {
        return netType;
    }

    public String getOperator() {
        return operator;
    }

    public int getPci() {
        return pci;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public int getScore() {
        return score;
    }

    public int getSignal() {
        return signal;
    }

    public float getSinr() {
        return sinr;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTestId() {
        return testId;
    }

    public long getTurnOnDelay() {
        return turnOnDelay;
    }

    public int getUploadState() {
        return uploadState;
    }

    public int getVolte() {
        return volte;
    }

    public int getVonr() {
        return vonr;
    }

    public VoiceTestHistory setAddress(String address) {
        this.address = address;
        return this;
    }

    public VoiceTestHistory setCallId(String callId) {
        this.callId = callId;
        return this;
    }

    public VoiceTestHistory setCallLength(long callLength) {
        this.callLength = callLength;
        return this;
    }

    public VoiceTestHistory setCardIndex(int cardIndex) {
        this.cardIndex = cardIndex;
        return this;
    }

    public VoiceTestHistory setCi(String ci) {
        this.ci = ci;
        return this;
    }

    /**
     * Unlike most setters here, this one returns void and cannot be chained.
     */
    public void setCsfb(int csfb) {
        this.csfb = csfb;
    }

    /**
     * Returns void like setCsfb, so it must be called as a separate statement.
     */
    public void setDialUpDelay(long dialUpDelay) {
        this.dialUpDelay = dialUpDelay;
    }

    public VoiceTestHistory setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public VoiceTestHistory setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public void setEpsfb(int epsfb) {
        this.epsfb = epsfb;
    }

    public VoiceTestHistory setLac(String lac) {
        this.lac = lac;
        return this;
    }

    public VoiceTestHistory setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public VoiceTestHistory setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public VoiceTestHistory setNetType(String netType) {
        this.netType = netType;
        return this;
    }

    public VoiceTestHistory setOperator(String operator) {
        this.operator = operator;
        return this;
    }

    public VoiceTestHistory setPci(int pci) {
        this.pci = pci;
        return this;
    }

    public VoiceTestHistory setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public VoiceTestHistory setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
        return this;
    }

    public VoiceTestHistory setScore(int score) {
        this.score = score;
        return this;
    }

    public VoiceTestHistory setSignal(int signal) {
        this.signal = signal;
        return this;
    }

    public VoiceTestHistory setSinr(float sinr) {
        this.sinr = sinr;
        return this;
    }

    public VoiceTestHistory setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public VoiceTestHistory setTestId(String testId) {
        this.testId = testId;
        return this;
    }

    public VoiceTestHistory setTurnOnDelay(long turnOnDelay) {
        this.turnOnDelay = turnOnDelay;
        return this;
    }

    public VoiceTestHistory setUploadState(int uploadState) {
        this.uploadState = uploadState;
        return this;
    }

    public void setVolte(int volte) {
        this.volte = volte;
    }

    public void setVonr(int vonr) {
        this.vonr = vonr;
    }

    /**
     * Builds the string from the field values held in memory, covering every field except
     * dialUpDelay.
     */
    @Override
    public String toString() {
        return "VoiceTestHistory{" +
                "testId='" + testId + '\'' +
                ", callId='" + callId + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", callLength=" + callLength +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", netType='" + netType + '\'' +
                ", operator='" + operator + '\'' +
                ", turnOnDelay=" + turnOnDelay +
                ", signal=" + signal +
                ", lac='" + lac + '\'' +
                ", ci='" + ci + '\'' +
                ", sinr=" + sinr +
                ", pci=" + pci +
                ", lat=" + lat +
                ", lng=" + lng +
                ", address='" + address + '\'' +
                ", displayName='" + displayName + '\'' +
                ", score=" + score +
                ", satisfaction='" + satisfaction + '\'' +
                ", cardIndex=" + cardIndex +
                ", uploadState=" + uploadState +
                ", vonr=" + vonr +
                ", epsfb=" + epsfb +
                ", volte=" + volte +
                ", csfb=" + csfb +
                '}';
    }


}
