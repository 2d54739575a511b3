/*
 * Hosts the dispatch work order detail screen and its navigation action. onCreate obtains the
 * activity-scoped DispatchWorkOrderViewModel and puts a DispatchWorkOrderFragment into the
 * container. The fragment later fills the view model with the order passed in the intent. Because
 * obtainViewModel scopes the view model to the activity, onNavi, which takes a View argument,
 * reads the same order data the fragment loaded.
 */
package com.mc.resourcesv2.auto.protect.olympics.work.dispatch;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.protect.factory.ProtectViewModelFactory;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;
import com.mc.resourcesv2.utils.MapUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

public class DispatchWorkOrderActivity extends BaseAppCompatActivity {

    private DispatchWorkOrderViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_dispatch_work_order_act);
        mViewModel = obtainViewModel(this);
        setupViewFragment();
    }

    private void setupViewFragment() {

        DispatchWorkOrderFragment fragment = findFragment();
        if (fragment == null) {
            fragment = DispatchWorkOrderFragment.newInstance();
        }
        ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), fragment, R.id.dispatch_work_order_act);
    }

    /**
     * Uses the shared ProtectViewModelFactory with the activity as owner, so every caller passing
     * the same activity gets one instance, and that instance survives configuration changes.
     */
    public static DispatchWorkOrderViewModel obtainViewModel(FragmentActivity activity) {

        ProtectViewModelFactory factory = ProtectViewModelFactory.getInstance();
        return new ViewModelProvider(activity, factory).get(DispatchWorkOrderViewModel.class);
    }

    private DispatchWorkOrderFragment findFragment() {

        return (DispatchWorkOrderFragment) getSupportFragmentManager().findFragmentById(R.id.dispatch_work_order_act);
    }

    @Override
    protected boolean isCompatible() {

        return true;
    }

    /**
     * 导航
     *
     * @param view
     */
    public void onNavi(View view) {

        // Relies on the fragment having loaded the order into the view model first. Empty strings
        // are rejected by comparing the raw values; any other value must parse as a double, or
        // parseDouble throws NumberFormatException.
        HashMap<String, Object> data = mViewModel.getData();
        if (data.get("lat") == null || data.get("lon") == null
            || "".equals(data.get("lat")) || "".equals(data.get("lon"))) {

            baseToast("经纬度为空，无法导航");
            return;
        }
        double longitude = Double.parseDouble(StrUtils.getStr(data.get("lon")));
        double latitude = Double.parseDouble(StrUtils.getStr(data.get("lat")));
        new MapUtils(latitude, longitude).openMap(this);
    }
}
