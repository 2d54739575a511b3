/*
 * Shows a dialog with a close button and an identify button, and reports onIdentify to an optional
 * listener only when identify is tapped. Unlike the full-screen dialogs in this package, it leaves
 * the window at the size and background given by its theme.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.obvibex.oss2.R;

public class IdentifyDialog extends DialogFragment {


    private Button closeBt, identifyBt;

    private OnIdentifyListener mListener;

    /**
     * 一个干净的Bundle，而且没有任何旧数据
     *
     * @return 新实例
     */
    public static IdentifyDialog newInstance() {

        Bundle args = new Bundle();
        IdentifyDialog fragment = new IdentifyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {       //初始化
        super.onCreate(savedInstanceState);
        // CustomDialog is applied here, before the Dialog is built, and no window attributes are
        // changed later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating into a detached FrameLayout keeps the root view's layout size attributes.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.increase_dialog_point_identify, new FrameLayout(getActivity()), false);
        closeBt = rootView.findViewById(R.id.close);
        identifyBt = rootView.findViewById(R.id.identify);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        closeBt.setOnClickListener(v -> {
            dismiss();
        });
        // The listener is optional; with none set, identify only dismisses.
        identifyBt.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onIdentify();
            }
        });
    }

    public IdentifyDialog setListener(OnIdentifyListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 显示Dialog
     *
     * @param manager `Dialog`显示的`FragmentManager`
     */
    public void show(FragmentManager manager) {
        // Uses the class name as the FragmentManager tag.
        show(manager, getClass().getName());
    }

    public interface OnIdentifyListener {
        void onIdentify();
    }

}
