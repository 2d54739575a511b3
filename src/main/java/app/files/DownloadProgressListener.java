/*
 * Turns download callbacks into updates on ZipExtractor's static dialog, status text and progress
 * bar, which must be assigned before onStart arrives. onStart shows the dialog and sets the bar's
 * maximum to the item count. Each onDownload moves the bar to the current position, and onComplete
 * dismisses the dialog. Each ending callback then runs onFinish.
 */
package app.files;

import cn.cytenix.web.localhtml.DisNeedDownloadCode;
import cn.cytenix.web.localhtml.DownloadHtmlListener;

// 更新资源包
public final class DownloadProgressListener implements DownloadHtmlListener {
    /**
     * Runs after completion, when no download is needed, on cancel and on a parsing error.
     */
    public final Runnable onFinish;  // 结束后回调

    public DownloadProgressListener(Runnable onFinish) {
        this.onFinish = onFinish;
    }

    @Override
    public void onParsingDataError() {
        onFinish.run();
    }

    @Override
    public void onDownload(int size, int position, String name) {
        // Example: position 3 of 10 shows (3/10) and sets the bar to 3 out of a maximum of 10.
        ZipExtractor.statusText.setText("正在更新文件,请稍等...(" + position + "/" + size + ")");
        ZipExtractor.progressBar.setProgress(position);
    }

    @Override
    public void onComplete() {
        ZipExtractor.statusText.setText("更新完成");
        if (ZipExtractor.dialog.isShowing()) {
            ZipExtractor.dialog.dismiss();
        }
        onFinish.run();  // 资源包更新完成
    }

    @Override
    public void onStart(int size) {
        ZipExtractor.dialog.show();
        ZipExtractor.statusText.setText("正在更新文件,请稍等...");
        ZipExtractor.progressBar.setMax(size);
    }

    @Override
    public void onDisNeedDownload(DisNeedDownloadCode code) {
        onFinish.run();
    }

    @Override
    public void onCancel() {
        onFinish.run();
    }
}
