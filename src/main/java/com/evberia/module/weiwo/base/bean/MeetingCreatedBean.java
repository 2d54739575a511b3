package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 创建会议接口的返回
 */
public class MeetingCreatedBean implements Serializable {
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
