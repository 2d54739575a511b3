/*
 * Adds nothing to the base view model; the constructor only passes the Application on.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;

import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;

public class WeiWoAppShopViewModel extends WeiWoBaseViewModel {
    public WeiWoAppShopViewModel(Application application) {
        super(application);
    }
}
