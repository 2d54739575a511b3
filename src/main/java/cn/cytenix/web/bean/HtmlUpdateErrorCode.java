/*
 * Lists the result codes of an HTML package update, each with a numeric string code and a Chinese
 * description. Success is "1", and partial success and the failure cases run from "100" to "105".
 */
package cn.cytenix.web.bean;

public enum HtmlUpdateErrorCode {
    DOWNLOAD_SUCCESS("1", "下载成功"),
    DOWNLOAD_SUCCESS_PART("100", "下载完毕,部分下载失败(WIFI代理的情况下容易下载失败)"),
    NET_WORK("101", "网络错误"),
    SERVER("102", "接口异常"),
    DOWNLOAD_SERVER("103", "文件下载接口出错"),
    COPY("104", "复制文件失败"),
    UNZIP("105", "文件解压失败");

    private final String code;
    private final String describe;

    HtmlUpdateErrorCode(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }

    public String getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

}
