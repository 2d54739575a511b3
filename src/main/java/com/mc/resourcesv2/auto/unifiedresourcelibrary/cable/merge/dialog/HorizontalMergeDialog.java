/*
 * Shows a bottom-anchored dialog for joining two cable sections end to end. newInstance packs both
 * section maps into the fragment arguments, and onActivityCreated reads them back, fills in the
 * names and lengths, and wires the buttons. The proposed length starts as the sum of the two
 * section lengths. Confirm checks that the name and length are non-empty, dismisses, and hands
 * both strings to the OnHorizontalMergeListener given through setListener.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.merge.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseDialogHorizontalMergeBinding;
import com.mc.resourcesv2.base.BaseAppDialogFragment;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

import java8.util.Optional;

public class HorizontalMergeDialog extends BaseAppDialogFragment {

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onActivityCreated, where
     * every view is read.
     */
    private IncreaseDialogHorizontalMergeBinding mBinding;
    /**
     * Held only in this field and not in the arguments, so a fragment rebuilt by the system has no
     * listener until setListener is called again; confirm then only dismisses.
     */
    private OnHorizontalMergeListener mListener;

    /**
     * Stores both maps as Serializable arguments so they come back with the fragment's state; the
     * keys read later are capacity, resName, cableName, length and cableSectionLength.
     */
    public static HorizontalMergeDialog newInstance(HashMap<String, Object> cableMap, HashMap<String, Object> anotherCableMap) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cableMap", cableMap);
        bundle.putSerializable("anotherCableMap", anotherCableMap);
        HorizontalMergeDialog fragment = new HorizontalMergeDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public HorizontalMergeDialog setListener(OnHorizontalMergeListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, because DialogFragment applies the style when it builds the
        // dialog, which happens after this.
        setStyle(STYLE_NO_TITLE, R.style.CommonLightDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.increase_dialog_horizontal_merge, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // The window is made transparent, full width and pinned to the bottom; outside taps don't
        // close it, so only cancel or confirm do.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
        }

        // A missing bundle, a missing key or a null result from objectToMap all end in an empty
        // map, so later lookups return null instead of throwing.
        HashMap<String, Object> cableMap = Optional.ofNullable(getArguments())
                .map(b -> b.getSerializable("cableMap"))
                .map(GsonUtils::objectToMap)
                .orElse(new HashMap<>());
        HashMap<String, Object> anotherCableMap = Optional.ofNullable(getArguments())
                .map(b -> b.getSerializable("anotherCableMap"))
                .map(GsonUtils::objectToMap)
                .orElse(new HashMap<>());

        // Only the string "0" matches here; the toast is a warning and the dialog still goes on.
        if ("0".equals(cableMap.get("capacity")) || "0".equals(anotherCableMap.get("capacity"))) {
            showToast("纤芯未初始化，合并后实际纤芯数量为0");
        }

        mBinding.anotherCableName.setText(StrUtils.getStr(anotherCableMap.get("resName")));
        mBinding.newCableName.setText(StrUtils.getStr(cableMap.get("cableName")));
        // The first map's length comes from key length and the second's from cableSectionLength,
        // each defaulting through "0"; parseInt throws if the text is not an integer. E.g. 120 and
        // 80 give a proposed length of 200.
        int length1 = Integer.parseInt(StrUtils.getIntStr(cableMap.get("length"), "0"));
        int length2 = Integer.parseInt(StrUtils.getIntStr(anotherCableMap.get("cableSectionLength"), "0"));
        mBinding.cableLength.setText(String.valueOf(length1));
        mBinding.anotherCableLength.setText(String.valueOf(length2));
        mBinding.newCableLength.setText(String.valueOf(length1 + length2));

        mBinding.cancel.setOnClickListener(v -> dismiss());

        mBinding.confirm.setOnClickListener(v -> {
            // The fields are read at click time, so any edit to the proposed name or length is
            // what reaches the listener.
            if ("".equals(mBinding.newCableName.getText().toString())) {
                showToast("请填写光缆段名称");
                return;
            }
            if ("".equals(mBinding.newCableLength.getText().toString())) {
                showToast("请填写光缆段长度");
                return;
            }
            // Dismisses first and only then calls back.
            dismiss();
            if (mListener != null) {
                mListener.onHorizontalMerge(mBinding.newCableName.getText().toString(), mBinding.newCableLength.getText().toString());
            }
        });
    }

    public interface OnHorizontalMergeListener {
        void onHorizontalMerge(String name, String length);
    }
}
