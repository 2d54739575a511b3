/*
 * Shows either the sign fragment or the resident fragment, chosen by the "isSign" intent extra. It
 * binds UploadLocationService for as long as the activity lives. onCreate records the mode,
 * installs the fragment and then binds. When the connection arrives, the service receives the
 * "markOrderId" extra as its work order id, and mark type "2" for sign or "1" for resident.
 * onDestroy unbinds only if a connection was actually made. Fragments can share an activity-scoped
 * ThreeStareInfoViewModel through obtainViewModel.
 */
package com.mc.resourcesv2.auto.scene.three.stare.info;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.scene.three.stare.info.resident.ThreeStareResidentFragment;
import com.mc.resourcesv2.auto.scene.three.stare.info.sign.ThreeStareSignFragment;
import com.mc.resourcesv2.auto.scene.three.stare.service.UploadLocationService;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;

public class ThreeStareInfoActivity extends BaseAppCompatActivity {

    /**
     * This is assigned in onCreate before bindService is called, so its value is settled by the
     * time onServiceConnected reads it to choose the mark type.
     */
    private boolean isSign;

    /**
     * This becomes true only when onServiceConnected runs. onDestroy checks it to decide whether
     * unbinding is needed.
     */
    private boolean serviceCreated = false;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceCreated = true;
            // The cast relies on UploadLocationService returning its UploadLocationBinder from
            // onBind.
            UploadLocationService.UploadLocationBinder binder = (UploadLocationService.UploadLocationBinder) service;
            binder.getService().setWorkOrderId(getIntent().getStringExtra("markOrderId"));
            binder.getService().setMarkType(isSign ? "2" : "1");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_three_stare_info_act);

        // Set up the view fragment.
        if (isSign = getIntent().getBooleanExtra("isSign", false)) {
            setupViewSignFragment();
        } else {
            setupViewResidentFragment();
        }
        // BIND_AUTO_CREATE creates the service if it is not running. The work order id and mark
        // type reach it only later, in the asynchronous connection callback.
        bindService(new Intent(context, UploadLocationService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceCreated) {
            context.unbindService(serviceConnection);
        }
    }

    /**
     * Set up the view fragment resident view.
     */
    private void setupViewResidentFragment() {
        // Reusing a fragment that is already in the container keeps the instance the fragment
        // manager restored after recreation, instead of stacking a new one.
        ThreeStareResidentFragment threeStareResidentFragment = findResidentFragment();
        if (threeStareResidentFragment == null) {
            // Create the fragment
            threeStareResidentFragment = ThreeStareResidentFragment.newInstance();
        }
        ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(),
                threeStareResidentFragment, R.id.three_stare_info_act);
    }

    /**
     * Set up the view fragment sign view.
     */
    private void setupViewSignFragment() {
        ThreeStareSignFragment threeStareSignFragment = findSignFragment();
        if (threeStareSignFragment == null) {
            // Create the fragment
            threeStareSignFragment = ThreeStareSignFragment.newInstance();
        }
        ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(),
                threeStareSignFragment, R.id.three_stare_info_act);
    }

    /**
     * The cast assumes the container holds a resident fragment. On recreation the intent, and with
     * it "isSign", is the same, so the restored fragment is of the matching type.
     */
    private ThreeStareResidentFragment findResidentFragment() {
        return (ThreeStareResidentFragment)
                getSupportFragmentManager().findFragmentById(R.id.three_stare_info_act);
    }

    private ThreeStareSignFragment findSignFragment() {
        return (ThreeStareSignFragment)
                getSupportFragmentManager().findFragmentById(R.id.three_stare_info_act);
    }

    /**
     * The provider is scoped to the given activity, so every fragment that asks with the same
     * activity gets the same view model instance.
     */
    public static ThreeStareInfoViewModel obtainViewModel(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(ThreeStareInfoViewModel.class);
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
