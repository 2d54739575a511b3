/*
 * Shows a cable map fragment inside this activity's container. The fragment is built from the
 * "data" extra only when the fragment manager does not already hold one there. The setup button
 * opens a settings dialog aimed at that fragment with request code 1.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable;

import android.os.Bundle;
import android.view.View;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.dialog.SetupDialog;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;

/**
 * 光缆地图显示Activity
 */
public class CableGisActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_cable_gis_act);

        setupViewFragment();
    }

    private void setupViewFragment() {
        CableGisFragment fragment = findFragment();
        // An existing fragment, such as one kept after activity recreation, is reused so its state
        // is not rebuilt from the extra.
        if (fragment == null) {
            fragment = CableGisFragment.newInstance(getIntent().getSerializableExtra("data"));
        }
        ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), fragment, R.id.cable_gis_act);
    }

    private CableGisFragment findFragment() {
        return (CableGisFragment) getSupportFragmentManager().findFragmentById(R.id.cable_gis_act);
    }

    /**
     * 返回
     */
    public void onBack(View view) {
        finish();
    }

    public void onSetup(View view) {
        SetupDialog setupDialog = SetupDialog.newInstance();
        // The dialog targets whatever fragment currently sits in the container, which
        // setupViewFragment placed during onCreate.
        setupDialog.setTargetAndShow(findFragment(), 1);
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
