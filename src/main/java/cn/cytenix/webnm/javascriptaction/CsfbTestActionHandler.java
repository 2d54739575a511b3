package cn.cytenix.webnm.javascriptaction;

import android.os.Handler;
import android.os.Looper;

import cn.cytenix.mtnetrecordlib.bean.CsfbTestResultBean;
import cn.cytenix.mtnetrecordlib.server.voice.MTNRCsfbTestServer;

/**
 * Holds the CSFB action for the server's callbacks. The reference is fixed at construction.
 */
public class CsfbTestActionHandler implements MTNRCsfbTestServer.ActionCallback {

    public final CsfbTestAction action;

    public CsfbTestActionHandler(CsfbTestAction component) {
        this.action = component;
    }

    @Override
    public void countDown(int seconds) {
        action.countDown(seconds);
    }

    // Interim results are analysed so far (NetTypeChangeCallback hands them on); the final one is
    // sent and stored under the page's test id.
    @Override
    public void updateCSFBResult(CsfbTestResultBean result, boolean isEnd) {
        if (!isEnd) {
            MTNRCsfbTestServer.NetTypeAnalyzer analyzer = new MTNRCsfbTestServer.NetTypeAnalyzer(result.getPoints());
            analyzer.callback = new NetTypeChangeCallback(this, result);
            analyzer.analyze(3000L, 3000L, false);
            return;
        }
        action.updateCSFBResult(result, true);
        action.saveCsfbResult(result, action.id);
    }

    @Override
    public void interruptCSFBTest() {
        action.interruptCSFBTest();
    }

    // The dialler takes the screen when the call starts: the test page is brought back over it.
    @Override
    public void callStarted(long time) {
        new Handler(Looper.getMainLooper()).post(new RestartActivityRunnable(this));
    }
}
