/*
 * Records each finished collection file as a LitePal row holding test type, test number, status,
 * file name and path, creation time, city and test location. insertFileItemData writes at most one
 * row per test number: it first looks up existing rows through queryFileByTestNo and saves only
 * when none are found. The saved row is stamped with the current time, the city from CityPrefs and
 * the address of the current Baidu location. The other static methods delete rows by file name or
 * test number and list rows by test number, by test type, or all at once.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import cn.cytenix.mtnetrecordlib.utils.CommonBDLocationUtil;
import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

import app.device.CityPrefs;
import app.device.SessionFlags;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * 采集文件的完整信息，包含字段：testType（测试类型），testNo（测试编号），filename（文件名），filePath（文件路径）,generateTime（生成时间）;
 */
public class TableCollectDoneFile extends DataSupport {

    @Encrypt(algorithm = "AES")
    private String testType;

    /**
     * 测试编号
     */
    private String testNo;

    private int summaryTestStatus;

    /**
     * 采集测试所生成的文件名称
     */
    @Encrypt(algorithm = "AES")
    private String filename;

    /**
     * 采集生成的文件路径
     */
    @Encrypt(algorithm = "AES")
    private String filePath;

    /**
     * 采集文件生成的时间
     */
    private long generateTime;
    @Encrypt(algorithm = "AES")
    private String cityName;

    /**
     * testLoc is not set by the constructor; insertFileItemData sets it to the current location
     * address, or to an empty string, before saving.
     */
    @Encrypt(algorithm = "AES")
    private String testLoc;

    public TableCollectDoneFile() {
    }

    public TableCollectDoneFile(String testType, String testNo, int summaryTestStatus, String filename, String filePath, long generateTime,String city) {
        this.testType = testType;
        this.testNo = testNo;
        this.summaryTestStatus = summaryTestStatus;
        this.filename = filename;
        this.filePath = filePath;
        this.generateTime = generateTime;
        this.cityName = city;
    }

    public static void deleteFileByFileName(String fileName) {
        ArrayMap<String, Object> stringObjectMap = new ArrayMap<>();
        stringObjectMap.put("filename", fileName);
        LitePalHelper.deleteAll(TableCollectDoneFile.class, stringObjectMap);
    }

    public static void deleteFileByTestNo(String deleteTestNo) {
        ArrayMap<String, Object> stringObjectMap = new ArrayMap<>();
        stringObjectMap.put("testNo", deleteTestNo);
        LitePalHelper.deleteAll(TableCollectDoneFile.class, stringObjectMap);
    }

    /**
     * An empty or null testNo makes the existence check read the whole table, so a row is inserted
     * only when the table is empty. For example, with one file already saved, any call with testNo
     * "" returns without saving.
     */
    public static void insertFileItemData(String testType, String testNo, int summaryTestStatus, String fileName,
                                             String filePath, Context context) {
        List<TableCollectDoneFile> files = queryFileByTestNo(testNo);
        if (files != null && !files.isEmpty()) {
            return;
        }
        // Apart from where the test type comes from, both branches build, locate and save the row
        // the same way, so a change to one needs the same change in the other. The preference read
        // passes "" as its default.
        if (SessionFlags.paused) {
            // test type is taken from the saved preference instead of the argument
            TableCollectDoneFile tableCollectDoneFile = new TableCollectDoneFile(SpUtils.getString(context, "testType", ""),
                    testNo, summaryTestStatus, fileName, filePath, System.currentTimeMillis(), CityPrefs.getCity(context));
            // currentBdLocation is a static field read at this moment; when it is null, testLoc is
            // saved as an empty string rather than null.
            BDLocation currentBdLocation = CommonBDLocationUtil.currentBdLocation;
            if(currentBdLocation != null) {
                tableCollectDoneFile.setTestLoc(currentBdLocation.getAddrStr());
            }else{
                tableCollectDoneFile.setTestLoc("");
            }
            tableCollectDoneFile.save();
        } else {
            TableCollectDoneFile tableCollectDoneFile = new TableCollectDoneFile(testType,
                    testNo, summaryTestStatus, fileName, filePath, System.currentTimeMillis(),CityPrefs.getCity(context));
            BDLocation currentBdLocation = CommonBDLocationUtil.currentBdLocation;
            if(currentBdLocation != null) {
                tableCollectDoneFile.setTestLoc(currentBdLocation.getAddrStr());
            }else{
                tableCollectDoneFile.setTestLoc("");
            }
            tableCollectDoneFile.save();
        }
    }

    /**
     * Passing "" routes to the unfiltered paged read in queryFileByTestNo instead of a filtered
     * query.
     */
    public static List<TableCollectDoneFile> queryAllFile() {
        return queryFileByTestNo("");
    }

    /**
     * Null and empty testNo both take the unfiltered path. Any other value is matched exactly
     * against the testNo column, which is stored unencrypted.
     */
    public static List<TableCollectDoneFile> queryFileByTestNo(String testNo) {
        List<TableCollectDoneFile> collectDoneFiles = null;
        if (TextUtils.isEmpty(testNo)) {
            collectDoneFiles = LitePalHelper.queryAllPagingForkJoin(TableCollectDoneFile.class);
        } else {
            ArrayMap<String, Object> stringObjectMap = new ArrayMap<>();
            stringObjectMap.put("testNo", testNo);
            collectDoneFiles = LitePalHelper.queryByCondition(TableCollectDoneFile.class, stringObjectMap)
                    .getResultList();
        }

        return collectDoneFiles;
    }

    /**
     * Unlike queryFileByTestNo, an empty or null type does not mean all rows: it returns a new
     * empty list without touching the database.
     */
    public static List<TableCollectDoneFile> queryFileByTestType(String testType) {
        if (TextUtils.isEmpty(testType)) {
            return new ArrayList<>();
        }
        ArrayMap<String, Object> stringObjectMap = new ArrayMap<>();
        stringObjectMap.put("testType", testType);
        return LitePalHelper.queryByCondition(TableCollectDoneFile.class, stringObjectMap)
                .getResultList();
    }

    public String getCityName() {
        return cityName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFilename() {
        return filename;
    }

    public long getGenerateTime() {
        return generateTime;
    }

    public int getSummaryTestStatus() {
        return summaryTestStatus;
    }

    public String getTestLoc() {
        return testLoc;
    }

    public String getTestNo() {
        return testNo;
    }

    public String getTestType() {
        return testType;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setGenerateTime(long generateTime) {
        this.generateTime = generateTime;
    }

    public void setSummaryTestStatus(int summaryTestStatus) {
        this.summaryTestStatus = summaryTestStatus;
    }

    public void setTestLoc(String testLoc) {
        this.testLoc = testLoc;
    }

    public void setTestNo(String testNo) {
        this.testNo = testNo;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    /**
     * Only five fields appear here; summaryTestStatus, cityName and testLoc are left out.
     */
    @Override
    public String toString() {
        return "TableCollectDoneFile{" +
                "testType='" + testType + '\'' +
                ", testNo=" + testNo +
                ", filename='" + filename + '\'' +
                ", filePath='" + filePath + '\'' +
                ", generateTime=" + generateTime +
                '}';
    }
}
