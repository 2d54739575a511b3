/*
 * Wraps an Android Dialog that shows a ring view and a message, and ties an optional RxJava
 * Disposable to the dialog's life. The constructor builds the dialog and registers this object as
 * its show and dismiss listener. Showing starts the ring animation. Dismissing stops the animation
 * and disposes the subscription that is still running. The dialog can be cancelled by the user
 * only while a disposable is set. close() destroys the ring and drops the dialog, after which
 * show() and dismiss() do nothing.
 */
package com.mc.resourcesv2.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvibex.oss2.R;

import io.reactivex.disposables.Disposable;

/**
 * @Desc:加载弹窗
 * @Title:LoadingDialog
 */
public class LoadingDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private Dialog mLoadingDialog;
    private CircularRingView mLoadingView;
    private TextView loadingText;
    private Disposable disposable;

    public LoadingDialog(Context context, String msg) {
        this(context, msg, null);
    }

    public LoadingDialog(Context context, String msg, Disposable disposable) {
        setDisposable(disposable);
        // The temporary FrameLayout parent lets the layout's root params resolve without attaching
        // the view anywhere.
        View view = LayoutInflater.from(context).inflate(R.layout.increase_dialog_loading, new FrameLayout(context), false);
        // Only the inner dialog_view becomes the content, stretched with MATCH_PARENT (-1) in both
        // directions.
        LinearLayout mLayout = view.findViewById(R.id.dialog_view);
        mLoadingView = view.findViewById(R.id.circular_ring_view);
        loadingText = view.findViewById(R.id.loading_text);
        loadingText.setText(msg);
        mLoadingDialog = new Dialog(context, R.style.loading_dialog);
        // With no disposable there is nothing to abort, so the dialog cannot be cancelled.
        mLoadingDialog.setCancelable(disposable != null);
        mLoadingDialog.setContentView(mLayout, new LinearLayout.LayoutParams(-1, -1));
        mLoadingDialog.setOnShowListener(this);
        mLoadingDialog.setOnDismissListener(this);
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public void setLoadingText(String msg) {
        loadingText.setText(msg);
    }

    public void setDialog(String msg) {
        setDialog(msg, null);
    }

    /**
     * Re-targets a reused dialog; passing null makes it non-cancelable again and forgets the
     * previous disposable without disposing it.
     */
    public void setDialog(String msg, Disposable disposable) {
        setDisposable(disposable);
        loadingText.setText(msg);
        mLoadingDialog.setCancelable(disposable != null);
    }

    /**
     * Any exception thrown by show() is swallowed, so callers never see a failure here.
     */
    public void show() {
        try {
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } catch (Exception e) {}
    }

    public void dismiss() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {}
    }

    /**
     * cancel() goes through dismissal, so if the dialog was showing, onDismiss still disposes the
     * subscription. The ring is already destroyed and nulled by then, so its stopAnim is skipped.
     */
    public void close() {
        try {
            if (mLoadingView != null) {
                mLoadingView.destroy();
                mLoadingView = null;
            }
            if (mLoadingDialog != null) {
                mLoadingDialog.cancel();
                mLoadingDialog = null;
            }
            if (loadingText != null) {
                loadingText = null;
            }
        } catch (Exception e) {}
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (mLoadingView != null) {
            mLoadingView.stopAnim();
        }
        // Every way of closing the dialog (back key, dismiss(), cancel) ends here, so the work is
        // aborted whenever the dialog goes away.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (mLoadingView != null) {
            // The ring animates only while the dialog is visible.
            mLoadingView.startAnim(1000);
        }
    }
}
