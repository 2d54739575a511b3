package cn.cytenix.multithreaddownload.bean;

/**
 * 下载文件的校验算法
 */
public enum FileMd5Type {
    MD5("MD5"),
    SHA256("SHA-256");

    public final String algorithm;

    FileMd5Type(String algorithm) {
        this.algorithm = algorithm;
    }
}
