/*
 * Shows a version-upgrade prompt from either an AppBean or the first entry of a
 * RequestDownloadAppGetAll response. The description prefers the AppBean, while the force-update
 * flag prefers the response entry. Callers pass the beans through the constructor and must set the
 * update listener before showing, or onCreate closes the dialog. Buttons forward clicks to the
 * three listener interfaces, and the back key finishes the host activity.
 */
package com.evberia.module.weiwo.main.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evberia.module.weiwo.base.bean.RequestDownloadAppGetAll;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.main.R;

/**
 * 版本升级提示
 */
public class WeiWoUpdateDialogFragment extends DialogFragment {


    /**
     * Kept so the close button and dismiss() act on the dialog built in onCreateDialog.
     */
    AlertDialog dialog;
    private View dialogView;

    private TextView tvNoiceContent;
    private ImageView btnCancel;
    private ImageView ivUpdateBtn;
    private TextView tvPassVersion;

    UpdateBtnClickInterface updateBtnClickInterface;
    CancelBtnClickInterface cancelBtnClickInterface;
    PassBtnClickInterface passBtnClickInterface;

    AppBean serviceVersionAppBean;
    RequestDownloadAppGetAll downloadAppGetAll;

    /**
     * Used when the system rebuilds the fragment; leaves both beans null.
     */
    public WeiWoUpdateDialogFragment(){

    }

    public WeiWoUpdateDialogFragment(AppBean appBean,  RequestDownloadAppGetAll requestDownloadAppGetAll){
        this.serviceVersionAppBean=appBean;
        this.downloadAppGetAll=requestDownloadAppGetAll;

    }

    /**
     * Only the update listener is checked, so the cancel and pass listeners may stay null and
     * their clicks then do nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system (after a rotation, say) with the no-argument constructor, it has
        // neither the beans nor the caller's listeners, so it closes; the rebuilt home page asks again.
        if (updateBtnClickInterface == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * The transparent window background lets the layout's own shape show. Touch-outside and back
     * cannot cancel the dialog; a back key release finishes the activity instead.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(initDialogView());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()== KeyEvent.ACTION_UP){
                    //监听到返回则进行对应操作
                    getActivity().finish();
                }
                // Returning false leaves the event unconsumed, but since the dialog is not
                // cancelable it stays open.
                return false;
            }
        });
        return dialog;
    }


    private View initDialogView() {
        dialogView = View.inflate(getContext(),R.layout.weiwo_dialog_update_version_layout_new,null);
        tvNoiceContent=dialogView.findViewById(R.id.tv_noice_content);
        tvPassVersion=dialogView.findViewById(R.id.tv_pass_version);

        // An AppBean with an empty description falls back to the first response entry. If that
        // list is empty too, the layout's default text remains.
        if(serviceVersionAppBean!=null&&!TextUtils.isEmpty(serviceVersionAppBean.getVersion_description())){
            //更新内容
            tvNoiceContent.setText(serviceVersionAppBean.getVersion_description());
        }else{
            if(downloadAppGetAll!=null){
                if(downloadAppGetAll.getData()!=null&&downloadAppGetAll.getData().size()>0){
                    if(downloadAppGetAll.getData().get(0)!=null){
                        tvNoiceContent.setText(downloadAppGetAll.getData().get(0).getVersion_description());
                    }
                }
            }
        }
        // Lets long release notes scroll inside the text view.
        tvNoiceContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        ivUpdateBtn=dialogView.findViewById(R.id.iv_update_btn);
        btnCancel=dialogView.findViewById(R.id.btn_cancel);
        // Closes the dialog directly without calling any listener.
        dialogView.findViewById(com.evberia.module.weiwo.base.R.id.iv_close).setOnClickListener(view -> {
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(view -> {
            if(cancelBtnClickInterface!=null){
                cancelBtnClickInterface.cancelClick();
            }
        });

        ivUpdateBtn.setOnClickListener(view -> {
            if(updateBtnClickInterface!=null){
                updateBtnClickInterface.updateClick();
            }
        });

        tvPassVersion.setOnClickListener(view -> {
            if(passBtnClickInterface!=null){
                passBtnClickInterface.passClick();
            }
        });

        // A flag of 1 hides the pass text with INVISIBLE, keeping its space, and removes cancel
        // with GONE. If neither source is present, both keep their layout visibility.
        if(downloadAppGetAll != null&&downloadAppGetAll.getData()!=null&&downloadAppGetAll.getData().size()>0&&downloadAppGetAll.getData().get(0)!=null){
            int forceUpdate=downloadAppGetAll.getData().get(0).getForce_update();
            if(1 == forceUpdate){
                tvPassVersion.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.GONE);
            }else {
                tvPassVersion.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
            }
        }else {
            if(serviceVersionAppBean!=null){
                int forceUpdate=serviceVersionAppBean.getForce_update();
                if(1 == forceUpdate){
                    tvPassVersion.setVisibility(View.INVISIBLE);
                    btnCancel.setVisibility(View.GONE);
                }else {
                    tvPassVersion.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);
                }
            }
        }

        return dialogView;
    }




    /**
     * Callbacks set by the caller; each button click calls its listener only when one is set.
     */
    public interface UpdateBtnClickInterface{
        void updateClick();

    }

    public void setUpdateBtnClickInterface(UpdateBtnClickInterface updateBtnClickInterface){
        this.updateBtnClickInterface=updateBtnClickInterface;
    }


    public interface CancelBtnClickInterface{
        void cancelClick();
    }

    public void setCancelBtnClickInterface(CancelBtnClickInterface cancelBtnClickInterface){
        this.cancelBtnClickInterface=cancelBtnClickInterface;
    }

    public interface PassBtnClickInterface{
        void passClick();
    }

    public void setPassBtnClickInterface(PassBtnClickInterface passBtnClickInterface){
        this.passBtnClickInterface=passBtnClickInterface;
    }

    @Override
    public void dismiss() {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }

    }


}
