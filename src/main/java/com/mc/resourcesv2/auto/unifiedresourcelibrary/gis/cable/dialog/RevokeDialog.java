package com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseCableGisRevokeDlgBinding;
import com.mc.resourcesv2.base.BaseAppDialogFragment;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Asks before a cable is taken off one line. Confirm hands the target fragment the prepared
 * request back (extra "map") with the state of the "do not ask again" box (extra "isChecked");
 * cancel sends nothing, so nothing is taken off.
 */
public class RevokeDialog extends BaseAppDialogFragment {

    private IncreaseCableGisRevokeDlgBinding mBinding;

    /**
     * The request travels in the arguments, so it survives the dialog being recreated.
     */
    public static RevokeDialog newInstance(HashMap<String, Object> map) {
        Bundle args = new Bundle();
        args.putSerializable("map", map);
        RevokeDialog fragment = new RevokeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonLightDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = IncreaseCableGisRevokeDlgBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.cancel.setOnClickListener(v -> dismiss());
        mBinding.confirm.setOnClickListener(v -> {
            Fragment target = getTargetFragment();
            if (target != null && getArguments() != null) {
                Serializable map = getArguments().getSerializable("map");
                Intent data = new Intent().putExtra("map", map).putExtra("isChecked", mBinding.check.isChecked());
                target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            }
            dismiss();
        });
    }
}
