/*
 * Tracks the download and unzip progress of one zip package. It records whether the hash was
 * checked, whether the package came from the server, which file entries failed to download,
 * whether it needs unzipping, whether unzipping failed or finished, and where it was unpacked.
 */
package cn.cytenix.web.bean;

import java.util.List;

/**
 * Zip包的解压与下载状态
 */
public class ZipState {
    private boolean isCheckHash = false;//检测Hash
    private boolean isFromServerDownload;//是否从服务器下载
    private List<FileInfoListItem> fileInfoErrorList;//下载出错集合
    private boolean isNeedUnZip = false;  //是否需要解压
    private boolean isUnZipError = false; //是否出错
    private boolean isUnZipFinish = false;//是否解压完成
    private String unZipPath;

    public List<FileInfoListItem> getFileInfoErrorList() {
        return fileInfoErrorList;
    }

    public String getUnZipPath() {
        return unZipPath;
    }

    public boolean isCheckHash() {
        return isCheckHash;
    }

    public boolean isFromServerDownload() {
        return isFromServerDownload;
    }

    public boolean isNeedUnZip() {
        return isNeedUnZip;
    }

    public boolean isUnZipError() {
        return isUnZipError;
    }

    public boolean isUnZipFinish() {
        return isUnZipFinish;
    }


    /*重置状态*/
    public void restState() {
        // Marks the package as needing an unzip again and clears the finish and error flags. The
        // hash flag, server flag, error list and unzip path are left as they were.
        setNeedUnZip(true);
        setUnZipFinish(false);
        setUnZipError(false);
    }

    public void setCheckHash(boolean checkHash) {
        isCheckHash = checkHash;
    }

    public void setFileInfoErrorList(List<FileInfoListItem> fileInfoErrorList) {
        this.fileInfoErrorList = fileInfoErrorList;
    }

    public void setFromServerDownload(boolean fromServerDownload) {
        isFromServerDownload = fromServerDownload;
    }

    public void setNeedUnZip(boolean needUnZip) {
        isNeedUnZip = needUnZip;
    }

    public void setUnZipError(boolean unZipError) {
        isUnZipError = unZipError;
    }

    public void setUnZipFinish(boolean unZipFinish) {
        isUnZipFinish = unZipFinish;
    }

    public void setUnZipPath(String unZipPath) {
        this.unZipPath = unZipPath;
    }
}
