/*
 * Holds the parameters of an FTP test: server address, port and login, upload and download paths,
 * and four slots that each pair a download file name with a download size and an upload size.
 * newConfigFromJson builds one from a JSON array row, using keyIndex to map each column header to
 * its position in that row. The rest of the class is plain getters and setters, and being
 * Serializable the object can be written with Java serialization.
 */
package cn.cytenix.mtnetrecordlib.bean.testconfig;

import app.core.AppLogger;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class FTPConfig implements Serializable {

    private String address;// FTP地址

    private int port;// FTP端口号

    private String userName;// FTP用户名

    private String password;// FTP密码

    private String serverName;// FTP服务器名称

    private String path;// FTP上传文件路径

    private String pathDownload;// FTP下载文件路径

    private int downloadSize1;// 下载文件大小

    private int downloadSize2;// 下载文件大小

    private int downloadSize3;// 下载文件大小

    private int downloadSize4;// 下载文件大小

    private int uploadSize1;// 上传文件大小

    private int uploadSize2;// 上传文件大小

    private int uploadSize3;// 上传文件大小

    private int uploadSize4;// 上传文件大小

    private String downloadFile1;// 下载文件名1

    private String downloadFile2;// 下载文件名2

    private String downloadFile3;// 下载文件名3

    private String downloadFile4;// 下载文件名4

    /**
     * 从条目中获取FTP测试参数
     */
    public static FTPConfig newConfigFromJson(JSONArray array, Map<String, Integer> keyIndex) {
        // Created before the try block, so a parse failure still returns this object, with the
        // fields set before the failure filled and the rest left null or 0.
        FTPConfig config = new FTPConfig();
        try {
            // getString throws JSONException when there is no value at the index, which ends the
            // sequence there; for example, a failure on the user name leaves only address and port
            // set. keyIndex.get returns null for a header missing from the map, and unboxing that
            // null throws NullPointerException, which this catch does not handle.
            config.setAddress(array.getString(keyIndex.get("FTP地址")));
            // optInt never throws; it gives 0 for a missing or non-numeric entry, so a blank port
            // cell yields port 0 instead of stopping the parse.
            config.setPort(array.optInt(keyIndex.get("FTP端口号")));
            config.setUserName(array.getString(keyIndex.get("FTP用户名")));
            config.setPassword(array.getString(keyIndex.get("FTP密码")));
            config.setServerName(array.getString(keyIndex.get("FTP服务器名称")));
            config.setPath(array.getString(keyIndex.get("FTP上传文件路径")));
            config.setPathDownload(array.getString(keyIndex.get("FTP下载文件路径")));
            // Slots are read in the order name, download size, upload size for slot 1 through slot
            // 4, so a failure on slot 2's name still leaves slot 1 complete.
            config.setDownloadFile1(array.getString(keyIndex.get("下载文件名1")));
            config.setDownloadSize1(array.optInt(keyIndex.get("下载文件大小1")));
            config.setUploadSize1(array.optInt(keyIndex.get("上传文件大小1")));
            config.setDownloadFile2(array.getString(keyIndex.get("下载文件名2")));
            config.setDownloadSize2(array.optInt(keyIndex.get("下载文件大小2")));
            config.setUploadSize2(array.optInt(keyIndex.get("上传文件大小2")));
            config.setDownloadFile3(array.getString(keyIndex.get("下载文件名3")));
            config.setDownloadSize3(array.optInt(keyIndex.get("下载文件大小3")));
            config.setUploadSize3(array.optInt(keyIndex.get("上传文件大小3")));
            config.setDownloadFile4(array.getString(keyIndex.get("下载文件名4")));
            config.setDownloadSize4(array.optInt(keyIndex.get("下载文件大小4")));
            config.setUploadSize4(array.optInt(keyIndex.get("上传文件大小4")));
        } catch (JSONException e) {
            // The failure is only logged; the caller receives a partly filled config with no sign
            // that parsing stopped early.
            AppLogger.exception("newConfigFromJson", "", e);
        }
        return config;
    }

    public String getAddress() {
        return address;
    }

    public String getDownloadFile1() {
        return downloadFile1;
    }

    public String getDownloadFile2() {
        return downloadFile2;
    }

    public String getDownloadFile3() {
        return downloadFile3;
    }

    public String getDownloadFile4() {
        return downloadFile4;
    }

    public int getDownloadSize1() {
        return downloadSize1;
    }

    public int getDownloadSize2() {
        return downloadSize2;
    }

    public int getDownloadSize3() {
        return downloadSize3;
    }

    public int getDownloadSize4() {
        return downloadSize4;
    }

    public String getPassword() {
        return password;
    }

    public String getPath() {
        return path;
    }

    public String getPathDownload() {
        return pathDownload;
    }

    /**
     * 0 when the port column was blank or not an integer, or when parsing stopped before reaching
     * it.
     */
    public int getPort() {
        return port;
    }

    public String getServerName() {
        return serverName;
    }

    public int getUploadSize1() {
        return uploadSize1;
    }

    public int getUploadSize2() {
        return uploadSize2;
    }

    public int getUploadSize3() {
        return uploadSize3;
    }

    public int getUploadSize4() {
        return uploadSize4;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDownloadFile1(String downloadFile1) {
        this.downloadFile1 = downloadFile1;
    }

    public void setDownloadFile2(String downloadFile2) {
        this.downloadFile2 = downloadFile2;
    }

    public void setDownloadFile3(String downloadFile3) {
        this.downloadFile3 = downloadFile3;
    }

    public void setDownloadFile4(String downloadFile4) {
        this.downloadFile4 = downloadFile4;
    }

    public void setDownloadSize1(int downloadSize1) {
        this.downloadSize1 = downloadSize1;
    }

    public void setDownloadSize2(int downloadSize2) {
        this.downloadSize2 = downloadSize2;
    }

    public void setDownloadSize3(int downloadSize3) {
        this.downloadSize3 = downloadSize3;
    }

    public void setDownloadSize4(int downloadSize4) {
        this.downloadSize4 = downloadSize4;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathDownload(String pathDownload) {
        this.pathDownload = pathDownload;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUploadSize1(int uploadSize1) {
        this.uploadSize1 = uploadSize1;
    }

    public void setUploadSize2(int uploadSize2) {
        this.uploadSize2 = uploadSize2;
    }

    public void setUploadSize3(int uploadSize3) {
        this.uploadSize3 = uploadSize3;
    }

    public void setUploadSize4(int uploadSize4) {
        this.uploadSize4 = uploadSize4;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
