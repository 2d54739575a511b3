package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 添加参会人员的请求
 */
public class AddConferenceMemberBean implements Serializable {
    private String user_id;
    private String conference_id;
    private List<String> invited_members;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getConference_id() {
        return conference_id;
    }

    public void setConference_id(String conference_id) {
        this.conference_id = conference_id;
    }

    public List<String> getInvited_members() {
        return invited_members;
    }

    public void setInvited_members(List<String> invited_members) {
        this.invited_members = invited_members;
    }
}
