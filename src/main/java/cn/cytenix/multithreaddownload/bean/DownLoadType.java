package cn.cytenix.multithreaddownload.bean;

/**
 * 下载内容的类型: APK_CURRENT 为本应用的新版本安装包, 下载完成后可直接安装。
 */
public enum DownLoadType {
    APK_CURRENT
}
