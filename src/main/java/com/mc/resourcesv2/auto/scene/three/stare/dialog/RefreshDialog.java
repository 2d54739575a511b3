/*
 * A confirm/cancel dialog that tells its host whether the user confirmed. Cancel simply closes it.
 * Confirm posts an empty fragment result, keyed by this class's fully qualified name, to the
 * parent fragment manager and then closes. A listener registered on that manager under the same
 * key is how callers learn of the confirmation.
 */
package com.mc.resourcesv2.auto.scene.three.stare.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseThreeStareRefreshDlgBinding;
import com.mc.resourcesv2.base.BaseAppDialogFragment;

public class RefreshDialog extends BaseAppDialogFragment {

    private IncreaseThreeStareRefreshDlgBinding mBinding;

    public RefreshDialog() {
        // Required empty public constructor
    }

    public static RefreshDialog newInstance() {

        Bundle args = new Bundle();

        RefreshDialog fragment = new RefreshDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because a dialog fragment's style only takes effect if it
        // is set before its dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.CommonLightDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = IncreaseThreeStareRefreshDlgBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.cancel.setOnClickListener(v -> dismiss());
        mBinding.confirm.setOnClickListener(v -> {
            FragmentManager fragmentManager = getParentFragmentManager();
            // The bundle carries no data: only the result's arrival under this key matters. A
            // second result under the same key replaces one that has not yet been delivered.
            fragmentManager.setFragmentResult(RefreshDialog.class.getName(), new Bundle());
            dismiss();
        });
    }
}
