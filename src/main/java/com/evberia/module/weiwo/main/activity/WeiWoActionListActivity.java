/*
 * Shows a two-tab to-do screen: a view pager holds two month-based list fragments taken from the
 * same ARouter route, and a tab layout shares the pager's titles. The date arrows, date list, time
 * picker and list request are all driven through the view model, which also keeps both fragment
 * references, the page counter and the chosen date. initFragment reads isShwoWaitTodoTag, which
 * initData sets from the intent, so that flag must be set before initFragment picks the starting
 * tab. The search box does not edit text here; a click routes to a separate screen.
 */
package com.evberia.module.weiwo.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.adapter.WeiWoTabPagerAdapter;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityActionListBinding;
import com.evberia.module.weiwo.main.fragment.WeiWoActionListByMouthFragment;
import com.evberia.module.weiwo.main.fragment.WeiWoActionListFragment;
import com.evberia.module.weiwo.main.viewmodel.WeiWoActionListViewModel;

import java.util.ArrayList;
import java.util.List;

public class WeiWoActionListActivity extends WeiWoBaseActivity<WeiwoActivityActionListBinding, WeiWoActionListViewModel> {

    /**
     * Tab titles. The same array sizes the pager adapter and labels the tab layout, so titles and
     * pages line up by index.
     */
    private String[] strings = {"待办", "已办"};
    WeiWoTabPagerAdapter fragmentAdater;
    /**
     * Taken from strings.length once, when the instance is created.
     */
    int count = strings.length;
    /**
     * Filled in initFragment with the wait fragment first and the done fragment second, which
     * makes them tab 0 and tab 1.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_action_list;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to true when the extra is missing, so the first tab opens unless the caller
        // passes false.
        viewModel.isShwoWaitTodoTag = getIntent().getBooleanExtra("show_with_type_tag", true);

    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtil.setPadding(context,binding.rlTitleLayout);
        // Both arrows share one listener, so the view model has to tell them apart by the clicked
        // view.
        binding.ivLeftArrow.setOnClickListener(viewModel.selectDateClickListener);
        binding.ivRightArrow.setOnClickListener(viewModel.selectDateClickListener);
        viewModel.initDateRecyclerview();

        initFragment();
        // The fragments are built first, then the first request goes out for today's date with tag
        // 80001.
        viewModel.getTodoList(viewModel.today,80001);

        //点击事件
        binding.ivLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewModel.initTimePicker();

        binding.searchView.setSearchViewEditClickListener(view -> ARouter.getInstance().build("/calendar/WeiWoScreenTodoActivity").navigation());
    }

    private void initFragment() {
        // The adapter takes the list while it is still empty; the two fragments are added to it
        // below.
        fragmentAdater = new WeiWoTabPagerAdapter(getSupportFragmentManager(), 1, count, fragmentList, strings);
        binding.viewPager.setAdapter(fragmentAdater);

        // The result of navigation() is cast, so this throws ClassCastException if the route
        // resolves to another type.
        viewModel.waitActionFragment = (WeiWoActionListByMouthFragment) ARouter.getInstance().build("/main/WeiWoActionListByMouthFragment").navigation();
        // Arguments are set here, before the pager attaches the fragment; Android refuses
        // setArguments once the fragment's state has been saved.
        setByMouthFragmentNew(viewModel.waitActionFragment,70001);

        viewModel.doneActionFragment = (WeiWoActionListByMouthFragment) ARouter.getInstance().build("/main/WeiWoActionListByMouthFragment").navigation();
        setByMouthFragmentNew(viewModel.doneActionFragment,70002);

        fragmentList.add(viewModel.waitActionFragment);
        fragmentList.add(viewModel.doneActionFragment);

        // Attached after both fragments are in the list, so each title has a page.
        binding.dilTablayout.attachToViewPager(binding.viewPager,strings);
        //设置默认选择哪一个
        if (viewModel.isShwoWaitTodoTag){
            binding.dilTablayout.setCurrentTab(0);
        }else {
            binding.dilTablayout.setCurrentTab(1);
        }
    }
    /**
     * Stores the tag and refreshes on each fragment event. 70003 resets page to 0, 70004 adds one,
     * and any other value keeps page as it is. The request then uses dateStr, or today when
     * dateStr is empty. Example: page 2 and event 70004 give page 3, then a request for the chosen
     * date.
     */
    private void setFragment(WeiWoActionListFragment listFragment, int tag) {
        Bundle bundle_wait = new Bundle();
        bundle_wait.putInt("WeiWoActionListFragment_todo_tag", tag);
        listFragment.setArguments(bundle_wait);
        listFragment.getTodoDataLiveEvent.observe(this, integer -> {
            //从第一页下拉刷新
            if (70003 == integer) {
                viewModel.page = 0;
            } else if (70004 == integer) {
                viewModel.page++;
            }
            viewModel.getTodoList(TextUtils.isEmpty(viewModel.dateStr) ? viewModel.today : viewModel.dateStr, 80001);
        });
    }
    /**
     * Only puts the tag into the arguments; unlike setFragment, it adds no observer.
     */
    private void setByMouthFragmentNew(WeiWoActionListByMouthFragment listFragment, int tag){
        Bundle bundle_wait = new Bundle();
        bundle_wait.putInt("WeiWoActionListByMouthFragment_todo_tag", tag);
        listFragment.setArguments(bundle_wait);
    }

    @Override
    public void initViewObservable() {

    }

}
