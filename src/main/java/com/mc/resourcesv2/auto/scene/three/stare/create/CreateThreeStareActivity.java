/*
 * Shows one fragment inside the layout's container. onCreate sets the layout before placing the
 * fragment, because the container id must exist first. The static getter scopes the view model to
 * the given activity, so callers passing the same activity share one instance.
 */
package com.mc.resourcesv2.auto.scene.three.stare.create;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;

public class CreateThreeStareActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_create_three_stare_act);
        setupViewFragment();
    }

    private void setupViewFragment() {
        CreateThreeStareFragment tasksFragment = findFragment();
        // The fragment manager can already hold the fragment after the activity is recreated, so a
        // new one is built only when the lookup returns null.
        if (tasksFragment == null) {
            tasksFragment = CreateThreeStareFragment.newInstance();
        }
        ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), tasksFragment, R.id.create_three_stare_act);
    }

    private CreateThreeStareFragment findFragment() {
        return (CreateThreeStareFragment) getSupportFragmentManager().findFragmentById(R.id.create_three_stare_act);
    }

    public static CreateThreeStareViewModel obtainViewModel(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(CreateThreeStareViewModel.class);
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
