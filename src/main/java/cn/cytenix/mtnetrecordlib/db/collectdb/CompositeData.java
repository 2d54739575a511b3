/*
 * Holds the results of one composite dial test as a LitePal row: voice call, DNS, ping, HTTP and
 * FTP transfer, web page and video figures, plus the test items. Because the class extends
 * DataSupport, each instance can be saved and loaded as a row whose columns are its fields. The
 * String fields marked for AES are stored as ciphertext and hold plaintext in memory after
 * loading. The static query reads every row sorted by testId. The getters and setters pass values
 * through with no checks, and toString joins most fields into one line.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * 综合拨测数据
 *
 */
public class CompositeData extends DataSupport {
    /**
     * Stored as plain text, unlike most other String fields, so queryAllOrderByTestId can sort on
     * the real values. The sort is by text, not by number: "10" comes before "9", and "2" comes
     * after "10". A null testId stays null in the row.
     */
    private String testId;

    /**
     * Rates are held as int, so a fractional value such as 99.5 has to be rounded or scaled by the
     * caller before it is set. The class does no range check, so negative or over-100 values are
     * stored as given.
     */
    private int voiceConnectRate; // 外呼成功率
    private int voiceDelay; // 拨号时延
    private int voiceDialUpDelay;// 接通时延
    /**
     * With AES, LitePal encrypts this String when the row is saved and decrypts it when the row is
     * read. A where condition on such a column is matched against the stored ciphertext, not the
     * plain value.
     */
    @Encrypt(algorithm = "AES")
    private String voicePhoneNumber; // 拨测号码
    @Encrypt(algorithm = "AES")
    private String voiceConnectStr; // 拨号失败原因
    private String voiceNetType; // 接通时网络
    /**
     * These four int fields carry no comment and no rules in this class. Whatever int the caller
     * sets is stored, and a field never set stays 0.
     */
    private int voiceVoNR;
    private int voiceEPSFB;
    private int voiceVoLTE;
    private int voiceCSFB;

    /**
     * DNS figures are ints like the voice figures, while the queried domain and the resolved IP
     * are encrypted text.
     */
    private int dnsParsingDelay; // dns解析时延
    private int dnsSuccessRate; // 解析成功率
    
    @Encrypt(algorithm = "AES")
    private String dnsIp; // dns对应ip地址
    @Encrypt(algorithm = "AES")
    private String dnsUrl;// 拨测域名
    
    /**
     * Ping results are ints; the target address is kept encrypted below.
     */
    private int pingDelay;// ping时延
    private int pingPacketLossRate;// ping丢包率

    @Encrypt(algorithm = "AES")
    private String pingUrl;// ping地址

    private int httpDownloadDelay; // http下载时延
    private int httpDownloadSpeed; // http下载速率
    /**
     * HTTP and FTP sizes are long, so values above 2,147,483,647 fit without overflow. The speeds
     * and delays beside them are int.
     */
    private long httpDownloadSize; // http下载大小

    /**
     * Each detail field is one encrypted string. Its inner format is whatever the writer builds;
     * nothing in this class splits or checks it.
     */
    @Encrypt(algorithm = "AES")
    private String httpDownloadSpeedDetail; // http下载详细速率
    @Encrypt(algorithm = "AES")
    private String httpDownloadTimeDetail; // http下载详细时间
    @Encrypt(algorithm = "AES")
    private String httpDownloadUrl; // http下载地址
    /**
     * The upload fields mirror the download fields above, with the same types and the same
     * encrypted detail strings.
     */
    private int httpUploadDelay; // http上传时延
    private int httpUploadSpeed; // http上传速率
    private long httpUploadSize; // http上传大小
    @Encrypt(algorithm = "AES")
    private String httpUploadSpeedDetail; // http上传详细速度
    @Encrypt(algorithm = "AES")
    private String httpUploadTimeDetail; // http上传详细时间
    @Encrypt(algorithm = "AES")
    private String httpUploadUrl; // http上传地址
    /**
     * The FTP fields repeat the HTTP layout. Field order only affects declaration; LitePal maps
     * each field by name.
     */
    private int ftpDownloadSpeed; // ftp下载速率
    private long ftpDownloadSize; // ftp下载大小
    /**
     * This int field has no comment. Like the other unset ints, it stays 0 unless a caller sets
     * it.
     */
    private int ftpDownloadDelay;
    @Encrypt(algorithm = "AES")
    private String ftpDownloadSpeedDetail; // ftp下载详细速度
    @Encrypt(algorithm = "AES")
    private String ftpDownloadTimeDetail; // ftp下载详细时间
    @Encrypt(algorithm = "AES")
    private String ftpDownloadUrl; // ftp下载地址
    private int ftpUploadSpeed; // ftp上传速率
    private long ftpUploadSize; // ftp上传大小
    private int ftpUploadDelay;
    @Encrypt(algorithm = "AES")
    private String ftpUploadSpeedDetail; // ftp上传详细速度
    @Encrypt(algorithm = "AES")
    private String ftpUploadTimeDetail; // ftp上传详细时间
    @Encrypt(algorithm = "AES")
    private String ftpUploadUrl; // ftp上传地址
    private int pageDownloadDelay; // 网页下载时延
    private int pageDownloadSpeed; // 网页下载速率
    /**
     * This size is an int, unlike the long sizes for HTTP, FTP and video. Any page size above
     * 2,147,483,647 cannot be held here.
     */
    private int pageDownloadSize; // 网页下载大小

    @Encrypt(algorithm = "AES")
    private String pageUrl; // 端到端页面地址
    @Encrypt(algorithm = "AES")
    private String videoUrl; // 端到端视频地址

    /**
     * Speed, duration, size and first-play delay are long, so large values fit. Fluency is an int.
     */
    private long videoDownloadSpeed; // 端到端页面下载速率
    private long videoDownloadDuration; // 端到端页面下载时延
    private long videoDownloadSize; // 端到端页面下载大小
    private int videoPlayFluency; // 端到端页面播放流畅度
    private long videofirstDelay; // 端到端页面首次播放时延

    /**
     * Kept encrypted like the URLs. This class never parses its contents.
     */
    @Encrypt(algorithm = "AES")
    private String testItems; // 测试项目

    /**
     * Loads every saved row of this type through LitePalHelper, sorts it by the testId column, and
     * returns the result as a list. The sort happens on stored text (see testId), so
     * numeric-looking ids sort as strings. AES-marked fields in the returned objects hold
     * plaintext.
     */
    public static List<CompositeData> queryAllOrderByTestId() {
        return LitePalHelper.queryAll(CompositeData.class).orderBy("testId").getResultList();
    }

    /**
     * The getters below return fields as they are. String getters return null for fields never set
     * or never loaded, and int or long getters return 0.
     */
    public String getDnsIp() {
        return dnsIp;
    }

    public int getDnsParsingDelay() {
        return dnsParsingDelay;
    }

    public int getDnsSuccessRate() {
        return dnsSuccessRate;
    }

    public String getDnsUrl() {
        return dnsUrl;
    }

    public int getFtpDownloadDelay() {
        return ftpDownloadDelay;
    }

    public long getFtpDownloadSize() {
        return ftpDownloadSize;
    }

    public int getFtpDownloadSpeed() {
        return ftpDownloadSpeed;
    }

    public String getFtpDownloadSpeedDetail() {
        return ftpDownloadSpeedDetail;
    }

    public String getFtpDownloadTimeDetail() {
        return ftpDownloadTimeDetail;
    }

    public String getFtpDownloadUrl() {
        return ftpDownloadUrl;
    }

    public int getFtpUploadDelay() {
        return ftpUploadDelay;
    }

    public long getFtpUploadSize() {
        return ftpUploadSize;
    }

    public int getFtpUploadSpeed() {
        return ftpUploadSpeed;
    }

    public String getFtpUploadSpeedDetail() {
        return ftpUploadSpeedDetail;
    }

    public String getFtpUploadTimeDetail() {
        return ftpUploadTimeDetail;
    }

    public String getFtpUploadUrl() {
        return ftpUploadUrl;
    }

    public int getHttpDownloadDelay() {
        return httpDownloadDelay;
    }

    public long getHttpDownloadSize() {
        return httpDownloadSize;
    }

    public int getHttpDownloadSpeed() {
        return httpDownloadSpeed;
    }

    public String getHttpDownloadSpeedDetail() {
        return httpDownloadSpeedDetail;
    }

    public String getHttpDownloadTimeDetail() {
        return httpDownloadTimeDetail;
    }

    public String getHttpDownloadUrl() {
        return httpDownloadUrl;
    }

    public int getHttpUploadDelay() {
        return httpUploadDelay;
    }

    public long getHttpUploadSize() {
        return httpUploadSize;
    }

    public int getHttpUploadSpeed() {
        return httpUploadSpeed;
    }

    public String getHttpUploadSpeedDetail() {
        return httpUploadSpeedDetail;
    }

    public String getHttpUploadTimeDetail() {
        return httpUploadTimeDetail;
    }

    public String getHttpUploadUrl() {
        return httpUploadUrl;
    }

    public int getPageDownloadDelay() {
        return pageDownloadDelay;
    }

    /**
     * Returns an int, so callers that add it to the long sizes get an int promoted to long. No
     * truncation happens on that side.
     */
    public int getPageDownloadSize() {
        return pageDownloadSize;
    }

    public int getPageDownloadSpeed() {
        return pageDownloadSpeed;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getPingDelay() {
        return pingDelay;
    }

    public int getPingPacketLossRate() {
        return pingPacketLossRate;
    }

    public String getPingUrl() {
        return pingUrl;
    }

    /**
     * Null until setTestId is called or a row is loaded. Code that sorts or groups by this value
     * must handle null.
     */
    public String getTestId() {
        return testId;
    }

    public String getTestItems() {
        return testItems;
    }

    public long getVideoDownloadDuration() {
        return videoDownloadDuration;
    }

    /**
     * A long value, like the other video figures except fluency.
     */
    public long getVideoDownloadSize() {
        return videoDownloadSize;
    }

    public long getVideoDownloadSpeed() {
        return videoDownloadSpeed;
    }

    public int getVideoPlayFluency() {
        return videoPlayFluency;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Keeps the lower-case "first" of the field name, so the LitePal column and any code that
     * refers to this field by name use that spelling.
     */
    public long getVideofirstDelay() {
        return videofirstDelay;
    }

    public int getVoiceCSFB() {
        return voiceCSFB;
    }

    public int getVoiceConnectRate() {
        return voiceConnectRate;
    }

    public String getVoiceConnectStr() {
        return voiceConnectStr;
    }

    public int getVoiceDelay() {
        return voiceDelay;
    }

    public int getVoiceDialUpDelay() {
        return voiceDialUpDelay;
    }

    public int getVoiceEPSFB() {
        return voiceEPSFB;
    }

    public String getVoiceNetType() {
        return voiceNetType;
    }

    /**
     * Once the row is loaded, this returns the decrypted number; the ciphertext exists only in the
     * stored column.
     */
    public String getVoicePhoneNumber() {
        return voicePhoneNumber;
    }

    public int getVoiceVoLTE() {
        return voiceVoLTE;
    }

    public int getVoiceVoNR() {
        return voiceVoNR;
    }

    /**
     * The setters only assign the field; nothing is written until the object is saved. On a
     * LitePal update(), setting a field to its default (0 or null) does not write it back;
     * setToDefault is needed for that.
     */
    public void setDnsIp(String dnsIp) {
        this.dnsIp = dnsIp;
    }

    public void setDnsParsingDelay(int dnsParsingDelay) {
        this.dnsParsingDelay = dnsParsingDelay;
    }

    public void setDnsSuccessRate(int dnsSuccessRate) {
        this.dnsSuccessRate = dnsSuccessRate;
    }

    public void setDnsUrl(String dnsUrl) {
        this.dnsUrl = dnsUrl;
    }

    public void setFtpDownloadDelay(int ftpDownloadDelay) {
        this.ftpDownloadDelay = ftpDownloadDelay;
    }

    public void setFtpDownloadSize(long ftpDownloadSize) {
        this.ftpDownloadSize = ftpDownloadSize;
    }

    public void setFtpDownloadSpeed(int ftpDownloadSpeed) {
        this.ftpDownloadSpeed = ftpDownloadSpeed;
    }

    public void setFtpDownloadSpeedDetail(String ftpDownloadSpeedDetail) {
        this.ftpDownloadSpeedDetail = ftpDownloadSpeedDetail;
    }

    public void setFtpDownloadTimeDetail(String ftpDownloadTimeDetail) {
        this.ftpDownloadTimeDetail = ftpDownloadTimeDetail;
    }

    public void setFtpDownloadUrl(String ftpDownloadUrl) {
        this.ftpDownloadUrl = ftpDownloadUrl;
    }

    public void setFtpUploadDelay(int ftpUploadDelay) {
        this.ftpUploadDelay = ftpUploadDelay;
    }

    public void setFtpUploadSize(long ftpUploadSize) {
        this.ftpUploadSize = ftpUploadSize;
    }

    public void setFtpUploadSpeed(int ftpUploadSpeed) {
        this.ftpUploadSpeed = ftpUploadSpeed;
    }

    public void setFtpUploadSpeedDetail(String ftpUploadSpeedDetail) {
        this.ftpUploadSpeedDetail = ftpUploadSpeedDetail;
    }

    public void setFtpUploadTimeDetail(String ftpUploadTimeDetail) {
        this.ftpUploadTimeDetail = ftpUploadTimeDetail;
    }

    public void setFtpUploadUrl(String ftpUploadUrl) {
        this.ftpUploadUrl = ftpUploadUrl;
    }

    public void setHttpDownloadDelay(int httpDownloadDelay) {
        this.httpDownloadDelay = httpDownloadDelay;
    }

    public void setHttpDownloadSize(long httpDownloadSize) {
        this.httpDownloadSize = httpDownloadSize;
    }

    public void setHttpDownloadSpeed(int httpDownloadSpeed) {
        this.httpDownloadSpeed = httpDownloadSpeed;
    }

    public void setHttpDownloadSpeedDetail(String httpDownloadSpeedDetail) {
        this.httpDownloadSpeedDetail = httpDownloadSpeedDetail;
    }

    public void setHttpDownloadTimeDetail(String httpDownloadTimeDetail) {
        this.httpDownloadTimeDetail = httpDownloadTimeDetail;
    }

    public void setHttpDownloadUrl(String httpDownloadUrl) {
        this.httpDownloadUrl = httpDownloadUrl;
    }

    public void setHttpUploadDelay(int httpUploadDelay) {
        this.httpUploadDelay = httpUploadDelay;
    }

    public void setHttpUploadSize(long httpUploadSize) {
        this.httpUploadSize = httpUploadSize;
    }

    public void setHttpUploadSpeed(int httpUploadSpeed) {
        this.httpUploadSpeed = httpUploadSpeed;
    }

    public void setHttpUploadSpeedDetail(String httpUploadSpeedDetail) {
        this.httpUploadSpeedDetail = httpUploadSpeedDetail;
    }

    public void setHttpUploadTimeDetail(String httpUploadTimeDetail) {
        this.httpUploadTimeDetail = httpUploadTimeDetail;
    }

    public void setHttpUploadUrl(String httpUploadUrl) {
        this.httpUploadUrl = httpUploadUrl;
    }

    public void setPageDownloadDelay(int pageDownloadDelay) {
        this.pageDownloadDelay = pageDownloadDelay;
    }

    /**
     * Takes an int, so a caller holding a long size must narrow it. Values above 2,147,483,647
     * wrap when cast.
     */
    public void setPageDownloadSize(int pageDownloadSize) {
        this.pageDownloadSize = pageDownloadSize;
    }

    public void setPageDownloadSpeed(int pageDownloadSpeed) {
        this.pageDownloadSpeed = pageDownloadSpeed;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPingDelay(int pingDelay) {
        this.pingDelay = pingDelay;
    }

    public void setPingPacketLossRate(int pingPacketLossRate) {
        this.pingPacketLossRate = pingPacketLossRate;
    }

    public void setPingUrl(String pingUrl) {
        this.pingUrl = pingUrl;
    }

    /**
     * Changing the id after saving changes where the row falls in queryAllOrderByTestId once the
     * change is saved.
     */
    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setTestItems(String testItems) {
        this.testItems = testItems;
    }

    public void setVideoDownloadDuration(long videoDownloadDuration) {
        this.videoDownloadDuration = videoDownloadDuration;
    }

    public void setVideoDownloadSize(long videoDownloadSize) {
        this.videoDownloadSize = videoDownloadSize;
    }

    public void setVideoDownloadSpeed(long videoDownloadSpeed) {
        this.videoDownloadSpeed = videoDownloadSpeed;
    }

    public void setVideoPlayFluency(int videoPlayFluency) {
        this.videoPlayFluency = videoPlayFluency;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The setter name follows the field's spelling, with "first" in lower case.
     */
    public void setVideofirstDelay(long videofirstDelay) {
        this.videofirstDelay = videofirstDelay;
    }

    public void setVoiceCSFB(int voiceCSFB) {
        this.voiceCSFB = voiceCSFB;
    }

    public void setVoiceConnectRate(int voiceConnectRate) {
        this.voiceConnectRate = voiceConnectRate;
    }

    public void setVoiceConnectStr(String voiceConnectStr) {
        this.voiceConnectStr = voiceConnectStr;
    }

    public void setVoiceDelay(int voiceDelay) {
        this.voiceDelay = voiceDelay;
    }

    public void setVoiceDialUpDelay(int voiceDialUpDelay) {
        this.voiceDialUpDelay = voiceDialUpDelay;
    }

    public void setVoiceEPSFB(int voiceEPSFB) {
        this.voiceEPSFB = voiceEPSFB;
    }

    public void setVoiceNetType(String voiceNetType) {
        this.voiceNetType = voiceNetType;
    }

    /**
     * Stored encrypted on save; the plain value stays in this object until it is discarded.
     */
    public void setVoicePhoneNumber(String voicePhoneNumber) {
        this.voicePhoneNumber = voicePhoneNumber;
    }

    public void setVoiceVoLTE(int voiceVoLTE) {
        this.voiceVoLTE = voiceVoLTE;
    }

    public void setVoiceVoNR(int voiceVoNR) {
        this.voiceVoNR = voiceVoNR;
    }

    /**
     * Builds one line of name=value pairs. String fields are wrapped in single quotes, and a null
     * prints as the word null.
     */
    @Override
    public String toString() {
        // Encrypted fields appear here as plaintext, because they are read from the in-memory
        // fields. voiceDialUpDelay is not among the listed pairs.
        return "CompositeData{" +
                "testId='" + testId + '\'' +
                ", testItems='" + testItems + '\'' +
                ", voiceConnectRate=" + voiceConnectRate +
                ", voiceDelay=" + voiceDelay +
                ", voicePhoneNumber='" + voicePhoneNumber + '\'' +
                ", voiceConnectStr='" + voiceConnectStr + '\'' +
                ", voiceNetType='" + voiceNetType + '\'' +
                ", voiceVoNR=" + voiceVoNR +
                ", voiceEPSFB=" + voiceEPSFB +
                ", voiceVoLTE=" + voiceVoLTE +
                ", voiceCSFB=" + voiceCSFB +
                ", dnsParsingDelay=" + dnsParsingDelay +
                ", dnsSuccessRate=" + dnsSuccessRate +
                ", dnsIp='" + dnsIp + '\'' +
                ", dnsUrl='" + dnsUrl + '\'' +
                ", pingDelay=" + pingDelay +
                ", pingPacketLossRate=" + pingPacketLossRate +
                ", pingUrl='" + pingUrl + '\'' +
                ", httpDownloadDelay=" + httpDownloadDelay +
                ", httpDownloadSpeed=" + httpDownloadSpeed +
                ", httpDownloadSize=" + httpDownloadSize +
                ", httpDownloadSpeedDetail='" + httpDownloadSpeedDetail + '\'' +
                ", httpDownloadTimeDetail='" + httpDownloadTimeDetail + '\'' +
                ", httpDownloadUrl='" + httpDownloadUrl + '\'' +
                ", httpUploadDelay=" + httpUploadDelay +
                ", httpUploadSpeed=" + httpUploadSpeed +
                ", httpUploadSize=" + httpUploadSize +
                ", httpUploadSpeedDetail='" + httpUploadSpeedDetail + '\'' +
                ", httpUploadTimeDetail='" + httpUploadTimeDetail + '\'' +
                ", httpUploadUrl='" + httpUploadUrl + '\'' +
                ", ftpDownloadSpeed=" + ftpDownloadSpeed +
                ", ftpDownloadSize=" + ftpDownloadSize +
                ", ftpDownloadDelay=" + ftpDownloadDelay +
                ", ftpDownloadSpeedDetail='" + ftpDownloadSpeedDetail + '\'' +
                ", ftpDownloadTimeDetail='" + ftpDownloadTimeDetail + '\'' +
                ", ftpDownloadUrl='" + ftpDownloadUrl + '\'' +
                ", ftpUploadSpeed=" + ftpUploadSpeed +
                ", ftpUploadSize=" + ftpUploadSize +
                ", ftpUploadDelay=" + ftpUploadDelay +
                ", ftpUploadSpeedDetail='" + ftpUploadSpeedDetail + '\'' +
                ", ftpUploadTimeDetail='" + ftpUploadTimeDetail + '\'' +
                ", ftpUploadUrl='" + ftpUploadUrl + '\'' +
                ", pageDownloadDelay=" + pageDownloadDelay +
                ", pageDownloadSpeed=" + pageDownloadSpeed +
                ", pageDownloadSize=" + pageDownloadSize +
                ", pageUrl='" + pageUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoDownloadSpeed=" + videoDownloadSpeed +
                ", videoDownloadDuration=" + videoDownloadDuration +
                ", videoDownloadSize=" + videoDownloadSize +
                ", videoPlayFluency=" + videoPlayFluency +
                ", videofirstDelay=" + videofirstDelay +
                '}';
    }
}
