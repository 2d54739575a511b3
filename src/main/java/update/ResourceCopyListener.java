/*
 * Drives an UpdateDialog2's dialog, progress bar and status text from resource-copy callbacks.
 * onStart shows the dialog, onParseJson sets the bar's maximum to the total, each onCopy advances
 * the bar and the counter text, and onComplete sets up the cache directories before dismissing.
 * The holder's widgets must be set before copying starts.
 */
package update;

import android.content.Context;

import cn.cytenix.web.HtmlUrlUtils;
import cn.cytenix.web.localhtml.CopyHtmlListener;

import app.core.AppLogger;

import java.util.List;

public class ResourceCopyListener implements CopyHtmlListener {
    public final UpdateDialog2 holder;
    public final Context context;

    public ResourceCopyListener(UpdateDialog2 holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onComplete() {
        holder.statusText.setText("复制完成");
        HtmlUrlUtils.initCacheDirs(context);
        holder.dialog.dismiss();
    }

    @Override
    public void onCopy(int total, int progress, String fileName) {
        holder.progressBar.setProgress(progress);
        holder.statusText.setText("正在解压资源，此过程不消耗流量，请稍等..." +
                "(" + progress + "/" + total + ")");
    }

    @Override
    public void onError(Exception e) {
        // Errors are only logged. The dialog stays open, and no finish status is reported.
        AppLogger.exception(ResourceCopyListener.class.toString(), "解压出错", e);
    }

    @Override
    public void onParseJson(int total, List<String> list) {
        holder.progressBar.setMax(total);
    }

    @Override
    public void onStart() {
        holder.dialog.show();
        holder.statusText.setText("正在解压资源，此过程不消耗流量，请稍等...");
    }
}
