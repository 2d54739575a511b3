package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 应用详情接口的返回
 */
public class AppDetailBean implements Serializable {
    private int ret;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String version;
        private String createdDate;
        private int count;
        private String directorName;
        private String directorTel;
        private String appLevel1Type;
        private String appLevel2Type;
        private String blurb;
        private String provider;
        private String fitPeople;
        private String time;
        private String description;
        private String clientDescription;
        private String qrcode;
        private List<LikeArrBean> likeArr;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getDirectorName() {
            return directorName;
        }

        public void setDirectorName(String directorName) {
            this.directorName = directorName;
        }

        public String getDirectorTel() {
            return directorTel;
        }

        public void setDirectorTel(String directorTel) {
            this.directorTel = directorTel;
        }

        public String getAppLevel1Type() {
            return appLevel1Type;
        }

        public void setAppLevel1Type(String appLevel1Type) {
            this.appLevel1Type = appLevel1Type;
        }

        public String getAppLevel2Type() {
            return appLevel2Type;
        }

        public void setAppLevel2Type(String appLevel2Type) {
            this.appLevel2Type = appLevel2Type;
        }

        public String getBlurb() {
            return blurb;
        }

        public void setBlurb(String blurb) {
            this.blurb = blurb;
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public String getFitPeople() {
            return fitPeople;
        }

        public void setFitPeople(String fitPeople) {
            this.fitPeople = fitPeople;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getClientDescription() {
            return clientDescription;
        }

        public void setClientDescription(String clientDescription) {
            this.clientDescription = clientDescription;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public List<LikeArrBean> getLikeArr() {
            return likeArr;
        }

        public void setLikeArr(List<LikeArrBean> likeArr) {
            this.likeArr = likeArr;
        }

        public static class LikeArrBean implements Serializable {
            private String appId;
            private String appName;
            private String blueLogo;
            private String description;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getBlueLogo() {
                return blueLogo;
            }

            public void setBlueLogo(String blueLogo) {
                this.blueLogo = blueLogo;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
