package com.mc.resourcesv2.auto.scene.three.stare.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseThreeStareReceiptDlgBinding;
import com.mc.resourcesv2.auto.dialog.CommonAppSelectDialog;
import com.mc.resourcesv2.base.BaseAppDialogFragment;

/**
 * Asks why a watch order is sent back: a reason picked from a list ("暂忽略" keeps the order for
 * later, the others close it) and a free description. Confirm reports both as a fragment result
 * under this class's name, with keys "note" and "describe"; a reason must be picked first.
 */
public class ReceiptDialog extends BaseAppDialogFragment {

    private static final String[] REASONS = {"暂忽略", "无需盯防"};

    private IncreaseThreeStareReceiptDlgBinding mBinding;

    public ReceiptDialog() {
        // Required empty public constructor
    }

    public static ReceiptDialog newInstance() {
        return new ReceiptDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonLightDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = IncreaseThreeStareReceiptDlgBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reason list reports its pick to this dialog's own child manager, under this
        // class's name and the key "content".
        getChildFragmentManager().setFragmentResultListener(ReceiptDialog.class.getName(), this,
                (requestKey, result) -> mBinding.note.setText(result.getString("content")));
        mBinding.noteLayout.setOnClickListener(v ->
                CommonAppSelectDialog.newInstance(REASONS).show(getChildFragmentManager(), CommonAppSelectDialog.class.getName()));
        mBinding.cancel.setOnClickListener(v -> dismiss());
        mBinding.confirm.setOnClickListener(v -> {
            String note = mBinding.note.getText().toString();
            if (note.isEmpty()) {
                showToast("请选择回单原因");
                return;
            }
            Bundle result = new Bundle();
            result.putString("note", note);
            result.putString("describe", mBinding.describe.getText().toString());
            getParentFragmentManager().setFragmentResult(ReceiptDialog.class.getName(), result);
            dismiss();
        });
    }
}
