/*
 * Binds the recently used app screen to WeiWoRecentlyUsedAppModel; the constructor only creates
 * the model, and no further behaviour is defined here.
 */
package com.evberia.module.weiwo.main.viewmodel;

import android.app.Application;

import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityRecentlyUsedAppBinding;
import com.evberia.module.weiwo.main.model.WeiWoRecentlyUsedAppModel;

public class WeiWoRecentlyUsedAppViewModel extends WeiWoBaseViewModel<WeiwoActivityRecentlyUsedAppBinding, WeiWoRecentlyUsedAppModel> {

    public WeiWoRecentlyUsedAppViewModel(Application application) {
        super(application);
        model = new WeiWoRecentlyUsedAppModel();
    }
}
