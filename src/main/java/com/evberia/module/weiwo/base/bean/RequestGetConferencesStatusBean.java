package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 会议状态接口的返回
 */
public class RequestGetConferencesStatusBean implements Serializable {
    private int ret;
    private String audio_server_all_status;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getAudio_server_all_status() {
        return audio_server_all_status;
    }

    public void setAudio_server_all_status(String audio_server_all_status) {
        this.audio_server_all_status = audio_server_all_status;
    }
}
