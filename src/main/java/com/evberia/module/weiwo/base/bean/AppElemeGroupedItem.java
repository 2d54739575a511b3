package com.evberia.module.weiwo.base.bean;

import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * 分组应用列表的一项：分组标题（header 为 true，带分组名和类型 id）或一个应用
 */
public class AppElemeGroupedItem extends BaseGroupedItem {

    private String name;
    private String typeId;
    private AppBean appBean;

    public String getName() {
        return name;
    }

    /**
     * 分组名同时作为分组标题
     */
    public void setName(String name) {
        this.name = name;
        this.header = name;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        this.isHeader = header;
    }

    public AppBean getAppBean() {
        return appBean;
    }

    public void setAppBean(AppBean appBean) {
        this.appBean = appBean;
    }
}
