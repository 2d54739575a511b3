package com.evberia.module.weiwo.base.bean;

import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import java.io.Serializable;
import java.util.List;

/**
 * 一组应用（按类型分组）
 */
public class AppBeans implements Serializable {
    private String typeId;
    private String name;
    private boolean select;
    private List<AppBean> list;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<AppBean> getList() {
        return list;
    }

    public void setList(List<AppBean> list) {
        this.list = list;
    }
}
