/*
 * Confirmation dialog that offers to download or update an app described by an AppBean. onCreate
 * inflates the layout once, swaps in update wording when asked, and stretches the window over the
 * whole display. The download button passes the AppBean to IntentUtils.updateApp and then
 * dismisses, while the cancel button only dismisses. setCanceledOnTouchOutside must be called
 * before the dialog is first shown, because init reads its flag only once.
 */
package com.evberia.module.weiwo.base.utils.download;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evberia.lib.common.appInfo.AppCommom;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.utils.IntentUtils;

/**
 * 下载提示
 */
public class DownLoadDialog extends AlertDialog implements View.OnClickListener {
    private String TAG = DownLoadDialog.class.getSimpleName();
    private Context context;
    private TextView tv_down, tv_cancel;
    private AppBean appBean;
    private TextView tips_loading_msg;
    /**
     * Set at construction; when true, the prompt text and both button labels are replaced with
     * update wording.
     */
    private boolean isUpdate = false;

    public DownLoadDialog(Context context, AppBean appBean, boolean isUpdate) {
        super(context, R.style.dialog);
        this.context = context;
        this.appBean = appBean;
        this.isUpdate = isUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view=LayoutInflater.from(context).inflate(R.layout.view_download, null);
        setContentView(view);
        tv_down=(TextView) view.findViewById(R.id.tv_down);
        tv_cancel=(TextView) view.findViewById(R.id.tv_cancel);
        tips_loading_msg= (TextView) view.findViewById(R.id.tips_loading_msg);
        tv_cancel.setOnClickListener(this);
        tv_down.setOnClickListener(this);



        if (isUpdate){
            tips_loading_msg.setText("联通网络发现最新版本，是否更新？");
            // The cancel label is always 取消 when the bean names this running app's own package and
            // is not a local type. Otherwise force_update decides it: 0 gives 取消, and any other
            // value such as 1 gives 暂不更新. getBundleID must not be null when isUpdate is true, or
            // this call throws.
            if (appBean.getBundleID().equals(AppCommom.getCommom().getAppPackageName(context))
                    &&appBean.getType()!=AppBean.TYPE_LOCAL){
                tv_cancel.setText("取消");
            }else {
                if (appBean.getForce_update() == 0){
                    tv_cancel.setText("取消");
                }else{
                    tv_cancel.setText("暂不更新");
                }
            }
            tv_down.setText("更新");
        }

        // The window fills the display, so taps on the empty part of the root view act as outside
        // touches and dismiss the dialog.
        if (cancel){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        Window window=getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=window.getAttributes();
        DisplayMetrics d=context.getResources().getDisplayMetrics();
        lp.width=d.widthPixels;
        lp.height=d.heightPixels;

        window.setAttributes(lp);
    }

    @Override
    public void setCancelable(boolean c) {
        super.setCancelable(c);
    }

    /**
     * init reads this only once, so changing it after onCreate never adds or removes the root view
     * listener.
     */
    private boolean cancel;
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        this.cancel = cancel;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_down) {
            // Download path: the bean goes to IntentUtils.updateApp, and the dialog closes right
            // after.
            IntentUtils.updateApp(context,appBean);
            dismiss();
        }
    }
}
