/*
 * Logs copy progress through AppLogger under the "WebSDK" tag, one line per stage, with the full
 * stack trace on error.
 */
package cn.cytenix.web.localhtml;

import android.util.Log;

import app.core.AppLogger;

import java.util.List;

public class CopyHtmlListenerLogImpl implements CopyHtmlListener {

    public CopyHtmlListenerLogImpl() {
    }

    @Override
    public void onStart() {
        log("onStart");
    }

    @Override
    public void onParseJson(int count, List<String> htmlList) {
        log("onParseJson," + count);
    }

    /**
     * Per-file copy progress writes no log line.
     */
    @Override
    public void onCopy(int allCount, int copyCount, String name) {
    }

    @Override
    public void onComplete() {
        log("onComplete");
    }

    @Override
    public void onError(Exception e) {
        log("onError," + Log.getStackTraceString(e));
    }

    public void log(String s) {
        // The "CopyHtmlListener," prefix keeps these lines apart from other output under the
        // shared "WebSDK" tag.
        AppLogger.info( "WebSDK", "CopyHtmlListener," + s);
    }
}
