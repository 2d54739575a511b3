/*
 * Maps download callbacks onto an UpdateDialog2. Start shows the dialog and sets the bar's
 * maximum, and each download step updates the text and progress. The outcomes go to finishUpdate:
 * completion as 1, cancel or a parsing error as 2, and no download needed as 3.
 */
package update;

import cn.cytenix.web.localhtml.DisNeedDownloadCode;
import cn.cytenix.web.localhtml.DownloadHtmlListener;

public class UpdateDownloadListener implements DownloadHtmlListener {
    public final UpdateDialog2 holder;

    public UpdateDownloadListener(UpdateDialog2 holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel() {
        UpdateDialog2.finishUpdate(holder, 2);
    }

    @Override
    public void onComplete() {
        holder.statusText.setText("更新完成");
        UpdateDialog2.finishUpdate(holder, 1);
    }

    @Override
    public void onDisNeedDownload(DisNeedDownloadCode disNeedDownloadCode) {
        UpdateDialog2.finishUpdate(holder, 3);
    }

    @Override
    public void onDownload(int total, int progress, String fileName) {
        holder.statusText.setText("正在更新文件,请稍等..." + "(" + progress + "/" + total + ")");
        holder.progressBar.setProgress(progress);
    }

    @Override
    public void onStart(int total) {
        holder.dialog.show();
        holder.statusText.setText("正在更新文件,请稍等...");
        holder.progressBar.setMax(total);
    }

    @Override
    public void onParsingDataError() {
        // A parsing error is reported with the same code as a cancel.
        UpdateDialog2.finishUpdate(holder, 2);
    }
}
