// Stand-in for the operator one-tap login SDK (com.sdk): the sign-in page's title bar settings
// (kept only; no page opens here).
package com.sdk.mobile.manager.login.views;

public class NavigationBar {
    private int backgroundColor;
    private int textColor;
    private boolean fullScreen;

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
