package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 应用类型列表接口的返回
 */
public class RequestGetAppTypeList implements Serializable {
    private int ret;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private List<CListBean> cList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CListBean> getcList() {
            return cList;
        }

        public void setCList(List<CListBean> cList) {
            this.cList = cList;
        }

        public static class CListBean implements Serializable {
            private String cId;
            private String cName;

            public String getcId() {
                return cId;
            }

            public void setCId(String cId) {
                this.cId = cId;
            }

            public String getcName() {
                return cName;
            }

            public void setCName(String cName) {
                this.cName = cName;
            }
        }
    }
}
