/*
 * Hosts the power management screen. onCreate finds or adds the form fragment, finds or creates
 * the view model, then hands the view model to the fragment and this activity to the view model as
 * its navigator, so the view model's network callbacks reach the UI through here. The fragment
 * gets the record's type and id from the intent extras "type" and "id". The title bar's menu
 * action refreshes the section checkboxes from what is visible, then opens the section dialog.
 */
package com.mc.resourcesv2.auto.power;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.utils.ActivityUtils;
import com.mc.resourcesv2.utils.ViewModelHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class PowerManagementActivity extends BaseAppActivity implements PowerManagementNavigator {
    PowerManagementFragment fragment;
    PowerManagementViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_power_management);
        setSdkTitle("用电管理", this::onMenu);
        fragment = findOrCreateViewFragment();
        viewModel = findOrCreateViewModel();
        // Both links must be set here, before the fragment's onCreateView and onActivityCreated
        // read the view model and start the first request.
        viewModel.setNavigator(this);
        fragment.setViewModel(viewModel);
    }

    private PowerManagementFragment findOrCreateViewFragment() {
        PowerManagementFragment fragment = (PowerManagementFragment) getFragmentManager().findFragmentById(R.id.activity_power_management);
        if (fragment == null) {
            // Create the fragment
            fragment = PowerManagementFragment.newInstance(getIntent().getStringExtra("type"),
                    getIntent().getStringExtra("id"));
            ActivityUtils.addFragmentToActivity(getFragmentManager(), fragment, R.id.activity_power_management);
        }
        return fragment;
    }

    private PowerManagementViewModel findOrCreateViewModel() {
        ViewModelHolder<PowerManagementViewModel> retainedViewModel =
                (ViewModelHolder<PowerManagementViewModel>) getFragmentManager().findFragmentByTag(PowerManagementActivity.class.getName());
        if (retainedViewModel != null && retainedViewModel.getViewModel() != null) {
            // If the model was retained, return it.
            return retainedViewModel.getViewModel();
        } else {
            // There is no ViewModel yet, create it.
            PowerManagementViewModel viewModel = new PowerManagementViewModel();
            // and bind it to this Activity's lifecycle using ViewModelHolder.
            ActivityUtils.addFragmentToActivity(getFragmentManager(),
                    ViewModelHolder.createContainer(viewModel),
                    PowerManagementActivity.class.getName());
            return viewModel;
        }
    }

    @Override
    public void setShunt(ArrayList<HashMap<String, Object>> subList) {
        fragment.setShunt(subList);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void showTips(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void showLoading(String tip) {
        // Delegates to showLoading(), so the same dialog appears whatever tip is passed.
        showLoading();
    }

    @Override
    public void dismissLoading() {
        dismissDialog();
    }

    public void onBack(View view) {
        finish();
    }

    public void onMenu(View view){
        // Copies the current section visibilities into the checked flags first, so the dialog
        // opens showing what is on screen.
        viewModel.onShowMenu();
        MenuDialog.newInstance()
                .setViewModel(viewModel)
                .setNavigator(this)
                .show(getFragmentManager());
    }
}
