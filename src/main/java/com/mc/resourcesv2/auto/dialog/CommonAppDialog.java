/*
 * Builds a reusable prompt on an AndroidX DialogFragment, with a title, a message and up to three
 * buttons. The chained setters only store values in fields. onCreate picks a window style from the
 * arguments and the light flag, onCreateView inflates the shared layout, and onActivityCreated
 * copies the stored texts and flags into the views. A click on a button dismisses the dialog and
 * reports it to the listener with the confirm, cancel or middle code. Configure the dialog before
 * showing it, because the fields are read only while it is being created.
 */
package com.mc.resourcesv2.auto.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvibex.oss2.R;

public class CommonAppDialog extends DialogFragment implements View.OnClickListener {

    /**
     * These codes reach OnClickListener as its which argument: confirm is 0, cancel is 1 and
     * middle is 2.
     */
    public static final int cancel = 1;
    public static final int confirm = 0;
    public static final int middle = 2;
    /**
     * These default labels stay in place unless a setter replaces them; the middle label shows
     * only after setShowMiddle(true).
     */
    private String confirmText = "确认";
    private String cancelText = "取消";
    private String titleText = "提示";
    private String contentText = "";
    private String middleText = "其他";
    public boolean showConfirm = true;
    public boolean showCancel = true;
    public boolean showMiddle = false;
    /**
     * Only onCreate reads this flag, so setLight has an effect only if it is called before the
     * dialog is created.
     */
    public boolean isLight = false;
    private View view;
    private OnClickListener listener;

    public static CommonAppDialog newInstance() {
        Bundle args = new Bundle();
        CommonAppDialog fragment = new CommonAppDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing false selects the ModelDialog style, and isLight is then ignored; the no-argument
     * factory leaves the key out, which behaves like true.
     */
    public static CommonAppDialog newInstance(boolean isCompatible) {
        Bundle args = new Bundle();
        args.putBoolean("isCompatible",isCompatible);
        CommonAppDialog fragment = new CommonAppDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Every branch dismisses first and then calls back. A click with no listener set only
        // closes the dialog.
        if (view.getId() == R.id.confirm) {
            dismiss();
            if (listener != null)
                listener.onClick(CommonAppDialog.this, confirm);
        } else if (view.getId() == R.id.cancel) {
            dismiss();
            if (listener != null)
                listener.onClick(CommonAppDialog.this, cancel);
        } else if (view.getId() == R.id.middle) {
            dismiss();
            if (listener != null)
                listener.onClick(CommonAppDialog.this, middle);
        }
    }

    public interface OnClickListener {
        void onClick(CommonAppDialog dialog, int which);
    }

    public CommonAppDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonAppDialog setTitle(String title) {
        this.titleText = title;
        return this;
    }

    public CommonAppDialog setContent(String content) {
        this.contentText = content;
        return this;
    }

    public CommonAppDialog setPositive(String positiveText) {
        this.confirmText = positiveText;
        return this;
    }

    public CommonAppDialog setNegative(String negativeText) {
        this.cancelText = negativeText;
        return this;
    }

    public CommonAppDialog setMiddle(String middleText) {
        this.middleText = middleText;
        return this;
    }

    public CommonAppDialog setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        return this;
    }

    public CommonAppDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public CommonAppDialog setShowMiddle(boolean showMiddle) {
        this.showMiddle = showMiddle;
        return this;
    }

    public CommonAppDialog setLight(boolean light) {
        isLight = light;
        return this;
    }

    /**
     * This passes straight to the fragment's cancelable flag and keeps no field.
     */
    public CommonAppDialog setCanCancel(boolean canCancel) {
        setCancelable(canCancel);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as true, and null arguments also fall to the else branch, so only an
        // explicit false picks ModelDialog.
        if (getArguments()!=null&&!getArguments().getBoolean("isCompatible", true)){
            setStyle(STYLE_NO_TITLE, R.style.ModelDialog);
        }else {
            if (isLight)
                setStyle(STYLE_NO_TITLE, R.style.CommonLightDialog);
            else
                setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.increase_dialog_common, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All seven ids must exist in the inflated layout; a missing one returns null and the
        // calls below would dereference it.
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        View cancelDivide = view.findViewById(R.id.cancel_divide);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        TextView middle = view.findViewById(R.id.middle);
        View middleDivide = view.findViewById(R.id.middle_divide);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        middle.setOnClickListener(this);
        // A null text skips setText, leaving whatever the layout defines for that view.
        if (confirmText!=null)
            confirm.setText(confirmText);
        if (cancelText!=null)
            cancel.setText(cancelText);
        if (titleText!=null)
            title.setText(titleText);
        if (contentText!=null)
            content.setText(contentText);
        if (middleText!=null)
            middle.setText(middleText);

        if (showCancel) {
            cancel.setVisibility(View.VISIBLE);
            cancelDivide.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
            cancelDivide.setVisibility(View.GONE);
            // Hiding cancel also gives confirm the bg_dialog_bottom_white background in place of
            // the one from its layout.
            confirm.setBackgroundResource(R.drawable.bg_dialog_bottom_white);
        }

        // Confirm's visibility does not depend on showCancel, so with both flags false no bottom
        // button shows.
        confirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);

        if (showMiddle) {
            middle.setVisibility(View.VISIBLE);
            middleDivide.setVisibility(View.VISIBLE);
        } else {
            middle.setVisibility(View.GONE);
            middleDivide.setVisibility(View.GONE);
        }
    }

    /**
     * The simple class name serves as the tag, so every instance shown this way shares one tag.
     */
    public void show(FragmentManager manager){
        show(manager,CommonAppDialog.class.getSimpleName());
    }
}
