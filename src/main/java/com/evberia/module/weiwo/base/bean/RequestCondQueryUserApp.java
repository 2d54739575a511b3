package com.evberia.module.weiwo.base.bean;

import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import java.io.Serializable;
import java.util.List;

/**
 * 按角色和类型查询应用接口的返回
 */
public class RequestCondQueryUserApp implements Serializable {
    private int ret;
    private List<AppBean> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<AppBean> getData() {
        return data;
    }

    public void setData(List<AppBean> data) {
        this.data = data;
    }
}
