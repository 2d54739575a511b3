package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创建会议的请求
 */
public class MeetingCreateBean implements Serializable {
    private String user_id;
    private String subject;
    private String start_time;
    private String end_time;
    private String owner_id;
    private List<String> invited_members;
    private int max_members;
    private String pin;
    private int is_live;
    private String live_pin;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public List<String> getInvited_members() {
        return invited_members;
    }

    public void setInvited_members(List<String> invited_members) {
        this.invited_members = invited_members;
    }

    public int getMax_members() {
        return max_members;
    }

    public void setMax_members(int max_members) {
        this.max_members = max_members;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public int getIs_live() {
        return is_live;
    }

    public void setIs_live(int is_live) {
        this.is_live = is_live;
    }

    public String getLive_pin() {
        return live_pin;
    }

    public void setLive_pin(String live_pin) {
        this.live_pin = live_pin;
    }
}
