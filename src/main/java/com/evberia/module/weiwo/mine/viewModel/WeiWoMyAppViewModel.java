/*
 * Holds the selected item for the my-app screen. It starts as null, and the constructor assigns no
 * model of its own.
 */
package com.evberia.module.weiwo.mine.viewModel;

import android.app.Application;

import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityMyAppBinding;
import com.evberia.module.weiwo.mine.model.WeiWoMyAppModel;

public class WeiWoMyAppViewModel extends WeiWoBaseViewModel<WeiwoActivityMyAppBinding, WeiWoMyAppModel> {

    public String selected = null;//记录选中的item

    public WeiWoMyAppViewModel(Application application){
        super(application);
    }
}
