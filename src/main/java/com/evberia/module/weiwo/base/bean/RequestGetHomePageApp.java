package com.evberia.module.weiwo.base.bean;

import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页应用接口的返回
 */
public class RequestGetHomePageApp implements Serializable {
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
        private List<AppBean> common_apps;

        public List<AppBean> getCommon_apps() {
            return common_apps;
        }

        public void setCommon_apps(List<AppBean> common_apps) {
            this.common_apps = common_apps;
        }
    }
}
