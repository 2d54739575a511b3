/*
 * Shows a fixed-width, centered notice dialog whose button counts down and which closes itself
 * after six seconds. onActivityCreated sizes the window, wires the button and starts the timer,
 * and onDestroyView cancels that timer. Every dismissal, whether by the button, the timer or
 * otherwise, passes through onDismiss, which is where the optional listener fires.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.ApplicationValue;

import java.util.Locale;

/**
 *
 * 资源复制 界面流程 对话框
 *
 */
public class CopyDialog extends DialogFragment {
    private OnConfirmListener listener;
    private Button confirmBt;
    private CountDownTimer timer;

    public static CopyDialog newInstance() {
        Bundle bundle = new Bundle();
        CopyDialog dialog = new CopyDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme follows ApplicationValue.isOperation: the blue dialog style when it is set,
        // the red one otherwise.
        if(ApplicationValue.isOperation) setStyle(STYLE_NO_TITLE, R.style.ModelBlueDialog);
        else setStyle(STYLE_NO_TITLE, R.style.ModelRedDialog);
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates against a throwaway FrameLayout with attach set to false, so the root's layout
        // params resolve without the view being added anywhere.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.increase_dialog_copy, new FrameLayout(getActivity()), false);
        confirmBt = view.findViewById(R.id.confirm);
        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 背景设为透明，固定宽度并居中显示
        Dialog dialog = getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = (int)getResources().getDimension(R.dimen.inc_dp_320);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }

        confirmBt.setOnClickListener(v -> {
            dismiss();
        });
        // 6000 ms in total with 1000 ms ticks. Each tick writes the whole seconds left into the
        // button label, and onFinish dismisses the dialog.
        timer = new CountDownTimer(6000,1000) {
            @Override public void onTick(long millisUntilFinished) {
                confirmBt.setText(String.format(Locale.getDefault(),"我知道啦（%ds）",(int) (millisUntilFinished / 1000)));
            }

            @Override public void onFinish() {
                dismiss();
            }
        }.start();

    }

    @Override public void onDestroyView() {
        // Cancelling here keeps a pending onFinish from calling dismiss after the view is gone,
        // for example when the button has already closed the dialog.
        if(timer != null) timer.cancel();
        super.onDestroyView();
    }

    /**
     * Returns this so the call can be chained between newInstance and show.
     */
    public CopyDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The listener runs on every dismissal, so the caller cannot tell a button press from a
     * timeout.
     */
    @Override public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(listener != null) listener.onConfirm();
    }

    public void show(FragmentManager fm) { show(fm,CopyDialog.class.getName()); }

    public interface OnConfirmListener { void onConfirm(); }
}
