/*
 * Holds the update dialog, its status text, its progress bar and a finish listener, shared by the
 * listeners that report progress. finishUpdate dismisses the dialog only if it exists and is
 * showing, then passes the status code to the listener when one is set.
 */
package update;

import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytenix.ui.ConfirmDialog;

public class UpdateDialog2 {
    public static UpdateDialog2 instance;
    public ConfirmDialog dialog;
    public TextView statusText;
    public ProgressBar progressBar;
    public UpdateFinishListener listener;

    public static void finishUpdate(UpdateDialog2 dialog, int result) {
        if (dialog.dialog != null && dialog.dialog.isShowing()) {
            dialog.dialog.dismiss();
        }
        
        if (dialog.listener != null) {
            dialog.listener.onUpdateFinish(result);
        }
    }

    public interface UpdateFinishListener {
        /**
         * 更新状态
         *
         * @param status 1:成功;2:取消;3 不需要更新
         */
        void onUpdateFinish(int status);
    }
}
