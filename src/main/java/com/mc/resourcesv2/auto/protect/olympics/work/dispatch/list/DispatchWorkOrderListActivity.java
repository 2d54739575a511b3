/*
 * Hosts the dispatch work order list screen. onCreate inflates the layout and places a
 * DispatchWorkOrderListFragment into the dispatch_work_order_list_act container. obtainViewModel
 * builds the list view model through the shared ProtectViewModelFactory, and the fragment uses it
 * to get its view model.
 */
package com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.protect.factory.ProtectViewModelFactory;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;

/**
 * 调度工单列表
 */
public class DispatchWorkOrderListActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_dispatch_work_order_list_act);
        setupViewFragment();
    }

    private void setupViewFragment() {
        // A fragment already attached to the container, such as one the fragment manager restored
        // after recreation, is reused instead of a second one being created.
        DispatchWorkOrderListFragment somkeFireDetectionFragment = findFragment();
        if (null == somkeFireDetectionFragment) {
            // init
            somkeFireDetectionFragment = DispatchWorkOrderListFragment.newInstance();
        }
        // Add the fragment to the UI
        ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(),
                somkeFireDetectionFragment, R.id.dispatch_work_order_list_act);
    }

    public static DispatchWorkOrderListViewModel obtainViewModel(FragmentActivity activity) {
        ProtectViewModelFactory factory = ProtectViewModelFactory.getInstance();
        // Scoped to the activity, so repeated calls with the same activity return one view model
        // instance, which survives configuration changes.
        return new ViewModelProvider(activity, factory).get(DispatchWorkOrderListViewModel.class);
    }

    private DispatchWorkOrderListFragment findFragment() {
        return (DispatchWorkOrderListFragment) getSupportFragmentManager().findFragmentById(R.id.dispatch_work_order_list_act);
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
