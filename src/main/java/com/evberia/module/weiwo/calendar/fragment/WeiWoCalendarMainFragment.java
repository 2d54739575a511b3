/*
 * Main schedule fragment. It hosts the to-do child fragment in rl_bottom_layout and creates the
 * list, month, three-day and day schedule fragments through ARouter paths, storing all of them on
 * the view model. initView pads the top board for the status bar, builds the fragments and opens
 * the to-do search screen when the search box is clicked. initData asks the view model for the
 * pending-task count. initViewObservable subscribes to two LiveEventBus keys: a theme change
 * recolours the tab indicator, and a close-calendar event rebuilds the fragments through
 * initFragment. changeThemeColor recolours the indicator and forwards the call to the to-do
 * fragment.
 */
package com.evberia.module.weiwo.calendar.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.adapter.WeiWoTabPagerAdapter;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarMainBinding;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarMainViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 日程主页
 */
public class WeiWoCalendarMainFragment extends WeiWoBaseFragment<WeiwoFragmentCalendarMainBinding, WeiWoCalendarMainViewModel> {


    private String[] strings = {"待办"};
    WeiWoTabPagerAdapter fragmentAdater;
    int count = 1;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * 待办页面
     */
    public static final String WAIT_ACTION_FRAGMENT_TAG = "wait_action_fragment_tag";


    /**
     * 初始化布局
     */
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_calendar_main;
    }

    /**
     * 初始化BR
     */
    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    WeiWoScheduleFragment weiWoScheduleFragment = new WeiWoScheduleFragment();

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        //查询未办工作数量
        viewModel.findUserTask();
    }

    /**
     * View和ViewModel事件相关
     */
    @Override
    public void initViewObservable() {
        // Both subscriptions use this fragment as the lifecycle owner, so their callbacks follow
        // its lifecycle. The close-calendar event calls initFragment again.
        super.initViewObservable();

        /**
         * 修改主题色
         */
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", boolean.class).observe(WeiWoCalendarMainFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The colour is read from the skin resources when the event fires, so the current
                // skin applies. The Boolean payload is ignored.
                int weiwo_theme_color = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color);
                binding.dilTablayout.setIndicatorColor(weiwo_theme_color);
            }
        });

        /**
         * 关闭日历fragment
         */
        LiveEventBus.get("livedatabus_weiwo_clos_calendar_fragment", boolean.class).observe(this, b -> initFragment());
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        super.initView();

        // The top board is padded by the status bar height so its content is not drawn under the
        // status bar.
        StatusBarUtil.setPadding(context, binding.clTopBoardLayout);

        //初始化fragment
        initFragment();

        /**
         * 点击搜索框
         */
        binding.searchView.setSearchViewEditClickListener((view1) -> {
            ARouter.getInstance().build("/calendar/WeiWoScreenTodoActivity").navigation();
        });


    }

    /**
     * @Description 初始化fragment
     */
    private void initFragment() {
        // The list is emptied on every rebuild so repeated calls from the close-calendar event do
        // not accumulate entries.
        fragmentList.clear();

        // These assignments replace any fragments stored on the view model by an earlier call.
        // Each ARouter result is cast to WeiWoBaseFragment.
        viewModel.scheduleForListFragment = (WeiWoBaseFragment) ARouter.getInstance().build("/calendar/WeiWoScheduleShowForListFragment").navigation();
        viewModel.waitActionFragment = new WeiWoCalendarWaitActionFragment();
        viewModel.weiWoScheduleShowForMonthFragment = (WeiWoBaseFragment) ARouter.getInstance().build("/calendar/WeiWoScheduleShowForMonthFragment").navigation();
        viewModel.scheduleForThreeDayFragment = (WeiWoBaseFragment) ARouter.getInstance().build("/calendar/WeiWoScheduleShowForThreeDayFragment").navigation();
        viewModel.scheduleForDayFragment = (WeiWoBaseFragment) ARouter.getInstance().build("/calendar/WeiWoScheduleShowForDayFragment").navigation();

        //Fragment管理类
        FragmentManager fragmentManager = getChildFragmentManager();
        //开启事物
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //判断是否已经有添加过的Fragment
        if (fragmentManager.findFragmentByTag(WAIT_ACTION_FRAGMENT_TAG) != null) {
            // Any earlier to-do fragment is removed by its tag in the same transaction that adds
            // the new one. Without this, a rebuild would stack two to-do fragments in
            // rl_bottom_layout.
            fragmentTransaction.remove(fragmentManager.findFragmentByTag(WAIT_ACTION_FRAGMENT_TAG));
        }
        fragmentTransaction.add(R.id.rl_bottom_layout, viewModel.waitActionFragment, WAIT_ACTION_FRAGMENT_TAG).commit();
    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        int weiwo_theme_color = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color);
        // These guards let changeThemeColor be called before the binding exists.
        if (binding != null && binding.dilTablayout != null) {
            // The indicator is only recoloured once initFragment has created the to-do fragment,
            // which then recolours itself.
            if (viewModel.waitActionFragment != null) {
                binding.dilTablayout.setIndicatorColor(weiwo_theme_color);
                viewModel.waitActionFragment.changeThemeColor();
            }
        }
    }
}
