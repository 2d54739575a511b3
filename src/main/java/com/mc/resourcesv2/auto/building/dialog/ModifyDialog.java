/*
 * Shows a fixed-width, centred dialog with confirm and cancel buttons. Either button closes the
 * dialog and then reports the choice to an optional listener, which is set through the chainable
 * setListener.
 */
package com.mc.resourcesv2.auto.building.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseDialogFragment;

public class ModifyDialog extends BaseDialogFragment implements View.OnClickListener {
    public static ModifyDialog newInstance() {
        return new ModifyDialog();
    }

    private OnSelectListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it belongs in onCreate; the style
        // gives the dialog its theme with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_building_modify;
    }

    @Override
    public void initView() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // getDimension returns pixels as a float, and the cast drops any fraction.
            lp.width = (int) getResources().getDimension(R.dimen.inc_dp_260);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.confirm) {
            // The dialog is dismissed before the callback runs; with no listener set, either
            // button only closes it.
            dismiss();
            if (listener != null)
                listener.onConfirm();
        } else if (viewId == R.id.cancel) {
            dismiss();
            if (listener != null)
                listener.onCancel();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public ModifyDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectListener {
        void onConfirm();

        void onCancel();
    }
}
