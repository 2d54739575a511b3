package cn.cytenix.web.eventbusobject;

/**
 * 本地H5资源复制结束的事件, success 表示复制是否成功。
 */
public class CopyFileFinishEvent {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
