/*
 * Wraps LitePal calls for the collection tables behind one shared instance. Live points go into
 * TableCollectPointInfo, where they can be inserted, updated by id, read in pages, or deleted
 * oldest first. Finished tests go into TableCollectHistorySummary, with their points in
 * TableCollectHistoryPoint, and the two are joined by testNo. Saving a summary first drops the
 * oldest test together with its points once there are ten, so the history keeps at most ten tests.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import android.content.ContentValues;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 数据的操作
 */

public class CollectDbHelper {

    /**
     * Built eagerly when the class loads; it holds no state, so sharing it between threads adds
     * nothing to guard.
     */
    private static final CollectDbHelper instance = new CollectDbHelper();

    public static CollectDbHelper getInstance() {
        return instance;
    }

    /**
     * Deletes up to nftestGetpointNum rows, one at a time, always taking the first stored row. It
     * stops early once the table is empty, and a count of zero or less deletes nothing. For
     * example, a count of 5 with 3 rows stored deletes all 3 and then breaks.
     */
    public void deleteMultiPoint(int nftestGetpointNum) {
        TableCollectPointInfo tableCollectPointInfo;

        for (int i = 0; i < nftestGetpointNum; i++) {

            tableCollectPointInfo = DataSupport.findFirst(TableCollectPointInfo.class);
            if (tableCollectPointInfo != null) {
                tableCollectPointInfo.delete();
            } else {
                break;
            }

        }
    }

    public void deleteTablePoint() {
        DataSupport.deleteAll(TableCollectPointInfo.class);
    }

    public void insertCollectHistoryData(TableCollectHistorySummary tableCollectHistorySummary, double testDistance, int cellChangedNum, int networkChangedNum, String cityName) {

        // Trims only when the count is exactly 10 before saving, so the new summary brings it back
        // to 10.
        if (DataSupport.count(TableCollectHistorySummary.class) == 10) {
            // 有10条了，应该删除最早的
            TableCollectHistorySummary tableOldCollectHistory = DataSupport.findFirst(TableCollectHistorySummary.class);
            String testNo = tableOldCollectHistory.getTestNo();
            tableOldCollectHistory.delete();
            // Removes the old test's points by its testNo, so no points are left behind without a
            // summary.
            DataSupport.deleteAll(TableCollectHistoryPoint.class, "testNo=?", testNo);
        }
        // Each setter returns the summary, so the values are set and saved in one chain.
        tableCollectHistorySummary.setTestDistance(testDistance).setCellChangedNum(cellChangedNum).setNetworkChangedNum(networkChangedNum)
                .setCityName(cityName).save();

    }

    public void insertCollectHistoryPointData(TableCollectHistoryPoint tableCollectHistoryPoint) {

        tableCollectHistoryPoint.save();
    }

    public void insertPoint(String type, String taskNumber, int cardIndex, long time, String acquisition) {
        new TableCollectPointInfo(type, taskNumber, cardIndex, time, acquisition).save();
    }

    public List<TableCollectHistorySummary> queryAllCollectHistory() {
        // Reads the whole table through LitePalHelper's paged fork-join query.
        return LitePalHelper.queryAllPagingForkJoin(TableCollectHistorySummary.class);
    }

    public List<TableCollectPointInfo> queryAllPoint() {
        List<TableCollectPointInfo> allTablePoint = LitePalHelper.queryAllPagingForkJoin
                (TableCollectPointInfo.class);
        return allTablePoint;
    }

    /**
     * Reads only the latest 4 points for testNo, newest saved first. It picks the
     * card-0 point with the greatest sampleTime. Card-1 points count only when none of those 4 is
     * card 0. Returns null if none has card 0 or 1.
     */
    public TableCollectHistoryPoint queryCollectLastMainCardPointByTestNo(String testNo) {
        int limit = 4;
        List<TableCollectHistoryPoint> tableCollectHistoryPointList = DataSupport.where("testNo = ?", testNo).order("id desc").limit(limit).find(TableCollectHistoryPoint.class);

        // maxSampleTime starts at 0, but the null check on maxPoint means the first match is taken
        // even when its sampleTime is 0 or less.
        long maxSampleTime = 0;
        TableCollectHistoryPoint maxPoint = null;

        for(TableCollectHistoryPoint tableCollectHistoryPoint : tableCollectHistoryPointList) {

            // 先判断主卡
            if(tableCollectHistoryPoint.getCardNo() == 0) {
                if(maxPoint == null || tableCollectHistoryPoint.getSampleTime() > maxSampleTime) {
                    maxSampleTime = tableCollectHistoryPoint.getSampleTime();
                    maxPoint = tableCollectHistoryPoint;
                }
            }
        }

        // If the 4 rows hold a card-1 point at time 50 and a card-0 point at time 40, the first
        // loop picks the card-0 point. This loop then leaves it alone, because maxPoint is not
        // card 1.
        for(TableCollectHistoryPoint tableCollectHistoryPoint : tableCollectHistoryPointList) {

            // 后判断副卡，仅在没有主卡点时采用
            if(tableCollectHistoryPoint.getCardNo() == 1) {
                if(maxPoint == null || (maxPoint != null && maxPoint.getCardNo() == 1 && tableCollectHistoryPoint.getSampleTime() > maxSampleTime)) {
                    maxSampleTime = tableCollectHistoryPoint.getSampleTime();
                    maxPoint = tableCollectHistoryPoint;
                }
            }
        }

        return maxPoint;
    }

    public TableCollectHistoryPoint queryCollectLastPointByTestNo(String testNo) {

        // findLast takes the row with the greatest id, so this is the point saved last for testNo;
        // it gives null if there are none.
        return DataSupport.where("testNo = ?", testNo).findLast(TableCollectHistoryPoint.class);
    }

    public List<TableCollectHistoryPoint> queryCollectLastTenPointByTestNo(String testNo, int limit) {

        // There is no order clause, so this returns the first limit rows in the table's own order,
        // not the newest.
        List<TableCollectHistoryPoint> tableCollectHistoryPointList = DataSupport.where("testNo = ?", testNo).limit(limit).find(TableCollectHistoryPoint.class);

        return tableCollectHistoryPointList;
    }

    public List<TableCollectHistoryPoint> queryCollectPointListByTestNo(String testNo) {
        return DataSupport.where("testNo = ?", testNo).find(TableCollectHistoryPoint.class);
    }


    /**
     * If one testNo has several summaries, the last card-0 one wins. Otherwise the last one with
     * any other card index is used, and null comes back when none match.
     */
    public TableCollectHistorySummary queryCollectSummaryInfoByTestNo(String testNo) {

        List<TableCollectHistorySummary> summaries = DataSupport.where("testNo = ?", testNo).find(TableCollectHistorySummary.class);
        TableCollectHistorySummary master = null, deputy = null;
        if(summaries != null && summaries.size() > 0) {

            for(TableCollectHistorySummary summary : summaries) {

                if (summary.getCardIndex() == 0) {
                    master = summary;
                } else {
                    deputy = summary;
                }
            }

            if (master == null) {
                master = deputy;
            }
        }
        return master;

    }

    /**
     * Changes only the acquisition column of the row with this id; other columns stay as they are.
     */
    public void updateCollectPoint(long id, String acquisition) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("acquisition", acquisition);
        DataSupport.update(TableCollectPointInfo.class, contentValues, id);
    }

    /**
     * Like insertPoint above, but also passes a sample number.
     */
    public void insertPoint(String type, String taskNumber, int cardIndex, long time, String acquisition, long sampleNum) {
        new TableCollectPointInfo(type, taskNumber, cardIndex, time, acquisition, sampleNum).save();
    }
}
