/*
 * Hosts the fiber core configuration screen. onCreate inflates the layout, reuses or adds the
 * fragment, and gets the activity-scoped FiberCoreConfigViewModel. It then registers itself as
 * that view model's navigator and passes the view model to the fragment. The navigator methods let
 * the view model finish the screen with or without a result, reach both fragment managers, and
 * show dialogs or toasts through the base activity.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;

public class FiberCoreConfigActivity extends BaseAppCompatActivity implements FiberCoreConfigNavigator {

    private FiberCoreConfigViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.increase_activity_fiber_core_config);


        FiberCoreConfigFragment fragment = findOrCreateViewFragment();
        // ViewModelProviders returns the same instance after a configuration change, so
        // setNavigator runs again here to point it at the recreated activity.
        viewModel = ViewModelProviders.of(this).get(FiberCoreConfigViewModel.class);
        viewModel.setNavigator(this);
        fragment.setViewModel(viewModel);
    }

    private FiberCoreConfigFragment findOrCreateViewFragment() {
        FiberCoreConfigFragment fragment =
                (FiberCoreConfigFragment) getSupportFragmentManager().findFragmentById(R.id.activity_fiber_core_config);
        // After recreation the FragmentManager restores the fragment into the container, so a new
        // one is created only when none is found; otherwise a second copy would be added.
        if (fragment == null) {
            // Create the fragment
            fragment = FiberCoreConfigFragment.newInstance(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.activity_fiber_core_config);
        }
        return fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy on every destroy, including one caused by a configuration
        // change.
        viewModel.onActivityDestroyed();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onFinish(int result) {
        // The result is set before finish so that it reaches the caller.
        setResult(result);
        finish();
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public FragmentManager getSupportManager() {
        return getSupportFragmentManager();
    }

    @Override
    public android.app.FragmentManager getManager() {
        return getFragmentManager();
    }

    @Override
    public void showLoadingDialog() {
        showDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void showTips(Object object) {
        baseToast(object);
    }

}
