package cn.cytenix.web.localhtml;

import java.util.List;

/**
 * Receives progress while the html resource package is copied, with one method per stage and
 * onError for any exception raised while copying.
 */
public interface CopyHtmlListener {
    
    /**
     * 开始复制
     */
    void onStart();
    
    /**
     * 完成解析json文件
     * @param count：数量
     * @param htmlList：资源包的html列表
     */
    void onParseJson(int count, List<String> htmlList);
    
    /**
     * 完成复制
     * @param allCount：全部文件数量
     * @param copyCount：已经复制数量
     * @param name：复制完成文件名称
     */
    void onCopy(int allCount, int copyCount, String name);
    
    /**
     * 全部复制完成
     */
    void onComplete();
    
    /**
     * 复制数据过程中产生异常
     * @param e：异常对象
     */
    void onError(Exception e);
}
