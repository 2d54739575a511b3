/*
 * Result of a file download: the source URL, the local file name and a type code, SUCCESS or FAIL.
 */
package cn.cytenix.web.eventbusobject;

import java.io.File;

public class DownloadFileFinishEvent {
    public final static int SUCCESS = 1;
    public final static int FAIL = 2;
    private String url;
    private String fileName;
    private int type;

    public String getFileName() {
        return fileName;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stricter than isSuccess: it also needs fileName to name an existing, non-empty regular file.
     * fileName must be set first, because new File(null) throws NullPointerException.
     */
    public boolean isDownLoadFileSuccess() {
        File file = new File(fileName);
        return isSuccess() && file.exists() && file.isFile() && file.length() > 0;
    }

    public boolean isSuccess() {
        return getType() == SUCCESS;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
