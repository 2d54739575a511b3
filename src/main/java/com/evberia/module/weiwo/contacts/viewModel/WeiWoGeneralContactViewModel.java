/*
 * ViewModel for the general contacts screen; it only passes the Application to its base class and
 * sets no model.
 */
package com.evberia.module.weiwo.contacts.viewModel;

import android.app.Application;

import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityGeneralContactsBinding;
import com.evberia.module.weiwo.contacts.model.WeiWoGeneralContactModel;

public class WeiWoGeneralContactViewModel extends WeiWoBaseViewModel<WeiwoActivityGeneralContactsBinding, WeiWoGeneralContactModel> {

    public WeiWoGeneralContactViewModel(Application application) {
        super(application);
    }
}
