/*
 * Shows a list of text choices at the bottom of the screen: one button for each string passed to
 * newInstance, plus a cancel button. The strings travel in the arguments bundle, and
 * onActivityCreated turns them into buttons with dividers and sizes the window. Picking an item
 * dismisses the dialog and delivers its string. It goes to the listener, or, when no listener is
 * set, to the parent fragment manager as a fragment result.
 */
package com.mc.resourcesv2.auto.dialog;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.scene.three.stare.dialog.ReceiptDialog;

public class CommonAppSelectDialog extends DialogFragment {

    private View view;
    private OnItemSelectListener listener;

    /**
     * Called with no strings, it stores an empty array, and the dialog then shows only the cancel
     * button.
     */
    public static CommonAppSelectDialog newInstance(String... content) {
        Bundle args = new Bundle();
        CommonAppSelectDialog fragment = new CommonAppSelectDialog();
        args.putStringArray("contents", content);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnItemSelectListener {
        void onItemSelect(String title);
    }

    public CommonAppSelectDialog setListener(OnItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonLightTouchOutsideDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.increase_dialog_common_select, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String[] contents = getArguments().getStringArray("contents");
        LinearLayout content = view.findViewById(R.id.dialogContent);
        for (int i = 0; i < contents.length; i++) {
            String title = contents[i];
            // Inflating against a throwaway FrameLayout without attaching to it turns the item's
            // layout attributes into real LayoutParams; a null parent would drop them.
            Button item = (Button) LayoutInflater.from(getActivity()).inflate(R.layout.increase_item_common_select, new FrameLayout(getActivity()), false);
            item.setText(title);
            // title is a fresh local on each pass, so each button reports its own string.
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null)
                    listener.onItemSelect(title);
                else {
                    Bundle b = new Bundle();
                    b.putString("content", title);
                    getParentFragmentManager().setFragmentResult(ReceiptDialog.class.getName(), b);
                }
            });
            content.addView(item);
            // Dividers go only between items: three choices add three buttons and two dividers.
            if (i != (contents.length - 1)) {
                View divider = new View(getActivity());
                divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.inc_dp_1)));
                divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
                content.addView(divider);
            }
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(b -> dismiss());

        // The dialog and its window exist by this callback. The window gets a transparent
        // background, a width taken from the inc_dp_340 dimension, a height that wraps its
        // content, and a place at the bottom.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attr = window.getAttributes();
                attr.width = (int) getResources().getDimension(R.dimen.inc_dp_340);
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attr.gravity = Gravity.BOTTOM;
                window.setAttributes(attr);
            }
        }
    }

    public void show(FragmentManager manager) {
        show(manager, CommonAppSelectDialog.class.getSimpleName());
    }
}
