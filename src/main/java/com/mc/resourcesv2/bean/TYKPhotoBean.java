package com.mc.resourcesv2.bean;

import java.io.Serializable;

/**
 * Reply of a photo upload: code 200 means success, and data holds the stored file (its filePath is
 * appended to the photo service address).
 */
public class TYKPhotoBean implements Serializable {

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
