/*
 * Keeps summary snapshots, as JSON text, taken while a test is running. Each row carries a card
 * number, test number, sample time, test type and the JSON, with the type and JSON encrypted with
 * AES by LitePal on save. The static queryTemporarySummaryData fetches every row for one test
 * number through LitePalHelper.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.HashMap;
import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * 测试主界面实时上传数据特殊需求
 */
public class TableCollectTemporarySummaryData extends DataSupport
{

    private int cardNo;
    /**
     * Left unencrypted, which lets queryTemporarySummaryData match it against a plain value.
     */
    private String testNo;
    private long sampleTime;
    @Encrypt(algorithm = "AES")
    private String testType;
    @Encrypt(algorithm = "AES")
    private String summaryJson;

    /**
     * Builds a one-entry condition map from the column name testNo to the given value, hands it to
     * LitePalHelper.queryByCondition, and returns that query's result list.
     */
    public static List<TableCollectTemporarySummaryData> queryTemporarySummaryData(String testNo)
    {

        HashMap<String, Object> conditions = new HashMap<>();
        conditions.put("testNo", testNo);
        return LitePalHelper.queryByCondition(TableCollectTemporarySummaryData.class, conditions).getResultList();
    }

    public int getCardNo()
    {
        return cardNo;
    }

    public long getSampleTime()
    {
        return sampleTime;
    }

    public String getSummaryJson()
    {
        return summaryJson;
    }

    public String getTestNo()
    {
        return testNo;
    }

    public String getTestType()
    {
        return testType;
    }

    public void setCardNo(int cardNo)
    {
        this.cardNo = cardNo;
    }

    public void setSampleTime(long sampleTime)
    {
        this.sampleTime = sampleTime;
    }

    public void setSummaryJson(String summaryJson)
    {
        this.summaryJson = summaryJson;
    }

    public void setTestNo(String testNo)
    {
        this.testNo = testNo;
    }

    public void setTestType(String testType)
    {
        this.testType = testType;
    }

    @Override
    public String toString()
    {
        return "TableCollectHistoryPoint{" +
                "testNo='" + testNo + '\'' +
                ", sampleTime='" + sampleTime + '\'' +
                ", testType='" + testType + '\'' +
                ", summaryJson='" + summaryJson + '\'' +
                '}';
    }

    /**
     * No-argument constructor LitePal uses to create objects for rows it reads back; fields start
     * at 0 or null.
     */
    public TableCollectTemporarySummaryData()
    {

    }

    public TableCollectTemporarySummaryData(int cardNo, String testNo, long sampleTime, String testType, String summaryJson)
    {
        this.cardNo = cardNo;
        this.testNo = testNo;
        this.sampleTime = sampleTime;
        this.testType = testType;
        this.summaryJson = summaryJson;
    }
}
