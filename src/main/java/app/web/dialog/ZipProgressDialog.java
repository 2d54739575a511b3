/*
 * Shows the progress of a zip update in a dialog with a bar, a percentage, a tip and an error
 * line. initDialog inflates a layout into the ConfirmDialog's additional container and keeps
 * references to its views. onUpdateZipDialogMessageEvent, delivered on the main thread once this
 * object is registered with an EventBus, updates those views only while the dialog is showing and
 * the activity is not finishing. dismiss hides the dialog instead of dismissing it, so the same
 * instance can be shown again.
 */
package app.web.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.ui.ProgressDialogHelper;
import cn.cytenix.web.eventbusobject.UpdateZipDialogMessageEvent;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZipProgressDialog extends DialogHolder {
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView tipsText;
    public TextView errorText;
    public ProgressDialogHelper waitDialog;
    public ZipProgressDialog(Activity context) {
        activity = context;
        initDialog(context);
    }

    public void dismiss() {
        // Relies on initDialog having assigned the dialog, which the constructor always does.
        if (dialog.isShowing()) {
            dialog.hide();
        }
    }

    public boolean isDialogShowing() {
        // Events are acted on only while the dialog is visible and its activity is still alive.
        if (dialog == null || !dialog.isShowing() || activity == null || activity.isFinishing()) {
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateZipDialogMessageEvent(UpdateZipDialogMessageEvent updateZipDialogMessageEvent){
        if(!isDialogShowing()) return;
        updateZipDialogMessageEvent.isSwitchDialog();

        // A failure changes only the error line and leaves the bar and percentage at their last
        // values.
        if(updateZipDialogMessageEvent.isFail()){
            errorText.setText(updateZipDialogMessageEvent.getMessage());
        }else{
            errorText.setText("");
            // Both counters are advanced on the event object itself, so the percentage uses the
            // incremented current progress.
            updateZipDialogMessageEvent.setCurrentProgress(updateZipDialogMessageEvent.getCurrentProgress() + 1);
            updateZipDialogMessageEvent.setCurrentPart(updateZipDialogMessageEvent.getCurrentPart() + 1);

            // For example, current progress 2 becomes 3, and with a total of 4 this gives 3*100/4
            // = 75; a total of 0 shows 100, and results above 100 are clamped.
            int progress = updateZipDialogMessageEvent.getTotalProgress() == 0 ? 100 : updateZipDialogMessageEvent.getCurrentProgress() * 100 / updateZipDialogMessageEvent.getTotalProgress();
            if(progress > 100) progress = 100;
            tipsText.setText(String.format(Locale.getDefault(),"%s",updateZipDialogMessageEvent.getMessage()));
            progressText.setText(progress + "%");
            progressBar.setProgress(progress);
        }
    }
    public final void initDialog(Activity context){
        dialog = new ConfirmDialog(context,false);
        // Without a window, the method returns before the layout is inflated, and the view fields
        // stay null.
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setWindowAnimations(R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.confirmText = "隐藏";
        dialog.ignoreText = null;



        // The layout is inflated without a parent and is attached by assigning it as the dialog's
        // additional container.
        View additionView = View.inflate(context, R.layout.mt_web_zip_progressdialog, null);

        progressText = (TextView) additionView.findViewById(R.id.tv_progress);
        tipsText = (TextView) additionView.findViewById(R.id.tv_tips);
        progressBar = (ProgressBar) additionView.findViewById(R.id.progressBar);
        errorText = (TextView) additionView.findViewById(R.id.tvError);
        // A maximum of 100 matches the percentage computed in onUpdateZipDialogMessageEvent.
        progressBar.setMax(100);
        dialog.additionalContainerView = additionView;


        waitDialog = new ProgressDialogHelper(context, context.getString(R.string.crop__wait));

    }
}
