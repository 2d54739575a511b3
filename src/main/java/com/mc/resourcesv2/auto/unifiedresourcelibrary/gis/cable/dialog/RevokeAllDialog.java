package com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseCableGisRevokeAllDlgBinding;
import com.mc.resourcesv2.base.BaseAppDialogFragment;

/**
 * Asks before a cable is taken off every line it hangs on. Confirm tells the target fragment
 * (which then takes it off); cancel sends nothing.
 */
public class RevokeAllDialog extends BaseAppDialogFragment {

    private IncreaseCableGisRevokeAllDlgBinding mBinding;

    public static RevokeAllDialog newInstance() {
        return new RevokeAllDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonLightDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = IncreaseCableGisRevokeAllDlgBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.cancel.setOnClickListener(v -> dismiss());
        mBinding.confirm.setOnClickListener(v -> {
            Fragment target = getTargetFragment();
            if (target != null) {
                target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
            }
            dismiss();
        });
    }
}
