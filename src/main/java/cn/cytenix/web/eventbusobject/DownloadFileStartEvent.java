package cn.cytenix.web.eventbusobject;

/**
 * 文件开始下载的事件, fileName 为下载保存的路径。
 */
public class DownloadFileStartEvent {
    private String fileName;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
