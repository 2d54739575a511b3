package cn.cytenix.web.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Zip包配置项中的单个文件: 相对路径、哈希和大小(字节)
 */
public class FileInfoListItem {
    @SerializedName("hash")
    private String hash;
    @SerializedName("path")
    private String path;
    @SerializedName("size")
    private int size;

    public String getHash() {
        return hash;
    }

    public String getPath() {
        return path;
    }

    public int getSize() {
        return size;
    }
}
