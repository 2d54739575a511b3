/*
 * Shows a static legend dialog whose only control is a close button that dismisses it. It takes no
 * arguments and has no listener, so the host gets no callback when it closes.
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

public class LegendDialog extends DialogFragment {


    private Button closeBt;


    /**
     * 一个干净的Bundle，而且没有任何旧数据
     *
     * @return 新实例
     */
    public static LegendDialog newInstance() {

        Bundle args = new Bundle();
        LegendDialog fragment = new LegendDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {       //初始化
        super.onCreate(savedInstanceState);
        // The theme alone sets the window size and background, because this class changes no
        // window attributes.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The detached FrameLayout parent gives the inflated root layout params, so its size
        // attributes are honoured.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.increase_dialog_point_legend, new FrameLayout(getActivity()), false);
        closeBt = rootView.findViewById(R.id.close);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Wired in onActivityCreated, after onCreateView has found the button.
        closeBt.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * 显示Dialog
     *
     * @param manager `Dialog`显示的`FragmentManager`
     */
    public void show(FragmentManager manager) {
        // Adds the dialog under its class name as tag.
        show(manager, getClass().getName());
    }


}
