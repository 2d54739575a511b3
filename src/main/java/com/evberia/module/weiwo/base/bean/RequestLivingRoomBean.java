package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间接口的返回
 */
public class RequestLivingRoomBean implements Serializable {
    private int code;
    private List<LivingRoomBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<LivingRoomBean> getData() {
        return data;
    }

    public void setData(List<LivingRoomBean> data) {
        this.data = data;
    }
}
