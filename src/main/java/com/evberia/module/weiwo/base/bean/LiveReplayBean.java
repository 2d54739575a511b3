package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播回看列表接口的返回
 */
public class LiveReplayBean implements Serializable {
    private int ret;
    private List<VideotapeListBean> videotapeList;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<VideotapeListBean> getVideotapeList() {
        return videotapeList;
    }

    public void setVideotapeList(List<VideotapeListBean> videotapeList) {
        this.videotapeList = videotapeList;
    }

    public static class VideotapeListBean implements Serializable {
        private String id;
        private String name;
        private String startTime;
        private String endTime;
        private String url;
        private boolean has_pin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean getHas_pin() {
            return has_pin;
        }

        public void setHas_pin(boolean has_pin) {
            this.has_pin = has_pin;
        }
    }
}
