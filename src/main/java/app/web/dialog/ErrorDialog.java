/*
 * Shows a retry, close and optional ignore dialog when an HTML hot update fails. The constructor
 * builds the ConfirmDialog, and its buttons either post ignore or close events on the default
 * EventBus or run the hot update check again. onHtmlUpdateErrorEvent, delivered on the main thread
 * once this object is registered with an EventBus, writes the error code into the message and
 * shows the dialog. The description and message text are added only in debug mode.
 */
package app.web.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.web.HtmlUrlUtils;
import cn.cytenix.web.eventbusobject.ErrorMessageDialogCloseEvent;
import cn.cytenix.web.eventbusobject.ErrorMessageDialogIgnoreEvent;
import cn.cytenix.web.eventbusobject.HtmlUpdateErrorEvent;
import cn.cytenix.web.localhtml.LoadHtmlUtils;

import app.core.ShareDataHelper;

import dialog.DialogViewClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorDialog extends DialogHolder {
    public ErrorDialog(Activity context) {
        activity = context;
        initDialog(context);
    }
    public final void initDialog(final Context context){
        dialog = new ConfirmDialog(context,false);
        // Without a window, the method returns before any settings or button listener are applied.
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setWindowAnimations(R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.confirmEnabled = true;
        dialog.closeEnabled = true;
        dialog.confirmText = "重试";
        dialog.closeText = "关闭";
        // The ignore button text is set only when LoadHtmlUtils reports that the error may be
        // ignored.
        if(LoadHtmlUtils.getInstance().isCanIgnoreError()){
            dialog.ignoreText = "忽略";
        }else{
            dialog.ignoreText = null;
        }

        dialog.setTitle("", false);
        dialog.setDialogViewClickButtonListener(new DialogViewClickListener() {
            @Override
            public void onIgnoreClick(View view) {
                EventBus.getDefault().post(new ErrorMessageDialogIgnoreEvent());
            }

            @Override
            public void onCloseClick(View view) {
                EventBus.getDefault().post(new ErrorMessageDialogCloseEvent());
            }

            @Override
            public void onConfirmClick(View view) {
                // Retry runs the hot update check again with the context passed to initDialog, and
                // a new failure can show this dialog again.
                HtmlUrlUtils.checkHotUpdate(context);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlUpdateErrorEvent(HtmlUpdateErrorEvent event){

        // An error arriving while the dialog is already visible is ignored, so the text on screen
        // is not replaced.
        if (dialog != null && !dialog.isShowing()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("更新失败,错误代码为:\n").append(event.getErrorCode().getCode()).append("\n");
            TextView messageView = dialog.messageView;
            if (messageView != null) {
                messageView.setText(event.getErrorCode().getCode());
            }
            // The debug flag comes from shared data under "web.is_debug_dev" and defaults to
            // false, so only the code is shown by default.
            if (ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(),"web.is_debug_dev",false)) {
                stringBuilder.append("错误描述:").append(event.getErrorCode().getDescribe()).append("\n");
                stringBuilder.append("错误内容:").append(event.getMessage());
            }
            messageView = dialog.messageView;
            if (messageView != null) {
                // The final text replaces the bare code set above, as "更新失败,错误代码为:" followed by
                // the code and, in debug mode, the description and message lines.
                messageView.setText(stringBuilder.toString());
            }
            dialog.show();
        }
    }

}
