package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 待处理信息接口的返回
 */
public class MeetingResourceBean implements Serializable {
    private int ret;
    private String msg;
    private String nitice;
    private ConferenceResourceBean conferenceResource;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNitice() {
        return nitice;
    }

    public void setNitice(String nitice) {
        this.nitice = nitice;
    }

    public ConferenceResourceBean getConferenceResource() {
        return conferenceResource;
    }

    public void setConferenceResource(ConferenceResourceBean conferenceResource) {
        this.conferenceResource = conferenceResource;
    }

    public static class ConferenceResourceBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
