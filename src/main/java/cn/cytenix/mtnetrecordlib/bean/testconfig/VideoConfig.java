package cn.cytenix.mtnetrecordlib.bean.testconfig;

import java.io.Serializable;

/**
 * 视频测试的视频配置
 */
public class VideoConfig implements Serializable {
    /**
     * 视频ID
     */
    private int id;
    /**
     * 视频名称
     */
    private String name;
    /**
     * 视频地址
     */
    private String videoUrl;
    /**
     * 播放时长
     */
    private long length;
    /**
     * 文件大小
     */
    private double size;

    public VideoConfig(int id, String name, String videoUrl, long length, double size) {
        this.id = id;
        this.name = name;
        this.videoUrl = videoUrl;
        this.length = length;
        this.size = size;
    }

    public int getId() {
        return id;
    }

    public long getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
