package com.mc.resourcesv2.bean;

import java.io.Serializable;

/**
 * Reply of rm!getSpecialMarks.interface: result 0 means success, and info holds the marks as a JSON
 * string (or the error text).
 */
public class RouteBean implements Serializable {

    private int result;
    private String info;

    public int getResult() {
        return result;
    }

    public String getInfo() {
        return info;
    }
}
