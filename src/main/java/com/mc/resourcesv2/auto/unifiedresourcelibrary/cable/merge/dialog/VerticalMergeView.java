/*
 * Shows a bottom-anchored dialog for merging two cable sections side by side. The user picks which
 * section's name the result keeps and which section's pairs are numbered first. Both maps arrive
 * through the fragment arguments and are read in onActivityCreated, which fills in the labels and
 * wires four selector clicks that update type1 and type2. Confirm checks only that the name is
 * non-empty, dismisses, and passes the name with type1 and type2 to the OnVerticalMergeListener.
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
import com.obvibex.oss2.databinding.IncreaseDialogVerticalMergeBinding;
import com.mc.resourcesv2.base.BaseAppDialogFragment;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;
import java.util.Locale;

import java8.util.Optional;

public class VerticalMergeView extends BaseAppDialogFragment {

    private IncreaseDialogVerticalMergeBinding mBinding;
    private OnVerticalMergeListener mListener;

    /**
     * type1 records the name source (1 for the first section, 2 for the second) and type2 records
     * which section's pairs are numbered first (1 first, 2 second); both start at 1, matching the
     * initial labels.
     */
    private int type1 = 1, type2 = 1;
    /**
     * Pair counts parsed from each map's capacity; the pair click handlers use them to rebuild the
     * range labels on every click.
     */
    private int cablePairNumber, anotherCablePairNumber;

    /**
     * Stores both maps as Serializable arguments; the keys read later are capacity, cableName and
     * resName.
     */
    public static VerticalMergeView newInstance(HashMap<String, Object> cableMap, HashMap<String, Object> anotherCableMap) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cableMap", cableMap);
        bundle.putSerializable("anotherCableMap", anotherCableMap);
        VerticalMergeView fragment = new VerticalMergeView();
        fragment.setArguments(bundle);
        return fragment;
    }

    public VerticalMergeView setListener(OnVerticalMergeListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonLightDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.increase_dialog_vertical_merge, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside taps don't close the dialog; the window is transparent, full width and
            // pinned to the bottom.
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

        // A missing bundle, a missing key or a null conversion result falls back to an empty map.
        HashMap<String, Object> cableMap = Optional.ofNullable(getArguments())
                .map(b -> b.getSerializable("cableMap"))
                .map(GsonUtils::objectToMap)
                .orElse(new HashMap<>());
        HashMap<String, Object> anotherCableMap = Optional.ofNullable(getArguments())
                .map(b -> b.getSerializable("anotherCableMap"))
                .map(GsonUtils::objectToMap)
                .orElse(new HashMap<>());

        // getIntStr is called without a default here; Integer.parseInt throws
        // NumberFormatException if its result is not an integer.
        cablePairNumber = Integer.parseInt(StrUtils.getIntStr(cableMap.get("capacity")));
        anotherCablePairNumber = Integer.parseInt(StrUtils.getIntStr(anotherCableMap.get("capacity")));

        mBinding.cableName.setText(StrUtils.getStr(cableMap.get("cableName")));
        mBinding.cableNamePair.setText(StrUtils.getStr(cableMap.get("cableName")));

        mBinding.anotherCableName.setText(StrUtils.getStr(anotherCableMap.get("resName")));
        mBinding.anotherCableNamePair.setText(StrUtils.getStr(anotherCableMap.get("resName")));

        // The merged name starts as the first section's name, matching type1 = 1.
        mBinding.newCableName.setText(StrUtils.getStr(cableMap.get("cableName")));

        // The initial ranges put the first section first: with 12 and 24 pairs the labels read 1 -
        // 12 and 13 - 36. A section with 0 pairs shows a start of 0, e.g. 0 - 0 for an empty first
        // section, while the second then still reads 1 - 24.
        mBinding.cablePairNumber.setText(String.format(Locale.getDefault(), "%d - %d", cablePairNumber == 0 ? 0 : 1, cablePairNumber));
        mBinding.anotherCablePairNumber.setText(String.format(Locale.getDefault(), "%d - %d", anotherCablePairNumber == 0 ? 0 : cablePairNumber + 1, anotherCablePairNumber + cablePairNumber));

        // The two name selectors exclude each other: each highlights itself, greys the other,
        // copies its section's name into newCableName and sets type1.
        mBinding.cableName.setOnClickListener(v -> {
            mBinding.cableName.setBackgroundResource(R.mipmap.ic_vertical_merge_select);
            mBinding.anotherCableName.setBackgroundResource(R.drawable.bg_stroke_gray_dc);
            mBinding.newCableName.setText(StrUtils.getStr(cableMap.get("cableName")));
            type1 = 1;
        });

        mBinding.anotherCableName.setOnClickListener(v -> {
            mBinding.anotherCableName.setBackgroundResource(R.mipmap.ic_vertical_merge_select);
            mBinding.cableName.setBackgroundResource(R.drawable.bg_stroke_gray_dc);
            // setText replaces whatever newCableName held, so choosing a selector discards any
            // earlier text in the name.
            mBinding.newCableName.setText(StrUtils.getStr(anotherCableMap.get("resName")));
            type1 = 2;
        });

        // Restores the default order and recomputes both labels from the stored counts, so
        // switching back and forth always yields the same ranges.
        mBinding.cablePair.setOnClickListener(v -> {
            mBinding.cablePair.setBackgroundResource(R.drawable.bg_white_stroke_dotted_line_green);
            mBinding.anotherCablePair.setBackgroundResource(R.drawable.bg_white_stroke_dotted_line_gray);
            mBinding.cablePairNumber.setBackgroundResource(R.mipmap.ic_vertical_merge_pair_select);
            mBinding.anotherCablePairNumber.setBackgroundResource(R.mipmap.ic_vertical_merge_pair_normal);
            mBinding.cablePairNumber.setText(String.format(Locale.getDefault(), "%d - %d", cablePairNumber == 0 ? 0 : 1, cablePairNumber));
            mBinding.anotherCablePairNumber.setText(String.format(Locale.getDefault(), "%d - %d", anotherCablePairNumber == 0 ? 0 : cablePairNumber + 1, anotherCablePairNumber + cablePairNumber));
            type2 = 1;
        });

        // Mirrors the handler above with the order swapped: with 12 and 24 pairs the second
        // section reads 1 - 24 and the first reads 25 - 36.
        mBinding.anotherCablePair.setOnClickListener(v -> {
            mBinding.anotherCablePair.setBackgroundResource(R.drawable.bg_white_stroke_dotted_line_green);
            mBinding.cablePair.setBackgroundResource(R.drawable.bg_white_stroke_dotted_line_gray);
            mBinding.anotherCablePairNumber.setBackgroundResource(R.mipmap.ic_vertical_merge_pair_select);
            mBinding.cablePairNumber.setBackgroundResource(R.mipmap.ic_vertical_merge_pair_normal);
            mBinding.anotherCablePairNumber.setText(String.format(Locale.getDefault(), "%d - %d", anotherCablePairNumber == 0 ? 0 : 1, anotherCablePairNumber));
            mBinding.cablePairNumber.setText(String.format(Locale.getDefault(), "%d - %d", cablePairNumber == 0 ? 0 : anotherCablePairNumber + 1, cablePairNumber + anotherCablePairNumber));
            type2 = 2;
        });

        mBinding.cancel.setOnClickListener(v -> dismiss());

        // Only the name is checked. type1 and type2 reach the listener as flag and flag2, and
        // dismiss runs before the callback.
        mBinding.confirm.setOnClickListener(v -> {
            if ("".equals(mBinding.newCableName.getText().toString())) {
                showToast("请填写光缆段名称");
                return;
            }
            dismiss();
            if (mListener != null) {
                mListener.onVerticalMerge(mBinding.newCableName.getText().toString(), type1, type2);
            }
        });
    }

    public interface OnVerticalMergeListener {
        void onVerticalMerge(String cableName, int flag, int flag2);
    }
}
