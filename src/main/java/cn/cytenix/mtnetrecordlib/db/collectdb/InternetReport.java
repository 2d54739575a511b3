/*
 * Keeps one report text per test as a LitePal row: testId is stored plain so rows can be ordered
 * by it, and testReport is AES-encrypted on save and decrypted on load.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class InternetReport extends DataSupport {
    private String testId;
    @Encrypt(algorithm = "AES")
    private String testReport;

    public static List<InternetReport> queryAllOrderByTestId(){
        return LitePalHelper.queryAll(InternetReport.class).orderBy("testId").getResultList();
    }

    public String getTestId(){
        return testId;
    }

    public String getTestReport(){
        return testReport;
    }

    public void setTestId(String testId){
        this.testId = testId;
    }

    public void setTestReport(String testReport){
        this.testReport = testReport;
    }
}
