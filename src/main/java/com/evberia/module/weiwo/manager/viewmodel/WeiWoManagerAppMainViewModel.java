/*
 * View model for the manager app main screen, bound through WeiwoFragmentManagerAppMainBinding;
 * its only work is to create its model.
 */
package com.evberia.module.weiwo.manager.viewmodel;

import android.app.Application;

import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.manager.databinding.WeiwoFragmentManagerAppMainBinding;
import com.evberia.module.weiwo.manager.model.WeiWoManagerAppMainModel;

/**
 * 首页
 */
public class WeiWoManagerAppMainViewModel extends WeiWoBaseViewModel<WeiwoFragmentManagerAppMainBinding, WeiWoManagerAppMainModel> {
    public WeiWoManagerAppMainViewModel(Application application) {
        super(application);
        // Runs after super returns, so the inherited model field is set by the time the
        // constructor finishes; the other view models here leave it alone.
        model = new WeiWoManagerAppMainModel();
    }
}
