// Stand-in for the operator one-tap login SDK (com.sdk): the sign-in page's login button settings
// (kept only; no page opens here).
package com.sdk.mobile.manager.login.views;

public class LoginButton {
    private int width;
    private int height;
    private int offsetY;
    private int protocolCheckRes;
    private int protocolUnCheckRes;
    private String text;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setProtocolCheckRes(int protocolCheckRes) {
        this.protocolCheckRes = protocolCheckRes;
    }

    public void setProtocolUnCheckRes(int protocolUnCheckRes) {
        this.protocolUnCheckRes = protocolUnCheckRes;
    }

    public void setText(String text) {
        this.text = text;
    }
}
