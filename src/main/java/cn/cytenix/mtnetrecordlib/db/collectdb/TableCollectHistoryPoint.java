/*
 * Stores sampled points of a collection test as LitePal rows. Each point is tied to a test number
 * and a card number and carries a sample time, a point type, a registration log JSON string and a
 * neighbour cell description. cardNo, testNo and sampleTime are plain columns, while type,
 * regisJson and neighborCellDesc are AES-encrypted by LitePal. The single static query reads the
 * points of one test and card.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.HashMap;
import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class TableCollectHistoryPoint extends DataSupport {

    /**
     * cardNo is an int, so an instance saved without setting it is stored with card 0.
     */
    private int cardNo;
    private String testNo;

    private long sampleTime;//采样时间
    @Encrypt(algorithm = "AES")
    private String type;//点的类型

    @Encrypt(algorithm = "AES")
    private String regisJson;//注册日志JSON

    @Encrypt(algorithm = "AES")
    private String neighborCellDesc;//邻小区描述

    public TableCollectHistoryPoint() {
    }

    public TableCollectHistoryPoint(int cardNo, String testNo, long sampleTime, String type, String regisJson,
                                    String neighborCellDesc) {
        this.cardNo = cardNo;
        this.testNo = testNo;
        this.sampleTime = sampleTime;
        this.type = type;
        this.regisJson = regisJson;
        this.neighborCellDesc = neighborCellDesc;
    }

    /**
     * Filters by testNo and by the card index, which is matched against cardNo. An empty list means
     * no point matched that pair.
     */
    public static List<TableCollectHistoryPoint> queryAllHistoryPointData(String testNo, int currentCardIndex) {
        // Both keys name fields, and both must match. The card index is passed as an int with no
        // offset, so index 0 matches cardNo 0, and a null testNo is handed to the helper
        // unchanged.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("testNo", testNo);
        hashMap.put("cardNo", currentCardIndex);
        return LitePalHelper.queryByCondition(TableCollectHistoryPoint.class, hashMap)
                .getResultList();
    }

    public int getCardNo() {
        return cardNo;
    }

    public String getNeighborCellDesc() {
        return neighborCellDesc;
    }

    public String getRegisJson() {
        return regisJson;
    }

    public long getSampleTime() {
        return sampleTime;
    }

    public String getTestNo() {
        return testNo;
    }

    public String getType() {
        return type;
    }

    public void setCardNo(int cardNo) {
        this.cardNo = cardNo;
    }

    public void setNeighborCellDesc(String neighborCellDesc) {
        this.neighborCellDesc = neighborCellDesc;
    }

    public void setRegisJson(String regisJson) {
        this.regisJson = regisJson;
    }

    public void setSampleTime(long sampleTime) {
        this.sampleTime = sampleTime;
    }

    public void setTestNo(String testNo) {
        this.testNo = testNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints the in-memory values of all six fields, including the full regisJson text, so the
     * output can be long.
     */
    @Override
    public String toString() {
        return "TableCollectHistoryPoint{" +
                "cardNo=" + cardNo +
                ", testNo='" + testNo + '\'' +
                ", sampleTime=" + sampleTime +
                ", type='" + type + '\'' +
                ", regisJson='" + regisJson + '\'' +
                ", neighborCellDesc='" + neighborCellDesc + '\'' +
                '}';
    }
}
