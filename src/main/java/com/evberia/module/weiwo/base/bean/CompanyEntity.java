package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 搜索结果里的组织
 */
public class CompanyEntity implements Serializable {
    private String company;
    private String org_id;
    private boolean selected;

    public CompanyEntity() {
    }

    public CompanyEntity(String company, String org_id, boolean selected) {
        this.company = company;
        this.org_id = org_id;
        this.selected = selected;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
