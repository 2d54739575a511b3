/*
 * Holds one summary row per collection test; because the class extends LitePal's DataSupport, its
 * private fields are stored as columns of a table. The seven-argument constructor fills the test
 * key, first and last sample times, duration, state and start and end addresses. The remaining
 * fields are filled through setters: change counts, distance, card count, city, image name, mode,
 * manual location and building details. Fields annotated @Encrypt(algorithm = "AES") are encrypted
 * by LitePal when saved and decrypted when read back. Any field never set keeps its declared
 * default.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class TableCollectHistorySummary extends DataSupport
{
    /**
     * Leaves every field at its declared default: cardIndex 0, testCardNum 2, testMode 1,
     * isBuildingTest false, other numbers 0 and strings null. LitePal needs a no-argument
     * constructor to create objects for rows it reads back.
     */
    public TableCollectHistorySummary()
    {
    }

    /**
     * Neither constructor sets this, so it stays 0 unless setCardIndex is called.
     */
    private int cardIndex = 0;// 测试卡走的测试卡号

    public String getBaseImgName()
    {
        return baseImgName;
    }

    public String getBuildingName()
    {
        return buildingName;
    }

    public int getCardIndex()
    {
        return cardIndex;
    }

    public int getCellChangedNum()
    {
        return cellChangedNum;
    }

    public String getCityName()
    {
        return cityName;
    }

    public String getEndAddr()
    {
        return endAddr;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public String getManualAddress()
    {
        return manualAddress;
    }

    public String getManualCity()
    {
        return manualCity;
    }

    public String getManualDistrict()
    {
        return manualDistrict;
    }

    public int getNetworkChangedNum()
    {
        return networkChangedNum;
    }

    public String getStartAddr()
    {
        return startAddr;
    }

    public String getStartTime()
    {
        return startTime;
    }

    /**
     * Not annotated for encryption, so its column holds the readable value and can be matched
     * directly in query conditions.
     */
    private String testNo;// 业务类型与开始时间的组合值

    public int getState()
    {
        return state;
    }

    public int getTestCardNum()
    {
        return testCardNum;
    }

    public double getTestDistance()
    {
        return testDistance;
    }

    public int getTestMode()
    {
        return testMode;
    }

    public String getTestNo()
    {
        return testNo;
    }

    public float getTestTimeLength()
    {
        return testTimeLength;
    }

    /**
     * The boolean is read through the is-prefixed getter and written through setBuildingTest, not
     * setIsBuildingTest.
     */
    public boolean isBuildingTest()
    {
        return isBuildingTest;
    }

    public void setBaseImgName(String baseImgName)
    {
        this.baseImgName = baseImgName;
    }

    public void setBuildingName(String buildingName)
    {
        this.buildingName = buildingName;
    }

    public void setBuildingTest(boolean buildingTest)
    {
        isBuildingTest = buildingTest;
    }

    public void setCardIndex(int cardIndex)
    {
        this.cardIndex = cardIndex;
    }

    /**
     * Setters for counts, times, addresses, distance, state, card count, test number and duration
     * return this, so calls can be chained after construction. The setters for card index, image
     * name, building, manual location and test mode return void and end a chain.
     */
    public TableCollectHistorySummary setCellChangedNum(int cellChangedNum)
    {
        this.cellChangedNum = cellChangedNum;
        return this;
    }

    public TableCollectHistorySummary setCityName(String cityName)
    {
        this.cityName = cityName;
        return this;
    }

    public TableCollectHistorySummary setEndAddr(String endAddr)
    {
        this.endAddr = endAddr;
        return this;
    }

    public TableCollectHistorySummary setEndTime(String endTime)
    {
        this.endTime = endTime;
        return this;
    }

    public void setManualAddress(String address)
    {
        this.manualAddress = address;
    }

    public void setManualCity(String city)
    {
        this.manualCity = city;
    }

    public void setManualDistrict(String district)
    {
        this.manualDistrict = district;
    }

    public TableCollectHistorySummary setNetworkChangedNum(int networkChangedNum)
    {
        this.networkChangedNum = networkChangedNum;
        return this;
    }

    public TableCollectHistorySummary setStartAddr(String startAddr)
    {
        this.startAddr = startAddr;
        return this;
    }

    public TableCollectHistorySummary setStartTime(String startTime)
    {
        this.startTime = startTime;
        return this;
    }

    public TableCollectHistorySummary setState(int state)
    {
        this.state = state;
        return this;
    }

    public TableCollectHistorySummary setTestCardNum(int testCardNum)
    {
        this.testCardNum = testCardNum;
        return this;
    }

    public TableCollectHistorySummary setTestDistance(double testDistance)
    {
        this.testDistance = testDistance;
        return this;
    }

    public void setTestMode(int testMode)
    {
        this.testMode = testMode;
    }

    public TableCollectHistorySummary setTestNo(String testNo)
    {
        this.testNo = testNo;
        return this;
    }

    public TableCollectHistorySummary setTestTimeLength(float testTimeLength)
    {
        this.testTimeLength = testTimeLength;
        return this;
    }

    @Override
    public String toString()
    {
        // Each string value is wrapped in single quotes, so a null one prints as the text null
        // inside them, for example startTime='null'.
        return "TableCollectHistorySummary{" +
                "testNo='" + testNo + '\'' +
                ", cardIndex=" + cardIndex +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", testTimeLength=" + testTimeLength +
                ", testDistance=" + testDistance +
                ", state=" + state +
                ", startAddr='" + startAddr + '\'' +
                ", endAddr='" + endAddr + '\'' +
                ", cellChangedNum=" + cellChangedNum +
                ", networkChangedNum=" + networkChangedNum +
                ", testCardNum=" + testCardNum +
                ", cityName='" + cityName + '\'' +
                ", baseImgName='" + baseImgName + '\'' +
                ", testMode=" + testMode +
                ", manualCity='" + manualCity + '\'' +
                ", manualDistrict='" + manualDistrict + '\'' +
                ", manualAddress='" + manualAddress + '\'' +
                ", isBuildingTest=" + isBuildingTest +
                "', buildingName=" + buildingName +
                '}';
    }

    /**
     * Only the seven passed values are set; counts, distance, city, mode, manual location and
     * building fields keep their defaults until their setters run.
     */
    public TableCollectHistorySummary(String testNo, String firstSampleTime, String lastSampleTime, long testTime, int state,
            String startAddress, String endAddress)
    {
        this.testNo = testNo;
        this.startTime = firstSampleTime;
        this.endTime = lastSampleTime;
        // Widening long to float keeps whole numbers exact only up to 16,777,216, so a testTime of
        // 16,777,217 is stored as 16,777,216.0.
        this.testTimeLength = testTime;
        this.state = state;
        this.startAddr = startAddress;
        this.endAddr = endAddress;
    }

    private double testDistance;
    /**
     * LitePal saves the encrypted form of this column and decrypts it on read, so the table itself
     * does not hold the readable time.
     */
    @Encrypt(algorithm = "AES")
    private String startTime;
    @Encrypt(algorithm = "AES")
    private String endTime;
    private float testTimeLength;// 测试时长
    private int state;// 以此标识是否有数据要存表
    @Encrypt(algorithm = "AES")
    private String startAddr;// 开始地址
    @Encrypt(algorithm = "AES")
    private String endAddr;// 结束地址
    private int cellChangedNum;// 小区切换
    private int networkChangedNum;// 制式切换

    /**
     * Defaults to 2, so a row saved without setTestCardNum records two cards.
     */
    private int testCardNum = 2;// 几条卡 1条/2条
    @Encrypt(algorithm = "AES")
    private String cityName;// 城市
    @Encrypt(algorithm = "AES")
    private String baseImgName; //新版本测试保留图像名称，旧版本为空
    private int testMode = 1;//1,2,3分别表示互联网测试、楼宇测试、公交地铁测试
    @Encrypt(algorithm = "AES")
    private String manualCity;
    @Encrypt(algorithm = "AES")
    private String manualDistrict;
    @Encrypt(algorithm = "AES")
    private String manualAddress;

    /**
     * Stays false unless setBuildingTest(true) is called; buildingName is only meaningful
     * alongside it.
     */
    private boolean isBuildingTest = false;//是否是定点测试

    private String buildingName;//楼宇名称

}
