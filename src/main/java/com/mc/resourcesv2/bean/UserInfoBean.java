package com.mc.resourcesv2.bean;

/**
 * Request body of the username log-in (pdaLogin!loginWithUsername.interface), sent as the
 * jsonRequest form field.
 */
public class UserInfoBean {

    private String username;
    private String version;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
