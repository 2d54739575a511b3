/*
 * Stores the results of one test run as a LitePal row: numeric measurements for voice, DNS, ping,
 * HTTP and FTP transfers, page loads and video, plus strings naming each target and holding detail
 * text. Every String field except testId and voiceNetType carries @Encrypt(algorithm = "AES"), so
 * LitePal writes those columns as ciphertext and decrypts them when rows are read back; numeric
 * fields are stored as plain values. Callers fill an instance through the setters and persist it
 * with the save and update methods inherited from DataSupport, and queryAllOrderByTestId reads
 * every stored row back ordered by testId.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * 自定义时延数据的存储实体。
 */

public class CustomData extends DataSupport {
    //以下列属性为当前存在的时延指标
    private String testId;
    /**
     * testId stays unencrypted because it is the column queryAllOrderByTestId orders on; testItems
     * below is encrypted, so a where clause or orderBy on it would compare stored ciphertext
     * rather than the value its getter returns.
     */
    @Encrypt(algorithm = "AES")
    private String testItems;

    /**
     * Voice results are plain ints that default to 0, so a record whose voice values were never
     * set reads back 0 here rather than null, and a measured 0 cannot be told apart from an unset
     * one by looking at the field alone.
     */
    private int voiceConnectRate;
    private int voiceDelay;
    //通过@Encrypt加密注解进行加密
    @Encrypt(algorithm = "AES")
    private String voicePhoneNumber;
    @Encrypt(algorithm = "AES")
    private String voiceConnectStr;
    /**
     * voiceNetType is the only voice string left unencrypted, so unlike voicePhoneNumber and
     * voiceConnectStr it can be filtered or sorted on directly in a query.
     */
    private String voiceNetType;
    /**
     * voiceVoNR, voiceEPSFB, voiceVoLTE and voiceCSFB are four independent int columns; nothing in
     * this class ties their values to one another or to voiceNetType.
     */
    private int voiceVoNR;
    private int voiceEPSFB;
    private int voiceVoLTE;
    private int voiceCSFB;
    private int voiceDialUpDelay;

    /**
     * dnsSuccessRate, like voiceConnectRate and pingPacketLossRate, is an int, so any rate held
     * here has no fractional part, and whatever scale the writer uses is kept as given because the
     * setters store values unchecked.
     */
    private int dnsParsingDelay;
    private int dnsSuccessRate;
    /**
     * dnsIp is kept as an encrypted string rather than a numeric address, so it is stored and
     * returned exactly as the caller formatted it.
     */
    @Encrypt(algorithm = "AES")
    private String dnsIp;
    @Encrypt(algorithm = "AES")
    private String dnsUrl;

    /**
     * Ping results keep two ints and one encrypted target string; as with DNS, the numbers stay
     * readable in the table while the target does not.
     */
    private int pingDelay;
    private int pingPacketLossRate;
    @Encrypt(algorithm = "AES")
    private String pingUrl;

    /**
     * HTTP download and upload share one layout: delay and speed as int, size as long so totals
     * above 2,147,483,647 still fit, and speed detail, time detail, URL and alias as encrypted
     * strings.
     */
    private int httpDownloadDelay;
    private int httpDownloadSpeed;
    private long httpDownloadSize;
    @Encrypt(algorithm = "AES")
    private String httpDownloadSpeedDetail;
    /**
     * The speed and time detail strings are opaque to this class: it neither builds nor parses
     * them, and each is saved as a single encrypted text column however long it grows.
     */
    @Encrypt(algorithm = "AES")
    private String httpDownloadTimeDetail;
    @Encrypt(algorithm = "AES")
    private String httpDownloadUrl;
    @Encrypt(algorithm = "AES")
    private String httpDownloadUrlAlias;

    /**
     * Upload fields mirror the download block above field for field, so a change to one
     * direction's columns usually needs the matching change here.
     */
    private int httpUploadDelay;
    private int httpUploadSpeed;
    private long httpUploadSize;
    @Encrypt(algorithm = "AES")
    private String httpUploadSpeedDetail;
    @Encrypt(algorithm = "AES")
    private String httpUploadTimeDetail;
    @Encrypt(algorithm = "AES")
    private String httpUploadUrl;
    @Encrypt(algorithm = "AES")
    private String httpUploadUrlAlias;

    /**
     * FTP fields repeat the HTTP layout with speed declared before size and delay; declaration
     * order does not matter to storage, since LitePal maps each field to a column by its name.
     */
    private int ftpDownloadSpeed;
    private long ftpDownloadSize;
    private int ftpDownloadDelay;
    @Encrypt(algorithm = "AES")
    private String ftpDownloadSpeedDetail;
    @Encrypt(algorithm = "AES")
    private String ftpDownloadTimeDetail;
    @Encrypt(algorithm = "AES")
    private String ftpDownloadUrl;
    @Encrypt(algorithm = "AES")
    private String ftpDownloadUrlAlias;
    /**
     * ftpUploadUrlAlias is declared among the download fields but is its own column and belongs
     * with ftpUploadUrl below; moving the declaration changes nothing stored.
     */
    @Encrypt(algorithm = "AES")
    private String ftpUploadUrlAlias;
    private int ftpUploadSpeed;
    private long ftpUploadSize;
    private int ftpUploadDelay;
    @Encrypt(algorithm = "AES")
    private String ftpUploadSpeedDetail;
    @Encrypt(algorithm = "AES")
    private String ftpUploadTimeDetail;
    @Encrypt(algorithm = "AES")
    private String ftpUploadUrl;

    /**
     * Page results keep pageDownloadSize as an int, unlike the long sizes of the HTTP, FTP and
     * video groups, so it holds at most 2,147,483,647 and a larger value would have to be narrowed
     * before setPageDownloadSize accepts it.
     */
    private int pageDownloadDelay;
    private int pageDownloadSpeed;
    private int pageDownloadSize;
    @Encrypt(algorithm = "AES")
    private String pageUrl;

    /**
     * Video URL and alias are encrypted like the other targets; the numeric video fields that
     * follow are not.
     */
    @Encrypt(algorithm = "AES")
    private String videoUrl;
    @Encrypt(algorithm = "AES")
    private String videoAlias;
    /**
     * videoDownloadSpeed is a long while every other speed in the class is an int, and
     * videoPlayFluency is the only int in this group.
     */
    private long videoDownloadSpeed;
    private long videoDownloadDuration;
    private long videoDownloadSize;
    private int videoPlayFluency;
    /**
     * videofirstDelay keeps its lowercase f; LitePal derives the column name from the field name,
     * so renaming it or any other field here changes the stored column and existing databases need
     * a schema upgrade to match.
     */
    private long videofirstDelay;

    /**
     * queryAllOrderByTestId() 查询全部记录并按testId排序
     **/
    public static List<CustomData> queryAllOrderByTestId() {
        // The sort runs on testId's stored text, so ids compare character by character: "10" comes
        // before "9" unless every id has the same width. Two rows sharing a testId both come back,
        // next to each other, in no fixed order between them.
        return LitePalHelper.queryAll(CustomData.class).orderBy("testId").getResultList();
    }

    /**
     * The getters below only return the field as held in memory; a String that was never set is
     * null and a number that was never set is 0.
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

    public String getFtpDownloadUrlAlias() {
        return ftpDownloadUrlAlias;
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

    public String getFtpUploadUrlAlias() {
        return ftpUploadUrlAlias;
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

    public String getHttpDownloadUrlAlias() {
        return httpDownloadUrlAlias;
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

    public String getHttpUploadUrlAlias() {
        return httpUploadUrlAlias;
    }

    public int getPageDownloadDelay() {
        return pageDownloadDelay;
    }

    /**
     * getPageDownloadSize is the only size getter returning int; the HTTP, FTP and video size
     * getters return long.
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

    public String getTestId() {
        return testId;
    }

    public String getTestItems() {
        return testItems;
    }

    public String getVideoAlias() {
        return videoAlias;
    }

    public long getVideoDownloadDuration() {
        return videoDownloadDuration;
    }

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
     * getVideofirstDelay and setVideofirstDelay keep the field's lowercase f; LitePal maps columns
     * from fields, not accessors, so renaming only these methods leaves storage unchanged.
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
     * Setters assign without validation and write nothing to the database; values are stored only
     * when save or an update runs. On update, LitePal skips fields still at their Java default, so
     * setting an int to 0 here and updating an existing row leaves the old column value unless
     * setToDefault names that column.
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

    public void setFtpDownloadUrlAlias(String ftpDownloadUrlAlias) {
        this.ftpDownloadUrlAlias = ftpDownloadUrlAlias;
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

    public void setFtpUploadUrlAlias(String ftpUploadUrlAlias) {
        this.ftpUploadUrlAlias = ftpUploadUrlAlias;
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

    public void setHttpDownloadUrlAlias(String httpDownloadUrlAlias) {
        this.httpDownloadUrlAlias = httpDownloadUrlAlias;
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

    public void setHttpUploadUrlAlias(String httpUploadUrlAlias) {
        this.httpUploadUrlAlias = httpUploadUrlAlias;
    }

    public void setPageDownloadDelay(int pageDownloadDelay) {
        this.pageDownloadDelay = pageDownloadDelay;
    }

    /**
     * Takes an int to match the field, so a caller holding a long size must narrow it before
     * calling.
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
     * No uniqueness is enforced on testId here, so saving two records with the same id stores two
     * rows.
     */
    public void setTestId(String testId) {
        this.testId = testId;
    }

    /**
     * The value is kept in plain text on this object; encryption applies only to what LitePal
     * writes to the testItems column.
     */
    public void setTestItems(String testItems) {
        this.testItems = testItems;
    }

    public void setVideoAlias(String videoAlias) {
        this.videoAlias = videoAlias;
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
     * The phone number stays readable in memory and in toString; only the stored column is
     * encrypted.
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

    @Override
    public String toString() {
        // Joins the fields in declaration order into one line, quoting String values and printing
        // an unset String as null; encrypted fields appear in the form this object holds them,
        // which for a loaded row is the decrypted text.
        return "CustomData{" +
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
                ", httpDownloadUrlAlias='" + httpDownloadUrlAlias + '\'' +
                ", httpUploadDelay=" + httpUploadDelay +
                ", httpUploadSpeed=" + httpUploadSpeed +
                ", httpUploadSize=" + httpUploadSize +
                ", httpUploadSpeedDetail='" + httpUploadSpeedDetail + '\'' +
                ", httpUploadTimeDetail='" + httpUploadTimeDetail + '\'' +
                ", httpUploadUrl='" + httpUploadUrl + '\'' +
                ", httpUploadUrlAlias='" + httpUploadUrlAlias + '\'' +
                ", ftpDownloadSpeed=" + ftpDownloadSpeed +
                ", ftpDownloadSize=" + ftpDownloadSize +
                ", ftpDownloadDelay=" + ftpDownloadDelay +
                ", ftpDownloadSpeedDetail='" + ftpDownloadSpeedDetail + '\'' +
                ", ftpDownloadTimeDetail='" + ftpDownloadTimeDetail + '\'' +
                ", ftpDownloadUrl='" + ftpDownloadUrl + '\'' +
                ", ftpDownloadUrlAlias='" + ftpDownloadUrlAlias + '\'' +
                ", ftpUploadUrlAlias='" + ftpUploadUrlAlias + '\'' +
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
                ", videoAlias='" + videoAlias + '\'' +
                ", videoDownloadSpeed=" + videoDownloadSpeed +
                ", videoDownloadDuration=" + videoDownloadDuration +
                ", videoDownloadSize=" + videoDownloadSize +
                ", videoPlayFluency=" + videoPlayFluency +
                ", videofirstDelay=" + videofirstDelay +
                '}';
    }
}
