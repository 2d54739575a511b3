/*
 * View model for the debunk main screen, tied to WeiwoActivityDebunkMainBinding and
 * WeiWoDebunkMainModel; its constructor only hands the Application to WeiWoBaseViewModel.
 */
package com.evberia.module.weiwo.debunk.viewModel;

import android.app.Application;

import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.debunk.databinding.WeiwoActivityDebunkMainBinding;
import com.evberia.module.weiwo.debunk.model.WeiWoDebunkMainModel;

public class WeiWoDebunkMainViewModel extends WeiWoBaseViewModel<WeiwoActivityDebunkMainBinding, WeiWoDebunkMainModel> {

    public WeiWoDebunkMainViewModel(Application application) {
        super(application);

    }
}
