/*
 * Bundles the paths, URLs and flags for loading local HTML and zip packages, along with three
 * listeners that can be changed after construction. The Builder constructor fills defaults from
 * the context, and the zip and unzip directories are derived from the sdcard directory chosen at
 * that point. The option fields are final and are copied once in build(), while the listeners
 * start null and are set on the built object. LoadHtmlUtils persists part of these fields and
 * rebuilds options through this Builder.
 */
package cn.cytenix.web.localhtml;

import android.content.Context;

import app.core.AppLogger;

import java.io.File;

import app.files.FileUtilsHelper;

public class LocalHtmlOptions {
    private final String htmlRootAssetsDirectory;
    private final String htmlSdcardDirectory;
    private final String zipSdcardDirectory;
    /**
     * Not persisted by LoadHtmlUtils, so restored options always get the Builder default of
     * htmlSdcardDirectory + "/mtweb" computed on the current device.
     */
    private final String unZipSdcardRootDirectory;
    private final String jsonFileName;
    private final String checkUpdateUrl;
    private final String downloadUrl;
    private final boolean multipleDownload;
    private final boolean isZip;
    private final String zipAssetsPath;
    private final String htmlFilePath;
    /**
     * Defaults to FileUtilsHelper.getVersion(context); because it is not persisted, restored
     * options take the version reported at restore time.
     */
    private final String versionName;
    private final String serverLocalDataFileName;
    /**
     * Defaults to true in the Builder constructor and is not persisted, so restored options always
     * carry true.
     */
    private final boolean isServerLocalDataFileNameIsEncrypt;
    /**
     * The Builder has no setters for the listeners; they are set after build() directly or through
     * LoadHtmlUtils, and they are not saved with the other options.
     */
    private CopyHtmlListener copyHtmlListener;
    private DownloadHtmlListener downloadHtmlListener;
    private CheckPermissionListener checkPermissionListener;

    private LocalHtmlOptions(Builder builder) {
        htmlRootAssetsDirectory = builder.htmlRootAssetsDirectory;
        htmlSdcardDirectory = builder.htmlSdcardDirectory;
        zipSdcardDirectory = builder.zipSdcardDirectory;
        unZipSdcardRootDirectory = builder.unZipSdcardRootDirectory;
        jsonFileName = builder.jsonFileName;
        checkUpdateUrl = builder.checkUpdateUrl;
        downloadUrl = builder.downloadUrl;
        multipleDownload = builder.multipleDownload;
        isZip = builder.isZip;
        zipAssetsPath = builder.zipAssetsPath;
        htmlFilePath = builder.htmlFilePath;
        versionName = builder.versionName;
        serverLocalDataFileName = builder.serverLocalDataFileName;
        isServerLocalDataFileNameIsEncrypt = builder.isServerLocalDataFileNameIsEncrypt;
    }

    public CheckPermissionListener getCheckPermissionListener() {
        return checkPermissionListener;
    }

    public void setCheckPermissionListener(CheckPermissionListener checkPermissionListener) {
        this.checkPermissionListener = checkPermissionListener;
    }
    public CopyHtmlListener getCopyHtmlListener() {
        return copyHtmlListener;
    }

    public void setCopyHtmlListener(CopyHtmlListener copyHtmlListener) {
        this.copyHtmlListener = copyHtmlListener;
    }

    public DownloadHtmlListener getDownloadHtmlListener() {
        return downloadHtmlListener;
    }

    public void setDownloadHtmlListener(DownloadHtmlListener downloadHtmlListener) {
        this.downloadHtmlListener = downloadHtmlListener;
    }

    public String getHtmlRootAssetsDirectory() {
        return htmlRootAssetsDirectory;
    }

    public String getHtmlSdcardDirectory() {
        return htmlSdcardDirectory;
    }

    public String getZipSdcardDirectory() {
        return zipSdcardDirectory;
    }

    public String getUnZipSdcardRootDirectory() {
        return unZipSdcardRootDirectory;
    }

    public String getJsonFileName() {
        return jsonFileName;
    }

    public String getCheckUpdateUrl() {
        return checkUpdateUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isMultipleDownload() {
        return multipleDownload;
    }

    public boolean isZip() {
        return isZip;
    }

    public String getZipAssetsPath() {
        return zipAssetsPath;
    }

    public String getHtmlFilePath() {
        return htmlFilePath;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getServerLocalDataFileName() {
        return serverLocalDataFileName;
    }

    public boolean isServerLocalDataFileNameIsEncrypt() {
        return isServerLocalDataFileNameIsEncrypt;
    }

    /**
     * Each setter overwrites one field and returns the same Builder for chaining. Fields that are
     * never set keep the constructor defaults, but htmlRootAssetsDirectory is initialised where it
     * is declared, before the constructor body runs.
     */
    public static class Builder {
        /**
         * Defaults to "cytenixH5". Options restored from preferences without this key get ""
         * instead.
         */
        private String htmlRootAssetsDirectory = LoadHtmlUtils.HTML_ROOT_ASSETS_DIRECTORY;
        private String htmlSdcardDirectory;
        private String zipSdcardDirectory;
        private String unZipSdcardRootDirectory;
        private String jsonFileName;
        private String checkUpdateUrl;
        private String downloadUrl;
        private boolean multipleDownload;
        private boolean isZip;
        private String zipAssetsPath;
        private String htmlFilePath;
        private String versionName;
        private String serverLocalDataFileName;
        private boolean isServerLocalDataFileNameIsEncrypt;

        /**
         * getExternalFilesDir returns null when external storage is unavailable. In that case the
         * base becomes the internal files directory itself, with no "_html" subfolder.
         */
        public Builder(Context context) {
            File outsideDirFile = context.getExternalFilesDir(LoadHtmlUtils.HTML_ROOT_SDCARD_DIRECTORY);
            if (outsideDirFile == null) {
                htmlSdcardDirectory = context.getFilesDir().getAbsolutePath();
            } else {
                htmlSdcardDirectory = outsideDirFile.getAbsolutePath();
            }
            // Logs the chosen cache directory so it can be checked at runtime.
            AppLogger.info("jdoe", "Web的页面缓存路径htmlSdcardDirectory:" + this.htmlSdcardDirectory);
            jsonFileName = LoadHtmlUtils.JSON_FILE_NAME;
            multipleDownload = false;
            isZip = true;
            zipAssetsPath = LoadHtmlUtils.HTML_ZIP_ASSETS_PATH;
            htmlFilePath = "";
            versionName = FileUtilsHelper.getVersion(context);
            // Both paths are fixed here from the default base. For example, if the base is
            // ".../files/_html", zip becomes ".../files/_html/zip" and unzip becomes
            // ".../files/_html/mtweb", and a later call to sdcardDirectory() does not move them.
            zipSdcardDirectory = htmlSdcardDirectory + "/zip";
            unZipSdcardRootDirectory = htmlSdcardDirectory + "/mtweb";
            serverLocalDataFileName = LoadHtmlUtils.HTML_ZIP_SERVER_LOCAL_DATA_FILENAME;
            isServerLocalDataFileNameIsEncrypt = true;
        }

        public Builder isServerLocalDataFileNameIsEncrypt(boolean isServerLocalDataFileNameIsEncrypt) {
            this.isServerLocalDataFileNameIsEncrypt = isServerLocalDataFileNameIsEncrypt;
            return this;
        }

        public Builder serverLocalDataFileName(String serverLocalDataFileName) {
            this.serverLocalDataFileName = serverLocalDataFileName;
            return this;
        }

        public Builder assetsRoot(String htmlRootAssetsDirectory) {
            this.htmlRootAssetsDirectory = htmlRootAssetsDirectory;
            return this;
        }

        public Builder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        /**
         * Changes only the base directory. Call zipSdcardDirectory() and
         * unZipSdcardRootDirectory() as well to keep them under the new base. A restore sets the
         * zip path again but not the unzip path.
         */
        public Builder sdcardDirectory(String htmlSdcardDirectory) {
            this.htmlSdcardDirectory = htmlSdcardDirectory;
            return this;
        }

        public Builder zipSdcardDirectory(String zipSdcardDirectory) {
            this.zipSdcardDirectory = zipSdcardDirectory;
            return this;
        }

        public Builder unZipSdcardRootDirectory(String unZipSdcardRootDirectory) {
            this.unZipSdcardRootDirectory = unZipSdcardRootDirectory;
            return this;
        }

        public Builder jsonFileName(String jsonFileName) {
            this.jsonFileName = jsonFileName;
            return this;
        }

        public Builder checkUpdateUrl(String checkUpdateUrl) {
            this.checkUpdateUrl = checkUpdateUrl;
            return this;
        }

        public Builder downloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder multipleDownload(boolean multipleDownload) {
            this.multipleDownload = multipleDownload;
            return this;
        }

        /**
         * Defaults to true. LoadHtmlUtils.getZipNameWithOutSuffix() returns "" when it is false.
         */
        public Builder isZip(boolean isZip) {
            this.isZip = isZip;
            return this;
        }

        /**
         * A path relative to assets. The default "zip/dist.zip" gives the derived name "dist".
         */
        public Builder zipPath(String zipAssetsPath) {
            this.zipAssetsPath = zipAssetsPath;
            return this;
        }

        /**
         * Sets htmlFilePath. The default is "", and a non-empty value is appended after the zip
         * base name, as in "dist/index.html".
         */
        public Builder htmlFlePath(String htmlFlePath) {
            this.htmlFilePath = htmlFlePath;
            return this;
        }

        /**
         * Copies every option field into a new object, so changing the Builder afterwards does not
         * alter options that were already built.
         */
        public LocalHtmlOptions build() {
            return new LocalHtmlOptions(this);
        }
    }
}
