/*
 * Stores one report per test as a LitePal table: testId stays plain so queryAllOrderByTestId can
 * sort on it, while submitStatus and testReport are AES-encrypted on save and decrypted on load.
 * Both are opaque strings here; the class never interprets the status or the report.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class IntelligentReport extends DataSupport {
    private String testId;
    @Encrypt(algorithm = "AES")
    private String submitStatus;
    @Encrypt(algorithm = "AES")
    private String testReport;

    public static List<IntelligentReport> queryAllOrderByTestId(){
        return LitePalHelper.queryAll(IntelligentReport.class).orderBy("testId").getResultList();
    }

    public String getSubmitStatus(){
        return submitStatus;
    }

    public String getTestId(){
        return testId;
    }

    public String getTestReport(){
        return testReport;
    }


    public void setSubmitStatus(String submitStatus){
        this.submitStatus = submitStatus;
    }

    public void setTestId(String testId){
        this.testId = testId;
    }

    public void setTestReport(String testReport){
        this.testReport = testReport;
    }
}
