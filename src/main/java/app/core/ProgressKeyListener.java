/*
 * Key listener for the progress dialog. On the back key it cancels requests, clears every tracked
 * progress id, dismisses the dialog and consumes the event; other keys are not consumed.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.cytenix.util.MtHttpClient;

public class ProgressKeyListener implements DialogInterface.OnKeyListener {
    public final MtHttpClient requester;
    public final Long progressId;
    public final Context context;

    public ProgressKeyListener(MtHttpClient requester, Long progressId, Context context) {
        this.requester = requester;
        this.progressId = progressId;
        this.context = context;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = false;
        // Android calls onKey for both key-down and key-up, so this branch can run twice for one
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Calls cancelRequest once per tracked tag, passing the loop index and the same
                // progressId; the tags are cleared only afterwards.
                for (int i = 0; i < MtHttpClient.progressTags.size(); i++) {
                    requester.cancelRequest(progressId, i);
                }
                MtHttpClient.progressTags.clear();
                requester.dismissProgress(context);
            } catch (Exception e) {
                AppLogger.exception("nadio", "", e);
            }
            result = true;
        }
        return result;
    }
}
