package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 热门应用排行接口的返回
 */
public class AppRankingBean implements Serializable {
    private int ret;
    private List<SlistBean> slist;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<SlistBean> getSlist() {
        return slist;
    }

    public void setSlist(List<SlistBean> slist) {
        this.slist = slist;
    }

    public static class SlistBean implements Serializable {
        private String application;
        private String icon;
        private String blueIcon;
        private int usetimes;

        public String getApplication() {
            return application;
        }

        public void setApplication(String application) {
            this.application = application;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBlueIcon() {
            return blueIcon;
        }

        public void setBlueIcon(String blueIcon) {
            this.blueIcon = blueIcon;
        }

        public int getUsetimes() {
            return usetimes;
        }

        public void setUsetimes(int usetimes) {
            this.usetimes = usetimes;
        }
    }
}
