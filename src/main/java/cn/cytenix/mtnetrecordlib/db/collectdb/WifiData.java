/*
 * Stores one row of network test results per test id for LitePal. The results cover ping delay and
 * loss, web page download, HTTP download and upload with their speed and timing detail strings,
 * and video download and playback figures. URLs, detail strings and the test item list are
 * encrypted with AES on save, while testId and all numeric results stay plain.
 * queryAllOrderByTestId returns every row ordered by testId through LitePalHelper. The getters and
 * setters copy values in and out with no checks, so units and formats are whatever the caller
 * passes.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class WifiData extends DataSupport
{
    /**
     * Ordering uses the plain testId column. A text column sorts character by character, so for
     * example T10 comes before T9.
     */
    public static List<WifiData> queryAllOrderByTestId()
    {

        return LitePalHelper.queryAll(WifiData.class).orderBy("testId").getResultList();
    }

    public int getHttpDownloadDelay()
    {
        return httpDownloadDelay;
    }

    public long getHttpDownloadSize()
    {
        return httpDownloadSize;
    }

    public int getHttpDownloadSpeed()
    {
        return httpDownloadSpeed;
    }

    public String getHttpDownloadSpeedDetail()
    {
        return httpDownloadSpeedDetail;
    }

    public String getHttpDownloadTimeDetail()
    {
        return httpDownloadTimeDetail;
    }

    public String getHttpDownloadUrl()
    {
        return httpDownloadUrl;
    }

    public int getHttpUploadDelay()
    {
        return httpUploadDelay;
    }

    public long getHttpUploadSize()
    {
        return httpUploadSize;
    }

    public int getHttpUploadSpeed()
    {
        return httpUploadSpeed;
    }

    public String getHttpUploadSpeedDetail()
    {
        return httpUploadSpeedDetail;
    }

    public String getHttpUploadTimeDetail()
    {
        return httpUploadTimeDetail;
    }

    public String getHttpUploadUrl()
    {
        return httpUploadUrl;
    }

    public int getPageDownloadDelay()
    {
        return pageDownloadDelay;
    }

    public int getPageDownloadSize()
    {
        return pageDownloadSize;
    }

    public int getPageDownloadSpeed()
    {
        return pageDownloadSpeed;
    }

    public String getPageUrl()
    {
        return pageUrl;
    }

    public int getPingDelay()
    {
        return pingDelay;
    }

    public int getPingPacketLossRate()
    {
        return pingPacketLossRate;
    }

    public String getPingUrl()
    {
        return pingUrl;
    }

    public String getTestId()
    {
        return testId;
    }

    public String getTestItems()
    {
        return testItems;
    }

    public long getVideoDownloadDuration()
    {
        return videoDownloadDuration;
    }

    public long getVideoDownloadSize()
    {
        return videoDownloadSize;
    }

    public long getVideoDownloadSpeed()
    {
        return videoDownloadSpeed;
    }

    public int getVideoPlayFluency()
    {
        return videoPlayFluency;
    }

    public String getVideoUrl()
    {
        return videoUrl;
    }

    public long getVideofirstDelay()
    {
        return videofirstDelay;
    }

    public void setHttpDownloadDelay(int httpDownloadDelay)
    {
        this.httpDownloadDelay = httpDownloadDelay;
    }

    public void setHttpDownloadSize(long httpDownloadSize)
    {
        this.httpDownloadSize = httpDownloadSize;
    }

    public void setHttpDownloadSpeed(int httpDownloadSpeed)
    {
        this.httpDownloadSpeed = httpDownloadSpeed;
    }

    public void setHttpDownloadSpeedDetail(String httpDownloadSpeedDetail)
    {
        this.httpDownloadSpeedDetail = httpDownloadSpeedDetail;
    }

    public void setHttpDownloadTimeDetail(String httpDownloadTimeDetail)
    {
        this.httpDownloadTimeDetail = httpDownloadTimeDetail;
    }

    public void setHttpDownloadUrl(String httpDownloadUrl)
    {
        this.httpDownloadUrl = httpDownloadUrl;
    }

    public void setHttpUploadDelay(int httpUploadDelay)
    {
        this.httpUploadDelay = httpUploadDelay;
    }

    public void setHttpUploadSize(long httpUploadSize)
    {
        this.httpUploadSize = httpUploadSize;
    }

    public void setHttpUploadSpeed(int httpUploadSpeed)
    {
        this.httpUploadSpeed = httpUploadSpeed;
    }

    public void setHttpUploadSpeedDetail(String httpUploadSpeedDetail)
    {
        this.httpUploadSpeedDetail = httpUploadSpeedDetail;
    }

    public void setHttpUploadTimeDetail(String httpUploadTimeDetail)
    {
        this.httpUploadTimeDetail = httpUploadTimeDetail;
    }

    public void setHttpUploadUrl(String httpUploadUrl)
    {
        this.httpUploadUrl = httpUploadUrl;
    }

    public void setPageDownloadDelay(int pageDownloadDelay)
    {
        this.pageDownloadDelay = pageDownloadDelay;
    }

    public void setPageDownloadSize(int pageDownloadSize)
    {
        this.pageDownloadSize = pageDownloadSize;
    }

    public void setPageDownloadSpeed(int pageDownloadSpeed)
    {
        this.pageDownloadSpeed = pageDownloadSpeed;
    }

    public void setPageUrl(String pageUrl)
    {
        this.pageUrl = pageUrl;
    }

    public void setPingDelay(int pingDelay)
    {
        this.pingDelay = pingDelay;
    }

    public void setPingPacketLossRate(int pingPacketLossRate)
    {
        this.pingPacketLossRate = pingPacketLossRate;
    }

    public void setPingUrl(String pingUrl)
    {
        this.pingUrl = pingUrl;
    }

    public void setTestId(String testId)
    {
        this.testId = testId;
    }

    public void setTestItems(String testItems)
    {
        this.testItems = testItems;
    }

    public void setVideoDownloadDuration(long videoDownloadDuration)
    {
        this.videoDownloadDuration = videoDownloadDuration;
    }

    public void setVideoDownloadSize(long videoDownloadSize)
    {
        this.videoDownloadSize = videoDownloadSize;
    }

    public void setVideoDownloadSpeed(long videoDownloadSpeed)
    {
        this.videoDownloadSpeed = videoDownloadSpeed;
    }

    public void setVideoPlayFluency(int videoPlayFluency)
    {
        this.videoPlayFluency = videoPlayFluency;
    }

    public void setVideoUrl(String videoUrl)
    {
        this.videoUrl = videoUrl;
    }

    public void setVideofirstDelay(long videofirstDelay)
    {
        this.videofirstDelay = videofirstDelay;
    }

    /**
     * Plain text, which is the column queryAllOrderByTestId sorts on.
     */
    private String testId;

    /**
     * Delay fields are ints in milliseconds and read 0 when never set.
     */
    private int httpDownloadDelay;//HTTP下载时延 单位ms

    /**
     * HTTP and video sizes are longs, so transfers past 2,147,483,647 bytes still fit.
     */
    private long httpDownloadSize;//HTTP下载文件大小 单位byte
    private int httpDownloadSpeed;//HTTP下载平均速率 单位kbps

    /**
     * Splitting the listed sample on the pipe character gives six groups, one per name in the
     * list, and each group after the first is comma-separated again. Parse it only after LitePal
     * has decrypted it on read.
     */
    @Encrypt(algorithm = "AES")
    private String httpDownloadSpeedDetail;//吞吐率详情 结构：6|5,4,1,2|5,6,2,4|0,1,1,7|0,1,1,7|0,1,1,7（分别从左到右为：Min、Max、Avg、丢包率、都包序号、接收包序号）

    /**
     * The sample format has four timer values joined by the pipe character, in the listed order.
     */
    @Encrypt(algorithm = "AES")
    private String httpDownloadTimeDetail;//耗时详情 结构：erlang_get_timer|connect_timer|send_timer|recv_timer

    @Encrypt(algorithm = "AES")
    private String httpDownloadUrl;//HTTP下载URL

    /**
     * The upload fields repeat the download set with the same types and units.
     */
    private int httpUploadDelay;//HTTP上传时延 单位ms
    private long httpUploadSize;//HTTP上传文件大小 单位byte
    private int httpUploadSpeed;//HTTP上传平均速率 单位kbps

    /**
     * Same layout as httpDownloadSpeedDetail.
     */
    @Encrypt(algorithm = "AES")
    private String httpUploadSpeedDetail;//吞吐率详情 结构：6|5,4,1,2|5,6,2,4|0,1,1,7|0,1,1,7|0,1,1,7（分别从左到右为：Min、Max、Avg、丢包率、都包序号、接收包序号）

    @Encrypt(algorithm = "AES")
    private String httpUploadTimeDetail;//耗时详情 结构：erlang_get_timer|connect_timer|send_timer|recv_timer

    @Encrypt(algorithm = "AES")
    private String httpUploadUrl;//HTTP上传URL

    private int pageDownloadDelay;//网页下载时延 单位ms
    /**
     * Unlike the long HTTP and video sizes, this is an int, so it holds at most 2,147,483,647
     * bytes.
     */
    private int pageDownloadSize;//网页下载文件大小 单位byte
    private int pageDownloadSpeed;//网页下载平均速率
    @Encrypt(algorithm = "AES")
    private String pageUrl;//网页URL
    private int pingDelay;//Ping平均时延 单位ms
    /**
     * Whole-number percent, so a fractional loss such as 2.5 must be rounded before
     * setPingPacketLossRate.
     */
    private int pingPacketLossRate;//Ping丢包率 单位%
    @Encrypt(algorithm = "AES")
    private String pingUrl;//Ping URL
    @Encrypt(algorithm = "AES")
    private String testItems;//测试项
    /**
     * The four video figures carry no stated units; duration, size and speed are longs, while
     * fluency is an int.
     */
    private long videoDownloadDuration;//视频下载时长
    private long videoDownloadSize;//视频下载大小
    private long videoDownloadSpeed;//视频下载速率
    private int videoPlayFluency;//视频播放流畅率
    @Encrypt(algorithm = "AES")
    private String videoUrl;//视频URL
    private long videofirstDelay;//视频首缓冲时长

}
