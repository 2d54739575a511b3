/*
 * Offers an automatic and a manual way to relate points and reports the chosen mode to an optional
 * listener as the string "automatic" or "manual". The dialog theme is chosen from
 * ApplicationValue.isOperation when the fragment is created. The close button dismisses the dialog
 * and does not call the listener.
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
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.ApplicationValue;

public class RelationPointDialog extends DialogFragment {


    private Button closeBt;
    private TextView automaticTv, manualTv;

    /**
     * Kept in a field rather than in the arguments, so it is not carried over if the fragment is
     * recreated.
     */
    private OnRelationPointModeListener listener;

    /**
     * 一个干净的Bundle，而且没有任何旧数据
     *
     * @return 新实例
     */
    public static RelationPointDialog newInstance() {

        Bundle args = new Bundle();

        RelationPointDialog fragment = new RelationPointDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {       //初始化
        super.onCreate(savedInstanceState);
        // isOperation is read once, in onCreate, so if it changes while the dialog is open the
        // theme does not update.
        if (ApplicationValue.isOperation) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModelBlueDialog);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModelRedDialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A throwaway FrameLayout lets the root's layout size attributes apply without attaching
        // the view.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.increase_dialog_point_relation, new FrameLayout(getActivity()), false);
        closeBt = rootView.findViewById(R.id.close);
        automaticTv = rootView.findViewById(R.id.automatic);
        manualTv = rootView.findViewById(R.id.manual);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        closeBt.setOnClickListener(v -> {
            dismiss();
        });
        // The listener is called only when set; without one, a tap just dismisses the dialog.
        automaticTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The mode is passed as a plain string literal, so a host comparing it must use
                // exactly "automatic" or "manual".
                listener.onRelationPointMode("automatic");
            }
        });
        manualTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onRelationPointMode("manual");
            }
        });
    }

    public RelationPointDialog setListener(OnRelationPointModeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 显示Dialog
     *
     * @param manager `Dialog`显示的`FragmentManager`
     */
    public void show(FragmentManager manager) {
        // Shown under its class name as tag.
        show(manager, getClass().getName());
    }

    public interface OnRelationPointModeListener {
        void onRelationPointMode(String mode);
    }


}
