package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 登录时长统计接口的返回
 */
public class UserDayLoginTimeBean implements Serializable {
    private int ret;
    private String data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
