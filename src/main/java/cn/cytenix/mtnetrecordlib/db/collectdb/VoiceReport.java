/*
 * Pairs a test id with its voice test report text, the report being encrypted with AES by LitePal.
 * queryAllOrderByTestId reads every row through LitePalHelper, ordered by the unencrypted testId
 * column.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class VoiceReport extends DataSupport
{
    public static List<VoiceReport> queryAllOrderByTestId()
    {

        return LitePalHelper.queryAll(VoiceReport.class).orderBy("testId").getResultList();
    }

    public String getTestId()
    {
        return testId;
    }

    public String getTestReport()
    {
        return testReport;
    }

    public void setTestId(String testId)
    {
        this.testId = testId;
    }

    public void setTestReport(String testReport)
    {
        this.testReport = testReport;
    }

    private String testId;

    @Encrypt(algorithm = "AES")
    private String testReport;
}
