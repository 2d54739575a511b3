/*
 * Builds an app-store screen with a single "all apps" tab. The tab's fragment is obtained from an
 * ARouter path and shown in a pager with a tab strip, and three separate search controls each open
 * the same search activity route. A theme-color change recolors the tab indicator and is forwarded
 * to the child fragment. When the screen becomes visible again, the child may refresh its type
 * text color.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoTabPagerAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppShopBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppShopViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WeiWoAppShopFragment extends WeiWoBaseFragment<WeiwoFragmentAppShopBinding, WeiWoAppShopViewModel> {

    /**
     * Tab titles, passed to both the pager adapter and the tab strip; their length must match
     * count and the number of pages in fragmentList.
     */
    private String[] strings = {"全部应用"};
    /**
     * Page count handed to the adapter, kept equal to the single entry in strings.
     */
    int count = 1;

    private List<Fragment> fragmentList = new ArrayList<>();
    public Fragment allAppFragment;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_app_shop;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();

        //代码设置padding值
        StatusBarUtil.setPadding(context, binding.clTopLayout);

        // The route result is cast straight to Fragment; onHiddenChanged and changeThemeColor
        // null-check it before use.
        allAppFragment = (Fragment) ARouter.getInstance().build("/appshop/NewAllAppByLevelFragment").navigation();

        // The adapter is given fragmentList before allAppFragment is added on the next lines, so
        // this same list object must stay shared with it.
        WeiWoTabPagerAdapter adapter = new WeiWoTabPagerAdapter(getChildFragmentManager(), 1, count, fragmentList, strings);
        binding.viewPager.setAdapter(adapter);
        fragmentList.add(allAppFragment);

        binding.dilTablayout.attachToViewPager(binding.viewPager, strings);

        // The search icon, the title bar's right button and the search view all open the same
        // search route.
        binding.iconSearch.setOnClickListener(view -> {
            ARouter.getInstance().build("/appshop/WeiWoSearchAppActivity")
                    .navigation();
        });

        //搜索
        binding.titleBar.setRightOnClickListener(view -> {
            ARouter.getInstance().build("/appshop/WeiWoSearchAppActivity")
                    .navigation();
        });

        //跳转搜索页面
        binding.searchView.setSearchViewEditClickListener(view -> {
            ARouter.getInstance().build("/appshop/WeiWoSearchAppActivity")
                    .navigation();
        });

        changeThemeColor();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible; the instanceof check skips fragment types
        // from the route that lack changeTypeTextColor.
        if (!hidden && allAppFragment != null && allAppFragment instanceof WeiWoAllAppWithIndexFragment) {
            ((WeiWoAllAppWithIndexFragment) allAppFragment).changeTypeTextColor();
        }
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        int themeColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color);
        // Guards the binding so the call does nothing to the tab strip if the layout is not bound
        // yet.
        if (binding != null && binding.dilTablayout != null) {
            binding.dilTablayout.setIndicatorColor(themeColor);
        }

        // Forwards the theme change to the child, which this cast requires to be a
        // WeiWoBaseFragment.
        if (allAppFragment != null)
            ((WeiWoBaseFragment) allAppFragment).changeThemeColor();
    }
}
