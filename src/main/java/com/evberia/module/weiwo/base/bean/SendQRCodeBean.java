package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 扫码登录接口的返回
 */
public class SendQRCodeBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
