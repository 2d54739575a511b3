package com.mc.resourcesv2.bean;

import java.io.Serializable;

/**
 * Reply of the fibre, statistics and building calls (spcApi, optRes, resStat): code 200 means
 * success, msg is the server's text and data the payload as Gson parsed it.
 */
public class FiberCoreBean implements Serializable {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
