/*
 * Shows a full-screen choice between exchanging selected points and exchanging all of them, plus a
 * close button. Tapping either choice dismisses the dialog and then reports it to the optional
 * listener, and tapping close only dismisses. No arguments are read, so newInstance attaches an
 * empty Bundle.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.obvibex.oss2.R;

public class ExchangePointDialog extends DialogFragment {


    private Button selectBt, allBt, closeBt;

    /**
     * Host callback set through setListener; if it is null, the two exchange buttons act like
     * close.
     */
    private OnExchangePointListener mListener;

    /**
     * 一个干净的Bundle，而且没有任何旧数据
     *
     * @return 新实例
     */
    public static ExchangePointDialog newInstance() {

        Bundle args = new Bundle();

        ExchangePointDialog fragment = new ExchangePointDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {       //初始化
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomNoAnimDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The throwaway FrameLayout parent supplies layout params so the root's size attributes
        // are kept without attaching the view.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.increase_dialog_exchange_point, new FrameLayout(getActivity()), false);
        selectBt = rootView.findViewById(R.id.select);
        allBt = rootView.findViewById(R.id.all);
        closeBt = rootView.findViewById(R.id.close);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The window is cleared and stretched to fill the screen, leaving backdrop and placement
        // to the layout.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
            }
        }


        // The dialog is dismissed before the callback, so whatever the host shows next does not
        // open underneath it.
        selectBt.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onSelectExchange();
            }
        });
        allBt.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onAllExchange();
            }
        });
        // Close reports nothing, so the host cannot tell a close apart from a back press or an
        // outside tap.
        closeBt.setOnClickListener(v -> {
            dismiss();
        });
    }

    public ExchangePointDialog setListener(OnExchangePointListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 显示Dialog
     *
     * @param manager `Dialog`显示的`FragmentManager`
     */
    public void show(FragmentManager manager) {
        // The tag is the class name, so the instance can be found again by that name.
        show(manager, getClass().getName());
    }

    public interface OnExchangePointListener {
        void onSelectExchange();

        void onAllExchange();
    }
}
