/*
 * Declares a chat view model that only passes the Application to WeiWoBaseViewModel.
 */
package com.evberia.module.weiwo.contacts.viewModel;

import android.app.Application;

import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;

public class WeiWoChatViewModel extends WeiWoBaseViewModel {
    public WeiWoChatViewModel(Application application) {
        super(application);
    }
}
