package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 应用商城轮播图
 */
public class AppLunBoBeans implements Serializable {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
