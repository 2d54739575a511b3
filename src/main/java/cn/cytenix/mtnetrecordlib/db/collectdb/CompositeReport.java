/*
 * Stores one encrypted report text per testId as a LitePal row, and reads all rows back sorted by
 * testId as text.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * @description: 综合拨测的log
 */
public class CompositeReport extends DataSupport {
    private String testId;

    /**
     * Saved with AES and decrypted on load, so getTestReport returns plaintext.
     */
    @Encrypt(algorithm = "AES")
    private String testReport;

    /**
     * LitePal builds rows it reads through this public no-argument constructor.
     */
    public CompositeReport() {
    }

    public static List<CompositeReport> queryAllOrderByTestId() {
        return LitePalHelper.queryAll(CompositeReport.class).orderBy("testId").getResultList();
    }

    public String getTestId() {
        return testId;
    }

    public String getTestReport() {
        return testReport;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setTestReport(String testReport) {
        this.testReport = testReport;
    }
}
