package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 首页 banner
 */
public class BannerBean implements Serializable {
    private int ret;
    private String code;
    private String title;
    private String url;
    private String link;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
