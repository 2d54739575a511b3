package com.mc.resourcesv2.bean;

import java.io.Serializable;

/**
 * Reply of the older "xxx!yyy.interface" calls: result "0" means success, and info holds the
 * payload as a JSON string (or the error text when result is not "0").
 */
public class BaseBean implements Serializable {

    private String result;
    private String info;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
