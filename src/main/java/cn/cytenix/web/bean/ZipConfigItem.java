/*
 * Describes one function's zip package as parsed by Gson: function name, scope, file name, size,
 * hash, modify time, parent directory and file entries. It also carries a ZipState that is
 * serialized along with the rest. The path helpers turn the zip file name into locations under
 * directories taken from the LoadHtmlUtils options: the download location of the zip, its unzip
 * directory, and the dist folder for single files. isSameConfig counts two items as the same when
 * function name and scope match.
 */
package cn.cytenix.web.bean;

import android.text.TextUtils;

import app.core.ValueConverter;
import files.PathUtils;
import cn.cytenix.web.localhtml.LoadHtmlUtils;
import cn.cytenix.web.localhtml.LocalHtmlOptions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 单个功能的Zip包配置项
 */
public class ZipConfigItem {
    @SerializedName("fileHash")
    private String fileHash;
    @SerializedName("fileInfoList")
    private List<FileInfoListItem> fileInfoList;
    @SerializedName("funcName")
    private String funcName;
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("parentDir")
    private String parentDir;
    @SerializedName("scope")
    private String scope;
    @SerializedName("zipFileName")
    private String zipFileName;
    @SerializedName("zipFileSize")
    private int zipFileSize;
    private ZipState zipState; //解压/下载状态

    public String getDownloadFilePathForZip() {
        String zipFileName = getZipFileName();
        // Needs the LoadHtmlUtils options to be set. The result is the zip download directory
        // joined with the zip file name.
        return PathUtils.joinPath(LoadHtmlUtils.getInstance().getOptions().getZipSdcardDirectory(), zipFileName);
    }

    public String getFileHash() {
        return fileHash;
    }

    public List<FileInfoListItem> getFileInfoList() {
        return fileInfoList;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getParentDir() {
        return parentDir;
    }

    /**
     * 单个Html文件的Url下载的文件路径
     */
    public String getRootPathForItemFiles() {
        // Needs a ZipState holding an unzip path. The result is that path followed by "dist".
        return PathUtils.joinPath(getZipState().getUnZipPath(), "dist");
    }

    public String getScope() {
        return scope;
    }

    public String getUnZipPath() {
        LocalHtmlOptions options = LoadHtmlUtils.getInstance().getOptions();
        // Builds a path from the file name when there is no state, or its unzip path is empty, and
        // options exist. In that case the name must contain '/'. For example, "shop/app.zip" gives
        // the unzip root joined with "shop".
        if ((getZipState() == null || TextUtils.isEmpty(getZipState().getUnZipPath())) && options != null) {
            String zipFileName = getZipFileName();
            return PathUtils.joinPath(options.getUnZipSdcardRootDirectory(), zipFileName.substring(0, zipFileName.indexOf('/')));
        } else {
            // Otherwise the unzip path stored in the state is returned as it is.
            return getZipState().getUnZipPath();
        }
    }

    public String getZipFileName() {
        return zipFileName;
    }

    public int getZipFileSize() {
        return zipFileSize;
    }

    public ZipState getZipState() {
        return zipState;
    }

    /**
     * 是否是相同的ZipConfigItem对象，功能名称和Scope相同
     */
    public boolean isSameConfig(ZipConfigItem item) {
        if (item == null) {
            return false;
        }
        // Only funcName and scope are compared, each passed through ValueConverter.toStringSafe.
        // Items whose hash, modify time or file name differ still count as the same.
        return ValueConverter.toStringSafe(getFuncName()).equals(ValueConverter.toStringSafe(item.getFuncName()))
                && ValueConverter.toStringSafe(getScope()).equals(ValueConverter.toStringSafe(item.getScope()));
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setFileInfoList(List<FileInfoListItem> fileInfoList) {
        this.fileInfoList = fileInfoList;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setParentDir(String parentDir) {
        this.parentDir = parentDir;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setZipFileName(String zipFileName) {
        this.zipFileName = zipFileName;
    }

    public void setZipFileSize(int zipFileSize) {
        this.zipFileSize = zipFileSize;
    }

    public void setZipState(ZipState zipState) {
        this.zipState = zipState;
    }
}
