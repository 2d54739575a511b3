/*
 * Stores signal samples for a voice call as LitePal rows, each carrying a callId, a timestamp,
 * network and cell values and a location. Samples are grouped only by callId, and the static
 * methods query or delete every row of one call; VoiceTestHistory.keepLimitHistory calls
 * deleteByCallId when it trims the history table. The average, maximum and minimum helpers each
 * run their own query through queryByCallId and return different values for a call with no
 * samples: 0 for average and maximum, and -1 for minimum.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb.history;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.HashMap;
import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class VoiceTestHistoryProcess extends DataSupport {//通话历史记录信令表

    @Encrypt(algorithm = AES)
    private String callId = "";//主叫ID
    private long time = -1;//时间戳
    @Encrypt(algorithm = AES)
    private String netType = "";//接入方式
    private int signal = -1;
    @Encrypt(algorithm = AES)
    private String lac = "";
    @Encrypt(algorithm = AES)
    private String ci = "";

    private float sinr = -1;
    private int pci = -1;
    /**
     * Coordinates start at 0 here, while VoiceTestHistory starts its coordinates at -1.
     */
    private double lat = 0;//坐标
    private double lng = 0;


    public static void deleteByCallId(String callId) {
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("callId", callId);
        LitePalHelper.deleteAll(VoiceTestHistoryProcess.class, condition);
    }

    /**
     * Sums the samples and divides by their count using integer division, which truncates toward
     * zero; for example, -90 and -95 give -185 / 2 = -92. Returns 0 when there are no samples or
     * when the sum is 0.
     */
    public static int getAvgSingal(String callId) {//信号平均值
        int sum = 0;
        List<VoiceTestHistoryProcess> list = queryByCallId(callId);
        for (VoiceTestHistoryProcess process : list) {
            sum += process.getSignal();
        }
        if (list.isEmpty() || sum == 0) {
            return 0;
        } else {
            return sum / list.size();
        }
    }

    /**
     * The scan starts from 0, so the result is never below 0; for example, samples of -90 and -95
     * return 0, and so does a call with no samples.
     */
    public static int getMaxSingal(String callId) {//信号最大值
        int maxSingal = 0;
        List<VoiceTestHistoryProcess> list = queryByCallId(callId);
        for (VoiceTestHistoryProcess process : list) {
            if (process.signal > maxSingal) {
                maxSingal = process.signal;
            }
        }
        return maxSingal;
    }

    /**
     * The empty check comes first because otherwise Integer.MAX_VALUE would be returned; for
     * example, samples of -90 and -95 return -95.
     */
    public static int getMinSingal(String callId) {//信号最小值
        int minSingal = Integer.MAX_VALUE;
        List<VoiceTestHistoryProcess> list = queryByCallId(callId);
        if (list.isEmpty()) {
            return -1;
        }
        for (VoiceTestHistoryProcess process : list) {
            if (process.signal < minSingal) {
                minSingal = process.signal;
            }
        }
        return minSingal;
    }

    public static List<VoiceTestHistoryProcess> queryByCallId(String callId) {
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("callId", callId);
        return LitePalHelper.queryByCondition(VoiceTestHistoryProcess.class, condition).getResultList();
    }


    public String getCallId() {
        return callId;
    }

    public String getCi() {
        return ci;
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

    public int getPci() {
        return pci;
    }

    public int getSignal() {
        return signal;
    }

    public float getSinr() {
        return sinr;
    }

    public long getTime() {
        return time;
    }

    public VoiceTestHistoryProcess setCallId(String callId) {
        this.callId = callId;
        return this;
    }

    public VoiceTestHistoryProcess setCi(String ci) {
        this.ci = ci;
        return this;
    }

    public VoiceTestHistoryProcess setLac(String lac) {
        this.lac = lac;
        return this;
    }

    public VoiceTestHistoryProcess setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public VoiceTestHistoryProcess setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public VoiceTestHistoryProcess setNetType(String netType) {
        this.netType = netType;
        return this;
    }

    public VoiceTestHistoryProcess setPci(int pci) {
        this.pci = pci;
        return this;
    }

    public VoiceTestHistoryProcess setSignal(int signal) {
        this.signal = signal;
        return this;
    }

    public VoiceTestHistoryProcess setSinr(float sinr) {
        this.sinr = sinr;
        return this;
    }

    public VoiceTestHistoryProcess setTime(long time) {
        this.time = time;
        return this;
    }
}
