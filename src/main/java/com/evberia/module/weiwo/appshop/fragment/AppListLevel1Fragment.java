/*
 * Top-level all-apps screen on the WeiWo base fragment, bound to fragment_all_app_by_level with
 * its view model registered under BR.viewModel. It calls getLunbo on the view model in initData
 * and reloads the app list whenever the app-wide front/back event reports true. Back presses are
 * consumed for a two-press exit.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.os.Bundle;


import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.FragmentAllAppByLevelBinding;
import com.evberia.module.weiwo.appshop.viewmodel.AllAppByLevelViewModel;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;

public class AppListLevel1Fragment extends WeiWoBaseFragment<FragmentAllAppByLevelBinding, AllAppByLevelViewModel> {


    /**
     * When true, back presses are not consumed here and are left to the host.
     */
    private boolean hadIntercept = false;
    /**
     * Time of the last counted back press. Starting at 0 means the first press always falls
     * outside the 2000 ms window and shows the toast.
     */
    long firstTime = 0;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.fragment_all_app_by_level;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听应用的前后台切换，如果切换到前台则刷新应用列表
        App.APP_FRONT_BACK_LIVEEVENT.observe(this, front -> {
            // A false value, meaning a switch to the background, is ignored.
            if (front){
                viewModel.getAppList();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getLunbo();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();

    }

    @Override
    public boolean onBackPressed() {
        if (hadIntercept){
            return false;
        }
        long secondTime = System.currentTimeMillis();
        // Example: a press at t shows the toast. A second press at t+1500 finishes the activity; a
        // second press at t+2500 shows the toast again and restarts the window.
        if (secondTime - firstTime > 2000) {
            ToastCommon.getCommon().showShort("再按一次退出程序");
            firstTime = secondTime;
        } else {
            getLifecycleActivity().finish();
        }
        return true;
    }
}
