/*
 * A LitePal record for one collected speed-test point: its sample number, type, task number, card
 * index, time, collected content and location text. Saving, finding and deleting come from
 * DataSupport. The type and collected content are marked for AES encryption, so LitePal stores
 * those two columns encrypted and decrypts them when they are read.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * 采集的点信息
 */

public class BuildSpeedTestCollectPointInfo extends DataSupport {

    /**
     * Row id, filled in by LitePal on save; it is 0 until then.
     */
    private long id;

    /**
     * 样本号
     */
    private long sampleNumber = 0;

    /**
     * 类型
     */
    @Encrypt(algorithm = "AES")
    private String type;

    /**
     * 任务编号
     */
    private String taskNumber;

    /**
     * 卡Index
     */
    private int cardIndex;

    /**
     * 时间
     */
    private long time;

    /**
     * 采集内容
     */
    @Encrypt(algorithm = "AES")
    private String acquisition;

    /**
     * 位置信息
     */
    private String locationMsg;

    /**
     * No-argument constructor, which LitePal needs to build instances from query rows.
     */
    public BuildSpeedTestCollectPointInfo(){
    }

    public String getAcquisition() {
        return acquisition;
    }

    public int getCardIndex() {
        return cardIndex;
    }

    public long getId() {
        return id;
    }

    public String getLocationMsg() {
        return locationMsg;
    }

    public long getSampleNumber() {
        return sampleNumber;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setAcquisition(String acquisition) {
        this.acquisition = acquisition;
    }

    public void setCardIndex(int cardIndex) {
        this.cardIndex = cardIndex;
    }

    public void setLocationMsg(String locationMsg) {
        this.locationMsg = locationMsg;
    }

    public void setSampleNumber(long sampleNumber) {
        this.sampleNumber = sampleNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Leaves out locationMsg.
        return "TableCollectPointInfo{" +
                "id=" + id +
                ", type=" + type +
                ", cardIndex=" + cardIndex +
                ", taskNumber=" + taskNumber +
                ", time=" + time +
                ", sampleNumber=" + sampleNumber +
                ", acquisition='" + acquisition +"}";
    }

    /**
     * Full constructor; the id is still left for LitePal to assign on save.
     */
    public BuildSpeedTestCollectPointInfo(String type, String taskNumber, int cardIndex, long time, String acquisition, long sampleNumber, String locationMsg) {
        this.type = type;
        this.taskNumber = taskNumber;
        this.cardIndex = cardIndex;
        this.time = time;
        this.acquisition = acquisition;
        this.sampleNumber = sampleNumber;
        this.locationMsg = locationMsg;
    }

    /**
     * Short constructor: sampleNumber keeps its default of 0 and locationMsg stays null.
     */
    public BuildSpeedTestCollectPointInfo(String type, String taskNumber, int cardIndex, long time, String acquisition) {
        this.type = type;
        this.taskNumber = taskNumber;
        this.cardIndex = cardIndex;
        this.time = time;
        this.acquisition = acquisition;
    }
}
