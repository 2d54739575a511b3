/*
 * Hosts the apply-info fragment and passes the serializable "data" extra from the launching intent
 * into the fragment's arguments. When the activity is recreated, the fragment already in the
 * container is reused rather than built again, and it is then placed into the container again.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.info;

import android.os.Bundle;
import android.view.View;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;

public class AssociationDeletionApplyInfoActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_association_deletion_apply_info_act);
        setupViewFragment();
    }

    private void setupViewFragment() {
        AssociationDeletionApplyInfoFragment associationDeletionApplyInfoFragment = findFragment();
        if (associationDeletionApplyInfoFragment == null) {
            associationDeletionApplyInfoFragment = AssociationDeletionApplyInfoFragment.newInstance(getIntent().getSerializableExtra("data"));
        }
        ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(),
                associationDeletionApplyInfoFragment, R.id.association_deletion_apply_info_act);
    }

    private AssociationDeletionApplyInfoFragment findFragment() {
        return (AssociationDeletionApplyInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.association_deletion_apply_info_act);
    }

    /**
     * Public with a View parameter so it can serve as a click handler. It closes the screen
     * without setting a result.
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
