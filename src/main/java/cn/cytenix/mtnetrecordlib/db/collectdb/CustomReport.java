/*
 * Stores one AES-encrypted report string per test run as a LitePal row tagged with testId, and
 * reads every such row back sorted by testId.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * 自定义报告数据的存储实体。
 */
public class CustomReport extends DataSupport {
    private String testId;
    /**
     * Only testReport is encrypted; testId stays plain so the sort below compares readable ids.
     */
    @Encrypt(algorithm = "AES")
    private String testReport;

    /**
     * queryAllOrderByTestId() 查询全部记录并按testId排序
     **/
    public static List<CustomReport> queryAllOrderByTestId() {
        // Ordering is textual on testId, so "10" sorts before "9".
        return LitePalHelper.queryAll(cn.cytenix.mtnetrecordlib.db.collectdb.CustomReport.class).orderBy("testId").getResultList();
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
