/*
 * Shows a bottom choice list on the platform DialogFragment: each string passed to newInstance
 * becomes a button, dividers separate them, and a cancel button sits below. The strings stay in
 * the arguments bundle until onActivityCreated turns them into views, and that method also sizes
 * and anchors the window. Choosing an item dismisses the dialog and passes the string to the
 * listener. With no listener set, the choice goes nowhere.
 */
package com.mc.resourcesv2.auto.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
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

import com.obvibex.oss2.R;

public class CommonSelectDialog extends DialogFragment {

    private View view;
    private OnItemSelectListener listener;

    /**
     * Calling it with zero strings stores an empty array and yields a list with only the cancel
     * button.
     */
    public static CommonSelectDialog newInstance(String... content) {
        Bundle args = new Bundle();
        CommonSelectDialog fragment = new CommonSelectDialog();
        args.putStringArray("contents", content);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnItemSelectListener {
        void onItemSelect(String title);
    }

    public CommonSelectDialog setListener(OnItemSelectListener listener) {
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
            // The unattached FrameLayout parent makes the item's XML layout attributes become
            // LayoutParams.
            Button item = (Button) LayoutInflater.from(getActivity()).inflate(R.layout.increase_item_common_select, new FrameLayout(getActivity()), false);
            item.setText(title);
            // Each lambda captures its own title; the dialog closes before the listener runs.
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null)
                    listener.onItemSelect(title);
            });
            content.addView(item);
            // n items get n-1 dividers, so four choices add seven children to the container.
            if (i != (contents.length - 1)) {
                View divider = new View(getActivity());
                divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.inc_dp_1)));
                divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
                content.addView(divider);
            }
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(b -> dismiss());

        // The window gets a transparent background, a width from the inc_dp_340 dimension, a
        // height that wraps its content, and a place at the bottom.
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
        show(manager, CommonSelectDialog.class.getSimpleName());
    }
}
