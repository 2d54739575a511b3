/*
 * Lets the user renumber a fiber core, either alone or together with every core after it in the
 * shared core list. The pair passed to newInstance is matched by pairId against a copy of
 * FiberCoreListViewModel's list to find its position. That position decides which preview rows
 * appear, which new numbers the preview shows, and how many entries the confirm button builds.
 * Results reach the caller only through the listener given to setListener, as a list of maps with
 * "gid" and "no" keys.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseDialogFiberCoreChageBinding;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListViewModel;
import com.mc.resourcesv2.base.BaseDialogFragment;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import java8.util.Optional;

public class CoreChangeDialog extends BaseDialogFragment {
    private OnChangeListener listener;
    private IncreaseDialogFiberCoreChageBinding mBinding;
    /**
     * Batch flag, false at start and flipped by either batch control; when true and the pair was
     * found, confirm renumbers from index to the end of the list.
     */
    private boolean isSelect = false;
    /**
     * Position of the pair in the copied core list, or -1 when no entry shares its pairId; the
     * batch preview rows and batch renumbering both need it to be 0 or more.
     */
    private int index = -1;

    /**
     * Stores the pair map in the arguments under "pair", where onActivityCreated reads it back;
     * arguments are kept by the fragment framework across recreation.
     */
    public static CoreChangeDialog newInstance(HashMap<String, Object> pair) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("pair", pair);
        CoreChangeDialog dialog = new CoreChangeDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks the blue or red theme from the global isOperation flag; setStyle has to run here,
        // before the dialog itself is created.
        if (ApplicationValue.isOperation) {
            setStyle(STYLE_NO_TITLE, R.style.CommonBlueDialog);
        } else {
            setStyle(STYLE_NO_TITLE, R.style.CommonRedDialog);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.increase_dialog_fiber_core_chage, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background means only the inflated layout is drawn; the
                // dialog is centered with a width fixed by the inc_dp_300 dimension.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = (int) getResources().getDimension(R.dimen.inc_dp_300);
                window.setAttributes(lp);
            }
        }

        // Copies the shared list so that index and list.size() stay consistent for this dialog
        // even if the view model's list is changed later.
        ArrayList<HashMap<String, Object>> list = new ArrayList<>(FiberCoreListViewModel.getFiberCoreList());
        // Falls back to an empty map when there are no arguments or the conversion yields null, so
        // the pair.get calls below return null instead of throwing.
        HashMap<String, Object> pair = Optional.ofNullable(getArguments())
                .map(bundle -> bundle.getSerializable("pair"))
                .map(GsonUtils::objectToMap).orElse(new HashMap<>());
        // Takes the first entry with the same pairId; Objects.equals also matches two null ids,
        // and index stays -1 when nothing matches.
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(pair.get("pairId"), list.get(i).get("pairId"))) {
                index = i;
                break;
            }
        }

        mBinding.before.setText(StrUtils.getIntStr(pair.get("pairNo"), "1"));
        mBinding.after.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the preview on every edit: rightTop gets the number the next core
                // would take, and rightBottom the number the last core would take in batch mode.
                // Example: with 10 cores, index 3 and input 20, rightTop is 21 and rightBottom is
                // 20 + 10 - 1 - 3 = 26, matching cores 3..9 numbered 20..26. Empty or non-numeric
                // input clears both.
                if (!"".equals(s.toString()) && ValueUtils.isNumeric(s.toString())) {
                    int value = Integer.parseInt(StrUtils.getIntStr(s.toString(), "1"));
                    mBinding.rightTop.setText(String.valueOf(value + 1));
                    mBinding.rightBottom.setText(String.valueOf(value + list.size() - 1 - index));
                } else {
                    mBinding.rightTop.setText("");
                    mBinding.rightBottom.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // At least one core follows the pair, so the batch option is shown and leftTop shows the
        // next core's current number.
        if (index >= 0 && list.size() > index + 1) {
            mBinding.line.setVisibility(View.VISIBLE);
            mBinding.select.setVisibility(View.VISIBLE);
            mBinding.batch.setVisibility(View.VISIBLE);
            mBinding.leftTop.setText(StrUtils.getIntStr(list.get(index + 1).get("pairNo"), "2"));
        }

        // At least two cores follow, so the bottom row is also shown, pairing the last core's
        // current number with its previewed new number.
        if (index >= 0 && list.size() > index + 2) {
            mBinding.leftLine.setVisibility(View.VISIBLE);
            mBinding.rightLine.setVisibility(View.VISIBLE);
            mBinding.leftBottom.setVisibility(View.VISIBLE);
            mBinding.rightBottom.setVisibility(View.VISIBLE);
            mBinding.bottomLine.setVisibility(View.VISIBLE);
            mBinding.leftBottom.setText(StrUtils.getIntStr(list.get(list.size() - 1).get("pairNo"), "3"));
        }

        mBinding.cancel.setOnClickListener(view -> dismiss());
        mBinding.confirm.setOnClickListener(v -> {
            // Empty or non-numeric input gets a toast and leaves the dialog open.
            if ("".equals(mBinding.after.getText().toString()) || !ValueUtils.isNumeric(mBinding.after.getText().toString())) {
                baseToast("请填写纤芯编号");
                return;
            }
            // The dialog closes before the listener is notified, and no result is built when no
            // listener is set.
            dismiss();
            if (listener != null) {
                int value = Integer.parseInt(StrUtils.getIntStr(mBinding.after.getText().toString(), "1"));
                ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
                // Batch mode also needs a found index. Entries run from the pair to the end of the
                // list with consecutive numbers; for example, value 5, index 8 and size 10 give
                // positions 8 and 9 the numbers 5 and 6. Otherwise a single entry is built for the
                // passed pair, whether or not it was found in the list.
                if (isSelect && index >= 0) {
                    for (int i = index; i < list.size(); i++) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("gid", list.get(i).get("pairId"));
                        map.put("no", String.valueOf(value));
                        arrayList.add(map);
                        value += 1;
                    }
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("gid", pair.get("pairId"));
                    map.put("no", String.valueOf(value));
                    arrayList.add(map);
                }
                listener.onChange(arrayList);
            }
        });

        // The image and the text toggle batch mode the same way, and setSelect then repaints the
        // controls to match.
        mBinding.batchImage.setOnClickListener(v -> {
            isSelect = !isSelect;
            setSelect();
        });

        mBinding.batchText.setOnClickListener(v -> {
            isSelect = !isSelect;
            setSelect();
        });
    }

    /**
     * Swaps the batch image, the batch frame and all six arrows between green resources (selected)
     * and gray ones. It runs only after a toggle, so the first appearance comes from the layout
     * itself.
     */
    private void setSelect() {
        if (isSelect) {
            mBinding.batchImage.setBackgroundResource(R.mipmap.ic_fiber_core_change_select);
            mBinding.batch.setBackgroundResource(R.mipmap.ic_fiber_core_change_dotted_green);
            mBinding.arrow11.setBackgroundResource(R.mipmap.ic_fiber_core_change_arrow_green);
            mBinding.arrow12.setBackgroundResource(R.mipmap.ic_fiber_core_change_arrow_green);
            mBinding.arrow13.setBackgroundResource(R.mipmap.ic_fiber_core_change_arrow_green);
            mBinding.arrow101.setBackgroundResource(R.mipmap.ic_fiber_core_change_arrow_green);
            mBinding.arrow102.setBackgroundResource(R.mipmap.ic_fiber_core_change_arrow_green);
            mBinding.arrow103.setBackgroundResource(R.mipmap.ic_fiber_core_change_arrow_green);
        } else {
            mBinding.batchImage.setBackgroundResource(R.mipmap.ic_fiber_core_change_normal);
            mBinding.batch.setBackgroundResource(R.mipmap.ic_fiber_core_change_dotted_gray);
            mBinding.arrow11.setBackgroundResource(R.mipmap.ic_fiber_core_change_arrow_gray);
            mBinding.arrow12.setBackgroundResource(R.mipmap.ic_fiber_core_change_arrow_gray);
            mBinding.arrow13.setBackgroundResource(R.mipmap.ic_fiber_core_change_arrow_gray);
            mBinding.arrow101.setBackgroundResource(R.mipmap.ic_fiber_core_change_arrow_gray);
            mBinding.arrow102.setBackgroundResource(R.mipmap.ic_fiber_core_change_arrow_gray);
            mBinding.arrow103.setBackgroundResource(R.mipmap.ic_fiber_core_change_arrow_gray);
        }
    }

    /**
     * Returns this so it can be chained after newInstance; with null, confirm only closes the
     * dialog.
     */
    public CoreChangeDialog setListener(@Nullable OnChangeListener l) {
        listener = l;
        return this;
    }

    /**
     * Receives the maps built on confirm, one per renumbered core, each holding the core's pairId
     * under "gid" and its new number as a string under "no".
     */
    public interface OnChangeListener {
        void onChange(ArrayList<HashMap<String, Object>> list);
    }
}
