/*
 * Stores the subjective part of a test as a LitePal row keyed by testId: a numeric score kept
 * plain, plus satisfaction, test type and URL, which LitePal AES-encrypts on save and decrypts on
 * load. Rows are read back in bulk, ordered by the text of testId.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class InternetOther extends DataSupport {

    private String testId;                         // 测试唯一标记
    /**
     * score accepts any int; the class enforces no scale or range.
     */
    private int score;                     //主观评价，评分
    @Encrypt(algorithm = "AES")
    private String satisfaction;                   // 主观评价，满意度
    @Encrypt(algorithm = "AES")
    private String testType;                    // 测试类型
    @Encrypt(algorithm = "AES")
    private String url;


    /**
     * Same pattern as the other collectdb tables: the whole table through LitePalHelper, sorted by
     * testId.
     */
    public static List<InternetOther> queryAllOrderByTestId(){
        return LitePalHelper.queryAll(InternetOther.class).orderBy("testId").getResultList();
    }

    public String getSatisfaction(){
        return satisfaction;
    }

    public int getScore(){
        return score;
    }

    public String getTestId(){
        return testId;
    }

    public String getTestType(){
        return testType;
    }

    public String getUrl(){
        return url;
    }

    public void setSatisfaction(String satisfaction){
        this.satisfaction = satisfaction;
    }

    public void setScore(int score){
        this.score = score;
    }

    public void setTestId(String testId){
        this.testId = testId;
    }

    public void setTestType(String testType){
        this.testType = testType;
    }

    public void setUrl(String url){
        this.url = url;
    }

}
