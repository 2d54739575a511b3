package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 月度待办统计接口的返回
 */
public class UserMonthCountBean implements Serializable {
    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int all;
        private List<ListBean> list;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private int dbCount;
            private int ybCount;

            public int getDbCount() {
                return dbCount;
            }

            public void setDbCount(int dbCount) {
                this.dbCount = dbCount;
            }

            public int getYbCount() {
                return ybCount;
            }

            public void setYbCount(int ybCount) {
                this.ybCount = ybCount;
            }
        }
    }
}
