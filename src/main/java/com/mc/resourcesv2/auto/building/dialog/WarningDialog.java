/*
 * Shows a fixed-width, centred dialog offering three choices: building, location and cancel.
 * Building and location close the dialog and then call their own listener method; cancel only
 * closes it and reports nothing.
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

public class WarningDialog extends BaseDialogFragment implements View.OnClickListener {
    public static WarningDialog newInstance() {
        return new WarningDialog();
    }

    private OnSelectListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, so this stays in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_building_warning;
    }

    @Override
    public void initView() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own shape show in place of the
            // default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // getDimension gives pixels as a float; the cast truncates it to whole pixels.
            lp.width = (int) getResources().getDimension(R.dimen.inc_dp_260);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.building).setOnClickListener(this);
        findViewById(R.id.location).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.building) {
            // Dismissal comes first; a null listener turns both choices into a plain close.
            dismiss();
            if (listener != null)
                listener.onSelectBuilding();
        } else if (viewId == R.id.location) {
            dismiss();
            if (listener != null)
                listener.onSelectLocation();
        } else if (viewId == R.id.cancel) {
            // Cancel has no listener method, so callers cannot tell it apart from any other way
            // the dialog is closed.
            dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Returns this so the listener can be set in the same chain as newInstance.
     */
    public WarningDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectListener {
        void onSelectBuilding();

        void onSelectLocation();
    }
}
