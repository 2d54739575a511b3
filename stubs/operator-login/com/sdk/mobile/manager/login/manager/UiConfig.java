// Stand-in for the operator one-tap login SDK (com.sdk): the look of the sign-in page. No page
// opens here, so the settings are only kept.
package com.sdk.mobile.manager.login.manager;

import com.sdk.mobile.manager.login.views.LoginButton;
import com.sdk.mobile.manager.login.views.NavigationBar;

public class UiConfig {
    private boolean showProtocolBox;
    private NavigationBar navigationBar;
    private LoginButton loginButton;

    public void setShowProtocolBox(boolean showProtocolBox) {
        this.showProtocolBox = showProtocolBox;
    }

    public void setNavigationBar(NavigationBar navigationBar) {
        this.navigationBar = navigationBar;
    }

    public void setLoginButton(LoginButton loginButton) {
        this.loginButton = loginButton;
    }
}
