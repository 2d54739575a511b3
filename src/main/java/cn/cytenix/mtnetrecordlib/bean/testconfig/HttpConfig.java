/*
 * Serializable set of a server name plus ping, download and upload addresses, filled through
 * setters; isConfigValid reports whether all four have been set.
 */
package cn.cytenix.mtnetrecordlib.bean.testconfig;

import java.io.Serializable;

public class HttpConfig implements Serializable {
    /**
     * 服务器名称
     */
    private String serverName;
    /**
     * ping服务器地址
     */
    private String pingUrl;
    /**
     * 下载服务器地址
     */
    private String downloadUrl;
    /**
     * 上传服务器地址
     */
    private String uploadUrl;

    public boolean isConfigValid() {
        // Checks only for null: an empty string or a malformed address counts as valid, while a
        // new object with nothing set is invalid.
        return serverName != null && pingUrl != null && downloadUrl != null && uploadUrl != null;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPingUrl() {
        return pingUrl;
    }

    public String getServerName() {
        return serverName;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPingUrl(String pingUrl) {
        this.pingUrl = pingUrl;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
