package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 群组成员（请求用）
 */
public class GroupMenberBean implements Serializable {
    private String user_id;
    private String user_name;
    private String company_name;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
