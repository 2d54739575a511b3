/*
 * Shows a full-screen update prompt built from an AppBean: onCreate calls init, which inflates the
 * layout, lists the version notes one per line and sets cancelability from the force-update flag.
 * The download button passes the download URL and a versioned target file to AutoDownLoadManager,
 * then closes the dialog. The cancel button closes it, routes to the login screen and finishes the
 * activities AppManager tracks. setCanceledOnTouchOutside stores its flag in a field that init
 * reads, so it must be called before the dialog is first shown for a tap on the content to close
 * it.
 */
package com.evberia.module.weiwo.base.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.mvvm.base.AppManager;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.utils.download.AutoDownLoadManager;

import java.io.File;

public class UpdateDialog extends AlertDialog implements View.OnClickListener {

    private String TAG = "UpdateDialog";

    private AppBean appBean;

    private Context context;

    private TextView tipsTitle;
    private TextView tips_loading_msg;
    private TextView tv_cancel;
    private TextView tv_down;
    /**
     * Copied from setCanceledOnTouchOutside and read once in init to decide whether tapping the
     * content view dismisses the dialog.
     */
    private boolean cancel;

    public UpdateDialog(Context context, AppBean appBean) {
        super(context, R.style.dialog);
        this.context = context;
        this.appBean = appBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.view_download, null);
        setContentView(view);

        tv_down = (TextView) view.findViewById(R.id.tv_down);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tipsTitle = (TextView) view.findViewById(R.id.tips_title);
        tips_loading_msg = (TextView) view.findViewById(R.id.tips_loading_msg);

        tv_cancel.setOnClickListener(this);
        tv_down.setOnClickListener(this);

        tipsTitle.setText("应用发现最新版本，请更新");

        // A force_update of 0 blocks cancelling with the back key; any other value allows it.
        if (appBean.getForce_update() == 0) {
            setCancelable(false);
        } else {
            setCancelable(true);
        }

        StringBuilder sb = new StringBuilder();
        String des = "";
        // Notes are split on the full-width semicolon, and each part is trimmed and ends with a
        // newline; for example "a；b " trims to "a；b" and yields "a\nb\n".
        String[] descriptions = appBean.getVersion_description().trim().split("；");

        for (int i = 0; i < descriptions.length; i++) {
            if (des.isEmpty()) {
                des = descriptions[i].trim() + "\n";
            } else {
                des = des + descriptions[i].trim() + "\n";
            }
        }
        sb.append(des);
        tips_loading_msg.setText(sb.toString());
        tv_cancel.setText("取消");

        if (cancel) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });
        }

        // Centres the window and stretches it to the full display width and height in pixels.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        window.setAttributes(lp);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // The flag is stored after the super call so that init, which runs when the dialog is
        // first created, sees the latest value.
        this.cancel = cancel;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
            // The login route is requested through ARouter before AppManager clears the tracked
            // activities.
            ARouter.getInstance().build("/login/WeiWoLoginActivity").navigation();
            AppManager.getAppManager().finishAllActivity();
        } else if (v.getId() == R.id.tv_down) {
            AutoDownLoadManager autoDownLoadManager = new AutoDownLoadManager(context);
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // getName keeps only the last path segment, so a version of 2.1 gives weiwo_2.1.apk
            // inside the app's external Downloads folder.
            String apkName = new File("weiwo_" + appBean.getVersion() + ".apk").getName();
            autoDownLoadManager.download(appBean.getDownload_url(), new File(externalFilesDir, apkName), "正在加载最新安装文件");
            dismiss();
        }
    }

    /**
     * Opens the system installer for the given APK file.
     */
    private void install(File file, Context context) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // From Android N, plain file URIs can't be handed to other apps, so a FileProvider content
        // URI with a read grant is used; older versions pass the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This authority string must match a FileProvider declared in the app manifest, or
            // getUriForFile fails.
            Uri contentUri = FileProvider.getUriForFile(context, "com.evberia.module_weiwo_splash.fileProvider",
                    file);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(contentUri, "application/vnd.android.package-archive");

            context.startActivity(i);
        } else {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(i);
        }

    }
}
