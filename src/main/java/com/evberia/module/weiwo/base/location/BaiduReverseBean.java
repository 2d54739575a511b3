package com.evberia.module.weiwo.base.location;

import java.io.Serializable;

/**
 * 百度逆地理编码接口的返回
 */
public class BaiduReverseBean implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
