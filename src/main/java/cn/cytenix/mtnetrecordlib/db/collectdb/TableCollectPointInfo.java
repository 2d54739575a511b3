/*
 * Records one sample point of a test as a LitePal row: a type tag, task number, card index, sample
 * time, sample number and an acquisition string, with type and acquisition encrypted with AES on
 * save. The two field-filling constructors differ only in whether sampleNumber is supplied. The
 * class has a getter for id but never assigns it, so its value comes from LitePal.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * 测试点的表，存储每个测试数据的点信息
 */
public class TableCollectPointInfo extends DataSupport
{
    private long id;//主键
    @Encrypt(algorithm = "AES")
    private String type;//dt,edt,hdt,main_line,test

    public String getAcquisition()
    {
        return acquisition;
    }

    public int getCardIndex()
    {
        return cardIndex;
    }

    public long getId()
    {
        return id;
    }

    public long getSampleNumber()
    {
        return sampleNumber;
    }

    public String getTaskNumber()
    {
        return taskNumber;
    }

    public long getTime()
    {
        return time;
    }

    public String getType()
    {
        return type;
    }

    public void setAcquisition(String acquisition)
    {
        this.acquisition = acquisition;
    }

    public void setCardIndex(int cardIndex)
    {
        this.cardIndex = cardIndex;
    }

    public void setSampleNumber(long sampleNumber)
    {
        this.sampleNumber = sampleNumber;
    }

    public void setTaskNumber(String taskNumber)
    {
        this.taskNumber = taskNumber;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    @Override
    public String toString()
    {
        return "TableCollectPointInfo{" +
                "id=" + id +
                ", type=" + type +
                ", cardIndex=" + cardIndex +
                ", taskNumber=" + taskNumber +
                ", time=" + time +
                ", sampleNumber=" + sampleNumber +
                ", acquisition='" + acquisition +
                '}';
    }

    /**
     * sampleNumber is not a parameter here and keeps its default 0; use the six-argument form when
     * the sample's thread number is known.
     */
    public TableCollectPointInfo(String type, String taskNumber, int cardIndex, long time, String acquisition)
    {
        this.type = type;
        this.taskNumber = taskNumber;
        this.cardIndex = cardIndex;
        this.time = time;
        this.acquisition = acquisition;
    }

    /**
     * Same assignments as the five-argument form, plus sampleNumber.
     */
    public TableCollectPointInfo(String type, String taskNumber, int cardIndex, long time, String acquisition, long sampleNumber)
    {
        this.type = type;
        this.taskNumber = taskNumber;
        this.cardIndex = cardIndex;
        this.time = time;
        this.acquisition = acquisition;
        this.sampleNumber = sampleNumber;
    }

    private String taskNumber;//测试编号 time+testType
    private int cardIndex;//测试卡号
    private long time;//当前采样点的时间
    private long sampleNumber = 0;//当前采样点所在线程的编号
    @Encrypt(algorithm = "AES")
    private String acquisition;//业务开启时存该开启时间 eg: 1234567890:false;

    /**
     * LitePal uses this to create objects for rows read back; numbers start at 0 and strings at
     * null until LitePal or the setters fill them.
     */
    public TableCollectPointInfo()
    {

    }
}
