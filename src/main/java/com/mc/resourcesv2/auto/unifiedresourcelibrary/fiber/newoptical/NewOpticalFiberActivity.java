/*
 * Sets up the screen by inflating its layout and placing a NewOpticalFiberFragment, built from the
 * launching intent's id, type and state extras, into the activity_new_optical_fiber container. It
 * also exposes a NewOpticalFiberViewModel scoped to the activity, so onMenu's clean call acts on
 * the same instance that any caller passing this activity to obtainViewModel gets.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;

public class NewOpticalFiberActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_new_optical_fiber);
        setupViewFragment();
    }

    private void setupViewFragment() {
        // Reusing a fragment already in the container, for example after recreation, avoids
        // building a second one.
        NewOpticalFiberFragment newOpticalFiberFragment = findFragment();
        if (newOpticalFiberFragment == null) {
            // getStringExtra returns null for any extra the intent lacks, and that null is passed
            // on unchanged.
            newOpticalFiberFragment =
                    NewOpticalFiberFragment.newInstance(getIntent().getStringExtra("id"), getIntent().getStringExtra("type"), getIntent().getStringExtra("state"));
        }
        ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), newOpticalFiberFragment, R.id.activity_new_optical_fiber);
    }

    /**
     * The provider is keyed on the activity, so repeated calls return one shared instance until
     * the activity is finished.
     */
    public static NewOpticalFiberViewModel obtainViewModel(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(NewOpticalFiberViewModel.class);
    }

    private NewOpticalFiberFragment findFragment() {
        return ((NewOpticalFiberFragment) (getSupportFragmentManager().findFragmentById(R.id.activity_new_optical_fiber)));
    }

    public void onBack(View view) {
        finish();
    }

    public void onMenu(View view) {
        NewOpticalFiberViewModel mViewModel = obtainViewModel(this);
        mViewModel.clean();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
