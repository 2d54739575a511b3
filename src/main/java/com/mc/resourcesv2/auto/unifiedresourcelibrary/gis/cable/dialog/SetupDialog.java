package com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseCableGisSetupDlgBinding;
import com.mc.resourcesv2.base.BaseAppDialogFragment;

/**
 * Settings of the cable map: whether hanging a cable links the pipe holes automatically. The
 * choice is kept in the preferences CABLE_GIS (CABLE_GIS_SETUP), where the map reads it when it
 * opens, and confirm hands it to the target fragment as extra "isAuto".
 */
public class SetupDialog extends BaseAppDialogFragment {

    private IncreaseCableGisSetupDlgBinding mBinding;

    public static SetupDialog newInstance() {
        return new SetupDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonLightDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = IncreaseCableGisSetupDlgBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences preferences = requireContext().getSharedPreferences("CABLE_GIS", Context.MODE_PRIVATE);
        mBinding.auto.setChecked(preferences.getBoolean("CABLE_GIS_SETUP", false));
        mBinding.cancel.setOnClickListener(v -> dismiss());
        mBinding.confirm.setOnClickListener(v -> {
            boolean isAuto = mBinding.auto.isChecked();
            preferences.edit().putBoolean("CABLE_GIS_SETUP", isAuto).apply();
            Fragment target = getTargetFragment();
            if (target != null) {
                target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("isAuto", isAuto));
            }
            dismiss();
        });
    }
}
