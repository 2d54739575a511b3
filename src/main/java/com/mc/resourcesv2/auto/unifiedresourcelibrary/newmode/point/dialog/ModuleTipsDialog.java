/*
 * Shows a number and an editable note passed in through newInstance, and on confirm hands the
 * edited note text to the listener. Cancel only dismisses. Both arguments are stored in the
 * Bundle, so they survive the fragment being recreated and are applied to the views in
 * onActivityCreated.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvibex.oss2.R;

public class ModuleTipsDialog extends DialogFragment {

    private TextView closeBt, confirmBt, numberTv;
    private EditText noteEt;
    private OnModifyListener mListener;

    /**
     * 一个干净的Bundle，而且没有任何旧数据
     *
     * @return 新实例
     */
    public static ModuleTipsDialog newInstance(String number, String notes) {
        Bundle args = new Bundle();
        // Either value may be null; a null value is skipped later, so that view keeps its layout
        // text.
        args.putString("number", number);
        args.putString("notes", notes);
        ModuleTipsDialog fragment = new ModuleTipsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {       //初始化
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(this.getActivity()).inflate(R.layout.increase_dialog_module_tips, new FrameLayout(getActivity()), false);
        closeBt = rootView.findViewById(R.id.cancel);
        noteEt = rootView.findViewById(R.id.note);
        confirmBt = rootView.findViewById(R.id.confirm);
        numberTv = rootView.findViewById(R.id.number);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is used without a null check, so the dialog has to be created through
        // newInstance, which always sets a Bundle.
        if (getArguments().getString("notes") != null) {
            noteEt.setText(getArguments().getString("notes"));
        }
        if (getArguments().getString("number") != null) {
            numberTv.setText(getArguments().getString("number"));
        }

        closeBt.setOnClickListener(v -> {
            dismiss();
        });
        // The note is read from the EditText at tap time, so the host receives what the user
        // typed, such as an empty string if the note was cleared.
        confirmBt.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onModify(noteEt.getText().toString());
            }
        });
    }

    public ModuleTipsDialog setListener(OnModifyListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 显示Dialog
     *
     * @param manager `Dialog`显示的`FragmentManager`
     */
    public void show(FragmentManager manager) {
        // The class name serves as the fragment tag.
        show(manager, getClass().getName());
    }

    public interface OnModifyListener {
        void onModify(String note);
    }

}
