/*
 * Hosts the work order menu screen: it inflates its layout, sets a fixed title and places a
 * WorkOrderFragment in the winter_olympics_work_order container.
 */
package com.mc.resourcesv2.auto.protect.olympics;

import android.os.Bundle;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.protect.olympics.work.WorkOrderFragment;
import com.mc.resourcesv2.base.BaseAppCompatActivity;

public class WinterOlympicsActivity extends BaseAppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_winter_olympics_act);
        setSdkTitle("光缆网资源线路重保");
        setupViewFragment();
    }

    private void setupViewFragment() {

        WorkOrderFragment WinterOlympicsFragment = findWorkOrderFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.winter_olympics_work_order, WinterOlympicsFragment).commit();
    }

    /**
     * Reuses the fragment already attached to the container, as after the activity is recreated,
     * and makes a new one only when the lookup returns null. setupViewFragment then replaces the
     * container with whichever fragment this returns.
     */
    private WorkOrderFragment findWorkOrderFragment() {

        WorkOrderFragment WinterOlympicsFragment = (WorkOrderFragment) getSupportFragmentManager().findFragmentById(R.id.winter_olympics_work_order);
        return WinterOlympicsFragment == null ? WorkOrderFragment.newInstance() : WinterOlympicsFragment;
    }

    @Override
    protected boolean isCompatible() {

        return true;
    }
}
