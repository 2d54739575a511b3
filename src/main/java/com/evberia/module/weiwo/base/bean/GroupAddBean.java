package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创建或修改群组的请求
 */
public class GroupAddBean implements Serializable {
    private String user_id;
    private String group_id;
    private String group_name;
    private String group_description;
    private List<GroupMenberBean> member_list;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_description() {
        return group_description;
    }

    public void setGroup_description(String group_description) {
        this.group_description = group_description;
    }

    public List<GroupMenberBean> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<GroupMenberBean> member_list) {
        this.member_list = member_list;
    }
}
