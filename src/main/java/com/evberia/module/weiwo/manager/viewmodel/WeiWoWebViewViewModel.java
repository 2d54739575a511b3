/*
 * View model for the web view screen, bound through WeiwoFragmentManagerWebviewBinding; it only
 * passes the application to its base class and does not create a model.
 */
package com.evberia.module.weiwo.manager.viewmodel;

import android.app.Application;

import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.manager.databinding.WeiwoFragmentManagerWebviewBinding;
import com.evberia.module.weiwo.manager.model.WeiWoWebViewModel;

public class WeiWoWebViewViewModel extends WeiWoBaseViewModel<WeiwoFragmentManagerWebviewBinding, WeiWoWebViewModel> {
    public WeiWoWebViewViewModel(Application application) {
        super(application);
    }
}
