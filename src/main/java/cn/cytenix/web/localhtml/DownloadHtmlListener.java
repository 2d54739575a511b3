package cn.cytenix.web.localhtml;

/**
 * Receives download progress from HtmlDownloadService. When the file list is empty, onStart(0)
 * comes first, followed by onDisNeedDownload.
 */
public interface DownloadHtmlListener {
    
    /**
     * 如果不需要启动下载，调用该方法
     * @param code 不需要下载码
     */
    void onDisNeedDownload(DisNeedDownloadCode code);
    
    /**
     * 开始下载文件
     * @param allCount 要下载文件数量
     */
    void onStart(int allCount);
    
    /**
     * 一个文件下载完成调用该方法
     * @param allCount：全部文件数量
     * @param download：已经下载数量
     * @param fileName：下载完成文件名称
     */
    void onDownload(int allCount, int download, String fileName);
    
    /**
     * 全部下载完成调用该方法
     */
    void onComplete();
    
    /**
     * 下载取消
     */
    void onCancel();

    /**
     * 解析数据错误
     */
    void onParsingDataError();
}
