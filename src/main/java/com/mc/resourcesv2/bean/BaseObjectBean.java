package com.mc.resourcesv2.bean;

import java.io.Serializable;

/**
 * Like BaseBean, but info is left as Gson parsed it (for replies whose info is a JSON value rather
 * than a string).
 */
public class BaseObjectBean implements Serializable {

    private String result;
    private Object info;

    public String getResult() {
        return result;
    }

    public Object getInfo() {
        return info;
    }
}
