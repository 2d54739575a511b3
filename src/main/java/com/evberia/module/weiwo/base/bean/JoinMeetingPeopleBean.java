package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 入会人员
 */
public class JoinMeetingPeopleBean implements Serializable {
    private String user_id;
    private String user_name;
    private String user_account;
    private String email;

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

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
