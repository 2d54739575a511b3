/*
 * Progress snapshot for one download: URL, file name, total length and length done. For example,
 * downLength 512 of totalLength 2048 is 25 percent.
 */
package cn.cytenix.web.eventbusobject;

public class DownloadFileProgressUpdateEvent {
    private String fileName;
    private long totalLength;
    private long downLength;
    private String url;


    public long getDownLength() {
        return downLength;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public String getUrl() {
        return url;
    }

    public void setDownLength(long downLength) {
        this.downLength = downLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
