/*
 * Reasons a download run does not start or ends early, each paired with a message for display. The
 * download service in this package reports VERSION_NOT_UPDATE_FILE and NETWORK_ERROR.
 */
package cn.cytenix.web.localhtml;

/**
 * 不需要启动下载码
 */
public enum DisNeedDownloadCode {
    
    /**
     * 当前APP版本与服务器版本不一致
     */
    VERSION_NO_SAME("当前APP版本与服务器版本不一致!"),
    
    /**
     * 本地文件已经是最新的
     */
    VERSION_HAS_UPDATE("本地文件已经是最新!"),

    /**
     * 需要更新的文件列表为空
     */
    VERSION_NOT_UPDATE_FILE("需要更新的文件列表为空!"),
    
    /**
     * 服务器异常
     */
    SERVER_ERROR("接口异常!"),
    
    /**
     * 网络错误
     */
    NETWORK_ERROR("网络错误!");
    
    // 成员变量
    private String name;
    
    // 构造方法
    private DisNeedDownloadCode(String name) {
        this.name = name;
    }
    
    /**
     * Returns the display message, which differs from the constant's name().
     */
    public String getName() {
        return name;
    }
}
