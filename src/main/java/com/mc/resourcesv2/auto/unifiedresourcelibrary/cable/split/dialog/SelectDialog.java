/*
 * Shows a bottom-anchored dialog with four choice rows and a cancel row. Tapping a choice passes a
 * fixed resource logic name to the listener set through setListener, then closes the dialog. The
 * listener is optional: with none set, a choice only dismisses. Callers chain newInstance() and
 * setListener(...) before showing, because the listener lives only in a field and the arguments
 * bundle stays empty.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.split.dialog;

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

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppDialogFragment;

public class SelectDialog extends BaseAppDialogFragment implements View.OnClickListener {

    /**
     * Receiver of the chosen name; may stay null, in which case onClick only dismisses.
     */
    private DialogContract dialogContract;

    /**
     * The bundle carries nothing, so all configuration has to come from setListener afterwards.
     */
    public static SelectDialog newInstance() {
        Bundle args = new Bundle();
        SelectDialog fragment = new SelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so the call can be chained directly onto newInstance().
     */
    public SelectDialog setListener(DialogContract dialogContract) {
        this.dialogContract = dialogContract;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style has to be set in onCreate, before the dialog is built, for the no-title flag and
        // theme to apply.
        int style = STYLE_NO_TITLE;
        int theme = R.style.CommonLightDialog;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All five rows send clicks to this fragment's onClick, which tells them apart by view id.
        View view = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.increase_dialog_cable_split_select, container, false);
        view.findViewById(R.id.type1).setOnClickListener(this);
        view.findViewById(R.id.type2).setOnClickListener(this);
        view.findViewById(R.id.type3).setOnClickListener(this);
        view.findViewById(R.id.type4).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is null when the fragment is shown embedded rather than as a dialog, hence
        // the checks before changing the window.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background show. The width
                // comes from a dimension resource, and bottom gravity pins the dialog to the lower
                // edge.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = (int) getResources().getDimension(R.dimen.inc_dp_340);
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Maps type1 to OCC_Equt, type2 to ODB_Equt, type3 to ODF_Equt and type4 to joint. Each
        // branch calls the listener before dismissing; cancel only dismisses.
        int id = v.getId();
        if (id == R.id.type1) {
            if (dialogContract != null) {
                dialogContract.onSelect("OCC_Equt");
            }
            dismiss();
        } else if (id == R.id.type2) {
            if (dialogContract != null) {
                dialogContract.onSelect("ODB_Equt");
            }
            dismiss();
        } else if (id == R.id.type3) {
            if (dialogContract != null) {
                dialogContract.onSelect("ODF_Equt");
            }
            dismiss();
        } else if (id == R.id.type4) {
            if (dialogContract != null) {
                dialogContract.onSelect("joint");
            }
            dismiss();
        } else if (id == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * Callback that receives one of the four fixed names chosen in onClick.
     */
    public interface DialogContract {
        void onSelect(String resLogicName);
    }
}
