package cn.cytenix.multithreaddownload.bean;

/**
 * 下载任务的结果: finish 为任务已结束(不论成败); error 为网络或文件异常; badHeader 为服务器返回了错误的响应码,
 * 响应内容在 badHeaderMessage; limit 为服务器限流(503); md5Pass 为文件校验通过(未要求校验时也为 true)。
 */
public class DownloadTaskState {
    private boolean finish;
    private boolean error;
    private boolean badHeader;
    private String badHeaderMessage;
    private boolean limit;
    private boolean md5Pass;

    public boolean isFinish() {
        return finish;
    }

    public boolean isError() {
        return error;
    }

    public boolean isBadHeader() {
        return badHeader;
    }

    public String getBadHeaderMessage() {
        return badHeaderMessage;
    }

    public boolean isLimit() {
        return limit;
    }

    public boolean isMd5Pass() {
        return md5Pass;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setBadHeader(boolean badHeader, String badHeaderMessage) {
        this.badHeader = badHeader;
        this.badHeaderMessage = badHeaderMessage;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
    }

    public void setMd5Pass(boolean md5Pass) {
        this.md5Pass = md5Pass;
    }

    @Override
    public String toString() {
        return "finish=" + finish + ",error=" + error + ",badHeader=" + badHeader + ",limit=" + limit + ",md5Pass=" + md5Pass;
    }
}
