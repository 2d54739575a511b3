/*
 * Shows a bottom menu with three choices for one photo slot. The slot number arrives through
 * newInstance or setArguments and initData reads it into pos. The retake and view buttons report
 * (1, pos) or (2, pos) to the DialogContract and then dismiss, while cancel only dismisses.
 * PhotoDialog shows it through its child fragment manager, which makes PhotoDialog the parent
 * fragment that onAttach finds.
 */
package com.mc.resourcesv2.auto.inspection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseDialog;

public class SelectDialog extends BaseDialog implements View.OnClickListener{
    /**
     * Found in onAttach; when it is null the buttons still dismiss the menu.
     */
    private DialogContract dialogContract;
    /**
     * The slot number passed back as onSelect's type; it stays 0 without arguments, and
     * PhotoDialog's onSelect ignores 0 for both actions.
     */
    private int pos;

    public static SelectDialog newInstance(int pos) {
        Bundle args = new Bundle();
        args.putInt("pos",pos);
        SelectDialog selectDialog = new SelectDialog();
        selectDialog.setArguments(args);
        return selectDialog;
    }

    /**
     * The activity is checked first, then the parent fragment.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DialogContract) {
            dialogContract = (DialogContract) context;
        } else if (getParentFragment() instanceof DialogContract) {
            dialogContract = (DialogContract) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_details_select;
    }

    /**
     * Lets a touch outside the dialog close it, clears the default window background and anchors
     * the window to the bottom of the screen.
     */
    @Override
    public void initView() {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // 去掉系统默认背景
            window.setBackgroundDrawable(new ColorDrawable(0));
            //设置dialog的初始位置
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            pos = arguments.getInt("pos");
        }
    }

    @Override
    public void initListener() {
        baseView.findViewById(R.id.dialog_details_select_again).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_details_select_cancel).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_details_select_look).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_details_select_again:{
                if (dialogContract!=null){
                    dialogContract.onSelect(1,pos);
                }
                dismiss();
                break;
            }
            case R.id.dialog_details_select_cancel:{
                dismiss();
                break;
            }
            case R.id.dialog_details_select_look:{
                if (dialogContract!=null){
                    dialogContract.onSelect(2,pos);
                }
                dismiss();
                break;
            }
        }
    }

    /**
     * Replaces the arguments with a bundle holding only pos, the same as newInstance builds.
     */
    public void setArguments(int pos) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        setArguments(args);
    }

    /**
     * action is 1 for retake and 2 for view; type is the slot number.
     */
    public interface DialogContract {
        void onSelect(int action, int type);
    }
}
