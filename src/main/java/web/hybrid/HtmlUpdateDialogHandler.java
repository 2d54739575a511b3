/*
 * Click handler that starts an HTML hot-update check and shows its progress. It builds a progress
 * dialog that a touch outside does not dismiss, and publishes the dialog, status text and progress
 * bar through ZipExtractor's static fields. It then registers a DownloadProgressListener holding a
 * task that loads htmlUrl into the page loader. Only after that does it ask HtmlUrlUtils to check
 * for an update.
 */
package web.hybrid;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.web.HtmlUrlUtils;
import cn.cytenix.web.WebPageLoader;
import cn.cytenix.web.localhtml.LoadHtmlUtils;

import app.files.DownloadProgressListener;
import app.files.ZipExtractor;
import dialog.DialogViewClickListener;

public class HtmlUpdateDialogHandler extends DialogViewClickListener {
    public final WebPageLoader handler;
    public final String htmlUrl;
    public final Context context;

    public HtmlUpdateDialogHandler(WebPageLoader handler,String htmlUrl,Context context) {
        this.handler = handler;
        this.htmlUrl = htmlUrl;
        this.context = context;
    }

    private void loadHtmlPage(String url){
        handler.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        Runnable runnable = () -> loadHtmlPage(htmlUrl);
        // 创建下载进度对话框
        ZipExtractor.dialog = new ConfirmDialog(context, false);
        // Without a window the progress view is not attached, but the listener is still registered
        // and the check still runs.
        if (ZipExtractor.dialog.getWindow() != null) {
            ZipExtractor.dialog.getWindow().setWindowAnimations(R.style.dialog);
            ZipExtractor.dialog.setCanceledOnTouchOutside(false);
            ConfirmDialog dialog = ZipExtractor.dialog;
            dialog.confirmListener = null;
            dialog.cancelListener = null;
            View progressView = View.inflate(context, R.layout.mt_web_htmlupdate_progressdialog, null);
            ZipExtractor.statusText = (TextView) progressView.findViewById(R.id.tv_progress);
            ZipExtractor.progressBar = (ProgressBar) progressView.findViewById(R.id.progressBar);
            ZipExtractor.dialog.contentView = progressView;
        }
        DownloadProgressListener listener = new DownloadProgressListener(runnable);
        LoadHtmlUtils.getInstance().setDownloadHtmlListener(listener);
        HtmlUrlUtils.checkHotUpdate(context);

    }
}
