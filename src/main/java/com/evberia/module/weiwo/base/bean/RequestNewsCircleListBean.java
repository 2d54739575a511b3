package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子列表接口的返回
 */
public class RequestNewsCircleListBean implements Serializable {
    private int ret;
    private String msg;
    private List<CircleGroupBean> data;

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

    public List<CircleGroupBean> getData() {
        return data;
    }

    public void setData(List<CircleGroupBean> data) {
        this.data = data;
    }

    public static class CircleGroupBean implements Serializable {
        private String titleName;
        private List<CircleBean> circleList;

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public List<CircleBean> getCircleList() {
            return circleList;
        }

        public void setCircleList(List<CircleBean> circleList) {
            this.circleList = circleList;
        }

        public static class CircleBean implements Serializable {
            private String titleName;
            private String titleCompany;
            private String titleClassification;
            private String circleContent;
            private String creationDate;
            private String pathRoot;
            private String contentUrl;

            public String getTitleName() {
                return titleName;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }

            public String getTitleCompany() {
                return titleCompany;
            }

            public void setTitleCompany(String titleCompany) {
                this.titleCompany = titleCompany;
            }

            public String getTitleClassification() {
                return titleClassification;
            }

            public void setTitleClassification(String titleClassification) {
                this.titleClassification = titleClassification;
            }

            public String getCircleContent() {
                return circleContent;
            }

            public void setCircleContent(String circleContent) {
                this.circleContent = circleContent;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public String getPathRoot() {
                return pathRoot;
            }

            public void setPathRoot(String pathRoot) {
                this.pathRoot = pathRoot;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }
        }
    }
}
