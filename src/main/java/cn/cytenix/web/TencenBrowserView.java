/*
 * A web activity that opens downloaded files and toggles a progress dialog in answer to EventBus
 * download events on the main thread. It also lets the "webCache" intent extra override the cache
 * setting and reports HTTPS as enabled.
 */
package cn.cytenix.web;

import cn.cytenix.web.eventbusobject.DownloadFileFinishEvent;
import cn.cytenix.web.eventbusobject.DownloadFileStartEvent;

import app.files.FileUtilsHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 腾讯浏览页面
 */
public class TencenBrowserView extends BaseTencenWebactivity {

    @Override
    public boolean isNoWebCache() {
        // When the "webCache" extra is present, it decides the value (default false); otherwise
        // the parent's setting is used.
        return getIntent().hasExtra("webCache") ? FileUtilsHelper.getBooleanExtraCompat(this.getIntent(), "webCache", false) : super.isNoWebCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadFinish(DownloadFileFinishEvent event) {
        // Events that arrive while the activity is finishing are dropped, so no dialog or file
        // opener runs on a closing screen.
        if (isFinishing()) {
            return;
        }
        if (pbDown.isShowing()) {
            pbDown.dismiss();
        }
        FileUtilsHelper.openFile(this, event.getFileName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadStarts(DownloadFileStartEvent event) {
        // Checking isShowing first keeps repeated start events from calling show again.
        if (!pbDown.isShowing()) {
            pbDown.show();
        }
    }

    @Override
    public boolean enabledHTTPS() {
        return true;
    }

}
