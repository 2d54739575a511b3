package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 会议分享链接接口的返回
 */
public class ShareUrlBean implements Serializable {
    private int ret;
    private String url;
    private String token;
    private String pin;
    private boolean haspin;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public boolean isHaspin() {
        return haspin;
    }

    public void setHaspin(boolean haspin) {
        this.haspin = haspin;
    }
}
