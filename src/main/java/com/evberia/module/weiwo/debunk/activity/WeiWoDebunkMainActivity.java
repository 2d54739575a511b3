/*
 * Shows a screen with a back button and two pages held in a ViewPager, which a tab layout switches
 * between. initView gets both page fragments through ARouter paths and puts them in fragmentList.
 * It then hands count, that list and the titles in strings to WeiWoTabPagerAdapter, so list order
 * and title order must line up by index. The tab listener enlarges and bolds the selected title
 * and restores the title of the tab that was left.
 */
package com.evberia.module.weiwo.debunk.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.widget.tab.WeTabSelectedListener;
import com.evberia.module.weiwo.debunk.BR;
import com.evberia.module.weiwo.debunk.R;
import com.evberia.module.weiwo.debunk.adapter.WeiWoTabPagerAdapter;
import com.evberia.module.weiwo.debunk.databinding.WeiwoActivityDebunkMainBinding;
import com.evberia.module.weiwo.debunk.viewModel.WeiWoDebunkMainViewModel;

import java.util.ArrayList;
import java.util.List;

public class WeiWoDebunkMainActivity extends WeiWoBaseActivity<WeiwoActivityDebunkMainBinding, WeiWoDebunkMainViewModel> {
    /**
     * This is the page count given to the adapter, and it must not exceed the sizes of
     * fragmentList or strings, since both are indexed by page position.
     */
    int count = 2;

    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"最新动弹", "热门动弹"};
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_debunk_main;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }


    @Override
    protected void beforeOnCreate() {
        super.beforeOnCreate();
        // With ADJUST_PAN the window shifts to keep the focused view visible when the soft
        // keyboard opens, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.rlTitleLayout);
        binding.ivLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // navigation() returns an Object that is cast to Fragment, so each path must be registered
        // to a Fragment class for the cast to succeed.
        Fragment mWeiWoInGreatDemandFragement = (Fragment) ARouter.getInstance().build("/debunk/WeiWoInGreatDemandFragement").navigation();
        Fragment mWeiWoUpToDateFragment = (Fragment) ARouter.getInstance().build("/debunk/WeiWoUpToDateFragment").navigation();

        // The up-to-date fragment is added first, so page 0 is that fragment and pairs with
        // strings[0]; page 1 is the in-great-demand fragment and pairs with strings[1].
        fragmentList.add(mWeiWoUpToDateFragment);
        fragmentList.add(mWeiWoInGreatDemandFragement);



        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is moved to RESUMED,
        // and off-screen pages stay at STARTED at most.
        WeiWoTabPagerAdapter mAdapter = new WeiWoTabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, count, fragmentList, strings);
        binding.viewPager.setAdapter(mAdapter);
        binding.dilTablayout.attachToViewPager(binding.viewPager, strings);
        binding.dilTablayout.setTabSelectedListener(new WeTabSelectedListener() {
            @Override
            public void onTabSelected(View currentTab, int position) {
                // The casts assume every tab view is a TextView. The newly selected title becomes
                // 20sp bold, and onPreTabSelected puts the previous title back to 15sp normal
                // weight.
                TextView currentTabText = (TextView) currentTab;
                currentTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                currentTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onPreTabSelected(View preTab, int prePosition) {
                TextView preTabText = (TextView) preTab;
                preTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                preTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });


    }

    @Override
    public void initViewObservable() {

    }
}
