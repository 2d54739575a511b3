/*
 * Hosts the new-mode screen. onCreate builds or reuses a NewModeViewModel, registers this activity
 * as its navigator, then finds or adds the NewModeFragment and hands it the same view model. The
 * view model lives in a ViewModelHolder fragment under a fixed tag, so a recreated activity reuses
 * it instead of rebuilding it from the intent's "mapData" extra. As navigator, the activity turns
 * view-model requests into dialogs, toasts, a progress dialog and starts of the point screens, and
 * it passes the exchange flag and frame selections back to the view model.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.dialog.CreateModeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.AllPointActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.PointActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.ViewModelHolder;

import java.util.HashMap;

public class NewModeActivity extends BaseAppCompatActivity implements NewModeNavigator {

    /**
     * findOrCreateViewModel looks up the holder fragment under this tag before it builds a new
     * view model.
     */
    private static final String VIEW_MODEL_TAG = NewModeActivity.class.getName();
    NewModeFragment fragment;
    NewModeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_new_mode);
        // The view model is created and given its navigator before the fragment receives it,
        // because NewModeFragment.onActivityCreated calls viewModel.getModel() and needs it in
        // place.
        viewModel = findOrCreateViewModel();
        viewModel.setNavigator(this);
        fragment = findOrCreateViewFragment();
        fragment.setViewModel(viewModel);
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Tells the view model the activity is going away, then closes any progress dialog still
        // showing, before the base class tears down.
        viewModel.onActivityDestroyed();
        dismissProgress();
        super.onDestroy();
    }

    private NewModeFragment findOrCreateViewFragment() {
        // After recreation the support FragmentManager has already restored the fragment into the
        // container, so it is reused rather than added a second time.
        NewModeFragment fragment = (NewModeFragment) getSupportFragmentManager().findFragmentById(R.id.activity_new_mode);
        if (fragment == null) {
            fragment = NewModeFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.activity_new_mode);
        }
        return fragment;
    }

    private NewModeViewModel findOrCreateViewModel() {
        // The holder is kept in the platform FragmentManager, not the support one used for the
        // view fragment, so this lookup and the add below must use that same manager.
        ViewModelHolder holder = (ViewModelHolder) getFragmentManager().findFragmentByTag(VIEW_MODEL_TAG);
        if (holder == null || holder.getViewModel() == null) {
            // A new view model is built from the serializable "mapData" extra, which GsonUtils
            // turns into a map, and it is then stored in a holder so the next lookup finds it.
            @SuppressWarnings("unchecked") final NewModeViewModel viewModel = new NewModeViewModel(GsonUtils.objectToMap(getIntent().getSerializableExtra("mapData")));
            ActivityUtils.addFragmentToActivity(getFragmentManager(), ViewModelHolder.createContainer(viewModel), VIEW_MODEL_TAG);
            return viewModel;
        } else {
            return (NewModeViewModel) holder.getViewModel();
        }
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void createModel(NewModeViaViewModel viaViewModel) {
        CreateModeDialog.newInstance().setViewModel(viaViewModel).show(getFragmentManager());
    }

    @Override
    public FragmentManager getManager() {
        return getFragmentManager();
    }

    @Override
    public boolean isExchange() {
        // Slots read this to decide whether a tap selects a frame for exchange or opens its
        // points.
        return viewModel.showExchangeFrame.get();
    }

    @Override
    public void onSelectExchangeFrame(HashMap<String, Object> data) {
        viewModel.selectExchangeFrame(data);
    }

    @Override
    public void showPoint(HashMap<String, Object> modelData, HashMap<String, Object> deviceData, String deviceType, String deviceName) {
        // Passes the frame map, device map, device type code and display name to PointActivity as
        // extras under fixed keys.
        Intent intent = new Intent(this, PointActivity.class);
        intent.putExtra("modelMap", modelData);
        intent.putExtra("deviceMap", deviceData);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("deviceName", deviceName);
        startActivity(intent);
    }

    @Override
    public void showAllPoint(String deviceId, String deviceType) {
        Intent intent = new Intent(this, AllPointActivity.class);
        intent.putExtra("id", deviceId);
        intent.putExtra("type", deviceType);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity itself.
        return getApplicationContext();
    }

    @Override
    public void showTips(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String message) {
        // The message is not passed on; the base class shows its own dialog.
        showDialog();
    }

    @Override
    public void dismissProgress() {
        dismissDialog();
    }
}
