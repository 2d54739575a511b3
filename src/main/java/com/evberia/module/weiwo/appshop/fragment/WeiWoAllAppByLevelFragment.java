/*
 * Fragment for the level-grouped app page with a search bar. initView pads the top layout for the
 * status bar once, routes taps on the search field to the search activity and builds the level-two
 * and level-three lists, and initData requests the carousel. The app list is requested from
 * onResume, the foreground event and changeThemeColor, each time only while viewModel.isGetAppList
 * is false. The theme tint is applied in onStart, on the theme bus event and in changeThemeColor,
 * and back needs two presses within two seconds to finish the activity.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;


import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAllAppByLevelBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.support.content.res.SkinCompatResources;

public class WeiWoAllAppByLevelFragment extends WeiWoBaseFragment<WeiwoFragmentAllAppByLevelBinding,WeiWoAllAppByLevelViewModel> {
    /**
     * Set after the first padding so a later initView call does not add the status bar padding a
     * second time.
     */
    boolean isTitleSetPadding = false;
    private boolean hadIntercept = false;
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_all_app_by_level;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听APP回到前台
        App.APP_FRONT_BACK_LIVEEVENT.observe(this,front->{
            // Requests the list on return to the foreground only while isGetAppList is false.
            if (front && !viewModel.isGetAppList) {
                viewModel.getAppList();
            }
        });

        //监听主题变化
        LiveEventBus
                .get("livedatabus_weiwo_activity_change_theme_color",boolean.class).observe(this,aBoolean->{
            // Tints the three indicators and the level-two titles with the current skin color,
            // skipping any that is null.
            final ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
            if (binding.vMajorIndicator != null) {
                binding.vMajorIndicator.setBackgroundTintList(colorStateList);
            }
            if (binding.vComprehensiveOperationIndicator != null) {
                binding.vComprehensiveOperationIndicator.setBackgroundTintList(colorStateList);
            }
            if (binding.vProvinceIndicator != null) {
                binding.vProvinceIndicator.setBackgroundTintList(colorStateList);
            }
            if (viewModel.weiWoLevelTwoAdapter != null) {
                viewModel.weiWoLevelTwoAdapter.setTitleBgColorStateList(colorStateList);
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
        if (!isTitleSetPadding) {
            StatusBarUtil.setPadding(getContext(), binding.clTopLayout);
            isTitleSetPadding = true;
        }
        // A tap on the search field opens the search activity through the ARouter path.
        binding.searchView.setSearchViewEditClickListener(view -> ARouter.getInstance().build("/appshop/WeiWoSearchAppActivity").navigation());
        viewModel.initLevelTwoRecyclerView();
        viewModel.initLevelThreeRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置主题色
        ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(ContextCommon.getCommom().getContext(), R.color.weiwo_theme_color);
        binding.vMajorIndicator.setBackgroundTintList(colorStateList);
        binding.vComprehensiveOperationIndicator.setBackgroundTintList(colorStateList);
        binding.vProvinceIndicator.setBackgroundTintList(colorStateList);
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新数据
        recyclerViewNotifyData();
        // A resume requests the list only while isGetAppList is false.
        if (!viewModel.isGetAppList) {
            viewModel.getAppList();
        }
    }

    /**
     * 刷新应用数据
     */
    public void recyclerViewNotifyData(){
        // Refreshes the group list only once the adapter exists.
        if (null != viewModel.weiWoAppGroupAdapter) {
            viewModel.weiWoAppGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        //主题切换清除记录的已选项，防止点击状态存在
        if(null != viewModel) {
            // Nulls the three saved level-two selections before the new colors are applied.
            viewModel.selectedMajorTwoLevelTwo = null;
            viewModel.selectedComprehensiveTwoLevelTwo = null;
            viewModel.selectedProvinceTwoLevelTwo = null;
        }

        Logger.e(TAG,"changeThemeColor");
        final ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        if (binding != null && binding.vMajorIndicator != null) {
            binding.vMajorIndicator.setBackgroundTintList(colorStateList);
        }
        if (binding != null && binding.vComprehensiveOperationIndicator != null) {
            binding.vComprehensiveOperationIndicator.setBackgroundTintList(colorStateList);
        }
        if (binding != null && binding.vProvinceIndicator != null) {
            binding.vProvinceIndicator.setBackgroundTintList(colorStateList);
        }
        if (viewModel != null && viewModel.weiWoLevelTwoAdapter != null) {
            viewModel.weiWoLevelTwoAdapter.setTitleBgColorStateList(colorStateList);
        }

        // Requests the list after the theme change, under the same flag rule.
        if (null != viewModel && !viewModel.isGetAppList) {
            viewModel.getAppList();
        }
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
        // A gap over 2000 ms shows the toast and restarts the window; a shorter gap finishes the
        // activity.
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
