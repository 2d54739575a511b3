/*
 * Shows the same three-button prompt as the AndroidX version, built here on the platform
 * android.app.DialogFragment and FragmentManager. The chained setters store labels, visibility
 * flags and cancelability in fields. onCreate fixes the CommonDialog style, onCreateView inflates
 * the shared layout, and onActivityCreated applies the fields to the views. A click on a button
 * dismisses the dialog and reports 0, 1 or 2 to the listener. Configure the dialog before showing
 * it, since the fields are read only while it is being created.
 */
package com.mc.resourcesv2.auto.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvibex.oss2.R;

public class CommonDialog extends DialogFragment implements View.OnClickListener {

    public static final int cancel = 1;
    public static final int confirm = 0;
    public static final int middle = 2;
    private String confirmText = "确认";
    private String cancelText = "取消";
    private String titleText = "提示";
    private String contentText = "";
    private String middleText = "其他";
    public boolean showConfirm = true;
    public boolean showCancel = true;
    public boolean showMiddle = false;
    /**
     * Cancelability is kept in this field and applied to the Dialog only in onActivityCreated, so
     * setting it after that point has no effect.
     */
    public boolean canCancel = true;
    private View view;
    private OnClickListener listener;

    public static CommonDialog newInstance() {
        Bundle args = new Bundle();
        CommonDialog fragment = new CommonDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Each branch dismisses before the callback; a click with no listener set just closes the
        // dialog.
        if (view.getId() == R.id.confirm) {
            dismiss();
            if (listener != null)
                listener.onClick(CommonDialog.this, confirm);
        } else if (view.getId() == R.id.cancel) {
            dismiss();
            if (listener != null)
                listener.onClick(CommonDialog.this, cancel);
        } else if (view.getId() == R.id.middle) {
            dismiss();
            if (listener != null)
                listener.onClick(CommonDialog.this, middle);
        }
    }

    public interface OnClickListener {
        void onClick(CommonDialog dialog, int which);
    }

    public CommonDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.titleText = title;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.contentText = content;
        return this;
    }

    public CommonDialog setPositive(String positiveText) {
        this.confirmText = positiveText;
        return this;
    }

    public CommonDialog setNegative(String negativeText) {
        this.cancelText = negativeText;
        return this;
    }

    public CommonDialog setMiddle(String middleText) {
        this.middleText = middleText;
        return this;
    }

    public CommonDialog setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        return this;
    }

    public CommonDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public CommonDialog setShowMiddle(boolean showMiddle) {
        this.showMiddle = showMiddle;
        return this;
    }

    public CommonDialog setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.increase_dialog_common, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout must define all seven ids; a missing one yields null and the next calls
        // dereference it.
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
        // Null labels are skipped, so the layout's own text stays.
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
            // When cancel is hidden, confirm switches to the bg_dialog_bottom_white background.
            confirm.setBackgroundResource(R.drawable.bg_dialog_bottom_white);
        }

        if (showMiddle) {
            middle.setVisibility(View.VISIBLE);
            middleDivide.setVisibility(View.VISIBLE);
        } else {
            middle.setVisibility(View.GONE);
            middleDivide.setVisibility(View.GONE);
        }
        // Only showConfirm decides confirm's visibility; with both flags false no bottom button
        // shows.
        confirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        // This runs after super.onActivityCreated has applied the fragment's own cancelable flag
        // to the Dialog, so canCancel overrides it for back presses and outside touches.
        if (getDialog() != null)
            getDialog().setCancelable(canCancel);
    }

    /**
     * All instances shown this way use the simple class name as their tag.
     */
    public void show(FragmentManager manager){
        show(manager,CommonDialog.class.getSimpleName());
    }
}
