package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 待办。月份标题行（mouthTitle 为 true）只带标题文字
 */
public class TodoBean implements Serializable {
    private String id;
    private String title;
    private String date;
    private String status;
    private String sysId;
    private String appId;
    private String appName;
    private String taskAppUrl;
    private String accessToken;
    private int localId;
    private boolean mouthTitle;
    private String mouthTitleText;
    private boolean mouthTodoIsEmpty;

    public TodoBean() {
    }

    public TodoBean(boolean mouthTitle, String mouthTitleText) {
        this.mouthTitle = mouthTitle;
        this.mouthTitleText = mouthTitleText;
    }

    /**
     * 由待办接口返回的 JSON 构造
     */
    public TodoBean(JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        this.title = jsonObject.optString("title");
        this.date = jsonObject.optString("date");
        this.status = jsonObject.optString("status");
        this.sysId = jsonObject.optString("sysId");
        this.appId = jsonObject.optString("appId");
        this.appName = jsonObject.optString("appName");
        this.taskAppUrl = jsonObject.optString("taskAppUrl");
        this.accessToken = jsonObject.optString("accessToken");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTaskAppUrl() {
        return taskAppUrl;
    }

    public void setTaskAppUrl(String taskAppUrl) {
        this.taskAppUrl = taskAppUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public boolean isMouthTitle() {
        return mouthTitle;
    }

    public void setMouthTitle(boolean mouthTitle) {
        this.mouthTitle = mouthTitle;
    }

    public String getMouthTitleText() {
        return mouthTitleText;
    }

    public void setMouthTitleText(String mouthTitleText) {
        this.mouthTitleText = mouthTitleText;
    }

    public boolean isMouthTodoIsEmpty() {
        return mouthTodoIsEmpty;
    }

    public void setMouthTodoIsEmpty(boolean mouthTodoIsEmpty) {
        this.mouthTodoIsEmpty = mouthTodoIsEmpty;
    }
}
