/*
 * Holds the measurements of one video playback test as a LitePal record. The url, name,
 * mobileOperator and netType columns are marked for AES encryption when stored. The static helpers
 * use LitePalHelper to delete or list rows, either all of them or only those that share a testId,
 * and the lists are ordered by the starttime column. Most setters store their value as given, but
 * setFluency clamps its value to 0..100. toString builds a single pipe-separated line for logging.
 */
package cn.cytenix.mtnetrecordlib.bean;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class TestInfoVideo extends DataSupport {

    /**
     * These four strings start as empty strings, so their getters return "" rather than null until
     * a setter or a database load replaces them.
     */
    @Encrypt(algorithm = "AES")
    private String url = "";
    @Encrypt(algorithm = "AES")
    private String name = "";
    @Encrypt(algorithm = "AES")
    private String mobileOperator = "";
    @Encrypt(algorithm = "AES")
    private String netType = "";
    /**
     * Timing, speed and size values are stored as the caller supplies them, with no unit
     * conversion in this class.
     */
    private long starttime;
    private long delay;
    private long dl_speed;
    private long curDlSpeed;
    private long downloadSize;
    private long endtime;
    private long testTime;
    private long videoLength;


    private long elapse;
    private int position;

    /**
     * Kept within 0..100 only when it is written through setFluency.
     */
    private int fluency;   //流畅度
    private int bufferTimes = 0;

    /**
     * This is the key that deleteAllByTestId and queryByTestIdOrderByStartTime match on, so every
     * video row from one test run should carry the same value here.
     */
    private String testId;
    private String oneTestId;
    private String videoId;

    private float score;
    private int duration;
    private int frequency;
    private int percent;
    private int progresss;
    private int rsrp;
    private int sinr;
    private int exception;


    /**
     * Builds a one-entry condition map keyed by the column name "testId". The key has to keep
     * matching the field name, or the delete will not select the intended rows.
     */
    public static void deleteAllByTestId(String testId) {
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("testId", testId);
        LitePalHelper.deleteAll(TestInfoVideo.class, condition);
    }

    /**
     * Returns every stored video row in the order that LitePalHelper applies to the starttime
     * column with the flag false.
     */
    public static List<TestInfoVideo> queryAllOrderByStartTime() {
        return LitePalHelper.queryAll(TestInfoVideo.class)
                .orderBy("starttime", false)
                .getResultList();
    }

    /**
     * Applies the same testId condition as deleteAllByTestId and the same starttime ordering as
     * queryAllOrderByStartTime, so it lists one run's rows in the order the unfiltered query would
     * show them.
     */
    public static List<TestInfoVideo> queryByTestIdOrderByStartTime(String testId) {
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("testId", testId);
        return LitePalHelper.queryByCondition(TestInfoVideo.class, condition)
                .orderBy("starttime", false)
                .getResultList();
    }

    public int getBufferTimes() {
        return bufferTimes;
    }

    public long getCurDlSpeed() {
        return curDlSpeed;
    }

    public long getDelay() {
        return delay;
    }

    public long getDl_speed() {
        return dl_speed;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public int getDuration() {
        return duration;
    }

    public long getElapse() {
        return elapse;
    }

    public long getEndtime() {
        return endtime;
    }

    public int getException() {
        return exception;
    }

    public int getFluency() {
        return fluency;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getMobileOperator() {
        return mobileOperator;
    }

    public String getName() {
        return name;
    }

    public String getNetType() {
        return netType;
    }

    public String getOneTestId() {
        return oneTestId;
    }

    public int getPercent() {
        return percent;
    }

    public int getPosition() {
        return position;
    }

    public int getProgresss() {
        return progresss;
    }

    public int getRsrp() {
        return rsrp;
    }

    public float getScore() {
        return score;
    }

    public int getSinr() {
        return sinr;
    }

    public long getStarttime() {
        return starttime;
    }

    public String getTestId() {
        return testId;
    }

    public long getTestTime() {
        return testTime;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getVideoLength() {
        return videoLength;
    }

    public void setBufferTimes(int bufferTimes) {
        this.bufferTimes = bufferTimes;
    }

    public void setCurDlSpeed(long curDlSpeed) {
        this.curDlSpeed = curDlSpeed;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setDl_speed(long dl_speed) {
        this.dl_speed = dl_speed;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setElapse(long elapse) {
        this.elapse = elapse;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setException(int exception) {
        this.exception = exception;
    }

    /**
     * Values out of range are pulled back to the nearest bound rather than rejected. For example,
     * 130 is stored as 100, -5 as 0, and 75 is kept as is.
     */
    public void setFluency(int fluency) {
        if (fluency > 100) {
            fluency = 100;
        } else if (fluency < 0) {
            fluency = 0;
        }
        this.fluency = fluency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setMobileOperator(String mobileOperator) {
        this.mobileOperator = mobileOperator;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setOneTestId(String oneTestId) {
        this.oneTestId = oneTestId;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProgresss(int progresss) {
        this.progresss = progresss;
    }

    public void setRsrp(int rsrp) {
        this.rsrp = rsrp;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSinr(int sinr) {
        this.sinr = sinr;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setTestTime(long testTime) {
        this.testTime = testTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoLength(long videoLength) {
        this.videoLength = videoLength;
    }

    @Override
    public String toString() {
        // position, rsrp and sinr fill %d slots and must stay integral, because a non-integer
        // argument there throws IllegalFormatConversionException. The other values use %s. The
        // "id" label shows oneTestId, and mobileOperator, videoId, duration and several other
        // fields are left out of the line.
        return String.format(Locale.getDefault(), "id:%s|testId:%s|url:%s|name:%s|netType:%s|starttime:%s|endtime:%s"
                        + "|delay:%s|dl_speed:%s|curDlSpeed:%s|downloadSize:%s|elapse:%s|position:%d|fluency:%s|bufferTimes:%s|score:%s|rsrp:%d|sinr:%d",
                oneTestId, testId, url, name, netType, starttime, endtime, delay, dl_speed, curDlSpeed,
                downloadSize, elapse, position, fluency, bufferTimes, score, rsrp, sinr);
    }
}
