/*
 * Dialog that asks for a business code. On confirm it rejects empty input with a toast; otherwise
 * it dismisses and passes the text to the registered listener. Callers chain newInstance,
 * setListener and show. The views are looked up in onCreateView, and their click handlers are
 * wired in onActivityCreated once the dialog window exists; the theme color follows
 * ApplicationValue.isOperation.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.dialog;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.ApplicationValue;

public class DecomposeDialog extends DialogFragment {

    private EditText et;
    private TextView confirmTv;
    private Button closeBt;

    /**
     * Held only in this field, not in the arguments; when null, confirm still dismisses but
     * reports nothing.
     */
    private OnDecomposeListener listener;

    /**
     * 外部调用的创建弹窗的方法
     *
     * @return 分解弹窗
     */
    public static DecomposeDialog newInstance() {

        Bundle args = new Bundle();

        DecomposeDialog fragment = new DecomposeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        // setStyle must run here, before the dialog is created, for the theme to apply.
        if(ApplicationValue.isOperation){

            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModelBlueDialog);

        }else{
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModelRedDialog);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A throwaway parent lets the layout root's XML layout params resolve while attachToRoot
        // false keeps the view detached for the fragment to add.
        FrameLayout dialogContent = new FrameLayout(getActivity());
        View contentView =LayoutInflater.from(getActivity())
                .inflate(R.layout.increase_dialog_optical_decompose,dialogContent,false);

        //初始化
        closeBt = contentView.findViewById(R.id.close);
        confirmTv = contentView.findViewById(R.id.confirm);
        et = contentView.findViewById(R.id.edit);

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window background lets the layout's own shape show; the width is
                // fixed from a dimension resource and the height wraps the content.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = (int) getResources().getDimension(R.dimen.inc_dp_300);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        closeBt.setOnClickListener(v -> {
            dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            // Only an exactly empty string is rejected; whitespace-only input passes through.
            if ("".equals(et.getText().toString())){
                Toast.makeText(getActivity(),"不能为空",Toast.LENGTH_SHORT).show();
            }else {
                // The dialog is dismissed before the callback, and the text is still read from the
                // held EditText afterwards.
                dismiss();
                if (listener != null) {
                    listener.onDecompose(et.getText().toString());
                }
            }

        });
    }

    public interface OnDecomposeListener{
        void onDecompose(String businessCode);
    }

    /**
     * Returns this so it can be chained between newInstance and show.
     */
    public DecomposeDialog setListener(OnDecomposeListener listener){
        this.listener=listener;
        return this;
    }

    /**
     * 弹窗展示方法
     *
     * @param manager FragmentManager
     */
    public void show(FragmentManager manager) {
        // The class name serves as the fragment tag.
        show(manager, getClass().getName());
    }
}
