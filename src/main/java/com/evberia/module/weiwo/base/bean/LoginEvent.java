package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 登录接口返回的用户信息，缓存在本地
 */
public class LoginEvent implements Serializable {
    private String code;
    private String msg;
    private String id;
    private String account;
    private String name;
    private String access_token;
    private String user_token;
    private String expire_in;
    private String area_id;
    private String area_name;
    private String county_id;
    private String county_name;
    private String session_id;
    private boolean setAreaInfo;
    private String phone;
    private int role;
    private String full_org_name;
    private ArrayList<HomePageBlocksBean> blocks;
    private ArrayList<String> salt;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getExpire_in() {
        return expire_in;
    }

    public void setExpire_in(String expire_in) {
        this.expire_in = expire_in;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public boolean isSetAreaInfo() {
        return setAreaInfo;
    }

    public void setSetAreaInfo(boolean setAreaInfo) {
        this.setAreaInfo = setAreaInfo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getFull_org_name() {
        return full_org_name;
    }

    public void setFull_org_name(String full_org_name) {
        this.full_org_name = full_org_name;
    }

    public ArrayList<HomePageBlocksBean> getBlocks() {
        return blocks;
    }

    public void setBlocks(ArrayList<HomePageBlocksBean> blocks) {
        this.blocks = blocks;
    }

    public ArrayList<String> getSalt() {
        return salt;
    }

    public void setSalt(ArrayList<String> salt) {
        this.salt = salt;
    }
}
