/*
 * Fragment for the plain app list page, driven by its view model. initData requests the carousel,
 * and every foreground event requests the app list. The start, resume, view and theme hooks only
 * call the base class. Back needs a second press within two seconds to finish the activity.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.os.Bundle;


import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.FragmentNewAllAppListBinding;
import com.evberia.module.weiwo.appshop.viewmodel.NewAllAppListViewModel;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;

public class NewAllAppListFragment extends WeiWoBaseFragment<FragmentNewAllAppListBinding, NewAllAppListViewModel> {
    /**
     * When true, onBackPressed returns false and does not handle the press.
     */
    private boolean hadIntercept = false;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.fragment_new_all_app_list;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听APP回到前台
        App.APP_FRONT_BACK_LIVEEVENT.observe(this, front -> {
            // No isGetAppList check here, so each return to the foreground requests the list
            // again.
            if (front) {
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

    /**
     * 登录启动第一次和当前点击返回键的时间，防止误触杀掉程序
     */
    long firstTime = 0;

    @Override
    public boolean onBackPressed() {
        //不再进行拦截
        if (hadIntercept) {
            return false;
        }
        long secondTime = System.currentTimeMillis();
        // The toast shows when the last press was more than 2000 ms ago; within that window the
        // activity finishes.
        if (secondTime - firstTime > 2000L) {
            ToastCommon.getCommon().showShort("再按一次退出程序");
            firstTime = secondTime;
        } else {
            getLifecycleActivity().finish();
        }
        // The press is always consumed while hadIntercept is false.
        return true;
    }
}
