package cn.cytenix.web.bean;

/**
 * A picked or saved file as it is reported to the page (FileUtilsHelper.buildFileInfoList and
 * sendFileResult).
 */
public class FileInfoBean {
    public String fileName;
    public String filePath;
    public long fileSize;
    public String fileType;
}
