/*
 * Holds one set of network test results as a LitePal table row, with each result kept as a string.
 * Every field except testId is marked for AES encryption, which LitePal applies when a row is
 * saved and undoes when it is read. Two static lookups fetch rows through LitePalHelper. One
 * returns every row ordered by testId, and the other returns the rows with a given testId. The
 * getters and setters only move values in and out of the fields; the database changes only when
 * the inherited DataSupport save or delete methods are called.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.HashMap;
import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport makes each instance a LitePal row, with save() and the other persistence
 * calls inherited, and each private field becomes a column.
 */
public class SubmitData extends DataSupport {

    private String testId;

    /**
     * From here down, LitePal stores each field as AES ciphertext and returns plain text when the
     * row is loaded. This class never checks the content or format of any of them, so a field that
     * was never set stays null.
     */
    @Encrypt(algorithm = "AES")
    private String mainInfo;

    @Encrypt(algorithm = "AES")
    private String neighInfo;

    @Encrypt(algorithm = "AES")
    private String cellswitchInfo;

    @Encrypt(algorithm = "AES")
    private String sampleTimeMain;

    @Encrypt(algorithm = "AES")
    private String httpDownloadResult;

    @Encrypt(algorithm = "AES")
    private String httpUploadResult;

    @Encrypt(algorithm = "AES")
    private String compositeResult;

    @Encrypt(algorithm = "AES")
    private String voiceResult;

    @Encrypt(algorithm = "AES")
    private String webSiteResult;

    @Encrypt(algorithm = "AES")
    private String videoResult;

    @Encrypt(algorithm = "AES")
    private String internetResult;

    @Encrypt(algorithm = "AES")
    private String pingResult;

    @Encrypt(algorithm = "AES")
    private String tcpingResult;

    @Encrypt(algorithm = "AES")
    private String dnsResult;

    @Encrypt(algorithm = "AES")
    private String csfbResult;

    @Encrypt(algorithm = "AES")
    private String ftpDownloadResult;

    @Encrypt(algorithm = "AES")
    private String ftpUploadResult;

    @Encrypt(algorithm = "AES")
    private String httpDelayResult;

    @Encrypt(algorithm = "AES")
    private String summaryInfo;

    @Encrypt(algorithm = "AES")
    private String summaryInfoDefault;

    @Encrypt(algorithm = "AES")
    private String portScanResult;

    @Encrypt(algorithm = "AES")
    private String routeResult;

    @Encrypt(algorithm = "AES")
    private String intelligentResult;

    @Encrypt(algorithm = "AES")
    private String wifiResult;

    @Encrypt(algorithm = "AES")
    private String customResult;

    @Encrypt(algorithm = "AES")
    private String routeInfoResult;

    @Encrypt(algorithm = "AES")
    private String networkInfoResult;


    /**
     * Reads every row and sorts by testId. Because testId is a String field, the order compares
     * text rather than numbers, so "10" sorts ahead of "9".
     */
    public static List<SubmitData> getAllSumbitDataListOrderByTestId() {
        return LitePalHelper.queryAll(SubmitData.class).orderBy("testId").getResultList();
    }

    /**
     * Returns a list rather than one row because nothing in this class stops several rows from
     * sharing a testId. Callers get every match, so zero, one or more results are all possible.
     */
    public static List<SubmitData> querySubmitDataByTestId(String testId) {
        // The map key is the field name testId, which the helper is given as the column to match.
        // The value is the argument as passed, with no empty or null check here.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("testId", testId);
        return LitePalHelper.queryByCondition(SubmitData.class, hashMap).getResultList();
    }

    /**
     * Getters return the in-memory value, either what a setter stored or what LitePal loaded and
     * decrypted; a field never set, or saved as null, comes back null.
     */
    public String getCellswitchInfo() {
        return cellswitchInfo;
    }

    public String getCompositeResult() {
        return compositeResult;
    }

    public String getCsfbResult() {
        return csfbResult;
    }

    public String getCustomResult() {
        return customResult;
    }

    public String getDnsResult() {
        return dnsResult;
    }

    public String getFtpDownloadResult() {
        return ftpDownloadResult;
    }

    public String getFtpUploadResult() {
        return ftpUploadResult;
    }

    public String getHttpDelayResult() {
        return httpDelayResult;
    }

    public String getHttpDownloadResult() {
        return httpDownloadResult;
    }

    public String getHttpUploadResult() {
        return httpUploadResult;
    }

    public String getIntelligentResult() {
        return intelligentResult;
    }

    public String getInternetResult() {
        return internetResult;
    }

    public String getMainInfo() {
        return mainInfo;
    }

    public String getNeighInfo() {
        return neighInfo;
    }

    public String getNetworkInfoResult() {
        return networkInfoResult;
    }

    public String getPingResult() {
        return pingResult;
    }

    public String getPortScanResult() {
        return portScanResult;
    }

    public String getRouteInfoResult() {
        return routeInfoResult;
    }

    public String getRouteResult() {
        return routeResult;
    }

    public String getSampleTimeMain() {
        return sampleTimeMain;
    }

    public String getSummaryInfo() {
        return summaryInfo;
    }

    public String getSummaryInfoDefault() {
        return summaryInfoDefault;
    }

    public String getTcpingResult() {
        return tcpingResult;
    }

    public String getTestId() {
        return testId;
    }

    public String getVideoResult() {
        return videoResult;
    }

    public String getVoiceResult() {
        return voiceResult;
    }

    public String getWebSiteResult() {
        return webSiteResult;
    }

    public String getWifiResult() {
        return wifiResult;
    }

    /**
     * Setters change only this object; the row in the database keeps its old value until save() is
     * called on the instance.
     */
    public void setCellswitchInfo(String cellswitchInfo) {
        this.cellswitchInfo = cellswitchInfo;
    }

    public void setCompositeResult(String compositeResult) {
        this.compositeResult = compositeResult;
    }

    public void setCsfbResult(String csfbResult) {
        this.csfbResult = csfbResult;
    }

    public void setCustomResult(String customResult) {
        this.customResult = customResult;
    }

    public void setDnsResult(String dnsResult) {
        this.dnsResult = dnsResult;
    }

    public void setFtpDownloadResult(String ftpDownloadResult) {
        this.ftpDownloadResult = ftpDownloadResult;
    }

    public void setFtpUploadResult(String ftpUploadResult) {
        this.ftpUploadResult = ftpUploadResult;
    }

    public void setHttpDelayResult(String httpDelayResult) {
        this.httpDelayResult = httpDelayResult;
    }

    public void setHttpDownloadResult(String httpDownloadResult) {
        this.httpDownloadResult = httpDownloadResult;
    }

    public void setHttpUploadResult(String httpUploadResult) {
        this.httpUploadResult = httpUploadResult;
    }

    public void setIntelligentResult(String intelligentResult) {
        this.intelligentResult = intelligentResult;
    }

    public void setInternetResult(String internetResult) {
        this.internetResult = internetResult;
    }

    public void setMainInfo(String mainInfo) {
        this.mainInfo = mainInfo;
    }

    public void setNeighInfo(String neighInfo) {
        this.neighInfo = neighInfo;
    }

    public void setNetworkInfoResult(String networkInfoResult) {
        this.networkInfoResult = networkInfoResult;
    }

    public void setPingResult(String pingResult) {
        this.pingResult = pingResult;
    }

    public void setPortScanResult(String portScanResult) {
        this.portScanResult = portScanResult;
    }

    public void setRouteInfoResult(String routeInfoResult) {
        this.routeInfoResult = routeInfoResult;
    }

    public void setRouteResult(String routeResult) {
        this.routeResult = routeResult;
    }

    public void setSampleTimeMain(String sampleTimeMain) {
        this.sampleTimeMain = sampleTimeMain;
    }

    public void setSummaryInfo(String summaryInfo) {
        this.summaryInfo = summaryInfo;
    }

    public void setSummaryInfoDefault(String summaryInfoDefault) {
        this.summaryInfoDefault = summaryInfoDefault;
    }

    public void setTcpingResult(String tcpingResult) {
        this.tcpingResult = tcpingResult;
    }

    /**
     * Changing testId on a saved object and saving again files the row under the new id, so
     * querySubmitDataByTestId with the old id will no longer find it.
     */
    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setVideoResult(String videoResult) {
        this.videoResult = videoResult;
    }

    public void setVoiceResult(String voiceResult) {
        this.voiceResult = voiceResult;
    }

    public void setWebSiteResult(String webSiteResult) {
        this.webSiteResult = webSiteResult;
    }

    public void setWifiResult(String wifiResult) {
        this.wifiResult = wifiResult;
    }
}
