/*
 * Full-screen progress dialog for a download, showing a numeric progress bar and a status line.
 * The caller shows it so that onCreate can inflate the views. It then pushes updates through
 * setSize with a completed fraction and through setStatus with DownloadManager status codes. Both
 * update methods rely on the views that init creates.
 */
package com.evberia.module.weiwo.base.utils.download;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evberia.module.weiwo.base.R;

/**
 * 下载提示
 */
public class DownLoadProgress extends AlertDialog {
    private String TAG = DownLoadDialog.class.getSimpleName();
    private Context context;
    private NumberProgressBar number_bar;
    TextView tv,tv_setup;
    /**
     * Last fraction passed to setSize; the bar displays it multiplied by 100.
     */
    private float size;

    public DownLoadProgress(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public DownLoadProgress(Context context,Long id) {
        super(context, R.style.dialog);
        this.context = context;
        this.id_2 = id;
    }

    /**
     * Before onCreate the bar is null, so only the field is stored. Example: 0.375 times 100 is
     * 37.5, and the int cast makes it 37, truncating rather than rounding.
     */
    public void setSize(float size) {
        this.size = size;
        if (number_bar != null)
            number_bar.setProgress((int)(size*100));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Only running and paused change the text, and any other status leaves the label as it was.
     * Calling this before onCreate dereferences a null tv.
     */
    public void setStatus(int i){
        switch (i){
            case DownloadManager.STATUS_RUNNING:
                tv.setText("正在下载");
                break;
            case DownloadManager.STATUS_PAUSED:
                tv.setText("等待网络连接");
                break;
        }
    }

    public void init() {
        View view=LayoutInflater.from(context).inflate(R.layout.view_progress, null);
        tv= (TextView) view.findViewById(R.id.tv);
        tv_setup = (TextView) view.findViewById(R.id.tv_setup);
        setContentView(view);
        number_bar=(NumberProgressBar) view.findViewById(R.id.number_bar);

        // Centers the window and sets its width and height to the display's full pixel size.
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

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }
    private Long id_2;
}
