package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 用户主题接口的返回
 */
public class RequestThemeColorBean implements Serializable {
    private int ret;
    private String theme;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
