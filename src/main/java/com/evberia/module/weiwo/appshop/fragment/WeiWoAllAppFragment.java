/*
 * Fragment for the all-apps page: initView fetches the news and builds the list through the view
 * model. A true value on the app refresh bus event runs initView again, which repeats both steps
 * and the base class setup.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAllAppBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class WeiWoAllAppFragment extends WeiWoBaseFragment<WeiwoFragmentAllAppBinding, WeiWoAllAppViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_all_app;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveEventBus.get("livedatabus_weiwo_common_app_refresh", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isRefresh) {
                        Logger.e("WeiWoAllAppFragment", "isRefresh:" + isRefresh);
                        // Only a true value rebuilds the page; false is just logged.
                        if (isRefresh) {
                            Logger.e("WeiWoAllAppFragment", "isRefresh:initRecyclerView()");
                            // Calls initView directly, so super.initView also runs again along
                            // with the news request.
                            initView();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        // The news request is issued before the recycler view is built.
        viewModel.getNews();
        viewModel.initRecyclerView();
    }

}
