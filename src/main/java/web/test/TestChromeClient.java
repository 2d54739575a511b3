/*
 * Records the time from the load's start until the first nonzero progress report as the
 * first-element delay, only while that delay is still -1 and a start time exists.
 */
package web.test;

import android.os.SystemClock;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class TestChromeClient extends WebChromeClient {
    public final WebSiteTestComponent owner;
    public TestChromeClient(WebSiteTestComponent owner) { this.owner = owner; }
    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        if (this.owner.firstElementDelay == -1L && this.owner.startTime != -1L && progress != 0) {
            this.owner.firstElementDelay = SystemClock.elapsedRealtime() - this.owner.startTime;
        }
    }
}
