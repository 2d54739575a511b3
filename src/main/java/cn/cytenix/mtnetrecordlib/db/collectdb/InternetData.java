/*
 * Records one web-access test as a LitePal row: the carrier and tested URL are AES-encrypted,
 * while timings, load size, averages, download speed and testId are stored as plain values.
 * Callers fill it through the setters, save it through DataSupport and read all rows back with
 * queryAllOrderByTestId, sorted by the text of testId.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class InternetData extends DataSupport {

    @Encrypt(algorithm = "AES")
    private String carrier;     // 运营商
    @Encrypt(algorithm = "AES")
    private String url;         // 测试网址
    /**
     * startTime, endTime and duration are stored independently; nothing here derives duration from
     * the two times or checks that they agree.
     */
    private long startTime;         // 开始时间
    private long endTime;           // 结束时间
    private long duration;          // 用时
    /**
     * loadSize is a long while the averages and download speed are ints; all are kept as given,
     * without unit conversion or range checks.
     */
    private long loadSize;
    private int averRoute;          // 平均路由
    private int averPingDelay;
    private int downloadSpeed;      // 下载速度
    private String testId;                 // 测试唯一标记

    /**
     * testId sorts as text, so for example "100" comes before "20".
     */
    public static List<InternetData> queryAllOrderByTestId(){
        return LitePalHelper.queryAll(InternetData.class).orderBy("testId").getResultList();
    }

    public int getAverPingDelay(){
        return averPingDelay;
    }

    public int getAverRoute(){
        return averRoute;
    }

    public String getCarrier(){
        return carrier;
    }

    public int getDownloadSpeed(){
        return downloadSpeed;
    }

    public long getDuration(){
        return duration;
    }

    public long getEndTime(){
        return endTime;
    }

    public long getLoadSize(){
        return loadSize;
    }

    public long getStartTime(){
        return startTime;
    }

    public String getTestId(){
        return testId;
    }

    public String getUrl(){
        return url;
    }


    public void setAverPingDelay(int averPingDelay){
        this.averPingDelay = averPingDelay;
    }

    public void setAverRoute(int averRoute){
        this.averRoute = averRoute;
    }

    public void setCarrier(String carrier){
        this.carrier = carrier;
    }

    public void setDownloadSpeed(int downloadSpeed){
        this.downloadSpeed = downloadSpeed;
    }

    public void setDuration(long duration){
        this.duration = duration;
    }

    public void setEndTime(long endTime){
        this.endTime = endTime;
    }

    public void setLoadSize(long loadSize){
        this.loadSize = loadSize;
    }

    public void setStartTime(long startTime){
        this.startTime = startTime;
    }

    public void setTestId(String testId){
        this.testId = testId;
    }

    public void setUrl(String url){
        this.url = url;
    }
}
