package com.evberia.module.weiwo.base.bean;

import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐应用接口的返回
 */
public class RequestGetRecommend implements Serializable {
    private int ret;
    private List<AppBean> app_list;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<AppBean> getApp_list() {
        return app_list;
    }

    public void setApp_list(List<AppBean> app_list) {
        this.app_list = app_list;
    }
}
