package com.mc.resourcesv2.bean;

import java.io.Serializable;

/**
 * Reply of the REST calls ("module/action"): code 200 means success, msg is the server's text and
 * data is the payload as Gson parsed it (a map, a list or a plain value).
 */
public class UniversalBean implements Serializable {

    private int code;
    private String msg;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
