/*
 * Shows a scroll wheel of string options at the bottom of the screen and returns the chosen one.
 * The factories put the options into the arguments bundle, along with an optional preselected
 * option, an optional key and an optional int array that parallels the options. onActivityCreated
 * sets up the window and the NumberPicker. The confirm button then sends the result either to a
 * target fragment through onActivityResult or to the listener. With no options, the dialog shows a
 * message and closes itself.
 */
package com.mc.resourcesv2.auto.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppDialogFragment;

public class PickerDialog extends BaseAppDialogFragment {

    private View view;
    private NumberPicker numberPicker;

    private OnPickerListener mListener;

    public interface OnPickerListener {
        void onPicker(String value);
    }

    public PickerDialog setListener(OnPickerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * With only values given, confirm returns the displayed string at the chosen position.
     */
    public static PickerDialog newInstance(String[] values) {
        Bundle args = new Bundle();
        args.putStringArray("values", values);
        PickerDialog dialog = new PickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static PickerDialog newInstance(String[] values, String value) {
        Bundle args = new Bundle();
        args.putStringArray("values", values);
        args.putString("value", value);
        PickerDialog dialog = new PickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Given numbers, confirm returns the int at the chosen position as text; the key is echoed
     * back in the result intent, but only on the target-fragment path.
     */
    public static PickerDialog newInstance(String[] values, String value, String key, int[] numbers) {
        Bundle args = new Bundle();
        args.putStringArray("values", values);
        args.putString("value", value);
        args.putIntArray("numbers", numbers);
        args.putString("key", key);
        PickerDialog dialog = new PickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonLightDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.increase_picker_dialog, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attr = window.getAttributes();
                // The window spans the full width and sits at the bottom with a transparent
                // background; its height is left as the window's default.
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attr.gravity = Gravity.BOTTOM;
                window.setAttributes(attr);
            }
        }
        if (getArguments() != null) {
            String[] values = getArguments().getStringArray("values");
            if (values != null) {
                numberPicker = view.findViewById(R.id.number);
                numberPicker.setDisplayedValues(values);
                // The range is 0 to length-1, so a position equals an array index; three options
                // give positions 0, 1 and 2.
                numberPicker.setMaxValue(values.length - 1);
                String value = getArguments().getString("value");
                if (value != null) {
                    // The loop does not stop at a match, so with duplicate strings the last copy
                    // is selected; with no match the position stays at 0.
                    for (int i = 0; i < values.length; i++) {
                        if (value.equals(values[i])) {
                            numberPicker.setValue(i);
                        }
                    }
                }
                // Blocking descendant focus keeps the picker's inner text field from taking focus,
                // so entries are chosen by scrolling rather than typed.
                numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                // Scrolling stops at the first and last entries instead of wrapping around.
                numberPicker.setWrapSelectorWheel(false);
                numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                });
                view.findViewById(R.id.confirm).setOnClickListener(v -> {
                    // numbers is read on every click and needs an entry for each position; for
                    // example, numbers {10,20,30} at position 1 returns "20".
                    int[] numbers = getArguments().getIntArray("numbers");
                    String selected;
                    if (numbers != null)
                        selected = numbers[numberPicker.getValue()] + "";
                    else
                        selected = numberPicker.getDisplayedValues()[numberPicker.getValue()];
                    // A target fragment takes precedence over the listener. The target path
                    // delivers the result and then dismisses, while the listener path dismisses
                    // first; with neither set, confirm does nothing and the dialog stays open.
                    if (getTargetFragment() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("value", selected);
                        String key = getArguments().getString("key");
                        if (key != null)
                            intent.putExtra("key", key);
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                        dismiss();
                    } else if (mListener != null) {
                        dismiss();
                        mListener.onPicker(selected);
                    }
                });
                view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
            } else {
                // When the values array is missing, the dialog shows the message through the base
                // class's showToast and closes.
                showToast("暂无可选择项");
                dismiss();
            }
        } else {
            showToast("暂无可选择项");
            dismiss();
        }
    }
}
