/*
 * Runnable posted to the main thread when a request ends. It removes its progress id from the
 * shared MtHttpClient.progressTags and dismisses the requester's progress dialog only when no
 * tracked id remains. If the id is no longer tracked, for example because the back-key listener
 * cleared all tags, it only logs.
 */
package app.core;

import android.content.Context;

import cn.cytenix.util.MtHttpClient;

public class ProgressDismisser implements Runnable {
    public final long progressId;
    public final Context context;
    public final MtHttpClient requester;

    public ProgressDismisser(MtHttpClient requester, long progressId, Context context) {
        this.requester = requester;
        this.progressId = progressId;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (!MtHttpClient.progressTags.contains(progressId)) {
                AppLogger.info("nadio", "progress[" + MtHttpClient.progressTags.toString() + "]:" + progressId + "没有显示");
                return;
            }
            AppLogger.info("nadio", "移除progress:" + progressId);
            MtHttpClient.progressTags.remove(Long.valueOf(progressId));
            if (requester.progressDialog == null) {
                AppLogger.info("nadio", "pd is null");
                return;
            }
            // Other requests may still be showing progress through the same dialog, so it stays
            // open until the set is empty.
            if (MtHttpClient.progressTags.isEmpty()) {
                requester.dismissProgress(context);
            }
        } catch (Exception e) {
            AppLogger.exception("nadio", "", e);
        }
    }
}
