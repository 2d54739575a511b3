/*
 * Links the local path of one downloaded HTML file to the zip config item it belongs to and to
 * that item's matching file-info entry. This lets a later step get from the file back to its
 * configuration.
 */
package cn.cytenix.web.bean;

/**
 * Html对应FileInfo数组结构，服务端下载的HTML文件的FILE
 */
public class HtmlFileInfoBean {

    private ZipConfigItem zipConfigItem;    //funcConfig的item
    private FileInfoListItem fileInfoListItem; //对应的fileInfos的item
    private String htmlFilePath;           //HTML的文件路径

    public FileInfoListItem getFileInfoListItem() {
        return fileInfoListItem;
    }

    public String getHtmlFilePath() {
        return htmlFilePath;
    }

    public ZipConfigItem getZipConfigItem() {
        return zipConfigItem;
    }

    public void setFileInfoListItem(FileInfoListItem fileInfoListItem) {
        this.fileInfoListItem = fileInfoListItem;
    }

    public void setHtmlFilePath(String htmlFilePath) {
        this.htmlFilePath = htmlFilePath;
    }

    public void setZipConfigItem(ZipConfigItem zipConfigItem) {
        this.zipConfigItem = zipConfigItem;
    }
}
