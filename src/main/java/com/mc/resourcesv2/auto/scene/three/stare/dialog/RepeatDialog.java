/*
 * A one-button notice dialog that shows a message supplied by the caller. On confirm, it posts an
 * empty fragment result, keyed by this class's fully qualified name, and then closes. newInstance
 * stores the message in the fragment's arguments under "text", so the message survives recreation.
 * onViewCreated reads it back once the binding exists. Confirm is the only button this code wires
 * up.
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
import com.obvibex.oss2.databinding.IncreaseThreeStareRepeatDlgBinding;
import com.mc.resourcesv2.base.BaseAppDialogFragment;

public class RepeatDialog extends BaseAppDialogFragment {

    private IncreaseThreeStareRepeatDlgBinding mBinding;

    public RepeatDialog() {
        // Required empty public constructor
    }

    public static RepeatDialog newInstance(String text) {

        Bundle args = new Bundle();
        // This key must match the lookup in onViewCreated, or the dialog shows the layout's
        // default text.
        args.putString("text", text);
        RepeatDialog fragment = new RepeatDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonLightDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = IncreaseThreeStareRepeatDlgBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are null only when the fragment was created without newInstance. In that case
        // the text view keeps whatever the layout gives it.
        if (getArguments() != null) {
            mBinding.text.setText(getArguments().getString("text"));
        }
        mBinding.confirm.setOnClickListener(v -> {
            FragmentManager fragmentManager = getParentFragmentManager();
            // Listeners on the parent fragment manager receive this under the class-name key. The
            // empty bundle means the only signal is that the user confirmed.
            fragmentManager.setFragmentResult(RepeatDialog.class.getName(), new Bundle());
            dismiss();
        });
    }
}
