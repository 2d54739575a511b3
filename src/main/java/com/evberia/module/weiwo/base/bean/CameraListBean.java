package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 摄像头列表接口的返回
 */
public class CameraListBean implements Serializable {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String serialNumber;
        private String invitePassword;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getInvitePassword() {
            return invitePassword;
        }

        public void setInvitePassword(String invitePassword) {
            this.invitePassword = invitePassword;
        }
    }
}
